/*
 * Supplies GeckoLib with the animation, geometry and texture locations for UltraCrossProjectile,
 * all in the thip namespace. Each method ignores its argument and builds a new ResourceLocation on
 * every call.
 */
package net.elrenor.client.model.projectile;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.entity.projectile.UltraCrossProjectile;

import software.bernie.geckolib.model.GeoModel;

public class UltraCrossProjectileModel extends GeoModel<UltraCrossProjectile> {
	@Override
	public ResourceLocation getAnimationResource(UltraCrossProjectile animatable) {
		// The same animations/blank.json path is returned for every projectile, and
		// UltraLanceProjectileModel returns it as well.
		return new ResourceLocation("thip", "animations/blank.json");
	}

	@Override
	public ResourceLocation getModelResource(UltraCrossProjectile object) {
		return new ResourceLocation("thip", "geo/ultra_cross.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(UltraCrossProjectile object) {
		return new ResourceLocation("thip", "textures/item/models/ultra_cross.png");
	}
}
