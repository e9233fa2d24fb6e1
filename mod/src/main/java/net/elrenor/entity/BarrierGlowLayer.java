/*
 * Adds a second, glowing pass over a Barrier's GeckoLib model. Each call re-renders the same baked
 * model with a fixed texture through an emissive render type, taking a fresh buffer for it from
 * the shared buffer source. The render type and buffer passed in are not used.
 */
package net.elrenor.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class BarrierGlowLayer extends GeoRenderLayer<Barrier> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("thip", "textures/entities/barrier/teo_barrier.png");

    public BarrierGlowLayer(GeoEntityRenderer<Barrier> renderer) {
        super(renderer);
    }

    @Override
    public void render(PoseStack poseStack, Barrier animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        RenderType emissiveRenderType = RenderType.m_110460_(TEXTURE, true);
        // The last four arguments are red, green, blue and alpha, giving an untinted layer at 0.9
        // opacity; light and overlay pass through unchanged.
        this.getRenderer().reRender(bakedModel, poseStack, bufferSource, animatable, emissiveRenderType, bufferSource.m_6299_(emissiveRenderType), partialTick, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 0.9F);
    }
}
