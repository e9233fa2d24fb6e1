/*
 * Overlays a glow texture on a BlackKing's default baked model. Before drawing, it reads two of
 * the entity's values through m_20088_().m_135370_, and it skips the overlay only in the one case
 * the check in render excludes.
 */
package net.elrenor.entity.return_of_ultraman.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.entity.return_of_ultraman.BlackKing;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class BlackKingLayer extends GeoRenderLayer<BlackKing> {
    private static final ResourceLocation LAYER = new ResourceLocation("thip", "textures/entities/glow/black_king_glow.png");

    public BlackKingLayer(GeoRenderer<BlackKing> entityRenderer) {
        super(entityRenderer);
    }

    @Override
    public void render(PoseStack poseStack, BlackKing animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        // Both values are read again on every render call, so a change in them shows on the next
        // frame.
        int specialIndividual = animatable.m_20088_().m_135370_(BlackKing.SPECIAL_INDIVIDUAL);
        int layer = animatable.m_20088_().m_135370_(BlackKing.LAYER);
        // The overlay is skipped only when both values are 1. For example, special 1 with layer 0
        // still draws, and so does special 0 with layer 1.
        if (specialIndividual != 1 || layer != 1) {
            RenderType glowRenderType = RenderType.m_110488_(LAYER);
            // The texture is drawn with RenderType.m_110488_, and its buffer comes from
            // bufferSource. Four colour factors of 1.0 leave the texture's colour as it is.
            this.getRenderer().reRender(this.getDefaultBakedModel(animatable), poseStack, bufferSource, animatable, glowRenderType, bufferSource.m_6299_(glowRenderType), partialTick, packedLight, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
        }
    }
}
