/*
 * Supplies GeckoLib with the animation, geometry and texture resources for TyphoonItem in the
 * "thip" namespace; every call returns the same paths whatever item instance is passed.
 */
package net.elrenor.client.renderer.armor_renderer.model.kamen_rider;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.kamen_rider_series.showa_rider.TyphoonItem;

import software.bernie.geckolib.model.GeoModel;

public class TyphoonModel extends GeoModel<TyphoonItem> {
    /**
     * Unlike the Kamen Rider and mask models, this one points at its own typhoon.animation.json
     * rather than the shared blank.json.
     */
    @Override
    public ResourceLocation getAnimationResource(TyphoonItem animatable) {
        return new ResourceLocation("thip", "animations/typhoon.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(TyphoonItem animatable) {
        return new ResourceLocation("thip", "geo/typhoon.geo.json");
    }

    /**
     * The texture path goes through textures/item/models, not textures/models.
     */
    @Override
    public ResourceLocation getTextureResource(TyphoonItem animatable) {
        return new ResourceLocation("thip", "textures/item/models/typhoon.png");
    }
}
