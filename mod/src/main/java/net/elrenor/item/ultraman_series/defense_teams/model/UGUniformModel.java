/*
 * Resolves UGUniformItem to fixed thip files whatever instance is asked about: blank animation,
 * ug_uniform geometry, and a texture under textures/models/armor like the other uniform models
 * here.
 */
package net.elrenor.item.ultraman_series.defense_teams.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.defense_teams.UGUniformItem;

import software.bernie.geckolib.model.GeoModel;

public class UGUniformModel extends GeoModel<UGUniformItem> {
    @Override
    public ResourceLocation getAnimationResource(UGUniformItem animatable) {
        return new ResourceLocation("thip", "animations/blank.json");
    }

    @Override
    public ResourceLocation getModelResource(UGUniformItem animatable) {
        return new ResourceLocation("thip", "geo/ug_uniform.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(UGUniformItem animatable) {
        return new ResourceLocation("thip", "textures/models/armor/ug_uniform.png");
    }
}
