// Stand-in for net.minecraft.client.sounds.MusicManager (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.sounds;

/** Background music: nothing is played, so the per-tick step has nothing to do. */
public class MusicManager {
    public void m_120183_() {
    }
}
