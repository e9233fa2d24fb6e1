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
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.elrenor.THIPMod;
import net.elrenor.entity.ultra_seven.Guyros;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModTabs;

public class AmbassadorOfTheNonmaltItem extends Item {
	private static final String DAN_MOROBOSHI = "message.dan_moroboshi";
	private static final String ANNE_YURI = "message.anne_yuri";
	private static final String SHINICHI = "message.shinichi";

	public AmbassadorOfTheNonmaltItem() {
		super(new Item.Properties().m_41491_(THIPModTabs.TAB_BOSS_SUMMON).m_41497_(Rarity.UNCOMMON).m_41487_(1));
	}

	/**
	 * Returns the speaker key for a story index. Index 26 and any index outside the three lists
	 * give an empty string, which the caller treats as a line with no speaker.
	 */
	static String getCharacterForMessage(int index) {
		String s;
		switch (index) {
			case 3, 5, 7, 9, 11, 12, 13, 16, 18, 19, 22, 25, 28, 29, 30, 31, 32, 34 -> s = SHINICHI;
			case 1, 2, 4, 6, 8, 10, 14, 15, 17, 20, 21, 23 -> s = ANNE_YURI;
			case 24, 27, 33 -> s = DAN_MOROBOSHI;
			default -> s = "";
		}
		return s;
	}

	private void spawn(ServerLevel serverLevel, Player player) {
		// Uses the player's current level when it is a server level, so the mob appears where the
		// player is when the delayed call runs.
		if (player.f_19853_ instanceof ServerLevel current)
			serverLevel = current;
		Vec3 eyePos = player.m_20299_(1.0f);
		Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0f).m_82490_(5.0));
		BlockHitResult result = player.f_19853_.m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
		BlockPos spawnPos = result.m_6662_() == HitResult.Type.BLOCK ? result.m_82425_().m_121945_(result.m_82434_()) : result.m_82425_();
		Guyros entityToSpawn = new Guyros(THIPModEntities.GUYROS.get(), serverLevel);
		entityToSpawn.m_7678_((double) spawnPos.m_123341_() + 0.5D, (double) spawnPos.m_123342_(), (double) spawnPos.m_123343_() + 0.5D, serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F);
		entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
		serverLevel.m_7967_(entityToSpawn);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		BlockPos playerPos = player.m_20183_();

		// Returns on the first occupied position, scanning x and z from -3 to 3 and y from 0 to 5
		// relative to the player's feet.
		for (int dx = -3; dx <= 3; dx++) {
			for (int dz = -3; dz <= 3; dz++) {
				for (int dy = 0; dy <= 5; dy++) {
					BlockPos checkPos = playerPos.m_7918_(dx, dy, dz);
					VoxelShape shape = world.m_8055_(checkPos).m_60812_(world, checkPos);
					if (!shape.m_83281_()) {
						if (!world.f_46443_) {
							player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
						}
						return InteractionResultHolder.m_19100_(itemstack);
					}
				}
			}
		}

		player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
		player.m_150109_().m_36022_(stack -> stack.m_41720_() == itemstack.m_41720_(), 1, player.m_150109_());
		if (world.f_46443_) {
			Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.AMBASSADOR_OF_THE_NONMALT.get()));
		}

		THIPMod.queueServerWork(30, () -> {
			if (world instanceof ServerLevel serverLevel) {
				if (world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT)) {
					final AtomicInteger index = new AtomicInteger(1);
					final Runnable sendMessage = new Runnable() {
						@Override
						public void run() {
							// Reading and advancing the index in one step means i is the line to
							// send, while index already holds the next one for the reschedule test
							// below.
							int i = index.getAndIncrement();
							if (i > 34) {
								return;
							}

							String lineKey = "message.ambassador_of_the_nonmalt_" + i;
							Component line = Component.m_237115_(lineKey);

							Component message;
							if (i == 26) {
								message = line;
							} else {
								String characterKey = getCharacterForMessage(i);
								if (!characterKey.isEmpty()) {
									// Speaker and line stay translatable components joined by a
									// space, rather than being flattened into strings.
									message = Component.m_237115_(characterKey).m_130946_(" ").m_7220_(line);
								} else {
									message = line;
								}
							}
							serverLevel.m_7654_().m_6846_().m_240416_(message, false);
							// With 34 lines, the last is sent 30 + 33 × 30 = 1020 after use, and
							// the spawn follows at 30 + 1050 = 1080.
							if (index.get() <= 34) {
								THIPMod.queueServerWork(30, this);
							}
						}
					};
					sendMessage.run();
					THIPMod.queueServerWork(1050, () -> spawn(serverLevel, player));
				} else {
					spawn(serverLevel, player);
				}
			}
		});

		return InteractionResultHolder.m_19090_(itemstack);
	}
}
