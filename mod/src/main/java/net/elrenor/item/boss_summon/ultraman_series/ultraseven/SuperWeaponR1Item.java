/*
 * Summons a Star Bem Gyeron, optionally after a 47-line chat dialogue spoken by twelve speakers.
 * Use fails when any block in a 7x7x7 box around the player has collision. Otherwise the item gets
 * a cooldown and one is consumed, and on the server a task queued 30 later reads the STORY_TEXT
 * game rule. With the rule on, startDialogue queues every line at once from its number and the
 * spawn is queued 1900 later. With it off, spawn runs immediately.
 */
package net.elrenor.item.boss_summon.ultraman_series.ultraseven;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.elrenor.THIPMod;
import net.elrenor.entity.ultraseven.StarBemGyeron;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class SuperWeaponR1Item extends Item {
    /**
     * Map.ofEntries is needed because Map.of takes at most ten pairs and this table has twelve
     * speakers. The line numbers 1 to 47 each appear exactly once, and each one forms the line's
     * message key.
     */
    private static final Map<String, int[]> CHARACTER = Map.ofEntries(
            Map.entry("message.dan_moroboshi", new int[]{1,3,5,7,13,15,17,29,31,42}),
            Map.entry("message.shigeru_furuhashi", new int[]{2,4,6,8,9,11,12,14,16,40}),
            Map.entry("message.anne_yuri", new int[]{10}),
            Map.entry("message.narration", new int[]{18,39,47}),
            Map.entry("message.space_observatory_station_8", new int[]{19,20}),
            Map.entry("message.takenaka", new int[]{21,27,36}),
            Map.entry("message.kaoru_kiriyama", new int[]{22,26,30,32,41}),
            Map.entry("message.ritsuko_maeno", new int[]{23,24,33,34,35,37}),
            Map.entry("message.defender", new int[]{25,28}),
            Map.entry("message.professor_segawa", new int[]{38,45,46}),
            Map.entry("message.amagi", new int[]{43}),
            Map.entry("message.soga", new int[]{44})
    );

    public SuperWeaponR1Item() {
        super(new Item.Properties().m_41487_(1)); // Max stack size
    }

    /**
     * The target is the block beside the face hit within 5 blocks of the eyes, or the end-point
     * block on a miss. The feet go at that block's own y, centred in x/z.
     */
    private void spawn(ServerLevel serverLevel, Player player) {
        // Prefers the player's current server level, so a spawn made after the long dialogue
        // happens where the player now is.
        if (player.m_9236_() instanceof ServerLevel current)
            serverLevel = current;
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 lookVec = player.m_20252_(1.0F);
        Vec3 targetPos = eyePos.m_82549_(lookVec.m_82490_(5.0D));
        BlockHitResult blockHit = player.m_9236_().m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        BlockPos spawnPos = blockHit.m_6662_() == HitResult.Type.BLOCK ? blockHit.m_82425_().m_121945_(blockHit.m_82434_()) : blockHit.m_82425_();
        StarBemGyeron entityToSpawn = new StarBemGyeron(THIPModEntities.STAR_BEM_GYERON.get(), serverLevel);
        // Random yaw from 0 to 360 from the level's random source, with zero pitch; no spawn
        // finalisation is run.
        entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F);
        serverLevel.m_7967_(entityToSpawn);
    }

    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((character, lines) -> {
            for (int line : lines) {
                int index = line;
                THIPMod.queueServerWork(40 * (index - 1), () -> {
                    String lineKey = "message.super_weapon_r_1_" + index;
                    // The speaker and line are flattened to strings here, so clients receive a
                    // literal "<Name> text" message.
                    Component message = Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(lineKey).getString());
                    serverLevel.m_7654_().m_6846_().m_240416_(message, false);
                });
            }
        });
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        BlockPos position = player.m_20183_();
        // The use fails on the first of the 343 blocks from (-3,0,-3) to (3,6,3) that has any
        // collision shape.
        for (BlockPos checkPos : BlockPos.m_121940_(position.m_7918_(-3, 0, -3), position.m_7918_(3, 6, 3))) {
            if (!world.m_8055_(checkPos).m_60812_(world, checkPos).m_83281_()) {
                // The warning is sent only from the server, because this handler runs on both
                // sides.
                if (!world.f_46443_)
                    player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
                return InteractionResultHolder.m_19100_(stack);
            }
        }
        // The cooldown covers all stacks of this item type.
        player.m_36335_().m_41524_(stack.m_41720_(), 500);
        if (world.m_5776_()) {
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.SUPER_WEAPON_R1.get()));
        }
        // Removes up to one matching item from the inventory instead of shrinking the hand stack.
        player.m_150109_().m_36022_(s -> s.m_41720_() == stack.m_41720_(), 1, player.m_150109_());
        if (world instanceof ServerLevel serverLevel) {
            THIPMod.queueServerWork(30, () -> {
                // The game rule is read when the queued task runs.
                boolean rule = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
                if (rule) {
                    startDialogue(serverLevel);
                    // 1900 is 60 after the last line, 47, which is sent at 1840.
                    THIPMod.queueServerWork(1900, () -> {
                        spawn(serverLevel, player);
                    });
                } else spawn(serverLevel, player);
            });
        }
        return InteractionResultHolder.m_19090_(stack);
    }
}
