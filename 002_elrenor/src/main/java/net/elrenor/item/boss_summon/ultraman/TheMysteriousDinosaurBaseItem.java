/*
 * Summons a Jirahs in front of the player, following the same flow as the other summon items. It
 * checks that a block area around the player is free, removes one matching item, and queues a task
 * with a delay of 30. When the STORY_TEXT game rule is on, that task sends twelve scripted chat
 * lines, each prefixed by a speaker from getCharacterForMessage, and queues the spawn to follow
 * them. Otherwise it spawns at once.
 */
package net.elrenor.item.boss_summon.ultraman;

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
import net.elrenor.entity.ultraman.Jirahs;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModTabs;

import org.jetbrains.annotations.NotNull;

public class TheMysteriousDinosaurBaseItem extends Item {
	private static final String shinHayata = "message.shin_hayata";
	private static final String narration = "message.narration";
	private static final String professor_nikaido = "message.professor_nikaido";
	private static final String nakamura = "message.nakamura";
	private static final String akiko_fuji = "message.akiko_fuji";
	private static final String toshioMuramatsu = "message.toshio_muramatsu";
	static String getCharacterForMessage(int index) {
		switch (index) {
			case 1:
			case 3:
			case 4:
				return nakamura;
			case 2:
			case 6:
			case 8:
			case 9:
				return toshioMuramatsu;
			case 5:
				return shinHayata;
			case 7:
				return narration;
			case 10:
			case 11:
				return professor_nikaido;
			case 12:
				return akiko_fuji;
			default:
				throw new IllegalArgumentException("Invalid index: " + index);
		}
	}
	public TheMysteriousDinosaurBaseItem() {
        super(new Item.Properties().m_41491_(THIPModTabs.TAB_BOSS_SUMMON).m_41487_(1));
    }
	private void spawn(ServerLevel serverLevel, Player player){
		// When the player's level is a ServerLevel it replaces the passed level, so creation and
		// the ray cast share one level.
		if (player.f_19853_ instanceof ServerLevel current)
			serverLevel = current;
		Vec3 eyePos = player.m_20299_(1.0F);
		Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5.0D));
		BlockHitResult hit = player.f_19853_.m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
		// Ray of length 5 from the eyes. A block hit moves the position across the hit face by
		// m_82434_; a miss uses the block at the ray's end.
		BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();

		if (spawnPos == null) return;
		var entityToSpawn = new Jirahs(THIPModEntities.JIRAHS.get(), serverLevel);
		// Centres the entity on x and z beside the hit face and gives it a random facing between 0
		// and 360.
		entityToSpawn.m_7678_(
			spawnPos.m_123341_() + 0.5,
			spawnPos.m_123342_(),
			spawnPos.m_123343_() + 0.5,
			serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F
		);
		// The entity is initialised as MOB_SUMMONED before m_7967_ adds it to the level.
		entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
		serverLevel.m_7967_(entityToSpawn);
	}
    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level world, Player player, @NotNull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
		BlockPos playerPos = player.m_20183_();
		boolean hasSpace = true;
		// Covers a 7 by 7 area, 6 blocks high, above the player's position. Any position whose
		// shape is not empty ends the search and refuses the use.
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
			if (!world.f_46443_) {
				player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
			}
			return InteractionResultHolder.m_19100_(itemstack);
		}
        player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
        // Matching is by item, so a stack of this item anywhere in the inventory may be the one
        // that is taken.
        player.m_150109_().m_36022_(p -> itemstack.m_41720_() == p.m_41720_(), 1, player.m_150109_());
        if (world.m_5776_()) {
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.THE_MYSTERIOUS_DINOSAUR_BASE.get()));
        }
		THIPMod.queueServerWork(30, () -> {
			if(world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT)) {
				if(world instanceof ServerLevel serverWorld) {
					// Held in an AtomicInteger because the anonymous Runnable must change it, and
					// captured locals must be effectively final.
					AtomicInteger index = new AtomicInteger(1);
					Runnable sendMessage = new Runnable() {
						@Override
						public void run() {
							// Stop if index is out of the valid range
							if (index.get() > 12) return;

							// Prepare the message
							String character = getCharacterForMessage(index.get());
							String lineKey = "message.the_mysterious_dinosaur_base_" + index.getAndIncrement();

							// Send the message
							serverWorld.m_7654_().m_6846_().m_240416_(
									Component.m_237113_(Component.m_237115_(character).getString() + " " + Component.m_237115_(lineKey).getString()), false);

							// Schedule the next message if index is within range
							if (index.get() <= 12) {
								THIPMod.queueServerWork(30, this); // Schedules the next send if there are more messages
							}
						}
					};

					// Start the message sending process
					sendMessage.run();
				}
				THIPMod.queueServerWork((int) ((13) * 30.0), () -> {
					if (world instanceof ServerLevel serverLevel) {
						spawn(serverLevel, player);
					}
				});
			} else {
				// With STORY_TEXT off there is no dialogue, and the mob appears as soon as the
				// queued task runs.
				if (world instanceof ServerLevel serverLevel) {
					spawn(serverLevel, player);
				}
			}
		});
        // Returns before any message or spawn, since both run from queued work.
        return InteractionResultHolder.m_19090_(itemstack);
    }
}
