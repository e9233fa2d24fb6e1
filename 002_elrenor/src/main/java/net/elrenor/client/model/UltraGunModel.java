/*
 * Supplies GeckoLib with fixed resource locations for drawing UltraGunItem: geometry, texture and
 * an animation file, all in the "thip" namespace; each method ignores its item argument, so every
 * instance shares the same three files.
 */
package net.elrenor.client.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.showa_ultraman.defense_teams.UltraGunItem;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class UltraGunModel extends AnimatedGeoModel<UltraGunItem> {
    @Override
    public ResourceLocation getAnimationResource(UltraGunItem ultraGun) {
        return new ResourceLocation("thip", "animations/blank.json");
    }

    @Override
    public ResourceLocation getModelResource(UltraGunItem ultraGun) {
        return new ResourceLocation("thip", "geo/ultra_gun.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(UltraGunItem ultraGun) {
        return new ResourceLocation("thip", "textures/items/models/ultra_gun.png");
    }
}
