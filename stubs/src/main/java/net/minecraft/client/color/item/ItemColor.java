// Stand-in for net.minecraft.client.color.item.ItemColor (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.color.item;

import net.minecraft.world.item.ItemStack;

/** The tint of one layer of an item's model, as 0xRRGGBB. */
public interface ItemColor {
    int getColor(ItemStack stack, int layer);
}
