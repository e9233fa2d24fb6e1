/*
 * Summons an AlienSpell mob 30 after the item is used, with no story text. The use handler rejects
 * the use with a chat message if any block in a 7×7×6 volume around the player has a collision
 * shape. Otherwise it applies a 500 cooldown, removes one of the item, plays the activation
 * animation on the client and queues spawn. spawn then places the mob beside the block hit by the
 * player's look ray.
 */
package net.elrenor.item.boss_summon.ultraseven;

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
import net.minecraft.world.phys.shapes.VoxelShape;
import net.elrenor.THIPMod;
import net.elrenor.entity.ultra_seven.AlienSpell;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;

public class FromAnotherPlanetwithLoveItem extends Item {
	public FromAnotherPlanetwithLoveItem() {
		super(new Item.Properties().m_41487_(1));
	}

	/**
	 * Casts 5 blocks from the eyes along the look direction, ignoring fluids. Places the mob
	 * centred beside the hit face with a random yaw.
	 */
	private void spawn(ServerLevel serverLevel, Player player) {
		Vec3 eyePos = player.m_20299_(1.0f);
		Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0f).m_82490_(5.0));
		BlockHitResult hit = player.f_19853_.m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
		// A miss gives the block at the ray's end point, 5 blocks out, rather than a neighbour of
		// a struck face.
		BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
		AlienSpell entityToSpawn = new AlienSpell(THIPModEntities.ALIEN_SPELL.get(), serverLevel);
		entityToSpawn.m_7678_((double) spawnPos.m_123341_() + 0.5D, (double) spawnPos.m_123342_(), (double) spawnPos.m_123343_() + 0.5D, serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F);
		entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
		serverLevel.m_7967_(entityToSpawn);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		BlockPos playerPos = player.m_20183_();
		boolean hasSpace = true;

		// Scans 7 × 7 columns, 6 blocks high from the feet, 294 positions. The first non-empty
		// collision shape clears hasSpace, and all three loops break.
		for (int dx = -3; dx <= 3; dx++) {
			for (int dz = -3; dz <= 3; dz++) {
				for (int dy = 0; dy <= 5; dy++) {
					BlockPos pos = playerPos.m_7918_(dx, dy, dz);
					VoxelShape shape = world.m_8055_(pos).m_60812_(world, pos);
					if (!shape.m_83281_()) {
						hasSpace = false;
						break;
					}
				}
				if (!hasSpace) {
					break;
				}
			}
			if (!hasSpace) {
				break;
			}
		}
		if (!hasSpace) {
			// Only the server sends the refusal, though both sides return a failed result.
			if (!world.f_46443_) {
				player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
			}
			return InteractionResultHolder.m_19100_(itemstack);
		}

		// The cooldown and the one-item removal happen right away on both sides, before the queued
		// spawn.
		player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
		player.m_150109_().m_36022_(stack -> itemstack.m_41720_() == stack.m_41720_(), 1, player.m_150109_());

		if (world.m_5776_()) {
			Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.FROM_ANOTHER_PLANET_WITH_LOVE.get()));
		}
		THIPMod.queueServerWork(30, () -> {
			// The entity is created in and added to this level, while the ray in spawn is cast in
			// the player's own level.
			if (world instanceof ServerLevel serverLevel) {
				spawn(serverLevel, player);
			}
		});
		return InteractionResultHolder.m_19090_(itemstack);
	}
}
