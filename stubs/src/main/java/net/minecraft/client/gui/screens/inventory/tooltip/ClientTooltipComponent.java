// Stand-in for net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

/** A tooltip part measured in pixels. */
public interface ClientTooltipComponent {
    int m_142103_();

    int m_142069_(Font font);

    default void m_183452_(Font font, int x, int y, GuiGraphics graphics) {
    }
}
