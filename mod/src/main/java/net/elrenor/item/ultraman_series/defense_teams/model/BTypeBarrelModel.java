/*
 * Gives GeckoLib fixed thip resources for BTypeBarrelItem: the shared blank animation plus the
 * same mat_shoot geometry and texture that MATShootModel uses, so both items are drawn from
 * identical files.
 */
package net.elrenor.item.ultraman_series.defense_teams.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.defense_teams.weapon.part.BTypeBarrelItem;

import software.bernie.geckolib.model.GeoModel;

public class BTypeBarrelModel extends GeoModel<BTypeBarrelItem> {
    @Override
    public ResourceLocation getAnimationResource(BTypeBarrelItem animatable) {
        return new ResourceLocation("thip", "animations/blank.json");
    }

    @Override
    public ResourceLocation getModelResource(BTypeBarrelItem animatable) {
        return new ResourceLocation("thip", "geo/mat_shoot.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BTypeBarrelItem animatable) {
        return new ResourceLocation("thip", "textures/item/models/mat_shoot.png");
    }
}
