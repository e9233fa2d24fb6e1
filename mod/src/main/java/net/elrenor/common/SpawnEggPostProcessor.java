/*
 * A single-method callback applied to an entity in a server level with an optional player.
 * writeSpawnData writes nothing by default.
 */
package net.elrenor.common;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

@FunctionalInterface
public interface SpawnEggPostProcessor {
    void process(ServerLevel level, Entity entity, @Nullable Player player);

    default void writeSpawnData(CompoundTag tag) {
    }
}
