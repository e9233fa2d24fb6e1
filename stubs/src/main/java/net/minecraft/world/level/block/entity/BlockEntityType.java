// Stand-in for net.minecraft.world.level.block.entity.BlockEntityType (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T extends net.minecraft.world.level.block.entity.BlockEntity> {
}
