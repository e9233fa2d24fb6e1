/*
 * Builds the part tree and texture layout for a creature model with a head, two horns, a mouth, a
 * body with a three-segment tail, two arms and two legs, then poses and draws it each frame.
 * createBodyLayer defines the tree, and the constructor must receive a part tree built from that
 * definition, since it looks up each part by the same string names. The animation method sets horn
 * yaw from an entity flag and swings the limbs from the walk inputs. The render method then draws
 * the six root-level parts, which carry their children with them.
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
import net.elrenor.entity.ultraman.Neronga;

/**
 * The generic bound accepts any entity type, but the animation method reads Neronga.horn from that
 * entity's data.
 */
public class NerongaModel<T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in
	// the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "neronga"), "main");
	/**
	 * Handles kept so the animation method can rotate parts: head, body, arms and legs sit on the
	 * root, horns and mouth hang from head, and tail, second and third form a chain under body.
	 */
	public final ModelPart head;
	public final ModelPart horn1;
	public final ModelPart horn2;
	public final ModelPart mouth;
	public final ModelPart body;
	public final ModelPart tail;
	public final ModelPart second;
	public final ModelPart third;
	public final ModelPart left_arm;
	public final ModelPart right_arm;
	public final ModelPart left_leg;
	public final ModelPart right_leg;

	/**
	 * Each name must exist in the tree from createBodyLayer, and nested parts are fetched from
	 * their parent's handle, so tail must be assigned before second, and second before third.
	 */
	public NerongaModel(ModelPart root) {
		this.head = root.m_171324_("head");
		this.horn1 = head.m_171324_("horn1");
		this.horn2 = head.m_171324_("horn2");
		this.mouth = head.m_171324_("mouth");
		this.body = root.m_171324_("body");
		this.tail = body.m_171324_("tail");
		this.second = tail.m_171324_("second");
		this.third = second.m_171324_("third");
		this.left_arm = root.m_171324_("left_arm");
		this.right_arm = root.m_171324_("right_arm");
		this.left_leg = root.m_171324_("left_leg");
		this.right_leg = root.m_171324_("right_leg");
	}

	/**
	 * The pair before each cube is its texture offset in a 128 by 128 sheet, and each pose gives a
	 * pivot relative to the parent, plus rotation in radians where given.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -8.0F, -8.0F, 10.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 16).m_171488_(-4.0F, -8.0F, -14.0F, 8.0F, 4.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 26).m_171488_(-3.5F, -9.0F, -12.0F, 7.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 19.0F, -8.0F));

		// head_r1 has no field, so it only moves with the head and is never animated on its own.
		head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(28, 0).m_171488_(-1.0F, -36.0F, 9.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 24.0F, -4.0F, 0.6109F, 0.0F, 0.0F));

		// The two horns mirror each other in x position and yaw, which is why the animation gives
		// them opposite yaw signs; their cubes have zero width, making them flat plates.
		head.m_171599_("horn1", CubeListBuilder.m_171558_().m_171514_(36, 4).m_171488_(0.0F, -8.0F, 0.0F, 0.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.5F, -4.0F, -9.0F, -0.0873F, 0.0873F, 0.0F));

		head.m_171599_("horn2", CubeListBuilder.m_171558_().m_171514_(36, 0).m_171488_(0.0F, -8.0F, 0.0F, 0.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.5F, -4.0F, -9.0F, -0.0873F, -0.0873F, 0.0F));

		head.m_171599_("mouth", CubeListBuilder.m_171558_().m_171514_(28, 16).m_171488_(-6.5F, 1.0F, -6.5F, 9.0F, 2.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(31, 16).m_171488_(1.5F, -1.0F, -1.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(31, 16).m_171488_(-6.5F, -1.0F, -1.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(27, 16).m_171488_(1.25F, -0.5F, -3.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(27, 16).m_171488_(-6.25F, -0.5F, -3.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, -5.0F, -8.0F));

		// Body holds the trunk, two zero-width plates and a rear block, and parents the tail
		// chain.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-7.0F, -4.0F, -8.0F, 14.0F, 14.0F, 16.0F, new CubeDeformation(0.0F))
				.m_171514_(44, 20).m_171488_(0.0F, -8.0F, 2.0F, 0.0F, 6.0F, 14.0F, new CubeDeformation(0.0F))
				.m_171514_(72, 22).m_171488_(0.0F, -8.0F, -4.0F, 0.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(60, 40).m_171488_(-5.0F, -2.0F, 8.0F, 10.0F, 14.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 12.0F, 0.0F));

		// Offsets are relative to the parent: tail sits 14 units behind the body pivot, second 6
		// behind tail and third 14 behind second, so third's pivot is 34 behind the body pivot.
		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(0, 62).m_171488_(-3.0F, 3.0F, 2.0F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(72, 28).m_171488_(0.0F, -3.0F, 2.0F, 0.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 14.0F));

		PartDefinition second = tail.m_171599_("second", CubeListBuilder.m_171558_().m_171514_(24, 62).m_171488_(-4.0F, 2.0F, 2.0F, 8.0F, 10.0F, 14.0F, new CubeDeformation(0.0F))
				.m_171514_(44, 14).m_171488_(0.0F, -4.0F, 2.0F, 0.0F, 6.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 6.0F));

		second.m_171599_("third", CubeListBuilder.m_171558_().m_171514_(68, 62).m_171488_(-2.0F, 6.0F, 2.0F, 4.0F, 6.0F, 14.0F, new CubeDeformation(0.0F))
				.m_171514_(84, 20).m_171488_(0.0F, 0.0F, 2.0F, 0.0F, 6.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 14.0F));

		// Each arm and leg rolls on z, and its r1 child applies the equal and opposite z rotation,
		// so the child's cubes end with no net roll while still following the parent's x swing.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(0, 77).m_171480_().m_171488_(-1.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(5.0F, 18.0F, -8.0F, 0.0F, 0.0F, -0.1745F));

		left_arm.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(9, 77).m_171480_().m_171488_(5.0F, -14.0F, -5.0F, 4.0F, 0.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(0, 87).m_171480_().m_171488_(2.0F, -16.0F, -8.0F, 4.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.0F, 18.0F, 0.0F, 0.0F, 0.0F, 0.1745F));

		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(0, 77).m_171488_(-3.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 18.0F, -8.0F, 0.0F, 0.0F, 0.1745F));

		right_arm.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(9, 84).m_171488_(-9.0F, -14.0F, -5.0F, 4.0F, 0.0F, 7.0F, new CubeDeformation(0.0F)).m_171514_(0, 87).m_171488_(-6.0F, -16.0F, -8.0F, 4.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 18.0F, 0.0F, 0.0F, 0.0F, -0.1745F));

		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(20, 86).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 6.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(5.0F, 16.0F, 6.0F, 0.0F, 0.0F, -0.0873F));

		left_leg.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(44, 86).m_171480_().m_171488_(-1.0F, -4.0F, -2.0F, 6.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0F, 8.0F, 6.0F, 0.0F, 0.0F, 0.0873F));

		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(20, 86).m_171488_(-4.0F, 0.0F, -2.0F, 6.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 16.0F, 6.0F, 0.0F, 0.0F, 0.0873F));

		right_leg.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(44, 86).m_171488_(-5.0F, -4.0F, 2.0F, 6.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 8.0F, 2.0F, 0.0F, 0.0F, -0.0873F));

		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Draws only the root-level parts with the caller's light, overlay and colour; horns, mouth,
	 * tail segments and r1 parts come through their parents, so a new root-level part needs its
	 * own line here.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The flag stored under Neronga.horn in the entity's data chooses between animating the
		// horns open and holding them closed.
		if (entity.m_20088_().m_135370_(Neronga.horn))
		{
			// Horns turn open over the first 30 ticks of each 70-tick cycle, then hold
			float cycle = 70.0f;
			// ageInTicks keeps growing, so the remainder restarts the cycle: at ageInTicks 85,
			// tickInCycle is 15 and yRot is 15/30 of pi, a quarter turn.
			float tickInCycle = ageInTicks % cycle;
			float yRot;
			if(tickInCycle <= 30)
			{
				yRot =  (tickInCycle / 30.0f) * (float)Math.PI;
			}
			else
			{
				// From tick 30 to 70 the horns hold at pi, a half turn; when the remainder wraps
				// to 0 they go back to closed in one step.
				yRot = (float)Math.PI;
			}
			horn1.f_104204_= yRot;
			horn2.f_104204_= -yRot;
		}
		else
		{
			// Part rotations persist between calls, so without this reset the horns would keep
			// their last open angle after the flag clears.
			horn1.f_104204_ = 0.0f;
			horn2.f_104204_ = 0.0f;
		}

		// The added pi puts the right arm in opposite phase to the left, and the 0.6662 factor
		// gives the arms a lower frequency than the legs, which use limbSwing unscaled. With
		// limbSwing 0 and limbSwingAmount 1: left arm 1, right arm -1, left leg -1, right leg 1
		// radian; limbSwingAmount 0 leaves every limb at 0.
		right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * limbSwingAmount;
		// The -1 here against +1 for the right leg keeps the two legs in opposite phase.
		left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;
		left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;
	}
}
