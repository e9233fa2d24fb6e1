// Stand-in for net.minecraft.client.renderer.LevelRenderer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix4f;

/** Renders the client's level: of the world only its entities are drawn here (the camera's own entity only when the camera is detached); counts its ticks. */
public class LevelRenderer {
    private static final int FULL_BRIGHT = 0xF000F0;
    private int ticks;

    public void m_109823_() {
        ticks++;
    }

    public void m_109599_(PoseStack poseStack, float partialTick, long finishNanoTime, boolean renderBlockOutline, Camera camera,
                          GameRenderer gameRenderer, LightTexture lightTexture, Matrix4f projectionMatrix) {
        Minecraft mc = Minecraft.m_91087_();
        Vec3 cam = camera.m_90583_();
        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
        for (Entity entity : mc.f_91073_.entities()) {
            if (entity == camera.m_90592_() && !camera.m_90594_()) continue;
            m_109517_(entity, cam.f_82479_, cam.f_82480_, cam.f_82481_, partialTick, poseStack, buffers);
        }
        buffers.m_109911_();
    }

    /** Draws the entity where it is this partial tick, relative to the camera. */
    private void m_109517_(Entity entity, double camX, double camY, double camZ, float partialTick, PoseStack poseStack, MultiBufferSource buffers) {
        double x = Mth.m_14139_(partialTick, entity.f_19790_, entity.m_20185_());
        double y = Mth.m_14139_(partialTick, entity.f_19791_, entity.m_20186_());
        double z = Mth.m_14139_(partialTick, entity.f_19792_, entity.m_20189_());
        float yRot = Mth.m_14179_(partialTick, entity.f_19859_, entity.m_146908_());
        EntityRenderDispatcher dispatcher = Minecraft.m_91087_().m_91290_();
        dispatcher.m_114384_(entity, x - camX, y - camY, z - camZ, yRot, partialTick, poseStack, buffers, FULL_BRIGHT);
    }
}
