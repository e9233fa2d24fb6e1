/*
 * Supplies GeckoLib with fixed animation, geometry and base texture locations for AlienNackle in
 * the thip namespace. No getter reads its entity argument, so every instance renders with the same
 * files.
 */
package net.elrenor.entity.return_of_ultraman.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.entity.return_of_ultraman.AlienNackle;

import software.bernie.geckolib.model.GeoModel;

public class AlienNackleModel extends GeoModel<AlienNackle> {
    @Override
    public ResourceLocation getAnimationResource(AlienNackle alienNackle) {
        return new ResourceLocation("thip", "animations/alien_nackle.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(AlienNackle alienNackle) {
        return new ResourceLocation("thip", "geo/alien_nackle.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AlienNackle alienNackle) {
        return new ResourceLocation("thip", "textures/entities/alien_nackle.png");
    }
}
