/*
 * Supplies GeckoLib with the animation, geometry and texture resources for KamenRidersMaskItem in
 * the "thip" namespace, ignoring the animatable argument.
 */
package net.elrenor.client.renderer.armor_renderer.model.kamen_rider;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.kamen_rider_series.other.KamenRidersMaskItem;

import software.bernie.geckolib.model.GeoModel;

public class KamenRidersMaskModel extends GeoModel<KamenRidersMaskItem> {
    /**
     * Shares the blank.json animation with several other models in this package family.
     */
    @Override
    public ResourceLocation getAnimationResource(KamenRidersMaskItem animatable) {
        return new ResourceLocation("thip", "animations/blank.json");
    }

    /**
     * The geometry and texture both use the kamen_rider_s_mask base name, so renaming one asset
     * means updating both paths.
     */
    @Override
    public ResourceLocation getModelResource(KamenRidersMaskItem animatable) {
        return new ResourceLocation("thip", "geo/kamen_rider_s_mask.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(KamenRidersMaskItem animatable) {
        return new ResourceLocation("thip", "textures/models/kamen_rider_s_mask.png");
    }
}
