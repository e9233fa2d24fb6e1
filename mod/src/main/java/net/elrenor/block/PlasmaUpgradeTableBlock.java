/*
 * Defines a block that carries a PlasmaUpgradeTableBlockEntity and opens that entity's menu when a
 * player interacts with it. m_142194_ creates one entity for a placed position. Later, the
 * interaction method finds that same entity by looking the position up in the world. It then
 * passes the entity to NetworkHooks.openScreen on the server side.
 */
package net.elrenor.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.elrenor.block.entity.PlasmaUpgradeTableBlockEntity;

public class PlasmaUpgradeTableBlock extends Block implements EntityBlock {
	public PlasmaUpgradeTableBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(3.5f, 30f).m_60999_());
	}

	/**
	 * A fresh entity is built on each call from the given position and state; the block itself
	 * keeps no reference to it.
	 */
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new PlasmaUpgradeTableBlockEntity(pos, state);
	}

	/**
	 * The server opens the table's menu. The position goes along as extra data, so the menu binds
	 * to this block entity's slots.
	 */
	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		// Both checks must pass before a menu opens. For a client-side player, or when the entity
		// at pos is missing or of another type, nothing happens, yet the method still returns
		// SUCCESS.
		if (player instanceof ServerPlayer serverPlayer && world.m_7702_(pos) instanceof PlasmaUpgradeTableBlockEntity table) {
			NetworkHooks.openScreen(serverPlayer, table, pos);
		}
		return InteractionResult.SUCCESS;
	}
}
