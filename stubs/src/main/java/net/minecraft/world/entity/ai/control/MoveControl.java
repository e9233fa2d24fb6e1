// Stand-in for net.minecraft.world.entity.ai.control.MoveControl (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Walks the mob straight towards a wanted position; each order lasts one tick (navigation renews it). */
public class MoveControl {
    public enum Operation {
        WAIT, MOVE_TO
    }

    protected final Mob mob;
    protected double f_24975_, f_24976_, f_24977_;
    protected double f_24978_;
    protected Operation f_24981_ = Operation.WAIT;

    public MoveControl(Mob mob) {
        this.mob = mob;
    }

    public void m_6849_(double x, double y, double z, double speedModifier) {
        f_24975_ = x;
        f_24976_ = y;
        f_24977_ = z;
        f_24978_ = speedModifier;
        f_24981_ = Operation.MOVE_TO;
    }

    public boolean m_24995_() {
        return f_24981_ == Operation.MOVE_TO;
    }

    public void m_8126_() {
        if (f_24981_ != Operation.MOVE_TO) {
            mob.m_7910_(0.0F);
            return;
        }
        f_24981_ = Operation.WAIT;
        double dx = f_24975_ - mob.m_20185_(), dz = f_24977_ - mob.m_20189_();
        double dist = Math.sqrt(dx * dx + dz * dz);
        if (dist < 5.0E-4) {
            mob.m_7910_(0.0F);
            return;
        }
        float yaw = (float) (Math.atan2(dz, dx) * 180 / Math.PI) - 90.0F;
        mob.m_146922_(m_24991_(mob.m_146908_(), yaw, 90.0F));
        mob.m_5618_(mob.m_146908_());
        float speed = (float) (f_24978_ * mob.m_21133_(Attributes.f_22279_));
        mob.m_7910_(speed);
        double step = Math.min(speed, dist);
        mob.m_20334_(dx / dist * step, mob.m_20184_().f_82480_, dz / dist * step);
    }

    /** Turns from one angle towards another by at most maxChange degrees. */
    protected float m_24991_(float from, float to, float maxChange) {
        float diff = ((to - from) % 360 + 540) % 360 - 180;
        return from + Math.max(-maxChange, Math.min(maxChange, diff));
    }
}
