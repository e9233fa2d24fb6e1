/*
 * Summoning item that spawns one Gronken 30 after use, once a box around the player passes the
 * space check; there is no dialogue and no game rule check. m_7203_ validates and schedules. spawn
 * runs later on the server and places the mob on the heightmap top of the column 5.0 along the
 * player's look.
 */
package net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman;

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
import net.elrenor.THIPMod;
import net.elrenor.entity.return_of_ultraman.Gronken;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;

public class GotoHellwithThisOneBlowItem extends Item {
    public GotoHellwithThisOneBlowItem() {
        super(new Item.Properties().m_41487_(1));
    }

    private void spawn(ServerLevel serverlevel, Player player) {
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 lookVec = player.m_20252_(1.0F);
        double distance = 5.0D;
        // Computed when the task runs, not at use, so it follows the player's position and facing
        // after the delay of 30.
        Vec3 targetVec = eyePos.m_82549_(lookVec.m_82490_(distance));

        BlockPos basePos = new BlockPos(
                Mth.m_14107_(targetVec.f_82479_),
                Mth.m_14107_(targetVec.f_82480_),
                Mth.m_14107_(targetVec.f_82481_)
        );

        // The y of basePos is used only to build basePos. The column top from
        // MOTION_BLOCKING_NO_LEAVES replaces it.
        int topY = serverlevel.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, basePos.m_123341_(), basePos.m_123343_());
        BlockPos pos = new BlockPos(basePos.m_123341_(), topY, basePos.m_123343_());

        float rotationYaw = serverlevel.f_46441_.m_188501_() * 360.0F;
        float rotationPitch = 0.0F;

        Gronken gronkenMonster = new Gronken(THIPModEntities.GRONKEN.get(), serverlevel);
        // The 0.5 offsets centre the mob on the block. Yaw is the level random's m_188501_ value
        // scaled by 360, and pitch is 0.
        gronkenMonster.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, rotationYaw, rotationPitch);
        gronkenMonster.m_6518_(serverlevel, serverlevel.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
        serverlevel.m_7967_(gronkenMonster);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        BlockPos playerPos = player.m_20183_();
        boolean hasSpace = true;

        // Covers offsets -3 to 3 on x and z and 0 to 6 on y. A single failing position is enough
        // to refuse the use.
        for (BlockPos cp : BlockPos.m_121940_(playerPos.m_7918_(-3, 0, -3), playerPos.m_7918_(3, 6, 3))) {
            if (!level.m_8055_(cp).m_60812_(level, cp).m_83281_()) {
                hasSpace = false;
                break;
            }
        }

        if (!hasSpace) {
            // The refusal message is sent only where f_46443_ is false, though both sides return
            // m_19100_.
            if (!level.f_46443_) {
                player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
            }
            return InteractionResultHolder.m_19100_(itemStack);
        }

        // m_41524_ gets 500 for the item type, and only after the space check has passed.
        player.m_36335_().m_41524_(itemStack.m_41720_(), 500);
        if (level.m_5776_()) {
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.GO_TO_HELL_WITH_THIS_ONE_BLOW.get()));
        }

        player.m_150109_().m_36022_(candidate -> candidate.m_41720_() == itemStack.m_41720_(), 1, player.m_150109_());

        // Only a ServerLevel queues the spawn. The task keeps the player reference, not a
        // position, so spawn uses wherever the player is when it runs.
        if (level instanceof ServerLevel serverLevel){
            THIPMod.queueServerWork(30, () -> {
                spawn(serverLevel, player);
            });
        }

        return InteractionResultHolder.m_19090_(itemStack);
    }
}
