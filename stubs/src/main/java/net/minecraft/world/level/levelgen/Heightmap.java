// Stand-in for net.minecraft.world.level.levelgen.Heightmap (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level.levelgen;

/** Which blocks count as the top of a column (here: any block that is not air or, on the ocean floor, fluid). */
public class Heightmap {
    public enum Types {
        MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES, OCEAN_FLOOR
    }
}
