/*
 * Summons a Terochilus boss when the item is used, with an optional two-part story dialogue. The
 * use path matches the other summon items: a space check around the player, then clearing one
 * matching item, then a server task 30 later that reads the story-text game rule. With the rule
 * on, playIntroDialogue queues three narration lines, and 120 later playMainDialogue queues
 * seventeen lines that use the ELLIPSIS_LINES slot shifting. The spawn is queued 600 after the
 * main dialogue starts. With the rule off, spawn places the mob at once on the ground about five
 * blocks ahead of the player's gaze.
 */
package net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman;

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
import net.elrenor.entity.return_of_ultraman.Terochilus;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class MysteryoftheBigBirdMonsterTerochilusItem extends Item {
	public MysteryoftheBigBirdMonsterTerochilusItem() {
		super(new Properties().m_41487_(1));
	}

	private void spawn(ServerLevel world, Player entity) {
		// The player's current level takes priority, so a player who moved level during the
		// dialogue delay gets the boss beside them.
		if (entity.m_9236_() instanceof ServerLevel current)
			world = current;
		Vec3 eyePos = entity.m_20299_(1.0F);
		Vec3 lookVec = entity.m_20252_(1.0F);
		Vec3 targetPos = eyePos.m_82549_(lookVec.m_82490_(5.0D));
	
		BlockPos basePos = new BlockPos(
			Mth.m_14107_(targetPos.f_82479_),
			Mth.m_14107_(targetPos.f_82480_),
			Mth.m_14107_(targetPos.f_82481_)
		);
	
		// The target's y is dropped and the heightmap top, ignoring leaves, becomes the spawn
		// height, so the mob always lands on the surface of the column.
		int ground = world.m_6924_(
			Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
			basePos.m_123341_(),
			basePos.m_123343_()
		);
		BlockPos spawnBlockPos = new BlockPos(basePos.m_123341_(), ground, basePos.m_123343_());
		double spawnX = spawnBlockPos.m_123341_() + 0.5;
		double spawnY = spawnBlockPos.m_123342_();
		double spawnZ = spawnBlockPos.m_123343_() + 0.5;
	
		Terochilus entityToSpawn = new Terochilus(THIPModEntities.TEROCHILUS.get(), world);
		// The position is centred in the block with +0.5 on x and z, and the yaw is a random float
		// times 360F.
		entityToSpawn.m_7678_(
			spawnX, spawnY, spawnZ,
			world.f_46441_.m_188501_() * 360F, 0F
		);
	
		entityToSpawn.m_6518_(
			world,
			world.m_6436_(spawnBlockPos),
			MobSpawnType.MOB_SUMMONED,
			null,
			null
		);
		world.m_7967_(entityToSpawn);
	}	
	
	/**
	 * Intro lines use their own key prefix and are numbered from 1 separately from the main
	 * dialogue, so both tables can reuse line numbers 1 to 3.
	 */
	private static final Map<String, int[]> INTRO_LINES = Map.of(
		"message.narration", new int[]{1, 2, 3}
	);
	
	private static final Map<String, int[]> DIALOGUE_LINES = Map.of(
		"message.ken_sakata",       new int[]{1, 2},
		"message.hideki_go",        new int[]{3, 4, 6, 12},
		"message.aki_sakata",       new int[]{5},
		"message.katsuichiro_kato", new int[]{9},
		"message.narration",        new int[]{7, 8, 14, 16, 17},
		"message.saburo_matsumoto", new int[]{10, 11, 15},
		"message.hiroshi_yokokawa", new int[]{13}
	);
	
	private static final int[] ELLIPSIS_LINES = {6, 15};
	
	private boolean needsEllipsis(int lineNumber) {
		for (int l : ELLIPSIS_LINES) {
			if (l == lineNumber) return true;
		}
		return false;
	}
	
	private int countInsertedEllipsis(int upToLine) {
		int count = 0;
		for (int l : ELLIPSIS_LINES) {
			if (l < upToLine) count++;
		}
		return count;
	}

	private void playMainDialogue(ServerLevel world) {
		DIALOGUE_LINES.forEach((character, lines) -> {
			for (int lineNum : lines) {
				// every ellipsis shown before this line pushes it back by one slot
				int ellipsisInserted = countInsertedEllipsis(lineNum);
				int baseTick = 30 * ((lineNum - 1) + ellipsisInserted);
	
				final int line = lineNum;
				THIPMod.queueServerWork(baseTick, () -> {
					String key = "message.monster_bird_terochilus_tokyo_s_big_aerial_bombing_" + line;
					world.m_7654_().m_6846_().m_240416_(
						Component.m_237113_("<" + Component.m_237115_(character).getString() + "> "
										  + Component.m_237115_(key).getString()),
						false
					);
				});
				if (needsEllipsis(lineNum)) {
					int ellipsisTick = baseTick + 30;
					THIPMod.queueServerWork(ellipsisTick, () -> {
						String ellipsisKey = "message.universal.ellipsis";
						world.m_7654_().m_6846_().m_240416_(
							Component.m_237113_(Component.m_237115_(ellipsisKey).getString()),
							false
						);
					});
				}
			}
		});
	}
	
	private void playIntroDialogue(ServerLevel world) {
		INTRO_LINES.forEach((character, lines) -> {
			for (int lineNum : lines) {
				final int line = lineNum;
				// The three intro lines run at 0, 30 and 60 with no ellipsis shifting, and main
				// dialogue begins 60 after the last of them.
				THIPMod.queueServerWork(30 * (line - 1), () -> {
					String key = "message.mystery_of_the_big_bird_monster_terochilus_" + line;
					world.m_7654_().m_6846_().m_240416_(
						Component.m_237113_("<" + Component.m_237115_(character).getString() + "> "
										  + Component.m_237115_(key).getString()),
						false
					);
				});
			}
		});
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level levelIn, Player playerIn, InteractionHand handIn) {
		Player entity = playerIn;
		Level world = levelIn;
		ItemStack itemStack = entity.m_21120_(handIn);
		BlockPos currentPos = entity.m_20183_();
		BlockPos startPos = currentPos.m_7918_(-3, 0, -3);
		BlockPos endPos = currentPos.m_7918_(3, 6, 3);
		for (BlockPos pos : BlockPos.m_121940_(startPos, endPos)) {
			// Any non-empty position in the box from (-3,0,-3) to (3,6,3) around the player's feet
			// sends the space message (only when f_46443_ is false) and returns before the
			// cooldown and item removal.
			if (!world.m_8055_(pos).m_60812_(world, pos).m_83281_()) {
				if (!world.f_46443_) {
					entity.m_5661_(Component.m_237115_("message.not_enough_space"), false);
				}
				return InteractionResultHolder.m_19100_(itemStack);
			}
		}
		entity.m_36335_().m_41524_(itemStack.m_41720_(), 500);
		if (world.m_5776_()) {
			Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.MYSTERY_OF_THE_BIG_BIRD_MONSTER_TEROCHILUS.get()));
		}
		// The predicate compares item types, so the item cleared may come from any matching stack
		// in the inventory.
		entity.m_150109_().m_36022_(p -> itemStack.m_41720_() == p.m_41720_(), 1, entity.m_150109_());
		if (world instanceof ServerLevel serverLevel) {
			THIPMod.queueServerWork(30, () -> {
				boolean storyMode = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
			
				if (storyMode) {
					playIntroDialogue(serverLevel);
					// The main dialogue and the spawn are queued from inside this task, so the
					// spawn happens 30+120+600 = 750 after use in total.
					THIPMod.queueServerWork(120, () -> {
						playMainDialogue(serverLevel);
						// 600 is 60 after the last main line, 17, at 30*(16+2).
						THIPMod.queueServerWork(600, () -> spawn(serverLevel, entity));
					});
				} else {
					// With story text off, the boss appears 30 after use and no dialogue is sent.
					spawn(serverLevel, entity);
				}
			});
		}		

		return InteractionResultHolder.m_19090_(itemStack);
	}
}
