// Stand-in for net.minecraft.world.level.pathfinder.BlockPathTypes (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level.pathfinder;

/** Kinds of cell a mob's path may cross, each with a cost the mob sets. */
public enum BlockPathTypes {
    WATER, WATER_BORDER
}
