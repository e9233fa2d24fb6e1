/*
 * Defines a static, three-segment tail attached to an empty body pivot. createBodyLayer nests the
 * parts as body, tail, first_tail, second_tail, third_tail. Each offset is measured in its
 * parent's rotated frame, so turning one link moves every link after it. The constructor walks the
 * same chain by name, so the nesting and names in both methods must agree. Only body is rendered,
 * and the rest of the chain is drawn through it.
 */
package net.elrenor.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class GomoraTailModel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "gomora_tail"), "main");
	public final ModelPart body;
	public final ModelPart tail;
	public final ModelPart first_tail;
	public final ModelPart second_tail;
	public final ModelPart third_tail;

	public GomoraTailModel(ModelPart root) {
		// Each lookup is made on the previous part, not on root, because each segment is a child
		// of the one before it.
		this.body = root.m_171324_("body");
		this.tail = body.m_171324_("tail");
		this.first_tail = tail.m_171324_("first_tail");
		this.second_tail = first_tail.m_171324_("second_tail");
		this.third_tail = second_tail.m_171324_("third_tail");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// body has no cubes; it only sets the anchor at (0, 19, -20) that the whole chain hangs
		// from.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_()
		, PartPose.m_171419_(0.0F, 19.0F, -20.0F));

		// tail is also cube-less. Its pitch of -0.9599 rad (about -55°) and yaw of 0.0873 rad (5°)
		// are answered with the opposite angles on first_tail.
		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -7.0F, -2.0F, -0.9599F, 0.0873F, 0.0F));

		// The two boxes run end to end along z: the first from 2 to 10, the second from 10 to 20.
		// second_tail is attached at z 20, where they end.
		PartDefinition first_tail = tail.m_171599_("first_tail", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171488_(-5.0F, -5.0F, 2.0F, 10.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-4.5F, -4.0F, 10.0F, 9.0F, 7.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.0F, 8.0F, 0.9599F, -0.0873F, 0.0F));

		// A deformation of 0.5 grows each side by 0.5, so this 10x9x3 collar renders about 11x10x4
		// and covers the seam near the base.
		first_tail.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(38, 0).m_171488_(-4.5F, -4.5F, 1.0F, 10.0F, 9.0F, 3.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(0.0F, -1.0F, -2.0F, 0.0F, -0.0873F, 0.0873F));

		// The boxes reach from z 0 to 10 and then 10 to 18, so third_tail's offset of 18 joins it
		// at the tip. The yaw of -0.4363 starts the tail's bend to one side.
		PartDefinition second_tail = first_tail.m_171599_("second_tail", CubeListBuilder.m_171558_().m_171514_(0, 33).m_171488_(-4.0F, -3.0F, 0.0F, 8.0F, 5.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(36, 30).m_171488_(-3.0F, -1.0F, 10.0F, 6.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 20.0F, 0.2618F, -0.4363F, 0.0873F));

		// The yaw of 0.6109 rad (35°) against second_tail's -0.4363 (-25°) bends the tip back the
		// other way.
		second_tail.m_171599_("third_tail", CubeListBuilder.m_171558_().m_171514_(36, 17).m_171488_(-4.0F, -1.0F, 0.0F, 5.0F, 3.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(36, 41).m_171488_(-3.0F, 0.0F, 10.0F, 3.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 0.0F, 18.0F, -0.0873F, 0.6109F, 0.1745F));
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Left empty, so the tail keeps the fixed curve set in createBodyLayer.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
