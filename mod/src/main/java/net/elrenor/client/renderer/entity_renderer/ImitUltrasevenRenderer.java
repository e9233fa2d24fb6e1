/*
 * Draws the imitation Ultraseven at fifteen-sixteenths size and adds a glow layer that redraws the
 * same model with a second texture. The glow pass uses a fixed light value instead of the light
 * handed to the layer, so its brightness does not change with the entity's surroundings. It draws
 * at alpha 0.8, so it is slightly see-through.
 */
package net.elrenor.client.renderer.entity_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.ImitUltrasevenModel;
import net.elrenor.entity.ultraseven.ImitUltraseven;

public class ImitUltrasevenRenderer extends MobRenderer<ImitUltraseven, ImitUltrasevenModel<ImitUltraseven>> {
    public ImitUltrasevenRenderer(EntityRendererProvider.Context context) {
        super(context, new ImitUltrasevenModel<>(context.m_174023_(ImitUltrasevenModel.LAYER_LOCATION)), 0.6f);
        this.m_115326_(new RenderLayer<ImitUltraseven, ImitUltrasevenModel<ImitUltraseven>>(this) {
            final ResourceLocation GLOW_LAYER = new ResourceLocation("thip:textures/entities/glow/imit_ultraseven_glow.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, ImitUltraseven entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                // Only the light on the next line is fixed; the overlay is still computed from
                // this entity, with zero as the second argument.
                VertexConsumer vertexComsumer = bufferSource.m_6299_(RenderType.m_110460_(GLOW_LAYER, true));
                (this.m_117386_()).m_7695_(poseStack, vertexComsumer, 15728640, LivingEntityRenderer.m_115338_(entity, 0), 1.0F, 1.0F, 1.0F, 0.8F);
            }
        });
    }

    @Override
    protected void m_7546_(ImitUltraseven entity, PoseStack poseStack, float partialTick) {
        // Each axis becomes 0.9375 of the model's size, so a 32-pixel-tall model is drawn 30
        // pixels tall. The scale is applied before both the base pass and the glow layer.
        poseStack.m_85841_(15.0f / 16.0f, 15.0f / 16.0f, 15.0f / 16.0f);
    }

    @Override
    public ResourceLocation m_5478_(ImitUltraseven entity) {
        return new ResourceLocation("thip:textures/entities/imit_ultraseven.png");
    }
}
