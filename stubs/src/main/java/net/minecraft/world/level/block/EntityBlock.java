// Stand-in for net.minecraft.world.level.block.EntityBlock (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** A block that keeps a block entity where it is placed. */
public interface EntityBlock {
    @Nullable BlockEntity m_142194_(BlockPos pos, BlockState state);
}
