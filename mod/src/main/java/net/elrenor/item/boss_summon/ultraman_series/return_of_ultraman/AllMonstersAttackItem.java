/*
 * Summoning item that first checks for open space around the player. If the STORY_TEXT game rule
 * is on, it then plays a timed chat narration before spawning a Takkong and a Zazahn in front of
 * the player. m_7203_ does the check, the item handling and the scheduling; startDialogue queues
 * one broadcast per line in CHARACTER; spawn places both mobs. All of this runs through
 * THIPMod.queueServerWork, so spawn reads the player's position, and the task reads the game rule,
 * when they run rather than at use.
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
    private static final Map<String, int[]> CHARACTER =Map.of(
            "message.narration", new int[]{1, 2, 3, 4, 5}
    );

    public AllMonstersAttackItem() {
        super(new Item.Properties().m_41487_(1));
    }


    private void spawn(ServerLevel serverlevel, Player player){
        // Uses the player's current level when it is a ServerLevel, because this runs after a
        // delay and the level passed in was captured at use.
        if (player.m_9236_() instanceof ServerLevel current)
            serverlevel = current;

        Vec3 eyePos = player.m_20299_(1.0F);
        BlockHitResult hit = serverlevel.m_45547_(new ClipContext(eyePos, eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5.0D)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        // On a BLOCK hit, the spawn point is the hit block position stepped by m_121945_ with the
        // hit's m_82434_ value; on any other result it is m_82425_ as it stands. The yaw is drawn
        // once and shared by both mobs.
        BlockPos pos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();    float rotationYaw = serverlevel.f_46441_.m_188501_() * 360.0F;
        float rotationPitch = 0.0F;
        Mob takkong = new Takkong(THIPModEntities.TAKKONG.get(), serverlevel);
        takkong.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5,rotationYaw,rotationPitch);
        takkong.m_20088_().m_135381_(Takkong.SPECIAL_INDIVIDUAL, 1);
        Mob zazahn = new Zazahn(THIPModEntities.ZAZAHN.get(), serverlevel);
        // Zazahn is placed 2.5 further along x and along z than Takkong (offset 3.0 against 0.5),
        // so the two do not share a spot.
        zazahn.m_7678_(pos.m_123341_() + 3.0, pos.m_123342_(), pos.m_123343_() + 3.0,rotationYaw,rotationPitch);
        zazahn.getPersistentData().m_128379_("story",true);
        takkong.m_6518_(serverlevel, serverlevel.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
        zazahn.m_6518_(serverlevel, serverlevel.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
        serverlevel.m_7967_(takkong);
        serverlevel.m_7967_(zazahn);
    }

    private void startDialogue(ServerLevel serverLevel){
        CHARACTER.forEach((character,lines) -> {
            for (int line : lines) {
                int index = line;
                THIPMod.queueServerWork(30 * (index - 1), () -> {
                    String lineKey = "message.all_monsters_attack_" + index;
                    serverLevel.m_7654_().m_6846_().m_240416_(
                            Component.m_237113_("<" +
                                    Component.m_237115_(character).getString() + "> " +
                                    Component.m_237115_(lineKey).getString()),
                            false
                    );
                });
            }
        });
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        BlockPos playerPos = player.m_20183_();
        boolean hasSpace = true;

        // Walks the box between the player's position offset by (-3,0,-3) and by (3,6,3). It stops
        // at the first position whose m_83281_ check fails.
        for (BlockPos cp : BlockPos.m_121940_(playerPos.m_7918_(-3, 0, -3), playerPos.m_7918_(3, 6, 3))) {
            if (!level.m_8055_(cp).m_60812_(level, cp).m_83281_()) {
                hasSpace = false;
                break;
            }
        }

        if (!hasSpace) {
            // The scan runs on both sides, but the message is sent only where f_46443_ is false.
            if (!level.f_46443_) {
                player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
            }
            return InteractionResultHolder.m_19100_(itemStack);
        }

        player.m_36335_().m_41524_(itemStack.m_41720_(), 500);
        if (level.m_5776_()) {
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.ALL_MONSTERS_ATTACK.get()));
        }

        // The predicate matches any stack of the same item rather than the held stack itself, with
        // a count of 1 passed to m_36022_.
        player.m_150109_().m_36022_(candidate -> candidate.m_41720_() == itemStack.m_41720_(), 1, player.m_150109_());

        if (level instanceof ServerLevel serverLevel){
            // Runs 30 after use. Story mode is read inside the task, so the value of the game rule
            // at that moment decides the path.
            THIPMod.queueServerWork(30, () -> {
                boolean storyMode = level.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
                if (storyMode) {
                    startDialogue(serverLevel);

                    // With the single list {1,2,3,4,5}, maxLine is 5, so the spawn is queued at
                    // 30*5+30 = 180, which is 60 after the last line at 120.
                    int maxLine = CHARACTER.values().stream()
                            .flatMapToInt(Arrays::stream)
                            .max()
                            .orElse(5);

                    THIPMod.queueServerWork(30 * maxLine + 30, () -> {
                        spawn(serverLevel,player);
                    });
                } else {
                    spawn(serverLevel,player);
                }
            });
        }

        return InteractionResultHolder.m_19090_(itemStack);
    }
}
