/*
 * Summons a Geronimon in front of the player when m_7203_ runs, but only if a block area around
 * the player passes a space check. On success, one matching item is taken from the inventory and a
 * task is queued with a delay of 30. If the STORY_TEXT game rule is on, that task plays a scripted
 * chat dialogue, one line per queued step, and queues the spawn for later. Otherwise it spawns the
 * mob straight away. getCharacterForMessage gives the speaker for each script line, and spawn
 * places the mob where the player's view ray meets a block.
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
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.elrenor.THIPMod;
import net.elrenor.entity.ultraman.Geronimon;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModTabs;

import org.jetbrains.annotations.NotNull;

public class TheLittleHeroItem extends Item {
	private static final String toshio_muramatsu = "message.toshio_muramatsu";
	private static final String shin_hayata = "message.shin_hayata";
	private static final String daisuke_arashi = "message.daisuke_arashi";
	private static final String mitsuhiro_ide = "message.mitsuhiro_ide";
	private static final String narration = "message.narration";
    static String getCharacterForMessage(int index) {
        switch (index) {
            case 1:
            case 3:
                return toshio_muramatsu;
            case 4:
            case 6:
            case 11:
            case 12:
                return shin_hayata;
            case 2:
                return daisuke_arashi;
            case 5:
            case 7:
            case 8:
            case 13:
            case 14:
                return mitsuhiro_ide;
            case 9:
            case 10:
            case 15:
            case 16:
                return narration;
            default:
                throw new IllegalArgumentException("Invalid index: " + index);
        }
    }
	public TheLittleHeroItem() {
        super(new Item.Properties().m_41491_(THIPModTabs.TAB_BOSS_SUMMON).m_41497_(Rarity.UNCOMMON).m_41487_(1));
	}
	private void spawn(ServerLevel serverLevel, Player player){
		// When the player's own level is a ServerLevel it replaces the argument, so the mob is
		// created in the same level the ray is cast in.
		if (player.f_19853_ instanceof ServerLevel current)
			serverLevel = current;
		Vec3 eyePos = player.m_20299_(1.0F);
		Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5.0D));
		// Casts from eyePos to a point 5 units along the m_20252_ vector, against block outlines
		// and ignoring fluids. On a block hit the position is offset by the hit result's m_82434_
		// so the mob stands beside the struck block. On a miss, the block at the ray's end is
		// used.
		BlockHitResult hit = player.f_19853_.m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
		BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();

		if (spawnPos == null) return;
		var entityToSpawn = new Geronimon(THIPModEntities.GERONIMON.get(), serverLevel);
		// Centres the mob on the block in x and z and gives it a random facing between 0 and 360.
		entityToSpawn.m_7678_(
			spawnPos.m_123341_() + 0.5,
			spawnPos.m_123342_(),
			spawnPos.m_123343_() + 0.5,
			serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F
		);
		// Initialisation runs with the MOB_SUMMONED spawn type before m_7967_ adds the entity to
		// the level.
		entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
		serverLevel.m_7967_(entityToSpawn);
	}
    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level world, Player player, @NotNull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
		BlockPos playerPos = player.m_20183_();
		boolean hasSpace = true;
		// Tests 7 by 7 columns, each 6 blocks high from the player's feet upward, which is 294
		// positions. hasSpace is never set back to true, so one position with a non-empty shape is
		// enough to refuse.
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
        // The predicate compares by item only, so a stack of this item anywhere in the inventory
        // can match, not just the one in hand.
        player.m_150109_().m_36022_(p -> itemstack.m_41720_() == p.m_41720_(), 1, player.m_150109_());
        if (world.m_5776_()) {
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.THE_LITTLE_HERO.get()));
        }
		// Everything below runs later from the server work queue, using the world and player
		// captured here.
		THIPMod.queueServerWork(30, () -> {
			if(world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT)) {
				if(world instanceof ServerLevel serverWorld) {
					// AtomicInteger holders let the anonymous Runnable change counters that Java
					// requires to be effectively final. Re-queuing "this" keeps the same instance
					// and its counters across steps.
					AtomicInteger index = new AtomicInteger(1);
					AtomicInteger repeat = new AtomicInteger(0);
					AtomicInteger dotMode = new AtomicInteger(0); // ellipsis lines sent: two before line 4, two before line 7
					Runnable sendMessage = new Runnable() {
						@Override
						public void run() {
							int i = index.get();

							if (i == 4 && dotMode.get() < 2) {
								serverWorld.m_7654_().m_6846_().m_240416_(
										Component.m_237113_(Component.m_237115_("message.universal.ellipsis").getString()), false);
								dotMode.getAndIncrement();
								THIPMod.queueServerWork(30, this);
								return;
							} else if (i == 7 && dotMode.get() >= 2 && dotMode.get() < 4) {
								serverWorld.m_7654_().m_6846_().m_240416_(
										Component.m_237113_(Component.m_237115_("message.universal.ellipsis").getString()), false);
								dotMode.getAndIncrement();
								THIPMod.queueServerWork(30, this);
								return;
							} else if (i == 7 && repeat.get() < 2) {
								String character = getCharacterForMessage(i);
								String lineKey = "message.the_little_hero_" + i;
								serverWorld.m_7654_().m_6846_().m_240416_(
										Component.m_237113_(Component.m_237115_(character).getString() + " " + Component.m_237115_(lineKey).getString()), false);
								repeat.getAndIncrement();
								THIPMod.queueServerWork(30, this);
								return;
							} else if (i == 11 && repeat.get() < 2) {
								String character = getCharacterForMessage(i);
								String lineKey = "message.the_little_hero_" + i;
								serverWorld.m_7654_().m_6846_().m_240416_(
										Component.m_237113_(Component.m_237115_(character).getString() + " " + Component.m_237115_(lineKey).getString()), false);
								repeat.getAndIncrement();
								THIPMod.queueServerWork(30, this);
								return;
							}

							if (i <= 16) {
								String character = getCharacterForMessage(i);
								String lineKey = "message.the_little_hero_" + i;
								serverWorld.m_7654_().m_6846_().m_240416_(
										Component.m_237113_(Component.m_237115_(character).getString() + " " + Component.m_237115_(lineKey).getString()), false);
								index.getAndIncrement();
								// Resetting repeat after each advance gives index 11 a fresh count
								// after index 7 has used it.
								repeat.set(0);
							}

							// Schedule next message if within bounds
							if (index.get() <= 16) {
								THIPMod.queueServerWork(30, this);
							}
						}
					};

					// Start sending messages
					sendMessage.run();
				}
				// The script sends 24 messages in all: 16 lines, 4 ellipses and 4 extra repeats.
				// They go out 30 apart, from 0 to 690, so a spawn at 720 comes 30 after the last
				// message. This spawn is queued even when the world is not a ServerLevel, but its
				// own check then skips it.
				THIPMod.queueServerWork(720, () -> {
					if (world instanceof ServerLevel serverLevel) {
						spawn(serverLevel, player);
					}
				});
			} else {
				// With STORY_TEXT off, the mob spawns as soon as this queued task runs, with no
				// dialogue.
				if (world instanceof ServerLevel serverLevel) {
					spawn(serverLevel, player);
				}
			}
		});
        // Returns at once; the dialogue and spawn happen later through the queued work.
        return InteractionResultHolder.m_19090_(itemstack);
    }
}
