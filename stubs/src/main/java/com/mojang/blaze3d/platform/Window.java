// Stand-in for com.mojang.blaze3d.platform.Window (Minecraft 1.20.1 (blaze3d/math)): a plain replacement of the host API, written from the mod's calls.
package com.mojang.blaze3d.platform;

/** A window of a fixed size in GUI-scaled pixels; nothing is shown. */
public class Window {
    private final int guiScaledWidth;
    private final int guiScaledHeight;

    public Window(int guiScaledWidth, int guiScaledHeight) {
        this.guiScaledWidth = guiScaledWidth;
        this.guiScaledHeight = guiScaledHeight;
    }

    public int m_85445_() {
        return guiScaledWidth;
    }

    public int m_85446_() {
        return guiScaledHeight;
    }
}
