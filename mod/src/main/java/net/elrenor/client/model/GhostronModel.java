/*
 * Builds, poses and draws a creature model for the entity renderer. createBodyLayer declares a
 * tree of named parts, each with its boxes and a pose. The constructor receives the root ModelPart
 * and walks down the same names, keeping a field for each part. m_6973_ sets rotations on the head
 * and the four limb roots. m_7695_ draws the six top-level parts. A part renamed or moved in
 * createBodyLayer must be changed the same way in the constructor.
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

public class GhostronModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Static key for this model's layer, with namespace "thip", path "ghostron" and layer name
	 * "main".
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "ghostron"), "main");
	/**
	 * Only head, body and the four limb roots are drawn directly by m_7695_; every other field
	 * names a part nested somewhere below one of those six.
	 */
	public final ModelPart head;
	public final ModelPart neck;
	public final ModelPart front_head;
	public final ModelPart mouth;
	public final ModelPart body;
	/**
	 * tail through forth_tail form one chain where each segment is the child of the one before, so
	 * a rotation set on an earlier segment carries every later one along.
	 */
	public final ModelPart tail;
	public final ModelPart first_tail;
	public final ModelPart second_tail;
	public final ModelPart third_tail;
	public final ModelPart forth_tail;
	public final ModelPart left_arm;
	public final ModelPart left_arm2;
	public final ModelPart right_arm;
	public final ModelPart right_arm2;
	public final ModelPart left_leg;
	public final ModelPart left_leg2;
	public final ModelPart right_leg;
	public final ModelPart right_leg2;

	/**
	 * Six fields come straight from root and each other field is taken from its parent field, so a
	 * parent must be assigned first; mouth, for example, can only be read after front_head. Every
	 * string used here also appears as a part name under the same parent in createBodyLayer.
	 */
	public GhostronModel(ModelPart root) {
		this.head = root.m_171324_("head");
		this.neck = head.m_171324_("neck");
		this.front_head = neck.m_171324_("front_head");
		this.mouth = front_head.m_171324_("mouth");
		this.body = root.m_171324_("body");
		this.tail = body.m_171324_("tail");
		this.first_tail = tail.m_171324_("first_tail");
		this.second_tail = first_tail.m_171324_("second_tail");
		this.third_tail = second_tail.m_171324_("third_tail");
		this.forth_tail = third_tail.m_171324_("forth_tail");
		this.left_arm = root.m_171324_("left_arm");
		this.left_arm2 = left_arm.m_171324_("left_arm2");
		this.right_arm = root.m_171324_("right_arm");
		this.right_arm2 = right_arm.m_171324_("right_arm2");
		this.left_leg = root.m_171324_("left_leg");
		this.left_leg2 = left_leg.m_171324_("left_leg2");
		this.right_leg = root.m_171324_("right_leg");
		this.right_leg2 = right_leg.m_171324_("right_leg2");
	}

	/**
	 * Each part is added to its parent's PartDefinition, and the returned definition is what that
	 * part's own children attach to. The children whose names end in _r plus a number get no field
	 * in the constructor; they only ride along with their parent.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// head, like the four limb roots, gets a builder with no further calls, so it contributes
		// only its pose (0, -6, -1.5), which neck is then placed against.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -6.0F, -1.5F));

		PartDefinition neck = head.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(36, 34).m_171488_(-4.0F, -5.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(50, 88).m_171488_(-3.0F, -9.0F, -4.0F, 6.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		// head_r1 to head_r4 form two mirrored pairs: the poses of head_r1 and head_r3 differ only
		// in the sign of x and of the last two values, and head_r2 and head_r4 follow the same
		// pattern at x 0. The pairs also mirror their box x ranges (-2.5 to -1.5 against 1.5 to
		// 2.5). The two on the negative x side carry the extra m_171480_() and m_171555_(false)
		// calls.
		neck.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(68, 34).m_171480_().m_171488_(-2.5F, -38.0F, 1.0F, 1.0F, 5.0F, 11.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-6.0F, 20.5F, -7.5F, 0.0873F, -0.0873F, 0.2618F));

		neck.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(68, 34).m_171480_().m_171488_(-1.5F, -38.0F, 1.0F, 1.0F, 5.0F, 11.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 21.0F, -7.5F, 0.0873F, -0.0873F, 0.0873F));

		neck.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(68, 34).m_171488_(1.5F, -38.0F, 1.0F, 1.0F, 5.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.0F, 20.5F, -7.5F, 0.0873F, 0.0873F, -0.2618F));

		neck.m_171599_("head_r4", CubeListBuilder.m_171558_().m_171514_(68, 34).m_171488_(0.5F, -38.0F, 1.0F, 1.0F, 5.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 21.0F, -7.5F, 0.0873F, 0.0873F, -0.0873F));

		// Large pose y offsets and box y coordinates largely offset each other: head_r5's pose y
		// of 27 plus its box starting at y -42 puts the box top at -15 in neck's space before
		// rotation.
		neck.m_171599_("head_r5", CubeListBuilder.m_171558_().m_171514_(58, 50).m_171488_(0.5F, -42.0F, -1.0F, 1.0F, 16.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 27.0F, 2.5F, 0.0873F, 0.0873F, 0.0F));

		neck.m_171599_("head_r6", CubeListBuilder.m_171558_().m_171514_(58, 50).m_171488_(-1.5F, -42.0F, -1.0F, 1.0F, 16.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 27.0F, 2.5F, 0.0873F, -0.0873F, 0.0F));

		neck.m_171599_("head_r7", CubeListBuilder.m_171558_().m_171514_(98, 46).m_171488_(-2.0F, -41.0F, 0.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 29.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		neck.m_171599_("head_r8", CubeListBuilder.m_171558_().m_171514_(0, 103).m_171488_(-2.0F, -36.0F, -7.5F, 4.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 29.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		// front_head sits at y 31 inside neck and its boxes start at y -44 and -42, so they land
		// near -13 and -11 relative to neck. Its children below use zero pose offsets and
		// therefore keep that same frame.
		PartDefinition front_head = neck.m_171599_("front_head", CubeListBuilder.m_171558_().m_171514_(22, 92).m_171488_(-3.0F, -44.0F, -5.0F, 6.0F, 4.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(104, 65).m_171488_(-1.5F, -42.0F, -8.0F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 31.0F, -1.0F));

		// The four boxes share one pose but use different CubeDeformation amounts (-0.25, -0.25,
		// 0.2, -0.15). Boxes with close coordinates, like the second and third, both at x -3 with
		// width 6, therefore end up slightly different in size.
		front_head.m_171599_("teeth_r1", CubeListBuilder.m_171558_().m_171514_(60, 98).m_171488_(-1.5F, -41.5F, -4.5F, 3.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F))
				.m_171514_(92, 102).m_171488_(-3.0F, -41.0F, -1.5F, 6.0F, 2.0F, 2.0F, new CubeDeformation(-0.25F))
				.m_171514_(60, 104).m_171488_(-3.0F, -41.5F, -1.5F, 6.0F, 1.0F, 2.0F, new CubeDeformation(0.2F))
				.m_171514_(96, 22).m_171488_(-2.5F, -45.0F, -1.0F, 5.0F, 2.0F, 5.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		front_head.m_171599_("head_r9", CubeListBuilder.m_171558_().m_171514_(104, 70).m_171488_(-1.0F, -43.0F, -0.5F, 2.0F, 1.0F, 4.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.1745F, 0.0F, 0.0F));

		front_head.m_171599_("head_r10", CubeListBuilder.m_171558_().m_171514_(96, 29).m_171488_(-3.0F, -44.0F, -3.5F, 6.0F, 1.0F, 4.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0436F, 0.0F, 0.0F));

		front_head.m_171599_("head_r11", CubeListBuilder.m_171558_().m_171514_(98, 54).m_171488_(-3.0F, -41.5F, -4.75F, 6.0F, 2.0F, 3.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0436F, 0.0F, 0.0F));

		// mouth's pose moves it to y -40 and z -3 and applies its 0.2618 rotation, so its own
		// boxes are written near y 0. teeth_r2 then adds (0, 40, 3) back, which cancels that
		// offset apart from the rotation. This lets its box keep front_head-style coordinates
		// around y -40.
		PartDefinition mouth = front_head.m_171599_("mouth", CubeListBuilder.m_171558_().m_171514_(22, 101).m_171488_(-2.0F, 0.0F, -2.5F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.15F))
				.m_171514_(26, 52).m_171488_(-1.5F, 0.0F, -4.5F, 3.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(98, 59).m_171488_(-2.0F, -1.0F, -2.5F, 4.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, -40.0F, -3.0F, 0.2618F, 0.0F, 0.0F));

		mouth.m_171599_("teeth_r2", CubeListBuilder.m_171558_().m_171514_(104, 75).m_171488_(-1.5F, -40.0F, -11.0F, 3.0F, 2.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 40.0F, 3.0F, -0.0873F, 0.0F, 0.0F));

		// body sits at y -4, so its own box from y 4 to 14 spans 0 to 10 in model space. body_r1
		// to body_r5 pair pose y 24 or 25 with boxes between y -27 and -8, landing roughly between
		// -3 and 16 relative to body before rotation.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.5F, 4.0F, -5.0F, 11.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -4.0F, 0.0F));

		body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(36, 50).m_171488_(0.5F, -27.0F, 5.0F, 1.0F, 16.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 25.0F, 0.0F, 0.1745F, 0.0873F, 0.0F));

		body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(36, 50).m_171488_(-1.5F, -27.0F, 5.5F, 1.0F, 16.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 25.0F, 0.0F, 0.1745F, -0.0873F, 0.0F));

		body.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(38, 0).m_171488_(-4.0F, -18.0F, 1.5F, 8.0F, 10.0F, 7.0F, new CubeDeformation(0.25F))
				.m_171514_(0, 91).m_171488_(-3.5F, -26.0F, 3.0F, 7.0F, 8.0F, 4.0F, new CubeDeformation(0.25F))
				.m_171514_(0, 36).m_171488_(-5.0F, -27.0F, -2.5F, 10.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		body.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(0, 68).m_171488_(-3.0F, -12.0F, -4.0F, 6.0F, 4.0F, 8.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, 24.0F, 0.0F, -0.1745F, 0.0F, 0.0F));

		body.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(58, 74).m_171488_(-4.0F, -22.0F, -7.5F, 8.0F, 10.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, 24.0F, -1.0F, -0.0873F, 0.0F, 0.0F));

		// tail is pinned at y 14, the bottom edge of body's box. Each following segment's z offset
		// equals the far end of its parent's box: tail runs z -2 to 8 and first_tail sits at 8.
		// first_tail runs 0 to 10 and second_tail sits at 10. Then come 8 and 8 for third_tail and
		// forth_tail.
		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(-4.0F, -4.0F, -2.0F, 8.0F, 8.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 14.0F, 5.0F, -0.8727F, 0.2618F, 0.0873F));

		// tail, first_tail and second_tail each get a pair of one-unit-wide boxes whose poses
		// differ only in the sign of the last rotation value (0.0873 and -0.0873); third_tail and
		// forth_tail get none.
		tail.m_171599_("body_r6", CubeListBuilder.m_171558_().m_171514_(28, 76).m_171488_(1.5F, -18.5F, 3.0F, 1.0F, 6.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 9.0F, -5.0F, 0.0F, 0.0F, 0.0873F));

		tail.m_171599_("body_r7", CubeListBuilder.m_171558_().m_171514_(28, 76).m_171488_(0.5F, -18.5F, 3.0F, 1.0F, 6.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 9.0F, -5.0F, 0.0F, 0.0F, -0.0873F));

		PartDefinition first_tail = tail.m_171599_("first_tail", CubeListBuilder.m_171558_().m_171514_(36, 18).m_171488_(-3.5F, -3.0F, 0.0F, 7.0F, 6.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 8.0F, 0.4363F, -0.4363F, 0.0F));

		first_tail.m_171599_("body_r8", CubeListBuilder.m_171558_().m_171514_(76, 50).m_171488_(0.5F, -18.5F, 7.0F, 1.0F, 6.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 10.0F, -7.0F, 0.0F, 0.0F, 0.0873F));

		first_tail.m_171599_("body_r9", CubeListBuilder.m_171558_().m_171514_(76, 50).m_171488_(0.5F, -18.5F, 7.0F, 1.0F, 6.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 10.0F, -7.0F, 0.0F, 0.0F, -0.0873F));

		PartDefinition second_tail = first_tail.m_171599_("second_tail", CubeListBuilder.m_171558_().m_171514_(68, 0).m_171488_(-3.0F, -2.0F, 0.0F, 6.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 10.0F, 0.2618F, -0.2618F, -0.0873F));

		second_tail.m_171599_("body_r10", CubeListBuilder.m_171558_().m_171514_(74, 92).m_171488_(0.5F, -15.0F, 7.0F, 1.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 9.5F, -7.0F, 0.0F, 0.0F, 0.0873F));

		second_tail.m_171599_("body_r11", CubeListBuilder.m_171558_().m_171514_(74, 92).m_171488_(0.5F, -15.0F, 7.0F, 1.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 9.5F, -7.0F, 0.0F, 0.0F, -0.0873F));

		PartDefinition third_tail = second_tail.m_171599_("third_tail", CubeListBuilder.m_171558_().m_171514_(0, 80).m_171488_(-2.0F, -2.0F, 0.0F, 4.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 8.0F, -0.0873F, -0.6109F, 0.0F));

		third_tail.m_171599_("forth_tail", CubeListBuilder.m_171558_().m_171514_(70, 22).m_171488_(-1.5F, -1.0F, 0.0F, 3.0F, 2.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 8.0F, -0.2618F, -0.7854F, 0.0873F));

		// The arm roots sit at x 5 and -5, y -2. left_arm2 and right_arm2 mirror each other by
		// negating x and the last two rotation values, and their _r children place boxes on
		// opposite sides (x 5 to 8 against -8 to -5). Unlike the legs, the left and right arm
		// boxes use different integer pairs in their first builder call.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, -2.0F, 0.0F));

		PartDefinition left_arm2 = left_arm.m_171599_("left_arm2", CubeListBuilder.m_171558_().m_171514_(92, 92).m_171488_(-2.0F, -2.0F, -3.0F, 4.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -2.0F, 0.0F, 0.0F, -0.2618F, -0.4363F));

		left_arm2.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(44, 98).m_171488_(5.0F, -20.0F, -13.0F, 3.0F, 5.0F, 5.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(-5.0F, 22.0F, 0.0F, -0.1745F, 0.0873F, 0.0F));

		left_arm2.m_171599_("left_arm_r2", CubeListBuilder.m_171558_().m_171514_(82, 66).m_171488_(3.0F, -20.0F, -9.0F, 3.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 22.0F, 0.0F, -0.0873F, 0.0F, 0.0873F));

		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, -2.0F, 0.0F));

		PartDefinition right_arm2 = right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_().m_171514_(96, 0).m_171488_(-2.0F, -2.0F, -3.0F, 4.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -2.0F, 0.0F, 0.0F, 0.2618F, 0.4363F));

		right_arm2.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(98, 10).m_171488_(-8.0F, -20.0F, -13.0F, 3.0F, 5.0F, 5.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(5.0F, 22.0F, 0.0F, -0.1745F, -0.0873F, 0.0F));

		right_arm2.m_171599_("right_arm_r2", CubeListBuilder.m_171558_().m_171514_(82, 79).m_171488_(-6.0F, -20.0F, -9.0F, 3.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 22.0F, 0.0F, -0.0873F, 0.0F, -0.0873F));

		// The leg roots sit at x 1.9 and -1.9, y 12, and carry only their pose, like the arm
		// roots.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.9F, 12.0F, 0.0F));

		PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_().m_171514_(0, 52).m_171488_(-3.0F, -4.0F, -4.0F, 6.0F, 9.0F, 7.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(2.6F, 0.0F, -1.0F, -0.2618F, -0.0873F, -0.2618F));

		left_leg2.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(70, 12).m_171488_(-2.0F, -2.0F, -4.0F, 6.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 12.0F, 1.0F, 0.2618F, -0.4363F, 0.1745F));

		left_leg2.m_171599_("left_leg_r2", CubeListBuilder.m_171558_().m_171514_(92, 34).m_171488_(-1.5F, -8.0F, 1.0F, 4.0F, 7.0F, 5.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-2.0F, 12.0F, 1.0F, 0.4363F, -0.0873F, 0.1745F));

		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));

		// right_leg2 and its two children reuse left_leg2's integer pairs (0, 52), (70, 12) and
		// (92, 34) and mirror it. Pose x and the second and third rotation values are negated, and
		// so are the box x ranges: left_leg_r1 spans -2 to 4, right_leg_r1 spans -4 to 2. Each box
		// also gets the extra m_171480_() and m_171555_(false) calls.
		PartDefinition right_leg2 = right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_().m_171514_(0, 52).m_171480_().m_171488_(-3.0F, -4.0F, -4.0F, 6.0F, 9.0F, 7.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-2.6F, 0.0F, -1.0F, -0.2618F, 0.0873F, 0.2618F));

		right_leg2.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(70, 12).m_171480_().m_171488_(-4.0F, -2.0F, -4.0F, 6.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, 12.0F, 1.0F, 0.2618F, 0.4363F, -0.1745F));

		right_leg2.m_171599_("right_leg_r2", CubeListBuilder.m_171558_().m_171514_(92, 34).m_171480_().m_171488_(-2.5F, -8.0F, 1.0F, 4.0F, 7.0F, 5.0F, new CubeDeformation(0.25F)).m_171555_(false), PartPose.m_171423_(2.0F, 12.0F, 1.0F, 0.4363F, 0.0873F, -0.1745F));

		// Every integer pair passed before a box above lies below the 128 by 128 given here; the
		// largest first value used is 104.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Passes the same pose stack, consumer, light, overlay and color to each of the six top-level
	 * parts. Nested parts such as neck, tail or left_arm2 are never called directly and appear
	 * only under these roots, so a new top-level part in createBodyLayer also needs its own line
	 * here.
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
	 * Sets rotations on head and the four limb roots from the movement inputs. Then, only when the
	 * inherited f_102608_ is above zero, it lets setupAttackAnimation overwrite right_arm.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Dividing by 180/π turns degrees into radians: a netHeadYaw of 90 gives about 1.5708.
		// Both head values are assigned outright each call, so nothing accumulates between frames.
		this.head.f_104204_ = netHeadYaw / (180F / (float)Math.PI);
		this.head.f_104203_ = headPitch / (180F / (float)Math.PI);

		// The arms scale limbSwing by 0.6662 while the legs use it unscaled, so arms and legs
		// cycle at different rates; right_arm adds π inside m_14089_ where left_arm does not.
		// left_leg and right_leg multiply the same value by -1 and 1, so they are always exact
		// opposites. A limbSwingAmount of 0 sets all four to zero.
		right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
		left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;
		left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;
		// These two right_arm values are reset on every call because setupAttackAnimation sets
		// them. Without the reset they would keep the last attack values once f_102608_ drops back
		// to zero.
		right_arm.f_104204_ = 0.0F;
		right_arm.f_104205_ = 0.0F;

		// This check comes after the limb lines, so the right_arm values from setupAttackAnimation
		// are the ones that stand for the frame.
		if (this.f_102608_ > 0.0F) {
			this.setupAttackAnimation(entity, ageInTicks);
		}
	}

	/**
	 * Changes only right_arm. Its f_104203_ is replaced by -1.5 times attackProgress. The other
	 * two values get a sway from ageInTicks, at rates 0.2 and 0.3 with amplitudes 0.2 and 0.1,
	 * scaled by attackProgress, so all three are zero whenever attackProgress is zero. The method
	 * depends on m_6973_ having reset f_104204_ and f_104205_ beforehand.
	 */
	public void setupAttackAnimation(T entity, float ageInTicks) {
		float attackProgress = Mth.m_14031_(this.f_102608_ * (float) Math.PI);

		this.right_arm.f_104203_ = -attackProgress * 1.5F;

		this.right_arm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackProgress;
		this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackProgress;
	}
}
