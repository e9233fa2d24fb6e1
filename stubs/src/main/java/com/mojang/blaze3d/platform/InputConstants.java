// Stand-in for com.mojang.blaze3d.platform.InputConstants (Minecraft 1.20.1 (blaze3d/math)): a plain replacement of the host API, written from the mod's calls.
package com.mojang.blaze3d.platform;

public class InputConstants {
    /** Where a key code comes from: the keyboard or a mouse button. */
    public enum Type {
        KEYSYM, SCANCODE, MOUSE
    }
}
