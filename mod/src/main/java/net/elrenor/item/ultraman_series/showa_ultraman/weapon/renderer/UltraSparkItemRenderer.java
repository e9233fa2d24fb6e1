/*
 * Draws UltraSparkItem through GeckoLib's GeoItemRenderer, using an UltraSparkItemModel built once
 * in the constructor. The render type is picked from the texture location alone. The item render
 * entry point saves the display context in a public field before handing off to the superclass.
 * actuallyRender forwards its arguments unchanged.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.weapon.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.elrenor.item.ultraman_series.showa_ultraman.weapon.UltraSparkItem;
import net.elrenor.item.ultraman_series.showa_ultraman.weapon.model.UltraSparkItemModel;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class UltraSparkItemRenderer extends GeoItemRenderer<UltraSparkItem> {

    /**
     * Display context from the latest m_108829_ call. It is null before any render and is
     * overwritten on every call, so it reflects only the most recent one.
     */
    public ItemDisplayContext transformType;

    /**
     * One UltraSparkItemModel is built here and used for every stack this renderer draws.
     */
    public UltraSparkItemRenderer() {
        super(new UltraSparkItemModel());
    }

    /**
     * The texture is the only input that matters here; the animatable, buffer source and partial
     * tick do not affect the render type.
     */
    @Override
    public RenderType getRenderType(UltraSparkItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110473_(texture);
    }

    @Override
    public void m_108829_(final ItemStack stack, final ItemDisplayContext transformType, final PoseStack poseStack, final MultiBufferSource buffer, final int packedLight, final int packedOverlay) {
        // Written before the super call, so code reading it during the render that follows gets
        // this call's context and not the prior one.
        this.transformType = transformType;
        super.m_108829_(stack, transformType, poseStack, buffer, packedLight, packedOverlay);
    }

    /**
     * Passes all arguments unchanged to GeoItemRenderer, colour components and isReRender
     * included, so drawing matches the base class exactly.
     */
    @Override
    public void actuallyRender(PoseStack poseStack, UltraSparkItem animatable, BakedGeoModel model,
                               RenderType renderType, MultiBufferSource bufferSource,
                               VertexConsumer vertexConsumer, boolean isReRender,
                               float partialTicks, int packedLight, int packedOverlay,
                               float red, float green, float blue, float alpha) {
        super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, vertexConsumer, isReRender, partialTicks, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
