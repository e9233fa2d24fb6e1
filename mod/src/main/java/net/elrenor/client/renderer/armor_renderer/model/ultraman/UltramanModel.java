/*
 * Supplies GeckoLib with the animation, geometry and texture resources for UltramanItem in the
 * "thip" namespace, ignoring the animatable argument.
 */
package net.elrenor.client.renderer.armor_renderer.model.ultraman;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanItem;

import software.bernie.geckolib.model.GeoModel;

public class UltramanModel extends GeoModel<UltramanItem> {
    /**
     * Uses its own ultraman animation file rather than the shared blank.json.
     */
    @Override
    public ResourceLocation getAnimationResource(UltramanItem animatable) {
        return new ResourceLocation("thip", "animations/ultraman.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(UltramanItem animatable) {
        return new ResourceLocation("thip", "geo/ultraman.geo.json");
    }

    /**
     * All three resources share the plain ultraman base name, and the texture sits under
     * textures/models.
     */
    @Override
    public ResourceLocation getTextureResource(UltramanItem animatable) {
        return new ResourceLocation("thip", "textures/models/ultraman.png");
    }
}
