/*
 * A single-use summoning item that spawns a ZettonII and an AlienBat together at the block the
 * player is looking at, within five blocks. Use checks for clear space, sets a cooldown, removes
 * one item and tags the player's persistent data with "story". On the server, after a 30-tick
 * wait, the STORY_TEXT game rule chooses between the two paths. With the rule on, 56 chat lines
 * are queued before the spawn; with it off, both mobs appear at once.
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
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.elrenor.THIPMod;
import net.elrenor.entity.return_of_ultraman.AlienBat;
import net.elrenor.entity.return_of_ultraman.ZettonII;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class TheFiveOathsofUltraItem extends Item {
    private static final Map<String, int[]> CHARACTER = Map.of(//为台词定义角色
            "message.narration", new int[]{1, 2, 3, 4, 5, 6, 7, 8, 12, 16, 22, 23, 27, 43, 45, 46, 47, 49, 50, 51, 53, 54, 55, 56},
            "message.hideki_go", new int[]{9, 10, 11, 14, 17, 19, 24, 29, 31, 36, 39, 41, 42},
            "entity.thip.alien_bat", new int[]{13, 15, 18, 20, 21, 25, 26, 32, 33, 34, 35, 37, 38, 40, 44, 48},
            "item.thip.ultraman_armor", new int[]{28, 30},
            "message.fumio_kishida", new int[]{52}
    );

    public TheFiveOathsofUltraItem() {
        super(new Properties().m_41487_(1));
    }

    private void spawn(ServerLevel world, Player player) {
        if (player.m_9236_() instanceof ServerLevel current)
            world = current;
        Vec3 eyePosition = player.m_20299_(1.0F);
        // The far end of the ray, five blocks along the player's look direction.
        Vec3 lookPosition = eyePosition.m_82549_(player.m_20252_(1.0F).m_82490_(5.0D));
        // 精确检测发射方向上选择地点
        BlockHitResult hitResult = world.m_45547_(new ClipContext(
                eyePosition,
                lookPosition,
                ClipContext.Block.OUTLINE,
                ClipContext.Fluid.NONE,
                player
        ));
        // When the ray hits nothing, the result still carries the block at the ray's end. The base
        // is therefore either the first outline hit or the block five blocks ahead.
        BlockPos basePos = hitResult.m_82425_();
        // Both mobs share one random yaw.
        float rotationYaw = world.f_46441_.m_188501_() * 360.0F;

        //生成 泽通
        ZettonII entityZettonII = new ZettonII(THIPModEntities.ZETTON_II.get(), world);
        // Centred one block above the base block.
        entityZettonII.m_7678_(
                basePos.m_123341_() + 0.5,
                basePos.m_123342_() + 1.0,
                basePos.m_123343_() + 0.5,
                rotationYaw, 0.0F
        );
        //生成 外星蝙蝠
        AlienBat entityBat = new AlienBat(THIPModEntities.ALIEN_BAT.get(), world);
        // Three blocks further along both x and z than the ZettonII.
        entityBat.m_7678_(
                basePos.m_123341_() + 3.5,
                basePos.m_123342_() + 1.0,
                basePos.m_123343_() + 3.5,
                rotationYaw, 0.0F
        );

        // Setup comes after positioning because each entity's local difficulty is read at its own
        // block.
        entityZettonII.m_6518_(world, world.m_6436_(entityZettonII.m_20183_()),
                MobSpawnType.MOB_SUMMONED, null, null);
        entityBat.m_6518_(world, world.m_6436_(entityBat.m_20183_()),
                MobSpawnType.MOB_SUMMONED, null, null);
        world.m_7967_(entityZettonII);
        world.m_7967_(entityBat);

    }

    private void startDialogue(ServerLevel world) {
        CHARACTER.forEach((characterKey, lines) -> {
            for (int i : lines) {
                final int finalI = i;

                THIPMod.queueServerWork(30 * (i - 1), () -> {
                    String key = "message.the_five_oaths_of_ultra_" + finalI;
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
        // stops the use before the cooldown or item removal.
        for (BlockPos checkPos : BlockPos.m_121940_(
                pos.m_7918_(-3, 0, -3),
                pos.m_7918_(3, 6, 3))) {
            if (!world.m_8055_(checkPos).m_60812_(world, checkPos).m_83281_()) {
                if (!world.f_46443_) {
                    entity.m_5661_(Component.m_237115_("message.not_enough_space"), false);
                }
                return InteractionResultHolder.m_19100_(stack);
            }
        }
        entity.m_36335_().m_41524_(stack.m_41720_(), 500);
        if (world.m_5776_()) {
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.THE_FIVE_OATHS_OF_ULTRA.get()));
        }
        // Removes one item of this type from any inventory slot, on both sides.
        entity.m_150109_().m_36022_(itemInSlot -> itemInSlot.m_41720_() == stack.m_41720_(), 1, entity.m_150109_());
        // The tag goes on the player, not on the mobs, and is set whatever the game rule says.
        entity.getPersistentData().m_128379_("story", true);

        if (world instanceof ServerLevel serverWorld) {
            THIPMod.queueServerWork(30, () -> {
                boolean isStoryMode = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);

                if (isStoryMode) {
                    startDialogue(serverWorld);

                    int maxLine = Arrays.stream(CHARACTER.values().stream().flatMapToInt(Arrays::stream).toArray()).max().orElse(2);
                    // The highest line number is 56, so the mobs spawn at 30 × 56 + 60 = 1740
                    // ticks, 90 after the last line.
                    THIPMod.queueServerWork(30 * maxLine + 60, () -> {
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
