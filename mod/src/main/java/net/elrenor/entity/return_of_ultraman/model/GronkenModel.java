/*
 * Gives GeckoLib constant thip-namespace locations for Gronken's animation, geometry and texture.
 * Each getter builds a new ResourceLocation per call and does not look at the Gronken it receives.
 */
package net.elrenor.entity.return_of_ultraman.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.entity.return_of_ultraman.Gronken;

import software.bernie.geckolib.model.GeoModel;

public class GronkenModel extends GeoModel<Gronken> {
    @Override
    public ResourceLocation getAnimationResource(Gronken gronken) {
        return new ResourceLocation("thip", "animations/gronken.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(Gronken gronken) {
        return new ResourceLocation("thip", "geo/gronken.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Gronken gronken) {
        return new ResourceLocation("thip", "textures/entities/gronken.png");
    }
}
