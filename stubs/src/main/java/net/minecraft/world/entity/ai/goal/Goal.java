// Stand-in for net.minecraft.world.entity.ai.goal.Goal (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

/** One behaviour of a mob. Goals that share a flag do not run together; the GoalSelector runs the more important one. */
public abstract class Goal {
    public enum Flag {
        MOVE, LOOK, TARGET
    }

    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public abstract boolean m_8036_();

    public boolean m_8045_() {
        return m_8036_();
    }

    public void m_8056_() {
    }

    public void m_8037_() {
    }

    /** Called when the goal stops running. */
    public void stop() {
    }

    public void m_7021_(EnumSet<Flag> flags) {
        this.flags.clear();
        this.flags.addAll(flags);
    }

    EnumSet<Flag> flags() {
        return flags;
    }
}
