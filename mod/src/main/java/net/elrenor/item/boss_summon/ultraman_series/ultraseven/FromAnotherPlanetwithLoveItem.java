/*
 * Summons an Alien Spell about 5 blocks ahead of the player, 30 after use, with no dialogue. The
 * use handler refuses the use when any block in a 7x7x7 box around the player has collision.
 * Otherwise it starts a cooldown, plays the item activation animation on the client and removes
 * one matching item. On the server only, it then queues spawn, which places the mob where the
 * player is looking at the moment the task runs.
 */
package net.elrenor.item.boss_summon.ultraman_series.ultraseven;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.elrenor.THIPMod;
import net.elrenor.entity.ultraseven.AlienSpell;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;

public class FromAnotherPlanetwithLoveItem extends Item {
    public FromAnotherPlanetwithLoveItem() {
        super(new Item.Properties().m_41487_(1)); // Max stack size
    }

    /**
     * Ray-casts 5 blocks from the eyes against block outlines, ignoring fluids. The spawn uses the
     * block beside the hit face, or the end-point block on a miss, centred in x/z with random yaw.
     * The player's look is read when the task runs.
     */
    private void spawn(ServerLevel serverLevel, Player player) {
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 lookVec = player.m_20252_(1.0F);
        Vec3 targetPos = eyePos.m_82549_(lookVec.m_82490_(5.0D));
        // The ray-cast runs in the player's own level, while the mob is created in the level
        // captured when the item was used.
        BlockHitResult blockHit = player.m_9236_().m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        BlockPos spawnPos = blockHit.m_6662_() == HitResult.Type.BLOCK ? blockHit.m_82425_().m_121945_(blockHit.m_82434_()) : blockHit.m_82425_();
        AlienSpell entityToSpawn = new AlienSpell(THIPModEntities.ALIEN_SPELL.get(), serverLevel);
        // Centred in x and z at the block's floor y; the yaw is a random float from 0 to 360.
        entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F);
        serverLevel.m_7967_(entityToSpawn);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        BlockPos position = player.m_20183_();
        // Each of the 343 blocks from (-3,0,-3) to (3,6,3) around the player's block must have an
        // empty collision shape.
        for (BlockPos checkPos : BlockPos.m_121940_(position.m_7918_(-3, 0, -3), position.m_7918_(3, 6, 3))) {
            if (!world.m_8055_(checkPos).m_60812_(world, checkPos).m_83281_()) {
                // Only the server sends the warning, since this handler runs on both sides.
                if (!world.f_46443_)
                    player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
                return InteractionResultHolder.m_19100_(stack);
            }
        }
        // The 500 cooldown applies to the item type, not just this stack.
        player.m_36335_().m_41524_(stack.m_41720_(), 500);
        if (world.m_5776_()) {
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.FROM_ANOTHER_PLANET_WITH_LOVE.get()));
        }
        // Removes up to one item of this type from the inventory.
        player.m_150109_().m_36022_(s -> s.m_41720_() == stack.m_41720_(), 1, player.m_150109_());
        if (world instanceof ServerLevel serverLevel) {
            // There is no game-rule check here; the spawn always follows 30 after use.
            THIPMod.queueServerWork(30, () -> {
                spawn(serverLevel, player);
            });
        }
        return InteractionResultHolder.m_19090_(stack);
    }
}
