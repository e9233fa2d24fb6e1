/*
 * A summoning item that checks the 7×7×7 box around the player for collidable blocks. If the box
 * is clear, it sets a 500-tick cooldown, removes one copy and, 30 later on the server, spawns an
 * Alien Zarab beside whatever the player's 5-block look ray hits. When the STORY_TEXT rule is on,
 * startDialogue first queues an eleven-line exchange between four speakers, and the spawn is
 * queued to follow the last line. With the rule off, the entity appears as soon as the first wait
 * ends.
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
import net.elrenor.entity.ultraman.AlienZarab;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class BrotherfromAnotherPlanetItem extends Item {
    /**
     * The line numbers 1 through 11 each appear once; line n reads
     * message.brother_from_another_planet_n and is queued 30 × (n − 1) after dialogue starts, so
     * speakers interleave by number whatever the map's iteration order.
     */
    private static final Map<String, int[]> CHARACTER = Map.of(
            "entity.thip.alien_zarab", new int[]{1, 2, 3, 4},
            "message.isamu_hoshino", new int[]{5, 7, 11},
            "message.shin_hayata", new int[]{6, 8, 10},
            "message.narration", new int[]{9}
    );

    public BrotherfromAnotherPlanetItem() {
        super(new Properties().m_41487_(1));
    }

    private void spawn(ServerLevel serverLevel, Player player) {
        // Switches to the player's current level in case it changed during the delay, so it
        // matches the level the look ray below uses.
        if (player.m_9236_() instanceof ServerLevel current)
            serverLevel = current;
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5.0D));
        // The spawn block is the one beside the face the 5-block look ray hits, or the block at the
        // ray's end if nothing is hit. Fluids are ignored.
        BlockHitResult hit = player.m_9236_().m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();

        AlienZarab entityToSpawn = new AlienZarab(THIPModEntities.ALIEN_ZARAB.get(), serverLevel);
        // Centres the entity on the block horizontally, puts its feet at the block's bottom, and
        // gives it a random yaw between 0 and 360 with level pitch.
        entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D, serverLevel.m_213780_().m_188501_() * 360F, 0.0F);
        // Finalized as MOB_SUMMONED with the difficulty at the spawn block before it is added to
        // the level.
        entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
        serverLevel.m_7967_(entityToSpawn);
    }

    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((character, lines) ->
                Arrays.stream(lines).forEach(line -> THIPMod.queueServerWork(30 * (line - 1), () -> {
                    String lineKey = "message.brother_from_another_planet_" + line;
                    serverLevel.m_7654_().m_6846_().m_240416_(
                            Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(lineKey).getString()),
                            false);
                }))
        );
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        BlockPos pos = player.m_20183_();
        // Fails when any block in the box from the feet up 6 and out 3 each way has collision;
        // only the server reports this, and nothing is consumed or put on cooldown.
        for (BlockPos p : BlockPos.m_121940_(pos.m_7918_(-3, 0, -3), pos.m_7918_(3, 6, 3))) {
            if (!world.m_8055_(p).m_60812_(world, p).m_83281_()) {
                if (!world.f_46443_) {
                    player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
                }
                return InteractionResultHolder.m_19100_(itemstack);
            }
        }
        // The 500-tick cooldown applies to the item type, so it covers every stack of it.
        player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
        if (world.m_5776_()) {
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.BROTHER_FROM_ANOTHER_PLANET.get()));
        }
        // Takes one copy of this item from the inventory on both client and server.
        player.m_150109_().m_36022_(p -> p.m_41720_() == itemstack.m_41720_(), 1, player.m_150109_());
        if (world instanceof ServerLevel serverLevel) {
            THIPMod.queueServerWork(30, () -> {
                // The rule is read when the queued task runs, 30 after use, not at the click.
                boolean storyMode = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
                if (storyMode) {
                    startDialogue(serverLevel);
                    int maxLine = CHARACTER.values().stream().flatMapToInt(Arrays::stream).max().orElse(3);
                    // The highest line is 11, so the spawn is queued 30 × 11 + 30 = 360 after
                    // dialogue starts, 60 after the last line; the orElse fallback matters only if
                    // every array were empty.
                    THIPMod.queueServerWork(30 * maxLine + 30, () -> spawn(serverLevel, player));
                } else {
                    spawn(serverLevel, player);
                }
            });
        }
        return InteractionResultHolder.m_19090_(itemstack);
    }
}
