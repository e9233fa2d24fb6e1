/*
 * Draws Bemstar with a base texture picked from the synced integer Bemstar.layer, and adds up to
 * two glow passes from an extra render layer. m_5478_ maps layer values 1, 2 and 3 to their own
 * textures and any other value to the base one. The layer draws the bemstar_glow texture only
 * while layer is below 1. Separately, it draws the shoot glow whenever the synced SHOOT flag is
 * true, so both glows can stack on the same frame.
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
import net.elrenor.client.model.BemstarModel;
import net.elrenor.entity.return_of_ultraman.Bemstar;

public class BemstarRenderer extends MobRenderer<Bemstar, BemstarModel<Bemstar>> {
    /**
     * All six textures are shared constants, so picking one allocates nothing per frame.
     */
    private static final ResourceLocation BASE_TEXTURE = new ResourceLocation("thip:textures/entities/bemstar.png");
    private static final ResourceLocation LAYER_TEXTURE_1 = new ResourceLocation("thip:textures/entities/bemstar_layer/bemstar_1.png");
    private static final ResourceLocation LAYER_TEXTURE_2 = new ResourceLocation("thip:textures/entities/bemstar_layer/bemstar_2.png");
    private static final ResourceLocation LAYER_TEXTURE_3 = new ResourceLocation("thip:textures/entities/bemstar_layer/bemstar_3.png");
    private static final ResourceLocation GLOW_TEXTURE = new ResourceLocation("thip:textures/entities/glow/bemstar_glow.png");
    private static final ResourceLocation SHOOT_GLOW_TEXTURE = new ResourceLocation("thip:textures/entities/bemstar_layer/bemstar_glow_1.png");

    public BemstarRenderer(EntityRendererProvider.Context context) {
        super(context, new BemstarModel<>(context.m_174023_(BemstarModel.LAYER_LOCATION)), 1.1F);
        this.m_115326_(new RenderLayer<Bemstar, BemstarModel<Bemstar>>(this) {
            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                               Bemstar entity, float limbSwing, float limbSwingAmount,
                               float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                // Layer 0 or any negative value gets this glow; for example, layer 2 shows
                // LAYER_TEXTURE_2 with no glow pass.
                if (entity.m_20088_().m_135370_(Bemstar.layer) < 1) {
                    // Both glow passes use RenderType.m_110488_ with their own texture, then
                    // redraw the parent model from m_117386_ at full colour and alpha, using the
                    // value from m_115338_ with 0.
                    VertexConsumer glowConsumer = buffer.m_6299_(RenderType.m_110488_(GLOW_TEXTURE));
                    this.m_117386_().m_7695_(poseStack, glowConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0.0F),
                            1.0F, 1.0F, 1.0F, 1.0F);
                }
                // Checked independently of the layer test, so a shooting Bemstar at layer 0 draws
                // both glows on top of the base texture.
                if (entity.m_20088_().m_135370_(Bemstar.SHOOT)) {
                    VertexConsumer shootGlowConsumer = buffer.m_6299_(RenderType.m_110488_(SHOOT_GLOW_TEXTURE));
                    this.m_117386_().m_7695_(poseStack, shootGlowConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0.0F),
                            1.0F, 1.0F, 1.0F, 1.0F);
                }
            }
        });
    }

    @Override
    public ResourceLocation m_5478_(Bemstar entity) {
        int layer = entity.m_20088_().m_135370_(Bemstar.layer);
        // Values other than 1 to 3, including 0, negatives and 4 or more, fall through to
        // BASE_TEXTURE.
        if (layer == 1) {
            return LAYER_TEXTURE_1;
        } else if (layer == 2) {
            return LAYER_TEXTURE_2;
        } else if (layer == 3) {
            return LAYER_TEXTURE_3;
        }
        return BASE_TEXTURE;
    }
}
