/*
 * Builds, poses and draws the part tree for the KingsaurusIII entity model. createBodyLayer
 * defines named parts with cuboids and rest poses. The constructor takes the resulting root and
 * keeps references to the parts it animates or toggles, looking each one up by the same name under
 * the same parent. On each call, m_6973_ reads the entity's horn flag to pick one of two
 * alternative horn sets, sets head and limb values from the movement and look inputs, and
 * overrides the right arm while f_102608_ is positive. m_7695_ then draws the six top-level parts.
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
import net.elrenor.entity.return_of_ultraman.KingsaurusIII;

public class KingsaurusIIIModel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "kingsaurus_iii"), "main");
	/**
	 * Only head, body, left_arm, right_arm, left_leg and right_leg hang directly off the root.
	 * Every other field is nested, so it inherits whatever is applied to its ancestors.
	 */
	public final ModelPart head;
	public final ModelPart neck;
	/**
	 * first_neck, second_neck and front_head form a chain in which each is nested in the previous
	 * one. Values set on head therefore carry all the way down to the face pieces.
	 */
	public final ModelPart first_neck;
	public final ModelPart second_neck;
	public final ModelPart front_head;
	/**
	 * neck2 and broken_neck are alternative horn sets under front_head. Only one of them is meant
	 * to be shown at a time, as chosen in m_6973_.
	 */
	public final ModelPart neck2;
	public final ModelPart broken_neck;
	public final ModelPart mouth;
	public final ModelPart body;
	public final ModelPart tail;
	/**
	 * The five tail segments form a chain in which each is nested in the previous one, so every
	 * pose higher up moves all the segments below it.
	 */
	public final ModelPart first_tail;
	public final ModelPart second_tail;
	public final ModelPart third_tail;
	public final ModelPart forth_tail;
	public final ModelPart fifth_tail;
	public final ModelPart left_arm;
	public final ModelPart left_arm2;
	public final ModelPart right_arm;
	public final ModelPart right_arm2;
	public final ModelPart left_leg;
	public final ModelPart left_leg2;
	public final ModelPart right_leg;
	public final ModelPart right_leg2;

	/**
	 * Each lookup must use a name that createBodyLayer gave to a part under that same parent.
	 * Statement order matters because each nested part is resolved from a field assigned on an
	 * earlier line; reordering them would read a field that is still null. Named children that are
	 * not stored here, such as teeth_r1 or head_r1, move only through their parents.
	 */
	public KingsaurusIIIModel(ModelPart root) {
		this.head = root.m_171324_("head");
		this.neck = this.head.m_171324_("neck");
		this.first_neck = this.neck.m_171324_("first_neck");
		this.second_neck = this.first_neck.m_171324_("second_neck");
		this.front_head = this.second_neck.m_171324_("front_head");
		this.neck2 = this.front_head.m_171324_("neck2");
		this.broken_neck = this.front_head.m_171324_("broken_neck");
		this.mouth = this.front_head.m_171324_("mouth");
		this.body = root.m_171324_("body");
		this.tail = this.body.m_171324_("tail");
		this.first_tail = this.tail.m_171324_("first_tail");
		this.second_tail = this.first_tail.m_171324_("second_tail");
		this.third_tail = this.second_tail.m_171324_("third_tail");
		this.forth_tail = this.third_tail.m_171324_("forth_tail");
		this.fifth_tail = this.forth_tail.m_171324_("fifth_tail");
		this.left_arm = root.m_171324_("left_arm");
		this.left_arm2 = this.left_arm.m_171324_("left_arm2");
		this.right_arm = root.m_171324_("right_arm");
		this.right_arm2 = this.right_arm.m_171324_("right_arm2");
		this.left_leg = root.m_171324_("left_leg");
		this.left_leg2 = this.left_leg.m_171324_("left_leg2");
		this.right_leg = root.m_171324_("right_leg");
		this.right_leg2 = this.right_leg.m_171324_("right_leg2");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// head has an empty cube list. It acts only as a pivot at (0, 14, -15), so the values
		// m_6973_ writes to it act on the whole neck and face chain around that point.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 14.0F, -15.0F));

		// Each neck segment pairs a box with a second entry placed at x 0 whose first extent is 0.
		// The same pairing repeats on first_neck, second_neck and tail.
		PartDefinition neck = head.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(30, 51).m_171488_(-3.0F, -3.0F, -6.0F, 6.0F, 7.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(53, 71).m_171488_(0.0F, -8.0F, -6.0F, 0.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, 0.0F, -0.2618F, -0.0873F, 0.0F));

		PartDefinition first_neck = neck.m_171599_("first_neck", CubeListBuilder.m_171558_().m_171514_(50, 65).m_171488_(-2.5F, -3.5F, -6.0F, 5.0F, 6.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(69, 79).m_171488_(0.0F, -7.5F, -6.0F, 0.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -6.0F, -0.6109F, 0.0873F, 0.0F));

		PartDefinition second_neck = first_neck.m_171599_("second_neck", CubeListBuilder.m_171558_().m_171514_(68, 34).m_171488_(-2.0F, -4.0F, -6.0F, 4.0F, 5.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 80).m_171488_(0.0F, -8.0F, -6.0F, 0.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -6.0F, -0.4363F, -0.0873F, 0.0F));

		PartDefinition front_head = second_neck.m_171599_("front_head", CubeListBuilder.m_171558_().m_171514_(44, 95).m_171488_(-2.5F, 5.0F, 0.0F, 5.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(87, 9).m_171488_(-3.0F, 4.5F, 0.5F, 6.0F, 6.0F, 3.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(0.0F, -1.0F, -5.0F, -0.2618F, 0.0873F, 0.0F));

		// The decorative children of front_head use a pose y of 26 or 26.5, while their cube y
		// origins lie around -15 to -26. The two largely cancel, which places the pieces near
		// front_head's pivot, so changing one number without the other shifts the piece.
		front_head.m_171599_("teeth_r1", CubeListBuilder.m_171558_().m_171514_(80, 47).m_171488_(-3.5F, -26.5F, -0.75F, 7.0F, 7.0F, 3.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(0.0F, 26.0F, 0.5F, -0.0436F, 0.0F, 0.0F));

		front_head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-0.5F, -16.5F, -4.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 26.0F, 1.0F, -0.2618F, 0.0F, 0.0F));

		front_head.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(5, 0).m_171488_(-0.5F, -17.0F, -1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 26.0F, 1.0F, 0.0873F, 0.0F, 0.0F));

		front_head.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(28, 29).m_171488_(-0.5F, -3.5F, 25.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 26.0F, 1.0F, 1.5708F, 0.0F, 0.0F));

		front_head.m_171599_("head_r4", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5F, -15.5F, 16.0F, 1.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 26.0F, 1.0F, 1.0472F, 0.0F, 0.0F));

		front_head.m_171599_("head_r5", CubeListBuilder.m_171558_().m_171514_(36, 0).m_171488_(-1.0F, -21.5F, 2.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 26.0F, 1.0F, 0.1745F, 0.0F, 0.0F));

		// head_r6 and head_r7 mirror each other. Their x origins of 5 and -7 with width 2 cover
		// 5..7 and -7..-5, their pose z is -3.5 instead of the 1 used by most siblings, and their
		// second and third rotation values swap sign.
		front_head.m_171599_("head_r6", CubeListBuilder.m_171558_().m_171514_(24, 40).m_171488_(5.0F, -25.0F, -10.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 26.0F, -3.5F, -0.4363F, -0.0873F, -0.1745F));

		front_head.m_171599_("head_r7", CubeListBuilder.m_171558_().m_171514_(0, 48).m_171488_(-7.0F, -25.0F, -10.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 26.0F, -3.5F, -0.4363F, 0.0873F, 0.1745F));

		front_head.m_171599_("head_r8", CubeListBuilder.m_171558_().m_171514_(92, 41).m_171488_(-3.0F, -26.5F, -3.0F, 6.0F, 3.0F, 2.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, 26.0F, 1.0F, -0.0873F, 0.0F, 0.0F));

		front_head.m_171599_("head_r9", CubeListBuilder.m_171558_().m_171514_(49, 85).m_171488_(-3.0F, -26.5F, -4.0F, 6.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 26.0F, 1.0F, -0.0436F, 0.0F, 0.0F));

		front_head.m_171599_("fin_r1", CubeListBuilder.m_171558_().m_171514_(20, 43).m_171488_(0.0F, -21.0F, 13.5F, 0.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 26.0F, 1.0F, 0.8727F, 0.0F, 0.0F));

		// neck2 and broken_neck get the identical pose (0, 24, -11). Their children also match in
		// origin, rotation and deformation, differing only in the second extent, 12 versus 4. As a
		// result, the short pair sits at the base of the long pair, and swapping visibility looks
		// like the horns breaking off.
		PartDefinition neck2 = front_head.m_171599_("neck2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, -11.0F));

		neck2.m_171599_("head_r10", CubeListBuilder.m_171558_().m_171514_(36, 89).m_171488_(-7.0F, -23.0F, -6.0F, 2.0F, 12.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.6109F, 0.0873F, 0.1745F));

		neck2.m_171599_("head_r11", CubeListBuilder.m_171558_().m_171514_(69, 91).m_171488_(5.0F, -23.0F, -6.0F, 2.0F, 12.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.6109F, -0.0873F, -0.1745F));

		PartDefinition broken_neck = front_head.m_171599_("broken_neck", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, -11.0F));

		broken_neck.m_171599_("head_r12", CubeListBuilder.m_171558_().m_171514_(64, 0).m_171488_(-7.0F, -23.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.6109F, 0.0873F, 0.1745F));

		broken_neck.m_171599_("head_r13", CubeListBuilder.m_171558_().m_171514_(0, 61).m_171488_(5.0F, -23.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.6109F, -0.0873F, -0.1745F));

		// mouth is a separate child of front_head, opened by 0.4363 on the first rotation value.
		// Its teeth and jaw pieces therefore share one pivot at (0, 0, 2) relative to front_head.
		PartDefinition mouth = front_head.m_171599_("mouth", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 2.0F, 0.4363F, 0.0F, 0.0F));

		mouth.m_171599_("teeth_r2", CubeListBuilder.m_171558_().m_171514_(80, 21).m_171488_(-4.5F, -26.0F, -1.25F, 8.0F, 6.0F, 3.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(0.5F, 26.5F, 0.5F, 0.0436F, 0.0F, 0.0F));

		mouth.m_171599_("teeth_r3", CubeListBuilder.m_171558_().m_171514_(13, 91).m_171488_(-3.0F, -22.5F, -3.0F, 5.0F, 5.0F, 3.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(0.5F, 26.5F, -0.5F, -0.0873F, 0.0F, 0.0F));

		mouth.m_171599_("head_r14", CubeListBuilder.m_171558_().m_171514_(0, 8).m_171488_(-2.0F, -25.0F, -4.5F, 4.0F, 3.0F, 1.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, 26.5F, -1.0F, -0.2618F, 0.0F, 0.0F));

		mouth.m_171599_("head_r15", CubeListBuilder.m_171558_().m_171514_(50, 51).m_171488_(-3.0F, -26.0F, 2.0F, 6.0F, 5.0F, 1.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(0.0F, 26.5F, -1.0F, 0.0436F, 0.0F, 0.0F));

		mouth.m_171599_("head_r16", CubeListBuilder.m_171558_().m_171514_(8, 3).m_171488_(-0.5F, -16.0F, 8.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 26.5F, -2.0F, 0.4363F, 0.0F, 0.0F));

		mouth.m_171599_("head_r17", CubeListBuilder.m_171558_().m_171514_(28, 24).m_171488_(-2.0F, -21.5F, 0.0F, 4.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 26.5F, -2.0F, -0.0873F, 0.0F, 0.0F));

		// body is a pivot at (0, 1, 0) whose children all use a pose y of 24. The arms and legs
		// are root children rather than body children, so body's pose does not move them.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 1.0F, 0.0F));

		body.m_171599_("fin_r2", CubeListBuilder.m_171558_().m_171514_(0, 28).m_171488_(0.0F, -27.0F, -10.0F, 0.0F, 8.0F, 12.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-6.0F, -19.0F, -10.0F, 12.0F, 12.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		body.m_171599_("fin_r3", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(-0.5F, -22.0F, -16.0F, 0.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 24.0F, 0.0F, -0.0873F, -0.0436F, 0.0F));

		body.m_171599_("fin_r4", CubeListBuilder.m_171558_().m_171514_(22, 66).m_171488_(0.0F, -25.0F, -3.0F, 0.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 24.0F, 0.0F, -0.0873F, 0.0436F, 0.0F));

		body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(32, 32).m_171488_(-5.0F, -17.0F, -3.0F, 10.0F, 11.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 24).m_171488_(-4.0F, -9.0F, -10.0F, 8.0F, 4.0F, 12.0F, new CubeDeformation(0.25F))
		.m_171514_(58, 51).m_171488_(-4.0F, -14.0F, -16.0F, 8.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 24.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		// tail sits at (0, 15, 5) relative to body. The second rotation values down the chain are
		// -0.2618, -0.4363, 0.4363, 0.6109, 0.4363 and 0.6109, and each adds to its parent's, so
		// the curl builds up toward fifth_tail.
		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(38, 14).m_171488_(-4.0F, -4.0F, -2.0F, 8.0F, 7.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(28, 56).m_171488_(0.0F, -12.0F, -2.0F, 0.0F, 8.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 15.0F, 5.0F, -0.1745F, -0.2618F, 0.0F));

		PartDefinition first_tail = tail.m_171599_("first_tail", CubeListBuilder.m_171558_().m_171514_(0, 61).m_171488_(-1.5F, -1.0F, 0.0F, 6.0F, 5.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(60, 26).m_171488_(1.5F, -7.0F, 0.0F, 0.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -1.0F, 6.0F, 0.0873F, -0.4363F, 0.0F));

		PartDefinition second_tail = first_tail.m_171599_("second_tail", CubeListBuilder.m_171558_().m_171514_(0, 48).m_171488_(-1.0F, 1.0F, 0.0F, 5.0F, 3.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 6.0F, 0.1745F, 0.4363F, 0.0F));

		PartDefinition third_tail = second_tail.m_171599_("third_tail", CubeListBuilder.m_171558_().m_171514_(64, 0).m_171488_(-1.0F, -2.0F, 0.0F, 5.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, 10.0F, 0.4363F, 0.6109F, 0.0F));

		PartDefinition forth_tail = third_tail.m_171599_("forth_tail", CubeListBuilder.m_171558_().m_171514_(64, 21).m_171488_(0.0F, -3.0F, 0.0F, 3.0F, 3.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, 8.0F, -0.2618F, 0.4363F, 0.0F));

		forth_tail.m_171599_("fifth_tail", CubeListBuilder.m_171558_().m_171514_(48, 0).m_171488_(-0.5F, -3.0F, 0.0F, 2.0F, 2.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 1.0F, 9.0F, -0.4363F, 0.6109F, 0.0F));

		// Each arm is an empty outer part with an empty inner part (left_arm2 / right_arm2) that
		// is offset by one unit and tilted 0.0873 on the third rotation value. The cubes hang off
		// the inner part. m_6973_ writes only to the outer part, so the inner tilt stays fixed on
		// top of the swing.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(3.0F, 14.0F, -10.0F));

		PartDefinition left_arm2 = left_arm.m_171599_("left_arm2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.0F, 0.0F, 1.0F, 0.0F, 0.0F, -0.0873F));

		left_arm2.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(86, 57).m_171488_(2.5F, -13.5F, -7.0F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(82, 0).m_171488_(2.5F, -14.5F, -5.0F, 5.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 22.0F, -1.0F, 0.0F, -0.2618F, 0.0873F));

		left_arm2.m_171599_("left_arm_r2", CubeListBuilder.m_171558_().m_171514_(91, 83).m_171488_(4.5F, -17.5F, -2.0F, 3.0F, 4.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-5.0F, 22.0F, -1.0F, -0.0873F, 0.0F, 0.0F));

		left_arm2.m_171599_("left_arm_r3", CubeListBuilder.m_171558_().m_171514_(33, 77).m_171488_(4.0F, -23.0F, -1.0F, 5.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 22.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		// right_arm mirrors left_arm across x. Its pivot x is -3 instead of 3, its inner offset is
		// 1 instead of -1, and the x origins and the signs of the second and third rotation values
		// are reversed in every child.
		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-3.0F, 14.0F, -10.0F));

		PartDefinition right_arm2 = right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0873F));

		right_arm2.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(68, 70).m_171488_(-7.5F, -13.5F, -7.0F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(16, 83).m_171488_(-7.5F, -14.5F, -5.0F, 5.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 22.0F, -1.0F, 0.0F, 0.2618F, -0.0873F));

		right_arm2.m_171599_("right_arm_r2", CubeListBuilder.m_171558_().m_171514_(92, 72).m_171488_(-7.5F, -17.5F, -2.0F, 3.0F, 4.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(5.0F, 22.0F, -1.0F, -0.0873F, 0.0F, 0.0F));

		right_arm2.m_171599_("right_arm_r3", CubeListBuilder.m_171558_().m_171514_(81, 60).m_171488_(-9.0F, -23.0F, -1.0F, 5.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 22.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		// The legs follow the arm layout, with an animated outer part at x ±4, y 12 and a tilted
		// inner part carrying the cubes. The inner tilt is 0.1745 on the third rotation value,
		// with opposite signs for the two sides.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, 12.0F, 0.0F));

		PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.1F, 0.0F, 0.0F, 0.0F, 0.0F, -0.1745F));

		left_leg2.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(36, 9).m_171488_(-1.5F, -1.0F, -7.0F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(69, 12).m_171488_(-1.5F, -2.0F, -5.0F, 5.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.9F, 12.0F, 0.0F, 0.0F, -0.3491F, 0.1745F));

		left_leg2.m_171599_("left_leg_r2", CubeListBuilder.m_171558_().m_171514_(80, 87).m_171488_(0.0F, -7.5F, -1.5F, 3.0F, 6.0F, 5.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-1.9F, 12.0F, 0.0F, 0.1745F, 0.0F, 0.0873F));

		left_leg2.m_171599_("left_leg_r3", CubeListBuilder.m_171558_().m_171514_(0, 74).m_171488_(0.0F, -14.0F, -4.0F, 5.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.9F, 12.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, 12.0F, 0.0F));

		// Unlike left_leg2, right_leg2 is offset by -1 on z. Its children's x origins and their
		// second and third rotation values mirror left_leg2's.
		PartDefinition right_leg2 = right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.1F, 0.0F, -1.0F, 0.0F, 0.0F, 0.1745F));

		right_leg2.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(68, 47).m_171488_(-3.5F, -1.0F, -6.0F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(36, 0).m_171488_(-3.5F, -2.0F, -4.0F, 5.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.9F, 12.0F, 0.0F, 0.0F, 0.3491F, -0.1745F));

		right_leg2.m_171599_("right_leg_r2", CubeListBuilder.m_171558_().m_171514_(85, 30).m_171488_(-3.0F, -7.5F, -0.5F, 3.0F, 6.0F, 5.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(1.9F, 12.0F, 0.0F, 0.1745F, 0.0F, -0.0873F));

		right_leg2.m_171599_("right_leg_r3", CubeListBuilder.m_171558_().m_171514_(70, 73).m_171488_(-5.0F, -14.0F, -3.0F, 5.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.9F, 12.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Passes the same pose stack, vertex consumer, light, overlay and colour to the six root-level
	 * parts. Everything nested, including whichever horn set is visible, is reached through these.
	 * A new root-level part added in createBodyLayer would need its own call here in the same way.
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
	 * Every animated value is assigned from the inputs on each call. This includes the two
	 * right_arm values reset below, so no result depends on the previous call.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The flag comes from the entity's data under the key KingsaurusIII.horn. The visible horn
		// set therefore follows the entity's state, not anything stored in the model.
		Boolean horn = entity.m_20088_().m_135370_(KingsaurusIII.horn);

		// Show the full horns while intact, otherwise the broken stubs
		if (horn == true) {
			neck2.f_104207_ = true;
			broken_neck.f_104207_ = false;
		} else {
			neck2.f_104207_ = false;
			broken_neck.f_104207_ = true;
		}

		// netHeadYaw and headPitch are divided by 180/π to turn degrees into radians. For example,
		// a yaw of 45 becomes 45 / 57.2958 ≈ 0.7854.
		this.head.f_104204_ = netHeadYaw / (180F / (float)Math.PI);
		this.head.f_104203_ = headPitch / (180F / (float)Math.PI);
		// Both arms scale limbSwing by 0.6662, and the right arm also adds 3.1415927 to that
		// argument. Every limb result is multiplied by limbSwingAmount, so a limbSwingAmount of 0
		// leaves all four limb values at 0 whatever limbSwing is.
		this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * limbSwingAmount;
		// Both legs use the same unscaled limbSwing term with factors -1 and 1, so right_leg's
		// value is always the exact negative of left_leg's. If that term is 0.5 and
		// limbSwingAmount is 0.8, left_leg gets -0.4 and right_leg gets 0.4.
		this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;
		this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		this.right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;
		// These two right_arm values are zeroed on every call because setupAttackAnimation writes
		// them and nothing else clears them. Without this reset, the last attack offsets would
		// remain after f_102608_ drops back to 0.
		this.right_arm.f_104204_ = 0.0F;
		this.right_arm.f_104205_ = 0.0F;

		// Attack posing runs last so that it overrides the walking value just given to right_arm.
		// It is skipped whenever f_102608_ is 0 or negative.
		if (this.f_102608_ > 0.0F) {
			this.setupAttackAnimation(entity, ageInTicks);
		}
	}

	/**
	 * attackProgress multiplies all three right_arm values, so all three are 0 whenever it is 0.
	 * The first value is -1.5 times attackProgress, so an attackProgress of 1 gives -1.5. The
	 * other two are ageInTicks-driven terms scaled by 0.2 and 0.1 times attackProgress.
	 */
	public void setupAttackAnimation(T entity, float ageInTicks) {
		// The argument is f_102608_ times 3.1415927, so an f_102608_ of 0.5 passes 1.5708.
		float attackProgress = Mth.m_14031_(this.f_102608_ * 3.1415927F);
		this.right_arm.f_104203_ = -attackProgress * 1.5F;
		// The ageInTicks rates of 0.2 and 0.3 differ, so these two terms do not advance in step
		// with each other.
		this.right_arm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackProgress;
		this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackProgress;
	}
}
