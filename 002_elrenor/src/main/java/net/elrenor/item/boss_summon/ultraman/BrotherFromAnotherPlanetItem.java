/*
 * Boss-summon item that, after a space check, consumes itself and brings in an AlienZarab,
 * optionally preceded by eleven story lines. m_7203_ runs the check, sets a cooldown, removes one
 * item and queues delayed work through THIPMod.queueServerWork. That work either spawns at once
 * or, when the STORY_TEXT rule is on, broadcasts lines through a self-rescheduling Runnable that
 * uses getCharacterForMessage for speakers, and queues spawn later.
 */
package net.elrenor.item.boss_summon.ultraman;

import java.util.concurrent.atomic.AtomicInteger;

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
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.elrenor.THIPMod;
import net.elrenor.entity.ultraman.AlienZarab;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModTabs;

public class BrotherFromAnotherPlanetItem extends Item {
	private static final String narration = "message.narration";
	private static final String shinHayata = "message.shin_hayata";
	private static final String isamu_hoshino = "message.isamu_hoshino";
	private static final String alien_zarab = "message.alien_zarab";

	public BrotherFromAnotherPlanetItem() {
		super(new Properties().m_41491_(THIPModTabs.TAB_BOSS_SUMMON).m_41497_(Rarity.UNCOMMON).m_41487_(1));
	}

	/**
	 * Indexes 1 to 11 map to a speaker key, for example 9 gives narration and 10 gives shinHayata;
	 * any other index throws, and only 1 to 11 are ever passed.
	 */
	static String getCharacterForMessage(int index) {
		switch (index) {
			case 1, 2, 3, 4 -> { return alien_zarab; }
			case 5, 7, 11 -> { return isamu_hoshino; }
			case 6, 8, 10 -> { return shinHayata; }
			case 9 -> { return narration; }
			default -> throw new IllegalArgumentException("Invalid index: " + index);
		}
	}

	private void spawn(ServerLevel serverLevel, Player player) {
		// The player's own level wins when it is a ServerLevel, so the mob lands in the dimension
		// the player is in when the delayed work runs.
		if (player.f_19853_ instanceof ServerLevel current)
			serverLevel = current;
		Vec3 eyePos = player.m_20299_(1.0F);
		Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5));
		// The clip runs from the eyes to targetPos, stops at block outlines and ignores fluids;
		// the block beside the hit face becomes the spawn position.
		BlockHitResult hit = player.f_19853_.m_45547_(
				new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
		BlockPos spawnPos = hit.m_6662_() == HitResult.Type.MISS ? hit.m_82425_() : hit.m_82425_().m_121945_(hit.m_82434_());
		AlienZarab entityToSpawn = new AlienZarab(THIPModEntities.ALIENZARAB.get(), serverLevel);
		// The mob is centred on the block and given a random yaw; a random value of 0.25 gives 90
		// degrees, with pitch 0.
		entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5D, (double)spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D, serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F);
		// The mob is prepared with the spawn type MOB_SUMMONED and null extra data before it is
		// added to the level.
		entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
		serverLevel.m_7967_(entityToSpawn);
	}

	@SuppressWarnings("deprecation")
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		BlockPos playerPos = player.m_20183_();
		boolean hasSpace = true;
		// Check a 7x7x6 area (3 blocks in each direction for x and z, 5 blocks up for y)
		for (int dx = -3; dx <= 3; dx++) {
			for (int dz = -3; dz <= 3; dz++) {
				for (int dy = 0; dy <= 5; dy++) {
					BlockPos pos = playerPos.m_7918_(dx, dy, dz);
					// A single block with a non-empty collision shape fails the check, and the
					// three breaks then leave all loops at once.
					if (!world.m_8055_(pos).m_60812_(world, pos).m_83281_()) {
						hasSpace = false;
						break;
					}
				}
				if (!hasSpace) break;
			}
			if (!hasSpace) break;
		}
		if (!hasSpace) {
			if (!world.f_46443_ ) {
				player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
			}
			return InteractionResultHolder.m_19100_(itemstack);
		}
		// The 500-tick cooldown is set on the item type, so every stack of this item is blocked,
		// not just the one used.
		player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
		// At most one matching item is removed, matched by item type rather than by this exact
		// stack.
		player.m_150109_().m_36022_(p -> itemstack.m_41720_() == p.m_41720_(), 1, player.m_150109_());
		if (world.m_5776_()) {
			Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.BROTHER_FROM_ANOTHER_PLANET.get()));
		}
		THIPMod.queueServerWork(30, () -> {
			if (world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT)) {
				if (world instanceof ServerLevel serverWorld) {
					// The counter lives outside the Runnable so each rescheduled run sees the next
					// index.
					final AtomicInteger index = new AtomicInteger(1);
					Runnable sendMessage = new Runnable() {
						@Override
						public void run() {
							if (index.get() > 11) {
								return; // Stop after the last message
							}
							String character = getCharacterForMessage(index.get());
							String lineKey = "message.brother_from_another_planet_" + index.getAndIncrement();

							serverWorld.m_7654_().m_6846_().m_240416_(Component.m_237113_(Component.m_237115_(character).getString() + " " + Component.m_237115_(lineKey).getString()), false);

							if (index.get() <= 11) {
								THIPMod.queueServerWork(30, this); // Schedule the next message
							}
						}
					};
					sendMessage.run(); // Start sending messages
				}
				THIPMod.queueServerWork(360, () -> {
					if (world instanceof ServerLevel serverLevel) {
						spawn(serverLevel, player);
					}
				});
			} else {
				if (world instanceof ServerLevel serverLevel) {
					spawn(serverLevel, player);
				}
			}
		});
		return InteractionResultHolder.m_19090_(itemstack);
	}
}
