/*
 * Supplies GeckoLib with the animation, geometry and texture resources for GorangerItem in the
 * "thip" namespace, independent of the item instance passed.
 */
package net.elrenor.client.renderer.armor_renderer.model.superi_sentai;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.super_sentai_series.himitsu_sentai_gorenger.armor.GorangerItem;

import software.bernie.geckolib.model.GeoModel;

public class GorangerModel extends GeoModel<GorangerItem> {
    /**
     * Uses the shared blank.json animation.
     */
    @Override
    public ResourceLocation getAnimationResource(GorangerItem animatable) {
        return new ResourceLocation("thip", "animations/blank.json");
    }

    /**
     * The geometry and texture are both named akaranger rather than after the item class, so asset
     * renames must follow that name.
     */
    @Override
    public ResourceLocation getModelResource(GorangerItem animatable) {
        return new ResourceLocation("thip", "geo/akaranger.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(GorangerItem animatable) {
        return new ResourceLocation("thip", "textures/models/akaranger.png");
    }
}
