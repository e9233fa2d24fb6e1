// Stand-in for net.minecraftforge.client.event.RegisterParticleProvidersEvent (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.client.event;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.eventbus.api.Event;

/** Posted by the host on the mod bus with the client's particle engine, which keeps the providers. */
public class RegisterParticleProvidersEvent extends Event {
    private final ParticleEngine particleEngine;

    public RegisterParticleProvidersEvent(ParticleEngine particleEngine) {
        this.particleEngine = particleEngine;
    }

    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) {
        particleEngine.register(type, registration);
    }
}
