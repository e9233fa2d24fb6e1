/*
 * Supplies GeckoLib with the animation, geometry and texture locations for UltraSevenItem. Each is
 * a constant path in the thip namespace that does not depend on the item passed in.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltraSevenItem;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class UltraSevenModel extends AnimatedGeoModel<UltraSevenItem> {
	@Override
	public ResourceLocation getAnimationResource(UltraSevenItem object) {
		return new ResourceLocation("thip", "animations/ultra_seven.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(UltraSevenItem object) {
		return new ResourceLocation("thip", "geo/ultra_seven.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(UltraSevenItem object) {
		// Unlike the uniform models, this texture lives directly under textures/models rather than
		// in the armor subfolder.
		return new ResourceLocation("thip", "textures/models/ultra_seven.png");
	}

}
