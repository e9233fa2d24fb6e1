package net.elrenor.common;

import java.util.function.BooleanSupplier;

/**
 * Declares slow and pause entity hooks, each given a supplier reporting whether time remains.
 */
public interface TimerServerLevel {
    void thip1_18_2$specialEntityTimeSlow(BooleanSupplier hasTimeLeft);
    void thip1_18_2$specialEntityTimePause(BooleanSupplier hasTimeLeft);
}
