/*
 * A material item that stacks to 32 and whose rarity rises with its integer Level tag, which
 * createForLevel writes and the rarity override reads back.
 */
package net.elrenor.item.material.ultraman;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.elrenor.init.THIPModItems;

public class RemainsofTheBlueLightOrbItem extends Item {
    public static final String TAG_LEVEL = "Level";

    public RemainsofTheBlueLightOrbItem() {
        super(new Item.Properties().m_41487_(32)
                .m_41497_(Rarity.UNCOMMON)
        );
    }

    public static ItemStack createForLevel(int level) {
        ItemStack stack = new ItemStack(THIPModItems.REMAINS_OF_THE_BLUE_LIGHT_ORB.get());
        stack.m_41784_().m_128405_(TAG_LEVEL, level);
        return stack;
    }

    @Override
    public Rarity m_41460_(ItemStack stack) {
        CompoundTag nbt = stack.m_41783_();
        // This override replaces the uncommon rarity set in the constructor. A missing tag or
        // level 0 gives uncommon, 1 gives rare, and 2 or more gives epic, so level 5 is still
        // epic.
        int level = nbt != null ? nbt.m_128451_(TAG_LEVEL) : 0;
        if (level == 1) {
            return Rarity.RARE;
        } else if (level >= 2) {
            return Rarity.EPIC;
        }
        return Rarity.UNCOMMON;
    }
}
