/*
 * Makes a one-shot summoning item. On use it checks for clear space around the player, sets a
 * cooldown, removes one copy from the inventory and, on the server, waits 30. It then either plays
 * a scripted chat dialogue followed by a Ghostron spawn, or spawns the Ghostron at once, depending
 * on the story-text game rule. The dialogue comes from CHARACTER, which maps each speaker key to
 * line numbers. Each line's send time is computed from its number plus the ELLIPSIS_AFTER entries
 * before it, so every message is queued up front instead of being chained. The spawn delay is
 * derived from the highest line number, so the monster appears after the last message.
 */
package net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman;

import java.util.Arrays;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.elrenor.THIPMod;
import net.elrenor.entity.return_of_ultraman.Ghostron;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class MonsterTimeBombItem extends Item {

    /**
     * Maps each speaker key to the numbered lines it speaks; line n uses the translation key
     * "message.monster_time_bomb_n". Numbers 1 to 23 each appear once: a duplicate would send that
     * line twice, and a gap would leave an empty 30-step slot.
     */
    private static final Map<String, int[]> CHARACTER = Map.of(
            "message.narration", new int[]{14, 15, 19, 20, 21, 22, 23},
            "message.hideki_go", new int[]{7, 9},
            "message.katsuichiro_kato", new int[]{1, 6, 8, 11, 18},
            "message.takeshi_minami", new int[]{4, 17},
            "message.ippei_ueno", new int[]{2, 3, 12, 16},
            "message.fumio_kishida", new int[]{5, 10, 13}
    );

    /**
     * Lines followed by an extra ellipsis message; each entry takes one 30-step slot and pushes
     * every later line back by 30.
     */
    private static final int[] ELLIPSIS_AFTER = {13, 18, 19};

    public MonsterTimeBombItem() {
        // Stack size is capped at one.
        super(new Properties().m_41487_(1));
    }

    /**
     * Places the Ghostron on the ground about five blocks ahead of where the player looks. The
     * look vector scaled by 5 is added to the eye position and floored to a block, and Y is
     * replaced by the heightmap top of that column, ignoring leaves. Example: eye (10.3, 70, 4.8)
     * looking along +X gives (15.3, 70, 4.8), then block (15, 70, 4), so the entity stands at
     * (15.5, groundY, 4.5) with a random yaw.
     */
    private void spawn(ServerLevel serverLevel, Player player) {
        // The passed level was captured at use time; taking the player's current level means a
        // dimension change during the dialogue moves the spawn with them.
        if (player.m_9236_() instanceof ServerLevel current)
            serverLevel = current;
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 lookVec = player.m_20252_(1.0F);
        Vec3 targetPos = eyePos.m_82549_(lookVec.m_82490_(5.0));

        BlockPos basePos = new BlockPos(
                Mth.m_14107_(targetPos.f_82479_),
                Mth.m_14107_(targetPos.f_82480_),
                Mth.m_14107_(targetPos.f_82481_)
        );

        int groundY = serverLevel.m_6924_(
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                basePos.m_123341_(),
                basePos.m_123343_()
        );

        BlockPos spawnBlockPos = new BlockPos(basePos.m_123341_(), groundY, basePos.m_123343_());

        double spawnX = spawnBlockPos.m_123341_() + 0.5;
        double spawnY = spawnBlockPos.m_123342_();
        double spawnZ = spawnBlockPos.m_123343_() + 0.5;

        Ghostron ghostron = new Ghostron(THIPModEntities.GHOSTRON.get(), serverLevel);
        ghostron.m_7678_(spawnX, spawnY, spawnZ,
                serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F);
        // Finalizes with the local difficulty at the spawn block and the summoned spawn type
        // before the entity is added to the world.
        ghostron.m_6518_(serverLevel, serverLevel.m_6436_(spawnBlockPos),
                MobSpawnType.MOB_SUMMONED, null, null);
        serverLevel.m_7967_(ghostron);
    }

    private boolean shouldInsertEllipsis(int line) {
        // 삽입된 ellipsis 중 하나와 정확히 일치하는 줄 번호가 있는지 검사
        for (int ellipsisLine : ELLIPSIS_AFTER) {
            if (ellipsisLine == line) {
                return true;
            }
        }
        return false;
    }

    private int getInsertedCount(int line) {
        int count = 0;
        for (int ellipsisLine : ELLIPSIS_AFTER) {
            if (ellipsisLine < line) count++;
        }
        return count;
    }

    /**
     * Queues every message at once with an absolute delay, so the order players see depends only
     * on line numbers, not on the unspecified iteration order of Map.of. Speaker name and line
     * text are translated to plain strings on the server and broadcast to all players as one
     * literal "<speaker> text" message.
     */
    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((character, lines) ->
                {
                    for (int line : lines) {

                        int insertedBefore = getInsertedCount(line);
                        int delay = 30 * ((line - 1) + insertedBefore);

                        int index = line;
                        THIPMod.queueServerWork(delay, () -> {
                            String lineKey = "message.monster_time_bomb_" + index;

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

        // The cooldown of 500 and the removal of one item run on both sides. The removal matches
        // by item type anywhere in the inventory, not only the held stack.
        player.m_36335_().m_41524_(itemstack.m_41720_(), 500);

        // The item-activation animation is a client-only effect.
        if (world.m_5776_()) {
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.MONSTER_TIME_BOMB.get()));
        }

        player.m_150109_().m_36022_(stack -> stack.m_41720_() == itemstack.m_41720_(), 1, player.m_150109_());

        if (world instanceof ServerLevel serverLevel) {
            THIPMod.queueServerWork(30, () -> {
                // The story rule is read when this queued task runs, 30 after use, not at the
                // moment of use.
                boolean storyMode = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);

                if (storyMode) {
                    startDialogue(serverLevel);

                    // The highest line, 23, plus the three ellipsis slots, gives a spawn delay of
                    // 30 * 26 + 30 = 810, counted from dialogue start.
                    int maxLine = CHARACTER.values().stream().flatMapToInt(Arrays::stream).max().orElse(23);
                    // Passing maxLine + 1 makes an ellipsis listed after the final line count
                    // toward the wait.
                    THIPMod.queueServerWork(30 * (maxLine + getInsertedCount(maxLine + 1)) + 30, () -> spawn(serverLevel, player));
                } else spawn(serverLevel, player);
            });
        }

        return InteractionResultHolder.m_19090_(itemstack);
    }
}
