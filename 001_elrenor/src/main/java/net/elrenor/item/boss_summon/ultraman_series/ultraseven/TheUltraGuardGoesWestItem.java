/*
 * Summons a King Joe when the item is used, once every position in a 7x7x7 box at the player's
 * feet passes the m_83281_ shape test. A passing use applies 500 through m_36335_, makes a
 * client-side call with a new stack of this item and removes one matching item. On a ServerLevel
 * it then queues spawn with 30. Unlike a block trace, spawn takes the point 5 blocks along the
 * view and drops it onto the heightmap surface of that column.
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
		// Spawn on the ground surface 5 blocks ahead of the player's view
		Vec3 pos = player.m_20299_(1.0F).m_82549_(player.m_20252_(1.0F).m_82490_(5));
		BlockPos base = new BlockPos(Mth.m_14107_(pos.f_82479_), Mth.m_14107_(pos.f_82480_), Mth.m_14107_(pos.f_82481_));
		// Only x and z of base are kept, and y comes from the MOTION_BLOCKING_NO_LEAVES heightmap
		// at that column. The ray's own height is discarded, so looking up or down 5 blocks gives
		// the same surface y.
		BlockPos spawn = new BlockPos(base.m_123341_(), serverLevel.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, base.m_123341_(), base.m_123343_()), base.m_123343_());
		KingJoe kingJoe = new KingJoe(THIPModEntities.KING_JOE.get(), serverLevel);
		// Set before m_7967_, so special_individual is 1 as the entity is added.
		kingJoe.m_20088_().m_135381_(KingJoe.special_individual, 1);
		// Example: spawn (6,72,-9) places it at (6.5,72,-8.5) with a random yaw up to 360.
		kingJoe.m_7678_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5, serverLevel.f_46441_.m_188501_() * 360, 0);
		kingJoe.m_6518_(serverLevel, serverLevel.m_6436_(spawn), MobSpawnType.MOB_SUMMONED, null, null);
		serverLevel.m_7967_(kingJoe);
	}
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		BlockPos pos = player.m_20183_();
		// Require an empty 7x7x7 area around the player
		for (BlockPos checkPos : BlockPos.m_121940_(pos.m_7918_(-3, 0, -3), pos.m_7918_(3, 6, 3))) {
			// The offsets -3..3 and 0..6 give 343 positions, and the first that fails ends the use
			// with m_19100_.
			if(!world.m_8055_(checkPos).m_60812_(world, checkPos).m_83281_()) {
				if (!world.f_46443_) {
					player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
				}
				return InteractionResultHolder.m_19100_(itemstack);
			}
		}
		// A failed check returns earlier, so no 500 is applied then.
		player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
		if (world.m_5776_()) {
			Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.THE_ULTRA_GUARD_GOES_WEST.get()));
		}
		// Any stack of this item matches the predicate, with a count argument of 1.
		player.m_150109_().m_36022_(stack -> stack.m_41720_() == itemstack.m_41720_(), 1, player.m_150109_());
		if (world instanceof ServerLevel serverLevel) {
			// The spawn reads the player's view when the queued work runs, not now.
			THIPMod.queueServerWork(30, () -> spawn(serverLevel, player));
		}
		return InteractionResultHolder.m_19090_(itemstack);
	}
}
