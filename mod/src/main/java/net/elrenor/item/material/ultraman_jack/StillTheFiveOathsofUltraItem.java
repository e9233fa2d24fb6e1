/*
 * Defines a collectible item whose hover text is a constant list of message keys. The stack, level
 * and flag are never read, so every copy shows the same lines in the same order.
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

    /**
     * Takes no arguments and always builds its Properties with m_41487_(1) and EPIC rarity, so
     * registration needs no settings.
     */
    public StillTheFiveOathsofUltraItem() {
        super(new Properties()
                .m_41487_(1)
                .m_41497_(Rarity.EPIC));
    }

    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> tooltip, TooltipFlag flag) {
        // The base class adds its lines first, so the twelve keys below always follow them; blank
        // lines in the source only group the calls and add nothing to the list.
        super.m_7373_(itemStack, level, tooltip, flag);

        tooltip.add(Component.m_237115_("message.the_five_oaths_of_ultra_over_34"));
        tooltip.add(Component.m_237115_("message.the_five_oaths_of_ultra_over_35"));

        tooltip.add(Component.m_237115_("message.the_five_oaths_of_ultra_over_36"));
        tooltip.add(Component.m_237115_("message.the_five_oaths_of_ultra_over_37"));
        tooltip.add(Component.m_237115_("message.the_five_oaths_of_ultra_over_39"));
        tooltip.add(Component.m_237115_("message.the_five_oaths_of_ultra_over_40"));

        tooltip.add(Component.m_237115_("message.the_five_oaths_of_ultra_over_43"));

        tooltip.add(Component.m_237115_("message.the_five_oaths_of_ultra_over_44"));
        tooltip.add(Component.m_237115_("message.the_five_oaths_of_ultra_over_45"));
        tooltip.add(Component.m_237115_("message.the_five_oaths_of_ultra_over_46"));
        tooltip.add(Component.m_237115_("message.the_five_oaths_of_ultra_over_47"));
        tooltip.add(Component.m_237115_("message.the_five_oaths_of_ultra_over_48"));
    }
}
