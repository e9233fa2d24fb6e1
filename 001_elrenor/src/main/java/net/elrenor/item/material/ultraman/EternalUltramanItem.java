/*
 * An unstackable epic-rarity item with no use action; its only behavior is a six-line translated
 * tooltip.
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
        super(new Item.Properties()
                .m_41487_(1)
                .m_41497_(Rarity.EPIC)
        );
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
        // The vanilla lines come first, then these six keys in this fixed order, each as its own
        // tooltip line; a key with no translation shows as the raw key.
        super.m_7373_(itemstack, level, list, flag);
        list.add(Component.m_237115_("message.zetton_dl_37"));
        list.add(Component.m_237115_("message.zetton_dl_38"));
        list.add(Component.m_237115_("message.zetton_dl_39"));
        list.add(Component.m_237115_("message.zetton_dl_40"));
        list.add(Component.m_237115_("message.zetton_dl_41"));
        list.add(Component.m_237115_("message.farewell_ultraman_2_1"));
    }
}
