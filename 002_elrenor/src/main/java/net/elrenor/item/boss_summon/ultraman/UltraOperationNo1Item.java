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
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.elrenor.THIPMod;
import net.elrenor.entity.ultraman.Bemular;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModTabs;

public class UltraOperationNo1Item extends Item {

	private static final String SHIN_HAYATA_KEY = "message.shin_hayata";
	private static final String WHAT_KEY = "message.what";
	private static final String ULTRAMAN_KEY = "message.ultraman";
	private static final String TOSHIO_MURAMATSU_KEY = "message.toshio_muramatsu";

	public UltraOperationNo1Item() {
		super(new Item.Properties().m_41491_(THIPModTabs.TAB_BOSS_SUMMON).m_41487_(1));
	}

	/**
	 * Maps story line indices 1 to 19 to the speaker's translation key. Each of those indices has
	 * a case and anything else throws, so callers must stay within 1 to 19.
	 */
	static String getCharacterForMessage(int index) {
		switch (index) {
		case 1, 3, 6, 10, 12, 14, 16, 18 -> 
			{
				return SHIN_HAYATA_KEY;
			}
		case 2 -> 
			{
				return WHAT_KEY;
			}
		case 4, 5, 7, 8, 9, 11, 13, 15, 17 -> 
			{
				return ULTRAMAN_KEY;
			}

		case 19 -> 
			{
				return TOSHIO_MURAMATSU_KEY;
			}
		default -> 
			{
				throw new IllegalArgumentException("Invalid index: " + index);
			}
		}
	}

	private void spawn(ServerLevel serverLevel, Player player) {
		// Switches to the level the player is in when spawn runs, so the mob is added where the
		// player is at that time rather than where the item was used.
		if (player.f_19853_ instanceof ServerLevel current)
			serverLevel = current;
		Vec3 eyePos = player.m_20299_(1.0f);
		Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0f).m_82490_(5.0));
		BlockHitResult hit = player.f_19853_.m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
		// On a block hit the mob goes into the neighbouring block on the struck face; on a miss it
		// goes into the block at the ray's end, 5 blocks out.
		BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
		Bemular entityToSpawn = new Bemular(THIPModEntities.BEMULAR.get(), serverLevel);
		// Centred beside the hit face in x and z, with a random yaw from 0 up to 360 degrees.
		entityToSpawn.m_7678_((double) spawnPos.m_123341_() + 0.5D, (double) spawnPos.m_123342_(), (double) spawnPos.m_123343_() + 0.5D, serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F);
		// Sets this Bemular's special_individual data value to 1 before it is finalised and added
		// to the level.
		entityToSpawn.m_20088_().m_135381_(Bemular.special_individual, 1);
		entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
		serverLevel.m_7967_(entityToSpawn);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		BlockPos playerPos = player.m_20183_();
		boolean hasSpace = true;

		// Covers x and z from -3 to 3 and y from 0 to 5 relative to the player's feet, 294
		// positions. The first non-empty collision shape clears hasSpace, and the three breaks
		// stop the scan there.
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
			// The check runs on both sides, but only the server sends the chat message, so the
			// player sees it once.
			if (!world.f_46443_) {
				player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
			}
			return InteractionResultHolder.m_19100_(itemstack);
		}

		// The cooldown and the one-item removal happen right away on both sides, before any
		// delayed work.
		player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
		player.m_150109_().m_36022_(stack -> itemstack.m_41720_() == stack.m_41720_(), 1, player.m_150109_());
		// Show the item activation animation on the client
		if (world.m_5776_()) {
			Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.ULTRA_OPERATION_NO_1.get()));
		}

		THIPMod.queueServerWork(30, () -> {

			if (world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT)) {
				if (world instanceof ServerLevel serverWorld) {

					// The counter is an AtomicInteger and the task is an anonymous class so that
					// it can change the count and reschedule itself through this, which a lambda
					// could not.
					AtomicInteger index = new AtomicInteger(1);
					Runnable sendMessage = new Runnable() {
						@Override
						public void run() {
							if (index.get() > 19) {
								return;
							}

							String character = getCharacterForMessage(index.get());
							String lineKey = "message.ultra_operation_no_1_" + index.getAndIncrement();

							// Speaker and line are resolved to strings and joined with a space
							// into one literal message, which is broadcast to every player.
							serverWorld.m_7654_().m_6846_().m_240416_(Component.m_237113_(Component.m_237115_(character).getString() + " " + Component.m_237115_(lineKey).getString()), false);

							if (index.get() <= 19) {

								THIPMod.queueServerWork(30, this);
							}
						}
					};
					sendMessage.run();
				}

				// Timed from the start of the story, the spawn lands 30 + 510 = 540 after use,
				// while the 19th line is sent at 30 + 18 × 30 = 570.
				THIPMod.queueServerWork(510, () -> {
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
