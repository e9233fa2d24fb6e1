/*
 * Points GeckoLib at the kamen_rider animation, geometry and texture files in the "thip" namespace
 * for MaskedRiderItem; each method ignores its argument, so every piece and every wearer gets the
 * same three resources.
 */
package net.elrenor.item.kamen_rider_series.showa_rider.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.kamen_rider_series.showa_rider.armor.MaskedRiderItem;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class MaskedRiderModel extends AnimatedGeoModel<MaskedRiderItem> {
    @Override
    public ResourceLocation getAnimationResource(MaskedRiderItem animatable) {
        return new ResourceLocation("thip", "animations/kamen_rider.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(MaskedRiderItem object) {
        return new ResourceLocation("thip", "geo/kamen_rider.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MaskedRiderItem object) {
        return new ResourceLocation("thip", "textures/models/kamen_rider.png");
    }
}
