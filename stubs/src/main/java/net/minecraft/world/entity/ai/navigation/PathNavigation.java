// Stand-in for net.minecraft.world.entity.ai.navigation.PathNavigation (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Leads a mob to a position or an entity in a straight line (no path finding), through its move control. */
public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    @Nullable private Vec3 targetPos;
    @Nullable private Entity targetEntity;
    private double speedModifier;

    protected PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public void moveTo(double x, double y, double z, double speedModifier) {
        this.targetPos = new Vec3(x, y, z);
        this.targetEntity = null;
        this.speedModifier = speedModifier;
    }

    public void moveTo(Entity entity, double speedModifier) {
        this.targetPos = null;
        this.targetEntity = entity;
        this.speedModifier = speedModifier;
    }

    public void setSpeedModifier(double speedModifier) {
        this.speedModifier = speedModifier;
    }

    public boolean m_26571_() {
        return targetPos == null && targetEntity == null;
    }

    public void m_26573_() {
        targetPos = null;
        targetEntity = null;
    }

    /** Whether the mob follows height changes of its target (flying); walkers stay on their level. */
    protected boolean followsHeight() {
        return false;
    }

    public void tick() {
        if (targetEntity != null && !targetEntity.m_6084_()) m_26573_();
        if (m_26571_()) return;
        Vec3 to = targetEntity != null ? targetEntity.m_20182_() : targetPos;
        double dx = to.f_82479_ - mob.m_20185_(), dz = to.f_82481_ - mob.m_20189_();
        double dy = followsHeight() ? to.f_82480_ - mob.m_20186_() : 0;
        double reach = targetEntity != null ? Math.max(1.0, mob.m_20205_() / 2 + targetEntity.m_20205_() / 2) : 0.5;
        if (dx * dx + dy * dy + dz * dz <= reach * reach) {
            if (targetEntity == null) m_26573_();
            return;
        }
        mob.m_21566_().m_6849_(to.f_82479_, followsHeight() ? to.f_82480_ : mob.m_20186_(), to.f_82481_, speedModifier);
    }
}
