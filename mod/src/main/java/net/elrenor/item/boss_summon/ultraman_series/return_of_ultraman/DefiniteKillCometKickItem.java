/*
 * Summoning item that spawns a KingsaurusIII. When the STORY_TEXT game rule is on, it first plays
 * a long scripted chat scene; otherwise it spawns the mob right away. m_7203_ checks space and
 * schedules; startDialogue turns CHARACTER into timed broadcasts and adds a separator message
 * after each line listed in ELLIPSIS_AFTER; spawn places the mob on the heightmap top 5.0 ahead of
 * the player. Each separator takes one 30-step slot, so every later line and the final spawn move
 * back 30 for each separator before them.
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
import net.elrenor.entity.return_of_ultraman.KingsaurusIII;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class DefiniteKillCometKickItem extends Item {
    /**
     * Across all speakers, the line numbers cover 1 to 38 exactly once each. The send time depends
     * only on the number, so the order in which Map.of yields speakers does not matter.
     */
    private static final Map<String, int[]> CHARACTER = Map.of(
            "message.narration", new int[]{1, 2, 3, 4, 10, 15, 22, 23, 29, 38},
            "message.hideki_go", new int[]{5, 6, 7, 9, 11, 12, 24, 28, 30},
            "message.nurse", new int[]{8},
            "message.yuriko_oka", new int[]{13},
            "message.katsuichiro_kato", new int[]{14},
            "message.jiro_sakata", new int[]{16, 25, 26, 31, 33, 35, 37},
            "message.ken_sakata", new int[]{17, 19, 21},
            "message.aki_sakata", new int[]{18, 20, 27, 32, 34, 36}
    );
    /**
     * A line whose number is listed here is followed, one slot later, by a
     * message.universal.ellipsis broadcast.
     */
    private static final int[] ELLIPSIS_AFTER = {6, 24, 45, 57, 67};

    public DefiniteKillCometKickItem() {
        super(new Item.Properties().m_41487_(1));
    }

    private void spawn(ServerLevel serverlevel, Player player) {
        // Takes the player's current ServerLevel at run time instead of the one captured at use.
        if (player.m_9236_() instanceof ServerLevel current)
            serverlevel = current;
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 lookVec = player.m_20252_(1.0F);
        double distance = 5.0D;
        Vec3 targetVec = eyePos.m_82549_(lookVec.m_82490_(distance));

        BlockPos basePos = new BlockPos(
                Mth.m_14107_(targetVec.f_82479_),
                Mth.m_14107_(targetVec.f_82480_),
                Mth.m_14107_(targetVec.f_82481_)
        );

        int topY = serverlevel.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, basePos.m_123341_(), basePos.m_123343_());
        BlockPos pos = new BlockPos(basePos.m_123341_(), topY, basePos.m_123343_());

        float rotationYaw = serverlevel.f_46441_.m_188501_() * 360.0F;
        float rotationPitch = 0.0F;

        KingsaurusIII kingsaurusIIIMonster = new KingsaurusIII(THIPModEntities.KINGSAURUS_III.get(), serverlevel);
        kingsaurusIIIMonster.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, rotationYaw, rotationPitch);
        // SPECIAL_INDIVIDUAL is set to 1 before m_6518_ and before the mob is added to the level.
        kingsaurusIIIMonster.m_20088_().m_135381_(KingsaurusIII.SPECIAL_INDIVIDUAL, 1);
        kingsaurusIIIMonster.m_6518_(serverlevel, serverlevel.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
        serverlevel.m_7967_(kingsaurusIIIMonster);
    }

    private boolean shouldInsertEllipsis(int line) {
        for (int ellipsisLine : ELLIPSIS_AFTER) {
            if (ellipsisLine == line) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts only the separators strictly before currentLine. A separator after line L is not
     * counted for L itself but is counted for L+1; for example, getInsertedCount(25) is 2, from 6
     * and 24.
     */
    private int getInsertedCount(int currentLine) {
        int count = 0;
        for (int ellipsisLine : ELLIPSIS_AFTER) {
            if (ellipsisLine < currentLine) {
                count++;
            }
        }
        return count;
    }

    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((character, lines) -> {
            for (int line : lines) {
                int ellipsisCountBefore = getInsertedCount(line);
                int delayTicks = 30 * (line - 1 + ellipsisCountBefore);

                int index = line;
                THIPMod.queueServerWork(delayTicks, () -> {
                    String lineKey = "message.definite_kill_comet_kick_" + index;
                    serverLevel.m_7654_().m_6846_().m_240416_(
                            Component.m_237113_("<" +
                                    Component.m_237115_(character).getString() + "> " +
                                    Component.m_237115_(lineKey).getString()),
                            false
                    );
                });

                if (shouldInsertEllipsis(line)) {
                    // This slot never collides with a line, because the next line's delay already
                    // includes this separator.
                    int ellipsisDelay = delayTicks + 30;
                    THIPMod.queueServerWork(ellipsisDelay, () -> {
                        serverLevel.m_7654_().m_6846_().m_240416_(
                                Component.m_237113_(Component.m_237115_("message.universal.ellipsis").getString()),
                                false
                        );
                    });
                }
            }
        });
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        BlockPos playerPos = player.m_20183_();
        boolean hasSpace = true;

        // The box runs between offsets (-3,0,-3) and (3,6,3) from the player's position. The first
        // position whose m_83281_ check fails aborts the use with not_enough_space.
        for (BlockPos cp : BlockPos.m_121940_(playerPos.m_7918_(-3, 0, -3), playerPos.m_7918_(3, 6, 3))) {
            if (!level.m_8055_(cp).m_60812_(level, cp).m_83281_()) {
                hasSpace = false;
                break;
            }
        }

        if (!hasSpace) {
            if (!level.f_46443_) {
                player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
            }
            return InteractionResultHolder.m_19100_(itemStack);
        }

        // Set only after the space check passes, with the value 500 for the item type.
        player.m_36335_().m_41524_(itemStack.m_41720_(), 500);
        if (level.m_5776_()) {
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.DEFINITE_KILL_COMET_KICK.get()));
        }
        // Matches by item rather than by the held stack, and passes a count of 1.
        player.m_150109_().m_36022_(candidate -> candidate.m_41720_() == itemStack.m_41720_(), 1, player.m_150109_());

        if (level instanceof ServerLevel serverLevel) {
            THIPMod.queueServerWork(30, () -> {
                // Read inside the task that runs 30 after use, so the value of the game rule at
                // that moment picks the path.
                boolean storyMode = level.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
                if (storyMode) {
                    startDialogue(serverLevel);

                    // Here the max over all speakers is 38; orElse(38) would apply only to an
                    // empty map.
                    int maxLine = CHARACTER.values().stream()
                            .flatMapToInt(Arrays::stream)
                            .max()
                            .orElse(38);

                    // With maxLine 38 and two ellipses before it the spawn is queued
                    // 30*(38+2)+30 = 1230 after the dialogue starts.
                    THIPMod.queueServerWork(30 * (maxLine + getInsertedCount(maxLine + 1)) + 30, () -> {
                        spawn(serverLevel, player);
                    });
                } else {
                    // Without story mode the mob appears at the 30 mark and nothing is broadcast.
                    spawn(serverLevel, player);
                }
            });
        }

        return InteractionResultHolder.m_19090_(itemStack);
    }
}
