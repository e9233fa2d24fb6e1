// Stand-in for com.mojang.blaze3d.platform.Lighting (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package com.mojang.blaze3d.platform;

/** Shader light setup: there is no GL here, so this does nothing. */
public class Lighting {
    public static void m_84931_() {
    }
}
