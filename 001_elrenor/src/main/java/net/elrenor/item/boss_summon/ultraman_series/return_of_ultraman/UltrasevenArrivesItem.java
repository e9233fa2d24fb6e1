/*
 * A summoning item that stacks to one and checks that the 7×7×7 box around the player holds no
 * collidable blocks. If the box is clear, it sets a 500-tick cooldown, consumes one copy and, 30
 * later on the server, spawns a Bemstar on the ground about 5 blocks ahead of the player's gaze.
 * When the STORY_TEXT rule is on, startDialogue first broadcasts the CHARACTER lines and the spawn
 * is queued after them. The line numbers in CHARACTER set both each line's delay and the final
 * spawn delay.
 */
package net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman;

import java.util.Arrays;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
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
import net.elrenor.entity.return_of_ultraman.Bemstar;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class UltrasevenArrivesItem extends Item {
    /**
     * Maps a speaker's translation key to the line numbers it speaks; number n selects the text
     * key message.ultraseven_arrives_n and a delay of 30 × (n − 1).
     */
    private static final Map<String, int[]> CHARACTER = Map.of(
            "message.narration", new int[] {1,2}
    );
    public UltrasevenArrivesItem() {
        super(new Properties().m_41487_(1));
    }

    private void spawn(ServerLevel level, Player player) {
        // The player may have changed dimension during the queued wait, so the entity goes into
        // the player's current level.
        if (player.m_9236_() instanceof ServerLevel current)
            level = current;
        Vec3 pos = player.m_20299_(1.0F).m_82549_(player.m_20252_(1.0F).m_82490_(5.0D));
        BlockPos basePos = new BlockPos(Mth.m_14107_(pos.f_82479_), Mth.m_14107_(pos.f_82480_), Mth.m_14107_(pos.f_82481_));
        // Keeps the look point's column but takes the heightmap top there, ignoring leaves, so the
        // boss stands on the surface rather than in the air or inside terrain.
        BlockPos spawnPos = new BlockPos(basePos.m_123341_(), level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, basePos.m_123341_(), basePos.m_123343_()), basePos.m_123343_());
        Bemstar entity = new Bemstar(THIPModEntities.BEMSTAR.get(), level);
        entity.m_7678_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D, level.f_46441_.m_188501_() * 360F, 0F);
        // The "story" flag is written to persistent data before the entity joins the world.
        entity.getPersistentData().m_128379_("story", true);
        entity.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
        level.m_7967_(entity);
    }

    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((character, lines) ->
                Arrays.stream(lines).forEach(line -> THIPMod.queueServerWork(30 * (line - 1), () -> {
                    String lineKey = "message.ultraseven_arrives_" + line;
                    serverLevel.m_7654_().m_6846_().m_240416_(
                            Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(lineKey).getString()),
                            false);
                })));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        BlockPos pos = player.m_20183_();
        // Any block with a non-empty collision shape from (−3,0,−3) to (3,6,3) around the feet
        // cancels the use before any cooldown or consumption; only the server sends the warning.
        for (BlockPos p : BlockPos.m_121940_(pos.m_7918_(-3, 0, -3), pos.m_7918_(3, 6, 3))) {
            if (!world.m_8055_(p).m_60812_(world, p).m_83281_()) {
                if (!world.f_46443_) {
                    player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
                }
                return InteractionResultHolder.m_19100_(itemstack);
            }
        }
        player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
        if (world.m_5776_()) {
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.ULTRASEVEN_ARRIVES.get()));
        }
        // Removes one copy of this item from anywhere in the inventory, on both sides.
        player.m_150109_().m_36022_(p -> p.m_41720_() == itemstack.m_41720_(), 1, player.m_150109_());
        if (world instanceof ServerLevel serverLevel) {
            THIPMod.queueServerWork(30, () -> {
                boolean storyMode = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
                if (storyMode) {
                    startDialogue(serverLevel);
                    // The highest line is 2, so the spawn waits 30 × 2 + 60 = 120 after dialogue
                    // starts, which is 90 after the last line.
                    int maxLine = CHARACTER.values().stream().flatMapToInt(Arrays::stream).max().orElse(2);
                    THIPMod.queueServerWork(30 * maxLine + 60, () -> spawn(serverLevel, player));
                } else {
                    spawn(serverLevel, player);
                }
            });
        }
        return InteractionResultHolder.m_19090_(itemstack);
    }
}
