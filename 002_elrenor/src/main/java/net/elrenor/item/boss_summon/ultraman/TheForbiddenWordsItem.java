package net.elrenor.item.boss_summon.ultraman;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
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
import net.elrenor.entity.ultraman.AlienMefilas;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModTabs;

import org.jetbrains.annotations.NotNull;

public class TheForbiddenWordsItem extends Item {
    public TheForbiddenWordsItem() {
        super(new Properties().m_41491_(THIPModTabs.TAB_BOSS_SUMMON).m_41497_(Rarity.UNCOMMON).m_41487_(1));
    }

    /**
     * Speaker keys. alien_mefilas is used by both speaker tables, while ultraman is used only by
     * getCharacterFoMessage.
     */
    private static final String shin_hayata = "message.shin_hayata";
    private static final String alien_mefilas = "message.alien_mefilas";
    private static final String satoru_fuji = "message.satoru_fuji";
    private static final String ultraman = "message.ultraman";

    static String getCharacterForMessage(int index) {
        switch (index) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 22:
            case 23:
            case 24:
            case 26:
            case 28:
            case 34:
            case 35:
            case 38:
                return alien_mefilas;
            case 13:
            case 21:
            case 25:
                return satoru_fuji;
            case 27:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 36:
            case 37:
                return shin_hayata;
            default:
                throw new IllegalArgumentException("Invalid index: " + index);
        }
    }

    /**
     * Separate table for the closing exchange, which counts from 1 to 3 with its own counter. Any
     * other index throws.
     */
    static String getCharacterFoMessage(int indx) {
        switch (indx) {
            case 1:
            case 3:
                return ultraman;
            case 2:
                return alien_mefilas;
            default:
                throw new IllegalArgumentException("Invalid index: " + indx);
        }
    }

    /**
     * Places the entity next to the block face hit by a 5-block ray from the eyes. It reads the
     * player and their current server level when the delayed call runs, not at use time.
     */
    private void spawn(ServerLevel serverLevel, Player player) {
        if (player.f_19853_ instanceof ServerLevel current)
            serverLevel = current;
        Vec3 eyePos = player.m_20299_(1.0f);
        Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5.0));
        BlockHitResult hit = player.f_19853_.m_45547_(
                new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player)
        );
        // Stepping out through the hit face keeps the spawn block outside the struck block. With
        // no block hit, the miss result's block position is used.
        BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
        if (spawnPos == null) {
            return;
        }
        AlienMefilas entityToSpawn = new AlienMefilas(THIPModEntities.ALIEN_MEFILAS.get(), serverLevel);
        // Centred on the block in x and z, with a random yaw from 0 to 360 taken from the level's
        // random source and pitch 0.
        entityToSpawn.m_7678_(
                spawnPos.m_123341_() + 0.5,
                spawnPos.m_123342_(),
                spawnPos.m_123343_() + 0.5,
                serverLevel.m_213780_().m_188501_() * 360.0F,
                0.0F
        );
        // Setup with the local difficulty at the spawn block and the MOB_SUMMONED reason runs
        // before the entity is added to the level.
        entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
    serverLevel.m_7967_(entityToSpawn);
    }

    @Override
    @NotNull
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level world, Player player, @NotNull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        BlockPos playerPos = player.m_20183_();
        boolean hasSpace = true;

        // Stops at the first of the 294 positions (7 × 7 × 6) whose collision shape is not empty.
        // dy starts at 0, so the player's own feet block counts.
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
            return InteractionResultHolder.m_19100_(itemstack);
        }

        // Runs only after the space check. The predicate compares items by reference, so any stack
        // of this item matches, not only the one in hand.
        player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
        player.m_150109_().m_36022_(p -> itemstack.m_41720_() == p.m_41720_(), 1, player.m_150109_());

        if (world.m_5776_()) {
            // Shows a newly built stack of the registered item, not the held stack.
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.THE_FORBIDDEN_WORDS.get()));
        }

        // When called client-side, the task sends and spawns nothing, because the messages and the
        // spawn need a ServerLevel.
        THIPMod.queueServerWork(30, () -> {
            if (world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT)) {
                if (world instanceof ServerLevel serverWorld) {
                    // Both counters are AtomicIntegers so the anonymous runnables, which may only
                    // capture effectively final locals, can still advance them between runs. index
                    // drives the main script and indx drives the closing exchange.
                    AtomicInteger index = new AtomicInteger(1);
                    AtomicInteger indx = new AtomicInteger(1);
                    Runnable sendMessage = new Runnable() {
                        @Override
                        public void run() {
                            if (index.get() > 38) return; // 38つ目のメッセージで終了

                            String character = getCharacterForMessage(index.get());
                            // getAndIncrement after the lookup keeps speaker and key on the same
                            // number. For example, index 13 pairs satoru_fuji with
                            // message.the_forbidden_words_13.
                            String lineKey = "message.the_forbidden_words_" + index.getAndIncrement();
                            serverWorld.m_7654_().m_6846_().m_240416_(Component.m_237113_(Component.m_237115_(character).getString() + " " + Component.m_237115_(lineKey).getString()), false);

                            if (index.get() <= 38) {
                                THIPMod.queueServerWork(30, this); // 1.5秒後に次のメッセージを送信
                            }
                        }
                    };
                    // 最初のメッセージを送信
                    sendMessage.run();

                    // The ellipses are queued at 1140, 1170 and 1200. The first one comes 30 ticks
                    // after line 38.
                    THIPMod.queueServerWork(1140, () -> {
                    for (int i = 0; i < 3; i++) {
                        // i is read only for the delay argument, outside the lambda body, so the
                        // non-final loop variable is never captured.
                        THIPMod.queueServerWork(i * 30, () -> {
                        MinecraftServer server = serverWorld.m_7654_(); // MinecraftServer インスタンスを取得
                        // Each ellipsis is its translation key resolved on the server and sent as
                        // literal text with no speaker prefix.
                        server.m_6846_().m_240416_(Component.m_237113_(Component.m_237115_("message.universal.ellipsis").getString()), false);
                        });
                    }
                });
                    // The 1230 task waits a further 30 ticks, so the closing exchange lands at
                    // 1260, 1290 and 1320, which is 60 ticks after the last ellipsis.
                    THIPMod.queueServerWork(1230, () -> {
                        THIPMod.queueServerWork(30, () -> {
                            Runnable sendMessae = new Runnable() {
                                @Override
                                public void run() {
                                if (indx.get() > 3) return; // 3つ目のメッセージで終了

                                String character = getCharacterFoMessage(indx.get());
                                String lineKey = "message.alien_mefilas_tick_" + indx.getAndIncrement();
                                serverWorld.m_7654_().m_6846_().m_240416_(Component.m_237113_(Component.m_237115_(character).getString() + " " + Component.m_237115_(lineKey).getString()), false);

                                if (indx.get() <= 3) {
                                    THIPMod.queueServerWork(30, this); // 1.5秒後に次のメッセージを送信
                                }
                                }
                            };
                        sendMessae.run();
                });
            });
            }
                // メッセージ送信が完了した後にスポーン処理を実行
                THIPMod.queueServerWork(1230, () -> {
                    if (world instanceof ServerLevel serverLevel) {
                        spawn(serverLevel, player);
                    }
                });
            } else {
                // STORY_TEXTが無効な場合、直接スポーン処理を実行
                if (world instanceof ServerLevel serverLevel) {
                    // With the rule off the entity appears as soon as the 30-tick wait ends, with
                    // no messages.
                    spawn(serverLevel, player);
                }
            }
        });
        // The stack is returned at once; all timed steps happen later through the queue.
        return InteractionResultHolder.m_19090_(itemstack);
    }
}
