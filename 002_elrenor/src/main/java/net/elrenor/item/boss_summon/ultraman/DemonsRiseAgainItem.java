/*
 * Boss-summon item that, after the same space check, consumes itself and spawns Aboras and Banila
 * together. m_7203_ checks a 7 by 7 area, 6 blocks high, around the player, then sets a cooldown
 * and removes one item. It queues spawn through THIPMod.queueServerWork with a delay of 30, and
 * spawn places both mobs from one look clip. Unlike the other summon items, no story lines are
 * sent and no game rule is read.
 */
package net.elrenor.item.boss_summon.ultraman;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.elrenor.THIPMod;
import net.elrenor.entity.ultraman.Aboras;
import net.elrenor.entity.ultraman.Banila;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModTabs;

import org.jetbrains.annotations.NotNull;

public class DemonsRiseAgainItem extends Item {
	public DemonsRiseAgainItem() {
		super(new Properties().m_41491_(THIPModTabs.TAB_BOSS_SUMMON).m_41497_(Rarity.UNCOMMON).m_41487_(1));
	}

	/**
	 * Both mobs share one clip hit: Aboras at the centre of the block beside the hit face, Banila
	 * offset by 3 in x and z, which is 2.5 past Aboras on each axis. Both are prepared with
	 * spawnPos, not with Banila's own position.
	 */
	private void spawn(ServerLevel serverLevel, Player player) {
		BlockHitResult hit = player.f_19853_.m_45547_(
				new ClipContext(player.m_20299_(1.0F), player.m_20299_(1.0F).m_82549_(player.m_20252_(1.0F).m_82490_(5)),
						ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
		// Only a BLOCK hit is moved to the block beside the hit face; a miss uses the clip's block
		// position as is.
		BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
		Mob aborasToSpawn = new Aboras(THIPModEntities.ABORAS.get(), serverLevel);
		aborasToSpawn.m_7678_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D,
				serverLevel.m_213780_().m_188501_() * 360.0F, 0);
		Mob banilaToSpawn = new Banila(THIPModEntities.BANILA.get(), serverLevel);
		// With spawnPos at 10, 64, 20, Aboras stands at 10.5, 64, 20.5 and Banila at 13, 64, 23.
		banilaToSpawn.m_7678_(spawnPos.m_123341_() + 3D, spawnPos.m_123342_(), spawnPos.m_123343_() + 3D,
				serverLevel.m_213780_().m_188501_() * 360.0F, 0);
		aborasToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, (SpawnGroupData) null,
				(CompoundTag) null);
		banilaToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, (SpawnGroupData) null,
				(CompoundTag) null);
		// Both mobs are prepared before either is added, and they are added to the level in the
		// order Aboras, then Banila.
		serverLevel.m_7967_(aborasToSpawn);
		serverLevel.m_7967_(banilaToSpawn);
	}

	@SuppressWarnings("deprecation")
	@NotNull
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level world, Player player, @NotNull InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		BlockPos playerPos = player.m_20183_();
		boolean hasSpace = true;
		// x and z each run from minus 3 to 3, and y from 0 to 5, giving 294 positions. The first
		// block with a non-empty collision shape ends the scan through the three breaks.
		for (int dx = -3; dx <= 3; dx++) {
			for (int dz = -3; dz <= 3; dz++) {
				for (int dy = 0; dy <= 5; dy++) {
					BlockPos pos = playerPos.m_7918_(dx, dy, dz);
					if (!world.m_8055_(pos).m_60812_(world, pos).m_83281_()) {
						hasSpace = false;
						break;
					}
				}
				if (!hasSpace) break;
			}
			if (!hasSpace) break;
		}
		// Only the server side sends the warning, so the player does not see it twice; both sides
		// return the unchanged stack without a cooldown.
		if (!hasSpace) {
			if (!world.f_46443_ ) {
				player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
			}
			return InteractionResultHolder.m_19100_(itemstack);
		}
		// Cooldown and removal happen before the delayed spawn, so a second use cannot queue
		// another pair while the first is pending.
		player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
		// At most one item of this type is removed from anywhere in the inventory, not necessarily
		// the stack in hand.
		player.m_150109_().m_36022_(p -> itemstack.m_41720_() == p.m_41720_(), 1, player.m_150109_());
		if (world.m_5776_()) {
			Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.DEMONS_RISE_AGAIN.get()));
		}
		// If this queued work runs with a non-server world, the instanceof check stops it from
		// spawning anything.
		THIPMod.queueServerWork(30, () -> {
			if (world instanceof ServerLevel serverLevel) {
				spawn(serverLevel, player);
			}
		});
		return InteractionResultHolder.m_19090_(itemstack);
	}
}
