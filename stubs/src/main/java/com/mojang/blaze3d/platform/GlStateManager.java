// Stand-in for com.mojang.blaze3d.platform.GlStateManager (Minecraft 1.20.1 (blaze3d/math)): a plain replacement of the host API, written from the mod's calls.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public enum DestFactor {
        ;
    }
    public enum SourceFactor {
        ;
    }
}
