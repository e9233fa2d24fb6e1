// Stand-in for net.minecraft.world.WorldlyContainer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world;

public interface WorldlyContainer extends net.minecraft.world.Container {
}
