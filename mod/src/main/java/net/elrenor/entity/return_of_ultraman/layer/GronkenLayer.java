/*
 * Adds a second Gronken pass that redraws the frame's baked model with the gronken_glow texture,
 * in its own render type and buffer.
 */
package net.elrenor.entity.return_of_ultraman.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.entity.return_of_ultraman.Gronken;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Draws one glow pass over the model the renderer baked for this frame, so the arm bones that
 * GronkenRenderer hides stay hidden in the glow too.
 */
public class GronkenLayer extends GeoRenderLayer<Gronken> {
    /**
     * One static location shared by every instance.
     */
    private static final ResourceLocation LAYER = new ResourceLocation("thip", "textures/entities/glow/gronken_glow.png");

    public GronkenLayer(GeoRenderer<Gronken> entityRenderer) {
        super(entityRenderer);
    }

    @Override
    public void render(PoseStack poseStack, Gronken animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        // The glow type is built from LAYER on each call, and bufferSource supplies the matching
        // buffer, so the incoming buffer is not drawn into.
        RenderType glowRenderType = RenderType.m_110488_(LAYER);
        // Passes packedLight through but uses a fixed overlay constant instead of packedOverlay,
        // and colour 1,1,1,1 so the glow texture is not tinted.
        this.getRenderer().reRender(bakedModel, poseStack, bufferSource, animatable, glowRenderType, bufferSource.m_6299_(glowRenderType), partialTick, packedLight, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
    }
}
