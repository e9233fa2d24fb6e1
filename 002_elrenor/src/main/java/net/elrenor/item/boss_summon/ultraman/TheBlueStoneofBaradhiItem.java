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
import net.elrenor.entity.ultraman.Antlar;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModTabs;

import org.jetbrains.annotations.NotNull;

public class TheBlueStoneofBaradhiItem extends Item {
    public TheBlueStoneofBaradhiItem() {
        super(new Properties().m_41491_(THIPModTabs.TAB_BOSS_SUMMON).m_41487_(1));
    }

    /**
     * Translation keys for the five speakers; each index from 1 to 8 maps to exactly one of them.
     */
    private static final String daisuke_arashi = "message.daisuke_arashi";
    private static final String queen_of_baradhi = "message.queen_of_baradhi";
    private static final String mitsuhiro_ide = "message.mitsuhiro_ide";
    private static final String old_man = "message.old_man";
    private static final String toshio_muramatsu = "message.toshio_muramatsu";

    /**
     * Maps a dialogue index to its speaker key: 1 and 8 share one speaker, 3 and 5 another, and 4
     * and 6 a third, while 2 and 7 each have their own. Indices outside 1 to 8 throw, and the
     * runnable checks the bound first, so it never reaches that case.
     */
    static String getCharacterForMessage(int index) {
        switch (index) {
            case 1:
            case 8:
                return queen_of_baradhi; // バラディの女王
            case 2:
                return mitsuhiro_ide;
            case 3:
            case 5:
                return daisuke_arashi;
            case 4:
            case 6:
                return toshio_muramatsu; //村松俊夫
            case 7:
                return old_man; //謎の老人
            default:
                throw new IllegalArgumentException("Invalid index: " + index);
        }
    }

    /**
     * Casts a 5-block ray from the eyes along the look direction and places the entity beside the
     * face it reaches. It runs after the delay, so it uses the player's view at that moment.
     */
    private void spawn(ServerLevel serverLevel, Player player) {
        // The player's level at run time wins over the one passed in, because the call happens
        // hundreds of ticks after use and the player may have changed level.
        if (player.f_19853_ instanceof ServerLevel current)
            serverLevel = current;
        Vec3 eyePos = player.m_20299_(1.0f);
        Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5.0));
        BlockHitResult hit = player.f_19853_.m_45547_(
                new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player)
        );
        // A hit block is left through its hit face, so the entity starts in the open neighbour. A
        // miss falls back to the result's own block position.
        BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
        if (spawnPos == null) {
            return;
        }
        Antlar entityToSpawn = new Antlar(THIPModEntities.ANTLAR.get(), serverLevel);
        // Adds 0.5 to x and z so the entity stands on the block centre. Yaw is a random float from
        // the level's source scaled to 0 to 360, and pitch is 0.
        entityToSpawn.m_7678_(
                spawnPos.m_123341_() + 0.5,
                spawnPos.m_123342_(),
                spawnPos.m_123343_() + 0.5,
                serverLevel.m_213780_().m_188501_() * 360.0F,
                0.0F
        );
        // Setup gets the local difficulty at the spawn block and the MOB_SUMMONED reason, and
        // happens before the entity is added, so it enters the world already set up.
        entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
    serverLevel.m_7967_(entityToSpawn);
    }

    @Override
    @NotNull
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level world, Player player, @NotNull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        BlockPos playerPos = player.m_20183_();
        boolean hasSpace = true;

        // The three nested loops cover 7 × 7 × 6 = 294 positions around and above the player's
        // block. One non-empty collision shape clears hasSpace, and the two outer checks break out
        // right after.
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
            // Leaves before the item steps and before anything is queued, so a blocked use only
            // produces the notice.
            return InteractionResultHolder.m_19100_(itemstack);
        }

        // Reached only after the space check. Both calls use the held stack's item, and the
        // predicate compares items by reference, so any stack of this item in the inventory
        // counts.
        player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
        player.m_150109_().m_36022_(p -> itemstack.m_41720_() == p.m_41720_(), 1, player.m_150109_());

        // クライアント側の処理
        if (world.m_5776_()) {
            // Shows a newly built stack of the registered item, not the held stack.
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.THE_BLUE_STONE_OF_BARADHI.get()));
        }

        // When called client-side, this task does nothing past the rule check, because the
        // dialogue and the spawn both require a ServerLevel.
        THIPMod.queueServerWork(30, () -> {
            if (world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT)) {
                if (world instanceof ServerLevel serverWorld) {
                    // STORY_TEXTが有効な場合の処理
                    AtomicInteger index = new AtomicInteger(1);
                    // AtomicInteger gives the anonymous runnable a counter it can change, even
                    // though it may only capture an effectively final local. Being an anonymous
                    // class lets it pass this to re-queue itself.
                    Runnable sendMessage = new Runnable() {
                        @Override
                        public void run() {
                            if (index.get() > 8) return; // 8つ目のメッセージで終了

                            String character = getCharacterForMessage(index.get());
                            // The speaker is read before getAndIncrement, so both use the same
                            // number. For example, index 7 gives old_man and
                            // message.the_blue_stone_of_baradhi_7, leaving index at 8.
                            String lineKey = "message.the_blue_stone_of_baradhi_" + index.getAndIncrement();
                            // Speaker and line are resolved to text on the server and joined with
                            // a space, so clients receive finished literal text.
                            serverWorld.m_7654_().m_6846_().m_240416_(Component.m_237113_(Component.m_237115_(character).getString() + " " + Component.m_237115_(lineKey).getString()), false);

                            if (index.get() <= 8) {
                                THIPMod.queueServerWork(30, this); // 1.5秒後に次のメッセージを送信
                            }
                        }
                    };
                    // 最初のメッセージを送信
                    sendMessage.run();
                }
                // メッセージ送信が完了した後にスポーン処理を実行
                THIPMod.queueServerWork(300, () -> {
                    if (world instanceof ServerLevel serverLevel) {
                        spawn(serverLevel, player);
                    }
                });
            } else {
                // STORY_TEXTが無効な場合、直接スポーン処理を実行
                if (world instanceof ServerLevel serverLevel) {
                    // No messages are sent; the entity appears as soon as the first 30-tick wait
                    // ends.
                    spawn(serverLevel, player);
                }
            }
        });
        // The stack is returned right away; all timed steps run later from the queue.
        return InteractionResultHolder.m_19090_(itemstack);
    }
}
