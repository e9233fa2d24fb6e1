/*
 * Defines a cube model for an entity. createBodyLayer builds a named part tree with five root
 * parts: head, body, two leg roots and an empty "blank" part, each with child parts below it. The
 * constructor later takes those five roots back out of the built tree by the same names. m_7695_
 * draws the five roots in a fixed order with one shared pose stack, light, overlay and color, so
 * each child is drawn through its parent. m_6973_ writes one value, with opposite signs, into the
 * two leg roots and changes nothing else.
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
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/**
 * Generic over any Entity because neither method reads entity state; m_6973_ ignores its entity
 * argument.
 */
public class BemularModel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "bemular"), "main");
	public final ModelPart head;
	public final ModelPart body;
	public final ModelPart blank;
	public final ModelPart left_leg;
	public final ModelPart right_leg;

	/**
	 * The five strings are the same ones createBodyLayer passes to m_171599_ on the root, so
	 * renaming a part means changing both places.
	 */
	public BemularModel(ModelPart root) {
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.left_leg = root.m_171324_("left_leg");
		this.right_leg = root.m_171324_("right_leg");
		this.blank = root.m_171324_("blank");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The head holds nine cubes. The first and seventh cubes share the m_171514_ arguments (0,
		// 21), and the two 1-wide cubes at -4.5 and 3.5 share (32, 0), so each pair reads the same
		// texture area.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 21).m_171488_(-3.5F, -12.0F, -6.0F, 7.0F, 12.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(50, 0).m_171488_(-3.5F, -16.0F, -2.0F, 7.0F, 4.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(32, 0).m_171488_(-4.5F, -8.0F, -2.0F, 1.0F, 8.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(32, 0).m_171488_(3.5F, -8.0F, -2.0F, 1.0F, 8.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 56).m_171488_(-3.5F, -12.0F, 2.0F, 7.0F, 12.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 44).m_171488_(-3.5F, -18.5F, -7.5F, 7.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 21).m_171488_(-3.75F, -12.0F, -6.0F, 1.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(2.75F, -12.0F, -6.0F, 1.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(20, 50).m_171488_(-3.0F, -13.0F, -8.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(0.0F, -6.0F, 1.0F, 0.3491F, 0.0F, 0.0F));

		// eye_r1 and eye_r2 hang under head and so follow its pose. They mirror each other: a
		// width-1 cube starting at -1.5 or 0.5 spans -1.5..-0.5 or 0.5..1.5, and the fifth
		// PartPose arguments are -0.6109 and 0.6109. The -36 in the cube plus the 24 in the pose
		// gives -12 against head.
		head.m_171599_("eye_r1", CubeListBuilder.m_171558_().m_171514_(22, 21).m_171488_(-1.5F, -36.0F, -7.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0F, -0.6109F, 0.0F));

		head.m_171599_("eye_r2", CubeListBuilder.m_171558_().m_171514_(22, 21).m_171488_(0.5F, -36.0F, -7.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0F, 0.6109F, 0.0F));

		// Built with the three-argument PartPose form, all zeros.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -2.0F, -4.0F, 8.0F, 13.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(48, 44).m_171488_(-5.0F, -6.0F, 0.0F, 1.0F, 17.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(48, 44).m_171488_(4.0F, -6.0F, 0.0F, 1.0F, 17.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(30, 16).m_171488_(-4.0F, -6.0F, 4.0F, 8.0F, 17.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(22, 38).m_171488_(-4.0F, -6.0F, -4.0F, 8.0F, 4.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(36, 69).m_171488_(-2.0F, 9.0F, 6.0F, 4.0F, 12.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(68, 59).m_171488_(-1.0F, 9.0F, 7.0F, 2.0F, 12.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(20, 62).m_171488_(-2.0F, 9.0F, 2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(60, 26).m_171488_(-2.0F, 11.0F, -4.0F, 4.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
				, PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// body_r1 and body_r2 are children of body and use the same 24 pose offset as the eyes.
		// They differ only in their fifth arguments, -0.6981 and -0.3491.
		body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(0, 31).m_171488_(7.0F, -4.0F, 13.0F, 0.0F, 2.0F, 10.0F, new CubeDeformation(0.0F))
				.m_171514_(46, 28).m_171488_(6.0F, -2.0F, 13.0F, 2.0F, 2.0F, 10.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0F, -0.6981F, 0.0F));

		body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(36, 58).m_171488_(1.5F, -6.0F, 6.0F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
				.m_171514_(32, 0).m_171488_(0.5F, -4.0F, 3.0F, 3.0F, 4.0F, 12.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0F, -0.3491F, 0.0F));

		// left_arm and right_arm are mirror images: the cube starts at 4 or -4, and the pose x,
		// fifth and sixth arguments flip sign. Only right_arm wraps its cube in m_171480_ and
		// m_171555_(false).
		body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(56, 61).m_171488_(4.0F, 0.0F, -8.0F, 0.0F, 8.0F, 6.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(2.0F, -4.0F, 0.5F, 0.2618F, 0.6109F, -0.2618F));

		body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(56, 61).m_171480_().m_171488_(-4.0F, 0.0F, -8.0F, 0.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false)
				, PartPose.m_171423_(-2.0F, -4.0F, 0.5F, 0.2618F, -0.6109F, 0.2618F));

		// The leg root adds no cubes and only gives a pivot at (-3, 10, 0). m_6973_ writes to this
		// part, so left_leg2 and left_leg_r1 move with it.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-3.0F, 10.0F, 0.0F));

		// The x offset of 6 added to the parent's -3 puts this pivot at x 3 in root space.
		PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_().m_171514_(57, 11).m_171480_().m_171488_(-1.5F, -1.0F, -4.5F, 4.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(62, 50).m_171480_().m_171488_(-1.0F, 9.0F, -3.0F, 3.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false)
				, PartPose.m_171423_(6.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.0873F));

		// The last pose argument, 0.0873, is the negative of left_leg2's -0.0873.
		left_leg2.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(56, 40).m_171480_().m_171488_(1.0F, -2.0F, -7.0F, 3.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false)
				, PartPose.m_171423_(-2.0F, 14.0F, 0.0F, 0.0F, 0.0F, 0.0873F));

		// This root shares left_leg's exact pose (-3, 10, 0). Only the child offsets separate the
		// two legs.
		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-3.0F, 10.0F, 0.0F));

		// The x offset of 1 added to -3 puts this pivot at x -2, and the z argument flips sign
		// from the left side.
		PartDefinition right_leg2 = right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_().m_171514_(57, 11).m_171488_(-2.5F, -1.0F, -4.5F, 4.0F, 10.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(62, 50).m_171488_(-2.0F, 9.0F, -3.0F, 3.0F, 4.0F, 5.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0873F));

		right_leg2.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(56, 40).m_171488_(-4.0F, -2.0F, -7.0F, 3.0F, 2.0F, 8.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(2.0F, 14.0F, 0.0F, 0.0F, 0.0F, -0.0873F));

		// Adds no cubes, so drawing it in m_7695_ puts nothing on screen from this part itself.
		partdefinition.m_171599_("blank", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Same 128 and 128 used for every part above; the m_171514_ pairs (up to 68, 69) stay
		// below those values.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Every root gets the same color and light, so none can be tinted apart from the rest
		// here.
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		blank.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// legs swing in opposite phase while walking
		this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;
		// With Mth.m_14089_(limbSwing) = 0.5 and limbSwingAmount = 0.8, left_leg gets -0.4 and
		// right_leg gets 0.4. A limbSwingAmount of 0 leaves both legs at zero.
		this.right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;
	}
}
