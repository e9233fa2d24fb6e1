// Stand-in for net.minecraft.world.level.storage.LevelData (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.GameRules;

/** The world-wide data a level reads (its game rules and whether it thunders). */
public interface LevelData {
    GameRules m_5470_();
    boolean m_6533_();
}
