package net.elrenor.common;

/**
 * Exposes the partial tick and tick delta, a setter, and time advancement from milliseconds.
 */
public interface TimerTimer {
    float thip1_18_2$partialTick();
    float thip1_18_2$tickDelta();
    int thip1_18_2$advanceTime(long timeMillis);
    void setthip1_18_2$partialTick(float partialTick);
}
