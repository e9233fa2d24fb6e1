/*
 * A material item that stacks to 16 and whose rarity comes from the Level tag that createForLevel
 * writes.
 */
package net.elrenor.item.material.ultraman;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.elrenor.init.THIPModItems;

public class ZettonMeatItem extends Item {
    public static final String TAG_LEVEL = "Level";

    public ZettonMeatItem() {
        super(new Item.Properties().m_41487_(16));
    }

    public static ItemStack createForLevel(int level) {
        ItemStack stack = new ItemStack(THIPModItems.ZETTON_MEAT.get());
        stack.m_41784_().m_128405_(TAG_LEVEL, level);
        return stack;
    }

    @Override
    public Rarity m_41460_(ItemStack stack) {
        CompoundTag nbt = stack.m_41783_();
        // A missing tag reads as level 0 and, like a negative level, shows uncommon; level 1 shows
        // rare, and any level from 2 up, such as 3, shows epic.
        int level = nbt != null ? nbt.m_128451_(TAG_LEVEL) : 0;
        if (level == 1) {
            return Rarity.RARE;
        } else if (level >= 2) {
            return Rarity.EPIC;
        }
        return Rarity.UNCOMMON;
    }
}
