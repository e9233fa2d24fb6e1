// Stand-in for net.minecraft.client.renderer.RenderType (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.renderer;

import java.util.Objects;
import net.minecraft.resources.ResourceLocation;

/** How a batch is drawn: a kind (named after the factory that made it) and its texture. Drawing does nothing. */
public class RenderType {
    private final String kind;
    private final ResourceLocation texture;

    protected RenderType(String kind, ResourceLocation texture) {
        this.kind = kind;
        this.texture = texture;
    }

    public static RenderType m_110473_(ResourceLocation texture) { return new RenderType("m_110473_", texture); }
    public static RenderType m_110460_(ResourceLocation texture, boolean outline) { return new RenderType(outline ? "m_110460_/outline" : "m_110460_", texture); }
    public static RenderType m_110488_(ResourceLocation texture) { return new RenderType("m_110488_", texture); }
    public static RenderType m_110491_(ResourceLocation texture) { return new RenderType("m_110491_", texture); }
    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType("m_110458_", texture); }
    public static RenderType m_110452_(ResourceLocation texture) { return new RenderType("m_110452_", texture); }
    public static RenderType m_110436_(ResourceLocation texture, float u, float v) { return new RenderType("m_110436_/" + u + "," + v, texture); }
    // The world's chunk layers, in the order they are drawn.
    public static RenderType solid() { return new RenderType("solid", null); }
    public static RenderType cutoutMipped() { return new RenderType("cutout_mipped", null); }
    public static RenderType cutout() { return new RenderType("cutout", null); }
    public static RenderType translucent() { return new RenderType("translucent", null); }

    public ResourceLocation texture() { return texture; }

    @Override
    public boolean equals(Object o) {
        return o instanceof RenderType other && kind.equals(other.kind) && Objects.equals(texture, other.texture);
    }

    @Override
    public int hashCode() { return Objects.hash(kind, texture); }

    @Override
    public String toString() { return kind + "[" + texture + "]"; }
}
