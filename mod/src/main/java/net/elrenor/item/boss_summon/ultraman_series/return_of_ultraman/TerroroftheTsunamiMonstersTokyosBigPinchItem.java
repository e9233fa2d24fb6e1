/*
 * A single-use summoning item that, once the player has clear space around them, uses itself up
 * and spawns a Seamons on the ground about five blocks along their gaze. On the server it waits 30
 * ticks and then reads the STORY_TEXT game rule. With the rule on, startDialogue queues 19 chat
 * lines and two songs on the server work queue, and the spawn is queued behind them. With the rule
 * off, the mob appears at once.
 */
package net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman;

import java.util.Arrays;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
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
import net.elrenor.entity.return_of_ultraman.Seamons;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModSounds;

public class TerroroftheTsunamiMonstersTokyosBigPinchItem extends Item {
    /**
     * Maps each speaker's translation key to the dialogue line numbers that speaker says; every
     * number from 1 to 19 sits in exactly one array.
     */
    private static final Map<String, int[]> CHARACTER = Map.of(//为台词定义角色
            "message.narration", new int[]{1, 2, 3, 10, 11, 14, 15, 16, 17, 18, 19},
            "message.captain_takamura", new int[]{4},
            "message.reporter", new int[]{5},
            "message.kijima", new int[]{6},
            "message.yoko_takamura", new int[]{7, 8, 9, 13},
            "message.katsuichiro_kato", new int[]{12}
    );

    public TerroroftheTsunamiMonstersTokyosBigPinchItem() {
        super(new Item.Properties().m_41487_(1));
    }

    private void spawn(ServerLevel world, Player player) {
        // Uses the player's current level when it is a server level, so a spawn queued before a
        // dimension change happens where the player is now.
        if (player.m_9236_() instanceof ServerLevel current)
            world = current;
        Vec3 eye = player.m_20299_(1.0F);
        Vec3 look = player.m_20252_(1.0F);
        Vec3 pos = eye.m_82549_(look.m_82490_(5.0D));
        BlockPos basePos = new BlockPos(Mth.m_14107_(pos.f_82479_), Mth.m_14107_(pos.f_82480_), Mth.m_14107_(pos.f_82481_));
        // Keeps the column of the aimed point but puts the mob on the highest motion-blocking,
        // non-leaf block there, so aiming at the sky or into the ground still gives a surface
        // spot.
        BlockPos surfacePos = new BlockPos(basePos.m_123341_(),
                world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, basePos.m_123341_(), basePos.m_123343_()),
                basePos.m_123343_());

        Seamons entity = new Seamons(THIPModEntities.SEAMONS.get(), world);
        entity.getPersistentData().m_128379_("story", true);
        entity.m_7678_(surfacePos.m_123341_() + 0.5, surfacePos.m_123342_(),
                surfacePos.m_123343_() + 0.5, world.f_46441_.m_188501_() * 360.0F, 0.0F);
        entity.m_6518_(world, world.m_6436_(surfacePos),
                MobSpawnType.MOB_SUMMONED, null, null);
        world.m_7967_(entity);
    }

    private void startDialogue(ServerLevel world, BlockPos pos) {
        int delay = 0;

        for (int i = 1; i <= 19; i++) {
            final int line = i;
            //在此提前固定当前行归属角色（避免闭包变量问题）
            String currentCharacterKey = CHARACTER.entrySet().stream()
                    .filter(e -> Arrays.stream(e.getValue()).anyMatch(line2 -> line2 == line))
                    .map(Map.Entry::getKey)
                    .findFirst()
                    .orElse("message.narration");

            THIPMod.queueServerWork(delay, () -> {
                String key = "message.tsunami_monsters_tokyo_" + line;
                world.m_7654_().m_6846_().m_240416_(
                        Component.m_237113_("<" + Component.m_237115_(currentCharacterKey).getString() + "> " + Component.m_237115_(key).getString()),
                        false
                );
            });
            delay += 30;

            if (i == 1) {
                THIPMod.queueServerWork(delay, () -> {
                    world.m_5594_(null, pos, THIPModSounds.SONG_OF_SEAMONS_SEAMONS.get(),
                            SoundSource.MUSIC, 1.0F, 1.0F);
                });
                // Holds the next line back 640 ticks while the first song plays.
                delay += 640;
            }
            if (i == 11) {
                THIPMod.queueServerWork(delay, () -> {
                    world.m_5594_(null, pos, THIPModSounds.SONG_OF_SEAMONS_SEAGORATH.get(),
                            SoundSource.MUSIC, 1.0F, 1.0F);
                });
                delay += 1060;
            }
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
        ItemStack stack = entity.m_21120_(hand);
        BlockPos pos = entity.m_20183_();
        // Scans the 7 by 7 by 7 box from the player's feet upward; any block with a collision
        // shape ends the use before the cooldown or item removal.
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
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.TERROR_OF_THE_TSUNAMI_MONSTERS_TOKYO_S_BIG_PINCH.get()));
        }
        // Removes one item of this type from anywhere in the inventory, not necessarily the stack
        // in hand.
        entity.m_150109_().m_36022_(itemInSlot -> itemInSlot.m_41720_() == stack.m_41720_(), 1, entity.m_150109_());

        if (world instanceof ServerLevel serverWorld) {
            THIPMod.queueServerWork(30, () -> {
                boolean isStoryMode = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);

                if (isStoryMode) {
                    startDialogue(serverWorld, entity.m_20183_());
                    THIPMod.queueServerWork(2090, () -> spawn(serverWorld, entity));
                } else {
                    spawn(serverWorld, entity);
                }
            });
        }

        return InteractionResultHolder.m_19090_(stack);
    }
}
