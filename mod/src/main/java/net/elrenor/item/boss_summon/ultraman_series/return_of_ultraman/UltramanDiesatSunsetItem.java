package net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman;

import java.util.Arrays;
import java.util.Map;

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
import net.elrenor.entity.return_of_ultraman.Seagorath;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class UltramanDiesatSunsetItem extends Item {
	/**
	 * Maps each speaker key to its line numbers; the numbers 1 to 34 each appear under exactly one
	 * speaker.
	 */
	private static final Map<String, int[]> CHARACTER = Map.of("message.director_of_the_space_radio_wave_laboratory",
			new int[] { 1, 2, 3, 4, 5, 6, 7, 8 },
			"message.hideki_go",
			new int[] { 9, 11, 16, 18, 20, 21, 23 },
			"message.aki_sakata",
			new int[] { 10, 12, 13, 15, 17, 19 },
			"message.narration",
			new int[] { 14, 30, 34 },
			"message.yuriko_oka",
			new int[] { 22 },
			"message.takeshi_minami",
			new int[] { 24 },
			"message.ryu_ibuki",
			new int[] { 25, 26, 28, 32 },
			"message.ippei_ueno",
			new int[] { 27 },
			"message.fumio_kishida",
			new int[] { 29 },
			"message.mat_liaison_officer",
			new int[] { 31, 33 });
	private static final int[] ELLIPSIS_AFTER = { 8, 23 };

	public UltramanDiesatSunsetItem() {
		super(new Properties().m_41487_(1));
	}

	private void spawn(ServerLevel serverLevel, Player player) {
		// Uses the player's current level when it is a ServerLevel, since the spawn may run long
		// after use.
		if (player.m_9236_() instanceof ServerLevel current)
			serverLevel = current;
		// The point 5 blocks along the view from the eyes, with no check for blocks in between.
		Vec3 spawnPos = player.m_20299_(1.0F).m_82549_(player.m_20252_(1.0F).m_82490_(5.0D));
		BlockPos base = new BlockPos(Mth.m_14107_(spawnPos.f_82479_), Mth.m_14107_(spawnPos.f_82480_), Mth.m_14107_(spawnPos.f_82481_));
		// Only the column of that point is kept. Y becomes the heightmap top that ignores leaves,
		// so the creature stands on the surface even when the point is in the air or underground.
		BlockPos spawn = new BlockPos(base.m_123341_(), serverLevel.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, base.m_123341_(), base.m_123343_()), base.m_123343_());
		Seagorath seagorath = new Seagorath(THIPModEntities.SEAGORATH.get(), serverLevel);
		seagorath.m_7678_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5, serverLevel.f_46441_.m_188501_() * 360.0F, 0.0F);
		seagorath.m_20088_().m_135381_(Seagorath.SPECIAL_INDIVIDUAL, 1);
		seagorath.m_6518_(serverLevel, serverLevel.m_6436_(spawn), MobSpawnType.MOB_SUMMONED, null, null);
		serverLevel.m_7967_(seagorath);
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
					String lineKey = "message.ultraman_dies_at_sunset_" + index;
					// The speaker and line keys are resolved with getString and sent as one
					// <speaker> text string.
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
		// Any of the 343 positions in the box from -3 to +3 around and 0 to +6 above the player
		// failing the shape check refuses the use.
		for (BlockPos p : BlockPos.m_121940_(pos.m_7918_(-3, 0, -3), pos.m_7918_(3, 6, 3))) {
			if (!level.m_8055_(p)
							.m_60812_(level, p)
							.m_83281_()) {
				if (!level.f_46443_)
					player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
				return InteractionResultHolder.m_19100_(stack);
			}
		}
		// The 500-tick cooldown is set only after the space check passes, so a refused use leaves
		// no cooldown.
		player.m_36335_()
			.m_41524_(stack.m_41720_(), 500);
		if (level.m_5776_()) {
			Minecraft.m_91087_().f_91063_
				.m_109113_(new ItemStack(THIPModItems.ULTRAMAN_DIES_AT_SUNSET.get()));
		}
		player.m_150109_()
			.m_36022_(candidate -> candidate.m_41720_() == stack.m_41720_(), 1, player.m_150109_());
		if (level instanceof ServerLevel serverLevel) {
			THIPMod.queueServerWork(30, () -> {
				boolean storyMode = level.m_6106_()
					.m_5470_()
					.m_46207_(THIPModGameRules.STORY_TEXT);
				if (storyMode) {
					startDialogue(serverLevel);
					// orElse(5) only applies to an empty table; here maxLine is 34.
					int maxLine = CHARACTER.values()
						.stream()
						.flatMapToInt(Arrays::stream)
						.max()
						.orElse(5);
					// 30*(34+2)+30=1110 is 60 after line 34 at 30*(33+2).
					THIPMod.queueServerWork(30 * (maxLine + getInsertedCount(maxLine + 1)) + 30, () -> spawn(serverLevel, player));
				} else {
					// Without story text the Seagorath spawns as soon as the 30-tick task runs,
					// with no dialogue and no m_8606_ call.
					spawn(serverLevel, player);
				}
			});
		}
		return InteractionResultHolder.m_19090_(stack);
	}
}
