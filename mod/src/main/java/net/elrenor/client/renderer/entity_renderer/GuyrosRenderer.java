/*
 * Renders the Guyros mob with one fixed texture, a 0.6F value passed to the superclass and a glow
 * layer that redraws the same model.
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
import net.elrenor.client.model.GuyrosModel;
import net.elrenor.entity.ultraseven.Guyros;

public class GuyrosRenderer extends MobRenderer<Guyros, GuyrosModel<Guyros>> {

    public GuyrosRenderer(EntityRendererProvider.Context context) {
        super(context, new GuyrosModel<>(context.m_174023_(GuyrosModel.LAYER_LOCATION)), 0.6F);

        this.m_115326_(new RenderLayer<Guyros, GuyrosModel<Guyros>>(this) {
            // The field is created once per layer instance, and the glow path is the same for
            // every Guyros.
            final ResourceLocation GLOW_LAYER = new ResourceLocation("thip:textures/entities/glow/guyros_glow.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, Guyros entity,
                                float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110488_(GLOW_LAYER));
                // This uses the same fixed light 15728640 as the Gudon glow and ignores the light
                // argument, but the alpha is 0.8F instead of 1.0f. The colour channels stay at
                // 1.0F.
                this.m_117386_().m_7695_(poseStack, vertexConsumer, 15728640, LivingEntityRenderer.m_115338_(entity, 0.0F),
                        1.0F, 1.0F, 1.0F, 0.8F);
            }
        });
    }

    @Override
    public ResourceLocation m_5478_(Guyros entity) {
        return  new ResourceLocation("thip:textures/entities/guyros.png");
    }

}
