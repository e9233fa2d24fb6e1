/*
 * A summon item that, after a free-space check around the player, waits 30 ticks and then either
 * plays a scripted chat dialogue and summons a Muruchi near its end, or summons at once when the
 * STORY_TEXT game rule is off. The CHARACTER and ELLIPSIS_AFTER tables set the timing:
 * startDialogue turns each line number into a tick delay, adding one 30-tick slot for every
 * ellipsis placed before that line. The dialogue, the m_8606_ call and the spawn are separate
 * tasks queued through THIPMod.queueServerWork, not run in place. spawn shows a rising particle
 * column for 100 ticks before it adds the entity.
 */
package net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman;

import java.util.Arrays;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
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
import net.elrenor.entity.return_of_ultraman.Muruchi;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class TheMonsterUserandtheBoyItem extends Item {
	/**
	 * Maps each speaker key to the line numbers it speaks. The numbers 1 to 77 each appear under
	 * exactly one speaker, so each line is sent once.
	 */
	private static final Map<String, int[]> CHARACTER = Map.of("message.narration",
			new int[] { 1, 4, 5, 6, 7, 8, 9, 21, 22, 24, 30, 32, 40, 41, 49, 64, 66, 67, 69, 72, 73, 74, 77 },
			"message.ryo_sakuma",
			new int[] { 2, 3, 26, 31, 33, 35, 43, 45, 46, 48, 53, 55, 57, 59, 63, 68 },
			"message.ryu_ibuki",
			new int[] { 10, 11, 12, 13, 14, 16, 17, 18, 19, 20 },
			"message.hideki_go",
			new int[] { 15, 42, 44, 47, 52, 54, 62, 71 },
			"message.yoko",
			new int[] { 23, 25, 27, 28, 29, 34, 37, 39 },
			"message.yoko_mother",
			new int[] { 36, 38 },
			"message.juro_kanayama",
			new int[] { 56, 58, 60, 65 },
			"message.crowd",
			new int[] { 50, 51, 61, 70 },
			"message.monk",
			new int[] { 75, 76 });
	/**
	 * After each listed line an ellipsis message takes the next 30-tick slot, and every later line
	 * is pushed back one slot per entry before it.
	 */
	private static final int[] ELLIPSIS_AFTER = { 4, 7, 20, 39 };

	public TheMonsterUserandtheBoyItem() {
		super(new Properties().m_41487_(1));
	}

	private void spawn(ServerLevel level, Player player) {
		// Takes the player's level at the moment spawn runs and falls back to the given level when
		// that is not a ServerLevel.
		ServerLevel serverLevel = player.m_9236_() instanceof ServerLevel current ? current : level;
		Vec3 eyePos = player.m_20299_(1.0F);
		Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5.0D));
		// The spawn block is beside where a 5-block ray from the eyes meets a block outline. Fluids
		// do not stop the ray.
		BlockHitResult hit = player.m_9236_().m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
		// On a block hit the spawn uses the neighbouring cell on the struck face, so it is not
		// inside the block; on a miss it uses the hit's block position at the ray's end.
		BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
		for (int i = 0; i < 100; i++) {
			// A copy of i is needed because the lambda can only capture an effectively final
			// variable.
			int tick = i;
			THIPMod.queueServerWork(tick, () -> {
				if (serverLevel.m_5776_())
					return;
				// Height grows linearly with the task's delay, from 0 at tick 0 to 2.97 blocks at
				// tick 99; tick 50 gives 1.5.
				double progress = tick / 100.0;
				double height = progress * 3.0;
				for (int j = 0; j < 3; j++) {
					// Jitter of up to 0.3 blocks either way around the block centre.
					double offsetX = (serverLevel.f_46441_.m_188500_() - 0.5) * 0.6;
					double offsetZ = (serverLevel.f_46441_.m_188500_() - 0.5) * 0.6;
					serverLevel.m_8767_(ParticleTypes.f_123796_, spawnPos.m_123341_() + 0.5 + offsetX, spawnPos.m_123342_() + height, spawnPos.m_123343_() + 0.5 + offsetZ, 100, 0.1, 0.1, 0.1, 0.01);
				}
			});
		}
		// Delay 100 is one past the last particle task, which has delay 99.
		THIPMod.queueServerWork(100, () -> {
			Muruchi muruchi = new Muruchi(THIPModEntities.MURUCHI.get(), serverLevel);
			muruchi.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F);
			muruchi.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
			serverLevel.m_7967_(muruchi);
		});
	}

	private boolean shouldInsertEllipsis(int line) {
		for (int i : ELLIPSIS_AFTER) {
			if (i == line) {
				return true;
			}
		}
		return false;
	}

	private int getInsertedCount(int line) {
		int count = 0;
		for (int i : ELLIPSIS_AFTER) {
			if (i < line) {
				count++;
			}
		}
		return count;
	}

	private void startDialogue(ServerLevel serverLevel) {
		CHARACTER.forEach((character, lines) -> {
			for (int line : lines) {
				int insertedBefore = getInsertedCount(line);
				int delay = 30 * (line - 1 + insertedBefore);
				int index = line;
				THIPMod.queueServerWork(delay, () -> {
					String lineKey = "message.the_monster_user_and_the_boy_" + index;
					// Both keys are resolved with getString here and joined into one string of the
					// form <speaker> text before it is sent.
					serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" + Component.m_237115_(character)
						.getString() + "> " + Component.m_237115_(lineKey)
						.getString()), false);
				});
				if (shouldInsertEllipsis(line)) {
					int ellipsisDelay = delay + 30;
					THIPMod.queueServerWork(ellipsisDelay, () -> serverLevel.m_7654_().m_6846_()
						.m_240416_(Component.m_237113_(Component.m_237115_("message.universal.ellipsis")
							.getString()), false));
				}
			}
		});
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		BlockPos pos = player.m_20183_();
		// Every position from -3 to +3 horizontally and 0 to +6 upward around the player's block
		// must pass the shape check, 343 in all. Otherwise the use is refused before any cooldown,
		// item removal or scheduling.
		for (BlockPos p : BlockPos.m_121940_(pos.m_7918_(-3, 0, -3), pos.m_7918_(3, 6, 3))) {
			if (!level.m_8055_(p)
							.m_60812_(level, p)
							.m_83281_()) {
				if (!level.f_46443_)
					player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
				return InteractionResultHolder.m_19100_(stack);
			}
		}
		player.m_36335_()
			.m_41524_(stack.m_41720_(), 500);
		if (level.m_5776_()) {
			Minecraft.m_91087_().f_91063_
				.m_109113_(new ItemStack(THIPModItems.THE_MONSTER_USER_AND_THE_BOY.get()));
		}
		player.m_150109_()
			.m_36022_(candidate -> candidate.m_41720_() == stack.m_41720_(), 1, player.m_150109_());
		if (level instanceof ServerLevel serverLevel) {
			THIPMod.queueServerWork(30, () -> {
				boolean storyMode = level.m_6106_()
					.m_5470_()
					.m_46207_(THIPModGameRules.STORY_TEXT);
				if (storyMode) {
					// Queued with delay 2130 from inside the 30-tick task. With story text, the
					// m_8606_ call uses 8000 and falls during the dialogue; without it, the call
					// uses 6000 and runs at once.
					THIPMod.queueServerWork(2130, () -> serverLevel.m_8606_(0, 8000, true, false));
					startDialogue(serverLevel);
					// orElse only applies to an empty table, so maxLine is 77, spawn is queued
					// with delay 30*77+60=2370, and the Muruchi is added 100 ticks into that
					// spawn.
					int maxLine = CHARACTER.values()
						.stream()
						.flatMapToInt(Arrays::stream)
						.max()
						.orElse(77);
					THIPMod.queueServerWork(30 * maxLine + 60, () -> spawn(serverLevel, player));
				} else {
					serverLevel.m_8606_(0, 6000, true, false);
					spawn(serverLevel, player);
				}
			});
		}
		return InteractionResultHolder.m_19090_(stack);
	}
}
