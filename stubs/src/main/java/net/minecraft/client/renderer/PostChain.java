// Stand-in for net.minecraft.client.renderer.PostChain (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderTarget;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

/** A full-screen effect made of shader passes over the screen target; there are no shaders here, so it has no passes. */
public class PostChain implements AutoCloseable {
    private final List<PostPass> passes = new ArrayList<>();
    private final ResourceLocation effect;
    private int width, height;
    private boolean closed;

    public PostChain(TextureManager textures, ResourceManager resources, RenderTarget screenTarget, ResourceLocation effect) throws IOException {
        this.effect = effect;
        this.width = screenTarget.f_83915_;
        this.height = screenTarget.f_83916_;
    }

    public void m_110023_(float partialTicks) {
    }

    public void m_110025_(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void close() {
        closed = true;
    }
}
