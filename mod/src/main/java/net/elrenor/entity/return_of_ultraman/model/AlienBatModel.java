/*
 * Tells GeckoLib where the AlienBat's animation, geometry and base texture live in the thip
 * namespace. Each getter ignores its entity argument and builds a new ResourceLocation per call,
 * so every AlienBat shares one set of assets.
 */
package net.elrenor.entity.return_of_ultraman.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.entity.return_of_ultraman.AlienBat;

import software.bernie.geckolib.model.GeoModel;

public class AlienBatModel extends GeoModel<AlienBat> {
    @Override
    public ResourceLocation getAnimationResource(AlienBat alienBat) {
        return new ResourceLocation("thip", "animations/alien_bat.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(AlienBat alienBat) {
        return new ResourceLocation("thip", "geo/alien_bat.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AlienBat alienBat) {
        return new ResourceLocation("thip", "textures/entities/alien_bat.png");
    }
}
