// Stand-in for net.minecraft.client.Camera (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;

/** Where a frame is seen from: the entity's eyes, or (detached) 4 blocks behind them, or in front and facing them when mirrored. */
public class Camera {
    private static final double DETACHED_DISTANCE = 4.0;
    private Entity entity;
    private boolean detached;
    private Vec3 position = Vec3.f_82478_;
    private float yRot, xRot;
    private final Quaternionf rotation = new Quaternionf();

    public void m_90575_(BlockGetter level, Entity entity, boolean detached, boolean mirrored, float partialTick) {
        this.entity = entity;
        this.detached = detached;
        float yaw = Mth.m_14179_(partialTick, entity.f_19859_, entity.m_146908_()), pitch = Mth.m_14179_(partialTick, entity.f_19860_, entity.m_146909_());
        m_90572_(yaw + (mirrored ? 180 : 0), mirrored ? -pitch : pitch);
        Vec3 eyes = entity.m_20299_(partialTick);
        m_90584_(eyes.f_82479_, eyes.f_82480_, eyes.f_82481_);
        if (detached) {
            Vec3 back = Vec3.m_82498_(xRot, yRot).m_82490_(-DETACHED_DISTANCE);
            m_90584_(eyes.f_82479_ + back.f_82479_, eyes.f_82480_ + back.f_82480_, eyes.f_82481_ + back.f_82481_);
        }
    }

    protected void m_90572_(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
        rotation.rotationYXZ((float) Math.toRadians(-yRot), (float) Math.toRadians(xRot), 0.0F);
    }

    /** The turn from looking north, level, to where the camera faces. */
    public Quaternionf rotation() {
        return rotation;
    }

    protected void m_90584_(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public Vec3 m_90583_() {
        return position;
    }

    public Entity m_90592_() {
        return entity;
    }

    public boolean m_90594_() {
        return detached;
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }
}
