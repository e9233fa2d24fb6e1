/*
 * Returns fixed thip-namespace resource locations so GeckoLib can load the animation, geometry and
 * texture for UltramanKiyotakaItem. The item argument is ignored.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanKiyotakaItem;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class UltramanKiyotakaModel extends AnimatedGeoModel<UltramanKiyotakaItem> {
	@Override
	public ResourceLocation getAnimationResource(UltramanKiyotakaItem object) {
		return new ResourceLocation("thip", "animations/ultraman_kiyotaka.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(UltramanKiyotakaItem object) {
		return new ResourceLocation("thip", "geo/ultraman_kiyotaka.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(UltramanKiyotakaItem object) {
		// The texture name carries a _showa suffix that the animation and geometry names lack, so
		// the three files cannot be located from one shared base name.
		return new ResourceLocation("thip", "textures/models/ultraman_kiyotaka_showa.png");
	}

}
