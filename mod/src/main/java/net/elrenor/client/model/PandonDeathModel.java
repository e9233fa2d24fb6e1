/*
 * Builds a fixed, posed figure from cubes: a head, a torso with a bent chain of trailing segments,
 * two arms and two legs. createBodyLayer describes the whole part tree once. The constructor
 * receives the baked root and keeps a reference to each named part along the same parent chain.
 * Each frame, the render method draws the six parts attached directly to the root with the
 * caller's pose stack, light, overlay and colour. The per-tick setup method changes nothing, so
 * the shape stays exactly as createBodyLayer set it.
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

public class PandonDeathModel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "pandon_death"), "main");
	/**
	 * Public and final: outside code may change a part's pose, but cannot replace the part itself.
	 */
	public final ModelPart head;
	public final ModelPart head2;
	public final ModelPart body;
	public final ModelPart body2;
	public final ModelPart body3;
	public final ModelPart body4;
	public final ModelPart left_arm;
	public final ModelPart left_arm2;
	public final ModelPart left_arm3;
	public final ModelPart right_arm;
	public final ModelPart right_arm2;
	public final ModelPart right_arm3;
	public final ModelPart left_leg;
	public final ModelPart left_leg2;
	public final ModelPart right_leg;
	public final ModelPart right_leg2;

	/**
	 * Each lookup follows the tree in createBodyLayer, for example root, then body, then body2,
	 * then body3, then body4. A name or parent that differs from the definition below breaks this
	 * chain.
	 */
	public PandonDeathModel(ModelPart root) {
		this.head = root.m_171324_("head");
		this.head2 = head.m_171324_("head2");
		this.body = root.m_171324_("body");
		this.body2 = body.m_171324_("body2");
		this.body3 = body2.m_171324_("body3");
		this.body4 = body3.m_171324_("body4");
		this.left_arm = root.m_171324_("left_arm");
		this.left_arm2 = left_arm.m_171324_("left_arm2");
		this.left_arm3 = left_arm2.m_171324_("left_arm3");
		this.right_arm = root.m_171324_("right_arm");
		this.right_arm2 = right_arm.m_171324_("right_arm2");
		this.right_arm3 = right_arm2.m_171324_("right_arm3");
		this.left_leg = root.m_171324_("left_leg");
		this.left_leg2 = left_leg.m_171324_("left_leg2");
		this.right_leg = root.m_171324_("right_leg");
		this.right_leg2 = right_leg.m_171324_("right_leg2");
	}

	/**
	 * Angles in the poses below are radians rounded from whole degrees: 0.0873F is 5, 0.1745F is
	 * 10, 0.2618F is 15, 0.4363F is 25, 0.7854F is 45, 0.9599F is 55 and 1.5708F is 90.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The head pivot holds no cubes of its own. Its geometry sits in head2, so turning head
		// also carries head2 and head_r1.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -6.0F, 0.0F));

		// The last two cubes share the pair (60, 34) and sit symmetrically about x = 0. One spans
		// -6.5 to -4.5 and the other 4.5 to 6.5.
		PartDefinition cube_r1 = head.m_171599_("head2", CubeListBuilder.m_171558_().m_171514_(0, 36).m_171488_(-5.0F, -6.0F, -2.0F, 10.0F, 6.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(40, 26).m_171488_(-5.5F, -5.75F, 5.0F, 11.0F, 6.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(60, 34).m_171488_(-6.5F, -6.5F, -2.25F, 2.0F, 7.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(60, 34).m_171480_().m_171488_(4.5F, -6.5F, -2.25F, 2.0F, 7.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 1.0F, -1.0F, 0.0873F, 0.0F, 0.0F));

		// Attached under head2, so this cube takes on head2's 5-degree tilt as well as its own
		// -15-degree turn.
		cube_r1.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-2.0F, 1.0F, -2.0F, 10.0F, 3.0F, 7.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-3.5F, -7.5F, 0.0F, 0.0F, 0.0F, -0.2618F));

		// The main torso cube spans -4.5 to 4.5 in x. This matches the 9-wide front and back cubes
		// in the same list.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.5F, -2.0F, -3.5F, 9.0F, 14.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(66, 26).m_171488_(-4.5F, -2.0F, -5.0F, 9.0F, 6.0F, 2.0F, new CubeDeformation(-0.25F))
				.m_171514_(0, 81).m_171488_(-2.0F, 3.0F, 4.0F, 4.0F, 7.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(22, 69).m_171488_(-4.5F, -2.0F, 4.5F, 9.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -4.0F, 0.0F));

		// Despite their leg names, these four cubes and the three body_r cubes hang from body, not
		// from left_leg or right_leg. They follow body's pose, and the fields named for legs do
		// not control them.
		body.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(62, 48).m_171488_(0.5F, -12.5F, -2.0F, 3.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, 17.0F, -2.0F, -0.0873F, -0.2618F, -0.2618F));

		body.m_171599_("left_leg_r2", CubeListBuilder.m_171558_().m_171514_(0, 49).m_171488_(-2.5F, -12.0F, -2.5F, 5.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.5F, 23.0F, -2.0F, -0.0873F, -0.2618F, 0.1745F));

		body.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(44, 54).m_171488_(-3.5F, -16.5F, -2.0F, 3.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.5F, 17.5F, -2.0F, -0.0873F, 0.2618F, 0.2618F));

		body.m_171599_("right_leg_r2", CubeListBuilder.m_171558_().m_171514_(22, 54).m_171488_(-2.5F, -11.5F, -2.0F, 5.0F, 9.0F, 6.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-3.5F, 23.0F, -4.0F, -0.2618F, 0.2618F, -0.1745F));

		body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(0, 73).m_171488_(-1.5F, -12.5F, 4.5F, 7.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 22.0F, 2.5F, 0.2618F, 0.0F, 0.0F));

		body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(34, 0).m_171488_(-2.0F, -12.0F, -4.0F, 8.0F, 7.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 23.5F, 2.5F, 0.2618F, 0.0F, 0.0F));

		body.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-6.0F, -17.0F, -4.0F, 12.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 24.5F, -2.5F, -0.1745F, 0.0F, 0.0F));

		// body2, body3 and body4 form a chain, each pivot 8.5 below its parent's, so the rotations
		// add up. body3 bends a further 45 degrees on top of body2's 45, and body4 bends back 15.
		PartDefinition body2 = body.m_171599_("body2", CubeListBuilder.m_171558_().m_171514_(34, 36).m_171488_(-3.5F, -3.0F, -3.0F, 7.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 17.5F, 3.0F, 0.7854F, -0.2618F, 0.0F));

		PartDefinition body3 = body2.m_171599_("body3", CubeListBuilder.m_171558_().m_171514_(44, 72).m_171488_(-2.0F, -1.0F, -1.5F, 4.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 8.5F, -0.5F, 0.7854F, 0.0F, 0.6109F));

		body3.m_171599_("body4", CubeListBuilder.m_171558_().m_171514_(80, 44).m_171488_(-1.0F, -1.0F, -1.5F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 8.5F, 0.5F, -0.2618F, 0.0F, 0.6109F));

		// Arm roots carry no cubes and are set at x = 5 and x = -5 with opposite 25-degree yaw.
		// Below them, the two arms are not mirror images: left_arm2 and right_arm2 use different
		// rotations.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(5.0F, -3.0F, 0.0F, 0.0F, -0.4363F, 0.0F));

		PartDefinition left_arm2 = left_arm.m_171599_("left_arm2", CubeListBuilder.m_171558_().m_171514_(76, 71).m_171488_(-1.0F, -2.5F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.9599F, 0.4363F, -1.6581F));

		left_arm2.m_171599_("left_arm3", CubeListBuilder.m_171558_().m_171514_(30, 76).m_171488_(-1.5F, -1.5F, -1.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 3.0F, 0.0F, -1.5708F, -0.0873F, 0.0873F));

		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5.0F, -3.0F, 0.0F, 0.0F, 0.4363F, 0.0F));

		// Two cubes share this part: a 3-wide block, and a 2-wide one beside it with a -0.25
		// deformation.
		PartDefinition right_arm2 = right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_().m_171514_(74, 15).m_171488_(-2.0F, -2.5F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(78, 34).m_171488_(-3.5F, -2.5F, -2.0F, 2.0F, 6.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 0.0F, -0.5F, -0.9599F, 0.9599F, 0.2618F));

		PartDefinition right_arm3 = right_arm2.m_171599_("right_arm3", CubeListBuilder.m_171558_().m_171514_(18, 76).m_171488_(-1.5F, -1.5F, -0.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 3.0F, -0.5F, -1.4835F, -0.9599F, -0.2618F));

		// right_arm_r1 and right_arm_r2 use the same cube and the same pair (22, 49). They differ
		// only in z offset and rotation, so they splay apart from one point.
		right_arm3.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(22, 49).m_171488_(0.0F, -0.5F, -0.5F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 7.0F, 0.5F, -0.3491F, 0.1745F, 0.1745F));

		right_arm3.m_171599_("right_arm_r2", CubeListBuilder.m_171558_().m_171514_(22, 49).m_171488_(0.0F, -0.5F, -0.5F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 7.0F, 1.5F, 0.4363F, -0.2618F, 0.2618F));

		// left_leg is offset to z = -1, while right_leg stays at 0 and its child moves back by -1.
		// Both leg cubes therefore end up at the same depth.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.5F, 12.0F, -1.0F));

		PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_().m_171514_(68, 0).m_171488_(-0.5F, 0.0F, -2.0F, 3.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 0.0F, 0.0F, 0.0F, -0.2618F, 0.0873F));

		left_leg2.m_171599_("left_leg_r3", CubeListBuilder.m_171558_().m_171514_(62, 62).m_171488_(1.0F, -2.0F, -4.5F, 4.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 12.0F, 0.0F, 0.0F, 0.0F, -0.0873F));

		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.5F, 12.0F, 0.0F));

		right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_().m_171514_(0, 64).m_171488_(-3.0F, 10.0F, -4.5F, 4.0F, 2.0F, 7.0F, new CubeDeformation(0.25F))
				.m_171514_(62, 71).m_171488_(-2.5F, 0.0F, -2.0F, 3.0F, 11.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(1.5F, 0.0F, -1.0F, 0.0F, 0.0873F, 0.0F));

		// Every pair passed before a cube, such as (0, 81) or (80, 44), plus that cube's size must
		// stay within the 128 by 128 sheet given here.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Every argument is ignored, so neither entity state nor time changes the pose.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// no animation
	}

	/**
	 * Only the six root-level parts are passed on here. Nested parts such as head2 or body4 get no
	 * call of their own, so they appear only through their root part.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Each part gets the same light, overlay and colour values, so the figure is tinted and
		// lit as one piece.
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
