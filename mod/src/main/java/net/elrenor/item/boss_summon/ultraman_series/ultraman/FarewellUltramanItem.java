/*
 * Using the item needs a clear box around the player. It then sets the value 500 for this item,
 * hands the inventory a same-item predicate with a count of 1, and, on the server only, queues
 * work for 30 ticks later. With the STORY_TEXT rule on, startDialogue posts two lines and spawn
 * follows 60 ticks after the second; with the rule off, spawn runs at once. spawn ray-casts from
 * the player's eyes to choose a block, writes 1 under Zetton.SPECIAL_INDIVIDUAL and adds the mob
 * to the level.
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
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.elrenor.THIPMod;
import net.elrenor.entity.ultraman.Zetton;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

/**
 * Epic-rarity single-use item. It may play a two-line dialogue, then spawns a Zetton beside the
 * block the player looks at.
 */
public class FarewellUltramanItem extends Item {
	private static final Map<String, int[]> CHARACTER = Map.of
	(
			"message.shin_hayata", new int[]
			{
					2
			},
			"message.toshio_muramatsu", new int[]
			{
					1
			}
	);

	private void spawn(ServerLevel level, Player player) {
		// The level is taken from the player at spawn time, because this runs at least 30 ticks
		// after use.
		if (player.m_9236_() instanceof ServerLevel current)
			level = current;
		// Spawn beside the face hit by a 5-block ray from the player's eyes
		Vec3 eyePos = player.m_20299_(1.0f);
		Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0f).m_82490_(5));
		BlockHitResult hit = player.m_9236_()
				.m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
		BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
		Zetton entityToSpawn = new Zetton(THIPModEntities.ZETTON.get(), level);
		entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5d, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5d, level.m_213780_().m_188501_() * 360f, 0);
		// The value is written before setup and adding, so the Zetton already holds 1 under
		// SPECIAL_INDIVIDUAL when m_6518_ and m_7967_ receive it.
		entityToSpawn.m_20088_().m_135381_(Zetton.SPECIAL_INDIVIDUAL, 1);
		entityToSpawn.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
		level.m_7967_(entityToSpawn);
	}

	private void startDialogue(ServerLevel serverLevel) {
		CHARACTER.forEach((character, lines) -> {
			for (int line : lines) {
				int index = line;
				THIPMod.queueServerWork(30 * (index - 1), () -> {
					String lineKey = "message.farewell_ultraman_" + index;
					serverLevel.m_7654_().m_6846_().m_240416_(
							Component.m_237113_("<" + Component.m_237115_(character).getString() + "> "
									+ Component.m_237115_(lineKey).getString()), false);
				});
			}
		});
	}

	public FarewellUltramanItem() {
		super(new Item.Properties().m_41497_(Rarity.EPIC).m_41487_(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		BlockPos pos = player.m_20183_();
		// Require empty space around the player
		boolean hasSpace = true;
		// Scans the 7x7x7 box above the player's feet and stops at the first non-empty shape.
		for (BlockPos blockTest : BlockPos.m_121940_(pos.m_7918_(-3, 0, -3), pos.m_7918_(3, 6, 3))) {
			BlockState blockState = level.m_8055_(blockTest);
			if (!blockState.m_60812_(level, blockTest).m_83281_()) {
				hasSpace = false; break;
			}
		}
		if(!hasSpace) {
			if(!level.f_46443_)
				player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
			// An early return here consumes nothing and queues nothing.
			return InteractionResultHolder.m_19100_(stack);
		}
		player.m_36335_().m_41524_(stack.m_41720_(), 500);
		if(level.m_5776_())
			Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.FAREWELL_ULTRAMAN.get()));
		player.m_150109_().m_36022_((p -> stack.m_41720_() == p.m_41720_()), 1, player.m_150109_());
		if(level instanceof ServerLevel serverLevel) {
			THIPMod.queueServerWork(30, () -> {
				// The rule is read when the delayed work runs, so a change made within the 30
				// ticks still takes effect.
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
