/*
 * Points GeckoLib at Bullton's animation, geometry and texture, all in the "thip" namespace. No
 * getter reads the entity it is given, so every Bullton shares the same three resources, and a new
 * ResourceLocation is built on each call.
 */
package net.elrenor.entity.ultraman.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.entity.ultraman.Bullton;

import software.bernie.geckolib.model.GeoModel;

public class BulltonModel extends GeoModel<Bullton> {
    @Override
    public ResourceLocation getAnimationResource(Bullton entity) {
        return new ResourceLocation("thip", "animations/bullton.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(Bullton entity) {
        return new ResourceLocation("thip", "geo/bullton.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Bullton entity) {
        return new ResourceLocation("thip", "textures/entities/bullton.png");
    }
}
