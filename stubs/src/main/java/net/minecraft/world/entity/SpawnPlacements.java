// Stand-in for net.minecraft.world.entity.SpawnPlacements (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

/** Where and when each kind of mob may spawn naturally (kept; there is no natural spawning in the stand-in). */
public class SpawnPlacements {
    public enum Type {
        ON_GROUND, IN_WATER
    }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random);
    }

    private record Data(Type type, Heightmap.Types heightmap, SpawnPredicate<?> predicate) {
    }

    private static final Map<EntityType<?>, Data> DATA = new HashMap<>();

    public static <T extends Mob> void m_21754_(EntityType<T> type, Type placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        if (DATA.putIfAbsent(type, new Data(placement, heightmap, predicate)) != null)
            throw new IllegalStateException("Spawn placement already registered for " + type);
    }
}
