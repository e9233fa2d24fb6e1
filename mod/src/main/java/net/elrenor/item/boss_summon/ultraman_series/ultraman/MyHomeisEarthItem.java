/*
 * Summons a Jamila beside the block the player looks at, optionally after a 23-line dialogue among
 * seven speakers. Using the item needs a clear box around the player. It then sets the value 500
 * for this item, hands the inventory a same-item predicate with a count of 1, and, on the server
 * only, queues work for 30 ticks later. That work checks the STORY_TEXT rule. If the rule is on,
 * startDialogue schedules every line and spawn waits past the last one; otherwise spawn runs at
 * once.
 */
package net.elrenor.item.boss_summon.ultraman_series.ultraman;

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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.elrenor.THIPMod;
import net.elrenor.entity.ultraman.Jamila;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class MyHomeisEarthItem extends Item {
	/**
	 * Line numbers run from 1 to 23 across all speakers with no repeats. Line n uses the key
	 * "message.my_home_is_earth_n" and a delay of 40*(n-1) ticks, so the speakers take turns by
	 * number.
	 */
	private static final Map<String, int[]> CHARACTER = Map.of
	(
			"message.akiko_fuji", new int[]{1, 2},
			"message.toshio_muramatsu", new int[]{3, 5, 8, 12},
			"message.alan_bilotz", new int[]{4, 7, 13, 23},
			"message.shin_hayata", new int[]{6},
			"message.narration", new int[]{9, 10, 11},
			"message.mitsuhiro_ide", new int[]{14, 16, 18, 20, 22},
			"message.daisuke_arashi", new int[]{15, 17, 19, 21}
	);


	private void spawn(ServerLevel level, Player player) {
		// The level is taken from the player at spawn time, because spawning happens after a
		// delay.
		if (player.m_9236_() instanceof ServerLevel current)
			level = current;
		// Spawn beside the face hit by a 5-block ray from the player's eyes
		Vec3 eyePos = player.m_20299_(1.0f);
		Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0f).m_82490_(5));
		BlockHitResult hit = player.m_9236_()
				.m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
		// A hit on the east face of the block at (5, 63, 5) gives (6, 63, 5); a miss uses the
		// block at the ray's end.
		BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
		Jamila entityToSpawn = new Jamila(THIPModEntities.JAMILA.get(), level);
		// The mob is centred on that block with a random yaw and pitch 0.
		entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5d, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5d, level.m_213780_().m_188501_() * 360f, 0);
		entityToSpawn.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
		level.m_7967_(entityToSpawn);
	}

	private void startDialogue(ServerLevel serverLevel) {
		CHARACTER.forEach((character, lines) -> {
			for (int line : lines) {
				int index = line;
				// This 40 must match the 40 in the spawn delay in the use method. Changing only
				// one of them makes the mob arrive during the dialogue or long after it ends.
				THIPMod.queueServerWork(40 * (index - 1), () -> {
					String lineKey = "message.my_home_is_earth_" + index;
					serverLevel.m_7654_().m_6846_().m_240416_(
							Component.m_237113_("<" + Component.m_237115_(character).getString() + "> "
									+ Component.m_237115_(lineKey).getString()), false);
				});
			}
		});
	}

	public MyHomeisEarthItem() {
		super(new Properties().m_41487_(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		BlockPos pos = player.m_20183_();
		// Require empty space around the player
		boolean hasSpace = true;
		// Scans 343 positions, from -3 to 3 on x and z and from 0 to 6 above the feet, and stops
		// at the first non-empty shape.
		for (BlockPos blockTest : BlockPos.m_121940_(pos.m_7918_(-3, 0, -3), pos.m_7918_(3, 6, 3))) {
			BlockState blockState = level.m_8055_(blockTest);
			if (!blockState.m_60812_(level, blockTest).m_83281_()) {
				hasSpace = false; break;
			}
		}
		if(!hasSpace) {
			if(!level.f_46443_)
				player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
			return InteractionResultHolder.m_19100_(stack);
		}
		// This is reached only after the space check passes, so a blocked use leaves the stack,
		// the inventory and this setting untouched.
		player.m_36335_().m_41524_(stack.m_41720_(), 500);
		if(level.m_5776_())
			Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.MY_HOME_IS_EARTH.get()));
		player.m_150109_().m_36022_((p -> stack.m_41720_() == p.m_41720_()), 1, player.m_150109_());
		if(level instanceof ServerLevel serverLevel) {
			THIPMod.queueServerWork(30, () -> {
				boolean storyMode = level.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
				if(storyMode) {
					startDialogue(serverLevel);
					// maxLine is 23, so the last line appears at 880 ticks and spawn runs at 950
					// ticks, which is 980 ticks after use.
					int maxLine = CHARACTER.values().stream().flatMapToInt(Arrays::stream).max().orElse(3);
					// Dialogue lines are 40 ticks apart, so wait past the last one
					THIPMod.queueServerWork(40 * maxLine + 30, () -> {
						spawn(serverLevel, player);
					});
				} else
					spawn(serverLevel, player);
			});
		}
		return InteractionResultHolder.m_19090_(stack);
	}
}
