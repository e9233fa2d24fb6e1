/*
 * Summons an Aboras and a Banila together near the block the player looks at. Using the item needs
 * a clear box around the player. It then sets the value 500 for this item, hands the inventory a
 * same-item predicate with a count of 1, and, on the server only, calls spawn 30 ticks later.
 * There is no dialogue and no game-rule check.
 */
package net.elrenor.item.boss_summon.ultraman_series.ultraman;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.elrenor.THIPMod;
import net.elrenor.entity.ultraman.Aboras;
import net.elrenor.entity.ultraman.Banila;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;

public class DemonsRiseAgainItem extends Item {
	private void spawn(ServerLevel level, Player player) {
		// Spawn both monsters around the block beside the face hit by a 5-block ray from the
		// player's eyes
		BlockHitResult hit = player.m_9236_().m_45547_(new ClipContext(player.m_20299_(1.0f), player.m_20299_(1.0f).m_82549_(player.m_20252_(1.0f).m_82490_(5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
		// A hit on the top face of the block at (5, 63, 5) gives (5, 64, 5). If nothing is hit
		// within 5 blocks, the block at the ray's end is used.
		BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
		Mob aboras = new Aboras(THIPModEntities.ABORAS.get(), level);
		aboras.m_7678_(spawnPos.m_123341_() + 0.5d, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5d, level.m_213780_().m_188501_() * 360f, 0);
		Mob banila = new Banila(THIPModEntities.BANILA.get(), level);
		// Banila is offset by 3 from the block corner, while Aboras is centred. For a spawnPos of
		// (5, 64, 5), they stand at (8, 64, 8) and (5.5, 64, 5.5).
		banila.m_7678_(spawnPos.m_123341_() + 3.0d, spawnPos.m_123342_(), spawnPos.m_123343_() + 3.0d, level.m_213780_().m_188501_() * 360f, 0);
		// Both mobs are passed level.m_6436_(spawnPos), so Banila gets the value for spawnPos
		// rather than for its own offset position.
		aboras.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
		banila.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
		level.m_7967_(aboras);
		level.m_7967_(banila);
	}

	public DemonsRiseAgainItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		BlockPos pos = player.m_20183_();
		// Require empty space around the player
		boolean hasSpace = true;
		// Scans 343 positions, from -3 to 3 on x and z and from 0 to 6 above the feet, and stops
		// at the first non-empty shape.
		for (BlockPos blockTest : BlockPos.m_121940_(pos.m_7918_(-3, 0, -3), pos.m_7918_(3, 6, 3))) {
			BlockState blockState = level.m_8055_(blockTest);
			if (!blockState.m_60812_(level, blockTest).m_83281_()) {
				hasSpace = false; break;
			}
		}
		if(!hasSpace) {
			if(!level.f_46443_)
				player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
			
			return InteractionResultHolder.m_19100_(stack);
		}
		// This is reached only after the space check passes, so a blocked use leaves the stack,
		// the inventory and this 500 setting untouched.
		player.m_36335_().m_41524_(stack.m_41720_(), 500);
		if(level.m_5776_())
			Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.DEMONS_RISE_AGAIN.get()));
		player.m_150109_().m_36022_((p -> stack.m_41720_() == p.m_41720_()), 1, player.m_150109_());
		if(level instanceof ServerLevel serverLevel) {
			// The player is captured here. spawn reads the player's eye position and view
			// direction when it runs 30 ticks later, not at the time of use.
			THIPMod.queueServerWork(30, () -> {
				spawn(serverLevel, player);
			});
		}
		return InteractionResultHolder.m_19090_(stack);
	}
}
