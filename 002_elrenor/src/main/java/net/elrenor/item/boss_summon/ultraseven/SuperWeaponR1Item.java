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
import net.elrenor.entity.ultra_seven.StarBemGyeron;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModTabs;

public class SuperWeaponR1Item extends Item {
	public SuperWeaponR1Item() {
		super(new Item.Properties().m_41491_(THIPModTabs.TAB_BOSS_SUMMON).m_41487_(1));
	}

	//メッセージの発言キャラ
	private static final String shigeru_furuhashi = "message.shigeru_furuhashi";
	private static final String dan_moroboshi = "message.dan_moroboshi";
	private static final String anne_yuri = "message.anne_yuri";
	private static final String narration = "message.narration";
	private static final String space_observatory_station_8 = "message.space_observatory_station_8";
	private static final String takenaka = "message.takenaka";
	private static final String kaoru_kiriyama = "message.kaoru_kiriyama";
	private static final String ritsuko_maeno = "message.ritsuko_maeno";
	private static final String defender = "message.defender";
	private static final String professor_segawa = "message.professor_segawa";
	private static final String soga = "message.soga";
	private static final String amagi = "message.amagi";

	/**
	 * Maps a story line index to its speaker's translation key. Indexes 1 to 47 each appear in
	 * exactly one case, and any other index throws, so the message loop must stop at 47. For
	 * example, 10 gives the anne_yuri key and 48 throws.
	 */
	static String getCharacterForMessage(int index) {
		switch (index) {
			case 2, 4, 6, 8, 9, 11, 12, 14, 16, 40 -> {
				return shigeru_furuhashi;
			}
			case 1, 3, 5, 7, 13, 15, 17, 29, 31, 42 -> {
				return dan_moroboshi;
			}
			case 10 -> {
				return anne_yuri;
			}
			case 18, 39, 47 -> {
				return narration;
			}
			case 19, 20 -> {
				return space_observatory_station_8;
			}
			case 21, 27, 36 -> {
				return takenaka;
			}
			case 22, 26, 30, 32, 41 -> {
				return kaoru_kiriyama;
			}
			case 23, 24, 33, 34, 35, 37 -> {
				return ritsuko_maeno;
			}
			case 25, 28 -> {
				return defender;
			}
			case 38, 45, 46 -> {
				return professor_segawa;
			}
			case 44 -> {
				return soga;
			}
			case 43 -> {
				return amagi;
			}
			default -> throw new IllegalArgumentException("Invalid index: " + index);
		}
	}

	//ボス召喚
	private void spawn(ServerLevel _level, Player entity) {
		// When the player's own level is a server level it replaces the argument, so the boss
		// appears in whatever level the player is in when the delayed task runs.
		if (entity.f_19853_ instanceof ServerLevel current)
			_level = current;
		Vec3 eyePos = entity.m_20299_(1.0F);
		// The target point is 5 blocks along the view direction from the eyes. The ray below stops
		// at the first block outline and passes through fluids.
		Vec3 targetPos = eyePos.m_82549_(entity.m_20252_(1.0F).m_82490_(5.0D));
		BlockHitResult hit = entity.f_19853_.m_45547_(new ClipContext(
				eyePos,
				targetPos,
				ClipContext.Block.OUTLINE,
				ClipContext.Fluid.NONE, entity));
		// On a block hit the boss goes in the neighbouring block on the struck face, so it does
		// not spawn inside that block. On a miss it uses the block at the ray's far end.
		BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
		StarBemGyeron entityToSpawn = new StarBemGyeron(THIPModEntities.STAR_BEM_GYERON.get(), _level);
		// Centres the boss on the block in x and z and gives it a random yaw from 0 to 360 degrees
		// with zero pitch.
		entityToSpawn.m_7678_((double) spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), (double) spawnPos.m_123343_() + 0.5,
				_level.m_213780_().m_188501_() * 360F, 0);
		// Runs spawn setup with the local difficulty at the spawn block and the summoned spawn
		// type, and only then adds the entity to the level.
		entityToSpawn.m_6518_(_level, _level.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null,
				null);
		_level.m_7967_(entityToSpawn);
	}

	/**
	 * The space check, cooldown and item removal happen immediately, while the story text and the
	 * spawn are queued for later.
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		//周囲にスペースがあるかチェック
		BlockPos playerPos = player.m_20183_();
		boolean hasSpace = true;
		// Scans 7 x 7 columns around the player, 6 blocks up from the feet, for 294 positions in
		// all. The first position whose collision shape is not empty ends all three loops.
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
			// The warning is sent only from the non-client side. A failed use sets no cooldown and
			// consumes nothing.
			if (!world.f_46443_)
				player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
			return InteractionResultHolder.m_19100_(itemstack);
		}
		//クールダウン
		player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
		// Removes one item matching this stack's item from the inventory.
		player.m_150109_().m_36022_(p -> itemstack.m_41720_() == p.m_41720_(), 1,
				player.m_150109_());
		//アイテム使用時の演出、セリフ表示、ボス召喚
		if (world.m_5776_()) {
			Minecraft.m_91087_().f_91063_
					.m_109113_(new ItemStack(THIPModItems.SUPER_WEAPON_R1.get()));
		}
		// Everything below waits 30 ticks. The ServerLevel checks inside mean only the server
		// broadcasts and spawns.
		THIPMod.queueServerWork(30, () -> {
			if (world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT)) {
				if (world instanceof ServerLevel serverWorld) {
					AtomicInteger index = new AtomicInteger(1);
					Runnable sendMessage = new Runnable() {
						@Override
						public void run() {
							if (index.get() > 47) {
								return;
							}
							String character = getCharacterForMessage(index.get());
							// getAndIncrement runs after the speaker lookup, so the speaker and
							// the line key share one index and the counter then points at the next
							// line.
							String lineKey = "message.super_weapon_r_1_" + index.getAndIncrement();
							// Both keys are resolved to text here and broadcast through the
							// server's player list as one literal: the speaker text, a space, then
							// the line text.
							serverWorld.m_7654_().m_6846_().m_240416_(
									Component.m_237113_(Component.m_237115_(character).getString() + " " + Component.m_237115_(lineKey).getString()), false);
							if (index.get() <= 47) {
								THIPMod.queueServerWork(30, this); // 30 = Each process takes 30 ticks
							}
						}
					};
					sendMessage.run();
				}
				// A delay of 1440 ticks puts the spawn 60 ticks after the last story line at 1380.
				THIPMod.queueServerWork(1440, () -> {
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
