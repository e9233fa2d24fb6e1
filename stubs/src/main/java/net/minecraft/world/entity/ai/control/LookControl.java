// Stand-in for net.minecraft.world.entity.ai.control.LookControl (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Turns the mob's head towards a point; each order lasts one tick. */
public class LookControl {
    protected final Mob mob;
    private double wantedX, wantedY, wantedZ;
    private boolean looking;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void m_24960_(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        lookAt(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
    }

    public void lookAt(double x, double y, double z) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        looking = true;
    }

    public void m_8128_() {
        if (!looking) return;
        looking = false;
        double dx = wantedX - mob.m_20185_(), dz = wantedZ - mob.m_20189_();
        if (dx * dx + dz * dz > 1.0E-7) mob.m_5616_((float) (Math.atan2(dz, dx) * 180 / Math.PI) - 90.0F);
    }
}
