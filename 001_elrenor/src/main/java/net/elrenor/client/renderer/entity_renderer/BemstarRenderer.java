/*
 * Renders the Bemstar mob with a single model, a base texture picked from its synced layer number,
 * and an extra glow layer. Layer values 1 to 3 map to alternate skins, and every other value maps
 * to the base skin. The glow pass is drawn only while the layer is below 1, and a second shooting
 * glow is added when the synced SHOOT flag is set. Both glow passes reuse the incoming light value
 * rather than a fixed bright one.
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
     * These textures are built once and shared by every Bemstar, since none of them depends on
     * entity state.
     */
    private static final ResourceLocation BASE_TEXTURE =
            new ResourceLocation("thip:textures/entities/bemstar.png");

    private static final ResourceLocation LAYER_TEXTURE_1 =
            new ResourceLocation("thip:textures/entities/bemstar_layer/bemstar_1.png");
    private static final ResourceLocation LAYER_TEXTURE_2 =
            new ResourceLocation("thip:textures/entities/bemstar_layer/bemstar_2.png");
    private static final ResourceLocation LAYER_TEXTURE_3 =
            new ResourceLocation("thip:textures/entities/bemstar_layer/bemstar_3.png");
    private static final ResourceLocation GLOW_TEXTURE =
            new ResourceLocation("thip:textures/entities/glow/bemstar_glow.png");
    private static final ResourceLocation SHOOT_GLOW_TEXTURE =
            new ResourceLocation("thip:textures/entities/bemstar_layer/bemstar_glow_1.png");

    public BemstarRenderer(EntityRendererProvider.Context context) {
        super(context,
        		new BemstarModel<>(context.m_174023_(BemstarModel.LAYER_LOCATION)),
              1.1f);

        this.m_115326_(new RenderLayer<Bemstar, BemstarModel<Bemstar>>(this) {
            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
            		Bemstar entity, float limbSwing, float limbSwingAmount, float partialTicks,
                                float ageInTicks, float netHeadYaw, float headPitch) {

                // Any layer of 1 or more skips both glow passes. This includes values above 3,
                // which still show the base texture but get no glow.
                int layer = entity.m_20088_().m_135370_(Bemstar.layer);
                if (layer >= 1) return;

                VertexConsumer glowConsumer =
                        buffer.m_6299_(RenderType.m_110488_(GLOW_TEXTURE));

                // Redraws the current model over the base pass with the glow texture, untinted.
                this.m_117386_().m_7695_(poseStack, glowConsumer, packedLight,
                        LivingEntityRenderer.m_115338_(entity, 0f), 1f, 1f, 1f, 1f);

                boolean shoot = entity.m_20088_().m_135370_(Bemstar.SHOOT);
                // The shooting glow is stacked on top of the normal glow, not drawn in its place.
                if (shoot) {
                    VertexConsumer shootGlowConsumer =
                            buffer.m_6299_(RenderType.m_110488_(SHOOT_GLOW_TEXTURE));

                    this.m_117386_().m_7695_(poseStack, shootGlowConsumer, packedLight,
                            LivingEntityRenderer.m_115338_(entity, 0f), 1f, 1f, 1f, 1f);
                }
            }
        });
    }

    @Override
    public ResourceLocation m_5478_(Bemstar entity) {
        // Example: layer 2 returns the second layer texture, while layer 0, a negative value or 4
        // all fall through to the base texture.
        int layer = entity.m_20088_().m_135370_(Bemstar.layer);

        if (layer == 1) return LAYER_TEXTURE_1;
        if (layer == 2) return LAYER_TEXTURE_2;
        if (layer == 3) return LAYER_TEXTURE_3;

        return BASE_TEXTURE;
    }
}
