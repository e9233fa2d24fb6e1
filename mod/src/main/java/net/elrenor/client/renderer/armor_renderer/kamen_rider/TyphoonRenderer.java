/*
 * Renders the Typhoon item with TyphoonModel, binding the body field to a bone named "typhoon" and
 * the other seven part fields to bones named "blank". After the base class sets visibility for the
 * current slot, applyBoneVisibilityBySlot forces the body bone visible and unhides the model's
 * cover_left and cover_right bones. The render type is built from the item's own texture.
 */
package net.elrenor.client.renderer.armor_renderer.kamen_rider;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.elrenor.client.renderer.armor_renderer.model.kamen_rider.TyphoonModel;
import net.elrenor.item.kamen_rider_series.showa_rider.TyphoonItem;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class TyphoonRenderer extends GeoArmorRenderer<TyphoonItem> {

    public TyphoonRenderer() {
        super(new TyphoonModel());

        // The long zero literal is simply the int value zero, the same as the 0x00 used in the
        // other renderers.
        head = new GeoBone(null, "blank", false, 0x0000000000, false, false);
        body = new GeoBone(null, "typhoon", false, 0x0000000000, false, false);
        rightArm = new GeoBone(null, "blank", false, 0x0000000000, false, false);
        leftArm = new GeoBone(null, "blank", false, 0x0000000000, false, false);
        rightLeg = new GeoBone(null, "blank", false, 0x0000000000, false, false);
        leftLeg = new GeoBone(null, "blank", false, 0x0000000000, false, false);
        rightBoot = new GeoBone(null, "blank", false, 0x0000000000, false, false);
        leftBoot = new GeoBone(null, "blank", false, 0x0000000000, false, false);
    }

    /**
     * The super call must come first so that the visibility changes below override whatever the
     * slot-based logic set. If the model has no bone named cover_left or cover_right, ifPresent
     * skips that bone without error.
     */
    @Override
    public void applyBoneVisibilityBySlot(EquipmentSlot currentSlot) {
        super.applyBoneVisibilityBySlot(currentSlot);

        setBoneVisible(body, true);
        this.getGeoModel().getBone("cover_left").ifPresent((bone) -> bone.setHidden(false));
        this.getGeoModel().getBone("cover_right").ifPresent((bone) -> bone.setHidden(false));
    }

    /**
     * Ignores the texture argument and builds the render type from getTextureLocation(animatable).
     */
    @Override
    public RenderType getRenderType(TyphoonItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}
