/*
 * Builds and animates a client-side model made of six top-level parts. createBodyLayer lays out
 * the cubes, offsets and tilts for each part and its children. The constructor takes the built
 * root and keeps those six parts under the same names. On each call, m_6973_ sets rotation fields
 * on the arms and legs from walk input, then hands the right arm to setupAttackAnimation while
 * f_102608_ is above zero. m_7695_ then draws the six parts with the caller's pose stack, light,
 * overlay and colour.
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

public class DettonModel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("thip", "detton"), "main");
	public final ModelPart Head;
	public final ModelPart Body;
	public final ModelPart LeftArm;
	public final ModelPart RightArm;
	public final ModelPart LeftLeg;
	public final ModelPart RightLeg;

	/**
	 * Each name passed to root.m_171324_ is one that createBodyLayer attaches directly under the
	 * mesh root. A rename on either side must be matched on the other. Children such as Head_r1 or
	 * Body_r2 are not kept as fields, so they move only with their parent part.
	 */
	public DettonModel(ModelPart root) {
		this.Head = root.m_171324_("Head");
		this.Body = root.m_171324_("Body");
		this.LeftArm = root.m_171324_("LeftArm");
		this.RightArm = root.m_171324_("RightArm");
		this.LeftLeg = root.m_171324_("LeftLeg");
		this.RightLeg = root.m_171324_("RightLeg");

	}

	/**
	 * Children are added to the PartDefinition returned for their parent, so each child pose is
	 * relative to that parent rather than to the mesh root.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Head pivots at (0, -14, -7). Its own cubes and every child use a CubeDeformation of -0.5
		// or lower, which pulls each face inward: a 9-wide cube with -1 draws 7 wide.
		PartDefinition Head = partdefinition.m_171599_("Head",
				CubeListBuilder.m_171558_().m_171514_(68, 66)
						.m_171488_(-4.5F, -4.0F, -9.75F, 9.0F, 4.0F, 8.0F, new CubeDeformation(-1.0F)).m_171514_(61, 78)
						.m_171488_(-4.5F, -6.0F, -3.75F, 9.0F, 4.0F, 7.0F, new CubeDeformation(-1.0F)),
				PartPose.m_171419_(0.0F, -14.0F, -7.0F));

		// All four Head_r children share the pivot (0, 39, 5) and differ only in the first angle.
		// The large negative cube y values cancel most of that pivot, e.g. Head_r1 starts at -46 +
		// 39 = -7 relative to Head before the tilt.
		Head.m_171599_("Head_r1",
				CubeListBuilder.m_171558_().m_171514_(75, 97)
						.m_171488_(-3.0F, -46.0F, 2.5F, 6.0F, 5.0F, 7.0F, new CubeDeformation(-1.0F)),
				PartPose.m_171423_(0.0F, 39.0F, 5.0F, 0.4363F, 0.0F, 0.0F));

		Head.m_171599_("Head_r2",
				CubeListBuilder.m_171558_().m_171514_(79, 38)
						.m_171488_(-2.5F, -44.25F, -16.75F, 5.0F, 6.0F, 9.0F, new CubeDeformation(-1.0F)),
				PartPose.m_171423_(0.0F, 39.0F, 5.0F, -0.0873F, 0.0F, 0.0F));

		// Body_r1 is attached to Head, not to Body, so its two 5-unit cubes, one starting at x 0
		// and one at x -5, follow the head.
		Head.m_171599_("Body_r1",
				CubeListBuilder.m_171558_().m_171514_(101, 97)
						.m_171488_(0.0F, -14.0F, 39.5F, 5.0F, 5.0F, 5.0F, new CubeDeformation(-2.0F)).m_171514_(38, 0)
						.m_171488_(-5.0F, -14.0F, 39.5F, 5.0F, 5.0F, 5.0F, new CubeDeformation(-2.0F)),
				PartPose.m_171423_(0.0F, 39.0F, 5.0F, 1.4835F, 0.0F, 0.0F));

		Head.m_171599_("Head_r3",
				CubeListBuilder.m_171558_().m_171514_(98, 74)
						.m_171488_(-3.0F, -41.0F, -1.0F, 6.0F, 3.0F, 4.0F, new CubeDeformation(-1.0F)).m_171514_(94, 63)
						.m_171488_(-4.0F, -41.0F, 1.0F, 8.0F, 3.0F, 6.0F, new CubeDeformation(-0.75F)),
				PartPose.m_171423_(0.0F, 39.0F, 5.0F, 0.3491F, 0.0F, 0.0F));

		Head.m_171599_("Head_r4", CubeListBuilder.m_171558_().m_171514_(74, 20)
				.m_171488_(-4.5F, -44.0F, -5.0F, 9.0F, 6.0F, 7.0F, new CubeDeformation(-0.5F)),
				PartPose.m_171423_(0.0F, 39.0F, 5.0F, 0.0873F, 0.0F, 0.0F));

		// Body has no cubes and a zero pose. It only groups Body_r2 to Body_r11, whose pivots all
		// sit at y 24 with z 0 or 2.
		PartDefinition Body = partdefinition.m_171599_("Body", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// CubeDeformation(-4.0F) pulls each face of this 13 by 24 by 12 cube in by 4, so it draws
		// 5 by 16 by 4.
		Body.m_171599_("Body_r2",
				CubeListBuilder.m_171558_().m_171514_(0, 0)
						.m_171488_(-6.5F, 13.0F, -6.5F, 13.0F, 24.0F, 12.0F, new CubeDeformation(-4.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 0.0F, 1.6581F, 0.0F, 0.0F));

		Body.m_171599_("Body_r3",
				CubeListBuilder.m_171558_().m_171514_(0, 36)
						.m_171488_(-7.0F, 6.0F, -0.5F, 13.0F, 16.0F, 12.0F, new CubeDeformation(-3.0F)),
				PartPose.m_171423_(0.5F, 24.0F, 0.0F, 1.3526F, 0.0F, 0.0F));

		Body.m_171599_("Body_r4", CubeListBuilder.m_171558_().m_171514_(0, 64)
				.m_171488_(-5.0F, -9.0F, 6.5F, 9.0F, 12.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.5F, 24.0F, 0.0F, 0.48F, 0.0F, 0.0F));

		Body.m_171599_("Body_r5",
				CubeListBuilder.m_171558_().m_171514_(34, 66)
						.m_171488_(-4.5F, -37.0F, 11.75F, 9.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.6109F, 0.0F, 0.0F));

		Body.m_171599_("Body_r6",
				CubeListBuilder.m_171558_().m_171514_(50, 47)
						.m_171488_(-5.0F, -35.0F, 5.5F, 10.0F, 10.0F, 9.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.4363F, 0.0F, 0.0F));

		Body.m_171599_("Body_r7",
				CubeListBuilder.m_171558_().m_171514_(40, 100)
						.m_171488_(-2.5F, -28.0F, 14.0F, 5.0F, 10.0F, 4.0F, new CubeDeformation(-1.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 2.0F, 0.5236F, 0.0F, 0.0F));

		Body.m_171599_("Body_r8",
				CubeListBuilder.m_171558_().m_171514_(98, 33)
						.m_171488_(-2.5F, -18.25F, 9.25F, 5.0F, 8.0F, 5.0F, new CubeDeformation(-2.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 2.0F, 0.2618F, 0.0F, 0.0F));

		Body.m_171599_("Body_r9",
				CubeListBuilder.m_171558_().m_171514_(58, 105)
						.m_171488_(-2.5F, -19.75F, 11.25F, 5.0F, 6.0F, 4.0F, new CubeDeformation(-1.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 2.0F, 0.3491F, 0.0F, 0.0F));

		Body.m_171599_("Body_r10",
				CubeListBuilder.m_171558_().m_171514_(0, 98)
						.m_171488_(-3.0F, -26.0F, 12.0F, 6.0F, 10.0F, 5.0F, new CubeDeformation(-1.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 2.0F, 0.4363F, 0.0F, 0.0F));

		// Both cubes share one tilt and stack on y: the first spans -29 to -20, the second -20 to
		// -9, meeting at -20.
		Body.m_171599_("Body_r11",
				CubeListBuilder.m_171558_().m_171514_(50, 0)
						.m_171488_(-6.0F, -29.0F, 2.0F, 12.0F, 9.0F, 11.0F, new CubeDeformation(0.0F)).m_171514_(38, 24)
						.m_171488_(-6.0F, -20.0F, 1.0F, 12.0F, 11.0F, 12.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.3491F, 0.0F, 0.0F));

		// The arm pivot (5, 2, 0) plus the child pivot (-5, 22, 0) gives (0, 24, 0), the same
		// point the Body children turn around. Rotating LeftArm in m_6973_ therefore swings the
		// whole child about (5, 2, 0).
		PartDefinition LeftArm = partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		LeftArm.m_171599_("LeftArm_r1",
				CubeListBuilder.m_171558_().m_171514_(60, 66)
						.m_171488_(11.5F, -7.25F, -19.0F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(22, 98)
						.m_171488_(11.0F, -19.0F, -19.0F, 4.0F, 12.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-5.0F, 22.0F, 0.0F, -0.6109F, 0.0F, -0.2618F));

		PartDefinition RightArm = partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		// Mirror of LeftArm_r1: pivot x, cube x and the last angle are negated. For example, the
		// 4-wide cube spans 11 to 15 on the left and -15 to -11 here.
		RightArm.m_171599_("LeftArm_r2",
				CubeListBuilder.m_171558_().m_171514_(26, 64)
						.m_171488_(-14.5F, -7.0F, -18.0F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(99, 10)
						.m_171488_(-15.0F, -19.0F, -18.0F, 4.0F, 12.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(5.0F, 22.0F, 0.0F, -0.6109F, 0.0F, 0.2618F));

		// The legs mirror across x: LeftLeg's first cube spans x 0.1 to 6.1 and RightLeg's -6.1 to
		// -0.1. Each 2-tall cube starts at y 10 and reaches 12, which, with the pivot at 12, puts
		// its bottom at 24.
		partdefinition.m_171599_("LeftLeg",
				CubeListBuilder.m_171558_().m_171514_(86, 82)
						.m_171488_(0.1F, -3.0F, -4.5F, 6.0F, 8.0F, 7.0F, new CubeDeformation(0.0F)).m_171514_(88, 53)
						.m_171488_(0.6F, 10.0F, -6.5F, 6.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(28, 84)
						.m_171488_(0.1F, 4.0F, -4.5F, 7.0F, 7.0F, 7.0F, new CubeDeformation(-1.0F)),
				PartPose.m_171419_(1.9F, 12.0F, 0.0F));

		partdefinition.m_171599_("RightLeg",
				CubeListBuilder.m_171558_().m_171514_(56, 89)
						.m_171488_(-6.1F, -3.0F, -4.5F, 6.0F, 8.0F, 7.0F, new CubeDeformation(0.0F)).m_171514_(0, 84)
						.m_171488_(-7.1F, 4.0F, -4.5F, 7.0F, 7.0F, 7.0F, new CubeDeformation(-1.0F)).m_171514_(85, 0)
						.m_171488_(-6.6F, 10.0F, -6.5F, 6.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-1.9F, 12.0F, 0.0F));

		// The mesh is paired with 128 and 128. The m_171514_ offsets above stay below these, the
		// largest being 101 in the first argument and 105 in the second.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Every top-level part gets identical arguments, and the children of Head, Body and the arms
	 * are reached through their parents. A new part added at the mesh root would need its own call
	 * here to be drawn.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Each value below is scaled by limbSwingAmount, so at limbSwingAmount 0 all four f_104203_
	 * values become 0. LeftLeg and RightLeg get the same m_14089_(limbSwing) with opposite sign,
	 * so they are always negatives of each other.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// RightArm uses LeftArm's argument, limbSwing * 0.6662f, plus Math.PI.
		RightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662f + (float) Math.PI) * limbSwingAmount;
		// Zeroing these two angles on every call keeps values written by setupAttackAnimation from
		// lingering once f_102608_ drops back to 0.
		RightArm.f_104204_ = 0.0F;
		RightArm.f_104205_ = 0.0F;
		LeftLeg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0f * limbSwingAmount;
		LeftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662f) * limbSwingAmount;
		RightLeg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0f * limbSwingAmount;

		// This runs after the walk values so its RightArm values replace the ones just set. Moving
		// it above them would lose the attack pose.
		if (this.f_102608_ > 0.0F) {
			setupAttackAnimation(entity, ageInTicks);
		}
	}

	/**
	 * attackProgress is m_14031_ of f_102608_ times π and scales all three RightArm values. If it
	 * is 0.5, f_104203_ becomes -0.75; if it is 0, the other two become 0 as well.
	 */
	public void setupAttackAnimation(T entity, float ageInTicks) {
		float attackProgress = Mth.m_14031_(this.f_102608_ * (float) Math.PI);
		this.RightArm.f_104203_ = -attackProgress * 1.5f;

		this.RightArm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2f) * 0.2f * attackProgress;
		this.RightArm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3f) * 0.1f * attackProgress;

	}
}
