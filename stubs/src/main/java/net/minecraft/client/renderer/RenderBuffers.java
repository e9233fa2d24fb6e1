// Stand-in for net.minecraft.client.renderer.RenderBuffers (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.renderer;

/** The client's buffers: one buffer source for immediate drawing, one for the outlines of glowing entities. */
public class RenderBuffers {
    private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();
    private final MultiBufferSource.BufferSource outlines = new MultiBufferSource.BufferSource();

    public MultiBufferSource.BufferSource m_110104_() {
        return bufferSource;
    }

    public MultiBufferSource.BufferSource outlineBufferSource() {
        return outlines;
    }
}
