/*
 * Maps every Leogon to fixed thip-namespace animation, geometry and texture files, without reading
 * the entity argument. Unlike the animation and geometry files, its texture sits in a leogon_layer
 * subfolder.
 */
package net.elrenor.entity.return_of_ultraman.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.entity.return_of_ultraman.Leogon;

import software.bernie.geckolib.model.GeoModel;

public class LeogonModel extends GeoModel<Leogon> {
    @Override
    public ResourceLocation getAnimationResource(Leogon leogon) {
        return new ResourceLocation("thip", "animations/leogon.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(Leogon leogon) {
        return new ResourceLocation("thip", "geo/leogon.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Leogon leogon) {
        return new ResourceLocation("thip", "textures/entities/leogon_layer/leogon.png");
    }
}
