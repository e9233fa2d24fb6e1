// Stand-in for net.minecraft.client.color.item.ItemColors (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.color.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/** Keeps the tint registered for each item. */
public class ItemColors {
    private final Map<Item, ItemColor> colors = new HashMap<>();

    public void m_92689_(ItemColor color, ItemLike... items) {
        for (ItemLike item : items) {
            colors.put(item.m_5456_(), color);
        }
    }

    /** The tint of a layer of the stack's item; -1 (no tint) when none is registered. */
    public int getColor(ItemStack stack, int layer) {
        ItemColor color = colors.get(stack.m_41720_());
        return color == null ? -1 : color.getColor(stack, layer);
    }
}
