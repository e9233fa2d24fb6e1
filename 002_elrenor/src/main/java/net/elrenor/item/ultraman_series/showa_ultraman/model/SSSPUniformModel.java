/*
 * Maps every SSSPUniformItem to the same three GeckoLib resources in the thip namespace: geometry,
 * armor texture and a shared blank animation file. The item passed in is ignored.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.showa_ultraman.defense_teams.SSSPUniformItem;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SSSPUniformModel extends AnimatedGeoModel<SSSPUniformItem> {
	@Override
	public ResourceLocation getAnimationResource(SSSPUniformItem object) {
		// This is the same blank.json that UGUniformModel returns, so editing it changes both
		// uniforms.
		return new ResourceLocation("thip", "animations/blank.json");
	}

	@Override
	public ResourceLocation getModelResource(SSSPUniformItem object) {
		return new ResourceLocation("thip", "geo/sssp_uniform.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(SSSPUniformItem object) {
		return new ResourceLocation("thip", "textures/models/armor/sssp_uniform.png");
	}

}
