/*
 * Draws the Twin Tail mob, choosing both its body texture and its glow texture from the synced
 * layer value. The body texture has three cases: 1, 2 and any other value. The glow has only two:
 * layers 1 and 2 share GLOW_LAYER_1, and every other value uses GLOW_LAYER. The glow is redrawn
 * each frame on top of the body with the same pose.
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
import net.elrenor.client.model.TwinTailModel;
import net.elrenor.entity.return_of_ultraman.TwinTail;

public class TwinTailRenderer extends MobRenderer<TwinTail, TwinTailModel<TwinTail>> {

    public TwinTailRenderer(EntityRendererProvider.Context context) {
        super(context, new TwinTailModel<>(context.m_174023_(TwinTailModel.LAYER_LOCATION)), 0.8f);
        this.m_115326_(new RenderLayer<TwinTail, TwinTailModel<TwinTail>>(this) {
            private static final ResourceLocation GLOW_LAYER = new ResourceLocation("thip:textures/entities/glow/twin_tail_glow.png");
            private static final ResourceLocation GLOW_LAYER_1 = new ResourceLocation("thip:textures/entities/glow/twin_tail_glow_1.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, TwinTail entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                // The layer value is read again here, separately from m_5478_, so the glow and
                // body textures stay in step only through the synced data.
                int layer = entity.m_20088_().m_135370_(TwinTail.layer);
                // Example: layer 2 picks GLOW_LAYER_1 here while m_5478_ returns the second-blind
                // body texture. Layer 0 picks GLOW_LAYER and the default body.
                VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110460_((layer == 1 || layer == 2) ? GLOW_LAYER_1 : GLOW_LAYER, true));
                // Fixed packed light and full alpha keep the glow at the same strength regardless
                // of the surrounding light.
                this.m_117386_().m_7695_(poseStack, vertexConsumer, 15728640, LivingEntityRenderer.m_115338_(entity, 0), 1.0f, 1.0f, 1.0f, 1.0f);
            }
        });
    }

    @Override
    public ResourceLocation m_5478_(TwinTail entity) {
        int layer = entity.m_20088_().m_135370_(TwinTail.layer);
        if (layer == 1) {
            return new ResourceLocation("thip:textures/entities/twin_tail_layer/twin_tail_first_blind.png");
        }
        if (layer == 2) {
            return new ResourceLocation("thip:textures/entities/twin_tail_layer/twin_tail_second_blind.png");
        } else {
            return new ResourceLocation("thip:textures/entities/twin_tail.png");
        }
    }
}
