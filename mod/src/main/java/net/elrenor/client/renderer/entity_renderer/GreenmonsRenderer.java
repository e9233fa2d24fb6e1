/*
 * Renders the Greenmons mob with one fixed texture and an added render layer that redraws the
 * parent model with a separate glow texture.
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
import net.elrenor.client.model.GreenmonsModel;
import net.elrenor.entity.ultraman.Greenmons;

public class GreenmonsRenderer extends MobRenderer<Greenmons, GreenmonsModel<Greenmons>> {

    public GreenmonsRenderer(EntityRendererProvider.Context context) {
        super(context, new GreenmonsModel<>(context.m_174023_(GreenmonsModel.LAYER_LOCATION)), 0.6f);

        this.m_115326_(new RenderLayer<Greenmons, GreenmonsModel<Greenmons>>(this) {
            // The field is created once per layer instance, and only one layer instance is made,
            // in the constructor.
            final ResourceLocation GLOW_LAYER = new ResourceLocation("thip:textures/entities/glow/greenmons_glow.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, Greenmons entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                // The glow passes the incoming light through and uses alpha 0.2F against 1.0F for
                // the colour channels. The Gudon and Guyros glows differ: they use a fixed light
                // value.
                VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110488_(GLOW_LAYER));

                this.m_117386_().m_7695_(poseStack, vertexConsumer, light,
                        LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 0.2F);
            }
        });
    }

    @Override
    public ResourceLocation m_5478_(Greenmons entity) {
        return  new ResourceLocation("thip:textures/entities/greenmons.png");
    }
}
