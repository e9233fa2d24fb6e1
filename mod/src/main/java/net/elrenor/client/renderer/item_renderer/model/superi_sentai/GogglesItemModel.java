/*
 * GeckoLib model for GogglesItem that ignores the item instance and always returns the same three
 * resources in the "thip" namespace, so every goggles item shares one geometry, animation file and
 * texture.
 */
package net.elrenor.client.renderer.item_renderer.model.superi_sentai;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.super_sentai_series.himitsu_sentai_gorenger.GogglesItem;

import software.bernie.geckolib.model.GeoModel;

public class GogglesItemModel extends GeoModel<GogglesItem> {

    @Override
    public ResourceLocation getAnimationResource(GogglesItem object) {
        return new ResourceLocation("thip", "animations/blank.json");
    }

    @Override
    public ResourceLocation getModelResource(GogglesItem object) {
        return new ResourceLocation("thip", "geo/goggles.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(GogglesItem object) {
        // The goggles use the akaranger texture rather than a file named after them.
        return new ResourceLocation("thip", "textures/models/akaranger.png");
    }
}
