/*
 * Item built the same way, with m_41487_(1) and Rarity.EPIC. Its m_7373_ override appends a fixed
 * set of message-key components after the superclass's entries.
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
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        // Seven keys are added in this exact order: four from the the_monster_user_and_the_boy
        // family, then three muruchi_over keys. The stack, world and flag play no part.
        list.add(Component.m_237115_("message.the_monster_user_and_the_boy_19"));
        list.add(Component.m_237115_("message.the_monster_user_and_the_boy_45"));
        list.add(Component.m_237115_("message.the_monster_user_and_the_boy_71"));
        list.add(Component.m_237115_("message.the_monster_user_and_the_boy_75"));
        list.add(Component.m_237115_("message.muruchi_over_5"));
        list.add(Component.m_237115_("message.muruchi_over_6"));
        list.add(Component.m_237115_("message.muruchi_over_7"));
    }
}
