/*
 * Another fixed-text collectible with the same m_41487_(1) and EPIC rarity setup, whose hover text
 * mixes keys from two message families.
 */
package net.elrenor.item.material.ultraman_jack;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class StillTheMonsterUserandtheBoyItem extends Item {

    public StillTheMonsterUserandtheBoyItem() {
        super(new Properties()
                .m_41487_(1)
                .m_41497_(Rarity.EPIC));
    }

    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> tooltip, TooltipFlag flag) {
        // After the base lines it appends four the_monster_user_and_the_boy keys and then three
        // muruchi_over keys, in exactly this order; nothing stored on the stack changes which
        // lines appear.
        super.m_7373_(itemStack, level, tooltip, flag);

        tooltip.add(Component.m_237115_("message.the_monster_user_and_the_boy_19"));

        tooltip.add(Component.m_237115_("message.the_monster_user_and_the_boy_45"));

        tooltip.add(Component.m_237115_("message.the_monster_user_and_the_boy_71"));

        tooltip.add(Component.m_237115_("message.the_monster_user_and_the_boy_75"));
        tooltip.add(Component.m_237115_("message.muruchi_over_5"));
        tooltip.add(Component.m_237115_("message.muruchi_over_6"));
        tooltip.add(Component.m_237115_("message.muruchi_over_7"));

    }
}
