/*
 * Resolves the GeckoLib animation, geometry and texture for ZoffyItem to constant paths in the
 * thip namespace. No method reads its argument.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.ZoffyItem;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ZoffyModel extends AnimatedGeoModel<ZoffyItem> {
	@Override
	public ResourceLocation getAnimationResource(ZoffyItem object) {
		// These paths follow the same folder and suffix pattern as UltramanModel, with zoffy as
		// the base name.
		return new ResourceLocation("thip", "animations/zoffy.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ZoffyItem object) {
		return new ResourceLocation("thip", "geo/zoffy.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ZoffyItem object) {
		return new ResourceLocation("thip", "textures/models/zoffy.png");
	}

}
