// Stand-in for net.minecraft.world.level.block.JukeboxBlock (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

/** A block that holds a record in its block entity. */
public class JukeboxBlock extends net.minecraft.world.level.block.Block implements EntityBlock {
    public static final Property<Boolean> f_54254_ = new Property<>("has_record", false);

    public JukeboxBlock(Properties properties) { super(properties); }

    /** Used while it holds a record (whatever the player holds): the server pops the record out. */
    @Override public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!state.m_61143_(f_54254_)) return InteractionResult.PASS;
        if (!level.f_46443_ && level.m_7702_(pos) instanceof JukeboxBlockEntity jukebox) jukebox.popOutRecord();
        return level.f_46443_ ? InteractionResult.SUCCESS : InteractionResult.CONSUME;
    }

    @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new JukeboxBlockEntity(pos, state); }
}
