// Stand-in for net.minecraft.client.particle.ParticleRenderType (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.particle;

/** How a particle is drawn; drawing does nothing, so the type is only a marker. */
public interface ParticleRenderType {
    ParticleRenderType f_107432_ = new ParticleRenderType() {
    };
}
