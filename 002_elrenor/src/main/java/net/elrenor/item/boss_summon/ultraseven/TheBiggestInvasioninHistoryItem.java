/*
 * Summons a Pandon boss from an epic-rarity item. Using it runs a 7x7, six-high free-space check
 * and then starts a 500-tick cooldown, takes one item and shows a client-side activation effect.
 * It also sets a seven_story flag in the player's persistent data. Thirty ticks after use, if the
 * STORY_TEXT game rule is on, 21 speaker-prefixed lines are broadcast 30 ticks apart and Pandon
 * spawns afterwards; otherwise it spawns at once.
 */
package net.elrenor.item.boss_summon.ultraseven;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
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
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.elrenor.THIPMod;
import net.elrenor.entity.ultra_seven.Pandon;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModTabs;

public class TheBiggestInvasioninHistoryItem extends Item {
	public TheBiggestInvasioninHistoryItem() {
		super(new Item.Properties().m_41491_(THIPModTabs.TAB_BOSS_SUMMON).m_41497_(Rarity.EPIC).m_41487_(1));
	}

	//メッセージの発言キャラ
	private static final String chief_of_ultraseven = "message.chief_of_ultraseven";
	private static final String dan_moroboshi = "message.dan_moroboshi";
	private static final String anne_yuri = "message.anne_yuri";
	private static final String narration = "message.narration";
	private static final String soga = "message.soga";

	/**
	 * Maps a story line index to its speaker's translation key. For example, 17 gives the soga key
	 * and 20 the anne_yuri key. There is no default branch, so this method never throws.
	 */
	static String getCharacterForMessage(int index) {
		String character = "";
		switch (index) {
			case 1, 2, 3, 4, 7, 8, 10, 12, 13, 21 -> character = chief_of_ultraseven;
			case 5, 6, 9, 11, 16, 19 -> character = dan_moroboshi;
			case 15, 18 -> character = narration;
			case 17 -> character = soga;
			case 20 -> character = anne_yuri;
		}
		return character;
	}

	//ボス召喚
	private void spawn(ServerLevel _level, Player entity) {
		// The player's current server level replaces the argument, so the spawn follows the
		// player.
		if (entity.f_19853_ instanceof ServerLevel current)
			_level = current;
		Vec3 eyePos = entity.m_20299_(1.0F);
		Vec3 targetPos = eyePos.m_82549_(entity.m_20252_(1.0F).m_82490_(5.0D));
		BlockHitResult hit = entity.f_19853_.m_45547_(new ClipContext(
				eyePos,
				targetPos,
				ClipContext.Block.OUTLINE,
				ClipContext.Fluid.NONE, entity));
		// A block hit places Pandon in the block in front of the hit face. A miss uses the block
		// at the end of the 5-block view ray.
		BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
		Pandon entityToSpawn = new Pandon(THIPModEntities.PANDON.get(), _level);
		// Centred on the block in x and z, with a random yaw and level pitch.
		entityToSpawn.m_7678_((double) spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), (double) spawnPos.m_123343_() + 0.5,
				_level.m_213780_().m_188501_() * 360F, 0);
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
		// Any non-empty collision shape among the 7 x 7 x 6 blocks around and above the player's
		// feet rejects the use.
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
			// Only the non-client side warns. A rejected use sets no cooldown and keeps the item.
			if (!world.f_46443_)
				player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
			return InteractionResultHolder.m_19100_(itemstack);
		}
		//クールダウン
		player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
		player.m_150109_().m_36022_(p -> itemstack.m_41720_() == p.m_41720_(), 1,
				player.m_150109_());
		//アイテム使用時の演出、セリフ表示、ボス召喚
		if (world.m_5776_()) {
			Minecraft.m_91087_().f_91063_
					.m_109113_(new ItemStack(THIPModItems.THE_BIGGEST_INVASION_IN_HISTORY.get()));
		}
		{
			// The seven_story flag is written at use time on whichever side runs this method,
			// whether or not story text is enabled.
			CompoundTag dataTag = player.getPersistentData();
			dataTag.m_128379_("seven_story", true);
		}
		//ストーリーテキストの内容
		THIPMod.queueServerWork(30, () -> {
			// The game rule is read when the 30-tick task runs, not at use time.
			if (world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT)) {
				if (world instanceof ServerLevel serverWorld) {
					AtomicInteger index = new AtomicInteger(1);
					Runnable sendMessage = new Runnable() {
						@Override
						public void run() {
							if (index.get() > 21) {
								return;
							}
							String character = getCharacterForMessage(index.get());
							// The index is read for the speaker before it is incremented, so the
							// line key and the speaker match.
							String lineKey = "message.the_biggest_invasion_in_history_" + index.getAndIncrement();
							serverWorld.m_7654_().m_6846_().m_240416_(
									Component.m_237113_(Component.m_237115_(character).getString() + " " + Component.m_237115_(lineKey).getString()), false);
							if (index.get() <= 21) {
								THIPMod.queueServerWork(30, this); // 30 = Each process takes 30 ticks
							}
						}
					};
					sendMessage.run();
				}
				THIPMod.queueServerWork(660, () -> {
					if (world instanceof ServerLevel serverLevel)
						spawn(serverLevel, player);
				});
			} else {
				// Without story text, Pandon spawns right after the 30-tick delay.
				if (world instanceof ServerLevel serverLevel)
					spawn(serverLevel, player);
			}
		});
		return InteractionResultHolder.m_19090_(itemstack);
	}
}
