// Stand-in for net.minecraft.client.gui.Font (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** A fixed-width font: every character is the same number of pixels wide. */
public class Font {
    public static final int CHAR_WIDTH = 6;

    public int m_92895_(String text) {
        return text.codePointCount(0, text.length()) * CHAR_WIDTH;
    }

    public int m_92852_(Component text) {
        return m_92895_(text.getString());
    }
}
