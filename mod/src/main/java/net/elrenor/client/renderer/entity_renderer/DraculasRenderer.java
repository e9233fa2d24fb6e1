/*
 * Renders the Draculas mob with one fixed texture and a 0.9F value passed to the superclass. An
 * extra render layer redraws the same model with a glow texture over the base draw.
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
import net.elrenor.client.model.DraculasModel;
import net.elrenor.entity.return_of_ultraman.Draculas;

public class DraculasRenderer extends MobRenderer<Draculas, DraculasModel<Draculas>> {
    public DraculasRenderer(EntityRendererProvider.Context context) {
        super(context, new DraculasModel<>(context.m_174023_(DraculasModel.LAYER_LOCATION)), 0.9F);

        // The anonymous layer gets the parent's model through m_117386_, so the glow is drawn with
        // the same pose as the base model.
        this.m_115326_(new RenderLayer<Draculas, DraculasModel<Draculas>>(this) {
            final ResourceLocation GLOW_LAYER = new ResourceLocation("thip:textures/entities/glow/draculas_glow.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, Draculas entity,
                                float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                // Unlike the Eleking and Gudon glows, this layer passes the incoming packedLight
                // through, so the glow follows the world light. Colour and alpha are all 1.0F.
                VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110488_(GLOW_LAYER));
                this.m_117386_().m_7695_(poseStack, vertexConsumer, packedLight,
                        LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
            }
        });
    }

    @Override
    public ResourceLocation m_5478_(Draculas entity) {
        return new ResourceLocation("thip:textures/entities/draculas.png");
    }
}
