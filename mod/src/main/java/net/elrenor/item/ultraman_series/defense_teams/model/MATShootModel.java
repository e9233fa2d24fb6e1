/*
 * Maps every MATShootItem to constant thip resources: the shared blank animation, the mat_shoot
 * geometry, and a texture kept under textures/item/models with the other weapon textures.
 */
package net.elrenor.item.ultraman_series.defense_teams.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.defense_teams.weapon.MATShootItem;

import software.bernie.geckolib.model.GeoModel;

public class MATShootModel extends GeoModel<MATShootItem> {

    @Override
    public ResourceLocation getAnimationResource(MATShootItem animatable) {
        return new ResourceLocation("thip", "animations/blank.json");
    }

    @Override
    public ResourceLocation getModelResource(MATShootItem animatable) {
        return new ResourceLocation("thip", "geo/mat_shoot.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MATShootItem animatable) {
        return new ResourceLocation("thip", "textures/item/models/mat_shoot.png");
    }
}
