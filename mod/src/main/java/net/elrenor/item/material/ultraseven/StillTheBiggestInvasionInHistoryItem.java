/*
 * Item whose hover text depends on an int kept under the "Level" key of its stack tag.
 * createForLevel builds a stack carrying that value, and the tooltip override reads it back to
 * pick one of three text sets.
 */
package net.elrenor.item.material.ultraseven;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.elrenor.init.THIPModItems;

public class StillTheBiggestInvasionInHistoryItem extends Item {

    /**
     * Shared by the writer and the reader; renaming it leaves values in saved stacks under the old
     * key.
     */
    public static final String TAG_LEVEL = "Level";

    public StillTheBiggestInvasionInHistoryItem() {
        super(new Properties()
                .m_41487_(1)
                .m_41497_(Rarity.EPIC));
    }

    /**
     * Writes any int, unchecked, into the new stack's tag obtained from m_41784_.
     */
    public static ItemStack createForLevel(int level) {
        ItemStack stack = new ItemStack(THIPModItems.STILL_THE_BIGGEST_INVASION_IN_HISTORY.get());
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_(TAG_LEVEL, level);
        return stack;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);

        CompoundTag tag = stack.m_41783_();
        // タグが無い場合はレベル0として扱う
        int lvl = tag == null ? 0 : tag.m_128451_(TAG_LEVEL);

        // Three cases: 0 gives three lines, 1 gives one, and anything else gives two; for example
        // 2, 7 and -1 all land in the last branch.
        if (lvl == 0) {
            tooltip.add(Component.m_237115_("message.pandon_die_33"));
            tooltip.add(Component.m_237115_("message.pandon_die_34"));
            tooltip.add(Component.m_237115_("message.pandon_die_35"));
        } else if (lvl == 1) {
            tooltip.add(Component.m_237115_("message.pandon_die_36"));
        } else {
            tooltip.add(Component.m_237115_("message.pandon_die_38"));
            tooltip.add(Component.m_237115_("message.pandon_die_39"));
        }
    }
}
