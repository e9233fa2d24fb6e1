// Stand-in for net.minecraft.world.phys.shapes.VoxelShape (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.phys.shapes;

public abstract class VoxelShape {
}
