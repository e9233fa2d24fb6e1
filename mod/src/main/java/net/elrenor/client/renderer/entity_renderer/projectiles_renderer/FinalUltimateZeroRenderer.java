/*
 * Renders this projectile through GeckoLib inside a pose that is turned 90 degrees about Z and
 * offset by (0.75, -1.5, 0). While a follow target is set, the pose also spins about Y by an angle
 * that stays zero at first and then accelerates.
 */
package net.elrenor.client.renderer.entity_renderer.projectiles_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.elrenor.client.model.projectile.FinalUltimateZeroModel;
import net.elrenor.entity.projectile.FinalUltimateZeroProjectile;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class  FinalUltimateZeroRenderer extends GeoEntityRenderer<FinalUltimateZeroProjectile> {
    public FinalUltimateZeroRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FinalUltimateZeroModel());
        this.f_114477_ = 0.5F;
    }

    @Override
    public void m_7392_(FinalUltimateZeroProjectile animatable, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252403_.m_252977_(90));
        poseStack.m_252880_(0.75F, -1.5F,0);

        var angle = this.finalUltimateZeroAnimation(animatable, partialTicks);

        // With no follow target the angle is computed but never applied.
        Entity followTarget = animatable.followTarget;
        if (followTarget != null) {
            poseStack.m_252781_(Axis.f_252436_.m_252977_(angle));
        }

        // Drawn inside the push so the turn, offset and spin reach the model.
        super.m_7392_(animatable, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
        poseStack.m_85849_();
    }

    /**
     * tick counts from 130 ticks after spawn. Up to 30 the angle is 0. From 30 to 100 it grows as
     * 0.5·a·t² with a = 72/70, reaching 2520 degrees and 72 degrees per tick at t = 70. Beyond
     * that it continues as 2520 + 72t + 0.003t³; for example, t = 10 gives 3243. The result is
     * negated.
     */
    private float finalUltimateZeroAnimation(FinalUltimateZeroProjectile entity, float partialTicks) {
        float tick = entity.f_19797_ - 130 + partialTicks;

        if (tick <= 30) {
            return 0;
        } else if (tick <= 100) {
            var t = tick - 30;
            var maxAngularVelocity = 72.0f;
            var a = maxAngularVelocity / 70;
            float angle = 0.5f * a * t * t;

            return -angle;
        } else {
            var t = tick - 100;
            // angle and angular velocity reached at the end of the acceleration phase
            var baseAngleAt100 = 2520.0002f;
            var v = 72.0f;
            var k = 0.003f;
            float angleAfter100 = baseAngleAt100 + v * t + k * t * t * t;

            return -angleAfter100;
        }
    }
}
