/*
 * Binds the geronimon_feather layer to the shared standing box; PlaceholderModel does the drawing.
 */
package net.elrenor.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Placeholder geometry: one standing box, one block wide and two tall.
 */
public class GeronimonFeatherModel<T extends Entity> extends PlaceholderModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "geronimon_feather"), "main");

	public GeronimonFeatherModel(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		// Traced through box, this is 16 by 32 by 16 units, from (-8,-32,-8) to (8,0,8), pivoted
		// 24 units from the origin.
		return standingBox();
	}
}
