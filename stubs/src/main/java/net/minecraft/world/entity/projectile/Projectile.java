// Stand-in for net.minecraft.world.entity.projectile.Projectile (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Something shot or thrown, with the entity that shot it. */
public abstract class Projectile extends Entity {
    @Nullable private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(@Nullable Entity owner) {
        this.owner = owner;
    }

    @Nullable
    public Entity m_19749_() {
        return owner;
    }

    /** Sends the projectile along the direction at the velocity, spread by the inaccuracy, and faces it that way. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 dir = new Vec3(x, y, z).m_82541_();
        double spread = 0.0075 * inaccuracy;
        dir = dir.m_82520_((f_19796_.m_188500_() - f_19796_.m_188500_()) * spread,
            (f_19796_.m_188500_() - f_19796_.m_188500_()) * spread,
            (f_19796_.m_188500_() - f_19796_.m_188500_()) * spread).m_82490_(velocity);
        m_20256_(dir);
        double horizontal = Math.sqrt(dir.f_82479_ * dir.f_82479_ + dir.f_82481_ * dir.f_82481_);
        m_146922_((float) (Math.atan2(dir.f_82479_, dir.f_82481_) * 180 / Math.PI));
        m_146926_((float) (Math.atan2(dir.f_82480_, horizontal) * 180 / Math.PI));
        f_19859_ = m_146908_();
        f_19860_ = m_146909_();
    }

    /** A hit: an entity hit goes to m_5790_, a block hit to m_8060_. */
    protected void onHit(HitResult hit) {
        if (hit instanceof EntityHitResult entityHit) m_5790_(entityHit);
        else if (hit instanceof BlockHitResult blockHit) m_8060_(blockHit);
    }

    protected void m_5790_(EntityHitResult hit) {
    }

    protected void m_8060_(BlockHitResult hit) {
    }
}
