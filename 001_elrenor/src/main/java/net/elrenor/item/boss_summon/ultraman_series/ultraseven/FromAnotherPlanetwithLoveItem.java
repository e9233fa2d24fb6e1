/*
 * Consumes one summoning item to place an AlienSpell entity where the player is looking, provided
 * the space around them is open. The use handler does the space check and the item removal on both
 * sides. The server alone queues spawn 30 delay units later, with no game rule check and no
 * dialogue.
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
        super(new Properties().m_41487_(1));
    }

    /**
     * Hit point is the first block outline within 5 blocks of the eye, ignoring fluids. The entity
     * is centred on the block beside the hit face in x and z and given a random yaw.
     */
    private void spawn(ServerLevel serverLevel, Player player) {
        // The entity is created in and added to the serverLevel captured at use; only the ray is
        // cast in the player's level as it is when the task runs.
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5.0D));
        BlockHitResult hit = player.m_9236_().m_45547_(
                new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player)
        );
        // Example: hitting the east face of the block at (4, 70, -2) gives spawnPos (5, 70, -2)
        // and a position of (5.5, 70, -1.5). A miss keeps the result's block position as is.
        BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();
        AlienSpell entityToSpawn = new AlienSpell(THIPModEntities.ALIEN_SPELL.get(), serverLevel);
        entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F);
        serverLevel.m_7967_(entityToSpawn);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        BlockPos pos = player.m_20183_();
        // Any non-empty shape in the box from -3,0,-3 to +3,6,+3 around the player's block fails
        // the use before the item is taken. Only the server sends the message.
        for (BlockPos p : BlockPos.m_121940_(pos.m_7918_(-3, 0, -3), pos.m_7918_(3, 6, 3))) {
            if (!world.m_8055_(p).m_60812_(world, p).m_83281_()) {
                if (!world.f_46443_) player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
                return InteractionResultHolder.m_19100_(itemstack);
            }
        }
        player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
        // Runs only on the client, where the Minecraft instance exists, and is given a fresh
        // one-item stack of this item's type.
        if (world.m_5776_())
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.FROM_ANOTHER_PLANET_WITH_LOVE.get()));
        player.m_150109_().m_36022_(stack -> stack.m_41720_() == itemstack.m_41720_(), 1, player.m_150109_());
        if (world instanceof ServerLevel serverLevel) {
            // The player object is captured, so their look direction when the task runs, 30 later,
            // chooses the spot, not the direction at use.
            THIPMod.queueServerWork(30, () -> spawn(serverLevel, player));
        }
        return InteractionResultHolder.m_19090_(itemstack);
    }
}
