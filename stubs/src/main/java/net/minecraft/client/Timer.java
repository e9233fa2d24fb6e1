// Stand-in for net.minecraft.client.Timer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client;

/** Turns elapsed milliseconds into whole ticks and a partial tick. */
public class Timer {
    public float f_92518_; // the partial tick
    public float tickDelta;
    private long lastMs;
    private final float f_92521_; // milliseconds a tick

    public Timer(float ticksPerSecond, long nowMs) {
        this.f_92521_ = 1000.0F / ticksPerSecond;
        this.lastMs = nowMs;
    }

    /** Returns how many whole ticks passed since the last call. */
    public int advanceTime(long nowMs) {
        tickDelta = (nowMs - lastMs) / f_92521_;
        lastMs = nowMs;
        f_92518_ += tickDelta;
        int ticks = (int) f_92518_;
        f_92518_ -= ticks;
        return ticks;
    }
}
