/*
 * Points GeckoLib at the animation, geometry and texture for UltramanItem. Each is a constant
 * thip-namespace path shared by every item instance.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanItem;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class UltramanModel extends AnimatedGeoModel<UltramanItem> {
	@Override
	public ResourceLocation getAnimationResource(UltramanItem object) {
		// The three paths share the ultraman base name and differ only by folder and suffix.
		return new ResourceLocation("thip", "animations/ultraman.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(UltramanItem object) {
		return new ResourceLocation("thip", "geo/ultraman.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(UltramanItem object) {
		return new ResourceLocation("thip", "textures/models/ultraman.png");
	}

}
