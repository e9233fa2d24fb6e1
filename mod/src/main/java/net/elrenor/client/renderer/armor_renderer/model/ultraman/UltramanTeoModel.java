/*
 * Supplies GeckoLib with the animation, geometry and texture resources for UltramanTeoItem in the
 * "thip" namespace, returning fixed paths for every item instance.
 */
package net.elrenor.client.renderer.armor_renderer.model.ultraman;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.new_generation_heroes.armor.UltramanTeoItem;

import software.bernie.geckolib.model.GeoModel;

public class UltramanTeoModel extends GeoModel<UltramanTeoItem> {
    /**
     * Unlike the other Ultraman models, this one returns the shared blank.json, so edits to that
     * file also change Teo's animation.
     */
    @Override
    public ResourceLocation getAnimationResource(UltramanTeoItem animatable) {
        return new ResourceLocation("thip", "animations/blank.json");
    }

    /**
     * The geometry and texture both use the ultraman_teo base name.
     */
    @Override
    public ResourceLocation getModelResource(UltramanTeoItem animatable) {
        return new ResourceLocation("thip", "geo/ultraman_teo.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(UltramanTeoItem animatable) {
        return new ResourceLocation("thip", "textures/models/ultraman_teo.png");
    }
}
