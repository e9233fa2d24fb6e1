/*
 * Supplies GeckoLib with the animation, geometry and texture locations for the Typhoon item, all
 * in the "thip" namespace, building each one afresh per call and ignoring the item instance passed
 * in.
 */
package net.elrenor.item.kamen_rider_series.showa_rider;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TyphoonModel extends AnimatedGeoModel<TyphoonItem> {
	@Override
	public ResourceLocation getAnimationResource(TyphoonItem animatable) {
		return new ResourceLocation("thip", "animations/typhoon.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TyphoonItem objectIn) {
		return new ResourceLocation("thip", "geo/typhoon.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TyphoonItem object) {
		return new ResourceLocation("thip", "textures/items/models/typhoon.png");
	}
}
