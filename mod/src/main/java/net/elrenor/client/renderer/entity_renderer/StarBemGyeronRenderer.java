/*
 * Draws the Star Bem Gyeron mob, choosing its body texture from the synced layer value and adding
 * a glow layer on top. The glow pass always uses the same texture, whatever the layer value. The
 * glow's light and alpha are both fixed.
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
import net.elrenor.client.model.StarBemGyeronModel;
import net.elrenor.entity.ultraseven.StarBemGyeron;

public class StarBemGyeronRenderer extends MobRenderer<StarBemGyeron, StarBemGyeronModel<StarBemGyeron>> {

    public StarBemGyeronRenderer(EntityRendererProvider.Context context) {
        super(context, new StarBemGyeronModel<>(context.m_174023_(StarBemGyeronModel.LAYER_LOCATION)), 1.1f);
        this.m_115326_(new RenderLayer<StarBemGyeron, StarBemGyeronModel<StarBemGyeron>>(this) {
            // An instance field of the anonymous layer, so it is built once per renderer, not once
            // per frame.
            final ResourceLocation GLOW_LAYER = new ResourceLocation("thip:textures/entities/glow/star_bem_gyeron_glow.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, StarBemGyeron entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110488_(GLOW_LAYER));
                // Uses a fixed packed light instead of the passed light, so the glow does not
                // follow the surroundings. The alpha of 0.8 leaves it slightly see-through.
                this.m_117386_().m_7695_(poseStack, vertexConsumer, 15728640, LivingEntityRenderer.m_115338_(entity, 0), 1.0f, 1.0f, 1.0f, 0.8f);
            }
        });
    }

    @Override
    public ResourceLocation m_5478_(StarBemGyeron entity) {
        // Only the value 1 switches to the severed-arm texture. Every other value, including 0 and
        // any unexpected number, falls back to the default texture.
        int layer = entity.m_20088_().m_135370_(StarBemGyeron.layer);
        if (layer == 1) {
            return new ResourceLocation("thip:textures/entities/star_bem_gyeron_layer/star_bem_gyeron_severed_arm.png");
        }
        else {
            return new ResourceLocation("thip:textures/entities/star_bem_gyeron.png");
        }
    }
}
