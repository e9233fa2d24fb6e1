// Stand-in for net.minecraft.client.particle.ParticleProvider (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public interface ParticleProvider<T extends net.minecraft.core.particles.ParticleOptions> {
    Particle m_6966_(T options, ClientLevel level, double x, double y, double z, double dx, double dy, double dz);
}
