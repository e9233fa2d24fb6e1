/*
 * Supplies GeckoLib with the animation, geometry and texture resources for UltramanKiyotakaItem in
 * the "thip" namespace, returning the same paths regardless of the instance passed.
 */
package net.elrenor.client.renderer.armor_renderer.model.ultraman;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.hesei_ultraman.armor.UltramanKiyotakaItem;

import software.bernie.geckolib.model.GeoModel;

public class UltramanKiyotakaModel extends GeoModel<UltramanKiyotakaItem> {
    /**
     * Uses its own ultraman_kiyotaka animation file rather than the shared blank.json.
     */
    @Override
    public ResourceLocation getAnimationResource(UltramanKiyotakaItem animatable) {
        return new ResourceLocation("thip", "animations/ultraman_kiyotaka.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(UltramanKiyotakaItem animatable) {
        return new ResourceLocation("thip", "geo/ultraman_kiyotaka.geo.json");
    }

    /**
     * The texture carries an extra _showa suffix beyond the ultraman_kiyotaka base name used by
     * the geometry and animation files.
     */
    @Override
    public ResourceLocation getTextureResource(UltramanKiyotakaItem animatable) {
        return new ResourceLocation("thip", "textures/models/ultraman_kiyotaka_showa.png");
    }
}
