/*
 * Supplies GeckoLib with the animation, geometry and texture resources for UltrasevenItem in the
 * "thip" namespace, the same for every item instance passed.
 */
package net.elrenor.client.renderer.armor_renderer.model.ultraman;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltrasevenItem;

import software.bernie.geckolib.model.GeoModel;

public class UltrasevenModel extends GeoModel<UltrasevenItem> {
    /**
     * The asset files use the ultra_seven spelling with an underscore, unlike the class name, so
     * the paths here must follow the file names.
     */
    @Override
    public ResourceLocation getAnimationResource(UltrasevenItem animatable) {
        return new ResourceLocation("thip", "animations/ultra_seven.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(UltrasevenItem animatable) {
        return new ResourceLocation("thip", "geo/ultra_seven.geo.json");
    }

    /**
     * The texture sits under textures/models with the same ultra_seven base name as the geometry.
     */
    @Override
    public ResourceLocation getTextureResource(UltrasevenItem animatable) {
        return new ResourceLocation("thip", "textures/models/ultra_seven.png");
    }
}
