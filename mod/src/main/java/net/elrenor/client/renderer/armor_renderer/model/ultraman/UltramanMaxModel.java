/*
 * Supplies GeckoLib with the animation, geometry and texture resources for UltramanMaxItem in the
 * "thip" namespace, with fixed paths for every item instance.
 */
package net.elrenor.client.renderer.armor_renderer.model.ultraman;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.hesei_ultraman.armor.UltramanMaxItem;

import software.bernie.geckolib.model.GeoModel;

public class UltramanMaxModel extends GeoModel<UltramanMaxItem> {
    /**
     * Uses its own ultraman_max animation file rather than the shared blank.json.
     */
    @Override
    public ResourceLocation getAnimationResource(UltramanMaxItem animatable) {
        return new ResourceLocation("thip", "animations/ultraman_max.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(UltramanMaxItem animatable) {
        return new ResourceLocation("thip", "geo/ultraman_max.geo.json");
    }

    /**
     * All three resources share the ultraman_max base name, so renaming the asset set means
     * changing each path here.
     */
    @Override
    public ResourceLocation getTextureResource(UltramanMaxItem animatable) {
        return new ResourceLocation("thip", "textures/models/ultraman_max.png");
    }
}
