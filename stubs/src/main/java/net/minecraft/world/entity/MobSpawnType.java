// Stand-in for net.minecraft.world.entity.MobSpawnType (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL, CHUNK_GENERATION, SPAWN_EGG, DISPENSER, CONVERSION, MOB_SUMMONED, COMMAND
}
