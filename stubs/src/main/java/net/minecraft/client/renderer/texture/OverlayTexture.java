// Stand-in for net.minecraft.client.renderer.texture.OverlayTexture (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.renderer.texture;

/** Packs the overlay coordinates: u is the white flash (0..15), v the red hurt tint (hurt 3, not hurt 10). */
public class OverlayTexture {
    public static final int f_118083_ = m_118093_(0, 10); // no overlay

    public static int m_118093_(int u, int v) {
        return u | v << 16;
    }

    public static int m_118088_(float whiteOverlay) {
        return (int) (whiteOverlay * 15);
    }

    public static int m_118096_(boolean hurt) {
        return hurt ? 3 : 10;
    }
}
