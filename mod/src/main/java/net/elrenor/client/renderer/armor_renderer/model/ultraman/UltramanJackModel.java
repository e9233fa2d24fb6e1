/*
 * Supplies GeckoLib with the animation, geometry and texture resources for UltramanJackItem in the
 * "thip" namespace, returning fixed paths for every item instance.
 */
package net.elrenor.client.renderer.armor_renderer.model.ultraman;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanJackItem;

import software.bernie.geckolib.model.GeoModel;

public class UltramanJackModel extends GeoModel<UltramanJackItem> {
    /**
     * Points at a dedicated ultraman_jack animation file rather than the shared blank.json.
     */
    @Override
    public ResourceLocation getAnimationResource(UltramanJackItem animatable) {
        return new ResourceLocation("thip", "animations/ultraman_jack.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(UltramanJackItem animatable) {
        return new ResourceLocation("thip", "geo/ultraman_jack.geo.json");
    }

    /**
     * The texture file is named return_of_ultraman, unlike the ultraman_jack name used for the
     * geometry and animation, so renaming assets means checking both names.
     */
    @Override
    public ResourceLocation getTextureResource(UltramanJackItem animatable) {
        return new ResourceLocation("thip", "textures/models/return_of_ultraman.png");
    }
}
