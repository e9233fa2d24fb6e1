/*
 * Registers ground spawn placement rules for mod mobs, unless the ULTRAMAN_SERIES config is off,
 * in which case nothing is registered.
 */
package net.elrenor.help;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.levelgen.Heightmap;
import net.elrenor.configuration.THIPConfigure;

public class SpawnHelper {
    public static <T extends Mob> void registerSpawn(EntityType<T> entityType, Difficulty difficulty, float SpawnProbably) {
        if (!THIPConfigure.ULTRAMAN_SERIES.get()) {
            return;
        }
        SpawnPlacements.m_21754_(
                entityType,
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (type, world, reason, pos, random) -> {
                    // Compares enum ordinals, so the world difficulty must be at least the given
                    // one: with NORMAL, spawns pass on NORMAL and HARD only.
                    boolean difficultyCheck = world.m_46791_().ordinal() >= difficulty.ordinal();
                    boolean lightCheck = Monster.m_219009_(world, pos, random);
                    boolean defaultCheck = Mob.m_217057_(type, world, reason, pos, random);
                    // A random float in [0,1) below SpawnProbably; at 0.4 about 40% of otherwise
                    // valid attempts succeed.
                    boolean probabilityCheck = random.m_188501_() < SpawnProbably;
                    return difficultyCheck && lightCheck && defaultCheck && probabilityCheck;
                }
        );
    }

    public static <T extends Mob> void registerSpawn(EntityType<T> entityType) {
        // PEACEFUL is the lowest difficulty, so this overload never blocks on difficulty.
        registerSpawn(entityType, Difficulty.PEACEFUL, 0.4f);
    }
}
