/*
 * Summons an AlienMetron boss from an item. Use is refused unless the 7x7, six-high box around the
 * player has no collision shapes. Otherwise a 500-tick cooldown starts, one item is taken and the
 * client shows the activation effect. Thirty ticks later, with the STORY_TEXT game rule on, the
 * server broadcasts 15 lines split between two speakers, 30 ticks apart, and then spawns the boss;
 * with the rule off it spawns at once.
 */
package net.elrenor.item.boss_summon.ultraseven;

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
import net.elrenor.THIPMod;
import net.elrenor.entity.ultra_seven.AlienMetron;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModTabs;

public class TheMarkedTownItem extends Item {
	public TheMarkedTownItem() {
		super(new Item.Properties().m_41491_(THIPModTabs.TAB_BOSS_SUMMON).m_41487_(1));
	}
	//メッセージの発言キャラ
	private static final String alien_metron = "message.alien_metron";
	private static final String dan_moroboshi = "message.dan_moroboshi";

	/**
	 * Every index from 1 to 15 has a speaker. Index 3 gives the dan_moroboshi key, while 0 or 16
	 * throws, which the loop's bound of 15 avoids.
	 */
	static String getCharacterForMessage(int index) {
		switch (index) {
			case 1, 2, 4, 6, 8, 9, 10, 11, 12, 14, 15 -> {
				return alien_metron;
			}
			case 3, 5, 7, 13 -> {
				return dan_moroboshi;
			}
			default -> throw new IllegalArgumentException("Invalid index: " + index);
		}
	}

	//ボス召喚
	private void spawn(ServerLevel _level, Player entity) {
		// The player's own server level is preferred, so the boss appears in the level the player
		// is currently in.
		if (entity.f_19853_ instanceof ServerLevel current)
			_level = current;
		Vec3 eyePos = entity.m_20299_(1.0F);
		Vec3 targetPos = eyePos.m_82549_(entity.m_20252_(1.0F).m_82490_(5.0D));
		BlockHitResult hit = entity.f_19853_.m_45547_(new ClipContext(
				eyePos,
				targetPos,
				ClipContext.Block.OUTLINE,
				ClipContext.Fluid.NONE, entity));
		// Spawning in the block next to the hit face keeps the boss out of the struck block. With
		// no hit, the block at the ray's end is used.
		BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
		AlienMetron entityToSpawn = new AlienMetron(THIPModEntities.ALIEN_METRON.get(), _level);
		// Block-centred position with a random yaw from 0 to 360 degrees.
		entityToSpawn.m_7678_((double) spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), (double) spawnPos.m_123343_() + 0.5,
				_level.m_213780_().m_188501_() * 360F, 0);
		// Spawn setup uses the local difficulty at the spawn block and the summoned spawn type
		// before the entity is added.
		entityToSpawn.m_6518_(_level, _level.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null,
				null);
		_level.m_7967_(entityToSpawn);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		//周囲にスペースがあるかチェック
		BlockPos playerPos = player.m_20183_();
		boolean hasSpace = true;
		// Checks 294 blocks: dx and dz from -3 to 3 and dy from 0 to 5 relative to the feet. One
		// blocking shape breaks out of every loop.
		for (int dx = -3; dx <= 3; dx++) {
			for (int dz = -3; dz <= 3; dz++) {
				for (int dy = 0; dy <= 5; dy++) {
					BlockPos pos = playerPos.m_7918_(dx, dy, dz);
					if (!world.m_8055_(pos).m_60812_(world, pos).m_83281_()) {
						hasSpace = false;
						break;
					}
				}
				if (!hasSpace) break;
			}
			if (!hasSpace) break;
		}
		if (!hasSpace) {
			// The warning comes only from the non-client side, and a rejected use keeps the item
			// without a cooldown.
			if (!world.f_46443_)
				player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
			return InteractionResultHolder.m_19100_(itemstack);
		}
		//クールダウン
		player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
		// Takes exactly one item matching this item from the inventory.
		player.m_150109_().m_36022_(p -> itemstack.m_41720_() == p.m_41720_(), 1,
				player.m_150109_());
		//アイテム使用時の演出、セリフ表示、ボス召喚
		if (world.m_5776_()) {
			Minecraft.m_91087_().f_91063_
					.m_109113_(new ItemStack(THIPModItems.THE_MARKED_TOWN.get()));
		}
		//ストーリーテキストの内容
		THIPMod.queueServerWork(30, () -> {
			// Story text is decided when the 30-tick task runs.
			if (world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT)) {
				if (world instanceof ServerLevel serverWorld) {
					// Line counter for the self-re-queuing Runnable, starting at 1.
					AtomicInteger index = new AtomicInteger(1);
					Runnable sendMessage = new Runnable() {
						@Override
						public void run() {
							if (index.get() > 15) {
								return;
							}
							String character = getCharacterForMessage(index.get());
							// The speaker is looked up before the increment, so both keys use the
							// same index.
							String lineKey = "message.the_marked_town_" + index.getAndIncrement();
							serverWorld.m_7654_().m_6846_().m_240416_(
									Component.m_237113_(Component.m_237115_(character).getString() + " " + Component.m_237115_(lineKey).getString()), false);
							if (index.get() <= 15) {
								THIPMod.queueServerWork(30, this); // 30 = Each process takes 30 ticks
							}
						}
					};
					sendMessage.run();
				}
				// A delay of 450 ticks makes the spawn follow the last line by 30 ticks.
				THIPMod.queueServerWork(450, () -> {
					if (world instanceof ServerLevel serverLevel)
						spawn(serverLevel, player);
				});
			} else {
				// With story text off, the boss spawns as soon as the 30-tick delay ends.
				if (world instanceof ServerLevel serverLevel)
					spawn(serverLevel, player);
			}
		});
		return InteractionResultHolder.m_19090_(itemstack);
	}
}
