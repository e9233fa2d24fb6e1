/*
 * Summon item that, after a free-space check, spends one copy, puts the item on cooldown and
 * spawns an AlienBaltan with its special_individual data set to 1, through delayed server work.
 * With the STORY_TEXT game rule on, a 30-line dialogue is broadcast first, one line per 30 delay
 * units, and the spawn follows. The use handler m_7203_ does the check and the bookkeeping on both
 * sides. The queued tasks alone act on the world, and they reach spawn only with a ServerLevel.
 * getCharacterForMessage and the line-key prefix share one running index.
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
import net.elrenor.entity.ultraman.AlienBaltan;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModTabs;

import org.jetbrains.annotations.NotNull;

public class ShoottheInvadersItem extends Item {
    /**
     * Speaker-label translation keys. Each broadcast line starts with the resolved text of one of
     * these.
     */
    private static final String shinHayata = "message.shin_hayata";
    private static final String mitsuhiroIde = "message.mitsuhiro_ide";
    private static final String daisukeArashi = "message.daisuke_arashi";
    private static final String akikoFuji = "message.akiko_fuji";
    private static final String isamuHoshino = "message.isamu_hoshino";
    private static final String alienBaltan = "message.alien_baltan";
    private static final String narration = "message.narration";

    public ShoottheInvadersItem() {
        super(new Item.Properties().m_41491_(THIPModTabs.TAB_BOSS_SUMMON).m_41487_(1));
    }

    /**
     * Maps a dialogue index to its speaker key. Indices 1 to 30 are each covered exactly once, and
     * anything else throws. For example, index 18 gives isamu_hoshino and index 30 gives
     * alien_baltan.
     */
    static String getCharacterForMessage(int index) {
        switch (index) {
            case 1, 2, 4, 5, 6, 22, 24, 29:
                return mitsuhiroIde;
            case 3:
                return daisukeArashi;
            case 7, 12, 14, 16, 20, 25, 27:
                return shinHayata;
            case 8, 13, 15, 17, 21, 23, 26, 28, 30:
                return alienBaltan;
            case 9, 10, 11:
                return narration;
            case 18:
                return isamuHoshino;
            case 19:
                return akikoFuji;
            default:
                throw new IllegalArgumentException("Invalid index: " + index);
        }
    }

    /**
     * Casts a 5-block ray from the eyes that ignores fluids. The mob goes beside the face hit or,
     * on a miss, the block at the ray's end. Position and look are read when this runs, not at use
     * time.
     */
    private void spawn(ServerLevel serverLevel, Player player) {
        // The player may have changed level during the delay, so their current server level takes
        // precedence over the one captured at use time.
        if (player.f_19853_ instanceof ServerLevel current)
            serverLevel = current;
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5.0D));
        BlockHitResult hit = player.f_19853_.m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
        if (spawnPos == null) return;
        AlienBaltan entityToSpawn = new AlienBaltan(THIPModEntities.ALIEN_BALTAN.get(), serverLevel);
        // Centres the mob on the spawn block (x+0.5, z+0.5) at its bottom face, with a random yaw
        // from 0 to 360 and zero pitch.
        entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D, serverLevel.m_213780_().m_188501_() * 360.0F, 0);
        // Sets the synched entity data entry special_individual to 1 before the spawn setup and
        // before the entity joins the level, so the value is already in place when it appears.
        entityToSpawn.m_20088_().m_135381_(AlienBaltan.special_individual, 1);
        entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
        serverLevel.m_7967_(entityToSpawn);
    }

    @Override
    @NotNull
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level world, Player player, @NotNull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        BlockPos playerPos = player.m_20183_();
        // Scans a 7x7 footprint from the feet up through six layers (dx and dz in -3..3, dy in
        // 0..5), which is 294 positions. The first block with a non-empty collision shape ends all
        // three loops.
        boolean hasSpace = true;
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

        // On failure nothing is spent, because the cooldown and the item removal come later. The
        // chat message is sent only from the server side.
        if (!hasSpace) {
            if (!world.f_46443_) {
                player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
            }
            return InteractionResultHolder.m_19100_(itemstack);
        }

        // Runs on both sides once space is confirmed: a 500-tick cooldown on this item, then
        // removal of at most one matching item from the inventory.
        player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
        player.m_150109_().m_36022_(p -> itemstack.m_41720_() == p.m_41720_(), 1, player.m_150109_());

        if (world.m_5776_()) {
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.SHOOT_THE_INVADERS.get()));
        }

        THIPMod.queueServerWork(30, () -> {
            if (world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT)) {
                if (world instanceof ServerLevel ServerWorld) {
                    // A shared counter starting at 1. Using an anonymous class lets run() queue
                    // itself again through this.
                    AtomicInteger index = new AtomicInteger(1);
                    Runnable sendMessage = new Runnable() {
                        @Override
                        public void run() {
                            // Guards against any extra run past the last line, since index 31
                            // would throw.
                            if (index.get() > 30) return;
                            String character = getCharacterForMessage(index.get());
                            // getAndIncrement runs after the speaker lookup, so both use the same
                            // index. For example, index 19 pairs the akiko_fuji label with
                            // message.shoot_the_invaders_19, and the counter then reads 20.
                            String lineKey = "message.shoot_the_invaders_" + index.getAndIncrement();
                            // Both keys are resolved to strings and joined with a space into one
                            // literal component, which is broadcast to the server's player list as
                            // ordinary chat.
                            ServerWorld.m_7654_().m_6846_().m_240416_(
                                    Component.m_237113_(Component.m_237115_(character).getString() + " " +
                                            Component.m_237115_(lineKey).getString()), false);
                            // The task queues itself again only while lines remain, so the chain
                            // stops after 30 sends.
                            if (index.get() <= 30) {
                                THIPMod.queueServerWork(30, this);
                            }
                        }
                    };
                    sendMessage.run();
                }
                // Scheduled independently of the chain, so the spawn time depends only on the
                // fixed 930, not on how many lines were actually sent.
                THIPMod.queueServerWork(930, () -> {
                    if (world instanceof ServerLevel serverLevel) {
                        spawn(serverLevel, player);
                    }
                });
            } else {
                if (world instanceof ServerLevel serverLevel) {
                    spawn(serverLevel, player);
                }
            }
        });
        return InteractionResultHolder.m_19090_(itemstack);
    }
}
