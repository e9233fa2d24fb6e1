// Stand-in for net.minecraft.client.renderer.MultiBufferSource (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
    public static class BufferSource implements net.minecraft.client.renderer.MultiBufferSource {
    }
}
