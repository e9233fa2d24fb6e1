/*
 * Summons a Bullton from a single-use item. A use checks for open space, sets a cooldown and
 * removes one copy, then queues the rest on the server. After a delay of 30, the STORY_TEXT rule
 * picks the path: startDialogue followed by spawn, or spawn alone. CHARACTER sets both the chat
 * lines and the spawn delay.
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
import net.elrenor.entity.ultraman.Bullton;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class PassporttoInfinityItem extends Item {
    /**
     * Maps each speaker's translation key to its script positions. Positions 1 to 3 each appear
     * once, and each position picks both the message key and its delay.
     */
    private static final Map<String, int[]> CHARACTER = Map.of(
            "message.mitsuhiro_ide", new int[]{1},
            "message.daisuke_arashi", new int[]{2},
            "message.narration", new int[]{3}
    );

    public PassporttoInfinityItem() {
        super(new Item.Properties().m_41487_(1));
    }

    /**
     * Aims a 5-block ray from the eyes along the look direction, hitting block outlines and
     * ignoring fluids. The boss goes beside the face it reports, centred in x and z, with a random
     * yaw. The player is read when this runs, not at use time.
     */
    private void spawn(ServerLevel serverLevel, Player player) {
        // Because the player's current level is used, a dimension change during the wait moves the
        // summon with the player.
        if (player.m_9236_() instanceof ServerLevel current)
            serverLevel = current;
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5.0));
        BlockHitResult hit = player.m_9236_().m_45547_(new ClipContext(
                eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        // A block hit puts the boss in the cell on the struck face. A miss uses the cell at the
        // ray's end, five blocks out.
        BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
        Bullton entityToSpawn = new Bullton(THIPModEntities.BULLTON.get(), serverLevel);
        entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5,
                serverLevel.m_213780_().m_188501_() * 360F, 0);
        entityToSpawn.m_20088_().m_135381_(Bullton.SPECIAL_INDIVIDUAL, 1);
        entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
        serverLevel.m_7967_(entityToSpawn);
    }

    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((character, lines) -> {
            for (final int line : lines) {
                // Each line is delayed by its position in the script
                THIPMod.queueServerWork(30 * (line - 1), () -> {
                    String lineKey = "message.passport_to_infinity_" + line;
                    // Names and text are resolved to plain strings on the server and broadcast to
                    // all players as one literal chat line.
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
            // The box runs -3..3 in x and z and 0..6 upward from the feet, 343 cells in all; any
            // non-empty collision shape aborts the use.
            if (!level.m_8055_(checkPos).m_60812_(level, checkPos).m_83281_()) {
                if (!level.f_46443_) {
                    player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
                }
                // Failing here sets no cooldown and consumes nothing.
                return InteractionResultHolder.m_19100_(stack);
            }
        }
        player.m_36335_().m_41524_(stack.m_41720_(), 500);
        if (level.m_5776_()) {
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.PASSPORT_TO_INFINITY.get()));
        }
        // Removes one matching item from anywhere in the inventory, not necessarily the held
        // stack.
        player.m_150109_().m_36022_(s -> s.m_41720_() == stack.m_41720_(), 1, player.m_150109_());
        if (level instanceof ServerLevel serverLevel) {
            THIPMod.queueServerWork(30, () -> {
                boolean storyMode = level.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
                if (storyMode){
                    startDialogue(serverLevel);
                    // maxLine is 3, so spawn waits 30*3+30 = 120, which is 60 after the last line;
                    // the fallback applies only to an empty map.
                    int maxLine = CHARACTER.values().stream().flatMapToInt(Arrays::stream).max().orElse(3);
                    THIPMod.queueServerWork(30 * maxLine + 30, () -> {
                        spawn(serverLevel, player);
                    });
                } else {
                    spawn(serverLevel, player);
                }
            });
        }
        return InteractionResultHolder.m_19090_(stack);
    }
}
