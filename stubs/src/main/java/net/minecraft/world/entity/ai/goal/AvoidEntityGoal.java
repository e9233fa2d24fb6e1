// Stand-in for net.minecraft.world.entity.ai.goal.AvoidEntityGoal (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/** Runs away from the nearest entity of a class that comes within the distance; faster when it is close. */
public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob mob;
    private final Class<T> avoidClass;
    private final float maxDist;
    private final double walkSpeedModifier, sprintSpeedModifier;
    @Nullable protected T f_25016_;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) {
        this.mob = mob;
        this.avoidClass = avoidClass;
        this.maxDist = maxDist;
        this.walkSpeedModifier = walkSpeedModifier;
        this.sprintSpeedModifier = sprintSpeedModifier;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        f_25016_ = mob.m_9236_().m_6443_(avoidClass, mob.m_20191_().m_82377_(maxDist, 3.0, maxDist),
                e -> e != mob && e.m_6084_() && e.m_20280_(mob) <= maxDist * maxDist)
            .stream().min(Comparator.comparingDouble(e -> e.m_20280_(mob))).orElse(null);
        return f_25016_ != null;
    }

    @Override
    public boolean m_8045_() {
        return !mob.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        Vec3 away = mob.m_20182_().m_82546_(f_25016_.m_20182_());
        away = new Vec3(away.f_82479_, 0, away.f_82481_);
        away = away.m_82556_() < 1.0E-7 ? new Vec3(1, 0, 0) : away.m_82541_();
        // The stub flees exactly 16 blocks straight away from the entity on a level line. The
        // public goal picks a random reachable spot away from it instead, and does not start if it
        // finds none.
        Vec3 to = mob.m_20182_().m_82549_(away.m_82490_(16));
        mob.m_21573_().moveTo(to.f_82479_, to.f_82480_, to.f_82481_, walkSpeedModifier);
    }

    @Override
    public void m_8037_() {
        if (f_25016_ != null) mob.m_21573_().setSpeedModifier(mob.m_20280_(f_25016_) < 49.0 ? sprintSpeedModifier : walkSpeedModifier);
    }

    @Override
    public void stop() {
        f_25016_ = null;
    }
}
