/*
 * Renders the lance projectile through GeckoLib with a 0.5 shadow radius. Its pose and render-type
 * choice follow the same steps as the cross renderer: interpolated yaw and pitch, then a fixed 90
 * degree Y and 180 degree Z turn. The texture comes from the renderer's own texture query.
 */
package net.elrenor.client.renderer.entity_renderer.projectiles_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.elrenor.client.model.projectile.UltraLanceProjectileModel;
import net.elrenor.entity.projectile.UltraLanceProjectile;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class UltraLanceProjectileRenderer extends GeoEntityRenderer<UltraLanceProjectile> {
    public UltraLanceProjectileRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new UltraLanceProjectileModel());
        this.f_114477_ = 0.5F;
    }

    @Override
    public void m_7392_(UltraLanceProjectile entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // Yaw is interpolated by partialTicks and offset -90 about Y, then pitch is offset +90
        // about Z. The two fixed turns that follow happen in that rotated frame.
        float yRot = Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90.0F;
        float xRot = 90.0F + Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_());
        poseStack.m_252781_(Axis.f_252436_.m_252977_(yRot));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(xRot));

        poseStack.m_252781_(Axis.f_252436_.m_252977_(90));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(180));

        // Drawn inside the push so all four turns reach the model, then popped.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
        poseStack.m_85849_();
    }

    @Override
    public RenderType getRenderType(UltraLanceProjectile animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110473_(this.m_5478_(animatable));
    }
}
