/*
 * Renders PrisMa with its base texture plus an anonymous layer that draws the same model three
 * more times with the fixed light value 15728640. The first pass is the base texture again at
 * alpha 0.8. The second is PRIS_MA_GLOW on every frame, and the third is CRYSTAL_BALL on alternate
 * ten-tick spans only. The passes run in that order within one m_6494_ call, all on the parent's
 * model from m_117386_.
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
import net.elrenor.client.model.PrisMaModel;
import net.elrenor.entity.return_of_ultraman.PrisMa;

public class PrisMaRenderer extends MobRenderer<PrisMa, PrisMaModel<PrisMa>> {
    /**
     * GLOW_LAYER is both what m_5478_ returns and the first layer pass, so changing it changes
     * both.
     */
    private static final ResourceLocation GLOW_LAYER = new ResourceLocation("thip:textures/entities/pris_ma.png");
    private static final ResourceLocation PRIS_MA_GLOW = new ResourceLocation("thip:textures/entities/pris_ma_layer/pris_ma_glow.png");
    private static final ResourceLocation CRYSTAL_BALL = new ResourceLocation("thip:textures/entities/pris_ma_layer/crystal_ball.png");


    public PrisMaRenderer(EntityRendererProvider.Context context) {
        super(context, new PrisMaModel<>(context.m_174023_(PrisMaModel.LAYER_LOCATION)), 1.4F);
        this.m_115326_(new RenderLayer<PrisMa, PrisMaModel<PrisMa>>(this) {

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light,
                                PrisMa entity, float limbSwing, float limbSwingAmount, float partialTicks,
                                float ageInTicks, float netHeadYaw, float headPitch) {
                VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110460_(PrisMaRenderer.GLOW_LAYER, true));
                this.m_117386_().m_7695_(poseStack, vertexConsumer, 15728640,
                        LivingEntityRenderer.m_115338_(entity, 0.0F),
                        1.0F, 1.0F, 1.0F, 0.8F);

                // 点滅ではなく、しっかり「常時」光らせる
                RenderType prisStateRenderType = RenderType.m_110460_(PRIS_MA_GLOW, true);
                VertexConsumer prisStateConsumer = bufferSource.m_6299_(prisStateRenderType);

                // アルファ値（透明度）を1.0F固定にすることで明るく浮き出ます
                this.m_117386_().m_7695_(poseStack, prisStateConsumer, 15728640,
                        LivingEntityRenderer.m_115338_(entity, 0.0F),
                        0.95F, 0.95F, 1.0F, 1.0F);

                // Integer division gives a ten-tick on/off cycle from f_19797_. Values 0–9 draw
                // the crystal ball, 10–19 skip it and 20–29 draw it again, and so on.
                if ((entity.f_19797_/10) % 2 == 0){
                    RenderType crystalBallRenderType = RenderType.m_110460_(PrisMaRenderer.CRYSTAL_BALL, true);
                    VertexConsumer crystalBallConsumer = bufferSource.m_6299_(crystalBallRenderType);

                    this.m_117386_().m_7695_(poseStack, crystalBallConsumer, 15728640,
                            LivingEntityRenderer.m_115338_(entity, 0.0F),
                            1.0F, 1.0F, 1.0F, 1.0F);

                }


            }
        });
    }


    @Override
    public ResourceLocation m_5478_(PrisMa entity) {
        return GLOW_LAYER;
    }

}
