// Stand-in for net.minecraft.core.particles.ParticleOptions (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.core.particles;

/** What a particle to spawn looks like. */
public interface ParticleOptions {
}
