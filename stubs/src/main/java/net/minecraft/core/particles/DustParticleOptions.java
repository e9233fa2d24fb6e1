// Stand-in for net.minecraft.core.particles.DustParticleOptions (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.core.particles;

public class DustParticleOptions implements net.minecraft.core.particles.ParticleOptions {
}
