/*
 * Supplies GeckoLib with the animation, geometry and texture resources for GorangerBeltRedItem in
 * the "thip" namespace, returning the same paths for every item instance.
 */
package net.elrenor.client.renderer.armor_renderer.model.superi_sentai;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.super_sentai_series.himitsu_sentai_gorenger.GorangerBeltRedItem;

import software.bernie.geckolib.model.GeoModel;

public class GorangerBeltRedModel extends GeoModel<GorangerBeltRedItem> {
    /**
     * Reuses the shared blank.json animation also returned by several other models.
     */
    @Override
    public ResourceLocation getAnimationResource(GorangerBeltRedItem animatable) {
        return new ResourceLocation("thip", "animations/blank.json");
    }

    @Override
    public ResourceLocation getModelResource(GorangerBeltRedItem animatable) {
        // The geometry and texture files are named goranger_belt, with no red suffix like the item
        // class has.
        return new ResourceLocation("thip", "geo/goranger_belt.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(GorangerBeltRedItem animatable) {
        // This texture lives under textures/item/models, like TyphoonModel's.
        return new ResourceLocation("thip", "textures/item/models/goranger_belt.png");
    }
}
