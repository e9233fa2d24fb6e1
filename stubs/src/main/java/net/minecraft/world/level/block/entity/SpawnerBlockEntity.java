// Stand-in for net.minecraft.world.level.block.entity.SpawnerBlockEntity (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BaseSpawner;
import net.minecraft.world.level.block.state.BlockState;

/** A spawner's block entity: it keeps what the spawner spawns. */
public class SpawnerBlockEntity extends net.minecraft.world.level.block.entity.BlockEntity {
    private final BaseSpawner spawner = new BaseSpawner();

    public SpawnerBlockEntity(BlockPos pos, BlockState state) { super(null, pos, state); }

    public BaseSpawner m_59801_() { return spawner; }
    public void m_252803_(EntityType<?> type, RandomSource random) { spawner.setEntityId(type); }
}
