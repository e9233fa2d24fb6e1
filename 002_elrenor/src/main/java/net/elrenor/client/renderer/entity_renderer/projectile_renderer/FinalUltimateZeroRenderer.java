/*
 * Draws the projectile through a GeckoLib geo model and, once it has a follow target, spins it by
 * an angle that grows with the entity's age. renderEarly sets a fixed turn and offset on the pose
 * stack, adds the spin, then passes the stack to the parent so the model is drawn in that frame.
 */
package net.elrenor.client.renderer.entity_renderer.projectile_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.elrenor.client.model.Projectile.FinalUltimateZeroModel;
import net.elrenor.entity.projectile.FinalUltimateZeroProjectile;

import software.bernie.geckolib3.renderers.geo.GeoProjectilesRenderer;

public class FinalUltimateZeroRenderer extends GeoProjectilesRenderer<FinalUltimateZeroProjectile> {


    public FinalUltimateZeroRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FinalUltimateZeroModel());
        this.f_114477_ = 0.5F;
    }

    @Override
    public void renderEarly(FinalUltimateZeroProjectile animatable, PoseStack poseStack, float partialTick, MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The fixed turn and offset come before the spin, so the spin acts about the moved origin;
        // reordering them would swing the model around another point.
        poseStack.m_85845_(Vector3f.f_122227_.m_122240_(90.0F));
        poseStack.m_85837_(0.75, -1.5, 0);

        float angle = finalUltimateZeroAnimation(animatable, partialTick);
        Entity followTarget = animatable.followTarget;

        // Spin only while the projectile has a target to follow
        if (followTarget != null){
            poseStack.m_85845_(Vector3f.f_122225_.m_122240_(angle));
        }

        super.renderEarly(animatable, poseStack, partialTick, bufferSource, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    // Spin angle: still for 30 ticks, then uniform acceleration for 70 ticks, then linear plus cubic growth
    private float finalUltimateZeroAnimation(FinalUltimateZeroProjectile entity, float partialTicks) {
        // Age is shifted back by 130 ticks, so the still phase ends at age 160 and the curve
        // starts there.
        float tick = (entity.f_19797_ - 130) + partialTicks;

        if (tick <= 30) return 0;
        if (tick <= 100) {
            float elapsed = tick - 30;
            float maxAngularVelocity = 360.0F * 0.2F;
            float accel = maxAngularVelocity / 70.0F;
            float angle = 0.5F * accel * elapsed * elapsed;
            return -angle;
        }
        float elapsed = tick - 100;
        // This equals the first phase at its end, 0.5 × (72/70) × 70² ≈ 2520, and 72 per tick
        // matches that phase's final speed, so angle and speed both join without a jump; elapsed
        // 10 gives 2520 + 720 + 3 = 3243, returned as -3243.
        float baseAngleAt100 = 2520.0002f;
        float linearVelocity = 360.0F * 0.2F;
        float cubicCoefficient = 0.003f;

        float angleAfter100 = baseAngleAt100
                + linearVelocity * elapsed
                + cubicCoefficient * elapsed * elapsed * elapsed;

        return -angleAfter100;
    }

}
