/*
 * Renders the Typhoon armor item with GeckoLib. Only the model's "typhoon" bone is bound, to the
 * body; every other armor part points at a bone named "blank". applySlot lets the superclass set
 * visibility for the slot being drawn, then forces the body bone visible again, and getRenderType
 * builds the layer from the item's own texture.
 */
package net.elrenor.client.renderer.item_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.elrenor.item.kamen_rider_series.showa_rider.TyphoonItem;
import net.elrenor.item.kamen_rider_series.showa_rider.TyphoonModel;

import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

public class TyphoonRenderer extends GeoArmorRenderer<TyphoonItem> {
    public TyphoonRenderer(){
        super(new TyphoonModel());
        this.headBone = "blank";
        this.bodyBone = "typhoon";
        this.rightArmBone = "blank";
        this.leftArmBone = "blank";
        this.rightLegBone = "blank";
        this.leftLegBone = "blank";
        this.rightBootBone = "blank";
        this.leftBootBone = "blank";
    }

    @Override
    public RenderType getRenderType(TyphoonItem animatable, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, ResourceLocation textureLocation) {
        // The texture comes from getTextureLocation on the item, so the textureLocation argument
        // passed in is not used.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }

    @Override
    public GeoArmorRenderer applySlot(EquipmentSlot slot) {
        super.applySlot(slot);
        // The belt is always shown on the body bone, whatever slot is rendered
        this.setBoneVisibility(this.bodyBone, true);
        return this;
    }
}
