/*
 * Renders the UltraSparkProjectile GeckoLib model turned to match the projectile's yaw and pitch,
 * and switches to a glowing texture once the projectile is old enough. m_7392_ applies a fixed
 * chain of rotations before delegating to GeoEntityRenderer. getRenderType picks the texture and
 * render type on each frame.
 */
package net.elrenor.client.renderer.entity_renderer.projectiles_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.elrenor.client.model.projectile.UltraSparkProjectileModel;
import net.elrenor.entity.projectile.UltraSparkProjectile;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class UltraSparkProjectileRenderer extends GeoEntityRenderer<UltraSparkProjectile> {
    public UltraSparkProjectileRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new UltraSparkProjectileModel());
        this.f_114477_ = 0.5F;
    }

    @Override
    public void m_7392_(UltraSparkProjectile entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        // The yaw is offset by -90 and the pitch by +90 before use; the three fixed rotations
        // after them must keep their order, because rotations do not commute.
        float yRot = Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90.0F;
        // 轴旋转
        float xRot = 90.0F + Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_());

        poseStack.m_252781_(Axis.f_252436_.m_252977_(yRot));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(xRot));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(90.0F));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(90.0F));

        // This call sits between m_85836_ and m_85849_, like the rotations, so they apply to this
        // draw only.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);

        poseStack.m_85849_();
    }

    @Override
    public RenderType getRenderType(UltraSparkProjectile entity, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // 存活超过 20 tick 后改用自发光贴图
        if (entity.f_19797_ > 20) {
            // The glow texture lives under the thip namespace and is used with m_110460_ and a
            // true flag.
            ResourceLocation glowingTexture = new ResourceLocation("thip", "textures/projectile/ultra_spark_glow.png");
            return RenderType.m_110460_(glowingTexture, true);
        }
        // At f_19797_ of 20 or less the entity's own texture from m_5478_ is used; for example,
        // age 20 still renders normally and age 21 glows.
        return RenderType.m_110473_(this.m_5478_(entity));
    }
}
