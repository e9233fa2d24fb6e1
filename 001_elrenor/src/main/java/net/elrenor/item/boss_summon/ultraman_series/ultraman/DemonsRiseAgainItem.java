/*
 * A summoning item that, after confirming the player's surrounding 7×7×7 box has no collidable
 * blocks, sets a 500-tick cooldown and consumes one copy. Thirty later on the server, it spawns an
 * Aboras and a Banila together near where the player looks. It has no dialogue and never reads the
 * STORY_TEXT rule, so each use queues exactly one spawn call.
 */
package net.elrenor.item.boss_summon.ultraman_series.ultraman;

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
import net.elrenor.THIPMod;
import net.elrenor.entity.ultraman.Aboras;
import net.elrenor.entity.ultraman.Banila;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;

public class DemonsRiseAgainItem extends Item {
    public DemonsRiseAgainItem() {
        super(new Properties().m_41487_(1));
    }

    private void spawn(ServerLevel serverLevel, Player player) {
        // The spawn block is beside the face the 5-block look ray from the eyes hits, or the ray's
        // end block if nothing is hit.
        BlockHitResult hit = player.m_9236_().m_45547_(new ClipContext(player.m_20299_(1.0F), player.m_20299_(1.0F).m_82549_(player.m_20252_(1.0F).m_82490_(5.0D)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
        // Aboras stands centred on the spawn block with a random yaw.
        Mob aboras = new Aboras(THIPModEntities.ABORAS.get(), serverLevel);
        aboras.m_7678_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D, serverLevel.m_213780_().m_188501_() * 360F, 0.0F);
        Mob banila = new Banila(THIPModEntities.BANILA.get(), serverLevel);
        // Banila is offset from the block's corner by 3 on x and z: spawn block (10, 64, 20) puts
        // Aboras at (10.5, 64, 20.5) and Banila at (13, 64, 23).
        banila.m_7678_(spawnPos.m_123341_() + 3D, spawnPos.m_123342_(), spawnPos.m_123343_() + 3D, serverLevel.m_213780_().m_188501_() * 360F, 0.0F);
        // Both entities are finalized with the difficulty at the spawn block, not at Banila's own
        // position, and only then added to the level.
        aboras.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
        banila.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
        serverLevel.m_7967_(aboras);
        serverLevel.m_7967_(banila);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        BlockPos pos = player.m_20183_();
        // Any non-empty collision shape from (−3,0,−3) to (3,6,3) around the feet ends the use
        // with a fail result; the space message is sent server-side only.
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
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.DEMONS_RISE_AGAIN.get()));
        }
        // One matching item is removed on both sides, after the cooldown is set.
        player.m_150109_().m_36022_(p -> p.m_41720_() == itemstack.m_41720_(), 1, player.m_150109_());
        if (world instanceof ServerLevel serverLevel) {
            // The entities go into the level captured at use time, while the ray in spawn reads
            // the player's current level.
            THIPMod.queueServerWork(30, () -> spawn(serverLevel, player));
        }
        return InteractionResultHolder.m_19090_(itemstack);
    }
}
