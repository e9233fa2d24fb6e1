/*
 * Summons a Vialoga when the item is used with enough open space around the player, optionally
 * after a timed chat dialogue. The use handler checks a box around the player for collision,
 * starts a cooldown, consumes one item and queues a server task 30 later. That task reads the
 * STORY_TEXT game rule and either broadcasts the dialogue and spawns afterwards, or spawns at
 * once. startDialogue, getInsertedCount and shouldInsertEllipsis all read the shared CHARACTER and
 * ELLIPSIS_AFTER tables to time each line.
 */
package net.elrenor.item.boss_summon.ultraman_series.ultraman_teo;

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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.elrenor.THIPMod;
import net.elrenor.entity.ultraman_teo.Vialoga;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class TheManWhoCamefromH12Item extends Item {
    /**
     * Maps a speaker's translation key to the script line numbers that speaker says. The numbers 1
     * to 24 each appear exactly once, and each number both names the line's key and sets when it
     * is sent.
     */
    private static final Map<String, int[]> CHARACTER = Map.of(
            "message.ibuki_mitsuishi", new int[]{1, 3, 7, 11, 12, 14, 15, 16},
            "message.kanna_izumi", new int[]{2, 4, 5, 6, 8, 9},
            "message.narration", new int[]{10, 13, 17, 19, 22, 23, 24},
            "message.kenji_kawai", new int[]{18, 21},
            "message.takao_konishi", new int[]{20}
    );
    /**
     * Line numbers after which an extra ellipsis message is sent; each entry also pushes every
     * later line back by one 30-step slot.
     */
    private static final int[] ELLIPSIS_AFTER = {17};

    public TheManWhoCamefromH12Item() {
        super(new Item.Properties().m_41487_(1)); // Max stack size
    }

    private void spawn(ServerLevel serverLevel, Player player) {
        // Prefers the player's current server level, so a mob summoned after the dialogue delay
        // appears in the level the player is in then, not the one captured at use.
        if (player.m_9236_() instanceof ServerLevel current)
            serverLevel = current;
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 lookVec = player.m_20252_(1.0F);
        Vec3 targetPos = eyePos.m_82549_(lookVec.m_82490_(5.0D));
        BlockPos studPos = BlockPos.m_274446_(targetPos);
        // The column is the block 5 blocks along the look direction, but the y comes from the top
        // of the leaf-ignoring motion-blocking heightmap there, so the mob stands on that column's
        // surface whatever the look height.
        int groundY = serverLevel.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, studPos.m_123341_(), studPos.m_123343_());
        BlockPos spawnPos = new BlockPos(studPos.m_123341_(), groundY, studPos.m_123343_());
        Vec3 vec3 = Vec3.m_82539_(spawnPos);
        Vialoga vialogaEntity = new Vialoga(THIPModEntities.VIALOGA.get(), serverLevel);
        vialogaEntity.m_7678_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, player.m_146908_(), 0.0F);
        // Runs the mob's spawn finalisation as a summoned mob, using the local difficulty at the
        // spawn block, before it is tagged and added.
        vialogaEntity.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
        vialogaEntity.getPersistentData().m_128379_("story", true);
        serverLevel.m_7967_(vialogaEntity);
    }

    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((character, lines) -> {
            for (int line : lines) {
                int index = line;
                int insertedBefore = getInsertedCount(index);
                int delay = 30 * ((index - 1) + insertedBefore);
                THIPMod.queueServerWork(delay, () -> {
                    String lineKey = "message.the_man_who_came_from_h12_" + index;
                    // Speaker and text are resolved to plain strings here and wrapped in a
                    // literal, so every player receives the same "<Name> text" string.
                    Component message = Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(lineKey).getString());
                    serverLevel.m_7654_().m_6846_().m_240416_(message, false);
                });
                if (shouldInsertEllipsis(index)) {
                    THIPMod.queueServerWork(delay + 30, () -> {
                        Component ellipsisMessage = Component.m_237113_(Component.m_237115_("message.universal.ellipsis").getString());
                        serverLevel.m_7654_().m_6846_().m_240416_(ellipsisMessage, false);
                    });
                }
            }
        });
    }

    private boolean shouldInsertEllipsis(int index) {
        return Arrays.stream(ELLIPSIS_AFTER).anyMatch(marker -> marker == index);
    }

    private int getInsertedCount(int index) {
        return (int) Arrays.stream(ELLIPSIS_AFTER).filter(marker -> marker < index).count();
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        BlockPos position = player.m_20183_();
        // Every block from (-3,0,-3) to (3,6,3) around the player's block, 343 in all, must have
        // an empty collision shape; the first solid one fails the use.
        for (BlockPos checkPos : BlockPos.m_121940_(position.m_7918_(-3, 0, -3), position.m_7918_(3, 6, 3))) {
            if (!world.m_8055_(checkPos).m_60812_(world, checkPos).m_83281_()) {
                // This handler runs on both sides, so only the server sends the warning, which
                // keeps it from showing twice.
                if (!world.f_46443_)
                    player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
                return InteractionResultHolder.m_19100_(stack);
            }
        }
        // The 500 cooldown is on the item type, so it covers every stack of it.
        player.m_36335_().m_41524_(stack.m_41720_(), 500);
        if (world.m_5776_()) {
            // Client only: plays the item activation animation with a fresh stack of this item.
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.THE_MAN_WHO_CAME_FROM_H12.get()));
        }
        // Removes up to one item matching the used item from the whole inventory, rather than
        // shrinking the held stack.
        player.m_150109_().m_36022_(s -> s.m_41720_() == stack.m_41720_(), 1, player.m_150109_());
        if (world instanceof ServerLevel serverLevel) {
            THIPMod.queueServerWork(30, () -> {
                // The game rule is read when this task runs, not at the moment of use.
                boolean rule = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
                if (rule) {
                    startDialogue(serverLevel);
                    // Highest line number in CHARACTER, which is 24; the fallback applies only to
                    // an empty map.
                    int maxLine = CHARACTER.values().stream().flatMapToInt(Arrays::stream).max().orElse(24);
                    THIPMod.queueServerWork((maxLine * 30) + 30, () -> {
                        spawn(serverLevel, player);
                    });
                } else spawn(serverLevel, player);
            });
        }
        return InteractionResultHolder.m_19090_(stack);
    }
}
