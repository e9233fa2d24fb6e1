/*
 * Summons a Bemstar on the ground in front of the player, optionally after a two-line narrated
 * dialogue. Using the item needs a clear box around the player. It then sets the value 500 for
 * this item through m_36335_(), hands the inventory a same-item predicate with a count of 1, and,
 * on the server only, queues work for 30 ticks later. That work reads the STORY_TEXT rule. When
 * the rule is on, startDialogue schedules every line in CHARACTER and spawn is queued after the
 * last one; otherwise spawn runs at once.
 */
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.elrenor.THIPMod;
import net.elrenor.entity.return_of_ultraman.Bemstar;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class UltrasevenArrivesItem extends Item {
	/**
	 * Maps a speaker's translation key to the line numbers that speaker says. A number n selects
	 * the key "message.ultraseven_arrives_n" and a delay of 30*(n-1) ticks.
	 */
	private static final Map<String, int[]> CHARACTER = Map.of
	(
			"message.narration", new int[]
			{
					1, 2
			}
	);

	private void spawn(ServerLevel level, Player player) {
		if (player.m_9236_() instanceof ServerLevel current)
			level = current;
		// Spawn on the surface below the point 5 blocks ahead of the player's eyes
		Vec3 spawnVec = player.m_20299_(1.0f).m_82549_(player.m_20252_(1.0f).m_82490_(5));
		// Each axis is floored, so (10.7, 64.2, -3.4) becomes (10, 64, -4); only x and z are used
		// below.
		BlockPos basePos = new BlockPos(Mth.m_14107_(spawnVec.f_82479_), Mth.m_14107_(spawnVec.f_82480_), Mth.m_14107_(spawnVec.f_82481_));
		// The y value comes from the MOTION_BLOCKING_NO_LEAVES heightmap of that column, so the
		// mob is placed by the column's surface whether the aimed point is underground or in
		// mid-air.
		BlockPos spawnPos = new BlockPos(basePos.m_123341_(),
				level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, basePos.m_123341_(), basePos.m_123343_()), basePos.m_123343_());
		Bemstar entity = new Bemstar(THIPModEntities.BEMSTAR.get(), level);
		entity.m_7678_(spawnPos.m_123341_() + 0.5d, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5d, level.f_46441_.m_188501_() * 360f, 0);
		// Sets the boolean "story" in the mob's persistent data before the mob is set up and
		// added.
		entity.getPersistentData().m_128379_("story", true);
		entity.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
		level.m_7967_(entity);
	}

	private void startDialogue(ServerLevel serverLevel) {
		CHARACTER.forEach((character, lines) -> {
			for (int line : lines) {
				int index = line;
				// Each line is queued with its own delay, so chat order follows the numbers and
				// not the unspecified iteration order of Map.of.
				THIPMod.queueServerWork(30 * (index - 1), () -> {
					String lineKey = "message.ultraseven_arrives_" + index;
					serverLevel.m_7654_().m_6846_().m_240416_(
							Component.m_237113_("<" + Component.m_237115_(character).getString() + "> "
									+ Component.m_237115_(lineKey).getString()), false);
				});
			}
		});
	}

	public UltrasevenArrivesItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		BlockPos pos = player.m_20183_();
		// Require empty space around the player
		boolean hasSpace = true;
		// Offsets of -3..3 on x and z and 0..6 on y give 343 positions from the player's feet
		// upward; the scan stops at the first position whose shape is not empty.
		for (BlockPos blockTest : BlockPos.m_121940_(pos.m_7918_(-3, 0, -3), pos.m_7918_(3, 6, 3))) {
			BlockState blockState = level.m_8055_(blockTest);
			if (!blockState.m_60812_(level, blockTest).m_83281_()) {
				hasSpace = false;
				break;
			}
		}
		if (!hasSpace) {
			if (!level.f_46443_)
				player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
			return InteractionResultHolder.m_19100_(stack);
		}
		player.m_36335_().m_41524_(stack.m_41720_(), 500);
		if (level.m_5776_())
			Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.ULTRASEVEN_ARRIVES.get()));
		player.m_150109_().m_36022_((p -> stack.m_41720_() == p.m_41720_()), 1, player.m_150109_());
		if (level instanceof ServerLevel serverLevel) {
			THIPMod.queueServerWork(30, () -> {
				// The rule is read when this delayed work runs, not at the moment the item was
				// used.
				boolean storyMode = level.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
				if (storyMode) {
					startDialogue(serverLevel);
					int maxLine = CHARACTER.values().stream().flatMapToInt(Arrays::stream).max().orElse(2);
					// Here maxLine is 2, so spawn runs 120 ticks after the dialogue starts, 90
					// ticks after its last line and 150 ticks after use.
					THIPMod.queueServerWork(30 * maxLine + 60, () -> {
						spawn(serverLevel, player);
					});
				} else
					spawn(serverLevel, player);

			});
		}
		return InteractionResultHolder.m_19090_(stack);


	}
}
