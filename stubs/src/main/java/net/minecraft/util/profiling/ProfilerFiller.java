// Stand-in for net.minecraft.util.profiling.ProfilerFiller (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.util.profiling;

import java.util.ArrayDeque;
import java.util.Deque;

/** Marks named sections of a frame or tick for timing. */
public interface ProfilerFiller {
    void m_6180_(String section);

    void m_6182_(String section);

    void m_7238_();

    /** Keeps the open sections (nothing is timed here). */
    final class Sections implements ProfilerFiller {
        private final Deque<String> open = new ArrayDeque<>();

        @Override
        public void m_6180_(String section) {
            open.push(section);
        }

        @Override
        public void m_6182_(String section) {
            m_7238_();
            m_6180_(section);
        }

        @Override
        public void m_7238_() {
            open.poll();
        }
    }
}
