/*
 * Item that carries a fixed set of message keys. Its constructor sets Item.Properties with
 * m_41487_(1) and Rarity.EPIC, and its m_7373_ override appends one component per key to the list
 * it is given.
 */
package net.elrenor.item.material.ultraman_jack;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class StillTheFiveOathsofUltraItem extends Item {

    public StillTheFiveOathsofUltraItem() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        // The superclass runs first, so its entries stay ahead of these. The twelve keys then go
        // into the list in the order written, and none of them depend on the stack, world or flag.
        super.m_7373_(itemstack, world, list, flag);
        list.add(Component.m_237115_("message.the_five_oaths_of_ultra_over_34"));
        list.add(Component.m_237115_("message.the_five_oaths_of_ultra_over_35"));
        list.add(Component.m_237115_("message.the_five_oaths_of_ultra_over_36"));
        list.add(Component.m_237115_("message.the_five_oaths_of_ultra_over_37"));

        // The blank lines only group the calls; skipped numbers such as 38 are simply keys this
        // item does not add.
        list.add(Component.m_237115_("message.the_five_oaths_of_ultra_over_39"));
        list.add(Component.m_237115_("message.the_five_oaths_of_ultra_over_40"));

        list.add(Component.m_237115_("message.the_five_oaths_of_ultra_over_43"));
        list.add(Component.m_237115_("message.the_five_oaths_of_ultra_over_44"));
        list.add(Component.m_237115_("message.the_five_oaths_of_ultra_over_45"));
        list.add(Component.m_237115_("message.the_five_oaths_of_ultra_over_46"));
        list.add(Component.m_237115_("message.the_five_oaths_of_ultra_over_47"));
        list.add(Component.m_237115_("message.the_five_oaths_of_ultra_over_48"));
    }
}
