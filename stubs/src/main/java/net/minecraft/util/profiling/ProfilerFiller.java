// Stand-in for net.minecraft.util.profiling.ProfilerFiller (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.util.profiling;

/** Marks named sections of a frame or tick for timing. */
public interface ProfilerFiller {
    void m_6180_(String section);

    void m_6182_(String section);

    void m_7238_();
}
