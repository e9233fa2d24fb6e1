/*
 * Summons a Gomora marked as a special individual, 30 ticks after the item is used, with no
 * dialogue. Use first requires that no block with a collision shape lies within 3 blocks sideways
 * and 6 up of the player's feet. If the space is clear, use sets a 500-tick cooldown, plays the
 * activation animation on the client and removes one copy of the item. The server then queues
 * spawn, which places the mob along the player's line of sight.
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
        // Stacks are limited to a single item.
        super(new Item.Properties().m_41487_(1));
    }

    /**
     * The spawn point is beside the face hit by a 5-block look ray from the eyes, or the ray's end
     * block on a miss. The mob is centred on x/z there, with random yaw.
     */
    private void spawn(ServerLevel serverLevel, Player player) {
        // The ray is cast in the player's current level, while the mob is created in the level
        // captured when the item was used.
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5.0));
        BlockHitResult hit = player.m_9236_().m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        // Hitting a block yields the adjacent cell on the hit face, for example y=64 when looking
        // down at a floor block at y=63; a miss yields the block at the ray's end.
        BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
        Gomora entityToSpawn = new Gomora(THIPModEntities.GOMORA.get(), serverLevel);
        entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F);
        // The SPECIAL_INDIVIDUAL data value is set to 1 before spawn setup and before the entity
        // is added, so both see it.
        entityToSpawn.m_20088_().m_135381_(Gomora.SPECIAL_INDIVIDUAL, 1);
        // Setup uses the local difficulty at the spawn block, with no group data or tag.
        entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
        serverLevel.m_7967_(entityToSpawn);
    }

    /**
     * Returns fail, leaving the item and cooldown untouched, if the 7x7x7 space from the player's
     * feet upward is not clear of collidable blocks; otherwise returns success.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        BlockPos pos = player.m_20183_();
        // The area around and above the player must be free of collidable blocks
        for(BlockPos p : BlockPos.m_121940_(pos.m_7918_(-3, 0, -3), pos.m_7918_(3, 6, 3))) {
            if (!level.m_8055_(p).m_60812_(level, p).m_83281_()) {
                // Only the server side sends the message, so it is not shown twice.
                if (!level.f_46443_) {
                    player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
                }
                return InteractionResultHolder.m_19100_(stack);
            }
        }
        // The 500-tick cooldown is applied on both client and server.
        player.m_36335_().m_41524_(stack.m_41720_(), 500);
        if (level.m_5776_()) {
            // The activation animation is client-only, so it is shown only on the client-side
            // level.
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.THE_PRINCE_OF_MONSTERS.get()));
        }
        // Removes at most one item of this type from the inventory.
        player.m_150109_().m_36022_((candidate) -> candidate.m_41720_() == stack.m_41720_(), 1, player.m_150109_());
        if (level instanceof ServerLevel serverLevel) {
            // The spawn happens 30 ticks after use, on the server only.
            THIPMod.queueServerWork(
                    30,
                    () -> spawn(serverLevel, player)
            );
        }
        return InteractionResultHolder.m_19090_(stack);
    }
}
