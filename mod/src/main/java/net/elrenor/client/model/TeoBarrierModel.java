/*
 * Gives GeckoLib three fixed resource paths in the thip namespace for a Barrier: a blank animation
 * file, the teo_barrier geometry and a blank texture. None of the three methods reads its entity
 * argument, so every Barrier gets the same resources.
 */
package net.elrenor.client.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.entity.Barrier;

import software.bernie.geckolib.model.GeoModel;

public class TeoBarrierModel extends GeoModel<Barrier> {
    
    @Override
    public ResourceLocation getAnimationResource(Barrier entity) {
        return new ResourceLocation("thip", "animations/blank.json");
    }
    
    @Override
    public ResourceLocation getModelResource(Barrier entity) {
        return new ResourceLocation("thip", "geo/teo_barrier.geo.json");
    }
    
    @Override
    public ResourceLocation getTextureResource(Barrier entity) {
        return new ResourceLocation("thip", "textures/models/armor/blank.png");
    }
}
