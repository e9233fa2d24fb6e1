// Stand-in for net.minecraft.world.entity.ai.goal.RemoveBlockGoal (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/** Now and then looks for a block of one kind within 8 blocks sideways and the search range up and down, walks there and removes it. */
public class RemoveBlockGoal extends Goal {
    private final Block block;
    private final PathfinderMob mob;
    private final double speedModifier;
    private final int verticalSearchRange;
    @Nullable private BlockPos target;
    private int ticks;

    public RemoveBlockGoal(Block block, PathfinderMob mob, double speedModifier, int verticalSearchRange) {
        this.block = block;
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.verticalSearchRange = verticalSearchRange;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_217043_().m_188503_(20) != 0) return false;
        BlockPos at = mob.m_20183_();
        target = null;
        for (int dy = -verticalSearchRange; dy <= verticalSearchRange && target == null; dy++)
            for (int dx = -8; dx <= 8 && target == null; dx++)
                for (int dz = -8; dz <= 8 && target == null; dz++) {
                    BlockPos pos = at.m_7918_(dx, dy, dz);
                    if (mob.m_9236_().m_8055_(pos).m_60713_(block)) target = pos;
                }
        return target != null;
    }

    @Override
    public boolean m_8045_() {
        return target != null && ticks < 1200 && mob.m_9236_().m_8055_(target).m_60713_(block);
    }

    @Override
    public void m_8056_() {
        ticks = 0;
        mob.m_21573_().moveTo(target.m_123341_() + 0.5, target.m_123342_(), target.m_123343_() + 0.5, speedModifier);
    }

    @Override
    public void m_8037_() {
        ticks++;
        Level level = mob.m_9236_();
        if (mob.m_20275_(target.m_123341_() + 0.5, target.m_123342_(), target.m_123343_() + 0.5) < 4.0) {
            // The stub removes the block as soon as the mob comes within 2 blocks of its centre.
            // The public goal first works on it for about 60 ticks with sounds and particles, and
            // only runs when mob griefing is allowed.
            level.m_7471_(target, false);
            target = null;
        }
    }

    @Override
    public void stop() {
        mob.m_21573_().m_26573_();
    }
}
