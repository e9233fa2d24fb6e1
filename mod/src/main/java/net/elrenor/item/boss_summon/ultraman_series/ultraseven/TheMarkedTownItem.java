/*
 * Summons an Alien Metron when the item is used, optionally after a scripted chat exchange. Use
 * first requires a 7×7×7 box around the player to have no collision shapes. It then sets a
 * 500-tick cooldown, removes one of the item and queues server work 30 later. That work reads the
 * story-text game rule. When the rule is on, each dialogue line is queued at its own offset and
 * the spawn follows the last line; when it is off, the spawn runs at once.
 */
package net.elrenor.item.boss_summon.ultraman_series.ultraseven;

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
import net.elrenor.entity.ultraseven.AlienMetron;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class TheMarkedTownItem extends Item {
	// Speaker translation key -> dialogue line numbers spoken by that character
	private static final Map<String, int[]> CHARACTER = Map.of(
			"entity.thip.alien_metron", new int[]{1, 2, 4, 6, 8, 9, 10, 11, 12, 14, 15},
			"message.dan_moroboshi", new int[]{3, 5, 7, 13});
	
	public TheMarkedTownItem() {
		// Limits stacks of this item to one.
		super(new Item.Properties().m_41487_(1));
	}
	
	/**
	 * Spawns beside the face hit by a ray of up to 5 blocks along the player's look. The look is
	 * read when the queued work runs.
	 */
	private void spawn(ServerLevel serverLevel, Player player) {
		// The player may have changed level during the delay, so the level the player is in now
		// replaces the one captured at use. The ray below is cast in that same level.
		if (player.m_9236_() instanceof ServerLevel current)
			serverLevel = current;
		Vec3 eyePos = player.m_20299_(1);
		Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5));
		BlockHitResult hit = player.m_9236_().m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
		// Worked case: a ray hitting the top face of the block at (4, 63, 7) yields (4, 64, 7). A
		// miss uses the block holding the ray's end point, which may be in mid-air.
		BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
		
		AlienMetron entityToSpawn = new AlienMetron(THIPModEntities.ALIEN_METRON.get(), serverLevel);
		// +0.5 centres x and z in the block, and the block's y becomes the feet height. Yaw is
		// random in [0, 360) and pitch is 0.
		entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, serverLevel.m_213780_().m_188501_() * 360f, 0);
		// The spawn is finalized with the local difficulty at the spawn block before the entity is
		// added to the level.
		entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
		serverLevel.m_7967_(entityToSpawn);
	}
	
	private void startDialogue(ServerLevel serverLevel) {
		// The map's iteration order is unspecified. Each line's delay depends only on its number,
		// though, so lines still arrive in order no matter which speaker is walked first.
		CHARACTER.forEach((character, lines) -> {
			for (int line : lines) {
				THIPMod.queueServerWork(30 * (line - 1), () -> {
					String lineKey = "message.the_marked_town_" + line;
					// Speaker name and line are resolved to plain strings here. They are sent as
					// one literal "<name> line" message to every player in chat, not to the action
					// bar.
					serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " +
							Component.m_237115_(lineKey).getString()), false);
				});
			}
		});
	}
	
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		
		BlockPos pos = player.m_20183_();
		// Scans 7 × 7 × 7 = 343 positions, from 3 blocks out on x and z and from feet level up to
		// 6 above. The first position with any collision shape aborts the use.
		for (BlockPos p : BlockPos.m_121940_(pos.m_7918_(-3, 0, -3), pos.m_7918_(3, 6, 3))) {
			if (!level.m_8055_(p).m_60812_(level, p).m_83281_()) {
				// Only the server sends the warning, so the player sees it once.
				if (!level.f_46443_) player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
				// Failing here happens before the cooldown and the removal, so a blocked use costs
				// nothing.
				return InteractionResultHolder.m_19100_(stack);
			}
		}
		player.m_36335_().m_41524_(stack.m_41720_(), 500);
		
		// Client only: a visual effect built from a new stack of this item.
		if (level.m_5776_()) Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.THE_MARKED_TOWN.get()));
		
		// Removes one item of this kind from anywhere in the inventory, not necessarily from the
		// hand used.
		player.m_150109_().m_36022_(p -> p.m_41720_() == stack.m_41720_(), 1, player.m_150109_());
		
		if (level instanceof ServerLevel serverLevel) THIPMod.queueServerWork(30, () -> {
			// The game rule is read when this work runs, 30 after use, not at use time.
			boolean storyMode = level.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
			if (storyMode) {
				startDialogue(serverLevel);
				
				// Largest line number across both speakers, 15 here. The 13 fallback applies only
				// if the map were empty.
				int maxLine = CHARACTER.values().stream().flatMapToInt(Arrays::stream).max().orElse(13);
				THIPMod.queueServerWork(30 * maxLine + 30, () -> spawn(serverLevel, player));
			} else spawn(serverLevel, player);
		});
		
		return InteractionResultHolder.m_19090_(stack);
	}
}
