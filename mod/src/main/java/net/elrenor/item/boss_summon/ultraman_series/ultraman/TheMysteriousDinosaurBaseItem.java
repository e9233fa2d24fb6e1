/*
 * Summons a Jirahs when the item is used, preceded by a chat dialogue if the STORY_TEXT game rule
 * is on. Use needs a clear 7x7x7 box around the player; if it is clear, use sets a 500-tick
 * cooldown, shows the client activation animation and removes one copy of the item. The server
 * then waits 30 ticks and reads the game rule. startDialogue queues each numbered line from
 * CHARACTER, and spawn is queued to follow the last line; with the rule off, spawn runs straight
 * away.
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
     * Each speaker key lists the line numbers it speaks. Across all speakers the numbers are 1 to
     * 12, each used once, so no two lines share a send time.
     */
    private static final Map<String, int[]> CHARACTER = Map.of("message.nakamura", new int[]{1, 3, 4}, "message.toshio_muramatsu", new int[]{2, 6, 8, 9}, "message.shin_hayata", new int[]{5}, "message.narration", new int[]{7}, "message.professor_nikaido", new int[]{10, 11}, "message.akiko_fuji", new int[]{12});
    public TheMysteriousDinosaurBaseItem() {
        // Stacks are limited to a single item.
        super(new Item.Properties().m_41487_(1));
    }

    /**
     * Targets the block beside the face hit by a 5-block ray from the eyes, or the block at the
     * ray's end on a miss. The mob is centred on x/z there, with random yaw.
     */
    private void spawn(ServerLevel serverLevel, Player player) {
        // The player's current level is preferred over the one captured at use time, because the
        // player may have changed dimension during the delay.
        if (player.m_9236_() instanceof ServerLevel current)
            serverLevel = current;
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5.0));
        BlockHitResult hit = player.m_9236_().m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        // A block hit yields the neighbour on the hit face, so the mob stands in front of the
        // surface rather than inside it; a miss yields the block at the ray's end.
        BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
        Jirahs entityToSpawn = new Jirahs(THIPModEntities.JIRAHS.get(), serverLevel);
        entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F);
        // Spawn setup uses the local difficulty at the spawn block, with no group data or tag,
        // before the entity is added.
        entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
        serverLevel.m_7967_(entityToSpawn);
    }

    // Each dialogue line is broadcast 30 ticks after the previous one, ordered by its number
    private void startDialogue(ServerLevel serverLevel) {
        // Delays are 30*(line-1) ticks, so the 12 lines are sent from 0 to 330 ticks after this
        // call.
        CHARACTER.forEach((character, lines) -> {
            for(int line : lines) {
                THIPMod.queueServerWork(
                        30 * (line - 1),
                        () -> {
                            String lineKey = "message.the_mysterious_dinosaur_base_" + line;
                            // Translations are resolved here, and a single literal "<speaker>
                            // text" message goes to all players as chat.
                            serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(lineKey).getString()), false);
                        }
                );
            }
        });
    }

    /**
     * Fails without using the item or starting a cooldown if any position in the box from 3 blocks
     * around the player, feet level up to 6 above, has a non-empty collision shape.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        BlockPos pos = player.m_20183_();
        // The area around and above the player must be free of collidable blocks
        for(BlockPos p : BlockPos.m_121940_(pos.m_7918_(-3, 0, -3), pos.m_7918_(3, 6, 3))) {
            if (!level.m_8055_(p).m_60812_(level, p).m_83281_()) {
                if (!level.f_46443_) {
                    player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
                }
                return InteractionResultHolder.m_19100_(stack);
            }
        }
        // The 500-tick cooldown is set on both sides, so the client greys out the item too.
        player.m_36335_().m_41524_(stack.m_41720_(), 500);
        if (level.m_5776_()) {
            // The activation animation is client-only, so it runs only when the level is
            // client-side.
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.THE_MYSTERIOUS_DINOSAUR_BASE.get()));
        }
        // Removes at most one item of this type from the player's inventory.
        player.m_150109_().m_36022_((candidate) -> candidate.m_41720_() == stack.m_41720_(), 1, player.m_150109_());
        if (level instanceof ServerLevel serverLevel) {
            THIPMod.queueServerWork(30, () -> {
                // The rule is read when the queued task runs, 30 ticks after use.
                boolean storyMode = level.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
                if(storyMode) {
                    startDialogue(serverLevel);
                    // The highest line is 12, so spawn waits 30*12+30 = 390 ticks: 60 ticks after
                    // the last line at 330, and 420 ticks after use.
                    int maxLine = CHARACTER.values().stream().flatMapToInt(Arrays::stream).max().orElse(3);
                    THIPMod.queueServerWork(
                            30 * maxLine + 30,
                            () -> spawn(serverLevel, player)
                    );
                } else {
                    spawn(serverLevel, player);
                }
            });
        }
        return InteractionResultHolder.m_19090_(stack);
    }
}
