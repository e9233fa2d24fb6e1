/*
 * Gives the black_hole_bullet layer PlaceholderModel's small cube, so this projectile draws as one
 * unposed box.
 */
package net.elrenor.client.model.projectile;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.elrenor.client.model.PlaceholderModel;

/**
 * Placeholder geometry: one small cube centred on the pivot.
 */
public class BlackHoleBulletModel<T extends Entity> extends PlaceholderModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "black_hole_bullet"), "main");

	public BlackHoleBulletModel(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		// box(-2,-2,-2,4,4,4,0) gives a 4-unit cube spanning -2..2 on each axis, with the pivot at
		// the origin.
		return smallCube();
	}
}
