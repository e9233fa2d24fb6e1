/*
 * Draws UltraDefenderItem through GeckoLib's GeoItemRenderer, using an UltraDefenderItemModel
 * built once in the constructor. The render type is chosen from the texture location alone. The
 * item render entry point stores the display context in a public field before delegating to the
 * superclass. actuallyRender forwards its arguments unchanged.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.weapon.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.elrenor.item.ultraman_series.showa_ultraman.weapon.UltraDefenderItem;
import net.elrenor.item.ultraman_series.showa_ultraman.weapon.model.UltraDefenderItemModel;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class UltraDefenderItemRenderer extends GeoItemRenderer<UltraDefenderItem> {

    /**
     * Display context from the latest m_108829_ call. It is null before the first render and is
     * replaced on each call, so it never describes any earlier render.
     */
    public ItemDisplayContext transformType;

    /**
     * A single UltraDefenderItemModel is created here and shared by every stack this renderer
     * draws.
     */
    public UltraDefenderItemRenderer() {
        super(new UltraDefenderItemModel());
    }

    /**
     * Only the texture affects the result; the animatable, buffer source and partial tick play no
     * part in choosing the render type.
     */
    @Override
    public RenderType getRenderType(UltraDefenderItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110473_(texture);
    }

    @Override
    public void m_108829_(final ItemStack stack, final ItemDisplayContext transformType, final PoseStack poseStack, final MultiBufferSource buffer, final int packedLight, final int packedOverlay) {
        // Assigned before delegating, so code that reads this field while the superclass renders
        // this stack gets the current context, not a stale one.
        this.transformType = transformType;
        super.m_108829_(stack, transformType, poseStack, buffer, packedLight, packedOverlay);
    }

    /**
     * Passes every argument straight to GeoItemRenderer, including isReRender and the colour
     * values, so the output is identical to the base implementation.
     */
    @Override
    public void actuallyRender(PoseStack poseStack, UltraDefenderItem animatable, BakedGeoModel model,
                               RenderType renderType, MultiBufferSource bufferSource,
                               VertexConsumer vertexConsumer, boolean isReRender,
                               float partialTicks, int packedLight, int packedOverlay,
                               float red, float green, float blue, float alpha) {
        super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, vertexConsumer, isReRender, partialTicks, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
