// Stand-in for com.mojang.blaze3d.pipeline.RenderTarget (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package com.mojang.blaze3d.pipeline;

/** A frame buffer of a size; there is no GL here, so binding and copying do nothing. */
public class RenderTarget {
    public int f_83915_, f_83916_; // width, height
    public final boolean useDepth;

    public RenderTarget(boolean useDepth) {
        this.useDepth = useDepth;
    }

    public void m_83941_(int width, int height, boolean onOsx) {
        f_83915_ = width;
        f_83916_ = height;
    }

    public void m_83930_() {
        f_83915_ = f_83916_ = 0;
    }

    public void m_83945_(RenderTarget other) {
    }

    public void m_83947_(boolean setViewport) {
    }
}
