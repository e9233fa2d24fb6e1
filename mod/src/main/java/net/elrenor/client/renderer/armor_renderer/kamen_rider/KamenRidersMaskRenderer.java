/*
 * Renders the mask item through GeckoLib using KamenRidersMaskModel. Only the head field is bound
 * to a bone named "Head", and every other armor part field is bound to a bone named "Blank".
 * getRenderType builds its render type from the item's own texture lookup.
 */
package net.elrenor.client.renderer.armor_renderer.kamen_rider;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.renderer.armor_renderer.model.kamen_rider.KamenRidersMaskModel;
import net.elrenor.item.kamen_rider_series.other.KamenRidersMaskItem;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class KamenRidersMaskRenderer extends GeoArmorRenderer<KamenRidersMaskItem> {
    public KamenRidersMaskRenderer() {
        super(new KamenRidersMaskModel());

        // The head is the only part given a distinct name; the seven other fields share the
        // "Blank" name, but each still receives its own bone object.
        head = new GeoBone(null, "Head", false, 0x00, false, false);
        body = new GeoBone(null, "Blank", false, 0x00, false, false);
        rightArm = new GeoBone(null, "Blank", false, 0x00, false, false);
        leftArm = new GeoBone(null, "Blank", false, 0x00, false, false);
        rightLeg = new GeoBone(null, "Blank", false, 0x00, false, false);
        leftLeg = new GeoBone(null, "Blank", false, 0x00, false, false);
        rightBoot = new GeoBone(null, "Blank", false, 0x00, false, false);
        leftBoot = new GeoBone(null, "Blank", false, 0x00, false, false);
    }

    /**
     * The passed texture is not consulted; the render type comes from
     * getTextureLocation(animatable), as in the other armor renderers here.
     */
    @Override
    public RenderType getRenderType(KamenRidersMaskItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}
