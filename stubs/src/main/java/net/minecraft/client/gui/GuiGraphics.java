// Stand-in for net.minecraft.client.gui.GuiGraphics (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** GUI drawing: nothing is drawn; text calls return the x where the text ends, as measured by the font. */
public class GuiGraphics {
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return x + font.m_92852_(text);
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        return x + font.m_92895_(text);
    }

    public void m_280557_(Font font, Component text, int mouseX, int mouseY) {
    }

    public void m_280203_(ItemStack stack, int x, int y) {
    }
}
