/*
 * Makes a one-shot summoning item for a Terochilus. After a space check, a cooldown and removal of
 * one copy, it either spawns the monster at once or first plays two scripted chat dialogues,
 * depending on the story-text game rule. The phases are chained by nested delays: the intro from
 * INTRO_LINES starts 30 after use, the main dialogue from DIALOGUE_LINES starts 120 later, and the
 * spawn is queued 600 after the main dialogue starts. Each phase numbers its lines from 1 under
 * its own translation-key prefix. Only the main phase shifts lines past each ELLIPSIS_LINES entry
 * by one 30-step slot.
 */
package net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman;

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
import net.elrenor.entity.return_of_ultraman.Terochilus;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class MysteryoftheBigBirdMonsterTerochilusItem extends Item {

    private static final Map<String, int[]> INTRO_LINES = Map.of(
            "message.narration", new int[]{1, 2, 3}
    );

    private static final Map<String, int[]> DIALOGUE_LINES = Map.of(
            "message.ken_sakata", new int[]{1, 2},
            "message.hideki_go", new int[]{3, 4, 6, 12},
            "message.aki_sakata", new int[]{5},
            "message.katsuichiro_kato", new int[]{9},
            "message.narration", new int[]{7, 8, 14, 16, 17},
            "message.saburo_matsumoto", new int[]{10, 11, 15},
            "message.hiroshi_yokokawa", new int[]{13}
    );

    /**
     * Main-dialogue lines followed by an ellipsis message; each entry adds one 30-step slot before
     * every later line.
     */
    private static final int[] ELLIPSIS_LINES = {6, 15};

    public MysteryoftheBigBirdMonsterTerochilusItem() {
        super(new Properties().m_41487_(1));
    }

    /**
     * Places the Terochilus five blocks along the player's look direction, floored to a block, at
     * the heightmap top of that column (ignoring leaves). It is centred on the block with a random
     * yaw taken from the level's random source.
     */
    private void spawn(ServerLevel level, Player player) {
        // Uses the player's current level, so a dimension change during the dialogue moves the
        // spawn with them.
        if (player.m_9236_() instanceof ServerLevel current)
            level = current;
        Vec3 pos = player.m_20299_(1.0F).m_82549_(player.m_20252_(1.0F).m_82490_(5.0));

        BlockPos basePos = new BlockPos(
                Mth.m_14107_(pos.f_82479_),
                Mth.m_14107_(pos.f_82480_),
                Mth.m_14107_(pos.f_82481_)
        );

        BlockPos spawnPos = new BlockPos(
                basePos.m_123341_(),
                level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, basePos.m_123341_(), basePos.m_123343_()),
                basePos.m_123343_()
        );

        Terochilus terochilus = new Terochilus(THIPModEntities.TEROCHILUS.get(), level);

        terochilus.m_7678_(
                spawnPos.m_123341_() + 0.5,
                spawnPos.m_123342_(),
                spawnPos.m_123343_() + 0.5,
                level.f_46441_.m_188501_() * 360.0F,
                0.0F
        );

        // Finalizes with the local difficulty at the spawn block and the summoned spawn type
        // before the entity is added.
        terochilus.m_6518_(
                level,
                level.m_6436_(spawnPos),
                MobSpawnType.MOB_SUMMONED,
                null,
                null
        );

        level.m_7967_(terochilus);
    }

    private boolean needsEllipsis(int line) {
        for (int l : ELLIPSIS_LINES) {
            if (l == line) return true;
        }
        return false;
    }

    private int countInsertedEllipsis(int line) {
        int count = 0;
        for (int l : ELLIPSIS_LINES) {
            if (l < line) count++;
        }
        return count;
    }

    /**
     * Queues every main line at an absolute delay from the phase start, so the unspecified Map.of
     * order does not matter. The last line, 17, sends at 30 * (16 + 2) = 540, so the fixed 600
     * spawn wait lands 60 after it. That 600 is not derived from the line list, so a longer script
     * would run past the spawn.
     */
    private void playMainDialogue(ServerLevel level) {
        DIALOGUE_LINES.forEach((character, lines) -> {
            for (int line : lines) {
                int ellipsisBefore = countInsertedEllipsis(line);
                int delay = 30 * ((line - 1) + ellipsisBefore);

                int index = line;
                THIPMod.queueServerWork(delay, () -> {
                    String key = "message.monster_bird_terochilus_tokyo_s_big_aerial_bombing_" + index;
                    level.m_7654_().m_6846_().m_240416_(
                            Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " +
                                    Component.m_237115_(key).getString()),
                            false
                    );
                });

                if (needsEllipsis(line)) {
                    int ellipsisDelay = delay + 30;
                    THIPMod.queueServerWork(ellipsisDelay, () -> {
                        level.m_7654_().m_6846_().m_240416_(
                                Component.m_237113_(Component.m_237115_("message.universal.ellipsis").getString()),
                                false
                        );
                    });
                }
            }
        });
    }

    /**
     * Intro lines have no ellipsis slots, so each delay is just 30 * (n - 1) from the intro start.
     */
    private void playIntroDialogue(ServerLevel level) {
        INTRO_LINES.forEach((character, lines) -> {
            for (int line : lines) {
                int delay = 30 * (line - 1);

                int index = line;
                THIPMod.queueServerWork(delay, () -> {
                    String key = "message.mystery_of_the_big_bird_monster_terochilus_" + index;
                    level.m_7654_().m_6846_().m_240416_(
                            Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " +
                                    Component.m_237115_(key).getString()),
                            false
                    );
                });
            }
        });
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
            Minecraft.m_91087_().f_91063_.m_109113_(
                    new ItemStack(THIPModItems.MYSTERY_OF_THE_BIG_BIRD_MONSTER_TEROCHILUS.get())
            );
        }

        player.m_150109_().m_36022_(stack -> stack.m_41720_() == itemstack.m_41720_(), 1, player.m_150109_());

        if (world instanceof ServerLevel serverLevel) {
            THIPMod.queueServerWork(30, () -> {
                // The game rule is read when this task runs, 30 after use.
                boolean storyMode = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);

                if (storyMode) {
                    playIntroDialogue(serverLevel);

                    // Measured from use: the intro runs at 30, 60 and 90; the main dialogue starts
                    // at 150; the spawn is queued for 750.
                    THIPMod.queueServerWork(120, () -> {
                        playMainDialogue(serverLevel);

                        THIPMod.queueServerWork(600, () -> spawn(serverLevel, player));
                    });
                } else {
                    // Without story text the monster appears 30 after use.
                    spawn(serverLevel, player);
                }
            });
        }

        return InteractionResultHolder.m_19090_(itemstack);
    }
}
