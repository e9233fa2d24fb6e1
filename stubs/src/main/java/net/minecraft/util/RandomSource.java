// Stand-in for net.minecraft.util.RandomSource (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.util;

import java.util.Random;

/** A source of random numbers. */
public interface RandomSource {
    static RandomSource m_216327_() { return of(new Random()); }

    /** Host-facing: a source drawing from the given java.util.Random (seed it for repeatable runs). */
    static RandomSource of(Random random) {
        return new RandomSource() {
            @Override public double m_188500_() { return random.nextDouble(); }
            @Override public float m_188501_() { return random.nextFloat(); }
            @Override public int m_188503_(int bound) { return random.nextInt(bound); }
        };
    }

    double m_188500_();

    float m_188501_();

    int m_188503_(int bound);
}
