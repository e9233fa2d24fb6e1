/*
 * Supplies GeckoLib with the animation, geometry and texture resources for KamenRiderItem, all in
 * the "thip" namespace and the same for every item instance passed in.
 */
package net.elrenor.client.renderer.armor_renderer.model.kamen_rider;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.kamen_rider_series.showa_rider.armor.KamenRiderItem;

import software.bernie.geckolib.model.GeoModel;

public class KamenRiderModel extends GeoModel<KamenRiderItem> {

    /**
     * The blank.json animation is also returned by the mask, Goranger, Goranger belt and Teo
     * models, so editing that file affects all of them.
     */
    @Override
    public ResourceLocation getAnimationResource(KamenRiderItem animatable) {
        return new ResourceLocation("thip", "animations/blank.json");
    }

    @Override
    public ResourceLocation getModelResource(KamenRiderItem animatable) {
        return new ResourceLocation("thip", "geo/kamen_rider.geo.json");
    }

    /**
     * This texture sits under textures/models, whereas TyphoonModel and GorangerBeltRedModel look
     * under textures/item/models.
     */
    @Override
    public ResourceLocation getTextureResource(KamenRiderItem animatable) {
        return new ResourceLocation("thip", "textures/models/kamen_rider_ichigo.png");
    }
}
