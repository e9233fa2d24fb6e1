/*
 * Callback given the server level, the spawned entity and the player, which may be null.
 */
package net.elrenor.common;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

@FunctionalInterface
public interface SpawnEggPostProcessor {
    void process(ServerLevel level, Entity entity, @Nullable Player player);
}
