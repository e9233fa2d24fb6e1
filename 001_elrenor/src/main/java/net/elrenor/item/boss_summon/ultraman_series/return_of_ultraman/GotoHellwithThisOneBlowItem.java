/*
 * Summoning item: if the 7 x 7 x 7 box above the player's feet is clear, it removes one of itself
 * and queues, with a delay of 30, a server task that puts Gronken with a random facing on the top
 * non-leaf surface of the column 5 blocks ahead of the player's eye. A blocked box returns early
 * and the stack is kept.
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
        super(new Properties().m_41487_(1));
    }

    private void spawn(ServerLevel serverlevel, Player player) {
        Vec3 pos = player.m_20299_(1.0F).m_82549_(player.m_20252_(1.0F).m_82490_(5.0));
        // Flooring rather than casting keeps negative coordinates in the right block: z = -2.7
        // gives -3.
        BlockPos base = new BlockPos(Mth.m_14107_(pos.f_82479_), Mth.m_14107_(pos.f_82480_), Mth.m_14107_(pos.f_82481_));
        BlockPos spawn = new BlockPos(base.m_123341_(), serverlevel.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, base.m_123341_(), base.m_123343_()), base.m_123343_());

        Gronken gronken = new Gronken(THIPModEntities.GRONKEN.get(), serverlevel);
        // Centred on the block, with a yaw taken from a random float in [0, 1) scaled to [0, 360).
        gronken.m_7678_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5, serverlevel.f_46441_.m_188501_() * 360, 0);
        gronken.m_6518_(serverlevel, serverlevel.m_6436_(spawn), MobSpawnType.MOB_SUMMONED, null, null);
        serverlevel.m_7967_(gronken);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        BlockPos pos = player.m_20183_();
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
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.GO_TO_HELL_WITH_THIS_ONE_BLOW.get()));
        }

        // Removes one unit from stacks matching this item, which need not be the held one.
        player.m_150109_().m_36022_(stack -> stack.m_41720_() == itemstack.m_41720_(), 1, player.m_150109_());

        if (world instanceof ServerLevel serverLevel) {
            // Only the server queues the spawn; on the client the call falls through to the
            // success result with nothing spawned.
            THIPMod.queueServerWork(30, () -> spawn(serverLevel, player));
        }

        return InteractionResultHolder.m_19090_(itemstack);
    }

}
