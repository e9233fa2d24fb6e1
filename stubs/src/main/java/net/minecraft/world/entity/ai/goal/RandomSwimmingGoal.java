// Stand-in for net.minecraft.world.entity.ai.goal.RandomSwimmingGoal (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/** A random stroll in water, which may also go up or down. */
public class RandomSwimmingGoal extends RandomStrollGoal {
    public RandomSwimmingGoal(PathfinderMob mob, double speedModifier, int interval) {
        super(mob, speedModifier, interval);
    }

    @Override
    public boolean m_8036_() {
        return mob.m_20069_() && super.m_8036_();
    }

    @Nullable
    @Override
    protected Vec3 m_7037_() {
        Vec3 flat = super.m_7037_();
        return flat.m_82520_(0, (mob.m_217043_().m_188500_() * 2 - 1) * 7, 0);
    }
}
