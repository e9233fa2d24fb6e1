/*
 * Resolves the spark item's GeckoLib geometry, texture and animation under thip; the returned
 * paths are fixed whatever item is passed.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.weapon.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.showa_ultraman.weapon.UltraSparkItem;

import software.bernie.geckolib.model.GeoModel;

public class UltraSparkItemModel extends GeoModel<UltraSparkItem> {
    @Override
    public ResourceLocation getAnimationResource(UltraSparkItem animatable) {
        return new ResourceLocation("thip", "animations/blank.json");
    }
    @Override
    public ResourceLocation getModelResource(UltraSparkItem animatable) {
        return new ResourceLocation("thip", "geo/ultra_spark.geo.json");
    }
    @Override
    public ResourceLocation getTextureResource(UltraSparkItem animatable) {
        // The texture sits under textures/item/models with the other weapon model textures.
        return new ResourceLocation("thip", "textures/item/models/ultra_spark.png");
    }
}
