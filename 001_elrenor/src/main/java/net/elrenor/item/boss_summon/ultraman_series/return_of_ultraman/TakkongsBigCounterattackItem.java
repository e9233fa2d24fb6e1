/*
 * Makes a one-shot summoning item for a Takkong. After a space check, a cooldown and removal of
 * one copy, it waits 30. If the story-text game rule is on, it queues a 77-line chat dialogue and
 * a spawn timed after the last line; otherwise it spawns immediately. Line times come from the
 * line number plus the earlier ELLIPSIS_AFTER slots, so the whole script is scheduled in one pass
 * over CHARACTER. The spawn point comes from a block raycast rather than a heightmap. The Takkong
 * is given two synced data values and a persistent "story" flag before it enters the world.
 */
package net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman;

import java.util.Arrays;
import java.util.Map;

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
import net.elrenor.entity.return_of_ultraman.Takkong;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class TakkongsBigCounterattackItem extends Item {

    private static final Map<String, int[]> CHARACTER = Map.of(
            "message.katsuichiro_kato", new int[]{1, 2, 36, 39, 40, 41, 43, 45, 72, 76},
            "message.takeshi_minami", new int[]{6, 7, 9, 10, 13, 16, 18, 27, 33, 35, 44, 73},
            "message.yuriko_oka", new int[]{29, 71, 75},
            "message.fumio_kishida", new int[]{25, 26, 28, 30, 31},
            "message.aki_sakata", new int[]{47, 49, 53, 55, 66},
            "message.ken_sakata", new int[]{51, 54, 56, 59, 61, 63, 64, 67},
            "message.hideki_go", new int[]{3, 5, 8, 12, 14, 20, 21, 24, 32, 34, 38, 42, 46, 48, 52, 58, 60, 62, 65, 68, 69, 77},
            "message.narration", new int[]{4, 11, 15, 17, 19, 22, 23, 37, 50, 57, 70, 74}
    );

    private static final int[] ELLIPSIS_AFTER = {4, 12};

    public TakkongsBigCounterattackItem() {
        super(new Properties().m_41487_(1));
    }

    /**
     * Traces from the eye to a point five blocks ahead against block outlines, ignoring fluids. On
     * a block hit, the spawn block is the neighbour on the struck face, so aiming at a wall or at
     * the floor three blocks away puts the Takkong in front of or on top of it. On a miss it uses
     * the block containing the ray's end point; no ground search follows, so that spot can be
     * mid-air.
     */
    private void spawn(ServerLevel serverLevel, Player player) {
        // Uses the player's current level, so a dimension change during the dialogue moves the
        // spawn with them.
        if (player.m_9236_() instanceof ServerLevel current)
            serverLevel = current;
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5.0));

        BlockHitResult hit = player.m_9236_()
                .m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();

        Takkong takkong = new Takkong(THIPModEntities.TAKKONG.get(), serverLevel);
        takkong.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5,
                serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F);
        // Both data values and the story flag are set before spawn finalization and before the
        // entity is added, so they are already in place at both steps.
        takkong.m_20088_().m_135381_(Takkong.special_individual, 1);
        takkong.m_20088_().m_135381_(Takkong.layer, 1);
        takkong.getPersistentData().m_128379_("story", true);
        takkong.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos),
                MobSpawnType.MOB_SUMMONED, null, null);
        serverLevel.m_7967_(takkong);
    }

    private boolean shouldInsertEllipsis(int line) {
        for (int l : ELLIPSIS_AFTER) {
            if (l == line) return true;
        }
        return false;
    }

    private int getInsertedCount(int line) {
        int count = 0;
        for (int lastLine : ELLIPSIS_AFTER) {
            if (lastLine < line) count++;
        }
        return count;
    }

    /**
     * Queues every message with an absolute delay, so display order follows line numbers
     * regardless of Map.of iteration order. Text is translated on the server and broadcast as a
     * literal "<speaker> text" message to all players.
     */
    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((character, lines) ->
                {
                    for (int line : lines) {

                        int insertedBefore = getInsertedCount(line);
                        int delay = 30 * ((line - 1) + insertedBefore);

                        int index = line;
                        THIPMod.queueServerWork(delay, () -> {
                            String lineKey = "message.takkong_s_big_counterattack_" + index;

                            serverLevel.m_7654_().m_6846_().m_240416_(
                                    Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " +
                                            Component.m_237115_(lineKey).getString()),
                                    false);
                        });

                        if (shouldInsertEllipsis(line)) {
                            int ellipsisDelay = delay + 30;
                            THIPMod.queueServerWork(ellipsisDelay, () -> {
                                serverLevel.m_7654_().m_6846_().m_240416_(
                                        Component.m_237113_(Component.m_237115_("message.universal.ellipsis").getString()),
                                        false);
                            });
                        }

                    }
                }
        );
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        BlockPos pos = player.m_20183_();

        Iterable<BlockPos> area = BlockPos.m_121940_(
                pos.m_7918_(-3, 0, -3),
                pos.m_7918_(3, 6, 3)
        );

        for (BlockPos checkPos : area) {
            if (!world.m_8055_(checkPos).m_60812_(world, checkPos).m_83281_()) {
                if (!world.f_46443_) {
                    player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
                }
                return InteractionResultHolder.m_19100_(itemstack);
            }
        }

        // Cooldown and removal of one item matched by type run on both sides; the activation
        // animation below is client-only.
        player.m_36335_().m_41524_(itemstack.m_41720_(), 500);

        if (world.m_5776_()) {
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.TAKKONG_S_BIG_COUNTERATTACK.get()));
        }

        player.m_150109_().m_36022_(stack -> stack.m_41720_() == itemstack.m_41720_(), 1, player.m_150109_());

        if (world instanceof ServerLevel serverLevel) {
            THIPMod.queueServerWork(30, () -> {
                // The game rule is read when this task runs, 30 after use.
                boolean storyMode = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);

                if (storyMode) {
                    startDialogue(serverLevel);

                    int maxLine = CHARACTER.values().stream().flatMapToInt(Arrays::stream).max().orElse(77);
                    THIPMod.queueServerWork(30 * (maxLine + getInsertedCount(maxLine)) + 30, () -> spawn(serverLevel, player));
                } else spawn(serverLevel, player);
            });
        }

        return InteractionResultHolder.m_19090_(itemstack);
    }
}
