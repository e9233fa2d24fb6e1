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
import net.elrenor.entity.ultraman.Jamila;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class MyHomeisEarthItem extends Item {
    /**
     * Each line number from 1 through 23 appears once across the speakers; line n uses key
     * message.my_home_is_earth_n and waits 40 × (n − 1), so the numbers alone fix the order of
     * lines from different speakers.
     */
    private static final Map<String, int[]> CHARACTER = Map.of(
            "message.akiko_fuji", new int[] {1, 2},
            "message.toshio_muramatsu", new int[] {3, 5, 8, 12},
            "message.alan_bilotz", new int[] {4, 7, 13, 23},
            "message.shin_hayata", new int[] {6},
            "message.narration", new int[] {9, 10, 11},
            "message.mitsuhiro_ide", new int[] {14, 16, 18, 20, 22},
            "message.daisuke_arashi", new int[] {15, 17, 19, 21}
    );
    public MyHomeisEarthItem() {
        super(new Properties().m_41487_(1));
    }

    private void spawn(ServerLevel serverLevel, Player player) {
        // Switches to the player's current level if it differs, matching the level used for the
        // look ray.
        if (player.m_9236_() instanceof ServerLevel current)
            serverLevel = current;
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5.0D));
        // The spawn block is beside the face of the look ray's hit, up to 5 blocks out, or the
        // ray's end block on a miss.
        BlockHitResult hit = player.m_9236_().m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();

        Jamila entityToSpawn = new Jamila(THIPModEntities.JAMILA.get(), serverLevel);
        // Centred on the block in x and z, with feet at its bottom and a random yaw.
        entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D, serverLevel.m_213780_().m_188501_() * 360F, 0.0F);
        // Finalized as MOB_SUMMONED with the local difficulty, then added to the level.
        entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
        serverLevel.m_7967_(entityToSpawn);
    }

    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((character, lines) ->
                Arrays.stream(lines).forEach(line -> THIPMod.queueServerWork(40 * (line - 1), () -> {

                    String lineKey = "message.my_home_is_earth_" + line;
                    // Sent to all players as chat rather than the action bar, with speaker and
                    // text already resolved to plain strings on the server.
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
        for (BlockPos p : BlockPos.m_121940_(pos.m_7918_(-3, 0, -3), pos.m_7918_(3, 6, 3))) {
            // Blocked by any collidable block from (−3,0,−3) to (3,6,3) around the feet; the
            // warning goes out only on the server, and nothing is used up.
            if (!world.m_8055_(p).m_60812_(world, p).m_83281_()) {
                if (!world.f_46443_) {
                    player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
                }
                return InteractionResultHolder.m_19100_(itemstack);
            }
        }
        // The 500-tick cooldown is set on this item type.
        player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
        if (world.m_5776_()) {
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.MY_HOME_IS_EARTH.get()));
        }
        // Removes one copy of this item from the inventory on both sides.
        player.m_150109_().m_36022_(p -> p.m_41720_() == itemstack.m_41720_(), 1, player.m_150109_());
        if (world instanceof ServerLevel serverLevel) {
            THIPMod.queueServerWork(30, () -> {
                boolean storyMode = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
                if (storyMode) {
                    startDialogue(serverLevel);
                    // 计算动态的台词总时长
                    int maxLine = CHARACTER.values().stream().flatMapToInt(Arrays::stream).max().orElse(3);
                    THIPMod.queueServerWork(40 * maxLine + 30, () -> spawn(serverLevel, player));
                } else {
                    spawn(serverLevel, player);
                }
            });
        }
        return InteractionResultHolder.m_19090_(itemstack);
    }
}
