/*
 * Renders the Eleking mob with a base texture and a glow layer, both picked from the synced layer
 * value so that the two stay matched. Layer 1 selects the poison pair, layer 2 the black pair, and
 * any other value the normal pair. The glow layer redraws the parent model with the same pose, at
 * full colour and alpha and with a fixed light value.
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
import net.elrenor.client.model.ElekingModel;
import net.elrenor.entity.ultraseven.Eleking;

public class ElekingRenderer extends MobRenderer<Eleking, ElekingModel<Eleking>> {

    public ElekingRenderer(EntityRendererProvider.Context context) {
        super(context, new ElekingModel<>(context.m_174023_(ElekingModel.LAYER_LOCATION)), 0.6f);

        this.m_115326_(new RenderLayer<Eleking, ElekingModel<Eleking>>(this) {
            // Because these locations are static in the anonymous layer class, all three are
            // created once for that class and not once per renderer.
            private static final ResourceLocation GLOW_NORMAL = new ResourceLocation("thip:textures/entities/glow/eleking_glow.png");
            private static final ResourceLocation GLOW_POISON = new ResourceLocation("thip:textures/entities/glow/eleking_poison_glow.png");
            private static final ResourceLocation GLOW_BLACK = new ResourceLocation("thip:textures/entities/glow/eleking_black_glow.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, Eleking entity,
                                float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
                                float netHeadYaw, float headPitch) {

                // This is the same entity-data key that m_5478_ reads on each call, so the glow
                // and the base texture change together when the value changes.
                int layer = entity.m_20088_().m_135370_(Eleking.layer);
                VertexConsumer vertexConsumer;

                if (layer == 1) {
                    // Each branch calls m_110460_ with true; the three branches differ only in the
                    // texture they pass.
                    vertexConsumer = bufferSource.m_6299_(RenderType.m_110460_(GLOW_POISON, true));
                } else if (layer == 2) {
                    vertexConsumer = bufferSource.m_6299_(RenderType.m_110460_(GLOW_BLACK, true));
                } else {
                    vertexConsumer = bufferSource.m_6299_(RenderType.m_110460_(GLOW_NORMAL, true));
                }

                // the glow is drawn at a fixed packed light value instead of the world light
                this.m_117386_().m_7695_(
                        poseStack,
                        vertexConsumer,
                        15728640,
                        LivingEntityRenderer.m_115338_(entity, 0.0F),
                        1.0f, 1.0f, 1.0f, 1.0f
                );
            }
        });
    }

    @Override
    public ResourceLocation m_5478_(Eleking entity) {
        // This uses the same mapping as the glow layer. For example, layer 2 gives
        // eleking_black.png here and eleking_black_glow.png in the layer, while 0 or 3 give the
        // default pair.
        int layers = entity.m_20088_().m_135370_(Eleking.layer);
        if (layers == 1) {
            return new ResourceLocation("thip:textures/entities/eleking_layer/eleking_poison.png");
        } else if (layers == 2) {
            return new ResourceLocation("thip:textures/entities/eleking_layer/eleking_black.png");
        }
        return new ResourceLocation("thip:textures/entities/eleking.png");
    }
}
