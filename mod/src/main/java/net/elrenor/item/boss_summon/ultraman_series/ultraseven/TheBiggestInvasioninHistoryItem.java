/*
 * Summons a Pandon and marks the player's persistent data with a "seven_story" flag, optionally
 * with a chat dialogue. Use fails if any block in a 7x7x7 box around the player has collision.
 * Otherwise the item gets a cooldown, one is consumed, and the flag is set. On the server, a task
 * queued 30 later reads the STORY_TEXT game rule and either starts the dialogue with a spawn
 * queued 660 later, or spawns at once.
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
     * One speaker label is an item translation key rather than a message key. The highest line
     * number is 21.
     */
    private static final Map<String, int[]> CHARACTER = Map.of(
            "item.thip.chief_of_ultraseven_armor", new int[]{1,2,3,4,7,8,10,12,13,21},
            "message.dan_moroboshi", new int[]{5,6,9,11,16,19},
            "message.anne_yuri", new int[]{20},
            "message.narration", new int[]{15,18},
            "message.soga", new int[]{17}
    );

    public TheBiggestInvasioninHistoryItem() {
        // Epic rarity, and the stack size is limited to one.
        super(new Item.Properties().m_41497_(Rarity.EPIC).m_41487_(1)); // Max stack size
    }

    /**
     * The target is the block beside the face hit within 5 blocks of the eyes, or the end-point
     * block on a miss.
     * The mob is placed at that block's y, centred in x/z, with random yaw.
     */
    private void spawn(ServerLevel serverLevel, Player player) {
        // Prefers the player's current server level, so a delayed spawn follows the player.
        if (player.m_9236_() instanceof ServerLevel current)
            serverLevel = current;
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 lookVec = player.m_20252_(1.0F);
        Vec3 targetPos = eyePos.m_82549_(lookVec.m_82490_(5.0D));
        BlockHitResult blockHit = player.m_9236_().m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        BlockPos spawnPos = blockHit.m_6662_() == HitResult.Type.BLOCK ? blockHit.m_82425_().m_121945_(blockHit.m_82434_()) : blockHit.m_82425_();
        Pandon entityToSpawn = new Pandon(THIPModEntities.PANDON.get(), serverLevel);
        // Random yaw from 0 to 360 and zero pitch; the mob is added without spawn finalisation.
        entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F);
        serverLevel.m_7967_(entityToSpawn);
    }

    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((character, lines) -> {
            for (int line : lines) {
                int index = line;
                THIPMod.queueServerWork(40 * (index - 1), () -> {
                    String lineKey = "message.the_biggest_invasion_in_history_" + index;
                    // Flattened here to a literal "<Name> text" string and broadcast as chat to
                    // every player on the server.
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
        // All 343 blocks from (-3,0,-3) to (3,6,3) around the player's block must have an empty
        // collision shape.
        for (BlockPos checkPos : BlockPos.m_121940_(position.m_7918_(-3, 0, -3), position.m_7918_(3, 6, 3))) {
            if (!world.m_8055_(checkPos).m_60812_(world, checkPos).m_83281_()) {
                // Only the server sends the warning, because this handler also runs on the client.
                if (!world.f_46443_)
                    player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
                return InteractionResultHolder.m_19100_(stack);
            }
        }
        // The 500 cooldown is applied to the whole item type.
        player.m_36335_().m_41524_(stack.m_41720_(), 500);
        if (world.m_5776_()) {
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.THE_BIGGEST_INVASION_IN_HISTORY.get()));
        }
        // Removes up to one matching item anywhere in the inventory.
        player.m_150109_().m_36022_(s -> s.m_41720_() == stack.m_41720_(), 1, player.m_150109_());
        // Set on both sides, before any spawn, whether or not the dialogue runs.
        player.getPersistentData().m_128379_("seven_story", true);
        if (world instanceof ServerLevel serverLevel) {
            THIPMod.queueServerWork(30, () -> {
                boolean rule = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
                if (rule) {
                    startDialogue(serverLevel);
                    THIPMod.queueServerWork(33 * 20, () -> {
                        spawn(serverLevel, player);
                    });
                } else spawn(serverLevel, player);
            });
        }
        return InteractionResultHolder.m_19090_(stack);
    }
}
