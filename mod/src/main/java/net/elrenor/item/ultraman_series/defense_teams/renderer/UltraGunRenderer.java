/*
 * Renders the Ultra gun item through GeckoLib with the texture the superclass chooses. m_108829_
 * records the display context for each item render and then delegates. The actuallyRender override
 * passes all its arguments through unchanged, so the model is drawn exactly as the superclass
 * draws it, with no variant bones or flash handling.
 */
package net.elrenor.item.ultraman_series.defense_teams.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.elrenor.item.ultraman_series.defense_teams.model.UltraGunModel;
import net.elrenor.item.ultraman_series.defense_teams.weapon.UltraGunItem;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class UltraGunRenderer extends GeoItemRenderer<UltraGunItem>
{


    public UltraGunRenderer()
    {
        super(new UltraGunModel());
    }

    /**
     * Overwritten on every m_108829_ call, so it holds the context of the latest item this
     * renderer instance drew.
     */
    public ItemDisplayContext transformType;

    @Override
    public RenderType getRenderType(UltraGunItem animatable, ResourceLocation texture,
                                    MultiBufferSource bufferSource, float partialTick)
    {
        // The texture chosen by the superclass is passed through unchanged.
        return RenderType.m_110473_(texture);
    }
    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext transformType, PoseStack poseStack,
                          MultiBufferSource buffer, int packedLight, int packedOverlay) {
        // Stored before delegating, so it is already set for the whole superclass render that
        // follows.
        this.transformType = transformType;
        super.m_108829_(stack, transformType, poseStack, buffer, packedLight, packedOverlay);
    }

    @Override
    public void actuallyRender(PoseStack poseStack, UltraGunItem animatable, BakedGeoModel model,
                               RenderType renderType, MultiBufferSource bufferSource,
                               VertexConsumer vertexConsumer, boolean isReRender, float partialTicks,
                               int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // 直接调用父类，不做任何 3D 枪口干预
        super.actuallyRender(poseStack, animatable, model, renderType, bufferSource,
                vertexConsumer, isReRender, partialTicks, packedLight, packedOverlay,
                red, green, blue, alpha);
    }

}
