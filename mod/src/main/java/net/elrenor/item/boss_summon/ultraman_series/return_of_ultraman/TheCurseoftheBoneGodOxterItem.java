/*
 * A single-use summoning item that spawns an Oxter on the ground about five blocks along the
 * player's gaze, after checking for clear space around them. After a 30-tick wait on the server,
 * the STORY_TEXT game rule decides the next step. If it is on, seven speaker-tagged chat lines are
 * queued first and the spawn follows them. If it is off, the mob spawns straight away.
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
import net.elrenor.entity.return_of_ultraman.Oxter;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class TheCurseoftheBoneGodOxterItem extends Item {
    /**
     * Each dialogue line from 1 to 7 appears under exactly one speaker key.
     */
    private static final Map<String, int[]> CHARACTER = Map.of(//为台词定义角色
            "message.takeshi_minami", new int[]{1},
            "message.jiro_sakata", new int[]{2, 3, 6},
            "message.ken_sakata", new int[]{4, 5},
            "message.narration", new int[]{7}
    );

    public TheCurseoftheBoneGodOxterItem() {
        super(new Properties().m_41487_(1));
    }
    /**
     * Centres the Oxter on the surface block in the column of the aimed point and gives it a
     * random yaw. The player's current server level replaces the passed one.
     */
    private void spawn(ServerLevel world, Player player) {
        if (player.m_9236_() instanceof ServerLevel current)
            world = current;
        Vec3 eye = player.m_20299_(1.0F);
        Vec3 look = player.m_20252_(1.0F);
        Vec3 pos = eye.m_82549_(look.m_82490_(5.0D));
        BlockPos basePos = new BlockPos(Mth.m_14107_(pos.f_82479_), Mth.m_14107_(pos.f_82480_), Mth.m_14107_(pos.f_82481_));
        BlockPos surfacePos = new BlockPos(basePos.m_123341_(),
                world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, basePos.m_123341_(), basePos.m_123343_()),
                basePos.m_123343_());

        Oxter entity = new Oxter(THIPModEntities.OXTER.get(), world);
        entity.m_7678_(surfacePos.m_123341_() + 0.5, surfacePos.m_123342_(),
                surfacePos.m_123343_() + 0.5, world.f_46441_.m_188501_() * 360.0F, 0.0F);
        entity.m_6518_(world, world.m_6436_(surfacePos),
                MobSpawnType.MOB_SUMMONED, null, null);
        world.m_7967_(entity);
    }

    private void startDialogue(ServerLevel world) {
        CHARACTER.forEach((characterKey, lines) -> {
            for (int i : lines) {
                final int finalI = i;//在此提前固定当前台词索引（避免闭包变量问题）

                THIPMod.queueServerWork(30 * (i - 1), () -> {
                    String key = "message.the_curse_of_the_bone_god_oxter_" + finalI;
                    world.m_7654_().m_6846_().m_240416_(
                            Component.m_237113_("<" + Component.m_237115_(characterKey).getString() + "> " + Component.m_237115_(key).getString()),
                            false
                    );
                });
            }
        });
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
        ItemStack stack = entity.m_21120_(hand);
        BlockPos pos = entity.m_20183_();
        // Any block with a collision shape in the 7 by 7 by 7 box from the player's feet upward
        // stops the use before anything is spent.
        for (BlockPos checkPos : BlockPos.m_121940_(
                pos.m_7918_(-3, 0, -3),
                pos.m_7918_(3, 6, 3))) {
            if (!world.m_8055_(checkPos).m_60812_(world, checkPos).m_83281_()) {
                if (!world.f_46443_) {
                    // Only the server sends the warning, so it shows once.
                    entity.m_5661_(Component.m_237115_("message.not_enough_space"), false);
                }
                return InteractionResultHolder.m_19100_(stack);
            }
        }
        // The 500-tick cooldown and the removal of one matching item from any inventory slot run
        // on both client and server.
        entity.m_36335_().m_41524_(stack.m_41720_(), 500);
        if (world.m_5776_()) {
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.THE_CURSE_OF_THE_BONE_GOD_OXTER.get()));
        }
        entity.m_150109_().m_36022_(itemInSlot -> itemInSlot.m_41720_() == stack.m_41720_(), 1, entity.m_150109_());

        if (world instanceof ServerLevel serverWorld) {
            THIPMod.queueServerWork(30, () -> {
                boolean isStoryMode = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);

                if (isStoryMode) {
                    startDialogue(serverWorld);

                    // The highest line number is 7; the fallback of 5 applies only to an empty
                    // map. The spawn therefore lands at 30 × 7 + 30 = 240 ticks, 60 after the last
                    // line.
                    int maxLine = Arrays.stream(CHARACTER.values().stream().flatMapToInt(Arrays::stream).toArray()).max().orElse(5);
                    THIPMod.queueServerWork(30 * maxLine + 30, () -> {
                        spawn(serverWorld, entity);
                    });
                } else {
                    spawn(serverWorld, entity);
                }
            });
        }

        return InteractionResultHolder.m_19090_(stack);
    }
}
