// Stand-in for net.minecraft.world.entity.ai.goal.GoalSelector (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The goals of a mob by priority (lower runs first). Each tick: running goals that cannot continue stop,
 * usable goals start unless a running goal of equal or higher priority holds one of their flags
 * (a running goal of lower priority that holds one is stopped for them), then running goals tick.
 */
public class GoalSelector {
    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        int i = 0;
        while (i < entries.size() && entries.get(i).priority <= priority) i++;
        entries.add(i, new Entry(priority, goal));
    }

    public void tick() {
        for (Entry e : entries) {
            if (e.running && !e.goal.m_8045_()) stop(e);
        }
        for (Entry e : entries) {
            if (e.running || !canStart(e) || !e.goal.m_8036_()) continue;
            for (Entry other : entries) {
                if (other.running && other.priority > e.priority && shareFlag(other, e)) stop(other);
            }
            e.running = true;
            e.goal.m_8056_();
        }
        for (Entry e : entries) {
            if (e.running) e.goal.m_8037_();
        }
    }

    private boolean canStart(Entry e) {
        for (Entry other : entries) {
            if (other != e && other.running && other.priority <= e.priority && shareFlag(other, e)) return false;
        }
        return true;
    }

    private static boolean shareFlag(Entry a, Entry b) {
        return !Collections.disjoint(a.goal.flags(), b.goal.flags());
    }

    private static void stop(Entry e) {
        e.running = false;
        e.goal.stop();
    }
}
