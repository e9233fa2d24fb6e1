/*
 * A material item that stacks to 64 and whose rarity color depends on an integer Level tag:
 * createForLevel builds a stack with that tag set, and the rarity override reads it back.
 */
package net.elrenor.item.material.ultraman;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.elrenor.init.THIPModItems;

public class BaltanPlierItem extends Item {
    public static final String TAG_LEVEL = "Level";

    public BaltanPlierItem() {
        super(new Item.Properties().m_41487_(64));
    }

    public static ItemStack createForLevel(int level) {
        ItemStack stack = new ItemStack(THIPModItems.BALTAN_PLIER.get());
        stack.m_41784_().m_128405_(TAG_LEVEL, level);
        return stack;
    }

    @Override
    public Rarity m_41460_(ItemStack stack) {
        CompoundTag nbt = stack.m_41783_();
        // A missing tag or key reads as 0. Levels 1, 2 and 3 map to uncommon, rare and epic; any
        // other value, such as 0, 4 or a negative number, falls back to common.
        int level = nbt != null ? nbt.m_128451_(TAG_LEVEL) : 0;
        if (level == 1) {
            return Rarity.UNCOMMON;
        } else if (level == 2) {
            return Rarity.RARE;     // 蓝色
        } else if (level == 3) {
            return Rarity.EPIC;     // 紫色
        }
        return Rarity.COMMON;       // 白色
    }
}
