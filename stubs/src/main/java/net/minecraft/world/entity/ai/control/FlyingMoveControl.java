// Stand-in for net.minecraft.world.entity.ai.control.FlyingMoveControl (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Flies the mob straight towards the wanted position, up and down included, without gravity while it moves. */
public class FlyingMoveControl extends MoveControl {
    private final int maxTurn;
    private final boolean hoversInPlace;

    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
        this.maxTurn = maxTurn;
        this.hoversInPlace = hoversInPlace;
    }

    @Override
    public void m_8126_() {
        if (f_24981_ != Operation.MOVE_TO) {
            if (!hoversInPlace) mob.m_20242_(false);
            mob.m_7910_(0.0F);
            return;
        }
        f_24981_ = Operation.WAIT;
        mob.m_20242_(true);
        double dx = f_24975_ - mob.m_20185_(), dy = f_24976_ - mob.m_20186_(), dz = f_24977_ - mob.m_20189_();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (dist < 5.0E-4) {
            mob.m_7910_(0.0F);
            return;
        }
        float yaw = (float) (Math.atan2(dz, dx) * 180 / Math.PI) - 90.0F;
        mob.m_146922_(m_24991_(mob.m_146908_(), yaw, maxTurn));
        double flying = mob.m_21133_(Attributes.f_22280_);
        float speed = (float) (f_24978_ * flying);
        mob.m_7910_(speed);
        double step = Math.min(speed, dist);
        mob.m_20334_(dx / dist * step, dy / dist * step, dz / dist * step);
    }
}
