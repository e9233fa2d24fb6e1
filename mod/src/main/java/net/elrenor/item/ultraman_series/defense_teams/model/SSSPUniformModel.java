/*
 * Supplies constant GeckoLib resources for SSSPUniformItem, ignoring the animatable passed in:
 * blank animation, sssp_uniform geometry, and a texture in the textures/models/armor folder shared
 * with the other uniform models.
 */
package net.elrenor.item.ultraman_series.defense_teams.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.defense_teams.SSSPUniformItem;

import software.bernie.geckolib.model.GeoModel;

public class SSSPUniformModel extends GeoModel<SSSPUniformItem> {
    @Override
    public ResourceLocation getAnimationResource(SSSPUniformItem animatable) {
        return new ResourceLocation("thip", "animations/blank.json");
    }

    @Override
    public ResourceLocation getModelResource(SSSPUniformItem animatable) {
        return new ResourceLocation("thip", "geo/sssp_uniform.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SSSPUniformItem animatable) {
        return new ResourceLocation("thip", "textures/models/armor/sssp_uniform.png");
    }
}
