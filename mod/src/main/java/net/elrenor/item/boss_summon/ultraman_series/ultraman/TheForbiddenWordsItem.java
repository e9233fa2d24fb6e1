/*
 * Summons an Alien Mefilas from a single-use item, with an optional two-part chat scene. A use
 * needs open space, then sets a cooldown, removes one copy and queues server work that reads
 * STORY_TEXT 30 later. With the rule on, startMainDialogue runs a 38-line script at steps of 40,
 * then spawn and startTickDialogues run together once it ends. With the rule off, only spawn runs
 * and the short script is never sent.
 */
package net.elrenor.item.boss_summon.ultraman_series.ultraman;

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
import net.elrenor.entity.ultraman.AlienMefilas;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class TheForbiddenWordsItem extends Item {
    /**
     * Three speakers split positions 1 to 38, each used once, with 27, 3 and 8 lines.
     */
    private static final Map<String, int[]> MAIN_CHARACTER = Map.of(
            "entity.thip.alien_mefilas", new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 16, 17, 18, 19, 20, 22, 23, 24, 26,
                    28, 34, 35, 38},
            "message.satoru_fuji", new int[]{13, 21, 25},
            "message.shin_hayata", new int[]{27, 29, 30, 31, 32, 33, 36, 37}
    );
    /**
     * A separate three-line script, with keys message.alien_mefilas_tick_1 to _3, sent only after
     * the boss spawns.
     */
    private static final Map<String, int[]> TICK_CHARACTER = Map.of(
            "item.thip.ultraman_armor", new int[]{1, 3},
            "entity.thip.alien_mefilas", new int[]{2}
    );

    public TheForbiddenWordsItem() {
        super(new Item.Properties().m_41487_(1));
    }

    private void spawn(ServerLevel serverLevel, Player player) {
        // Uses the player's level at spawn time, so a dimension change during the long wait
        // follows the player.
        if (player.m_9236_() instanceof ServerLevel current)
            serverLevel = current;
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5.0));
        BlockHitResult hit = player.m_9236_().m_45547_(new ClipContext(
                eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        // On a block hit this is the cell on the struck face; on a miss it is the cell at the
        // ray's end, five blocks ahead.
        BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
        AlienMefilas entityToSpawn = new AlienMefilas(THIPModEntities.ALIEN_MEFILAS.get(), serverLevel);
        entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5,
                serverLevel.m_213780_().m_188501_() * 360F, 0);
        entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
        serverLevel.m_7967_(entityToSpawn);
    }

    private void startMainDialogue(ServerLevel serverLevel) {
        MAIN_CHARACTER.forEach((character, lines) -> {
            for (final int line : lines) {
                // Each line is delayed by its position in the script
                THIPMod.queueServerWork(40 * (line - 1), () -> {
                    String lineKey = "message.the_forbidden_words_" + line;
                    serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" +
                            Component.m_237115_(character).getString() + "> " + Component.m_237115_(lineKey).getString()), false);
                });
            }
        });
    }

    private void startTickDialogues(ServerLevel serverLevel) {
        TICK_CHARACTER.forEach((character, lines) -> {
            for (final int line : lines) {
                THIPMod.queueServerWork(40 * (line - 1), () -> {
                    String lineKey = "message.alien_mefilas_tick_" + line;
                    serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" +
                            Component.m_237115_(character).getString() + "> " + Component.m_237115_(lineKey).getString()), false);
                });
            }
        });
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        BlockPos pos = player.m_20183_();
        // The area around the player must be free of collidable blocks
        for (BlockPos checkPos : BlockPos.m_121940_(pos.m_7918_(-3, 0, -3), pos.m_7918_(3, 6, 3))) {
            // Any collidable block in the 7 by 7 by 7 box from the feet aborts the use.
            if (!level.m_8055_(checkPos).m_60812_(level, checkPos).m_83281_()) {
                if (!level.f_46443_) {
                    player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
                }
                // A failed use sets no cooldown and removes nothing.
                return InteractionResultHolder.m_19100_(stack);
            }
        }
        // The cooldown of 500 is set on the item itself, covering all its stacks.
        player.m_36335_().m_41524_(stack.m_41720_(), 500);
        if (level.m_5776_()) {
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.THE_FORBIDDEN_WORDS.get()));
        }
        // Removes one item of this kind from anywhere in the inventory, on both sides.
        player.m_150109_().m_36022_(s -> s.m_41720_() == stack.m_41720_(), 1, player.m_150109_());
        if (level instanceof ServerLevel serverLevel) {
            THIPMod.queueServerWork(30, () -> {
                boolean storyMode = level.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
                if (storyMode){
                    startMainDialogue(serverLevel);
                    // The spawn delay also uses 40 per line: 40*38+40 = 1560, one step after the
                    // last line; the fallback 38 applies only to an empty map.
                    int maxLine = MAIN_CHARACTER.values().stream().flatMapToInt(Arrays::stream).max().orElse(38);
                    THIPMod.queueServerWork(40 * maxLine + 40, () -> {
                        spawn(serverLevel, player);
                        // Queued with the spawn, so the short script starts in the same task in
                        // which the boss appears.
                        startTickDialogues(serverLevel);
                    });
                } else {
                    spawn(serverLevel, player);
                }
            });
        }
        return InteractionResultHolder.m_19090_(stack);
    }
}
