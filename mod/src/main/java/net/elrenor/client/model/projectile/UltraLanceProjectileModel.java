/*
 * Supplies GeckoLib with the animation, geometry and texture locations for UltraLanceProjectile,
 * all in the thip namespace. Each method ignores its argument and builds a new ResourceLocation on
 * every call.
 */
package net.elrenor.client.model.projectile;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.entity.projectile.UltraLanceProjectile;

import software.bernie.geckolib.model.GeoModel;

public class UltraLanceProjectileModel extends GeoModel<UltraLanceProjectile> {
	@Override
	public ResourceLocation getAnimationResource(UltraLanceProjectile animatable) {
		// The same animations/blank.json path is returned for every projectile, matching the one
		// UltraCrossProjectileModel returns.
		return new ResourceLocation("thip", "animations/blank.json");
	}

	@Override
	public ResourceLocation getModelResource(UltraLanceProjectile object) {
		return new ResourceLocation("thip", "geo/ultra_lance.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(UltraLanceProjectile object) {
		return new ResourceLocation("thip", "textures/item/models/ultra_lance.png");
	}
}
