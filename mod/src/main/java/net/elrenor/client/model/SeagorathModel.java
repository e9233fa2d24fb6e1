/*
 * Builds and poses an entity model for Seagorath. createBodyLayer describes a tree of textured
 * boxes on a 128 by 128 sheet. The constructor takes a root ModelPart and keeps named handles to
 * parts of that tree. m_6973_ writes angles and a pair of flags into those handles on each call,
 * and may hand off to setupAttackAnimation. m_7695_ passes the six root-level parts on with the
 * caller's pose stack, vertex consumer, light, overlay and colour. createBodyLayer and the
 * constructor must agree on every part name and on which parent each part hangs from.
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
import net.elrenor.entity.return_of_ultraman.Seagorath;

public class SeagorathModel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "seagorath"), "main");
	/**
	 * Each part field is final and is set once in the constructor. The parts themselves stay
	 * mutable: m_6973_ writes into head, the arms, the legs, bone and bone2 on every call.
	 */
	public final ModelPart head;
	public final ModelPart head2;
	public final ModelPart neck_hair;
	public final ModelPart neck_hair2;
	public final ModelPart front_head;
	public final ModelPart bone;
	public final ModelPart bone2;
	public final ModelPart mouth;
	public final ModelPart hair;
	public final ModelPart left_hair;
	public final ModelPart right_hair;
	public final ModelPart body;
	public final ModelPart tail;
	public final ModelPart first_tail;
	public final ModelPart second_tail;
	public final ModelPart third_tail;
	public final ModelPart fourth_tail;
	public final ModelPart fifth_tail;
	public final ModelPart sixth_tail;
	public final ModelPart left_arm;
	public final ModelPart left_arm2;
	public final ModelPart right_arm;
	public final ModelPart right_arm2;
	public final ModelPart left_leg;
	public final ModelPart left_leg2;
	public final ModelPart right_leg;
	public final ModelPart right_leg2;

	/**
	 * The lookups repeat the tree built in createBodyLayer, and each child is fetched from the
	 * handle of its own parent. For example, sixth_tail is reached through tail, first_tail and so
	 * on down to fifth_tail, just as it was added there. Renaming or re-parenting a part on one
	 * side only breaks that pairing. Parts whose names end in _r plus a number are never fetched,
	 * so they have no field and can only follow their parent.
	 */
	public SeagorathModel(ModelPart root) {
		this.head = root.m_171324_("head");
		this.head2 = head.m_171324_("head2");
		this.neck_hair = head2.m_171324_("neck_hair");
		this.neck_hair2 = neck_hair.m_171324_("neck_hair2");
		this.front_head = head2.m_171324_("front_head");
		this.bone = front_head.m_171324_("bone");
		this.bone2 = front_head.m_171324_("bone2");
		this.mouth = front_head.m_171324_("mouth");
		this.hair = front_head.m_171324_("hair");
		this.left_hair = front_head.m_171324_("left_hair");
		this.right_hair = front_head.m_171324_("right_hair");
		this.body = root.m_171324_("body");
		this.tail = body.m_171324_("tail");
		this.first_tail = tail.m_171324_("first_tail");
		this.second_tail = first_tail.m_171324_("second_tail");
		this.third_tail = second_tail.m_171324_("third_tail");
		this.fourth_tail = third_tail.m_171324_("fourth_tail");
		this.fifth_tail = fourth_tail.m_171324_("fifth_tail");
		this.sixth_tail = fifth_tail.m_171324_("sixth_tail");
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
	 * Six parts are added straight to the root: head, body, left_arm, right_arm, left_leg and
	 * right_leg. Every other part is added beneath one of these, so its pose stacks on its
	 * parent's. Each numeric angle used in the poses is a whole number of degrees times π/180. For
	 * example, 0.2618 = 15 × 0.017453 and 0.0873 = 5 × 0.017453.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// head has no boxes of its own and only acts as a pivot at y −8. m_6973_ turns it, and
		// that turn carries head2, the neck hair and the whole face with it.
		PartDefinition head = partdefinition.m_171599_("head",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -8.0F, 0.0F));
		PartDefinition head2 = head.m_171599_("head2", CubeListBuilder.m_171558_()
						.m_171514_(36, 38)
						.m_171488_(-5.0F, -8.0F, -4.0F, 10.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
						.m_171514_(72, 42)
						.m_171488_(-3.5F, -14.0F, -4.0F, 7.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
						.m_171514_(12, 112)
						.m_171488_(-0.5F, -9.0F, 4.0F, 1.0F, 8.0F, 4.0F, new CubeDeformation(0.0F))
						.m_171514_(12, 112)
						.m_171488_(-0.5F, -14.0F, 0.0F, 1.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 2.0F, 1.0F, 0.1745F, 0.0F, 0.0F));
		// Many _r parts pair a large pose offset with box coordinates pointing back the other way.
		// Here pose y 24 plus box y −34 gives about −10 in head2 space before the 0.0873 turn, so
		// the box sits near the head while turning about a far point.
		head2.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(86, 33)
						.m_171488_(-3.0F, -34.0F, -3.0F, 6.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
						.m_171514_(92, 38)
						.m_171488_(-3.5F, -32.0F, -4.0F, 7.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0873F, 0.0F, 0.0F));
		// Holds the outer ring of neck plates. Its children come in left/right pairs that mirror
		// each other.
		PartDefinition neck_hair = head2.m_171599_("neck_hair",
				CubeListBuilder.m_171558_()
				, PartPose.m_171419_(0.0F, -10.0F, -1.0F));
		neck_hair.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(110, 71)
						.m_171488_(-8.0F, -38.0F, 9.0F, 4.0F, 6.0F, 1.0F, new CubeDeformation(0.15F)),
				PartPose.m_171423_(0.0F, 42.0F, 8.0F, 0.2618F, -0.4363F, 0.0873F));
		neck_hair.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(37, 0)
						.m_171488_(4.0F, -38.0F, 9.0F, 4.0F, 6.0F, 1.0F, new CubeDeformation(0.15F)),
				PartPose.m_171423_(0.0F, 42.0F, 8.0F, 0.2618F, 0.4363F, -0.0873F));
		// head_r4 to head_r6 mirror head_r7 to head_r9. The box x range 17..18 matches −18..−17,
		// the pose x −1 matches +1, and the second and third angles flip sign.
		neck_hair.m_171599_("head_r4", CubeListBuilder.m_171558_().m_171514_(108, 48)
						.m_171488_(17.0F, -27.0F, 6.0F, 1.0F, 6.0F, 5.0F, new CubeDeformation(0.15F)),
				PartPose.m_171423_(-1.0F, 36.0F, 0.5F, 0.2618F, -0.0873F, -0.4363F));
		neck_hair.m_171599_("head_r5", CubeListBuilder.m_171558_().m_171514_(100, 93)
						.m_171488_(22.0F, -26.0F, -4.5F, 1.0F, 8.0F, 6.0F, new CubeDeformation(0.15F)),
				PartPose.m_171423_(-1.0F, 36.0F, 0.5F, -0.0873F, 0.0F, -0.6109F));
		neck_hair.m_171599_("head_r6", CubeListBuilder.m_171558_().m_171514_(108, 88)
						.m_171488_(17.0F, -28.0F, -11.0F, 1.0F, 6.0F, 5.0F, new CubeDeformation(0.15F)),
				PartPose.m_171423_(-1.0F, 36.0F, 0.5F, -0.2618F, 0.0873F, -0.4363F));
		neck_hair.m_171599_("head_r7", CubeListBuilder.m_171558_().m_171514_(108, 48)
						.m_171488_(-18.0F, -27.0F, 6.0F, 1.0F, 6.0F, 5.0F, new CubeDeformation(0.15F)),
				PartPose.m_171423_(1.0F, 36.0F, 0.5F, 0.2618F, 0.0873F, 0.4363F));
		neck_hair.m_171599_("head_r8", CubeListBuilder.m_171558_().m_171514_(100, 93)
						.m_171488_(-23.0F, -26.0F, -4.5F, 1.0F, 8.0F, 6.0F, new CubeDeformation(0.15F)),
				PartPose.m_171423_(1.0F, 36.0F, 0.5F, -0.0873F, 0.0F, 0.6109F));
		neck_hair.m_171599_("head_r9", CubeListBuilder.m_171558_().m_171514_(108, 88)
						.m_171488_(-18.0F, -28.0F, -11.0F, 1.0F, 6.0F, 5.0F, new CubeDeformation(0.15F)),
				PartPose.m_171423_(1.0F, 36.0F, 0.5F, -0.2618F, -0.0873F, 0.4363F));
		// Added under neck_hair, so this second ring sits at neck_hair's pivot and is tilted a
		// further 0.0873 on top of it.
		PartDefinition neck_hair2 = neck_hair.m_171599_("neck_hair2",
				CubeListBuilder.m_171558_()
				, PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0873F, 0.0F, 0.0F));
		neck_hair2.m_171599_("head_r10", CubeListBuilder.m_171558_().m_171514_(37, 0)
						.m_171488_(4.0F, -38.0F, 9.0F, 4.0F, 6.0F, 1.0F, new CubeDeformation(0.15F)),
				PartPose.m_171423_(0.0F, 38.0F, 8.0F, 0.2618F, 0.4363F, -0.0873F));
		neck_hair2.m_171599_("head_r11", CubeListBuilder.m_171558_().m_171514_(110, 71)
						.m_171488_(-8.0F, -38.0F, 9.0F, 4.0F, 6.0F, 1.0F, new CubeDeformation(0.15F)),
				PartPose.m_171423_(0.0F, 38.0F, 8.0F, 0.2618F, -0.4363F, 0.0873F));
		// Again mirrored with head_r15: a box x range of −17.5..−16.5 against 16.5..17.5, pose x
		// −5.5 against 5.5, and the last two angles negated.
		neck_hair2.m_171599_("head_r12", CubeListBuilder.m_171558_().m_171514_(108, 48)
						.m_171488_(-17.5F, -27.0F, 6.0F, 1.0F, 6.0F, 5.0F, new CubeDeformation(0.15F)),
				PartPose.m_171423_(-5.5F, 34.0F, 10.0F, 0.6109F, 0.0873F, 0.6109F));
		neck_hair2.m_171599_("head_r13", CubeListBuilder.m_171558_().m_171514_(100, 93)
						.m_171488_(-23.5F, -28.0F, -4.5F, 1.0F, 8.0F, 6.0F, new CubeDeformation(0.15F)),
				PartPose.m_171423_(-5.5F, 34.0F, 2.5F, 0.0F, 0.0F, 0.7854F));
		neck_hair2.m_171599_("head_r14", CubeListBuilder.m_171558_().m_171514_(108, 88)
						.m_171488_(-18.5F, -28.0F, -11.0F, 1.0F, 6.0F, 5.0F, new CubeDeformation(0.15F)),
				PartPose.m_171423_(-5.5F, 33.0F, 9.0F, 0.0873F, -0.0873F, 0.6109F));
		neck_hair2.m_171599_("head_r15", CubeListBuilder.m_171558_().m_171514_(108, 48)
						.m_171488_(16.5F, -27.0F, 6.0F, 1.0F, 6.0F, 5.0F, new CubeDeformation(0.15F)),
				PartPose.m_171423_(5.5F, 34.0F, 10.0F, 0.6109F, -0.0873F, -0.6109F));
		neck_hair2.m_171599_("head_r16", CubeListBuilder.m_171558_().m_171514_(100, 93)
						.m_171488_(22.5F, -28.0F, -4.5F, 1.0F, 8.0F, 6.0F, new CubeDeformation(0.15F)),
				PartPose.m_171423_(5.5F, 34.0F, 2.5F, 0.0F, 0.0F, -0.7854F));
		neck_hair2.m_171599_("head_r17", CubeListBuilder.m_171558_().m_171514_(108, 88)
						.m_171488_(17.5F, -28.0F, -11.0F, 1.0F, 6.0F, 5.0F, new CubeDeformation(0.15F)),
				PartPose.m_171423_(5.5F, 33.0F, 9.0F, 0.0873F, 0.0873F, -0.6109F));
		// The last two boxes use CubeDeformation −1.0, so each is drawn one unit smaller on every
		// side than its size. The texture area at 0,64 is shared with a box in mouth.
		PartDefinition front_head = head2.m_171599_("front_head",
				CubeListBuilder.m_171558_()
						.m_171514_(24, 72)
						.m_171488_(-4.0F, -5.5F, -5.0F, 8.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
						.m_171514_(101, 28)
						.m_171488_(-2.5F, -5.0F, -9.0F, 5.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
						.m_171514_(88, 84)
						.m_171488_(-3.0F, -2.0F, -9.0F, 6.0F, 3.0F, 6.0F, new CubeDeformation(-1.0F))
						.m_171514_(0, 64)
						.m_171488_(-4.0F, -2.0F, -5.5F, 8.0F, 3.0F, 7.0F, new CubeDeformation(-1.0F)),
				PartPose.m_171423_(0.0F, -9.0F, -4.0F, -0.0873F, 0.0F, 0.0F));
		front_head.m_171599_("horn_r1", CubeListBuilder.m_171558_().m_171514_(74, 0)
						.m_171488_(-4.0F, -38.0F, -5.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(-0.35F))
						.m_171514_(0, 24)
						.m_171488_(-1.0F, -39.5F, -6.0F, 2.0F, 4.0F, 3.0F, new CubeDeformation(-0.25F))
						.m_171514_(82, 54)
						.m_171488_(2.0F, -38.0F, -5.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(0.0F, 30.0F, 5.0F, 0.0873F, 0.0F, 0.0F));
		front_head.m_171599_("head_r18", CubeListBuilder.m_171558_().m_171514_(0, 31)
						.m_171488_(-1.25F, -1.5F, -35.5F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.75F, 30.0F, 5.0F, -1.1345F, 0.0F, 0.0F));
		front_head.m_171599_("teeth_r1", CubeListBuilder.m_171558_().m_171514_(7, 0)
						.m_171488_(-21.5F, -26.5F, -9.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 31.5F, 4.0F, 0.0873F, 0.0F, 0.6109F));
		front_head.m_171599_("teeth_r2", CubeListBuilder.m_171558_().m_171514_(34, 24)
						.m_171488_(20.5F, -26.5F, -9.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 31.5F, 4.0F, 0.0873F, 0.0F, -0.6109F));
		// bone and bone2 end up in the same place. bone sits at x −3.75 and its children add 3,
		// giving −0.75, which is bone2's own x. m_6973_ sets the flag f_104207_ true on exactly
		// one of the two on each call.
		PartDefinition bone = front_head.m_171599_("bone", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-3.75F, 30.0F, 5.0F));
		bone.m_171599_("horn_r2", CubeListBuilder.m_171558_().m_171514_(0, 0)
						.m_171488_(-0.25F, -45.0F, -11.5F, 2.0F, 8.0F, 3.0F, new CubeDeformation(0.15F)),
				PartPose.m_171423_(3.0F, 0.0F, 0.0F, 0.0873F, 0.0F, 0.0F));
		bone.m_171599_("head_r19", CubeListBuilder.m_171558_().m_171514_(52, 54)
						.m_171488_(-0.75F, -38.5F, -5.5F, 3.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(3.0F, 0.0F, 0.0F, 0.2618F, 0.0F, 0.0F));
		PartDefinition bone2 = front_head.m_171599_("bone2", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-0.75F, 30.0F, 5.0F));
		bone2.m_171599_("head_r20", CubeListBuilder.m_171558_().m_171514_(114, 7)
						.m_171488_(-0.75F, -38.0F, -5.5F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2618F, 0.0F, 0.0F));
		bone2.m_171599_("head_r21", CubeListBuilder.m_171558_().m_171514_(116, 14)
						.m_171488_(-0.75F, -38.5F, -4.5F, 3.0F, 1.0F, 3.0F, new CubeDeformation(-0.05F)),
				PartPose.m_171423_(0.0F, 0.0F, -0.5F, 0.2618F, 0.0F, 0.0F));
		// mouth is a separate child of front_head, set 1 unit back and turned 0.4363 (25 degrees).
		// It has a field, so other code can move it on its own.
		front_head.m_171599_("mouth",
				CubeListBuilder.m_171558_()
						.m_171514_(86, 79)
						.m_171488_(-2.5F, -0.5F, -8.0F, 5.0F, 1.0F, 4.0F, new CubeDeformation(0.15F))
						.m_171514_(77, 24)
						.m_171488_(-4.0F, -1.0F, -4.0F, 8.0F, 2.0F, 6.0F, new CubeDeformation(-0.15F))
						.m_171514_(0, 64)
						.m_171488_(-4.0F, -2.5F, -4.5F, 8.0F, 3.0F, 7.0F, new CubeDeformation(-1.0F))
						.m_171514_(90, 54)
						.m_171488_(-3.0F, -2.5F, -8.0F, 6.0F, 3.0F, 6.0F, new CubeDeformation(-1.0F)),
				PartPose.m_171423_(0.0F, 0.0F, -1.0F, 0.4363F, 0.0F, 0.0F));
		// The two hair children use turns of −1.6581 (95 degrees) and −0.9599 (55 degrees) about a
		// pivot 40 units below hair. This swings boxes drawn far along z back up into place.
		PartDefinition hair = front_head.m_171599_("hair",
				CubeListBuilder.m_171558_().m_171514_(88, 106)
						.m_171488_(-0.5F, -6.0F, -3.0F, 1.0F, 6.0F, 6.0F, new CubeDeformation(0.35F)),
				PartPose.m_171423_(0.0F, -5.0F, 2.0F, -0.2618F, 0.0F, 0.0F));
		hair.m_171599_("head_r22", CubeListBuilder.m_171558_().m_171514_(0, 74)
						.m_171488_(-0.5F, -13.0F, -44.0F, 1.0F, 12.0F, 8.0F, new CubeDeformation(0.15F)),
				PartPose.m_171423_(0.0F, 40.0F, 0.0F, -1.6581F, 0.0F, 0.0F));
		hair.m_171599_("head_r23", CubeListBuilder.m_171558_().m_171514_(20, 95)
						.m_171488_(-0.5F, -34.0F, -35.0F, 1.0F, 12.0F, 6.0F, new CubeDeformation(0.25F)),
				PartPose.m_171423_(0.0F, 40.0F, 0.0F, -0.9599F, 0.0F, 0.0F));
		front_head.m_171599_("left_hair", CubeListBuilder.m_171558_().m_171514_(101, 71)
						.m_171488_(-0.5F, -3.0F, -0.5F, 1.0F, 5.0F, 7.0F, new CubeDeformation(0.15F)),
				PartPose.m_171423_(4.0F, -3.0F, 1.0F, 0.2618F, -0.1745F, 0.0F));
		front_head.m_171599_("right_hair", CubeListBuilder.m_171558_().m_171514_(101, 71)
				.m_171488_(-0.5F, -3.0F, -0.5F, 1.0F, 5.0F, 7.0F, new CubeDeformation(0.15F))
				, PartPose.m_171423_(-4.0F, -3.0F, 1.0F, 0.2618F, 0.1745F, 0.0F));
		// body sits at y −2 under the root, apart from head. Its three _r children share the same
		// pivot trick as the head parts, using pose y 24 or 26.
		PartDefinition body = partdefinition.m_171599_("body",
				CubeListBuilder.m_171558_().m_171514_(0, 24)
						.m_171488_(-6.0F, -6.0F, -4.0F, 12.0F, 12.0F, 10.0F, new CubeDeformation(0.0F))
						.m_171514_(78, 106)
						.m_171488_(-0.5F, -6.0F, 6.0F, 1.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -2.0F, 0.0F));
		body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(62, 90)
						.m_171488_(-4.5F, -30.0F, -8.0F, 9.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 0.0F, -0.0873F, 0.0F, 0.0F));
		body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(99, 20)
						.m_171488_(-3.5F, -12.0F, -8.0F, 7.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
						.m_171514_(0, 46)
						.m_171488_(-5.5F, -26.0F, -9.0F, 11.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 26.0F, 0.0F, -0.0873F, 0.0F, 0.0F));
		body.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(34, 97)
						.m_171488_(-1.0F, -20.0F, 8.0F, 1.0F, 12.0F, 6.0F, new CubeDeformation(0.0F))
						.m_171514_(0, 0)
						.m_171488_(-7.0F, -21.0F, -3.0F, 13.0F, 13.0F, 11.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.5F, 26.0F, 0.0F, 0.0873F, 0.0F, 0.0F));
		// The tail is a chain of seven parts. Each joint sits at the end of the box before it:
		// tail's box spans y −2..6 so first_tail is at y 6, the next three boxes are 8 tall so
		// their children sit at y 8, and fourth_tail and fifth_tail are 10 tall so their children
		// sit at y 10. Each turn adds to all the turns above it in the chain.
		PartDefinition tail = body.m_171599_("tail",
				CubeListBuilder.m_171558_().m_171514_(41, 17)
						.m_171488_(-5.5F, -2.0F, -4.0F, 11.0F, 8.0F, 7.0F, new CubeDeformation(0.0F))
						.m_171514_(110, 59)
						.m_171488_(-0.5F, -2.0F, 3.0F, 1.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 18.0F, 4.0F, 0.2618F, 0.0873F, 0.0F));
		PartDefinition first_tail = tail.m_171599_("first_tail",
				CubeListBuilder.m_171558_().m_171514_(48, 0)
						.m_171488_(-5.0F, 0.0F, -2.0F, 10.0F, 8.0F, 6.0F, new CubeDeformation(0.25F))
						.m_171514_(60, 113)
						.m_171488_(-0.5F, 0.0F, 4.0F, 1.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 6.0F, -3.0F, 1.309F, -0.0873F, 0.0F));
		PartDefinition second_tail = first_tail.m_171599_("second_tail",
				CubeListBuilder.m_171558_().m_171514_(52, 72)
						.m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 8.0F, 5.0F, new CubeDeformation(0.35F))
						.m_171514_(64, 99)
						.m_171488_(-0.5F, 0.0F, 3.0F, 1.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 8.0F, 0.0F, 0.2618F, 0.0F, 0.4363F));
		PartDefinition third_tail = second_tail.m_171599_("third_tail",
				CubeListBuilder.m_171558_().m_171514_(18, 83)
				.m_171488_(-3.5F, 0.0F, -1.0F, 7.0F, 8.0F, 4.0F, new CubeDeformation(0.35F))
				.m_171514_(22, 113)
				.m_171488_(-0.5F, 0.0F, 3.0F, 1.0F, 8.0F, 4.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(0.0F, 8.0F, -1.0F, -0.4363F, 0.0F, 0.2618F));
		PartDefinition fourth_tail = third_tail.m_171599_("fourth_tail",
				CubeListBuilder.m_171558_().m_171514_(48, 97)
				.m_171488_(-2.5F, 0.0F, -1.0F, 5.0F, 10.0F, 3.0F, new CubeDeformation(0.25F))
				.m_171514_(30, 46)
				.m_171488_(-0.5F, 0.0F, 2.0F, 1.0F, 10.0F, 2.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(0.0F, 8.0F, 0.0F, 0.6109F, 0.0F, 0.6109F));
		// fifth_tail and sixth_tail use the same texture area 48,110 and the same 3 by 10 by 3
		// box. sixth_tail is drawn smaller because its deformation is −0.15 instead of 0.25.
		PartDefinition fifth_tail = fourth_tail.m_171599_("fifth_tail",
				CubeListBuilder.m_171558_().m_171514_(48, 110)
				.m_171488_(-1.5F, 0.0F, -1.0F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.25F))
				, PartPose.m_171423_(0.0F, 10.0F, 0.0F, -0.6109F, 0.0F, 1.1345F));
		fifth_tail.m_171599_("sixth_tail",
				CubeListBuilder.m_171558_().m_171514_(48, 110)
				.m_171488_(-1.5F, 0.0F, -1.0F, 3.0F, 10.0F, 3.0F, new CubeDeformation(-0.15F))
				, PartPose.m_171423_(0.0F, 10.0F, 0.0F, 0.7854F, 0.0F, 0.6109F));
		// Each arm is an empty pivot at x ±5 with the boxes held in its arm2 child. The two sides
		// mirror: the left boxes span x −1..3 and the right −3..1, and the z turn is −0.2618
		// against 0.2618.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(5.0F, -4.0F, 0.0F));
		left_arm.m_171599_("left_arm2",
				CubeListBuilder.m_171558_().m_171514_(0, 94)
				.m_171488_(-1.0F, -3.0F, -3.0F, 4.0F, 7.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(70, 77)
				.m_171488_(0.0F, 2.0F, -8.0F, 4.0F, 5.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(102, 107)
				.m_171488_(-1.0F, 1.0F, -11.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(1.0F, 2.0F, 0.0F, -0.0873F, 0.0F, -0.2618F));
		PartDefinition right_arm = partdefinition.m_171599_("right_arm",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-5.0F, -4.0F, 0.0F));
		right_arm.m_171599_("right_arm2",
				CubeListBuilder.m_171558_().m_171514_(80, 93)
				.m_171488_(-3.0F, -3.0F, -3.0F, 4.0F, 7.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(80, 0)
				.m_171488_(-4.0F, 2.0F, -8.0F, 4.0F, 5.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 107)
				.m_171488_(-3.0F, 1.0F, -11.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(-1.0F, 2.0F, 0.0F, -0.0873F, 0.0F, 0.2618F));
		// The legs are built like the arms. The outer pivots sit at x ±1.9 and the inner ones add
		// ±3.1, placing each leg 5 units from the centre line. The five _r boxes per leg form the
		// thigh, shin and foot shapes, mirrored by x and turn sign.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(1.9F, 12.0F, 0.0F));
		PartDefinition left_leg2 = left_leg.m_171599_("left_leg2",
				CubeListBuilder.m_171558_(),
				PartPose.m_171423_(3.1F, 0.0F, -1.0F, -0.0873F, -0.2618F, -0.2618F));
		left_leg2.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(10, 74)
						.m_171488_(-4.5F, -2.5F, -7.5F, 8.0F, 2.0F, 2.0F, new CubeDeformation(-0.15F)),
				PartPose.m_171423_(-1.0F, 12.5F, -2.0F, 0.2618F, -0.0873F, 0.2618F));
		left_leg2.m_171599_("left_leg_r2", CubeListBuilder.m_171558_().m_171514_(92, 13)
						.m_171488_(-4.5F, -2.5F, -6.0F, 8.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.0F, 12.5F, -2.0F, 0.0873F, -0.0873F, 0.2618F));
		left_leg2.m_171599_("left_leg_r3", CubeListBuilder.m_171558_().m_171514_(64, 32)
						.m_171488_(-4.0F, -1.5F, -3.0F, 7.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.0F, 12.5F, -2.0F, 0.1745F, -0.0873F, 0.2618F));
		left_leg2.m_171599_("left_leg_r4", CubeListBuilder.m_171558_().m_171514_(40, 85)
						.m_171488_(-3.0F, -6.5F, 0.0F, 5.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.0F, 12.0F, -2.0F, 0.2618F, 0.0F, 0.0873F));
		left_leg2.m_171599_("left_leg_r5", CubeListBuilder.m_171558_().m_171514_(60, 54)
						.m_171488_(-3.0F, -16.0F, -5.0F, 7.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-2.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0873F));
		PartDefinition right_leg = partdefinition.m_171599_("right_leg",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
		PartDefinition right_leg2 = right_leg.m_171599_("right_leg2",
				CubeListBuilder.m_171558_(),
				PartPose.m_171423_(-3.1F, 0.0F, -1.0F, -0.0873F, 0.2618F, 0.2618F));
		right_leg2.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(44, 32)
						.m_171488_(-3.5F, -2.5F, -7.5F, 8.0F, 2.0F, 2.0F, new CubeDeformation(-0.15F)),
				PartPose.m_171423_(1.0F, 12.5F, -2.0F, 0.2618F, 0.0873F, -0.2618F));
		right_leg2.m_171599_("right_leg_r2", CubeListBuilder.m_171558_().m_171514_(96, 0)
						.m_171488_(-3.5F, -2.5F, -6.0F, 8.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, 12.5F, -2.0F, 0.0873F, 0.0873F, -0.2618F));
		right_leg2.m_171599_("right_leg_r3", CubeListBuilder.m_171558_().m_171514_(70, 14)
						.m_171488_(-3.0F, -1.5F, -3.0F, 7.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, 12.5F, -2.0F, 0.1745F, 0.0873F, -0.2618F));
		right_leg2.m_171599_("right_leg_r4", CubeListBuilder.m_171558_().m_171514_(86, 66)
						.m_171488_(-2.0F, -6.5F, 0.0F, 5.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, 12.0F, -2.0F, 0.2618F, 0.0F, -0.0873F));
		right_leg2.m_171599_("right_leg_r5", CubeListBuilder.m_171558_().m_171514_(30, 54)
						.m_171488_(-4.0F, -16.0F, -5.0F, 7.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(2.0F, 12.0F, 0.0F, 0.0F, 0.0F, -0.0873F));
		// Every texture offset passed to m_171514_ in this method stays below 128 in both
		// coordinates (the largest are 116 and 113), inside the 128 by 128 size given here.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Only the six root-level parts are passed on. Every other part was added beneath one of them
	 * in createBodyLayer. All six get the same pose stack and colour arguments.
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
	 * Called with the entity and its motion values. It first picks bone or bone2, then sets the
	 * head, arm and leg angles, and calls setupAttackAnimation last so its right-arm values
	 * replace the ones written here.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Reads an int from the entity's data through the Seagorath.layer key. Only the value 1 is
		// tested.
		int layers = entity.m_20088_().m_135370_(Seagorath.layer);
		// Layer 1 shows bone2, any other layer shows bone
		if (layers == 1) {
			this.bone2.f_104207_ = true;
			this.bone.f_104207_ = false;
		} else {
			this.bone.f_104207_ = true;
			this.bone2.f_104207_ = false;
		}
		// Dividing by 180/π turns degrees into radians: a netHeadYaw of 90 gives 90 / 57.2958 ≈
		// 1.5708.
		this.head.f_104204_ = netHeadYaw / (180F / (float) Math.PI);
		this.head.f_104203_ = headPitch / (180F / (float) Math.PI);
		// The arms feed limbSwing × 0.6662 to m_14089_, and the right arm adds π to the left arm's
		// input. The legs use limbSwing unscaled. Every result is multiplied by limbSwingAmount,
		// so a limbSwingAmount of 0 gives 0 on all four.
		this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
		// The legs differ only by the factor −1.0 against 1.0, so they always get equal values of
		// opposite sign.
		this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;
		this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		this.right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;
		// These two right-arm fields are written only here and in setupAttackAnimation. Resetting
		// them on every call stops the last attack values from staying once f_102608_ falls back
		// to 0.
		this.right_arm.f_104204_ = 0.0F;
		this.right_arm.f_104205_ = 0.0F;
		// When f_102608_ is 0 or below, the walking swing written above for the right arm stays in
		// place. Otherwise the attack values replace it.
		if (this.f_102608_ > 0.0F) {
			this.setupAttackAnimation(entity, ageInTicks);
		}
	}

	/**
	 * Drives the right arm from f_102608_. This overwrites the arm's pitch and also writes two
	 * more rotation fields on right_arm. m_6973_ sets those two fields back to 0 on every call
	 * before this runs.
	 */
	public void setupAttackAnimation(T entity, float ageInTicks) {
		// attackProgress depends only on f_102608_, so the pitch written on the next line ignores
		// limbSwing entirely. It is negated and scaled by 1.5.
		float attackProgress = Mth.m_14031_(f_102608_ * (float) Math.PI);
		this.right_arm.f_104203_ = -attackProgress * 1.5F;
		// The two side rotations vary over time with ageInTicks, at rates 0.2 and 0.3 and with
		// sizes 0.2 and 0.1. Both are multiplied by attackProgress, so an attackProgress of 0
		// makes both 0, which matches the reset values in m_6973_.
		this.right_arm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackProgress;
		this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackProgress;
	}
}
