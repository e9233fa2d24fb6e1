/*
 * Summoning item that, if the space around the player is clear, removes one of itself and queues a
 * server task with a delay of 30 that spawns Takkong and Zazahn in front of the player. With the
 * STORY_TEXT game rule on, that task first broadcasts the numbered lines in CHARACTER and queues
 * the spawn to follow the last one. spawn reads the player's position and level only when it
 * finally runs.
 */
package net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman;

import java.util.Arrays;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Mob;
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
import net.elrenor.entity.return_of_ultraman.Takkong;
import net.elrenor.entity.return_of_ultraman.Zazahn;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class AllMonstersAttackItem extends Item {

    private static final Map<String, int[]> CHARACTER = Map.of(
            "message.narration", new int[] {1, 2, 3, 4, 5}
    );

    public AllMonstersAttackItem() {
        super(new Properties().m_41487_(1));
    }

    /**
     * Casts a ray 5 blocks from the player's eye along the view direction and uses the block in
     * front of the face it hits as the anchor. Both monsters get the same random yaw.
     */
    private void spawn(ServerLevel serverlevel, Player player) {
        // Because this runs after a delay, the player's current level, when it is a ServerLevel,
        // replaces the one captured at use time.
        if (player.m_9236_() instanceof ServerLevel current)
            serverlevel = current;
        Vec3 eye = player.m_20299_(1.0F);
        Vec3 look = player.m_20252_(1.0F);
        Vec3 end = eye.m_82549_(look.m_82490_(5.0));
        BlockHitResult hitResult = serverlevel.m_45547_(new ClipContext(
                eye, end,
                ClipContext.Block.OUTLINE,
                ClipContext.Fluid.NONE,
                player
        ));
        // A block hit anchors on the neighbour across the hit face, so the monsters stand in front
        // of the surface rather than inside it.
        BlockPos pos = hitResult.m_6662_() == HitResult.Type.BLOCK ? hitResult.m_82425_().m_121945_(hitResult.m_82434_()) : hitResult.m_82425_();

        float yaw = serverlevel.f_46441_.m_188501_() * 360;

        Mob takkong = new Takkong(THIPModEntities.TAKKONG.get(), serverlevel);
        // An anchor of (10, 64, 20) puts Takkong at (10.5, 64, 20.5) and Zazahn, offset from the
        // anchor's corner, at (13, 64, 23).
        takkong.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yaw, 0);
        takkong.m_20088_().m_135381_(Takkong.special_individual, 1);

        Mob zazahn = new Zazahn(THIPModEntities.ZAZAHN.get(), serverlevel);
        zazahn.m_7678_(pos.m_123341_() + 3, pos.m_123342_(), pos.m_123343_() + 3, yaw, 0);
        zazahn.getPersistentData().m_128379_("story", true);

        takkong.m_6518_(serverlevel, serverlevel.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
        zazahn.m_6518_(serverlevel, serverlevel.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);

        serverlevel.m_7967_(takkong);
        serverlevel.m_7967_(zazahn);
    }

    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((character, lines) -> {
            for (int line : lines) {
                int index = line;
                // Timing comes from the line number alone, so the unspecified iteration order of
                // Map.of cannot reorder the lines.
                THIPMod.queueServerWork(30 * (index - 1), () -> {
                    String lineKey = "message.all_monsters_attack_" + index;
                    // getString resolves both keys on the server, so players receive one literal
                    // line shaped as <speaker> text.
                    serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(lineKey).getString()), false);
                });
            }
        });
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        BlockPos pos = player.m_20183_();
        // A single obstructed position in this 7 x 7 x 7 box, from feet level up six, returns
        // early with no cooldown, removal or spawn.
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
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.ALL_MONSTERS_ATTACK.get()));
        }

        // The predicate matches by item, so one unit of any stack of this item is removed, not
        // necessarily the held one.
        player.m_150109_().m_36022_(stack -> stack.m_41720_() == itemstack.m_41720_(), 1, player.m_150109_());

        if (world instanceof ServerLevel serverLevel) {
            THIPMod.queueServerWork(30, () -> {
                boolean storyMode = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
                if (storyMode) {
                    startDialogue(serverLevel);
                    // With 5 as the top line, the spawn waits 30 * 5 + 30 = 180, which is 60 after
                    // the last line at 120.
                    int maxLine = CHARACTER.values().stream().flatMapToInt(Arrays::stream).max().orElse(5);
                    THIPMod.queueServerWork(30 * maxLine + 30, () -> spawn(serverLevel, player));
                } else {
                    spawn(serverLevel, player);
                }
            });
        }

        return InteractionResultHolder.m_19090_(itemstack);
    }

}
