/*
 * Carries the rows for a tooltip image, where each entry pairs a bond name, an item stack and a
 * skill name.
 */
package net.elrenor.tooltip;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

public record BondTooltipComponent(List<Entry> entries) implements TooltipComponent {
    public record Entry(Component bondName, ItemStack stack, Component skillName) {}
}
