/*
 * Gives GeckoLib fixed resource paths for every UGUniformItem, all under the thip namespace. No
 * method reads the item argument, so all instances share one geometry, texture and animation.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.model;

import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.showa_ultraman.defense_teams.UGUniformItem;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class UGUniformModel extends AnimatedGeoModel<UGUniformItem> {
	@Override
	public ResourceLocation getAnimationResource(UGUniformItem object) {
		return new ResourceLocation("thip", "animations/blank.json");
	}

	@Override
	public ResourceLocation getModelResource(UGUniformItem object) {
		return new ResourceLocation("thip", "geo/ug_uniform.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(UGUniformItem object) {
		// The texture sits under textures/models/armor, next to the SSSP uniform's texture.
		return new ResourceLocation("thip", "textures/models/armor/ug_uniform.png");
	}

}
