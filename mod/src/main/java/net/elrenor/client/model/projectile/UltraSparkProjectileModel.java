/*
 * Supplies GeckoLib with the model, texture and animation locations for UltraSparkProjectile. Each
 * getter ignores the instance it is given and returns a fixed "thip" path, so every projectile
 * shares the same three assets.
 */
package net.elrenor.client.model.projectile;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.entity.projectile.UltraSparkProjectile;

import software.bernie.geckolib.model.GeoModel;

public class UltraSparkProjectileModel extends GeoModel<UltraSparkProjectile> {
    @Override
    public ResourceLocation getAnimationResource(UltraSparkProjectile animatable) {
            return new ResourceLocation("thip", "animations/blank.json");

    }

    @Override
    public ResourceLocation getModelResource(UltraSparkProjectile animatable) {
            return new ResourceLocation("thip", "geo/ultra_spark.geo.json");

    }

    @Override
    public ResourceLocation getTextureResource(UltraSparkProjectile animatable) {
        return new ResourceLocation("thip", "textures/item/models/ultra_spark.png");
    }
}
