/*
 * Summons a Geronimon when the item is used, with an optional scripted chat dialogue first. Use
 * checks for free space around the player, then sets a cooldown, plays the client activation
 * animation and removes one copy of the item. On the server a task is queued 30 ticks later. If
 * the STORY_TEXT game rule is on, startDialogue schedules the numbered lines from CHARACTER and
 * spawn is queued after the last one; otherwise spawn runs at once.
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
import net.elrenor.entity.ultraman.Geronimon;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class TheLittleHeroItem extends Item {
    /**
     * Maps each speaker's translation key to the numbers of the lines it speaks. Together the
     * arrays cover 1 to 16 once each, so a line's number alone fixes its delay, and the map's
     * iteration order does not matter.
     */
    private static final Map<String, int[]> CHARACTER = Map.of("message.toshio_muramatsu", new int[]{1, 3}, "message.daisuke_arashi", new int[]{2}, "message.shin_hayata", new int[]{4, 6, 11, 12}, "message.mitsuhiro_ide", new int[]{5, 7, 8, 13, 14}, "message.narration", new int[]{9, 10, 15, 16});
    public TheLittleHeroItem() {
        // Stacks are limited to a single item.
        super(new Item.Properties().m_41487_(1));
    }

    /**
     * Places the mob where the player's 5-block look ray ends: beside the face it hits, or at the
     * ray's end block if nothing is hit. The mob is centred on x/z and given a random yaw of
     * 0–360.
     */
    private void spawn(ServerLevel serverLevel, Player player) {
        // The player may change dimension during the queued delay, so the mob is created in the
        // server level the player is in now.
        if (player.m_9236_() instanceof ServerLevel current)
            serverLevel = current;
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5.0));
        BlockHitResult hit = player.m_9236_().m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        // On a block hit, offsetting by the hit face gives the cell in front of it; for example,
        // looking down at a floor block at y=63 gives y=64. On a miss, the result's position is
        // the block containing the ray's end point.
        BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
        Geronimon entityToSpawn = new Geronimon(THIPModEntities.GERONIMON.get(), serverLevel);
        // The yaw is a float in [0,1) times 360; y stays at the block floor.
        entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F);
        entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
        serverLevel.m_7967_(entityToSpawn);
    }

    // Each dialogue line is broadcast 30 ticks after the previous one, ordered by its number
    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((character, lines) -> {
            for(int line : lines) {
                THIPMod.queueServerWork(
                        30 * (line - 1),
                        () -> {
                            String lineKey = "message.the_little_hero_" + line;
                            // Both keys are resolved to text here and sent to every player as one
                            // literal message, "<speaker> text", as chat rather than on the action
                            // bar.
                            serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(lineKey).getString()), false);
                        }
                );
            }
        });
    }

    /**
     * Returns fail, with no cooldown and no item used, if any block in the 7x7x7 box from the
     * player's feet up to 6 blocks above has a collision shape. Otherwise it returns success.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        BlockPos pos = player.m_20183_();
        // The area around and above the player must be free of collidable blocks
        for(BlockPos p : BlockPos.m_121940_(pos.m_7918_(-3, 0, -3), pos.m_7918_(3, 6, 3))) {
            if (!level.m_8055_(p).m_60812_(level, p).m_83281_()) {
                // The message is sent only from the server side, so the player sees it once.
                if (!level.f_46443_) {
                    player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
                }
                return InteractionResultHolder.m_19100_(stack);
            }
        }
        player.m_36335_().m_41524_(stack.m_41720_(), 500);
        if (level.m_5776_()) {
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.THE_LITTLE_HERO.get()));
        }
        player.m_150109_().m_36022_((candidate) -> candidate.m_41720_() == stack.m_41720_(), 1, player.m_150109_());
        if (level instanceof ServerLevel serverLevel) {
            THIPMod.queueServerWork(30, () -> {
                boolean storyMode = level.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
                if(storyMode) {
                    startDialogue(serverLevel);
                    // The highest line is 16, so spawn runs 30*16+30 = 510 ticks after the
                    // dialogue starts: 60 ticks after the last line and 540 ticks after use.
                    // orElse(3) would apply only to an empty map.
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
