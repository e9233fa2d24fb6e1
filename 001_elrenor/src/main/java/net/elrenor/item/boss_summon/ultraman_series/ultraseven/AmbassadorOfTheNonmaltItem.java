/*
 * Consumes one summoning item to bring a Guyros boss in front of the player, but only if the space
 * around them is open. The use handler runs the space check and removes one item on both sides.
 * Only the server queues the rest: 30 delay units later it reads the STORY_TEXT game rule. With
 * the rule on, startDialogue queues the scripted chat lines from CHARACTER and spawn is queued
 * behind them; with it off, spawn runs at once.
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
import net.elrenor.entity.ultraseven.Guyros;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class AmbassadorOfTheNonmaltItem extends Item {
    /**
     * Maps a speaker's translation key to the line numbers that speaker says, and number n reads
     * key message.ambassador_of_the_nonmalt_n. The number alone sets when a line plays, so
     * Map.of's unspecified iteration order does not change the sequence, but a number must not
     * appear under two speakers. The numbers run 1 to 34, and no speaker holds 26, so that slot
     * passes silently.
     */
    private static final Map<String, int[]> CHARACTER = Map.of(
            "message.anne_yuri", new int[]{1, 2, 4, 6, 8, 10, 14, 15, 17, 20, 21, 23},
            "message.shinichi", new int[]{3, 5, 7, 9, 11, 12, 13, 16, 18, 19, 22, 25, 28, 29, 30, 31, 32, 34},
            "message.dan_moroboshi", new int[]{24, 27, 33}
    );

    public AmbassadorOfTheNonmaltItem() {
        super(new Properties().m_41487_(1));
    }

    /**
     * Spawns the boss beside the face of the first block outline hit within 5 blocks along the
     * player's look. Fluids are ignored. The boss is centred on that block's x and z and given a
     * random yaw from 0 to 360.
     */
    private void spawn(ServerLevel serverLevel, Player player) {
        // spawn runs long after the use, so the player's level at that moment replaces the
        // captured one, for example if they changed dimension in between.
        if (player.m_9236_() instanceof ServerLevel current)
            serverLevel = current;
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5.0D));
        BlockHitResult hit = player.m_9236_().m_45547_(
                new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player)
        );
        // Example: a ray hitting the top face of the block at (10, 63, 20) gives spawnPos (10, 64,
        // 20), and the boss stands at (10.5, 64, 20.5). On a miss the result's own block position
        // is taken unchanged.
        BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
        Guyros entityToSpawn = new Guyros(THIPModEntities.GUYROS.get(), serverLevel);
        entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F);
        serverLevel.m_7967_(entityToSpawn);
    }

    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((character, lines) -> {
            for (int line : lines) {
                int index = line;
                {
                    THIPMod.queueServerWork(40 * (index - 1), () -> {
                        String lineKey = "message.ambassador_of_the_nonmalt_" + index;
                        // Speaker and line are resolved to strings here and sent as one literal
                        // message in the form <speaker> text.
                        serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(lineKey).getString()), false);
                    });
                }
            }
        });
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        BlockPos pos = player.m_20183_();
        // Scans the 7 by 7 by 7 box around the player's block: x and z run from -3 to +3, and y
        // from its level up 6. The first position whose shape is not empty ends the use with a
        // failing result before anything is consumed. Only the server sends not_enough_space, so
        // the message is not shown twice.
        for (BlockPos p : BlockPos.m_121940_(pos.m_7918_(-3, 0, -3), pos.m_7918_(3, 6, 3))) {
            if (!world.m_8055_(p).m_60812_(world, p).m_83281_()) {
                if (!world.f_46443_) player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
                return InteractionResultHolder.m_19100_(itemstack);
            }
        }
        player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
        if (world.m_5776_()) Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.AMBASSADOR_OF_THE_NONMALT.get()));
        player.m_150109_().m_36022_(stack -> stack.m_41720_() == itemstack.m_41720_(), 1, player.m_150109_());

        if (world instanceof ServerLevel serverLevel) {
            // The game rule is read inside the delayed task, so its value when the task runs
            // decides the branch, not its value at use.
            THIPMod.queueServerWork(30, () -> {
                boolean storyMode = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
                if (storyMode) {
                    startDialogue(serverLevel);
                    // 1400 counts from the same start as the dialogue, and the last line's delay
                    // is 1320, so the boss appears 80 after it, 1430 after the use in all.
                    THIPMod.queueServerWork(1400, () -> spawn(serverLevel, player));
                } else {
                    spawn(serverLevel, player);
                }
            });
        }
        return InteractionResultHolder.m_19090_(itemstack);
    }
}
