// Stand-in for net.minecraftforge.entity.PartEntity (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.entity;

public abstract class PartEntity<T extends net.minecraft.world.entity.Entity> extends net.minecraft.world.entity.Entity {
}
