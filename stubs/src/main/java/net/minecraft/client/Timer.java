// Stand-in for net.minecraft.client.Timer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client;

/** Turns elapsed milliseconds into whole ticks and a partial tick. */
public class Timer {
    public float f_92518_; // the partial tick
    public float tickDelta;
    private long f_92520_; // the time of the last call
    private final float f_92521_; // milliseconds a tick

    public Timer(float ticksPerSecond, long nowMs) {
        this.f_92521_ = 1000.0F / ticksPerSecond;
        this.f_92520_ = nowMs;
    }

    /** Returns how many whole ticks passed since the last call. */
    public int advanceTime(long nowMs) {
        tickDelta = (nowMs - f_92520_) / f_92521_;
        f_92520_ = nowMs;
        f_92518_ += tickDelta;
        int ticks = (int) f_92518_;
        f_92518_ -= ticks;
        return ticks;
    }
}
