// Stand-in for net.minecraft.core.particles.ParticleType (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.core.particles;

/** A kind of particle; overrideLimiter lets it show beyond the usual particle limit. */
public abstract class ParticleType<T extends ParticleOptions> {
    private final boolean overrideLimiter;

    protected ParticleType(boolean overrideLimiter) { this.overrideLimiter = overrideLimiter; }

    public boolean getOverrideLimiter() { return overrideLimiter; }
}
