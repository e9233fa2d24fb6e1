/*
 * Item with no behaviour beyond its tooltip. The override keeps whatever the base Item adds to the
 * tooltip list, then appends two message keys.
 */
package net.elrenor.item.material.ultraman;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Tooltip-only still dropped by Zetton. It shows the two lines of the episode's opening dialogue.
 */
public class StillFarewellUltramanItem extends Item {

    public StillFarewellUltramanItem() {
        // Both property calls sit in one chain, with 1 and EPIC. The item keeps no other state.
        super(new Properties()
                .m_41487_(1)
                .m_41497_(Rarity.EPIC));
    }

    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(itemStack, level, tooltip, flag);

        // The _1 key is added before the _2 key, so the two lines read in that order below the
        // base lines.
        tooltip.add(Component.m_237115_("message.farewell_ultraman_1"));
        tooltip.add(Component.m_237115_("message.farewell_ultraman_2"));
    }
}
