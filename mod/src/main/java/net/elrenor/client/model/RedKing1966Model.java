/*
 * Builds and animates a multi-part creature model. createBodyLayer lays out a named tree of boxed
 * parts: a head chain ending in a jaw, a body with back plates, side pieces and a four-link tail,
 * two arms with hands, and two legs. The constructor fetches those same names from the root it is
 * given, walking parent to child. m_6973_ writes rotation fields on head, arms and legs from look
 * and walk inputs, and overrides the right arm while f_102608_ is positive. m_7695_ forwards its
 * draw arguments to the six top-level parts.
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

public class RedKing1966Model<T extends Entity> extends EntityModel<T> {
	/**
	 * Static key for this model's layer, made from namespace thip, path red_king_1966 and layer
	 * name main.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "red_king_1966"), "main");
	/**
	 * Handles for each named part. The numbered pieces such as head_r1, body_r1 and left_leg_r1
	 * get no field, so they can only move with the part they hang under.
	 */
	public final ModelPart head;
	public final ModelPart neck;
	public final ModelPart head_back;
	public final ModelPart head2;
	public final ModelPart head3;
	public final ModelPart jaw2;
	public final ModelPart body;
	public final ModelPart back;
	/**
	 * tail, first_tail, second_tail, third_tail and fourth_tail form a chain, each nested in the
	 * one before, so turning an earlier link carries every later one with it.
	 */
	public final ModelPart tail;
	public final ModelPart first_tail;
	public final ModelPart second_tail;
	public final ModelPart third_tail;
	public final ModelPart fourth_tail;
	public final ModelPart left_side;
	public final ModelPart right_side;
	/**
	 * left_arm holds no boxes itself; left_arm2 hangs under it and left_hand under left_arm2, so
	 * the rotation m_6973_ puts on left_arm moves the whole arm.
	 */
	public final ModelPart left_arm;
	public final ModelPart left_arm2;
	public final ModelPart left_hand;
	public final ModelPart right_arm;
	public final ModelPart right_arm2;
	public final ModelPart right_hand;
	/**
	 * Each leg pairs an empty top part with a second part that carries the boxed pieces, the same
	 * layout as the arms.
	 */
	public final ModelPart left_leg;
	public final ModelPart left_leg2;
	public final ModelPart right_leg;
	public final ModelPart right_leg2;

	/**
	 * Each lookup must name the part that holds the child in createBodyLayer, and the holder must
	 * already be assigned on an earlier line: head3 is read from head2, not from neck, and jaw2
	 * from head3.
	 */
	public RedKing1966Model(ModelPart root) {
		this.head = root.m_171324_("head");
		this.neck = head.m_171324_("neck");
		this.head_back = neck.m_171324_("head_back");
		this.head2 = neck.m_171324_("head2");
		this.head3 = head2.m_171324_("head3");
		this.jaw2 = head3.m_171324_("jaw2");
		// body is a direct child of the root, a sibling of head rather than its parent, so head
		// rotation never moves the torso.
		this.body = root.m_171324_("body");
		this.back = body.m_171324_("back");
		this.tail = body.m_171324_("tail");
		this.first_tail = tail.m_171324_("first_tail");
		this.second_tail = first_tail.m_171324_("second_tail");
		this.third_tail = second_tail.m_171324_("third_tail");
		this.fourth_tail = third_tail.m_171324_("fourth_tail");
		this.left_side = body.m_171324_("left_side");
		this.right_side = body.m_171324_("right_side");
		this.left_arm = root.m_171324_("left_arm");
		this.left_arm2 = left_arm.m_171324_("left_arm2");
		this.left_hand = left_arm2.m_171324_("left_hand");
		this.right_arm = root.m_171324_("right_arm");
		this.right_arm2 = right_arm.m_171324_("right_arm2");
		this.right_hand = right_arm2.m_171324_("right_hand");
		this.left_leg = root.m_171324_("left_leg");
		this.left_leg2 = left_leg.m_171324_("left_leg2");
		this.right_leg = root.m_171324_("right_leg");
		this.right_leg2 = right_leg.m_171324_("right_leg2");
	}

	/**
	 * Builds the part tree that the constructor later reads by name. Children are added to the
	 * PartDefinition returned for their parent, so the variable used on the left of each m_171599_
	 * call sets the nesting. Pieces named with an _r suffix exist only here. Mirrored left and
	 * right pieces are written out separately, so editing one side means mirroring the numbers by
	 * hand on the other.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// head has no boxes of its own and serves only as the root of the head chain; it sits at
		// the same -10 height as body.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -10.0F, 0.0F));

		PartDefinition neck = head.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(60, 91).m_171488_(-4.5F, -8.0F, -4.0F, 9.0F, 4.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 62).m_171488_(-6.0F, -4.0F, -4.0F, 12.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

		// Many pieces under neck, body and back pair a pose value near 24 with box values near
		// -32, and the two largely cancel. For head_r1, 24 plus the -32 start and its height of 5
		// gives -8 to -3, the same -8 at which the first neck box begins.
		PartDefinition head_r1 = neck.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(18, 135).m_171488_(-2.0F, -32.0F, -3.25F, 4.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		PartDefinition head_r2 = neck.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(0, 134).m_171488_(-3.0F, -32.0F, -3.25F, 6.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 27.5F, 2.5F, 0.1745F, 0.0F, 0.0F));

		PartDefinition head_r3 = neck.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(76, 131).m_171488_(-2.0F, -33.0F, -5.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 19.0F, -8.0F, -0.2618F, 0.0F, 0.0F));

		// head_r4 and head_r7 are mirror twins, as are head_r5 and head_r6: the first pose value
		// flips sign (-8.5 and 8.5, -9.5 and 9.5) and so do the last two, while the shared middle
		// values stay equal. head_r4, head_r6, head_r9 and head_r14 also wrap their box in
		// m_171480_ and m_171555_(false), and their partners do not.
		PartDefinition head_r4 = neck.m_171599_("head_r4", CubeListBuilder.m_171558_().m_171514_(134, 69).m_171480_().m_171488_(-5.5F, -32.5F, -4.5F, 2.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-8.5F, 17.5F, 11.5F, 0.3491F, -0.0873F, 0.3491F));

		PartDefinition head_r5 = neck.m_171599_("head_r5", CubeListBuilder.m_171558_().m_171514_(134, 49).m_171488_(-5.5F, -32.0F, -4.0F, 2.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.5F, 17.5F, 11.5F, 0.3491F, -0.1745F, 0.3491F));

		PartDefinition head_r6 = neck.m_171599_("head_r6", CubeListBuilder.m_171558_().m_171514_(134, 49).m_171480_().m_171488_(3.5F, -32.0F, -4.0F, 2.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(9.5F, 17.5F, 11.5F, 0.3491F, 0.1745F, -0.3491F));

		PartDefinition head_r7 = neck.m_171599_("head_r7", CubeListBuilder.m_171558_().m_171514_(134, 69).m_171488_(3.5F, -32.5F, -4.5F, 2.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.5F, 17.5F, 11.5F, 0.3491F, 0.0873F, -0.3491F));

		// head_r8 and head_r9 mirror each other in the same way, at x -7.5 and 7.5.
		PartDefinition head_r8 = neck.m_171599_("head_r8", CubeListBuilder.m_171558_().m_171514_(132, 114).m_171488_(-5.5F, -32.0F, -3.0F, 2.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.5F, 25.0F, -3.0F, -0.0873F, 0.0F, 0.2618F));

		PartDefinition head_r9 = neck.m_171599_("head_r9", CubeListBuilder.m_171558_().m_171514_(132, 114).m_171480_().m_171488_(3.5F, -32.0F, -3.0F, 2.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(7.5F, 25.0F, -3.0F, -0.0873F, 0.0F, -0.2618F));

		// head_back adds no boxes. It shifts its two plates by 1 along the last axis so they can
		// be adjusted as a group.
		PartDefinition head_back = neck.m_171599_("head_back", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 1.0F));

		PartDefinition head_r10 = head_back.m_171599_("head_r10", CubeListBuilder.m_171558_().m_171514_(120, 93).m_171488_(-3.5F, -35.0F, 8.0F, 7.0F, 8.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(0.0F, 25.0F, 0.5F, 0.2618F, 0.0F, 0.0F));

		PartDefinition head_r11 = head_back.m_171599_("head_r11", CubeListBuilder.m_171558_().m_171514_(120, 93).m_171488_(-3.5F, -28.0F, 8.0F, 7.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 23.0F, 5.5F, 0.4363F, 0.0F, 0.0F));

		// head2 has no boxes, and its pose moves the rest of the head chain up by 13 from neck.
		// head_r12, head_r13 and head3 inherit this offset and its tilt.
		PartDefinition head2 = neck.m_171599_("head2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -13.0F, -2.5F, 0.3491F, 0.0F, 0.0F));

		PartDefinition head_r12 = head2.m_171599_("head_r12", CubeListBuilder.m_171558_().m_171514_(128, 128).m_171488_(-3.0F, -36.0F, 0.0F, 5.0F, 9.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.5F, 31.0F, 8.5F, 0.2618F, 0.0F, 0.0F));

		PartDefinition head_r13 = head2.m_171599_("head_r13", CubeListBuilder.m_171558_().m_171514_(86, 117).m_171488_(-2.5F, -37.5F, -5.0F, 5.0F, 9.0F, 5.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(0.0F, 34.5F, 4.0F, 0.0873F, 0.0F, 0.0F));

		// Unlike head2, head3 carries boxes itself. Its second box repeats the first's starting
		// values but has 0 where the first has 5.
		PartDefinition head3 = head2.m_171599_("head3", CubeListBuilder.m_171558_().m_171514_(110, 73).m_171488_(-2.5F, 0.0F, -5.5F, 5.0F, 5.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(60, 121).m_171488_(-2.5F, 2.5F, -5.5F, 5.0F, 0.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -3.0F, 0.0F));

		// head_r14 and head_r15 share texture offset 46, 37 and mirror each other about x: pose x
		// is -0.5 against 0.5 and the last pose value is 0.4363 against -0.4363.
		PartDefinition head_r14 = head3.m_171599_("head_r14", CubeListBuilder.m_171558_().m_171514_(46, 37).m_171480_().m_171488_(-2.5F, -1.0F, -1.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, 4.5F, -1.0F, 0.2618F, 0.0F, 0.4363F));

		PartDefinition head_r15 = head3.m_171599_("head_r15", CubeListBuilder.m_171558_().m_171514_(46, 37).m_171488_(1.5F, -1.0F, -1.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 4.5F, -1.0F, 0.2618F, 0.0F, -0.4363F));

		PartDefinition head_r16 = head3.m_171599_("head_r16", CubeListBuilder.m_171558_().m_171514_(88, 105).m_171488_(-2.0F, -2.5F, -3.5F, 5.0F, 5.0F, 7.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(-0.5F, -0.5F, -1.0F, 0.3491F, 0.0F, 0.0F));

		// jaw2 is the deepest head part (head, neck, head2, head3, jaw2). It holds two boxes, each
		// with a -0.05 deformation.
		PartDefinition jaw2 = head3.m_171599_("jaw2", CubeListBuilder.m_171558_().m_171514_(120, 85).m_171488_(-2.5F, 1.0F, -6.5F, 5.0F, 1.0F, 7.0F, new CubeDeformation(-0.05F))
				.m_171514_(118, 59).m_171488_(-2.5F, -1.0F, -6.5F, 5.0F, 3.0F, 7.0F, new CubeDeformation(-0.05F)), PartPose.m_171419_(0.0F, 3.0F, 1.0F));

		// The three body boxes follow on from one another: each starts where the last one ended
		// along the second value, 0 + 8 = 8 and 8 + 10 = 18, covering 0 to 24 in all.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(44, 41).m_171488_(-6.0F, 0.0F, -4.0F, 12.0F, 8.0F, 10.0F, new CubeDeformation(0.15F))
				.m_171514_(0, 0).m_171488_(-6.5F, 8.0F, -5.0F, 13.0F, 10.0F, 12.0F, new CubeDeformation(0.15F))
				.m_171514_(84, 59).m_171488_(-4.5F, 18.0F, -1.0F, 9.0F, 6.0F, 8.0F, new CubeDeformation(0.15F)), PartPose.m_171419_(0.0F, -10.0F, 0.0F));

		// body_r1 and body_r2 are mirror twins. One box starts at -9 and the other at 6, each 3
		// wide, so they sit at -9 to -6 and 6 to 9. Their last pose values are 0.0873 and -0.0873.
		PartDefinition body_r1 = body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(42, 105).m_171488_(-9.0F, -18.0F, -2.0F, 3.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 24.0F, -1.5F, -0.0873F, 0.0F, 0.0873F));

		PartDefinition body_r2 = body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(24, 105).m_171488_(6.0F, -18.0F, -2.0F, 3.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 24.0F, -1.5F, -0.0873F, 0.0F, -0.0873F));

		PartDefinition body_r3 = body.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(60, 102).m_171488_(-4.0F, -8.0F, -5.5F, 8.0F, 4.0F, 6.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		PartDefinition body_r4 = body.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(92, 91).m_171488_(-5.0F, -17.0F, -7.0F, 10.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 24.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		PartDefinition body_r5 = body.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(114, 18).m_171488_(-4.0F, -26.0F, -1.5F, 8.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.1745F, 0.0F, 0.0F));

		// back sits at the body origin with no boxes. It gathers body_r6, body_r7 and body_r8 so
		// the three back plates can be posed together.
		PartDefinition back = body.m_171599_("back", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition body_r6 = back.m_171599_("body_r6", CubeListBuilder.m_171558_().m_171514_(46, 22).m_171488_(-7.5F, -9.5F, 4.0F, 14.0F, 8.0F, 7.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.5F, 24.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		PartDefinition body_r7 = back.m_171599_("body_r7", CubeListBuilder.m_171558_().m_171514_(44, 59).m_171488_(-7.0F, -15.5F, 5.5F, 13.0F, 8.0F, 7.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.5F, 23.0F, 0.0F, 0.1745F, 0.0F, 0.0F));

		PartDefinition body_r8 = back.m_171599_("body_r8", CubeListBuilder.m_171558_().m_171514_(0, 93).m_171488_(-5.0F, -22.0F, 9.5F, 10.0F, 8.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, 23.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

		// Each tail link is placed from its parent by the second pose value: 8 for first_tail, 6
		// for second_tail, 14 for third_tail and 9.5 for fourth_tail. Changing one link's length
		// means moving the next link's pose to match.
		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-7.0F, -1.0F, -6.0F, 14.0F, 10.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 20.0F, 8.0F, 0.4363F, 0.0873F, 0.0F));

		PartDefinition first_tail = tail.m_171599_("first_tail", CubeListBuilder.m_171558_().m_171514_(50, 0).m_171488_(-6.0F, -3.0F, -4.0F, 12.0F, 11.0F, 7.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, 8.0F, 0.0F, 0.9599F, 0.2618F, -0.2618F));

		PartDefinition second_tail = first_tail.m_171599_("second_tail", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171488_(-6.5F, -1.0F, -5.0F, 13.0F, 12.0F, 9.0F, new CubeDeformation(0.15F))
				.m_171514_(40, 74).m_171488_(-6.0F, 9.0F, -4.0F, 12.0F, 6.0F, 7.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, 6.0F, 0.0F, 0.2618F, 0.0F, -0.4363F));

		PartDefinition third_tail = second_tail.m_171599_("third_tail", CubeListBuilder.m_171558_().m_171514_(0, 105).m_171488_(-3.5F, 1.0F, -2.0F, 7.0F, 9.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 14.0F, -0.5F, -0.2618F, 0.0F, -0.4363F));

		PartDefinition fourth_tail = third_tail.m_171599_("fourth_tail", CubeListBuilder.m_171558_().m_171514_(0, 119).m_171488_(-2.5F, -0.5F, -2.0F, 5.0F, 11.0F, 4.0F, new CubeDeformation(-0.25F))
				.m_171514_(92, 131).m_171488_(-1.5F, 10.0F, -1.5F, 3.0F, 12.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 9.5F, 0.0F, 0.4363F, 0.0F, -0.2618F));

		// left_side sits at x 5 and its child body_r9 at x -5, so the child's x offset nets to 0
		// and its box position alone decides where it lands. right_side and body_r10 mirror this
		// with -5 and 5.
		PartDefinition left_side = body.m_171599_("left_side", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, 14.0F, 0.0F));

		PartDefinition body_r9 = left_side.m_171599_("body_r9", CubeListBuilder.m_171558_().m_171514_(32, 87).m_171488_(3.0F, -12.0F, -3.0F, 6.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 10.0F, -1.5F, -0.0873F, 0.0F, -0.1745F));

		PartDefinition right_side = body.m_171599_("right_side", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, 14.0F, 0.0F));

		PartDefinition body_r10 = right_side.m_171599_("body_r10", CubeListBuilder.m_171558_().m_171514_(88, 0).m_171488_(-9.0F, -12.0F, -3.0F, 6.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 10.0F, -1.5F, -0.0873F, 0.0F, 0.1745F));

		// left_arm and right_arm hang from the root at x 5 and -5, both at -8, next to head and
		// body rather than under them.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, -8.0F, 0.0F));

		// left_arm2 and right_arm2 mirror each other. The first box starts at -1 on the left and
		// -3 on the right, the second at 1.5 and -4.5, and the last two pose values swap sign
		// (-0.2618, -0.6109 against 0.2618, 0.6109).
		PartDefinition left_arm2 = left_arm.m_171599_("left_arm2", CubeListBuilder.m_171558_().m_171514_(114, 45).m_171488_(-1.0F, -2.0F, -3.0F, 4.0F, 8.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(18, 123).m_171488_(1.5F, 0.0F, -3.0F, 3.0F, 6.0F, 6.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0873F, -0.2618F, -0.6109F));

		// Each hand is placed 6 down its arm2 and carries a second box starting at 8. Hand poses
		// share -1.6581 and mirror the other two values.
		PartDefinition left_hand = left_arm2.m_171599_("left_hand", CubeListBuilder.m_171558_().m_171514_(112, 114).m_171488_(-1.0F, 0.0F, -3.0F, 4.0F, 8.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(134, 31).m_171488_(-1.0F, 8.0F, -4.0F, 3.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.0F, 0.0F, -1.6581F, -0.2618F, 0.0873F));

		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, -8.0F, 0.0F));

		PartDefinition right_arm2 = right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_().m_171514_(114, 31).m_171488_(-3.0F, -2.0F, -3.0F, 4.0F, 8.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(36, 123).m_171488_(-4.5F, 0.0F, -3.0F, 3.0F, 6.0F, 6.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0873F, 0.2618F, 0.6109F));

		PartDefinition right_hand = right_arm2.m_171599_("right_hand", CubeListBuilder.m_171558_().m_171514_(116, 0).m_171488_(-3.0F, 0.0F, -3.0F, 4.0F, 8.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(134, 40).m_171488_(-2.0F, 8.0F, -4.0F, 3.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.0F, 0.0F, -1.6581F, 0.2618F, -0.0873F));

		// Leg x offsets add up across three levels: 6 for left_leg, plus 1 for left_leg2, plus -2
		// for each left_leg_r piece gives 5. The right leg mirrors this as -6 - 1 + 2 = -5.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(6.0F, 10.0F, 0.0F));

		PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0F, -0.0873F, -0.2618F));

		// left_leg_r1, left_leg_r2 and left_leg_r3 share the same 12 pose offset below left_leg2
		// and differ only in rotation and boxes.
		PartDefinition left_leg_r1 = left_leg2.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(54, 128).m_171488_(-3.0F, -2.0F, -8.0F, 6.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(60, 112).m_171488_(-3.0F, -2.0F, -3.0F, 6.0F, 2.0F, 7.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-2.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.2618F));

		PartDefinition left_leg_r2 = left_leg2.m_171599_("left_leg_r2", CubeListBuilder.m_171558_().m_171514_(78, 74).m_171488_(-2.5F, -11.0F, -2.5F, 7.0F, 8.0F, 9.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-2.0F, 12.0F, 0.0F, 0.1745F, 0.0F, 0.0F));

		PartDefinition left_leg_r3 = left_leg2.m_171599_("left_leg_r3", CubeListBuilder.m_171558_().m_171514_(88, 18).m_171488_(-2.0F, -14.0F, -2.0F, 6.0F, 12.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 12.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-6.0F, 10.0F, 0.0F));

		PartDefinition right_leg2 = right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.0F, 2.0F, 0.0F, 0.0F, 0.0873F, 0.2618F));

		PartDefinition right_leg_r1 = right_leg2.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(106, 128).m_171488_(-3.0F, -2.0F, -8.0F, 6.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(112, 105).m_171488_(-3.0F, -2.0F, -3.0F, 6.0F, 2.0F, 7.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(2.0F, 12.0F, 0.0F, 0.0F, 0.0F, -0.2618F));

		PartDefinition right_leg_r2 = right_leg2.m_171599_("right_leg_r2", CubeListBuilder.m_171558_().m_171514_(0, 76).m_171488_(-4.5F, -11.0F, -2.5F, 7.0F, 8.0F, 9.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(2.0F, 12.0F, 0.0F, 0.1745F, 0.0F, 0.0F));

		PartDefinition right_leg_r3 = right_leg2.m_171599_("right_leg_r3", CubeListBuilder.m_171558_().m_171514_(88, 37).m_171488_(-4.0F, -14.0F, -2.0F, 6.0F, 12.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 12.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		// The finished mesh is packaged with the two 256 arguments. The texture offsets passed to
		// m_171514_ throughout the tree, up to 134, stay within that figure.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}
	/**
	 * Draws only the six parts attached directly to the root. Nested parts such as neck, jaw2 and
	 * fourth_tail get no separate call here, since they hang under these six.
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
	 * Runs each time with the latest look and walk inputs. It writes the head's rotation fields
	 * first, then the four limbs, then lets the attack pose override the right arm.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Head tracking
		head.f_104204_ = netHeadYaw / (180F / (float)Math.PI);
		head.f_104203_ = headPitch / (180F / (float)Math.PI);

		// Walking animation
		this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * limbSwingAmount;
		// The legs read the same Mth.m_14089_(limbSwing) value with opposite signs: -1 for
		// left_leg and 1 for right_leg. For a value of 0.5 and an amount of 1, left_leg gets -0.5
		// and right_leg gets 0.5.
		this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;
		this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		this.right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;
		// setupAttackAnimation writes right_arm's f_104204_ and f_104205_. Resetting them to 0
		// each call clears those values once f_102608_ drops back to 0; without it they would keep
		// the last attack values.
		this.right_arm.f_104204_ = 0.0F;
		this.right_arm.f_104205_ = 0.0F;

		// This check must come after the walking lines, because setupAttackAnimation replaces the
		// right_arm f_104203_ value they just wrote.
		if (this.f_102608_ > 0.0F) {
			this.setupAttackAnimation(entity, ageInTicks);
		}
	}

	/**
	 * Overrides the right arm's three rotation fields from f_102608_ and ageInTicks. All three are
	 * scaled by attackProgress, so when attackProgress is 0 the arm rests at 0 on every field.
	 */
	public void setupAttackAnimation(T entity, float ageInTicks) {
		// f_102608_ is multiplied by π before Mth.m_14031_ is applied, and the result drives every
		// value below.
		float attackProgress = Mth.m_14031_(this.f_102608_ * (float)Math.PI);

		// Swing the right arm while attacking
		this.right_arm.f_104203_ = -attackProgress * 1.5f;
		// The other two fields use ageInTicks at rates 0.2 and 0.3 with sizes 0.2 and 0.1, so they
		// change at different rates and stay small next to the -1.5 swing.
		this.right_arm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2f) * 0.2f * attackProgress;
		this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3f) * 0.1f * attackProgress;
	}
}
