/*
 * Material item set with m_41487_(16) whose rarity comes from the integer that createForLevel
 * stores under "Level" in the stack's tag.
 */
package net.elrenor.item.material.ultraseven;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.elrenor.init.THIPModItems;

public class PedaniumAlloyItem extends Item {
    public static final String TAG_LEVEL = "Level";

    public PedaniumAlloyItem() {
        super(new Item.Properties().m_41487_(16));
    }

    public static ItemStack createForLevel(int level) {
        ItemStack stack = new ItemStack(THIPModItems.PEDANIUM_ALLOY.get());
        stack.m_41784_().m_128405_(TAG_LEVEL, level);
        return stack;
    }

    @Override
    public Rarity m_41460_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A missing tag reads as 0. Only exactly 1 gives UNCOMMON; 0, 2 or any other value stays
        // COMMON.
        int level = tag == null ? 0 : tag.m_128451_(TAG_LEVEL);

        if (level == 1) {
            return Rarity.UNCOMMON;
        }

        return Rarity.COMMON;
    }
}
