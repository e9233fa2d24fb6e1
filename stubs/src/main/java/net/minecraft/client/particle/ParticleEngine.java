// Stand-in for net.minecraft.client.particle.ParticleEngine (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.particle;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

/**
 * Keeps a provider per particle type and the live particles of the client's level, by render type; a new particle
 * waits until the next tick's end to join them. Ticks them.
 */
public class ParticleEngine {
    protected ClientLevel f_107287_;
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final Map<ParticleType<?>, MutableSpriteSet> spriteSets = new HashMap<>();
    private final Map<ParticleRenderType, Queue<Particle>> f_107289_ = new LinkedHashMap<>();
    private final Queue<Particle> f_107294_ = new ArrayDeque<>();
    private final Map<Particle, ParticleType<?>> types = new IdentityHashMap<>();

    /** The client's level changed: its particles start afresh. */
    public void setLevel(ClientLevel level) {
        f_107287_ = level;
        close();
    }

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
            f_107294_.add(particle);
            types.put(particle, (ParticleType<?>) options);
        }
        return particle;
    }

    /** Ticks the particles of each render type, then the new ones join. */
    public void m_107388_() {
        f_107289_.values().forEach(this::tickParticleList);
        for (Particle particle; (particle = f_107294_.poll()) != null; )
            f_107289_.computeIfAbsent(particle.m_7556_(), type -> new ArrayDeque<>()).add(particle);
    }

    /** Ticks each particle of the list and drops those that are no longer alive. */
    private void tickParticleList(Collection<Particle> particles) {
        for (Particle particle : particles) particle.m_5989_();
        particles.removeIf(particle -> {
            if (particle.isAlive()) return false;
            types.remove(particle);
            return true;
        });
    }

    /** Drops every particle. */
    public void close() {
        f_107289_.clear();
        f_107294_.clear();
        types.clear();
    }

    /** Host side: the live particles, the new ones last. */
    public List<Particle> particles() {
        List<Particle> all = new ArrayList<>();
        f_107289_.values().forEach(all::addAll);
        all.addAll(f_107294_);
        return all;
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
