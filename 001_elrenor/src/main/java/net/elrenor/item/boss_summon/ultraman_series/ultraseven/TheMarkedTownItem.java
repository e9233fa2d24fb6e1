/*
 * Consumes one summoning item to bring an AlienMetron boss beside the player after a 7 by 7 by 7
 * space check. This summon runs the mob's spawn initialisation before adding it. The server waits
 * 30 delay units and checks STORY_TEXT. With the rule on, it plays 15 lines spaced 30 apart and
 * derives the spawn delay from the highest line number in CHARACTER; with it off, it spawns at
 * once.
 */
package net.elrenor.item.boss_summon.ultraman_series.ultraseven;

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
import net.elrenor.entity.ultraseven.AlienMetron;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class TheMarkedTownItem extends Item {
    /**
     * Number n reads key message.the_marked_town_n, and 1 to 15 are each used once. The largest
     * number here also sets the spawn delay, so adding a higher-numbered line postpones the spawn
     * without other edits.
     */
    private static final Map<String, int[]> CHARACTER = Map.of(
            "entity.thip.alien_metron", new int[]{1, 2, 4, 6, 8, 9, 10, 11, 12, 14, 15},
            "message.dan_moroboshi", new int[]{3, 5, 7, 13}
    );

    public TheMarkedTownItem() {
        super(new Properties().m_41487_(1));
    }

    /**
     * Casts a ray up to 5 blocks from the player's eye in their current level, against block
     * outlines with fluids ignored. The mob is centred on the block beside the hit face and given
     * a random yaw from 0 to 360. For example, a top-face hit on (2, 63, 2) places it at (2.5, 64,
     * 2.5).
     */
    private void spawn(ServerLevel serverLevel, Player player) {
        if (player.m_9236_() instanceof ServerLevel current)
            serverLevel = current;
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5.0D));
        BlockHitResult hit = player.m_9236_().m_45547_(
                new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player)
        );
        BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
        AlienMetron entityToSpawn = new AlienMetron(THIPModEntities.ALIEN_METRON.get(), serverLevel);
        entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F);
        // Runs the mob's spawn initialisation, tagged MOB_SUMMONED and given a value the level
        // derives from spawnPos. It comes after the position is set and before the entity is
        // added.
        entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
        serverLevel.m_7967_(entityToSpawn);
    }

    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((character, lines) -> {
            for (int line : lines) {
                int index = line;
                {
                    THIPMod.queueServerWork(30 * (index - 1), () -> {
                        String lineKey = "message.the_marked_town_" + index;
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
        // The first non-empty shape in the box from -3,0,-3 to +3,6,+3 around the player's block
        // ends the use with a failing result before anything is consumed. Only the server sends
        // the message.
        for (BlockPos p : BlockPos.m_121940_(pos.m_7918_(-3, 0, -3), pos.m_7918_(3, 6, 3))) {
            if (!world.m_8055_(p).m_60812_(world, p).m_83281_()) {
                if (!world.f_46443_) player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
                return InteractionResultHolder.m_19100_(itemstack);
            }
        }
        player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
        if (world.m_5776_())
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.THE_MARKED_TOWN.get()));
        player.m_150109_().m_36022_(stack -> stack.m_41720_() == itemstack.m_41720_(), 1, player.m_150109_());

        if (world instanceof ServerLevel serverLevel) {
            THIPMod.queueServerWork(30, () -> {
                boolean storyMode = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
                if (storyMode) {
                    startDialogue(serverLevel);
                    // Finds the highest line number across all speakers, which is 15 here. The 13
                    // is used only if CHARACTER holds no numbers at all.
                    int maxLine = CHARACTER.values().stream().flatMapToInt(Arrays::stream).max().orElse(13);
                    THIPMod.queueServerWork(30 * maxLine + 30, () -> spawn(serverLevel, player));
                } else {
                    spawn(serverLevel, player);
                }
            });
        }
        return InteractionResultHolder.m_19090_(itemstack);
    }
}
