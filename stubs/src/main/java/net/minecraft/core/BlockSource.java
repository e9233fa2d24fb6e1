// Stand-in for net.minecraft.core.BlockSource (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.core;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

/** The block (a dispenser) that is dispensing: its state, level and position. */
public interface BlockSource {
    BlockState m_6414_();

    ServerLevel m_7727_();

    BlockPos m_7961_();
}
