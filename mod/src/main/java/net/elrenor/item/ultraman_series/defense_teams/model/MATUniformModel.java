/*
 * Returns the same thip resources for any MATUniformItem: the shared blank animation, the
 * mat_uniform geometry, and a texture under textures/models/armor, the folder the uniform models
 * use instead of the weapon folder.
 */
package net.elrenor.item.ultraman_series.defense_teams.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.defense_teams.MATUniformItem;

import software.bernie.geckolib.model.GeoModel;

public class MATUniformModel extends GeoModel<MATUniformItem> {
    @Override
    public ResourceLocation getAnimationResource(MATUniformItem animatable) {
        return new ResourceLocation("thip", "animations/blank.json");
    }

    @Override
    public ResourceLocation getModelResource(MATUniformItem animatable) {
        return new ResourceLocation("thip", "geo/mat_uniform.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MATUniformItem animatable) {
        return new ResourceLocation("thip", "textures/models/armor/mat_uniform.png");
    }
}
