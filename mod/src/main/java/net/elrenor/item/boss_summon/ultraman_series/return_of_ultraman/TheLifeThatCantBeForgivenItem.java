/*
 * A single-use summoning item that spawns a Leogon, tagged "story", on the ground about five
 * blocks along the player's gaze. It also has music played for the player and for those tracking
 * them through a network packet. After a 30-tick wait on the server, the STORY_TEXT game rule
 * picks the path. With the rule on, 33 speaker-tagged lines plus one inserted ellipsis line are
 * queued, the music is timed to a point in the dialogue, and the spawn follows. With the rule off,
 * the music and the spawn happen at once.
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
import net.minecraftforge.network.PacketDistributor;
import net.elrenor.THIPMod;
import net.elrenor.entity.return_of_ultraman.Leogon;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.packet.PlayEntityNetworkMusicPacket;

public class TheLifeThatCantBeForgivenItem extends Item {

    /**
     * Each line number from 1 to 33 appears under exactly one speaker key.
     */
    private static final Map<String, int[]> CHARACTER = Map.of(//为台词定义角色
            "message.ichiro_mizuno", new int[]{1, 2, 6, 7, 8, 9, 10, 12, 13, 14, 17, 18, 25, 26},
            "message.hideki_go", new int[]{3, 5, 11, 15, 16, 19, 20, 21, 30},
            "message.yuriko_oka", new int[]{27, 28},
            "message.ryu_ibuki", new int[]{23},
            "message.narration", new int[]{4, 22, 24, 29, 31, 32, 33}
    );
    /**
     * A separate ellipsis line follows each listed line, and each one pushes every later line back
     * by 30 ticks.
     */
    private static final int[] ELLIPSIS_AFTER = {22}; // 需要插入“...”的台词编号

    public TheLifeThatCantBeForgivenItem() {
        super(new Item.Properties().m_41487_(1));
    }

    /**
     * Centres the Leogon on the surface block in the column of the aimed point, with a random yaw.
     * The player's current server level replaces the passed one.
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

        Leogon entity = new Leogon(THIPModEntities.LEOGON.get(), world);
        entity.getPersistentData().m_128379_("story", true);
        entity.m_7678_(surfacePos.m_123341_() + 0.5, surfacePos.m_123342_(),
                surfacePos.m_123343_() + 0.5, world.f_46441_.m_188501_() * 360.0F, 0.0F);
        entity.m_6518_(world, world.m_6436_(surfacePos),
                MobSpawnType.MOB_SUMMONED, null, null);
        world.m_7967_(entity);
    }

    private boolean shouldInsertEllipsis(int lineIndex) {
        for (int target : ELLIPSIS_AFTER) {
            if (target == lineIndex) return true;
        }
        return false;
    }

    /**
     * Counts only ellipsis lines strictly before the given line, so the line that carries an
     * ellipsis is not shifted by its own.
     */
    private int getInsertedCount(int upToLine) {
        int count = 0;
        for (int ellipsisLine : ELLIPSIS_AFTER) {
            if (ellipsisLine < upToLine) count++;
        }
        return count;
    }

    private void startDialogue(ServerLevel world) {
        CHARACTER.forEach((characterKey, lines) -> {
            for (int i : lines) {
                // 计算当前主台词的发送时间（之前插入的每个“...”各占一行，即30 tick）
                int insertedCount = getInsertedCount(i);
                int mainDelay = 30 * (i - 1 + insertedCount);

                // 提前固定当前索引，避免闭包变量问题
                final int finalI = i;
                THIPMod.queueServerWork(mainDelay, () -> {
                    String key = "message.the_life_that_cant_be_forgiven_" + finalI;
                    world.m_7654_().m_6846_().m_240416_(
                            Component.m_237113_("<" + Component.m_237115_(characterKey).getString() + "> " + Component.m_237115_(key).getString()),
                            false
                    );
                });

                // 若当前台词后需要插入“...”
                if (shouldInsertEllipsis(i)) {
                    int ellipsisDelay = mainDelay + 1 * 30; // 紧接在台词之后
                    THIPMod.queueServerWork(ellipsisDelay, () -> {
                        world.m_7654_().m_6846_().m_240416_(
                                Component.m_237113_(Component.m_237115_("message.universal.ellipsis").getString()),
                                false
                        );
                    });
                }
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
                if (!world.f_46443_) entity.m_5661_(Component.m_237115_("message.not_enough_space"), false);
                return InteractionResultHolder.m_19100_(stack);
            }
        }
        entity.m_36335_().m_41524_(stack.m_41720_(), 500);
        if (world.m_5776_()) {
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.THE_LIFE_THAT_CANT_BE_FORGIVEN.get()));
        }
        // Removes one item of this type from any inventory slot, on both sides.
        entity.m_150109_().m_36022_(itemInSlot -> itemInSlot.m_41720_() == stack.m_41720_(), 1, entity.m_150109_());

        if (world instanceof ServerLevel serverWorld) {
            THIPMod.queueServerWork(30, () -> {
                boolean isStoryMode = serverWorld.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);

                if (isStoryMode) {
                    THIPMod.queueServerWork(840, () -> {
                        // Goes to every player tracking this player and to the player, and carries
                        // the player's entity id.
                        THIPMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity),
                                new PlayEntityNetworkMusicPacket(entity.m_19879_(), "https://music.163.com/#/song?id=1814108771", 120));
                    });
                    startDialogue(serverWorld);

                    // maxLine is 33 and ignores the inserted ellipsis. The spawn at 30 × 33 + 60 =
                    // 1050 ticks still comes 60 after the last line at 990.
                    int maxLine = Arrays.stream(CHARACTER.values().stream().flatMapToInt(Arrays::stream).toArray()).max().orElse(33);
                    THIPMod.queueServerWork(30 * maxLine + 60, () -> {
                        spawn(serverWorld, entity);
                    });
                } else {
                    //非剧情模式直接播放音乐并生成
                    THIPMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity),
                            new PlayEntityNetworkMusicPacket(entity.m_19879_(), "https://music.163.com/#/song?id=1814108771", 120));
                    // Without story mode, the music packet and the spawn happen on the same tick.
                    spawn(serverWorld, entity);
                }
            });
        }

        return InteractionResultHolder.m_19090_(stack);
    }
}
