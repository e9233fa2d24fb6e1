// Stand-in for net.minecraft.world.level.LevelAccessor (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.storage.LevelData;

/** A level as seen by spawn rules and saved data. */
public interface LevelAccessor extends net.minecraft.world.level.BlockGetter {
    boolean m_5776_();
    RandomSource m_213780_();
    LevelData m_6106_();
    Difficulty m_46791_();
    DifficultyInstance m_6436_(BlockPos pos);
    boolean m_46805_(BlockPos pos);
    Holder<Biome> m_204166_(BlockPos pos);
}
