/*
 * Epic boss-summon item that, after a space check, consumes itself and summons a Zetton with
 * special_individual set to 1, optionally preceded by two story lines. m_7203_ runs the check,
 * sets a cooldown, removes one item and queues work through THIPMod.queueServerWork. That work
 * spawns at once when the STORY_TEXT rule is off. When it is on, it broadcasts lines through a
 * self-rescheduling Runnable that uses getCharacterForMessage for speakers, and queues the spawn
 * after them.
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
import net.elrenor.entity.ultraman.Zetton;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModTabs;

public class FarewellUltramanItem extends Item {
	private static final String shinHayata = "message.shin_hayata";
	private static final String toshioMuramatsu = "message.toshio_muramatsu";

	public FarewellUltramanItem() {
		super(new Properties().m_41491_(THIPModTabs.TAB_BOSS_SUMMON).m_41497_(Rarity.EPIC).m_41487_(1));
	}

	/**
	 * Index 1 is spoken by toshioMuramatsu and index 2 by shinHayata; every other index throws,
	 * and the Runnable only passes 1 and 2.
	 */
	static String getCharacterForMessage(int index) {
		return switch (index) {
			case 1 -> toshioMuramatsu;
			case 2 -> shinHayata;
			default -> throw new IllegalArgumentException("Invalid index: " + index);
		};
	}

	private void spawn(ServerLevel serverLevel, Player player) {
		// The player's current level replaces the passed one when it is a ServerLevel, so Zetton
		// appears beside the player wherever they are when the delay ends.
		if (player.f_19853_ instanceof ServerLevel current)
			serverLevel = current;
		Vec3 eyePos = player.m_20299_(1.0F);
		Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5));
		BlockHitResult hit = player.f_19853_.m_45547_(
				new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
		// Only a BLOCK hit is moved to the block beside the hit face; a miss spawns at the block
		// position the clip reports.
		BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
		Zetton entityToSpawn = new Zetton(THIPModEntities.ZETTON.get(), serverLevel);
		entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5D, (double)spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D, serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F);
		// special_individual is set before m_6518_ and before the mob is added, so the value is
		// already in place during those steps.
		entityToSpawn.m_20088_().m_135381_(Zetton.special_individual, 1);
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
					// One block with a non-empty collision shape fails the whole check, and the
					// three breaks then leave all loops.
					if (!world.m_8055_(pos).m_60812_(world, pos).m_83281_()) {
						hasSpace = false;
						break;
					}
				}
				if (!hasSpace) break;
			}
			if (!hasSpace) break;
		}
		// When space is lacking, the server sends the warning and both sides return the unchanged
		// stack, with no cooldown and nothing removed.
		if (!hasSpace) {
			if (!world.f_46443_ ) {
				player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
			}
			return InteractionResultHolder.m_19100_(itemstack);
		}
		// The 500-tick cooldown covers every stack of this item type, and at most one matching
		// item is removed from the inventory.
		player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
		player.m_150109_().m_36022_(p -> itemstack.m_41720_() == p.m_41720_(), 1, player.m_150109_());
		if (world.m_5776_()) {
			Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.FAREWELL_ULTRAMAN.get()));
		}
		THIPMod.queueServerWork(30, () -> {
			if (world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT)) {
				if (world instanceof ServerLevel serverWorld) {
					final AtomicInteger index = new AtomicInteger(1);
					Runnable sendMessage = new Runnable() {
						@Override
						public void run() {
							// The guard stops any run that starts with the index already past 2,
							// the last line.
							if (index.get() > 2) {
								return; // Stop after the last message
							}
							String character = getCharacterForMessage(index.get());
							String lineKey = "message.farewell_ultraman_" + index.getAndIncrement();

							// Speaker and line keys are turned into text here with getString and
							// joined with a space into one literal message, which is broadcast to
							// every player on the server.
							serverWorld.m_7654_().m_6846_().m_240416_(Component.m_237113_(Component.m_237115_(character).getString() + " " + Component.m_237115_(lineKey).getString()), false);

							if (index.get() <= 2) {
								THIPMod.queueServerWork(30, this); // Schedule the next message
							}
						}
					};
					sendMessage.run(); // Start sending messages
				}
				THIPMod.queueServerWork(90, () -> {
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
