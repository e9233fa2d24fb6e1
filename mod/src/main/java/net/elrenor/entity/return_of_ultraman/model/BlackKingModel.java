/*
 * Returns fixed thip-namespace paths for BlackKing's animation, geometry and base texture. The
 * getters ignore the entity passed in, so every BlackKing looks the same here, whatever its data
 * values.
 */
package net.elrenor.entity.return_of_ultraman.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.entity.return_of_ultraman.BlackKing;

import software.bernie.geckolib.model.GeoModel;

public class BlackKingModel extends GeoModel<BlackKing> {
    @Override
    public ResourceLocation getAnimationResource(BlackKing blackKing) {
        return new ResourceLocation("thip", "animations/black_king.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(BlackKing blackKing) {
        return new ResourceLocation("thip", "geo/black_king.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BlackKing blackKing) {
        return new ResourceLocation("thip", "textures/entities/black_king.png");
    }
}
