/*
 * Item whose appended message keys depend on an integer stored under "Level" in the stack's tag.
 * createForLevel writes that value into a new stack of the registered item, and the m_7373_
 * override reads it back to choose which keys to add.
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
     * The override reads the literal "Level", which matches this constant; changing one without
     * the other would break the link between the two methods.
     */
    public static final String TAG_LEVEL = "Level";
    public StillTheBiggestInvasionInHistoryItem() {
        super(new Properties()
                .m_41487_(1)
                .m_41497_(Rarity.EPIC));// 史诗稀有度
    }


    public static ItemStack createForLevel(int level) {
        ItemStack stack = new ItemStack(THIPModItems.STILL_THE_BIGGEST_INVASION_IN_HISTORY.get());
        stack.m_41784_().m_128405_(TAG_LEVEL, level);
        return stack;
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        CompoundTag tag = itemstack.m_41783_();
        // A missing tag counts as level 0, exactly like a stored 0.
        int level = tag == null ? 0 : tag.m_128451_("Level");

        if (level == 0) {
            list.add(Component.m_237115_("message.pandon_die_33"));
            list.add(Component.m_237115_("message.pandon_die_34"));
            list.add(Component.m_237115_("message.pandon_die_35"));
        }else  if (level == 1) {
            list.add(Component.m_237115_("message.pandon_die_36"));
        } else{
            list.add(Component.m_237115_("message.pandon_die_38"));
            list.add(Component.m_237115_("message.pandon_die_39"));
        }
    }

}
