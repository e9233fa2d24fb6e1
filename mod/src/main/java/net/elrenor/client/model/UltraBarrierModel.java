/*
 * Gives the ultra_barrier layer its own thin box instead of the standing box; drawing stays in
 * PlaceholderModel.
 */
package net.elrenor.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Placeholder geometry: one flat panel, two blocks tall, standing in front of the pivot.
 */
public class UltraBarrierModel<T extends Entity> extends PlaceholderModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "ultra_barrier"), "main");

	public UltraBarrierModel(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		// Depth 0 leaves a flat sheet at z = -11, spanning x -8..8 and y -32..0, with the standing
		// box's pivot of 24.
		return box(-8.0F, -32.0F, -11.0F, 16.0F, 32.0F, 0.0F, 24.0F);
	}
}
