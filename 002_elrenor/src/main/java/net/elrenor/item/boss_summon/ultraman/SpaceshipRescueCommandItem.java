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
import net.elrenor.entity.ultraman.Keylla;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModTabs;

import org.jetbrains.annotations.NotNull;

public class SpaceshipRescueCommandItem extends Item {
    public SpaceshipRescueCommandItem() {
        super(new Properties().m_41491_(THIPModTabs.TAB_BOSS_SUMMON).m_41497_(Rarity.RARE).m_41487_(1));
    }

    /**
     * Translation keys for speaker names; getCharacterForMessage puts one of these in front of
     * each dialogue line.
     */
    private static final String toshio_muramatsu = "message.toshio_muramatsu";
    private static final String shin_hayata = "message.shin_hayata";
    private static final String mitsuhiro_ide = "message.mitsuhiro_ide";

    /**
     * Maps a dialogue index from 1 to 8 to its speaker key, e.g. 2 and 6 give mitsuhiro_ide. Any
     * other index throws, so callers must stay in range, which the runnable's > 8 guard does.
     */
    static String getCharacterForMessage(int index) {
        switch (index) {
            case 1:
            case 3:
            case 4:
            case 5:
            case 7:
                return toshio_muramatsu;
            case 8:
                return shin_hayata;
            case 2:
            case 6:
                return mitsuhiro_ide;
            default:
                throw new IllegalArgumentException("Invalid index: " + index);
        }
    }

    /**
     * Casts a 5-block ray from the eyes along the look direction and places the entity beside the
     * face it reaches. This runs after the delay, so it uses where the player looks at that
     * moment, not at use time.
     */
    private void spawn(ServerLevel serverLevel, Player player) {
        // If the player is in a server level when the delayed call runs, that level replaces the
        // one captured at use time, so a change of level during the wait still spawns beside the
        // player.
        if (player.f_19853_ instanceof ServerLevel current)
            serverLevel = current;
        Vec3 eyePos = player.m_20299_(1.0f);
        Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5.0));
        BlockHitResult hit = player.f_19853_.m_45547_(
                new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player)
        );
        // With no block hit, the miss result's own block position is used.
        BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
        if (spawnPos == null) {
            return;
        }
        Keylla entityToSpawn = new Keylla(THIPModEntities.KEYLLA.get(), serverLevel);
        // Centres the entity on the block in x and z and keeps its y. Yaw is a random float from
        // the level's source scaled to 0 to 360, and pitch is 0.
        entityToSpawn.m_7678_(
                spawnPos.m_123341_() + 0.5,
                spawnPos.m_123342_(),
                spawnPos.m_123343_() + 0.5,
                serverLevel.m_213780_().m_188501_() * 360.0F,
                0.0F
        );
        // Setup gets the local difficulty at the spawn block and the MOB_SUMMONED reason, and runs
        // before the entity is added on the next line.
        entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
    serverLevel.m_7967_(entityToSpawn);
    }

    @Override
    @NotNull
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level world, Player player, @NotNull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        BlockPos playerPos = player.m_20183_();
        boolean hasSpace = true;

        // Scans 7 × 7 × 6 = 294 positions, with dx and dz from -3 to 3 and dy from 0 to 5 above
        // the player's block. The first non-empty collision shape clears hasSpace, and the breaks
        // below then leave all three loops.
        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                for (int dy = 0; dy <= 5; dy++) {
                    BlockPos pos = playerPos.m_7918_(dx, dy, dz);
                    if (!world.m_8055_(pos).m_60812_(world, pos).m_83281_()) {
                        hasSpace = false;
                        break;
                    }
                }
                if (!hasSpace) {
                    break;
                }
            }
            if (!hasSpace) {
                break;
            }
        }

        if (!hasSpace) {
            if (!world.f_46443_) {
                player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
            }
            // Returns the stack as is before any step below, so a blocked use queues nothing.
            return InteractionResultHolder.m_19100_(itemstack);
        }

        // Reached only after the space check. Both calls key on the held stack's item, and the
        // predicate compares items by reference, so any stack of this item matches, not just the
        // one in hand.
        player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
        player.m_150109_().m_36022_(p -> itemstack.m_41720_() == p.m_41720_(), 1, player.m_150109_());

        if (world.m_5776_()) {
            // Shows a newly built stack of the registered item rather than the held stack, whose
            // state may already have changed.
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.THE_SPACESHIP_RESCUE_COMMAND.get()));
        }

        // When this is called client-side, the queued task does nothing past the rule check,
        // because both the dialogue and the spawn need the level to be a ServerLevel.
        THIPMod.queueServerWork(30, () -> {
            if (world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT)) {
                if (world instanceof ServerLevel serverWorld) {
                    // The counter is an AtomicInteger because the anonymous runnable can only
                    // capture effectively final locals but must still advance between runs. It is
                    // an anonymous class, not a lambda, so that this can re-queue the same
                    // runnable.
                    AtomicInteger index = new AtomicInteger(1);
                    Runnable sendMessage = new Runnable() {
                        @Override
                        public void run() {
                            if (index.get() > 8) return;
                            // The speaker is read before getAndIncrement, so speaker and line
                            // share a number. For example, index 2 gives mitsuhiro_ide with
                            // message.spaceship_rescue_command_2 and leaves index at 3.
                            String character = getCharacterForMessage(index.get());
                            String lineKey = "message.spaceship_rescue_command_" + index.getAndIncrement();
                            // Both keys are resolved to text on the server and joined with a space
                            // into a literal component, so clients get finished text rather than
                            // keys.
                            serverWorld.m_7654_().m_6846_().m_240416_(Component.m_237113_(Component.m_237115_(character).getString() + " " + Component.m_237115_(lineKey).getString()), false);
                            if (index.get() <= 8) {
                                THIPMod.queueServerWork(30, this);
                            }
                        }
                    };
                    sendMessage.run();
                }
                THIPMod.queueServerWork(270, () -> {
                    if (world instanceof ServerLevel serverLevel) {
                        spawn(serverLevel, player);
                    }
                });
            } else if (world instanceof ServerLevel serverLevel) {
                // With STORY_TEXT off no lines are sent, and the spawn runs as soon as the 30-tick
                // wait ends.
                spawn(serverLevel, player);
            }
        });
        // The stack is returned at once; every timed step runs later from the queue.
        return InteractionResultHolder.m_19090_(itemstack);
    }
}
