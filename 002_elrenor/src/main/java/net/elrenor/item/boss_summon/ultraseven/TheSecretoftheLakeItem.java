/*
 * Summons an Eleking on use if the space around the user has no block with a collision shape. The
 * use handler scans that space and refuses with "message.not_enough_space" if it is blocked.
 * Otherwise it applies 500 via m_36335_, removes one matching item and queues spawn through
 * THIPMod.queueServerWork, and spawn later places the mob beside the block the player looks at.
 */
package net.elrenor.item.boss_summon.ultraseven;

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
import net.elrenor.entity.ultra_seven.Eleking;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModTabs;

public class TheSecretoftheLakeItem extends Item {

    public TheSecretoftheLakeItem() {
        super(new Properties().m_41491_(THIPModTabs.TAB_BOSS_SUMMON).m_41487_(1));
    }

    /**
     * Reads the player's eyes when the queued work runs, not at use, so moving during the delay
     * moves the spawn point.
     */
    private void spawn(ServerLevel serverLevel, Player player) {

        // Spawn beside the face of the block the player's line of sight hits, at most 5 blocks away
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5.0D));

        BlockHitResult hit = player.f_19853_.m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE,
                ClipContext.Fluid.NONE, player));
        // Example: eyes at (0, 65.6, 0) looking along +x reach (5, 65.6, 0); a block at x=3 is hit
        // on its west face, so spawnPos is (2, 65, 0).
        BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();

        Eleking entityToSpawn = new Eleking(THIPModEntities.ELEKING.get(), serverLevel);
        // The 0.5 offsets centre the mob in that block, at (2.5, 65, 0.5), facing a random float
        // times 360.
        entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(),
                spawnPos.m_123343_() + 0.5D, serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F);
        // Set to 1 before the MOB_SUMMONED setup call and before the entity joins the level.
        entityToSpawn.m_20088_().m_135381_(Eleking.special_individual, 1);
        entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);

        serverLevel.m_7967_(entityToSpawn);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        BlockPos playerPos = player.m_20183_();
        boolean hasSpace = true;

        // The area around the player must be free of collidable blocks
        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                // The offsets cover 7 by 7 by 6, which is 294 positions from the player's block up
                // 5 more, and the breaks stop at the first blocked one.
                for (int dy = 0; dy <= 5; dy++) {
                    BlockPos pos = playerPos.m_7918_(dx, dy, dz);
                    if (!world.m_8055_(pos).m_60812_(world, pos).m_83281_()) {
                        hasSpace = false;
                        break;
                    }
                }
                if (!hasSpace)
                    break;
            }
            if (!hasSpace)
                break;
        }

        if (!hasSpace) {
            if (!world.f_46443_) {
                player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
            }
            // Returns before anything below, so a refused use removes nothing and queues nothing.
            return InteractionResultHolder.m_19100_(itemstack);
        }

        player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
        player.m_150109_().m_36022_(p -> itemstack.m_41720_() == p.m_41720_(), 1, player.m_150109_());

        if (world.m_5776_()) {
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.THE_SECRET_OF_THE_LAKE.get()));
        }
        THIPMod.queueServerWork(30, () -> {
            if (world instanceof ServerLevel) {
                ServerLevel server = (ServerLevel) world;
                spawn(server, player);
            }
        });
        return InteractionResultHolder.m_19090_(itemstack);
    }
}
