/*
 * A single-stack summoning item that, given a clear 7×7×7 space around the player, sets a
 * cooldown, removes one copy and later summons a Jirahs in front of the player. Both sides do the
 * check and removal, and only the server queues a task after a delay of 30. That task checks the
 * STORY_TEXT game rule. When it is on, the 12 dialogue lines in CHARACTER are posted to chat first
 * and the spawn waits for them to end. When it is off, the mob appears immediately.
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
import net.elrenor.entity.ultraman.Jirahs;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class TheMysteriousDinosaurBaseItem extends Item {
    /**
     * Speaker translation keys mapped to their line numbers. Each number picks the line key suffix
     * and its time slot, so 1 to 12 should appear once each. Repeating a number sends that line
     * twice, and a missing number leaves a silent gap.
     */
    private static final Map<String, int[]> CHARACTER = Map.of(
            "message.nakamura", new int[]{1, 3, 4},
            "message.toshio_muramatsu", new int[]{2, 6, 8, 9},
            "message.shin_hayata", new int[]{5},
            "message.narration", new int[]{7},
            "message.professor_nikaido", new int[]{10, 11},
            "message.akiko_fuji", new int[]{12}
    );
    public TheMysteriousDinosaurBaseItem() {
        super(new Item.Properties().m_41487_(1));
    }

    private void spawn(ServerLevel serverLevel, Player player) {
        // The spawn uses the player's current level, since they may have moved to another level
        // during the delay.
        if (player.m_9236_() instanceof ServerLevel current)
            serverLevel = current;
        Vec3 eyePos = player.m_20299_(1f);
        Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1f).m_82490_(5d));
        BlockHitResult hit = player.m_9236_().m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        // A block hit spawns in the cell beside the struck face, and a miss spawns in the cell at
        // the end of the 5-block ray. A hit on the north face of (4, 70, 4) gives (4, 70, 3).
        BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
        Jirahs entityToSpawn = new Jirahs(THIPModEntities.JIRAHS.get(), serverLevel);
        // The x and z coordinates get +0.5 to centre the mob in the cell, and the yaw is a random
        // float times 360.
        entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, serverLevel.m_213780_().m_188501_() * 360, 0);
        entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
        serverLevel.m_7967_(entityToSpawn);
    }

    private void startDialogue(ServerLevel serverLevel) {
        // Each line is scheduled by its number, 30 apart, so the story plays in order
        CHARACTER.forEach((character, lines) -> {
            for(int line : lines) {
                THIPMod.queueServerWork(30 * (line - 1), () -> {
                    String lineKey = "message.the_mysterious_dinosaur_base_" + line;
                    // Both keys are resolved to text on the server and sent as one literal
                    // "<speaker> line" chat message.
                    serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(lineKey).getString()), false);
                });
            }
        });
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        BlockPos pos = player.m_20183_();

        // The area around the player must be free of collidable blocks
        for(BlockPos p : BlockPos.m_121940_(pos.m_7918_(-3, 0, -3), pos.m_7918_(3, 6, 3))) {
            if (!world.m_8055_(p).m_60812_(world, p).m_83281_()) {
                // The client also fails here, but only the server sends the message, so the player
                // sees it once.
                if (!world.f_46443_)
                    player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
                return InteractionResultHolder.m_19100_(itemstack);
            }
        }
        player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
        if (world.m_5776_()) {
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.THE_MYSTERIOUS_DINOSAUR_BASE.get()));
        }
        // Takes one matching item from anywhere in the inventory, not necessarily from the hand
        // used.
        player.m_150109_().m_36022_((stack) -> stack.m_41720_() == itemstack.m_41720_(), 1, player.m_150109_());
        if (world instanceof ServerLevel serverLevel) {
            THIPMod.queueServerWork(30, () -> {
                // Read when the task runs, so a rule change during the first 30 still counts.
                boolean storyMode = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
                if (storyMode) {
                    startDialogue(serverLevel);
                    // maxLine is 12, so the spawn is queued at 390 after the dialogue starts, 60
                    // after the last line at 330.
                    int maxLine = CHARACTER.values().stream().flatMapToInt(Arrays::stream).max().orElse(3);
                    THIPMod.queueServerWork((30 * maxLine) + 30, () -> { spawn(serverLevel, player);});
                } else
                    spawn(serverLevel, player);
            });
        }
        return InteractionResultHolder.m_19090_(itemstack);
    }
}
