// Stand-in for net.minecraft.client.renderer.MultiBufferSource (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import org.joml.Matrix4f;

/** Gives the vertex sink for a render type. */
public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    /** Hands out a sink that takes vertices and draws nothing. */
    class BufferSource implements MultiBufferSource {
        private static final VertexConsumer SINK = new VertexConsumer() {
            public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) { return this; }
            public VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }
            public VertexConsumer m_7421_(float u, float v) { return this; }
            public VertexConsumer m_86008_(int overlay) { return this; }
            public VertexConsumer m_85969_(int light) { return this; }
            public VertexConsumer m_5601_(float x, float y, float z) { return this; }
            public void m_5752_() { }
        };

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return SINK;
        }

        /** Ends the batch: nothing is drawn. */
        public void m_109911_() {
        }
    }
}
