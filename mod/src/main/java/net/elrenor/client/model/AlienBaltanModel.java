/*
 * Builds and animates a humanoid entity model. createBodyLayer builds, on a 128 by 128 texture, a
 * tree of named parts: a head with mouth, eye and beard groups, a body with three skirt pieces,
 * two arms of several nested segments, and two legs. The constructor takes the built root and
 * stores those same named parts in fields. m_6973_ sets the head and limb rotations from the
 * movement and look angles, and hands the right arm to setupAttackAnimation while f_102608_ is
 * positive. m_7695_ draws the six parts that hang directly off the root.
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

public class AlienBaltanModel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("thip", "alien_baltan"), "main");
	/**
	 * Each part field is assigned once in the constructor. The shown methods only change rotation
	 * values on head, both arms and both legs, and leave the other parts as built.
	 */
	public final ModelPart head;
	public final ModelPart mouth;
	public final ModelPart left_eye_ball;
	public final ModelPart right_eye_ball;
	public final ModelPart beard;
	public final ModelPart body;
	public final ModelPart right_skirt;
	public final ModelPart back_skirt;
	public final ModelPart left_skirt;
	public final ModelPart left_arm;
	public final ModelPart left_arm2;
	public final ModelPart left_hand;
	public final ModelPart right_crab;
	public final ModelPart right_arm;
	public final ModelPart right_arm2;
	public final ModelPart right_hand;
	public final ModelPart left_crab;
	public final ModelPart left_leg;
	public final ModelPart right_leg;

	/**
	 * root must come from the definition built in createBodyLayer. Each string here repeats a part
	 * name from there and is read from the same parent, e.g. left_hand from left_arm2, which comes
	 * from left_arm. So each parent field is assigned before its children are read from it.
	 * Renaming or re-nesting a part in createBodyLayer needs the matching change here.
	 */
	public AlienBaltanModel(ModelPart root) {
		this.head = root.m_171324_("head");
		this.mouth = this.head.m_171324_("mouth");
		this.left_eye_ball = this.head.m_171324_("left_eye_ball");
		this.right_eye_ball = this.head.m_171324_("right_eye_ball");
		this.beard = this.head.m_171324_("beard");
		this.body = root.m_171324_("body");
		this.right_skirt = this.body.m_171324_("right_skirt");
		this.back_skirt = this.body.m_171324_("back_skirt");
		this.left_skirt = this.body.m_171324_("left_skirt");
		this.left_arm = root.m_171324_("left_arm");
		this.left_arm2 = this.left_arm.m_171324_("left_arm2");
		this.left_hand = this.left_arm2.m_171324_("left_hand");
		this.right_crab = this.left_hand.m_171324_("right_crab");
		this.right_arm = root.m_171324_("right_arm");
		this.right_arm2 = this.right_arm.m_171324_("right_arm2");
		this.right_hand = this.right_arm2.m_171324_("right_hand");
		this.left_crab = this.right_hand.m_171324_("left_crab");
		this.left_leg = root.m_171324_("left_leg");
		this.right_leg = root.m_171324_("right_leg");
	}

	/**
	 * Several parts get an empty builder and hold no boxes themselves: mouth, both eye balls,
	 * beard, the skirts, left_arm, right_arm, both hands and both crabs. They serve as pivots, and
	 * their own pose places and turns every child part. This lets m_6973_ rotate left_arm and
	 * right_arm without touching the boxes in left_arm2 and right_arm2.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Each head box starts at x -4.5 and is 8 wide, so it spans -4.5 to 3.5. Adding the pose's
		// x offset of 0.5 centres it on the root: -4.5 + 0.5 = -4.0 and 3.5 + 0.5 = 4.0. The
		// pose's y of -3 lifts the head above the body.
		PartDefinition head = partdefinition.m_171599_("head",
				CubeListBuilder.m_171558_()
						.m_171514_(14, 59).m_171488_(-1.0F, -9.0F, -4.75F, 1.0F, 2.0F, 1.0F,
								new CubeDeformation(0.0F))
						.m_171514_(0, 0).m_171488_(-4.5F, -9.0F, -3.0F, 8.0F, 10.0F, 7.0F,
								new CubeDeformation(0.0F))
						.m_171514_(54, 9).m_171488_(-2.5F, -8.5F, -4.5F, 4.0F, 2.0F, 2.0F,
								new CubeDeformation(-0.25F))
						.m_171514_(0, 17).m_171488_(-4.5F, -14.0F, -4.0F, 8.0F, 5.0F, 8.0F,
								new CubeDeformation(0.0F))
						.m_171514_(54, 8).m_171488_(-4.5F, -14.0F, 0.0F, 8.0F, 1.0F, 0.0F,
								new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.5F, -3.0F, 0.0F));

		// head_r1 to head_r5 and head_r8 form three mirrored pairs: r1 with r5, r2 with r4, and r3
		// with r8. Within each pair the z turn flips sign and the pose x values sit evenly around
		// -0.5, e.g. (1.75 + -2.75) / 2 = -0.5. Editing one side needs the mirrored edit on the
		// other.
		head.m_171599_("head_r1",
				CubeListBuilder.m_171558_().m_171514_(60, 38).m_171480_()
						.m_171488_(-0.75F, -3.0F, 0.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171555_(false),
				PartPose.m_171423_(1.75F, -10.5F, -4.25F, 0.0436F, 0.0F, 0.6981F));

		head.m_171599_("head_r2",
				CubeListBuilder.m_171558_().m_171514_(54, 0).m_171480_()
						.m_171488_(-1.5F, -4.0F, -1.0F, 4.0F, 5.0F, 3.0F, new CubeDeformation(-1.0F))
						.m_171555_(false),
				PartPose.m_171423_(0.5F, -12.5F, -4.25F, 0.0436F, 0.0F, 1.0472F));

		head.m_171599_("head_r3",
				CubeListBuilder.m_171558_().m_171514_(60, 23).m_171480_()
						.m_171488_(-0.5F, -4.5F, 0.0F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.5F, -10.5F, -4.25F, 0.0436F, 0.0F, 0.4363F));

		head.m_171599_("head_r4",
				CubeListBuilder.m_171558_().m_171514_(54, 0)
						.m_171488_(-2.5F, -4.0F, -1.0F, 4.0F, 5.0F, 3.0F, new CubeDeformation(-1.0F)),
				PartPose.m_171423_(-1.5F, -12.5F, -4.25F, 0.0436F, 0.0F, -1.0472F));

		head.m_171599_("head_r5",
				CubeListBuilder.m_171558_().m_171514_(60, 38)
						.m_171488_(-0.25F, -3.0F, 0.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-2.75F, -10.5F, -4.25F, 0.0436F, 0.0F, -0.6981F));

		// These boxes are 0 wide, so each draws as a flat 6 by 8 plane. head_r7 mirrors head_r6,
		// with box x 1.15 against -1.15 and z turn 0.4363 against -0.4363.
		head.m_171599_("head_r6",
				CubeListBuilder.m_171558_().m_171514_(18, 48).m_171480_()
						.m_171488_(1.15F, -0.5F, -0.75F, 0.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.75F, -14.0F, -3.25F, 0.0F, 0.0F, 0.4363F));

		head.m_171599_("head_r7",
				CubeListBuilder.m_171558_().m_171514_(18, 48)
						.m_171488_(-1.15F, -0.5F, -0.75F, 0.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.75F, -14.0F, -3.25F, 0.0F, 0.0F, -0.4363F));

		head.m_171599_("head_r8",
				CubeListBuilder.m_171558_().m_171514_(60, 23)
						.m_171488_(-0.5F, -4.5F, 0.0F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.5F, -10.5F, -4.25F, 0.0436F, 0.0F, -0.4363F));

		// A flat 8 by 6 plane, 0 tall, tilted about x only.
		head.m_171599_("head_r9",
				CubeListBuilder.m_171558_()
						.m_171514_(32, 14).m_171488_(-4.5F, 0.0F, -0.85F, 8.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -13.0F, 0.0F, -0.6981F, 0.0F, 0.0F));

		// head_r10 and head_r11 share one pivot and differ only by the sign of their y and z turns
		// and by box x (-1.0 against -2.0, each 3 wide). That makes them mirror images about the
		// pivot.
		head.m_171599_("head_r10",
				CubeListBuilder.m_171558_().m_171514_(60, 31).m_171480_()
						.m_171488_(-1.0F, -2.5F, -0.25F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-0.5F, -2.5F, -3.0F, -0.0873F, 0.0873F, 0.4363F));

		head.m_171599_("head_r11",
				CubeListBuilder.m_171558_().m_171514_(60, 31)
						.m_171488_(-2.0F, -2.5F, -0.25F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.5F, -2.5F, -3.0F, -0.0873F, -0.0873F, -0.4363F));

		// Mouth child poses are relative to this pivot, so moving the pivot moves all five mouth
		// pieces together.
		PartDefinition mouth = head.m_171599_("mouth", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-0.5F, -7.0F, -3.5F));

		// These two 3 by 2 boxes span x -2.5 to 0.5 and -0.5 to 2.5, and they tilt in opposite
		// directions by 0.0873 about z.
		mouth.m_171599_("head_r12",
				CubeListBuilder.m_171558_().m_171514_(60, 35)
						.m_171488_(-2.5F, 0.0F, -0.25F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0873F));

		mouth.m_171599_("head_r13",
				CubeListBuilder.m_171558_().m_171514_(60, 35).m_171480_()
						.m_171488_(-0.5F, 0.0F, -0.25F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, 1.0F, 0.0F, 0.0F, 0.0F, -0.0873F));

		// The -0.15 deformation shrinks this 1 by 3 by 1 box a little on every side.
		mouth.m_171599_("head_r14",
				CubeListBuilder.m_171558_().m_171514_(60, 48)
						.m_171488_(-0.5F, -0.5F, -0.25F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.15F)),
				PartPose.m_171423_(0.0F, 6.0F, -0.5F, -0.4363F, 0.0F, 0.0F));

		mouth.m_171599_("head_r15",
				CubeListBuilder.m_171558_().m_171514_(14, 61)
						.m_171488_(-0.5F, 1.5F, -0.25F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -1.5F, -1.0F, 0.0873F, 0.0F, 0.0F));

		mouth.m_171599_("head_r16",
				CubeListBuilder.m_171558_().m_171514_(34, 48)
						.m_171488_(-2.0F, -0.5F, 0.0F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.5F, -0.5F, 0.0873F, 0.0F, 0.0F));

		PartDefinition left_eye_ball = head.m_171599_("left_eye_ball", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(2.75F, -7.75F, -2.5F));

		// The box's y of -24.75 and the pose's y of 23.75 nearly cancel: -24.75 + 23.75 = -1.0, so
		// the eye sits about one unit above the left_eye_ball pivot. The second box is 1 deep
		// instead of 2 and grown by 0.15, and overlaps the first. head_r18 mirrors this with box x
		// -3.5, pose x 3.0 and a y turn of 0.2618.
		left_eye_ball.m_171599_("head_r17",
				CubeListBuilder.m_171558_().m_171514_(60, 19)
						.m_171488_(1.5F, -24.75F, -4.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
						.m_171514_(60, 45).m_171480_()
						.m_171488_(1.5F, -24.75F, -3.25F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.15F))
						.m_171555_(false),
				PartPose.m_171423_(-3.25F, 23.75F, 1.75F, 0.0F, -0.2618F, 0.0F));

		PartDefinition right_eye_ball = head.m_171599_("right_eye_ball", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-3.5F, -7.5F, -2.5F));

		right_eye_ball.m_171599_("head_r18",
				CubeListBuilder.m_171558_().m_171514_(60, 45)
						.m_171488_(-3.5F, -24.75F, -3.25F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.15F))
						.m_171514_(60, 19)
						.m_171488_(-3.5F, -24.75F, -4.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(3.0F, 23.75F, 1.75F, 0.0F, 0.2618F, 0.0F));

		// The beard pivot's small tilt about x applies to all five beard pieces on top of their
		// own turns.
		PartDefinition beard = head.m_171599_("beard", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(-0.5F, -1.5F, -3.0F, -0.0873F, 0.0F, 0.0F));

		// As with the eyes, box and pose offsets nearly cancel along z: -9.5 + 9.0 = -0.5 from the
		// beard pivot. head_r23 is the mirror, with pose x -3.5 and z turn 0.8727.
		beard.m_171599_("head_r19",
				CubeListBuilder.m_171558_().m_171514_(60, 13).m_171480_()
						.m_171488_(-2.25F, -0.25F, -9.5F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(3.5F, 1.25F, 9.0F, -0.1745F, 0.0F, -0.8727F));

		beard.m_171599_("head_r20",
				CubeListBuilder.m_171558_().m_171514_(58, 60).m_171480_()
						.m_171488_(-2.0F, -2.0F, -0.5F, 2.0F, 5.0F, 2.0F, new CubeDeformation(-0.25F)).m_171555_(false),
				PartPose.m_171423_(2.5F, 1.5F, -1.0F, -0.3491F, 0.1745F, -0.1745F));

		beard.m_171599_("head_r21",
				CubeListBuilder.m_171558_().m_171514_(48, 60)
						.m_171488_(-1.5F, 0.0F, -0.5F, 3.0F, 4.0F, 2.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(0.0F, 0.5F, -0.5F, -0.1745F, 0.0F, 0.0F));

		beard.m_171599_("head_r22",
				CubeListBuilder.m_171558_().m_171514_(58, 60)
						.m_171488_(0.0F, -2.0F, -0.5F, 2.0F, 5.0F, 2.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(-2.5F, 1.5F, -1.0F, -0.3491F, -0.1745F, 0.1745F));

		beard.m_171599_("head_r23",
				CubeListBuilder.m_171558_().m_171514_(60, 13)
						.m_171488_(0.25F, -0.25F, -9.5F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-3.5F, 1.25F, 9.0F, -0.1745F, 0.0F, 0.8727F));

		// The body pose puts y at 8, and the box spans y -12 to 0, so the body covers y -4 to 8 in
		// root space. The legs start at 8 and the head pivot is at -3. The second box starts at
		// the same corner but is 10 tall instead of 12 and grown by 0.25, so it overlaps the
		// first.
		PartDefinition body = partdefinition
				.m_171599_("body",
						CubeListBuilder.m_171558_().m_171514_(0, 30)
								.m_171488_(-4.0F, -12.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
								.m_171514_(30, 0)
								.m_171488_(-4.0F, -12.0F, -2.0F, 8.0F, 10.0F, 4.0F, new CubeDeformation(0.25F)),
						PartPose.m_171419_(0.0F, 8.0F, 0.0F));

		// All three skirt pivots sit 2 above the body's base and tilt 0.0873 about x. The side
		// pieces add opposite z turns of ±0.0873 in their children. The back piece adds another
		// 0.0873 about x, giving 0.1746 in total.
		PartDefinition right_skirt = body.m_171599_("right_skirt", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(-2.0F, -2.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		right_skirt.m_171599_("body_r1",
				CubeListBuilder.m_171558_().m_171514_(0, 46)
						.m_171488_(-2.5F, 0.0F, -2.5F, 4.0F, 8.0F, 5.0F, new CubeDeformation(0.25F)),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0873F));

		PartDefinition back_skirt = body.m_171599_("back_skirt", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(0.0F, -2.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		// This box is 0 deep, a flat 6 by 10 plane placed 2.5 behind the pivot.
		back_skirt.m_171599_("body_r2",
				CubeListBuilder.m_171558_().m_171514_(32, 20)
						.m_171488_(-3.0F, 0.0F, 2.5F, 6.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		PartDefinition left_skirt = body.m_171599_("left_skirt", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(3.0F, -2.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		left_skirt.m_171599_("body_r3",
				CubeListBuilder.m_171558_().m_171514_(0, 46).m_171480_()
						.m_171488_(-2.5F, 0.0F, -2.5F, 4.0F, 8.0F, 5.0F, new CubeDeformation(0.25F)).m_171555_(false),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.0873F));

		// left_arm is the box-less shoulder pivot that m_6973_ rotates. left_arm2 carries its
		// fixed resting turns, so the swing adds on top of that resting pose.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(4.5F, -2.0F, 0.0F));

		PartDefinition left_arm2 = left_arm.m_171599_("left_arm2",
				CubeListBuilder.m_171558_().m_171514_(34, 52).m_171480_()
						.m_171488_(-1.0F, 1.5F, -2.0F, 3.0F, 7.0F, 4.0F, new CubeDeformation(-0.25F)).m_171555_(false)
						.m_171514_(0, 59).m_171480_()
						.m_171488_(-1.0F, -2.0F, -2.0F, 3.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.1745F, -0.1745F, -0.3491F));

		// left_hand turns 1.5708 about x and its child box turns -1.5708 about the same axis. The
		// two cancel, so that box keeps left_arm2's orientation and only gains the offsets.
		PartDefinition left_hand = left_arm2.m_171599_("left_hand", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(0.5F, 6.5F, -0.5F, 1.5708F, 0.0F, 0.0F));

		left_hand.m_171599_("right_arm_r1",
				CubeListBuilder.m_171558_().m_171514_(32, 68)
						.m_171488_(-1.5F, 2.0F, -0.5F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.5F, 0.5F, 2.0F, -1.5708F, 0.0F, 0.0F));

		// right_crab tilts -0.2618 and its child adds -1.5708 about the same axis, for -1.8326 in
		// total relative to left_hand.
		PartDefinition right_crab = left_hand.m_171599_("right_crab", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(-0.5F, 0.5F, -1.0F, -0.2618F, 0.0F, 0.0F));

		right_crab.m_171599_("right_arm_r2",
				CubeListBuilder.m_171558_().m_171514_(12, 62)
						.m_171488_(-1.5F, -1.0F, -3.5F, 4.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.5708F, 0.0F, 0.0F));

		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-4.5F, -2.0F, 0.0F));

		// right_arm2 mirrors left_arm2: box x -2.0 against -1.0, and its y and z turns have the
		// opposite sign.
		PartDefinition right_arm2 = right_arm.m_171599_("right_arm2",
				CubeListBuilder.m_171558_().m_171514_(34, 52)
						.m_171488_(-2.0F, 1.5F, -2.0F, 3.0F, 7.0F, 4.0F, new CubeDeformation(-0.25F)).m_171514_(0, 59)
						.m_171488_(-2.0F, -2.0F, -2.0F, 3.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.1745F, 0.1745F, 0.3491F));

		// The right-side chain repeats the left one with x offsets negated. Its last part is named
		// left_crab, and the constructor reads it from right_hand under that name.
		PartDefinition right_hand = right_arm2.m_171599_("right_hand", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(-0.5F, 6.5F, -0.5F, 1.5708F, 0.0F, 0.0F));

		right_hand.m_171599_("left_arm_r1",
				CubeListBuilder.m_171558_().m_171514_(44, 36).m_171480_()
						.m_171488_(-2.5F, 2.0F, -0.5F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.5F, 0.5F, 2.0F, -1.5708F, 0.0F, 0.0F));

		PartDefinition left_crab = right_hand.m_171599_("left_crab", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(0.5F, 0.5F, -1.0F, -0.2618F, 0.0F, 0.0F));

		left_crab.m_171599_("left_arm_r2",
				CubeListBuilder.m_171558_().m_171514_(24, 30).m_171480_()
						.m_171488_(-2.5F, -1.0F, -3.5F, 4.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.5708F, 0.0F, 0.0F));

		// Each leg's pivot is at y 8, where the body ends. A 4-tall box covers y 0 to 4 and a
		// 12-tall box covers 4 to 16, so the foot reaches y 24 in root space. The legs sit at x 2
		// and -2.
		partdefinition.m_171599_("left_leg",
				CubeListBuilder.m_171558_().m_171514_(48, 52).m_171480_()
						.m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(44, 20).m_171480_()
						.m_171488_(-2.0F, 4.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(2.0F, 8.0F, 0.0F));

		partdefinition.m_171599_("right_leg",
				CubeListBuilder.m_171558_().m_171514_(48, 52)
						.m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(44, 20)
						.m_171488_(-2.0F, 4.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-2.0F, 8.0F, 0.0F));

		// Every part above was attached under meshdefinition's root, so the returned layer holds
		// the whole tree at the 128 by 128 size.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Only the six parts added directly to the root are passed here, each with the same light,
	 * overlay and colour values. The nested parts such as mouth, left_hand and the crabs are not
	 * called separately.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// 57.295776 is 180 divided by π, so this turns degrees into radians: a netHeadYaw of 90
		// gives about 1.5708.
		this.head.f_104204_ = netHeadYaw / 57.295776F;
		this.head.f_104203_ = headPitch / 57.295776F;

		// The arms share the 0.6662 rate, and the right arm's argument is shifted by π. The legs
		// use limbSwing unscaled, with factors of -1 and 1, so their values always have opposite
		// signs. Every result is multiplied by limbSwingAmount, so an amount of 0 leaves all four
		// at 0.
		this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
		this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;
		this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		this.right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;

		// Nothing outside setupAttackAnimation sets right_arm's second and third rotations.
		// Zeroing them here keeps the last attack pose from lingering once f_102608_ returns to 0.
		if (this.f_102608_ > 0.0F) {
			this.setupAttackAnimation(entity, ageInTicks);
		} else {
			this.right_arm.f_104204_ = 0.0F;
			this.right_arm.f_104205_ = 0.0F;
		}
	}

	/**
	 * This runs after the swing lines in m_6973_, so its first rotation replaces the right arm's
	 * swing value. If attackAnim is 1, that rotation is -1.5. The other two rotations vary with
	 * ageInTicks but are scaled by attackAnim, so they are 0 whenever attackAnim is 0.
	 */
	public void setupAttackAnimation(T entity, float ageInTicks) {
		float attackAnim = Mth.m_14031_(this.f_102608_ * (float) Math.PI);
		this.right_arm.f_104203_ = -attackAnim * 1.5F;
		this.right_arm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackAnim;
		this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackAnim;
	}

}
