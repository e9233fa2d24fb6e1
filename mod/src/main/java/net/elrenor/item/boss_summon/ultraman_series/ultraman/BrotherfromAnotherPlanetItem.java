/*
 * Summons an Alien Zarab beside the block the player looks at, optionally after an eleven-line
 * dialogue among four speakers. Using the item needs a clear box around the player. It then sets
 * the value 500 for this item, hands the inventory a same-item predicate with a count of 1, and,
 * on the server only, queues work for 30 ticks later. That work checks the STORY_TEXT rule. It
 * either runs startDialogue and queues spawn after the final line, or calls spawn directly.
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
import net.elrenor.entity.ultraman.AlienZarab;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class BrotherfromAnotherPlanetItem extends Item {
	/**
	 * Line numbers are shared across speakers and run 1 to 11 with no gaps or repeats. Number n
	 * uses the key "message.brother_from_another_planet_n" and appears 30*(n-1) ticks after the
	 * dialogue starts, so the speakers take turns by number.
	 */
	private static final Map<String, int[]> CHARACTER = Map.of
	(
			"entity.thip.alien_zarab", new int[]
			{
					1, 2, 3, 4
			},
			"message.isamu_hoshino", new int[]
			{
					5, 7, 11
			},
			"message.shin_hayata", new int[]
			{
					6, 8, 10
			},
			"message.narration", new int[]
			{
					9
			}
	);
	private void spawn(ServerLevel level, Player player) {
		// Spawning happens after a delay, so the level is taken from the player at spawn time. If
		// the player's level is not a ServerLevel, the passed level is kept.
		if (player.m_9236_() instanceof ServerLevel current)
			level = current;
		// Spawn beside the face hit by a 5-block ray from the player's eyes
		Vec3 eyePos = player.m_20299_(1.0f);
		Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0f).m_82490_(5));
		// Fluids are ignored. spawnPos is the block beside the face the ray hits, or the block at
		// the ray's end when nothing lies within 5 blocks.
		BlockHitResult hit = player.m_9236_()
				.m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
		// Example: a hit on the top face of the block at (5, 63, 5) gives a spawnPos of (5, 64,
		// 5), so the mob is not placed inside the block that was hit.
		BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
		AlienZarab entityToSpawn = new AlienZarab(THIPModEntities.ALIEN_ZARAB.get(), level);
		entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5d, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5d, level.m_213780_().m_188501_() * 360f, 0);
		entityToSpawn.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
		level.m_7967_(entityToSpawn);
	}

	private void startDialogue(ServerLevel serverLevel) {
		CHARACTER.forEach((character, lines) -> {
			for (int line : lines) {
				int index = line;
				THIPMod.queueServerWork(30 * (index - 1), () -> {
					String lineKey = "message.brother_from_another_planet_" + index;
					serverLevel.m_7654_().m_6846_().m_240416_(
							Component.m_237113_("<" + Component.m_237115_(character).getString() + "> "
									+ Component.m_237115_(lineKey).getString()), false);
				});
			}
		});
	}

	public BrotherfromAnotherPlanetItem() {
		super(new Properties().m_41487_(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		BlockPos pos = player.m_20183_();
		// Require empty space around the player
		boolean hasSpace = true;
		// Checks 7x7x7 positions, from -3 to 3 on x and z and from 0 to 6 above the feet, and
		// stops at the first one whose shape is not empty.
		for (BlockPos blockTest : BlockPos.m_121940_(pos.m_7918_(-3, 0, -3), pos.m_7918_(3, 6, 3))) {
			BlockState blockState = level.m_8055_(blockTest);
			if (!blockState.m_60812_(level, blockTest).m_83281_()) {
				hasSpace = false; break;
			}
		}
		if(!hasSpace) {
			if(!level.f_46443_)
				player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
			// A blocked use returns the unchanged stack here. This happens before the 500 setting,
			// the inventory call or any queued work.
			return InteractionResultHolder.m_19100_(stack);
		}
		player.m_36335_().m_41524_(stack.m_41720_(), 500);
		if(level.m_5776_())
			Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.BROTHER_FROM_ANOTHER_PLANET.get()));
		player.m_150109_().m_36022_((p -> stack.m_41720_() == p.m_41720_()), 1, player.m_150109_());
		if(level instanceof ServerLevel serverLevel) {
			THIPMod.queueServerWork(30, () -> {
				boolean storyMode = level.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
				if (storyMode) {
					startDialogue(serverLevel);
					int maxLine = CHARACTER.values().stream().flatMapToInt(Arrays::stream).max().orElse(3);
					THIPMod.queueServerWork(30 * maxLine + 30, () -> {
						spawn(serverLevel, player);
					});
				} else
					spawn(serverLevel, player);
			});
		}
		return InteractionResultHolder.m_19090_(stack);
	}
}
