// Stand-in for net.minecraft.client.particle.ParticleEngine (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

/** Keeps a provider per particle type and the live particles, and ticks them. */
public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final Map<ParticleType<?>, MutableSpriteSet> spriteSets = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();
    private final Map<Particle, ParticleType<?>> types = new IdentityHashMap<>();

    public <T extends ParticleOptions> void register(ParticleType<T> type, ParticleProvider<T> provider) {
        providers.put(type, provider);
    }

    /** Makes the type's sprite set (empty: no particle descriptions are loaded) and the provider built over it. */
    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        MutableSpriteSet sprites = new MutableSpriteSet();
        spriteSets.put(type, sprites);
        providers.put(type, registration.create(sprites));
    }

    /** Makes and keeps a particle through its type's provider; null when the options are no registered type. */
    @SuppressWarnings("unchecked")
    public Particle createParticle(ParticleOptions options, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
        ParticleProvider<ParticleOptions> provider = options instanceof ParticleType<?> type ? (ParticleProvider<ParticleOptions>) providers.get(type) : null;
        Particle particle = provider == null ? null : provider.m_6966_(options, level, x, y, z, dx, dy, dz);
        if (particle != null) {
            particles.add(particle);
            types.put(particle, (ParticleType<?>) options);
        }
        return particle;
    }

    /** Ticks every particle and drops the removed ones. */
    public void m_107388_() {
        for (Particle particle : new ArrayList<>(particles)) {
            particle.m_5989_();
        }
        particles.removeIf(particle -> !particle.isAlive());
        types.keySet().removeIf(particle -> !particle.isAlive());
    }

    public List<Particle> particles() {
        return Collections.unmodifiableList(particles);
    }

    /** The type a live particle was made as. */
    public ParticleType<?> typeOf(Particle particle) {
        return types.get(particle);
    }

    /** The sprite names of a type registered with a sprite set, for the host to fill; null otherwise. */
    public List<ResourceLocation> sprites(ParticleType<?> type) {
        MutableSpriteSet set = spriteSets.get(type);
        return set == null ? null : set.sprites;
    }

    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    static class MutableSpriteSet implements SpriteSet {
        final List<ResourceLocation> sprites = new ArrayList<>();

        @Override
        public ResourceLocation m_5819_(int age, int lifetime) {
            if (sprites.isEmpty()) {
                return null;
            }
            int index = lifetime <= 0 ? 0 : age * (sprites.size() - 1) / lifetime;
            return sprites.get(Math.max(0, Math.min(index, sprites.size() - 1)));
        }

        @Override
        public ResourceLocation get(RandomSource random) {
            return sprites.isEmpty() ? null : sprites.get(random.m_188503_(sprites.size()));
        }
    }
}
