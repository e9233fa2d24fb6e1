/*
 * A single-stack summoning item that, with a clear 7×7×7 space around the player, sets a cooldown
 * of 500, removes one copy and, after a delay of 30 on the server, spawns a Gomora in front of the
 * player. The spawn marks the Gomora with special_individual set to 1 before finishing its setup.
 */
package net.elrenor.item.boss_summon.ultraman_series.ultraman;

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
import net.elrenor.entity.ultraman.Gomora;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;

public class ThePrinceOfMonstersItem extends Item {
    public ThePrinceOfMonstersItem() {
        // Properties limit this item to a stack size of one.
        super(new Item.Properties().m_41487_(1));
    }

    private void spawn(ServerLevel serverLevel, Player player) {
        Vec3 eyePos = player.m_20299_(1f);
        Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1f).m_82490_(5d));
        // The ray runs 5 blocks along the view from the eyes, ignoring fluids, in the player's own
        // level.
        BlockHitResult hit = player.m_9236_().m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        // A block hit gives the cell next to the struck face, so the mob doesn't start inside the
        // block. A miss gives the cell at the ray's end.
        BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
        Gomora entityToSpawn = new Gomora(THIPModEntities.GOMORA.get(), serverLevel);
        // Centred in the cell on x and z, with a random yaw from 0 to 360.
        entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, serverLevel.m_213780_().m_188501_() * 360, 0);
        // The flag is set in the entity data before spawn finalisation and before the entity is
        // added to the level.
        entityToSpawn.m_20088_().m_135381_(Gomora.special_individual, 1);
        entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
        serverLevel.m_7967_(entityToSpawn);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        BlockPos pos = player.m_20183_();

        // The area around the player must be free of collidable blocks
        for(BlockPos p : BlockPos.m_121940_(pos.m_7918_(-3, 0, -3), pos.m_7918_(3, 6, 3))) {
            if (!world.m_8055_(p).m_60812_(world, p).m_83281_()) {
                // The server alone sends the message, while both sides return failure, so it
                // appears once.
                if (!world.f_46443_)
                    player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
                return InteractionResultHolder.m_19100_(itemstack);
            }
        }
        // The cooldown applies only on success, because the failing branch returns before this
        // line.
        player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
        if (world.m_5776_()) {
            // Runs only on the client, and shows the effect with a fresh stack because the held
            // one is removed next.
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.THE_PRINCE_OF_MONSTERS.get()));
        }
        // Removes one item of this type from anywhere in the inventory.
        player.m_150109_().m_36022_((stack) -> stack.m_41720_() == itemstack.m_41720_(), 1, player.m_150109_());
        if (world instanceof ServerLevel serverLevel) {
            // The server queues the spawn with a delay of 30. There is no dialogue for this item.
            THIPMod.queueServerWork(30, () -> { spawn(serverLevel, player);});
        }
        return InteractionResultHolder.m_19090_(itemstack);
    }
}
