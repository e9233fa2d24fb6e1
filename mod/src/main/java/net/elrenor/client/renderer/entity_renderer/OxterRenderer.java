/*
 * Renders the Oxter mob with one fixed base texture and, on every frame, a second pass of the same
 * model using a glow texture. The second pass is an anonymous RenderLayer registered through
 * m_115326_ in the constructor. It draws the parent's model from m_117386_ rather than a model of
 * its own.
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
import net.elrenor.client.model.OxterModel;
import net.elrenor.entity.return_of_ultraman.Oxter;

public class OxterRenderer extends MobRenderer<Oxter, OxterModel<Oxter>> {
    public OxterRenderer(EntityRendererProvider.Context context) {
        super(context, new OxterModel<>(context.m_174023_(OxterModel.LAYER_LOCATION)), 1.0F);
        this.m_115326_(new RenderLayer<Oxter, OxterModel<Oxter>>(this) {

            final ResourceLocation GLOW_LAYER = new ResourceLocation("thip:textures/entities/glow/oxter_glow.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light,
                                Oxter entity, float limbSwing, float limbSwingAmount, float partialTicks,
                                float ageInTicks, float netHeadYaw, float headPitch) {

                // No condition guards this pass. On each call it builds the render type from
                // GLOW_LAYER with the flag true. It then draws with the fixed value 15728640 in
                // place of the incoming light, at full colour and alpha.
                RenderType eyesRenderType = RenderType.m_110460_(GLOW_LAYER,true);
                VertexConsumer eyeConsumer = bufferSource.m_6299_(eyesRenderType);

                this.m_117386_().m_7695_(poseStack, eyeConsumer, 15728640,
                        LivingEntityRenderer.m_115338_(entity, 0.0F),
                        1.0F, 1.0F, 1.0F, 1.0F);

            }
        });
    }

    @Override
    public ResourceLocation m_5478_(Oxter entity) {
        return new ResourceLocation("thip:textures/entities/oxter.png");
    }
}
