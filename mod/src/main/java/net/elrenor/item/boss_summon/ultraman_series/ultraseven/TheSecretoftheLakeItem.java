/*
 * Summons a flagged Eleking in front of the player who uses the item. Use requires a 7×7×7 box
 * around the player to have no collision shapes. It then sets a 500-tick cooldown, removes one of
 * the item and, on the server, queues the spawn 30 later. The spawn casts a 5-block ray along the
 * player's look at that later time and places the mob beside the block face it hits.
 */
package net.elrenor.item.boss_summon.ultraman_series.ultraseven;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.elrenor.THIPMod;
import net.elrenor.entity.ultraseven.Eleking;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;

public class TheSecretoftheLakeItem extends Item {
	public TheSecretoftheLakeItem() {
		super(new Item.Properties().m_41487_(1));
	}
	
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		BlockPos pos = player.m_20183_();
		// Any position with a collision shape in the box from (−3, 0, −3) to (3, 6, 3) around the
		// player's block aborts the use before anything is spent.
		for (BlockPos p : BlockPos.m_121940_(pos.m_7918_(-3, 0, -3), pos.m_7918_(3, 6, 3))) {
			if (!level.m_8055_(p).m_60812_(level, p).m_83281_()) {
				// The warning is sent only from the server, so it appears once.
				if (!level.f_46443_) player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
				return InteractionResultHolder.m_19100_(stack);
			}
		}
		// Set only after the space check passes, so a blocked use neither starts the cooldown nor
		// consumes the item.
		player.m_36335_().m_41524_(stack.m_41720_(), 500);
		
		if (level.m_5776_()) Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.THE_SECRET_OF_THE_LAKE.get()));
		
		// Removes one matching item from anywhere in the inventory, which may not be the stack in
		// hand.
		player.m_150109_().m_36022_(p -> p.m_41720_() == stack.m_41720_(), 1, player.m_150109_());
		
		// The spawn runs only on the server, 30 after use. It uses the player's position and look
		// at that moment, not at use time.
		if (level instanceof ServerLevel serverLevel) THIPMod.queueServerWork(30, () -> spawn(serverLevel, player));
		
		return InteractionResultHolder.m_19090_(stack);
	}
	
	private void spawn(ServerLevel serverLevel, Player player) {
		Vec3 eyePos = player.m_20299_(1);
		Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5));
		BlockHitResult hit = player.m_9236_().m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
		// A hit on the north face of (0, 70, 0) spawns at (0, 70, −1). A miss falls back to the
		// block at the ray's end, possibly in the air.
		BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
		
		Eleking entityToSpawn = new Eleking(THIPModEntities.ELEKING.get(), serverLevel);
		// +0.5 centres x and z in the block. Yaw is random in [0, 360) and pitch is 0.
		entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, serverLevel.m_213780_().m_188501_() * 360f, 0);
		// The flag is written before the spawn-finalize call, so that call already sees it.
		entityToSpawn.m_20088_().m_135381_(Eleking.SPECIAL_INDIVIDUAL, 1);
		entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
		serverLevel.m_7967_(entityToSpawn);
	}
}
