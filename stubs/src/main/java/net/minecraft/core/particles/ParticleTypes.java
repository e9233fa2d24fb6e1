// Stand-in for net.minecraft.core.particles.ParticleTypes (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.core.particles;

/** The game's particle kinds that the mod names. */
public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123747_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123755_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123756_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123761_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123762_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123764_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123776_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123795_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123796_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123804_ = new SimpleParticleType(false);
}
