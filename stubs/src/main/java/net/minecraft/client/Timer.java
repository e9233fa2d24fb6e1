// Stand-in for net.minecraft.client.Timer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client;

/** Turns elapsed milliseconds into whole ticks and a partial tick. */
public class Timer {
    public float partialTick;
    public float tickDelta;
    private long lastMs;
    private final float msPerTick;

    public Timer(float ticksPerSecond, long nowMs) {
        this.msPerTick = 1000.0F / ticksPerSecond;
        this.lastMs = nowMs;
    }

    /** Returns how many whole ticks passed since the last call. */
    public int advanceTime(long nowMs) {
        tickDelta = (nowMs - lastMs) / msPerTick;
        lastMs = nowMs;
        partialTick += tickDelta;
        int ticks = (int) partialTick;
        partialTick -= ticks;
        return ticks;
    }
}
