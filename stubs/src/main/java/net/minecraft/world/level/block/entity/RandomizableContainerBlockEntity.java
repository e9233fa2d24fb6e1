// Stand-in for net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level.block.entity;

public abstract class RandomizableContainerBlockEntity extends net.minecraft.world.level.block.entity.BlockEntity implements net.minecraft.world.Container {
}
