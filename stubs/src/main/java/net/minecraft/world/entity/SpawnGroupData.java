// Stand-in for net.minecraft.world.entity.SpawnGroupData (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity;

/** Data a group of spawned mobs shares through finalizeSpawn. */
public interface SpawnGroupData {
}
