// Stand-in for net.minecraft.world.level.block.JukeboxBlock (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/** A block that holds a record in its block entity. */
public class JukeboxBlock extends net.minecraft.world.level.block.Block implements EntityBlock {
    public static final Property<Boolean> f_54254_ = new Property<>("has_record", false);

    public JukeboxBlock(Properties properties) { super(properties); }

    @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new JukeboxBlockEntity(pos, state); }
}
