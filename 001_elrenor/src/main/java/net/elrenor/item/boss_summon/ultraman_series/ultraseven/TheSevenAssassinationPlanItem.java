/*
 * Summons an Aron when the item is used, after confirming that every position in a 7x7x7 box at
 * the player's feet passes the m_83281_ shape test. A passing use applies 500 through m_36335_,
 * makes a client-side call with a new stack of this item and removes one matching item. On a
 * ServerLevel it then queues spawn with 30. spawn traces at most 5 blocks along the view and
 * places the entity centered on the block it finds.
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
import net.elrenor.entity.ultraseven.Aron;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;

public class TheSevenAssassinationPlanItem extends Item {
	public TheSevenAssassinationPlanItem() {
		super(new Item.Properties().m_41487_(1));
	}
	private void spawn(ServerLevel serverLevel, Player player) {
		// Spawn against the face of the block the player is looking at, up to 5 blocks away
		Vec3 eyePos = player.m_20299_(1.0F);
		Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5));
		BlockHitResult hit = player.m_9236_().m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
		// A BLOCK hit is offset by m_121945_ using m_82434_. Any other result keeps its m_82425_
		// as is.
		BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
		Aron entityToSpawn = new Aron(THIPModEntities.ARON.get(), serverLevel);
		entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_() , spawnPos.m_123343_() + 0.5, serverLevel.m_213780_().m_188501_() * 360, 0.0F);
		// Aron.story is written as true before m_7967_. Unlike the Eleking and King Joe spawns, no
		// m_6518_ call follows.
		entityToSpawn.m_20088_().m_135381_(Aron.story, true);
		serverLevel.m_7967_(entityToSpawn);
	}
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		BlockPos pos = player.m_20183_();
		// Require an empty 7x7x7 area around the player
		for (BlockPos checkPos : BlockPos.m_121940_(pos.m_7918_(-3, 0, -3), pos.m_7918_(3, 6, 3))) {
			// The offsets span -3..3 on x and z and 0..6 up, so 7 × 7 × 7 = 343 positions starting
			// at the feet level. Any single failure returns m_19100_.
			if(!world.m_8055_(checkPos).m_60812_(world, checkPos).m_83281_()) {
				if (!world.f_46443_) {
					// The message is sent only when f_46443_ is false.
					player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
				}
				return InteractionResultHolder.m_19100_(itemstack);
			}
		}
		// A failed space check returns above, so it never reaches this 500.
		player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
		if (world.m_5776_()) {
			Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.THE_SEVEN_ASSASSINATION_PLAN.get()));
		}
		// Any inventory stack of this item qualifies, with a count argument of 1.
		player.m_150109_().m_36022_(stack -> stack.m_41720_() == itemstack.m_41720_(), 1, player.m_150109_());
		if (world instanceof ServerLevel serverLevel) {
			// Spawning is deferred through the queue, so the trace uses the player's view at run
			// time.
			THIPMod.queueServerWork(30, () -> spawn(serverLevel, player));
		}
		return InteractionResultHolder.m_19090_(itemstack);
	}
}
