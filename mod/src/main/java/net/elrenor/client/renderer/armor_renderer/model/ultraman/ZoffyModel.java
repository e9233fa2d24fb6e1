/*
 * Supplies GeckoLib with the animation, geometry and texture resources for ZoffyItem in the "thip"
 * namespace, ignoring the animatable argument.
 */
package net.elrenor.client.renderer.armor_renderer.model.ultraman;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.ZoffyItem;

import software.bernie.geckolib.model.GeoModel;

public class ZoffyModel extends GeoModel<ZoffyItem> {
    /**
     * Uses its own zoffy animation file rather than the shared blank.json.
     */
    @Override
    public ResourceLocation getAnimationResource(ZoffyItem animatable) {
        return new ResourceLocation("thip", "animations/zoffy.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(ZoffyItem animatable) {
        return new ResourceLocation("thip", "geo/zoffy.geo.json");
    }

    /**
     * All three resources share the zoffy base name, and the texture lives under textures/models.
     */
    @Override
    public ResourceLocation getTextureResource(ZoffyItem animatable) {
        return new ResourceLocation("thip", "textures/models/zoffy.png");
    }
}
