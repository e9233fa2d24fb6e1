/*
 * Consumes one epic-rarity summoning item to bring in a Pandon boss beside the player after a 7 by
 * 7 by 7 space check. Each successful use also sets the seven_story flag in the player's
 * persistent data on both sides. The server waits 30 delay units and checks STORY_TEXT. With the
 * rule on, it queues the 21-line dialogue and spawns at a fixed 660; with it off, it spawns at
 * once.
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
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.elrenor.THIPMod;
import net.elrenor.entity.ultraseven.Pandon;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class TheBiggestInvasioninHistoryItem extends Item {
    /**
     * Speaker keys are resolved like any other translation key, including the item key used for
     * the first speaker. Number n reads message.the_biggest_invasion_in_history_n, and the numbers
     * run 1 to 21 with 14 unused, so that slot stays silent. A number must appear under only one
     * speaker.
     */
    private static final Map<String, int[]> CHARACTER = Map.of(
            "item.thip.chief_of_ultraseven_armor", new int[]{1, 2, 3, 4, 7, 8, 10, 12, 13, 21},
            "message.dan_moroboshi", new int[]{5, 6, 9, 11, 16, 19},
            "message.anne_yuri", new int[]{20},
            "message.narration", new int[]{15, 18},
            "message.soga", new int[]{17}
    );

    public TheBiggestInvasioninHistoryItem() {
        super(new Properties().m_41497_(Rarity.EPIC).m_41487_(1));
    }

    /**
     * The boss appears at the first block outline within 5 blocks of the player's eye, ignoring
     * fluids, centred on the block beside the hit face with a random yaw.
     */
    private void spawn(ServerLevel serverLevel, Player player) {
        // Prefers the player's current level, since the spawn may run after the 660 dialogue
        // delay.
        if (player.m_9236_() instanceof ServerLevel current)
            serverLevel = current;
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5.0D));
        BlockHitResult hit = player.m_9236_().m_45547_(
                new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player)
        );
        // Example: a hit on the top face of the block at (-8, 64, 12) gives spawnPos (-8, 65, 12)
        // and a boss at (-7.5, 65, 12.5). A miss uses the result's block position.
        BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
        Pandon entityToSpawn = new Pandon(THIPModEntities.PANDON.get(), serverLevel);
        entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F);
        serverLevel.m_7967_(entityToSpawn);
    }

    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((character, lines) -> {
            for (int line : lines) {
                int index = line;
                {
                    THIPMod.queueServerWork(40 * (index - 1), () -> {
                        String lineKey = "message.the_biggest_invasion_in_history_" + index;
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
        for (BlockPos p : BlockPos.m_121940_(pos.m_7918_(-3, 0, -3), pos.m_7918_(3, 6, 3))) {
            // Any non-empty shape in the box from -3,0,-3 to +3,6,+3 around the player's block
            // returns a failing result before the item is taken. The message is sent from the
            // server only.
            if (!world.m_8055_(p).m_60812_(world, p).m_83281_()) {
                if (!world.f_46443_) player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
                return InteractionResultHolder.m_19100_(itemstack);
            }
        }
        player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
        if (world.m_5776_())
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.THE_BIGGEST_INVASION_IN_HISTORY.get()));
        player.m_150109_().m_36022_(stack -> stack.m_41720_() == itemstack.m_41720_(), 1, player.m_150109_());
        // Runs on both sides on every use that passes the space check, before the server branch
        // and whether or not story text is on; repeated uses simply write true again.
        player.getPersistentData().m_128379_("seven_story", true);

        if (world instanceof ServerLevel serverLevel) {
            THIPMod.queueServerWork(30, () -> {
                // The rule is read when the task runs, 30 after use.
                boolean storyMode = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
                if (storyMode) {
                    startDialogue(serverLevel);
                    THIPMod.queueServerWork(660, () -> spawn(serverLevel, player));
                } else {
                    spawn(serverLevel, player);
                }
            });
        }
        return InteractionResultHolder.m_19090_(itemstack);
    }
}
