// Stand-in for net.minecraft.client.renderer.LevelRenderer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.renderer;

/** Renders the level; counts its ticks, drawing does nothing. */
public class LevelRenderer {
    private int ticks;

    public void m_109823_() {
        ticks++;
    }
}
