/*
 * Summons a flagged King Joe on the ground in front of the player who uses the item. Use requires
 * a 7×7×7 box around the player to have no collision shapes. It then sets a 500-tick cooldown,
 * removes one of the item and, on the server, queues the spawn 30 later. The spawn takes the point
 * 5 blocks along the player's look and keeps only its column. It uses the heightmap top of that
 * column for height.
 */
package net.elrenor.item.boss_summon.ultraman_series.ultraseven;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.elrenor.THIPMod;
import net.elrenor.entity.ultraseven.KingJoe;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;

public class TheUltraGuardGoesWestItem extends Item {
	public TheUltraGuardGoesWestItem() {
		super(new Item.Properties().m_41487_(1));
	}
	
	private void spawn(ServerLevel serverLevel, Player player) {
		// No ray is cast, so walls between the eyes and this point are not considered.
		Vec3 spawnPos = player.m_20299_(1).m_82549_(player.m_20252_(1.0F).m_82490_(5));
		// Each coordinate is floored: (10.7, 64.2, −3.4) becomes (10, 64, −4).
		BlockPos base = new BlockPos(Mth.m_14107_(spawnPos.f_82479_), Mth.m_14107_(spawnPos.f_82480_), Mth.m_14107_(spawnPos.f_82481_));
		// Place on the ground surface below/above the looked-at point
		BlockPos spawn = new BlockPos(base.m_123341_(), serverLevel.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, base.m_123341_(), base.m_123343_()), base.m_123343_());
		
		KingJoe kingJoe = new KingJoe(THIPModEntities.KING_JOE.get(), serverLevel);
		// The flag is set before the spawn-finalize call, so that call already sees it.
		kingJoe.m_20088_().m_135381_(KingJoe.SPECIAL_INDIVIDUAL, 1);
		// The base's y is discarded. The mob stands on the column's highest motion-blocking block
		// that is not leaves, even when the look point was underground.
		kingJoe.m_7678_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5, serverLevel.f_46441_.m_188501_() * 360f, 0);
		kingJoe.m_6518_(serverLevel, serverLevel.m_6436_(spawn), MobSpawnType.MOB_SUMMONED, null, null);
		serverLevel.m_7967_(kingJoe);
	}
	
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		
		BlockPos pos = player.m_20183_();
		for (BlockPos p : BlockPos.m_121940_(pos.m_7918_(-3, 0, -3), pos.m_7918_(3, 6, 3))) {
			// The first position in the 343-block box with a collision shape aborts the use before
			// the cooldown or removal.
			if (!level.m_8055_(p).m_60812_(level, p).m_83281_()) {
				// The warning is sent only from the server, so it appears once.
				if (!level.f_46443_) player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
				return InteractionResultHolder.m_19100_(stack);
			}
		}
		player.m_36335_().m_41524_(stack.m_41720_(), 500);
		
		// Client only: a visual effect built from a new stack of this item.
		if (level.m_5776_()) Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.THE_ULTRA_GUARD_GOES_WEST.get()));
		
		// Removes one matching item from anywhere in the inventory, not necessarily the hand used.
		player.m_150109_().m_36022_(p -> p.m_41720_() == stack.m_41720_(), 1, player.m_150109_());
		
		// Only the server queues the spawn. The look and position are read when it runs, 30 after
		// use.
		if (level instanceof ServerLevel serverLevel) THIPMod.queueServerWork(30, () -> spawn(serverLevel, player));
		
		return InteractionResultHolder.m_19090_(stack);
	}
}
