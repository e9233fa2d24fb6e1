// Stand-in for com.mojang.blaze3d.platform.GlStateManager (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package com.mojang.blaze3d.platform;

/** The blend factors the mod names. */
public class GlStateManager {
    public enum DestFactor {
        ONE_MINUS_SRC_ALPHA, ZERO
    }

    public enum SourceFactor {
        ONE, SRC_ALPHA
    }
}
