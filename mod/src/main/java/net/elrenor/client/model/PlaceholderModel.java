package net.elrenor.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.Entity;

/**
 * Placeholder geometry for models whose art is missing: one box, drawn whole and never posed.
 * Their renderers look up no part by name.
 */
public class PlaceholderModel<T extends Entity> extends EntityModel<T> {
	public final ModelPart body;

	public PlaceholderModel(ModelPart root) {
		this.body = root.m_171324_("body");
	}

	/** A box from (x, y, z) with the given size, hung from a pivot pivotY above the origin, on a 64x64 texture. */
	protected static LayerDefinition box(float x, float y, float z, float width, float height, float depth, float pivotY) {
		MeshDefinition meshdefinition = new MeshDefinition();
		meshdefinition.m_171576_().m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(x, y, z, width, height, depth, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, pivotY, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/** One standing box, one block wide and two tall. */
	protected static LayerDefinition standingBox() {
		return box(-8.0F, -32.0F, -8.0F, 16.0F, 32.0F, 16.0F, 24.0F);
	}

	/** One small cube centred on the pivot. */
	protected static LayerDefinition smallCube() {
		return box(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.0F);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
