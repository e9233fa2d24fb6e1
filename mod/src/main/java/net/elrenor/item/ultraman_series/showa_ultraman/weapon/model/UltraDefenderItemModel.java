/*
 * Maps the defender item to its GeckoLib files under the thip namespace; the paths never depend on
 * the passed item, so every instance renders alike.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.weapon.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.showa_ultraman.weapon.UltraDefenderItem;

import software.bernie.geckolib.model.GeoModel;

public class UltraDefenderItemModel extends GeoModel<UltraDefenderItem> {
    @Override
    public ResourceLocation getAnimationResource(UltraDefenderItem animatable) {
        return new ResourceLocation("thip", "animations/blank.json");
    }
    @Override
    public ResourceLocation getModelResource(UltraDefenderItem animatable) {
        // Geometry and texture share the ultra_defender base name, so renaming one asset means
        // updating its path here.
        return new ResourceLocation("thip", "geo/ultra_defender.geo.json");
    }
    @Override
    public ResourceLocation getTextureResource(UltraDefenderItem animatable) {
        return new ResourceLocation("thip", "textures/item/models/ultra_defender.png");
    }
}
