// Stand-in for net.minecraft.world.entity.ai.goal.RandomStrollGoal (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/** Now and then (one chance in the interval each tick) walks to a random spot nearby. */
public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    private final int interval;
    @Nullable private Vec3 wanted;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.interval = interval;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this(mob, speedModifier, 120);
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_217043_().m_188503_(interval) != 0) return false;
        wanted = m_7037_();
        return wanted != null;
    }

    @Override
    public boolean m_8045_() {
        return !mob.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        mob.m_21573_().moveTo(wanted.f_82479_, wanted.f_82480_, wanted.f_82481_, speedModifier);
    }

    @Override
    public void stop() {
        mob.m_21573_().m_26573_();
    }

    /** A spot up to 10 blocks away on the mob's own height. */
    @Nullable
    protected Vec3 m_7037_() {
        double x = mob.m_20185_() + (mob.m_217043_().m_188500_() * 2 - 1) * 10;
        double z = mob.m_20189_() + (mob.m_217043_().m_188500_() * 2 - 1) * 10;
        return new Vec3(x, mob.m_20186_(), z);
    }
}
