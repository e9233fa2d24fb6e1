/*
 * Summoning item that, after a space check and removing one of itself, spawns a flagged
 * KingsaurusIII on the surface ahead of the player once a queued delay of 30 has passed. With the
 * STORY_TEXT game rule on, 38 numbered lines from several speakers are broadcast first, with an
 * ellipsis line after certain line numbers that pushes every later line back by one slot.
 * CHARACTER gives the speakers and line numbers, ELLIPSIS_AFTER the pauses, and the spawn delay is
 * derived from both so it follows the final line.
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
     * Each number is a global line index shared across speakers; together the arrays cover 1 to 38
     * once each, and line n is read from the key message.definite_kill_comet_kick_n.
     */
    private static final Map<String, int[]> CHARACTER = Map.of(
            "message.narration", new int[] {1, 2, 3, 4, 10, 15, 22, 23, 29, 38},
            "message.hideki_go", new int[] {5, 6, 7, 9, 11, 12, 24, 28, 30},
            "message.nurse", new int[] {8},
            "message.yuriko_oka", new int[] {13},
            "message.katsuichiro_kato", new int[] {14},
            "message.jiro_sakata", new int[] {16, 25, 26, 31, 33, 35, 37},
            "message.ken_sakata", new int[] {17, 19, 21},
            "message.aki_sakata", new int[] {18, 20, 27, 32, 34, 36}
    );

    /**
     * Line numbers after which an ellipsis line is sent; only 6 and 24 fall within 1 to 38, so
     * only they shift the timing of dialogue lines.
     */
    private static final int[] ELLIPSIS_AFTER = {6, 24, 45, 57, 67};

    public DefiniteKillCometKickItem() {
        super(new Properties().m_41487_(1));
    }

    private void spawn(ServerLevel serverlevel, Player player) {
        if (player.m_9236_() instanceof ServerLevel current)
            serverlevel = current;
        // Five blocks along the view from the eye, floored per axis, then moved to the top
        // non-leaf surface of that column.
        Vec3 pos = player.m_20299_(1.0F).m_82549_(player.m_20252_(1.0F).m_82490_(5.0));
        BlockPos base = new BlockPos(Mth.m_14107_(pos.f_82479_), Mth.m_14107_(pos.f_82480_), Mth.m_14107_(pos.f_82481_));
        BlockPos spawn = new BlockPos(base.m_123341_(), serverlevel.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, base.m_123341_(), base.m_123343_()), base.m_123343_());

        KingsaurusIII kingsaurusIII = new KingsaurusIII(THIPModEntities.KINGSAURUS_III.get(), serverlevel);
        kingsaurusIII.m_7678_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5, serverlevel.f_46441_.m_188501_() * 360, 0);
        kingsaurusIII.m_20088_().m_135381_(KingsaurusIII.special_individual, 1);
        kingsaurusIII.m_6518_(serverlevel, serverlevel.m_6436_(spawn), MobSpawnType.MOB_SUMMONED, null, null);
        serverlevel.m_7967_(kingsaurusIII);
    }

    private boolean shouldInsertEllipsis(int line) {
        for (int i : ELLIPSIS_AFTER) {
            if (i == line) return true;
        }
        return false;
    }

    private int getInsertedCount(int line) {
        int count = 0;
        for (int i : ELLIPSIS_AFTER) {
            if (i < line) count++;
        }
        return count;
    }

    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((character, lines) -> {
            for (int line : lines) {
                int insertedBefore = getInsertedCount(line);
                int delay = 30 * (line - 1 + insertedBefore);
                int index = line;

                THIPMod.queueServerWork(delay, () -> {
                    String lineKey = "message.definite_kill_comet_kick_" + index;
                    serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(lineKey).getString(
                    )), false);
                });

                // The ellipsis takes the slot right after its line, which is exactly the slot the
                // following line skipped.
                if (shouldInsertEllipsis(line)) {
                    int ellipsisDelay = delay + 30;

                    THIPMod.queueServerWork(ellipsisDelay, () -> {
                        serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_(Component.m_237115_("message.universal.ellipsis").getString()), false);
                    });
                }
            }
        });
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        BlockPos pos = player.m_20183_();
        // Obstruction anywhere in the 7 x 7 x 7 box above the feet returns early, leaving
        // cooldown, inventory and spawn untouched.
        for (BlockPos p : BlockPos.m_121940_(pos.m_7918_(-3, 0, -3), pos.m_7918_(3, 6, 3))) {
            if (!world.m_8055_(p).m_60812_(world, p).m_83281_()) {
                if (!world.f_46443_) {
                    player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
                }
                return InteractionResultHolder.m_19100_(itemstack);
            }
        }

        player.m_36335_().m_41524_(itemstack.m_41720_(), 500);

        if (world.m_5776_()) {
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.DEFINITE_KILL_COMET_KICK.get()));
        }

        // Matches by item, so one unit of whichever stack of this item is found is removed.
        player.m_150109_().m_36022_(stack -> stack.m_41720_() == itemstack.m_41720_(), 1, player.m_150109_());

        if (world instanceof ServerLevel serverLevel) {
            THIPMod.queueServerWork(30, () -> {
                boolean storyMode = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
                if (storyMode) {
                    startDialogue(serverLevel);
                    // The highest line and the two ellipses before it: 30 * (38 + 2) + 30 = 1230,
                    // counted from when the dialogue was queued.
                    int maxLine = CHARACTER.values().stream().flatMapToInt(Arrays::stream).max().orElse(38);
                    // Asking for the pause count before maxLine + 1 also includes a pause placed
                    // right after the last line, so the spawn lands after it.
                    THIPMod.queueServerWork(30 * (maxLine + getInsertedCount(maxLine + 1)) + 30, () -> spawn(serverLevel, player));
                } else {
                    spawn(serverLevel, player);
                }
            });
        }

        return InteractionResultHolder.m_19090_(itemstack);
    }

}
