// Stand-in for net.minecraft.world.level.biome.Biome (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level.biome;

/** A biome; levels answer which one is at a position by its key. */
public class Biome {
}
