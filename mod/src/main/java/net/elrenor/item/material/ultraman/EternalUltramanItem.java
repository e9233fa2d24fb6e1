/*
 * Single-stack item of EPIC rarity with no use behavior; it only adds lines to its tooltip.
 */
package net.elrenor.item.material.ultraman;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class EternalUltramanItem extends Item {

    public EternalUltramanItem() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);

        // Six translation lines are added in this fixed order after whatever the superclass added,
        // and they are displayed in that order.
        list.add(Component.m_237115_("message.zetton_dl_37"));
        list.add(Component.m_237115_("message.zetton_dl_38"));
        list.add(Component.m_237115_("message.zetton_dl_39"));
        list.add(Component.m_237115_("message.zetton_dl_40"));
        list.add(Component.m_237115_("message.zetton_dl_41"));
        list.add(Component.m_237115_("message.farewell_ultraman_2_1"));
    }
}
