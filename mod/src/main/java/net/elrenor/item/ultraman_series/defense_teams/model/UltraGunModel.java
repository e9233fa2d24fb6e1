/*
 * Points GeckoLib at fixed thip resources for UltraGunItem: the blank animation shared by every
 * model here, the ultra_gun geometry, and a texture under textures/item/models with the other
 * weapons.
 */
package net.elrenor.item.ultraman_series.defense_teams.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.defense_teams.weapon.UltraGunItem;

import software.bernie.geckolib.model.GeoModel;

public class UltraGunModel extends GeoModel<UltraGunItem> {
    @Override
    public ResourceLocation getAnimationResource(UltraGunItem animatable) {
        return new ResourceLocation("thip", "animations/blank.json");
    }

    @Override
    public ResourceLocation getModelResource(UltraGunItem animatable) {
        return new ResourceLocation("thip", "geo/ultra_gun.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(UltraGunItem animatable) {
        return new ResourceLocation("thip", "textures/item/models/ultra_gun.png");
    }
}
