// Stand-in for net.minecraft.world.entity.AnimationState (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity;

/** A client animation clock, started at a tick count. */
public class AnimationState {
    private long startTick = Long.MAX_VALUE;

    /** Starts the animation at the given tick unless it is already running. */
    public void m_216977_(int tickCount) {
        if (startTick == Long.MAX_VALUE) startTick = tickCount;
    }

    /** The tick the animation started at, or Long.MAX_VALUE while it is not running. */
    public long startTick() {
        return startTick;
    }
}
