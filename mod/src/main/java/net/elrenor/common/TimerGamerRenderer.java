package net.elrenor.common;

/**
 * Declares a single no-argument hook for a special per-tick step.
 */
public interface TimerGamerRenderer {
    void thip1_18_2$tickSpecial();
}
