/*
 * Defines a client-side entity model. A static builder lays out a tree of boxed parts under six
 * root groups (head, body, both arms, both legs), and the constructor pulls the parts it keeps out
 * of that tree by name. Each frame, m_6973_ writes rotations onto those parts from walking,
 * head-look and age inputs. While the inherited f_102608_ is above zero, it then hands the right
 * arm to setupAttackAnimation to be overridden. m_7695_ passes the pose stack and colour to the
 * six root groups. Part names in createBodyLayer and the constructor must match exactly.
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

public class ElekingModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Public and static so other code can refer to this layer by the same key: namespace thip,
	 * path eleking, layer main.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "eleking"), "main");
	/**
	 * Direct handles into the part tree, so animation code need not look parts up each frame.
	 * m_6973_ and setupAttackAnimation rotate only head, horn, horn2 and the four limb roots.
	 */
	public final ModelPart head;
	public final ModelPart head2;
	public final ModelPart horn;
	public final ModelPart horn2;
	public final ModelPart body;
	public final ModelPart tail;
	public final ModelPart tail2;
	public final ModelPart tail3;
	public final ModelPart tail4;
	public final ModelPart tail5;
	public final ModelPart tail_end;
	public final ModelPart left_arm;
	public final ModelPart left_arm2;
	public final ModelPart left_forearm;
	public final ModelPart left_paw;
	public final ModelPart right_arm;
	public final ModelPart right_arm2;
	public final ModelPart right_forearm;
	public final ModelPart right_paw;
	public final ModelPart left_leg;
	public final ModelPart left_leg2;
	public final ModelPart left_shank;
	public final ModelPart left_foot;
	public final ModelPart right_leg;
	public final ModelPart right_leg2;
	public final ModelPart right_shank;
	public final ModelPart right_foot;

	/**
	 * Each child is resolved from the field assigned just before it, so a line cannot move above
	 * its parent's line. Every string must equal the name given in createBodyLayer. The head_r,
	 * body_r, left_arm_r and similar sub-parts get no field and are reached only through their
	 * parents.
	 */
	public ElekingModel(ModelPart root) {
		this.head = root.m_171324_("head");
		this.head2 = this.head.m_171324_("head2");
		this.horn = this.head2.m_171324_("horn");
		this.horn2 = this.head2.m_171324_("horn2");
		this.body = root.m_171324_("body");
		this.tail = this.body.m_171324_("tail");
		this.tail2 = this.tail.m_171324_("tail2");
		this.tail3 = this.tail2.m_171324_("tail3");
		this.tail4 = this.tail3.m_171324_("tail4");
		this.tail5 = this.tail4.m_171324_("tail5");
		this.tail_end = this.tail5.m_171324_("tail_end");
		this.left_arm = root.m_171324_("left_arm");
		this.left_arm2 = this.left_arm.m_171324_("left_arm2");
		this.left_forearm = this.left_arm2.m_171324_("left_forearm");
		this.left_paw = this.left_forearm.m_171324_("left_paw");
		this.right_arm = root.m_171324_("right_arm");
		this.right_arm2 = this.right_arm.m_171324_("right_arm2");
		this.right_forearm = this.right_arm2.m_171324_("right_forearm");
		this.right_paw = this.right_forearm.m_171324_("right_paw");
		this.left_leg = root.m_171324_("left_leg");
		this.left_leg2 = this.left_leg.m_171324_("left_leg2");
		this.left_shank = this.left_leg2.m_171324_("left_shank");
		this.left_foot = this.left_shank.m_171324_("left_foot");
		this.right_leg = root.m_171324_("right_leg");
		this.right_leg2 = this.right_leg.m_171324_("right_leg2");
		this.right_shank = this.right_leg2.m_171324_("right_shank");
		this.right_foot = this.right_shank.m_171324_("right_foot");
	}

	/**
	 * The root groups (head, body, left_arm and the rest) carry empty cube lists and only a
	 * position, so they act as pivots. All geometry hangs on their children, and each child pose
	 * is relative to its parent. Left-side parts mirror the right by flipping x and the y and z
	 * rotation signs: left_arm2 uses (-1, 1, -0.5) with rotations (-0.4363, -0.2618, -0.4363),
	 * while right_arm2 uses (1, 1, -0.5) with (-0.4363, 0.2618, 0.4363). Left parts also wrap
	 * their cube list in m_171480_ and m_171555_(false).
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Head pivot sits 8 above and 2 in front of the root origin, with no boxes of its own. Yaw
		// and pitch applied to it therefore swing head2 and everything below it.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -8.0F, -2.0F));

		// head2 carries five boxes, sits 1 unit above the head pivot and is tilted on x by 0.2618,
		// so all of its children inherit that tilt.
		PartDefinition head2 = head.m_171599_("head2", CubeListBuilder.m_171558_().m_171514_(26, 76).m_171488_(-2.5F, -10.0F, -3.0F, 5.0F, 7.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(70, 84).m_171488_(-3.0F, -11.0F, -6.0F, 6.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(90, 72).m_171488_(-1.5F, -13.5F, -5.0F, 3.0F, 4.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(26, 70).m_171488_(1.0F, -14.0F, -2.5F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(42, 89).m_171488_(-2.0F, -14.0F, -2.5F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

		head2.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(84, 92).m_171488_(-1.0F, -0.5F, -5.0F, 2.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -14.5F, 0.0F, 0.3491F, 0.0F, 0.0F));

		head2.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(94, 82).m_171488_(-0.5F, -5.0F, -1.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -8.5F, 2.5F, 0.4363F, 0.0F, 0.0F));

		// A large pose offset is cancelled by the box offset: the pose y of 24 plus the box top of
		// -28 puts the box top at -4 in head2 space.
		head2.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(72, 15).m_171488_(-3.0F, -28.0F, -5.0F, 7.0F, 6.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 24.0F, -0.5F, -0.0873F, 0.0F, 0.0F));

		// horn and horn2 hang from head2 at x = 1.5 and x = -1.5 with opposite z rotations, giving
		// a mirrored pair for m_6973_ to spin.
		PartDefinition horn = head2.m_171599_("horn", CubeListBuilder.m_171558_().m_171514_(72, 40).m_171488_(0.0F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, -13.0F, -1.5F, -0.1745F, 0.0F, -0.3491F));

		// The pose y of 36.5 and the box y of -41 net to -4.5, so this plate starts just above the
		// horn's pivot and turns with it.
		horn.m_171599_("head_r4", CubeListBuilder.m_171558_().m_171514_(26, 62).m_171488_(-4.0F, -41.0F, -2.5F, 3.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 36.5F, 2.0F, 0.0F, 0.0F, 0.1745F));

		PartDefinition horn2 = head2.m_171599_("horn2", CubeListBuilder.m_171558_().m_171514_(74, 12).m_171488_(-3.0F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -13.0F, -1.5F, -0.1745F, 0.0F, 0.3491F));

		horn2.m_171599_("head_r5", CubeListBuilder.m_171558_().m_171514_(42, 95).m_171488_(1.0F, -41.0F, -2.5F, 3.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 36.5F, 2.0F, 0.0F, 0.0F, -0.1745F));

		// Body pivot is 8 below the root origin, 16 below the head pivot at -8, so the head and
		// body groups move independently.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 8.0F, 0.0F));

		body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(62, 75).m_171488_(-4.0F, -12.0F, -6.0F, 8.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(70, 43).m_171488_(-3.5F, -9.0F, -6.0F, 7.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 9.0F, 14.0F, 0.7854F, 0.0F, 0.0F));

		body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(34, 58).m_171488_(-2.5F, -21.0F, -9.0F, 5.0F, 9.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.75F, 7.0F, 0.1745F, 0.0F, 0.0F));

		body.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171488_(-4.5F, -12.0F, -9.0F, 9.0F, 12.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.0F, 8.0F, 0.2618F, 0.0F, 0.0F));

		body.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(0, 80).m_171488_(-2.5F, 0.5F, -6.0F, 5.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.5F, 0.5F, 0.1745F, 0.0F, 0.0F));

		// Mirrored counterpart of body_r6 on the same texture offset (0, 62). Its box and pose y
		// values (-8 and -1.5) differ from body_r6's (-9 and 0), so the two halves are not exact
		// reflections.
		body.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171480_().m_171514_(0, 62).m_171488_(0.0F, -8.0F, -5.0F, 5.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.5F, -1.5F, 0.0F, 0.0F, 0.0F, -0.2618F));

		body.m_171599_("body_r6", CubeListBuilder.m_171558_().m_171514_(0, 62).m_171488_(-5.0F, -9.0F, -5.0F, 5.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.2618F));

		body.m_171599_("body_r7", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -15.0F, -6.0F, 10.0F, 16.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		// First link of a five-segment tail chain. Each later segment is a child of the one
		// before, so every rotation here is added to all segments further down.
		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(36, 26).m_171488_(-3.0F, -3.0F, -1.0F, 6.0F, 5.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 11.0F, 11.0F, -0.0873F, -0.4363F, 0.0F));

		tail.m_171599_("body_r8", CubeListBuilder.m_171558_().m_171514_(72, 28).m_171488_(-3.0F, -4.0F, 0.0F, 5.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 2.0F, 11.0F, 0.1745F, 0.0F, 0.0F));

		PartDefinition tail2 = tail.m_171599_("tail2", CubeListBuilder.m_171558_().m_171514_(40, 0).m_171488_(-2.5F, -1.0F, 1.0F, 5.0F, 3.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -1.5F, 17.5F, 0.7854F, -0.9599F, 0.0F));

		tail2.m_171599_("body_r9", CubeListBuilder.m_171558_().m_171514_(0, 47).m_171488_(-2.0F, -2.0F, 0.0F, 4.0F, 2.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.5F, 12.5F, -0.1745F, 0.0F, 0.0F));

		PartDefinition tail3 = tail2.m_171599_("tail3", CubeListBuilder.m_171558_().m_171514_(36, 43).m_171488_(-2.0F, 0.0F, -1.0F, 4.0F, 2.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, 25.5F, -0.9599F, -0.6109F, 0.4363F));

		tail3.m_171599_("body_r10", CubeListBuilder.m_171558_().m_171514_(74, 0).m_171488_(-1.5F, -2.0F, 0.0F, 3.0F, 2.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, 12.0F, 0.1745F, 0.0F, 0.0F));

		// tail4 reuses the texture offset and 3x2x10 size of body_r10, and tail5 reuses those of
		// tail3, so pairs of segments share texture space.
		PartDefinition tail4 = tail3.m_171599_("tail4", CubeListBuilder.m_171558_().m_171514_(74, 0).m_171488_(-1.5F, 0.0F, 0.0F, 3.0F, 2.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.5F, 21.5F, -0.7854F, -0.6109F, 0.4363F));

		PartDefinition tail5 = tail4.m_171599_("tail5", CubeListBuilder.m_171558_().m_171514_(36, 43).m_171488_(-2.0F, 0.0F, -1.0F, 4.0F, 2.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 9.0F, -0.4363F, -0.7854F, 0.2618F));

		// Two boxes form the tip: the first runs z 0 to 8 and the second starts at z 8, continuing
		// the tip for 10 more units.
		tail5.m_171599_("tail_end", CubeListBuilder.m_171558_().m_171514_(22, 89).m_171488_(-1.0F, -0.5F, 0.0F, 2.0F, 1.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(48, 84).m_171488_(-0.5F, -0.5F, 8.0F, 1.0F, 1.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 12.0F, 0.7854F, 0.6109F, 0.4363F));

		// Arm roots sit at x = 5 and x = -5, level with y = -6, and hold only a position.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, -6.0F, -1.5F));

		PartDefinition left_arm2 = left_arm.m_171599_("left_arm2", CubeListBuilder.m_171558_().m_171480_().m_171514_(70, 92).m_171488_(-1.0F, -1.0F, -2.0F, 3.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, 1.0F, -0.5F, -0.4363F, -0.2618F, -0.4363F));

		// Empty elbow pivot 6.5 down the upper arm. Its 0.4363 z rotation bends the forearm and
		// the paw below it together.
		PartDefinition left_forearm = left_arm2.m_171599_("left_forearm", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.5F, 6.5F, -1.0F, 0.0F, 0.0F, 0.4363F));

		left_forearm.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171480_().m_171514_(0, 93).m_171488_(4.5F, -12.0F, -18.0F, 2.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.5F, 16.5F, 1.0F, -0.7854F, 0.0F, 0.0F));

		// Paw pivot offset from the forearm. The claw box lives on left_arm_r2 so it can take its
		// own x tilt of 0.6109.
		PartDefinition left_paw = left_forearm.m_171599_("left_paw", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -3.5F, -3.5F));

		left_paw.m_171599_("left_arm_r2", CubeListBuilder.m_171558_().m_171480_().m_171514_(48, 76).m_171488_(4.0F, -20.0F, 4.0F, 3.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.5F, 20.0F, 4.5F, 0.6109F, 0.0F, 0.0F));

		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, -6.0F, -1.5F));

		PartDefinition right_arm2 = right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_().m_171514_(70, 92).m_171488_(-2.0F, -1.0F, -2.0F, 3.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 1.0F, -0.5F, -0.4363F, 0.2618F, 0.4363F));

		PartDefinition right_forearm = right_arm2.m_171599_("right_forearm", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.5F, 6.5F, -1.0F, 0.0F, 0.0F, -0.4363F));

		right_forearm.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(0, 93).m_171488_(-6.5F, -12.0F, -18.0F, 2.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.5F, 16.5F, 1.0F, -0.7854F, 0.0F, 0.0F));

		PartDefinition right_paw = right_forearm.m_171599_("right_paw", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -3.5F, -3.5F));

		right_paw.m_171599_("right_arm_r2", CubeListBuilder.m_171558_().m_171514_(48, 76).m_171488_(-7.0F, -20.0F, 4.0F, 3.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.5F, 20.0F, 4.5F, 0.6109F, 0.0F, 0.0F));

		// Leg roots sit at x = 3.5 and x = -3.5, y = 10. m_6973_ rotates these, carrying the
		// thigh, shank and foot.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(3.5F, 10.0F, -1.0F));

		PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.5F, 0.0F, 0.0F, 0.0F, 0.0F, -0.2618F));

		// Net box placement matches right_leg_r1. Here, pose y 13.5 plus box y -16 is -2.5, and
		// pose x -2 with box x -1 to 5 spans -3 to 3. For the right leg, 6.5 plus -9 is also -2.5,
		// and 2 plus -5 to 1 also spans -3 to 3.
		left_leg2.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171480_().m_171514_(62, 58).m_171488_(-1.0F, -16.0F, -5.0F, 6.0F, 10.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0F, 13.5F, 0.5F, -0.0873F, 0.0F, 0.0F));

		// The knee pivot is 7.5 below the thigh pivot. The foot hangs a further 5.5 below this
		// shank.
		PartDefinition left_shank = left_leg2.m_171599_("left_shank", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.5F, 7.5F, 0.0F, 0.2618F, -0.2618F, 0.0873F));

		left_shank.m_171599_("left_leg_r2", CubeListBuilder.m_171558_().m_171480_().m_171514_(88, 58).m_171488_(0.0F, -7.5F, -3.0F, 4.0F, 9.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0F, 5.5F, 1.0F, 0.0873F, 0.0F, 0.0F));

		left_shank.m_171599_("left_foot", CubeListBuilder.m_171558_().m_171480_().m_171514_(40, 15).m_171488_(-2.5F, 0.0F, -6.5F, 5.0F, 2.0F, 9.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 5.5F, 0.5F, -0.2618F, 0.0F, 0.1745F));

		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-3.5F, 10.0F, -1.0F));

		PartDefinition right_leg2 = right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.5F, 0.0F, 0.5F, 0.0F, 0.0F, 0.2618F));

		right_leg2.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(62, 58).m_171488_(-5.0F, -9.0F, -5.0F, 6.0F, 10.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 6.5F, 0.5F, -0.0873F, 0.0F, 0.0F));

		PartDefinition right_shank = right_leg2.m_171599_("right_shank", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.5F, 7.5F, -0.5F, 0.2618F, 0.2618F, -0.0873F));

		right_shank.m_171599_("right_leg_r2", CubeListBuilder.m_171558_().m_171514_(88, 58).m_171488_(-4.0F, -7.5F, -3.0F, 4.0F, 9.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 5.5F, 1.0F, 0.0873F, 0.0F, 0.0F));

		right_shank.m_171599_("right_foot", CubeListBuilder.m_171558_().m_171514_(40, 15).m_171488_(-2.5F, 0.0F, -6.5F, 5.0F, 2.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.5F, 0.5F, -0.2618F, 0.0F, -0.1745F));
		// The two 128 values are passed with the mesh when building the layer, so every texture
		// offset used above must fit within them.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Only the six root groups receive the stack, light, overlay and colour. Every other part lies
	 * beneath one of them in the tree, so each root carries its subtree.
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

	/**
	 * Animation values are written onto the shared part objects and stay there between frames, so
	 * any axis changed only sometimes must be reset here every call.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Horns spin one full turn every 20 ticks, in opposite directions
		this.horn.f_104203_ = (ageInTicks % 20.0F) / 20.0F * (float)Math.PI * 2.0F;
		// Negated so horn2 turns the other way. With ageInTicks 25: 25 % 20 = 5, and 5 / 20 =
		// 0.25, so horn gets 0.25 × 2π ≈ 1.571 and horn2 gets about -1.571. At 20 ticks the
		// remainder wraps to 0.
		this.horn2.f_104203_ = -((ageInTicks % 20.0F) / 20.0F * (float)Math.PI * 2.0F);

		// Dividing by 180/π turns degrees into radians; for example, a netHeadYaw of 90 gives
		// about 1.5708.
		this.head.f_104204_ = netHeadYaw / (180F / (float)Math.PI);
		this.head.f_104203_ = headPitch / (180F / (float)Math.PI);
		
		// Uses the same function and the same scaled limbSwing as left_arm, shifted by π.
		// Multiplying by limbSwingAmount makes a limbSwingAmount of 0 leave the arm at zero.
		this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * limbSwingAmount;
		// Reset every call because setupAttackAnimation writes these two axes. Without this, the
		// last attack sway would stick after the attack ends.
		this.right_arm.f_104204_ = 0.0F;
		this.right_arm.f_104205_ = 0.0F;
		// The legs use unscaled limbSwing with factors -1 and 1, so left_leg and right_leg always
		// receive equal and opposite values. For example, a function value of 0.5 with
		// limbSwingAmount 1 gives -0.5 and 0.5.
		this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;
		this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		this.right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;
		
		// Runs after the walking values so the attack can overwrite right_arm's three axes for
		// this frame.
		if (this.f_102608_ > 0.0F) {
			this.setupAttackAnimation(entity, ageInTicks);
		}
	}
	
	/**
	 * Touches only right_arm and replaces whatever m_6973_ just wrote to it, so it must run after
	 * that walking code. Every result is scaled by attackProgress, so when attackProgress is 0,
	 * all three axes end at 0.
	 */
	public void setupAttackAnimation(T entity, float ageInTicks) {
		// f_102608_ is scaled by π before use, so 0.5 becomes about 1.571.
		float attackProgress = Mth.m_14031_(this.f_102608_ * (float)Math.PI);
		// With attackProgress 1, the arm's x axis is set to -1.5; with 0.5, to -0.75.
		this.right_arm.f_104203_ = -attackProgress * 1.5F;
		// The y and z sways run at rates 0.2 and 0.3 of ageInTicks with amplitudes 0.2 and 0.1
		// times attackProgress, so they grow and shrink with the same progress value.
		this.right_arm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackProgress;
		this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackProgress;
	}
}
