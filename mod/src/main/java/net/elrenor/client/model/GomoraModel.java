/*
 * Defines a creature model as a named tree of parts and poses it each frame. createBodyLayer
 * builds the tree from string names, nesting groups under the head, body, two arms and two legs.
 * The constructor fetches those same names back out of the built root and keeps references in
 * final fields. m_6973_ writes limb fields on the four limb roots from the walk inputs and, when
 * f_102608_ is positive, hands the right arm to setupAttackAnimation. m_7695_ then passes the six
 * top-level parts the shared render arguments. Values written into the ModelPart objects stay
 * there between calls.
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
 * The type parameter only bounds the entity argument of m_6973_ and setupAttackAnimation; neither
 * method reads that argument beyond passing it along.
 */
public class GomoraModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Static key made from the namespace string, the path string and the layer name "main";
	 * nothing in this class reads it.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "gomora"), "main");
	/**
	 * All nineteen fields are final and set once in the constructor; only the four limb roots are
	 * written to in m_6973_ and setupAttackAnimation, and only the six root-level parts are used
	 * in m_7695_.
	 */
	public final ModelPart head;
	public final ModelPart head2;
	public final ModelPart front_head2;
	public final ModelPart mouth;
	public final ModelPart horn;
	public final ModelPart body;
	public final ModelPart tail;
	public final ModelPart first_tail;
	public final ModelPart second_tail;
	public final ModelPart third_tail;
	public final ModelPart leather;
	public final ModelPart left_arm;
	public final ModelPart left_arm2;
	public final ModelPart right_arm;
	public final ModelPart right_arm2;
	public final ModelPart left_leg;
	public final ModelPart left_leg2;
	public final ModelPart right_leg;
	public final ModelPart right_leg2;

	/**
	 * Each lookup string and its parent must match what createBodyLayer declares, because every
	 * child is fetched from its parent's field rather than from root.
	 */
	public GomoraModel(ModelPart root) {
		this.head = root.m_171324_("head");
		// Order matters: head2 must be assigned before front_head2, and front_head2 before mouth
		// and horn, because each call reads the field set on the line above.
		this.head2 = this.head.m_171324_("head2");
		this.front_head2 = this.head2.m_171324_("front_head2");
		this.mouth = this.front_head2.m_171324_("mouth");
		this.horn = this.front_head2.m_171324_("horn");
		this.body = root.m_171324_("body");
		this.tail = this.body.m_171324_("tail");
		// The tail is a four-deep chain (tail, first_tail, second_tail, third_tail), each fetched
		// from the one before, matching the nesting built in createBodyLayer.
		this.first_tail = this.tail.m_171324_("first_tail");
		this.second_tail = this.first_tail.m_171324_("second_tail");
		this.third_tail = this.second_tail.m_171324_("third_tail");
		this.leather = this.body.m_171324_("leather");
		this.left_arm = root.m_171324_("left_arm");
		this.left_arm2 = this.left_arm.m_171324_("left_arm2");
		this.right_arm = root.m_171324_("right_arm");
		this.right_arm2 = this.right_arm.m_171324_("right_arm2");
		this.left_leg = root.m_171324_("left_leg");
		this.left_leg2 = this.left_leg.m_171324_("left_leg2");
		this.right_leg = root.m_171324_("right_leg");
		this.right_leg2 = this.right_leg.m_171324_("right_leg2");
	}

	/**
	 * Builds every part by calling m_171599_ on its parent's PartDefinition, so a part's place in
	 * the tree is set by which variable the call is made on. Parts with "_r" in the name are
	 * created but never given a field.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// head holds no boxes of its own (a bare m_171558_ builder); it only groups head2. The
		// same is true of front_head2, mouth, horn, both arm roots and all four leg parts.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -6.0F, 0.0F));

		PartDefinition head2 = head.m_171599_("head2", CubeListBuilder.m_171558_().m_171514_(100, 68).m_171488_(-3.5F, -10.0F, -8.0F, 7.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -2.0F, 0.0F));

		// head_r1 to head_r3 are reachable only through head2; they have no field, so m_6973_
		// cannot move them on their own.
		head2.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(101, 0).m_171488_(-3.5F, -30.0F, -7.0F, 7.0F, 5.0F, 6.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 24.0F, -6.0F, -0.1745F, 0.0F, 0.0F));

		head2.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(28, 54).m_171488_(-3.5F, -35.0F, -9.0F, 9.0F, 7.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 24.0F, -6.0F, -0.2618F, 0.0F, 0.0F));

		head2.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(41, 16).m_171488_(-4.5F, -30.0F, -1.0F, 10.0F, 10.0F, 9.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-0.5F, 24.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		// front_head2 is kept in a variable because mouth and horn are added to it below; the
		// constructor looks for both under front_head2, not under head2.
		PartDefinition front_head2 = head2.m_171599_("front_head2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -6.0F, -8.5F, -0.2618F, 0.0F, 0.0F));

		front_head2.m_171599_("horn_r1", CubeListBuilder.m_171558_().m_171514_(32, 25).m_171488_(-0.5F, -27.0F, 17.5F, 1.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 28.5F, 8.0F, 1.2217F, 0.0F, 0.0F));

		front_head2.m_171599_("horn_r2", CubeListBuilder.m_171558_().m_171514_(32, 32).m_171488_(-0.5F, -24.5F, 12.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 28.5F, 8.0F, 1.0472F, 0.0F, 0.0F));

		front_head2.m_171599_("head_r4", CubeListBuilder.m_171558_().m_171514_(102, 58).m_171488_(-2.0F, -24.0F, 10.5F, 4.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(42, 93).m_171488_(-2.0F, -27.0F, 10.5F, 4.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 28.5F, 8.0F, 0.9599F, 0.0F, 0.0F));

		front_head2.m_171599_("head_r5", CubeListBuilder.m_171558_().m_171514_(56, 54).m_171488_(-2.5F, -25.5F, 10.5F, 5.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(24, 104).m_171488_(-2.5F, -29.5F, 10.5F, 5.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 28.5F, 8.0F, 0.7854F, 0.0F, 0.0F));

		PartDefinition mouth = front_head2.m_171599_("mouth", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 1.0F, 0.5F, 0.2618F, 0.0F, 0.0F));

		mouth.m_171599_("head_r6", CubeListBuilder.m_171558_().m_171514_(64, 35).m_171488_(-2.0F, -25.0F, 10.0F, 4.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(70, 21).m_171488_(-2.0F, -24.0F, 10.0F, 4.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 27.5F, 7.5F, 0.8727F, 0.0F, 0.0F));

		mouth.m_171599_("head_r7", CubeListBuilder.m_171558_().m_171514_(95, 83).m_171488_(-2.5F, -26.5F, 10.5F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(70, 0).m_171488_(-2.5F, -25.5F, 10.5F, 5.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 27.5F, 7.5F, 0.7854F, 0.0F, 0.0F));

		PartDefinition horn = front_head2.m_171599_("horn", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 29.5F, 5.5F, -0.0873F, 0.0F, 0.0F));

		// horn_r3 and horn_r5 mirror each other: the first box spans x from -32 to -27 (width 5),
		// the second from 27 to 32. The second and third pose angles are negated (-0.1745 against
		// 0.1745, 0.6109 against -0.6109). Keep both in step when editing either.
		horn.m_171599_("horn_r3", CubeListBuilder.m_171558_().m_171514_(0, 25).m_171488_(-32.0F, -24.0F, -9.0F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, 0.0F, -0.1745F, -0.1745F, 0.6109F));

		// horn_r4 and horn_r6 form the same kind of mirrored pair: x spans -18 to -13 and 13 to
		// 18, with the last two pose values negated.
		horn.m_171599_("horn_r4", CubeListBuilder.m_171558_().m_171514_(46, 104).m_171488_(-18.0F, -32.0F, -11.5F, 5.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, 0.0F, -0.0873F, -0.0873F, 0.2618F));

		horn.m_171599_("horn_r5", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171488_(27.0F, -24.0F, -9.0F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, 0.0F, -0.1745F, 0.1745F, -0.6109F));

		horn.m_171599_("horn_r6", CubeListBuilder.m_171558_().m_171514_(60, 104).m_171488_(13.0F, -32.0F, -11.5F, 5.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, 0.0F, -0.0873F, 0.0873F, -0.2618F));

		horn.m_171599_("horn_r7", CubeListBuilder.m_171558_().m_171514_(101, 101).m_171488_(-5.0F, -32.5F, -13.0F, 10.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		// The body's three boxes use three different deformation values (0.25, 0.0, 0.25). The
		// pose is all zeros, so body sits at the root's origin.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6.0F, -6.0F, -5.0F, 12.0F, 12.0F, 13.0F, new CubeDeformation(0.25F))
				.m_171514_(37, 0).m_171488_(-6.0F, -10.0F, -1.0F, 12.0F, 4.0F, 9.0F, new CubeDeformation(0.0F))
				.m_171514_(79, 21).m_171488_(-3.5F, 6.0F, -4.0F, 7.0F, 6.0F, 8.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(29, 72).m_171488_(-3.5F, -26.0F, 6.0F, 8.0F, 14.0F, 7.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-0.5F, 24.0F, 0.0F, 0.1745F, 0.0F, 0.0F));

		// Two boxes make up tail, and it is the first link of the chain. first_tail below is posed
		// with 0.9599 against tail's -0.9599 in the same slot.
		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(0, 25).m_171488_(-5.0F, -3.0F, -6.0F, 10.0F, 8.0F, 12.0F, new CubeDeformation(0.0F))
				.m_171514_(34, 35).m_171488_(-5.0F, -4.0F, 0.0F, 10.0F, 9.0F, 10.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(0.0F, 12.0F, 8.0F, -0.9599F, 0.0873F, 0.0F));

		PartDefinition first_tail = tail.m_171599_("first_tail", CubeListBuilder.m_171558_().m_171514_(0, 63).m_171488_(-5.0F, -5.0F, 2.0F, 10.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 45).m_171488_(-4.5F, -4.0F, 10.0F, 9.0F, 7.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.0F, 8.0F, 0.9599F, -0.0873F, 0.0F));

		PartDefinition second_tail = first_tail.m_171599_("second_tail", CubeListBuilder.m_171558_().m_171514_(56, 61).m_171488_(-4.0F, -3.0F, 0.0F, 8.0F, 5.0F, 10.0F, new CubeDeformation(0.0F))
				.m_171514_(97, 90).m_171488_(-3.0F, -1.0F, 10.0F, 6.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 20.0F, 0.2618F, -0.4363F, 0.0873F));

		// third_tail is not stored in a variable because nothing is added under it; the
		// constructor still fetches it from second_tail.
		second_tail.m_171599_("third_tail", CubeListBuilder.m_171558_().m_171514_(82, 55).m_171488_(-4.0F, -1.0F, 0.0F, 5.0F, 3.0F, 10.0F, new CubeDeformation(0.0F))
				.m_171514_(102, 48).m_171488_(-3.0F, 0.0F, 10.0F, 3.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 0.0F, 18.0F, -0.0873F, 0.6109F, 0.1745F));

		PartDefinition leather = body.m_171599_("leather", CubeListBuilder.m_171558_().m_171514_(74, 35).m_171488_(-5.0F, -7.0F, -6.5F, 10.0F, 16.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(74, 8).m_171488_(-5.5F, -3.0F, -8.0F, 11.0F, 8.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// body_r2 and body_r3 are the same box, apart from its second coordinate (2 against -3)
		// and the sign of the first angle (0.1745 against -0.1745).
		leather.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(66, 112).m_171488_(-31.0F, 2.0F, -10.0F, 15.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 24.0F, 0.0F, 0.1745F, 0.0F, 1.5708F));

		leather.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(66, 112).m_171488_(-31.0F, -3.0F, -10.0F, 15.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 24.0F, 0.0F, -0.1745F, 0.0F, 1.5708F));

		// In every box from body_r2 to body_r11 the fifth float is 0, and each one uses the
		// integer pair 40,111 or 66,112.
		leather.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(40, 111).m_171488_(-6.0F, -16.0F, 2.0F, 13.0F, 0.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(40, 111).m_171488_(-6.0F, -19.5F, 3.0F, 13.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 24.0F, 0.0F, 0.6109F, 0.0F, 0.0F));

		leather.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(40, 111).m_171488_(-6.0F, -18.0F, -3.0F, 13.0F, 0.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(40, 111).m_171488_(-6.0F, -19.0F, -3.0F, 13.0F, 0.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(40, 111).m_171488_(-6.0F, -26.5F, -3.0F, 13.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 24.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

		leather.m_171599_("body_r6", CubeListBuilder.m_171558_().m_171514_(66, 112).m_171488_(-7.0F, -21.0F, -3.0F, 15.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 24.0F, 0.5F, 0.3316F, 0.0F, 0.0F));

		leather.m_171599_("body_r7", CubeListBuilder.m_171558_().m_171514_(66, 112).m_171488_(-7.0F, -22.0F, 4.0F, 15.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 24.0F, 0.5F, 0.6109F, 0.0F, 0.0F));

		leather.m_171599_("body_r8", CubeListBuilder.m_171558_().m_171514_(40, 111).m_171488_(-6.0F, -23.5F, 0.5F, 13.0F, 0.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(40, 111).m_171488_(-6.0F, -28.5F, 4.0F, 13.0F, 0.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(40, 111).m_171488_(-6.0F, -29.5F, 4.0F, 13.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 24.0F, 0.0F, 0.4363F, 0.0F, 0.0F));

		leather.m_171599_("body_r9", CubeListBuilder.m_171558_().m_171514_(66, 112).m_171488_(-7.0F, -24.5F, 1.0F, 15.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 24.0F, 0.5F, 0.4363F, 0.0F, 0.0F));

		leather.m_171599_("body_r10", CubeListBuilder.m_171558_().m_171514_(66, 112).m_171488_(-7.0F, -27.5F, -3.0F, 15.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 24.0F, 0.5F, 0.2618F, 0.0F, 0.0F));

		leather.m_171599_("body_r11", CubeListBuilder.m_171558_().m_171514_(40, 111).m_171488_(-6.0F, -30.5F, -5.5F, 13.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 24.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		// The arms mirror each other: the roots sit at x 5 and -5, and the last value of the arm2
		// pose is -0.7854 on the left and 0.7854 on the right. m_6973_ drives the root, not arm2.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, -4.0F, 1.0F));

		PartDefinition left_arm2 = left_arm.m_171599_("left_arm2", CubeListBuilder.m_171558_().m_171514_(102, 35).m_171488_(0.0F, -2.0F, -2.0F, 4.0F, 7.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(77, 83).m_171488_(-1.0F, 2.0F, -9.0F, 4.0F, 5.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, -1.0F, 0.0F, 0.0F, -0.7854F));

		left_arm2.m_171599_("horn_r8", CubeListBuilder.m_171558_().m_171514_(0, 6).m_171488_(5.0F, -14.5F, -13.5F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 25.0F, 0.0F, -0.7854F, 0.0F, 0.0F));

		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, -4.0F, 1.0F));

		PartDefinition right_arm2 = right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_().m_171514_(101, 15).m_171488_(-4.0F, -2.0F, -2.0F, 4.0F, 7.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(82, 68).m_171488_(-3.0F, 2.0F, -9.0F, 4.0F, 5.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, -1.0F, 0.0F, 0.0F, 0.7854F));

		right_arm2.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6.0F, -14.5F, -13.5F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, 25.0F, 0.0F, -0.7854F, 0.0F, 0.0F));

		// The legs mirror each other at x 2 and -2. The leg2 poses differ in sign in the last
		// value (-0.1745 left, 0.1745 right), and the right one is also offset by 0.5 in x.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.0F, 8.0F, 1.0F));

		PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 4.0F, -1.0F, 0.0F, 0.0F, -0.1745F));

		left_leg2.m_171599_("nail_r1", CubeListBuilder.m_171558_().m_171514_(72, 55).m_171488_(-0.5F, -1.0F, -9.0F, 7.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(6, 35).m_171488_(6.0F, -1.5F, 0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(51, 93).m_171488_(-0.5F, -2.0F, -7.0F, 7.0F, 2.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 12.0F, 0.0F, 0.0F, -0.2618F, 0.1745F));

		left_leg2.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(77, 98).m_171488_(0.5F, -9.0F, -1.0F, 6.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 12.0F, 0.0F, 0.2618F, -0.0873F, 0.0873F));

		left_leg2.m_171599_("left_leg_r2", CubeListBuilder.m_171558_().m_171514_(0, 79).m_171488_(1.0F, -17.0F, -5.0F, 7.0F, 10.0F, 7.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-2.0F, 12.0F, 0.0F, -0.0873F, -0.0873F, 0.0F));

		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.0F, 8.0F, 1.0F));

		PartDefinition right_leg2 = right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.5F, 4.0F, -1.0F, 0.0F, 0.0F, 0.1745F));

		// On the right foot the 2,1,1 box sits in its own child, nail_r3, because that child's
		// pose x is 2.0 while nail_r2's is 1.5. The left foot keeps the matching box inside
		// nail_r1.
		right_leg2.m_171599_("nail_r2", CubeListBuilder.m_171558_().m_171514_(50, 13).m_171488_(-6.5F, -1.0F, -9.0F, 7.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(19, 93).m_171488_(-6.5F, -2.0F, -7.0F, 7.0F, 2.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 12.0F, 0.0F, 0.0F, 0.2618F, -0.1745F));

		right_leg2.m_171599_("nail_r3", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-8.5F, -1.5F, 0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 12.0F, 0.0F, 0.0F, 0.2618F, -0.1745F));

		right_leg2.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(0, 98).m_171488_(-7.0F, -9.0F, -1.0F, 6.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 12.0F, 0.0F, 0.2618F, 0.0873F, -0.0873F));

		right_leg2.m_171599_("right_leg_r2", CubeListBuilder.m_171558_().m_171514_(59, 76).m_171488_(-8.5F, -17.0F, -5.0F, 7.0F, 10.0F, 7.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(2.0F, 12.0F, 0.0F, -0.0873F, 0.0873F, 0.0F));

		// Every integer pair passed to m_171514_ in this method is below the 128 given here.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * The four limb roots get a fresh f_104203_ on every call. With limbSwingAmount 0 all four
	 * come out as 0, so a standing entity's limbs return to their neutral values.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Animate limbs
		this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
		// The arms share the scaled argument limbSwing*0.6662, but the right arm adds PI. The two
		// arms therefore get opposite phases of the same Mth.m_14089_ curve.
		this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		// The legs use unscaled limbSwing, and the factors -1 and 1 make left and right exact
		// negatives. For example, if Mth.m_14089_ returns 0.5 with limbSwingAmount 0.8, left gets
		// -0.4 and right gets 0.4.
		this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1F * limbSwingAmount;
		this.right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1F * limbSwingAmount;
		// These two resets are needed because setupAttackAnimation writes f_104204_ and f_104205_
		// and nothing else clears them. Without the reset, the last attack values would stay on
		// the arm after f_102608_ drops to 0.
		this.right_arm.f_104204_ = 0.0F;
		this.right_arm.f_104205_ = 0.0F;

		// The check runs after the right-arm writes above, so a positive f_102608_ overwrites all
		// three right-arm fields. Zero or a negative value leaves the walk values in place.
		if (this.f_102608_ > 0) {
			setupAttackAnimation(entity, ageInTicks);
		}
	}

	/**
	 * Sets three fields of right_arm from f_102608_ and ageInTicks; entity is not read. attackProgress
	 * multiplies all three results, so whenever attackProgress is 0 every field written here ends at 0,
	 * whatever ageInTicks is.
	 */
	public void setupAttackAnimation(T entity, float ageInTicks) {
		// Animate right arm for attack
		float attackProgress = Mth.m_14031_(this.f_102608_ * (float) Math.PI);
		// The swing value replaces the walk value instead of adding to it. For example,
		// attackProgress 0.4 gives f_104203_ = -0.6 whatever limbSwing was.
		this.right_arm.f_104203_ = -attackProgress * 1.5F;
		// Both wobble terms scale by attackProgress, with different rates (0.2 and 0.3 per unit of
		// ageInTicks) and different sizes (0.2 and 0.1).
		this.right_arm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackProgress;
		this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackProgress;
	}

	/**
	 * Draws from the part fields as they stand, so it shows whatever m_6973_ last wrote. The same
	 * light, overlay and colour arguments go to every part.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Render entity parts
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);

		// Only the six parts fetched straight from root in the constructor are passed here; the
		// nested parts are never called on their own.
		left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);

	}
}
