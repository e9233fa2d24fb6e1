/*
 * Registers a ground spawn rule for a mob type, when the Ultraman series option is on, that
 * requires minimum difficulty, darkness, standard mob rules and a random chance.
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
    public static <T extends Mob> void registerSpawn(EntityType<T> entityType, Difficulty minDifficulty, float chance) {
        // With the option off, no placement rule is registered here.
        if (!THIPConfigure.ULTRAMAN_SERIES.get())
            return;
        SpawnPlacements.register(
                entityType,
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (type, serverLevelAccessor, reason, pos, random) -> {
                    // Ordinals run PEACEFUL, EASY, NORMAL, HARD, so NORMAL admits NORMAL and HARD,
                    // and the default PEACEFUL admits all.
                    boolean difficultyCheck = serverLevelAccessor.getDifficulty().ordinal() >= minDifficulty.ordinal();
                    boolean spawnRulesCheck = Monster.isDarkEnoughToSpawn(serverLevelAccessor, pos, random);
                    boolean mobSpawnCheck = Mob.checkMobSpawnRules(type, serverLevelAccessor, reason, pos, random);
                    // With chance 0.4, about 40% of attempts passing the other checks succeed.
                    boolean chanceCheck = random.nextFloat() < chance;
                    return difficultyCheck && spawnRulesCheck && mobSpawnCheck && chanceCheck;
                }
        );
    }

    public static <T extends Mob> void registerSpawn(EntityType<T> entityType) {
        registerSpawn(entityType, Difficulty.PEACEFUL, 0.4f);
    }

}
