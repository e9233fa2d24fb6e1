// Stand-in for net.minecraft.client.gui.GuiGraphics (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** GUI drawing: nothing is drawn, but each blit and text is kept in order; text calls return the x where the text ends, as measured by the font. */
public class GuiGraphics {
    private final List<String> drawn = new ArrayList<>();

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawn.add("blit " + texture + " " + width + "x" + height + " at " + x + "," + y + " from " + (int) u + "," + (int) v);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        drawn.add("text \"" + text + "\" at " + x + "," + y + String.format(" colour %06x", color & 0xFFFFFF));
        return x + font.m_92895_(text);
    }

    /** Host side: what was drawn, a line each. */
    public List<String> drawn() {
        return drawn;
    }

    public void m_280557_(Font font, Component text, int mouseX, int mouseY) {
    }

    public void m_280203_(ItemStack stack, int x, int y) {
    }
}
