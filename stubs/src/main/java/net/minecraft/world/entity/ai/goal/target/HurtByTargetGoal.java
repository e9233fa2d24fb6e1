// Stand-in for net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/** Targets the last living entity that hurt the mob, unless it is of a class to ignore. */
public class HurtByTargetGoal extends Goal {
    protected final PathfinderMob mob;
    private final Class<?>[] toIgnoreDamage;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        this.mob = mob;
        this.toIgnoreDamage = toIgnoreDamage;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = mob.getLastAttacker();
        if (attacker == null || !attacker.m_6084_() || attacker == mob.m_5448_()) return false;
        for (Class<?> ignored : toIgnoreDamage) if (ignored.isInstance(attacker)) return false;
        return true;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public void m_8056_() {
        mob.m_6710_(mob.getLastAttacker());
    }

    @Override
    public void stop() {
        mob.m_6710_(null);
    }
}
