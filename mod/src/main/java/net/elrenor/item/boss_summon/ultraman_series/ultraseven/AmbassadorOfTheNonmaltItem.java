/*
 * Summons a Guyros in front of the player, either after a chat dialogue or straight away when the
 * STORY_TEXT game rule is off. Use is refused when any block in a 7x7x7 box around the player has
 * collision. Otherwise the item goes on cooldown, one is consumed, and a server task queued 30
 * later picks the path. startDialogue schedules each line from its number alone, and the spawn is
 * queued on a fixed delay set to land after the last line.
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
     * Speaker translation key to the line numbers that speaker says; the highest number is 34, and
     * each number also forms the line's message key.
     */
    private static final Map<String, int[]> CHARACTER = Map.of(
            "message.anne_yuri", new int[]{1,2,4,6,8,10,14,15,17,20,21,23},
            "message.shinichi", new int[]{3,5,7,9,11,12,13,16,18,19,22,25,28,29,30,31,32,34},
            "message.dan_moroboshi", new int[]{24,27,33}
    );

    public AmbassadorOfTheNonmaltItem() {
        super(new Properties().m_41487_(1)); // Max stack size
    }

    /**
     * Ray-casts 5 blocks from the eyes against block outlines, ignoring fluids, and spawns in front
     * of the face that was hit. On a miss, the position is the block containing the end point.
     */
    private void spawn(ServerLevel serverLevel, Player player) {
        // Prefers the player's current server level, so a spawn made after the dialogue delay
        // follows the player.
        if (player.m_9236_() instanceof ServerLevel currentLevel)
            serverLevel = currentLevel;
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 lookVec = player.m_20252_(1.0F);
        Vec3 targetPos = eyePos.m_82549_(lookVec.m_82490_(5.0D));
        BlockHitResult blockHit = player.m_9236_().m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        BlockPos spawnPos = blockHit.m_6662_() == HitResult.Type.BLOCK ? blockHit.m_82425_().m_121945_(blockHit.m_82434_()) : blockHit.m_82425_();
        Guyros entityToSpawn = new Guyros(THIPModEntities.GUYROS.get(), serverLevel);
        // Centred on the chosen block in x and z at that block's floor y, with a random yaw from 0
        // to 360 taken from the level's random source; no spawn finalisation is run.
        entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F);
        serverLevel.m_7967_(entityToSpawn);
    }

    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((character, lines) -> {
            for (int line : lines) {
                int index = line;
                THIPMod.queueServerWork(40 * (index - 1), () -> {
                    String lineKey = "message.ambassador_of_the_nonmalt_" + index;
                    // Resolved here into a literal "<Name> text" string and broadcast to every
                    // player on the server as chat.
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
        // All 343 blocks from (-3,0,-3) to (3,6,3) around the player's block must have no
        // collision shape, or the use fails.
        for (BlockPos checkPos : BlockPos.m_121940_(position.m_7918_(-3, 0, -3), position.m_7918_(3, 6, 3))) {
            if (!world.m_8055_(checkPos).m_60812_(world, checkPos).m_83281_()) {
                // Only the server sends the warning, because the handler also runs on the client.
                if (!world.f_46443_)
                    player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
                return InteractionResultHolder.m_19100_(stack);
            }
        }
        // The cooldown covers every stack of this item type.
        player.m_36335_().m_41524_(stack.m_41720_(), 500);
        if (world.m_5776_()) {
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.AMBASSADOR_OF_THE_NONMALT.get()));
        }
        // Removes up to one matching item anywhere in the inventory.
        player.m_150109_().m_36022_(s -> s.m_41720_() == stack.m_41720_(), 1, player.m_150109_());
        if (world instanceof ServerLevel serverLevel) {
            THIPMod.queueServerWork(30, () -> {
                // The game rule is read when the task runs, 30 after use.
                boolean rule = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
                if (rule) {
                    startDialogue(serverLevel);
                    // 35*40 = 1400, which is 80 after the last line (34) at 1320.
                    THIPMod.queueServerWork(35 * 40, () -> {
                        spawn(serverLevel, player);
                    });
                } else spawn(serverLevel, player);
            });
        }
        return InteractionResultHolder.m_19090_(stack);
    }
}
