/*
 * Draws UltraLanceItem through GeckoLib's GeoItemRenderer, using an UltraLanceItemModel built once
 * in the constructor. The render type is derived from the texture location only. The item render
 * entry point records the display context in a public field, then delegates to the superclass.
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
import net.elrenor.item.ultraman_series.showa_ultraman.weapon.UltraLanceItem;
import net.elrenor.item.ultraman_series.showa_ultraman.weapon.model.UltraLanceItemModel;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class UltraLanceItemRenderer extends GeoItemRenderer<UltraLanceItem> {

    /**
     * Display context from the most recent m_108829_ call. It is null until the first render and
     * is overwritten each call, so it holds only the latest context.
     */
    public ItemDisplayContext transformType;

    /**
     * The UltraLanceItemModel created here is the only model instance this renderer uses, for
     * every stack it draws.
     */
    public UltraLanceItemRenderer() {
        super(new UltraLanceItemModel());
    }

    /**
     * The render type is computed from the texture location alone; the animatable, buffer source
     * and partial tick are unused.
     */
    @Override
    public RenderType getRenderType(UltraLanceItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110473_(texture);
    }

    @Override
    public void m_108829_(final ItemStack stack, final ItemDisplayContext transformType, final PoseStack poseStack, final MultiBufferSource buffer, final int packedLight, final int packedOverlay) {
        // Set before the super call, so anything reading the field during the render that follows
        // sees this call's context rather than the previous one.
        this.transformType = transformType;
        super.m_108829_(stack, transformType, poseStack, buffer, packedLight, packedOverlay);
    }

    /**
     * Delegates with identical arguments, including isReRender and the colour components, so
     * behaviour matches the base renderer exactly.
     */
    @Override
    public void actuallyRender(PoseStack poseStack, UltraLanceItem animatable, BakedGeoModel model,
                               RenderType renderType, MultiBufferSource bufferSource,
                               VertexConsumer vertexConsumer, boolean isReRender,
                               float partialTicks, int packedLight, int packedOverlay,
                               float red, float green, float blue, float alpha) {
        super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, vertexConsumer, isReRender, partialTicks, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
