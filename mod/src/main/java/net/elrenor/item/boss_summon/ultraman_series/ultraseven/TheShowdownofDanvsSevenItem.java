/*
 * Summons an ImitUltraseven in front of the player who uses the item. Use requires a 7×7×7 box
 * around the player to have no collision shapes. It then sets a 500-tick cooldown, removes one of
 * the item and, on the server, queues the spawn 30 later. The spawn casts a 5-block look ray at
 * that time and adds the mob, with a random yaw, beside the face it hits. No flag is set and no
 * spawn-finalize step runs.
 */
package net.elrenor.item.boss_summon.ultraman_series.ultraseven;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.elrenor.THIPMod;
import net.elrenor.entity.ultraseven.ImitUltraseven;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;

public class TheShowdownofDanvsSevenItem extends Item {
	public TheShowdownofDanvsSevenItem() {
		super(new Item.Properties().m_41487_(1));
	}
	
	private void spawn(ServerLevel serverLevel, Player player) {
		Vec3 eyePos = player.m_20299_(1);
		Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5));
		BlockHitResult hit = player.m_9236_().m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
		// A hit on the bottom face of (1, 80, 1) gives (1, 79, 1). A miss uses the block at the
		// ray's end.
		BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
		
		ImitUltraseven entityToSpawn = new ImitUltraseven(THIPModEntities.IMIT_ULTRASEVEN.get(), serverLevel);
		// +0.5 centres x and z in the block. Yaw is random in [0, 360) and pitch is 0.
		entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, serverLevel.m_213780_().m_188501_() * 360f, 0);
		serverLevel.m_7967_(entityToSpawn);
	}
	
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		
		BlockPos pos = player.m_20183_();
		for (BlockPos p : BlockPos.m_121940_(pos.m_7918_(-3, 0, -3), pos.m_7918_(3, 6, 3))) {
			// Any of the 343 positions with a collision shape aborts the use before anything is
			// spent.
			if (!level.m_8055_(p).m_60812_(level, p).m_83281_()) {
				if (!level.f_46443_) player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
				return InteractionResultHolder.m_19100_(stack);
			}
		}
		// Reached only when the whole box is clear.
		player.m_36335_().m_41524_(stack.m_41720_(), 500);
		
		// Client only: a visual effect built from a new stack of this item.
		if (level.m_5776_()) Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.THE_SHOWDOWN_OF_DAN_VS_SEVEN.get()));
		
		// Removes one matching item from anywhere in the inventory.
		player.m_150109_().m_36022_(p -> p.m_41720_() == stack.m_41720_(), 1, player.m_150109_());
		
		// The spawn is queued only on the server, and the player's look is read when it runs.
		if (level instanceof ServerLevel serverLevel) THIPMod.queueServerWork(30, () -> spawn(serverLevel, player));
		
		return InteractionResultHolder.m_19090_(stack);
	}
}
