/*
 * Item whose only behaviour is one extra tooltip line. The override keeps the base Item's lines,
 * then appends a single message key.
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
 * Tooltip-only still dropped by Jamila. It shows the closing line of the episode's dialogue.
 */
public class StillMyHomeIsEarthItem extends Item {

    public StillMyHomeIsEarthItem() {
        super(new Properties()
                .m_41487_(1)
                .m_41497_(Rarity.EPIC));
    }

    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(itemStack, level, tooltip, flag);

        // Only the _23 key is added. Nothing here reads the stack, level or flag, so every copy
        // shows the same line.
        tooltip.add(Component.m_237115_("message.my_home_is_earth_23"));
    }
}
