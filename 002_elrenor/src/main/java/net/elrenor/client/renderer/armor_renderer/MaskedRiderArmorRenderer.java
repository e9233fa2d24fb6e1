/*
 * Binds a GeckoLib armor renderer to the Masked Rider model, naming the model bone that stands in
 * for each armor piece and drawing pieces with a render type built from the item's own texture.
 */
package net.elrenor.client.renderer.armor_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.kamen_rider_series.showa_rider.armor.MaskedRiderItem;
import net.elrenor.item.kamen_rider_series.showa_rider.model.MaskedRiderModel;

import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

public class MaskedRiderArmorRenderer extends GeoArmorRenderer<MaskedRiderItem> {

    public MaskedRiderArmorRenderer(){
        super(new MaskedRiderModel());
        this.headBone = "head";
        this.bodyBone = "body";
        this.rightArmBone = "right_arm";
        this.leftArmBone = "left_arm";
        // The leg pieces point at a bone named blank, while the boot pieces carry the model's
        // actual leg bones.
        this.rightLegBone = "blank";
        this.leftLegBone = "blank";
        this.rightBootBone = "right_leg";
        this.leftBootBone = "left_leg";
    }

    @Override
    public RenderType getRenderType(MaskedRiderItem animatable, float partialTick, PoseStack poseStack,
                                    MultiBufferSource bufferSource, VertexConsumer buffer,
                                    int packedLight, ResourceLocation texture) {
        // Uses getTextureLocation for the item and ignores the texture argument passed in.
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}
