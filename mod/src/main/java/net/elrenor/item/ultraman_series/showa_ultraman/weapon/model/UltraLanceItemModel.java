/*
 * Points GeckoLib at the lance's geometry, texture and animation under thip; each call allocates a
 * new ResourceLocation without reading the animatable.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.weapon.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.showa_ultraman.weapon.UltraLanceItem;

import software.bernie.geckolib.model.GeoModel;

public class UltraLanceItemModel extends GeoModel<UltraLanceItem> {
    @Override
    public ResourceLocation getAnimationResource(UltraLanceItem animatable) {
        // This is the same blank.json used by the cross, defender and spark models.
        return new ResourceLocation("thip", "animations/blank.json");
    }
    @Override
    public ResourceLocation getModelResource(UltraLanceItem animatable) {
        return new ResourceLocation("thip", "geo/ultra_lance.geo.json");
    }
    @Override
    public ResourceLocation getTextureResource(UltraLanceItem animatable) {
        return new ResourceLocation("thip", "textures/item/models/ultra_lance.png");
    }
}
