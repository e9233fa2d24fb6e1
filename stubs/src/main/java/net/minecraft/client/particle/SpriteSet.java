// Stand-in for net.minecraft.client.particle.SpriteSet (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.particle;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

/** The sprites of a particle type, each named by its texture location; null when the set is empty. */
public interface SpriteSet {
    /** The sprite for a particle at the given age out of its lifetime. */
    ResourceLocation m_5819_(int age, int lifetime);

    ResourceLocation get(RandomSource random);
}
