/*
 * Supplies GeckoLib with the cross item's geometry, texture and animation files under the thip
 * namespace; each getter ignores its argument and builds a fresh location.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.weapon.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.showa_ultraman.weapon.UltraCrossItem;

import software.bernie.geckolib.model.GeoModel;

public class UltraCrossItemModel extends GeoModel<UltraCrossItem> {
    @Override
    public ResourceLocation getAnimationResource(UltraCrossItem animatable) {
        // The same blank animation file serves the defender, lance and spark models.
        return new ResourceLocation("thip", "animations/blank.json");
    }
    @Override
    public ResourceLocation getModelResource(UltraCrossItem animatable) {
        return new ResourceLocation("thip", "geo/ultra_cross.geo.json");
    }
    @Override
    public ResourceLocation getTextureResource(UltraCrossItem animatable) {
        return new ResourceLocation("thip", "textures/item/models/ultra_cross.png");
    }
}
