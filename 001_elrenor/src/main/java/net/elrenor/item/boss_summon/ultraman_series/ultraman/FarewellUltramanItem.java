/*
 * A summoning item of epic rarity that, once the 7×7×7 box around the player has no collidable
 * blocks, sets a 500-tick cooldown and removes one copy. Thirty later on the server, it spawns a
 * Zetton with special_individual set to 1 at the spot the player looks at. With STORY_TEXT on,
 * startDialogue first broadcasts two lines from CHARACTER and the spawn is queued after them.
 * Otherwise the Zetton appears as soon as the first wait ends.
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
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.elrenor.THIPMod;
import net.elrenor.entity.ultraman.Zetton;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class FarewellUltramanItem extends Item {
    private static final Map<String, int[]> CHARACTER = Map.of(
            "message.shin_hayata", new int[]{2},
            "message.toshio_muramatsu", new int[]{1}
    );

    public FarewellUltramanItem() {
        super(new Properties().m_41497_(Rarity.EPIC).m_41487_(1));
    }

    private void spawn(ServerLevel serverLevel, Player player) {
        if (player.m_9236_() instanceof ServerLevel current)
            serverLevel = current;
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5.0D));
        // Uses the block beside the face the 5-block look ray hits, or its end block on a miss.
        // Fluids are ignored.
        BlockHitResult hit = player.m_9236_().m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();

        Zetton entityToSpawn = new Zetton(THIPModEntities.ZETTON.get(), serverLevel);
        // Horizontally centred on the spawn block, with a random yaw and zero pitch.
        entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D, serverLevel.m_213780_().m_188501_() * 360F, 0.0F);
        // The special_individual data value is set to 1 before finalizing and adding, so the
        // Zetton enters the world already carrying it.
        entityToSpawn.m_20088_().m_135381_(Zetton.special_individual, 1);
        entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
        serverLevel.m_7967_(entityToSpawn);
    }

    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((character, lines) ->
                Arrays.stream(lines).forEach(line -> THIPMod.queueServerWork(30 * (line - 1), () -> {
                    String lineKey = "message.farewell_ultraman_" + line;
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
            // Any block with collision from (−3,0,−3) to (3,6,3) around the feet aborts the use
            // before any cooldown or consumption; only the server sends the warning.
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
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.FAREWELL_ULTRAMAN.get()));
        }
        // Consumes one copy of this item from the inventory on each side.
        player.m_150109_().m_36022_(p -> p.m_41720_() == itemstack.m_41720_(), 1, player.m_150109_());
        if (world instanceof ServerLevel serverLevel) {
            THIPMod.queueServerWork(30, () -> {
                // The rule is read when the task runs, so toggling it during the 30 wait still
                // takes effect.
                boolean storyMode = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
                if (storyMode) {
                    // With a highest line of 2, the spawn below is queued at 30 × 2 + 30 = 90,
                    // which is 60 after the last line.
                    startDialogue(serverLevel);
                    // 计算所有角色台词中的最大行号
                    int maxLine = CHARACTER.values().stream().flatMapToInt(Arrays::stream).max().orElse(3);
                    // 总延迟 = 台词显示时长 + 30刻缓冲时间
                    THIPMod.queueServerWork(30 * maxLine + 30, () -> spawn(serverLevel, player));
                } else {
                    spawn(serverLevel, player);
                }
            });
        }
        return InteractionResultHolder.m_19090_(itemstack);
    }
}
