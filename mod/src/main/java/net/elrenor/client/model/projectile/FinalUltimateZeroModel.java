package net.elrenor.client.model.projectile;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.entity.projectile.FinalUltimateZeroProjectile;

import software.bernie.geckolib.model.GeoModel;

/**
 * All three paths share the base name final_ultimate_zero under the thip namespace. Renaming the
 * asset files means changing each path here.
 */
public class FinalUltimateZeroModel extends GeoModel<FinalUltimateZeroProjectile> {

    // Returns the location of the animation resource (JSON)
    @Override
    public ResourceLocation getAnimationResource(FinalUltimateZeroProjectile animatable) {
        return new ResourceLocation("thip", "animations/final_ultimate_zero.animation.json");
    }

    // Returns the location of the model resource (Geo JSON)
    @Override
    public ResourceLocation getModelResource(FinalUltimateZeroProjectile entity) {
        return new ResourceLocation("thip", "geo/final_ultimate_zero.geo.json");
    }

    // Returns the location of the texture resource (PNG)
    @Override
    public ResourceLocation getTextureResource(FinalUltimateZeroProjectile object) {
        return new ResourceLocation("thip", "textures/projectile/final_ultimate_zero.png");
    }
}
