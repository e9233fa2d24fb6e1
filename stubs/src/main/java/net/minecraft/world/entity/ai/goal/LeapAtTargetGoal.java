// Stand-in for net.minecraft.world.entity.ai.goal.LeapAtTargetGoal (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/** From the ground, sometimes leaps at a target two to four blocks away. */
public class LeapAtTargetGoal extends Goal {
    private final Mob mob;
    private final float yd;

    public LeapAtTargetGoal(Mob mob, float yd) {
        this.mob = mob;
        this.yd = yd;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        if (target == null || !mob.m_20096_()) return false;
        double d = mob.m_20280_(target);
        return d >= 4.0 && d <= 16.0 && mob.m_217043_().m_188503_(5) == 0;
    }

    @Override
    public boolean m_8045_() {
        return !mob.m_20096_();
    }

    @Override
    public void m_8056_() {
        LivingEntity target = mob.m_5448_();
        Vec3 flat = new Vec3(target.m_20185_() - mob.m_20185_(), 0, target.m_20189_() - mob.m_20189_());
        if (flat.m_82556_() > 1.0E-7) flat = flat.m_82541_().m_82490_(0.4).m_82549_(mob.m_20184_().m_82490_(0.2));
        mob.m_20334_(flat.f_82479_, yd, flat.f_82481_);
    }
}
