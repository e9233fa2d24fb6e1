// Stand-in for net.minecraft.client.multiplayer.MultiPlayerGameMode (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.multiplayer;

/** The client's game mode; block breaking is not simulated, so the per-tick step has nothing to do. */
public class MultiPlayerGameMode {
    public void m_105287_() {
    }
}
