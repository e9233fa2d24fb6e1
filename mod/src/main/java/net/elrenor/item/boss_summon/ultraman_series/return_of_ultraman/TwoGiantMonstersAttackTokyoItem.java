package net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman;

import java.util.Arrays;
import java.util.Map;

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
import net.elrenor.THIPMod;
import net.elrenor.entity.return_of_ultraman.TwinTail;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class TwoGiantMonstersAttackTokyoItem extends Item {
	/**
	 * Maps each speaker key to its line numbers; the numbers 1 to 47 each occur under exactly one
	 * speaker.
	 */
	private static final Map<String, int[]> CHARACTER = Map.of("message.jiro_sakata", new int[] { 1, 3, 5, 7 },
			"message.construction_worker",
			new int[] { 2 },
			"message.hideki_go",
			new int[] { 4, 6, 8, 15, 17, 19, 25, 27, 33, 35, 37 },
			"message.narration",
			new int[] { 9, 11, 13, 21, 22, 23, 39, 46, 47 },
			"message.fumio_kishida",
			new int[] { 10, 12, 14, 16, 18, 20, 41, 43, 45 },
			"message.aki_sakata",
			new int[] { 24, 28, 31, 34, 36, 38 },
			"message.aki_friend",
			new int[] { 26, 29, 30, 32 },
			"message.chief_kishida",
			new int[] { 40, 44 },
			"message.katsuichiro_kato",
			new int[] { 42 });
	private static final int[] ELLIPSIS_AFTER = { 23, 38 };

	public TwoGiantMonstersAttackTokyoItem() {
		super(new Properties().m_41487_(1));
	}

	private void spawn(ServerLevel serverLevel, Player player) {
		// When the player's current level is a ServerLevel it replaces the parameter, so the
		// delayed spawn goes into the level the player is in by then.
		if (player.m_9236_() instanceof ServerLevel current)
			serverLevel = current;
		Vec3 eyePos = player.m_20299_(1.0F);
		Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5.0D));
		// The space in front of the face hit by a 5-block ray from the eyes, with fluids ignored.
		BlockHitResult hit = player.m_9236_().m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
		// A block hit gives the cell next to the struck face; a miss gives the hit's block
		// position at the ray's end.
		BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
		TwinTail twinTail = new TwinTail(THIPModEntities.TWIN_TAIL.get(), serverLevel);
		twinTail.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F);
		// Both markers are set before m_6518_ runs and before the entity is added, so they are
		// already in place for both steps.
		twinTail.m_20088_().m_135381_(TwinTail.SPECIAL_INDIVIDUAL, 1);
		twinTail.getPersistentData().m_128379_("story", true);
		twinTail.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
		serverLevel.m_7967_(twinTail);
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
					String lineKey = "message.two_giant_monsters_attack_tokyo_" + index;
					// The speaker and line keys are resolved with getString and joined as
					// <speaker> text into one string.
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
		// All 343 positions from -3 to +3 horizontally and 0 to +6 up must pass the shape check,
		// or the use is refused with nothing consumed or scheduled.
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
				.m_109113_(new ItemStack(THIPModItems.TWO_GIANT_MONSTERS_ATTACK_TOKYO.get()));
		}
		player.m_150109_()
			.m_36022_(candidate -> candidate.m_41720_() == stack.m_41720_(), 1, player.m_150109_());
		if (level instanceof ServerLevel serverLevel) {
			// The game rule is read when this 30-tick task runs, not at the moment of use.
			THIPMod.queueServerWork(30, () -> {
				boolean storyMode = level.m_6106_()
					.m_5470_()
					.m_46207_(THIPModGameRules.STORY_TEXT);
				if (storyMode) {
					startDialogue(serverLevel);
					// orElse only applies to an empty table; here maxLine is 47.
					int maxLine = CHARACTER.values()
						.stream()
						.flatMapToInt(Arrays::stream)
						.max()
						.orElse(47);
					// 30*(47+2)+30=1500 is 60 after line 47 at 30*(46+2).
					THIPMod.queueServerWork(30 * (maxLine + getInsertedCount(maxLine + 1)) + 30, () -> spawn(serverLevel, player));
				} else {
					// Without story text the TwinTail spawns as soon as the 30-tick task runs,
					// with no dialogue and no m_8606_ call.
					spawn(serverLevel, player);
				}
			});
		}
		return InteractionResultHolder.m_19090_(stack);
	}
}
