/*
 * Renders the cross projectile through GeckoLib with a 0.5 shadow radius. The model is drawn in a
 * pose turned to the entity's interpolated heading plus a fixed extra turn. Its render type is
 * always built from the texture this renderer reports for the entity.
 */
package net.elrenor.client.renderer.entity_renderer.projectiles_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.elrenor.client.model.projectile.UltraCrossProjectileModel;
import net.elrenor.entity.projectile.UltraCrossProjectile;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class UltraCrossRenderer extends GeoEntityRenderer<UltraCrossProjectile> {
    public UltraCrossRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new UltraCrossProjectileModel());
        this.f_114477_ = 0.5F;
    }

    @Override
    public void m_7392_(UltraCrossProjectile entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // Yaw is interpolated by partialTicks and offset -90 about Y; pitch is offset +90 about Z.
        // The next two turns, 90 about Y and 180 about Z, are taken in that frame.
        float yRot = Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90.0F;
        float xRot = 90.0F + Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_());
        poseStack.m_252781_(Axis.f_252436_.m_252977_(yRot));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(xRot));

        poseStack.m_252781_(Axis.f_252436_.m_252977_(90));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(180));

        // The base draw runs inside the push so every turn applies to the model; the pop comes
        // after it.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
        poseStack.m_85849_();
    }

    @Override
    public RenderType getRenderType(UltraCrossProjectile animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110473_(this.m_5478_(animatable));
    }
}
