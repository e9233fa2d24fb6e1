/*
 * Builds, poses and draws a jointed entity model. createBodyLayer lays out a tree of boxed parts,
 * and the constructor walks the baked tree back into fields using the same string keys and parent
 * chain. On each call, m_6973_ sets the first rotation of both arms and legs from the limb swing.
 * While f_102608_ is above 0 it hands the right arm to setupAttackAnimation, which overwrites that
 * arm's rotations. m_7695_ draws only the six parts attached to the root; every other part is
 * drawn through its parent, so it follows that parent's pose.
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

public class BemstarModel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("thip", "bemstar"), "main");
	/**
	 * Every field is final and set once in the constructor. head, body and the four limb roots
	 * hang directly off root, and the rest are nested under them, so any pose change on a parent
	 * carries every field beneath it.
	 */
	public final ModelPart head;
	public final ModelPart body;
	public final ModelPart head2;
	/**
	 * Reached as body, head2, front_head, so its pose is relative to head2, which is already
	 * tilted relative to body.
	 */
	public final ModelPart front_head;
	public final ModelPart mouth;
	public final ModelPart horn;
	public final ModelPart leather;
	public final ModelPart down_leather;
	public final ModelPart left_wing;
	public final ModelPart right_wing;
	/**
	 * First link of the chain tail, first_tail, second_tail, third_tail, last_tail. Each link is a
	 * child of the one before, so rotating any link swings every link after it.
	 */
	public final ModelPart tail;
	public final ModelPart first_tail;
	public final ModelPart second_tail;
	public final ModelPart third_tail;
	public final ModelPart last_tail;
	/**
	 * The four limb fields hold parts with no boxes of their own. Their geometry sits in the arm2
	 * and leg2 children and the _r parts below them, so writing a rotation on left_arm turns the
	 * whole arm about its pivot.
	 */
	public final ModelPart left_arm;
	public final ModelPart left_arm2;
	public final ModelPart right_arm;
	public final ModelPart right_arm2;
	public final ModelPart left_leg;
	public final ModelPart left_leg2;
	public final ModelPart right_leg;
	public final ModelPart right_leg2;

	/**
	 * The lookup strings and the parent used for each one must match where createBodyLayer adds
	 * that part. For example, mouth is reached through body, head2 and front_head because it was
	 * added under front_head. Renaming or re-parenting a part in one method means changing the
	 * other to match.
	 */
	public BemstarModel(ModelPart root) {
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.head2 = this.body.m_171324_("head2");
		this.front_head = this.head2.m_171324_("front_head");
		this.mouth = this.front_head.m_171324_("mouth");
		this.horn = this.front_head.m_171324_("horn");
		this.leather = this.body.m_171324_("leather");
		this.down_leather = this.leather.m_171324_("down_leather");
		this.left_wing = this.body.m_171324_("left_wing");
		this.right_wing = this.body.m_171324_("right_wing");
		this.tail = this.body.m_171324_("tail");
		this.first_tail = this.tail.m_171324_("first_tail");
		this.second_tail = this.first_tail.m_171324_("second_tail");
		this.third_tail = this.second_tail.m_171324_("third_tail");
		this.last_tail = this.third_tail.m_171324_("last_tail");
		// The limbs are taken from root again, not from body, so body's pose never moves them.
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
	 * Describes the mesh as a tree: each part has a list of boxes and a pose relative to its
	 * parent. The tree is returned with a 128 by 128 texture size. Parts named with an _r suffix
	 * exist only to hold a box at its own tilt, and none of them is kept in a field.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		partdefinition.m_171599_("head", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Two stacked boxes. The second uses deformation 0.5 against 0.25 on the first, so it is
		// drawn further out from its listed 14 by 10 by 8 size.
		PartDefinition body = partdefinition.m_171599_("body",
				CubeListBuilder.m_171558_().m_171514_(36, 10)
						.m_171488_(-6.0F, -5.0F, -2.0F, 12.0F, 8.0F, 8.0F, new CubeDeformation(0.25F)).m_171514_(0, 18)
						.m_171488_(-7.0F, 3.0F, -2.0F, 14.0F, 10.0F, 8.0F, new CubeDeformation(0.5F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The pivot at y 24 and the box origin at y -25 cancel, placing this plate from y -1 to 12
		// in body space (-25+24 and -25+13+24). The small first rotation then tilts it about that
		// pivot, not about the box centre. Most _r parts below follow this pattern of a large
		// pivot offset balanced by the box origin.
		body.m_171599_("body_r1",
				CubeListBuilder.m_171558_().m_171514_(0, 52)
						.m_171488_(-6.5F, -25.0F, -5.0F, 13.0F, 13.0F, 2.0F, new CubeDeformation(-0.2F)),
				PartPose.m_171423_(0.0F, 24.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		body.m_171599_("body_r2",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-7.0F, -19.5F, 2.0F, 14.0F, 10.0F, 8.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		body.m_171599_("body_r3",
				CubeListBuilder.m_171558_().m_171514_(0, 36)
						.m_171488_(-6.0F, -27.0F, 1.0F, 12.0F, 8.0F, 8.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0436F, 0.0F, 0.0F));

		// Offset and tilt are relative to body, and everything added under head2 inherits them.
		PartDefinition head2 = body.m_171599_("head2",
				CubeListBuilder.m_171558_().m_171514_(78, 107).m_171488_(-3.5F, -5.5F, -3.0F, 7.0F, 1.0F, 6.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -6.0F, 1.0F, 0.1745F, 0.0F, 0.0F));

		// head_r1 and head_r3 share texture offset 112,31 and mirror each other: x offsets -5 and
		// 5, boxes 9..13 and -13..-9, and the second and third rotation values with flipped signs.
		// Only head_r1 wraps its box in the m_171480_ and m_171555_(false) calls.
		head2.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(112, 31)
				.m_171480_().m_171488_(9.0F, -27.0F, 0.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-5.0F, 22.5F, 0.0F, 0.0F, 0.1745F, -0.0873F));

		// Mirror of head_r4: box x 9..13 against -13..-9 and opposite signs on the last two
		// rotation values. The two use different texture offsets, 69,83 and 85,83.
		head2.m_171599_("head_r2",
				CubeListBuilder.m_171558_().m_171514_(69, 83).m_171488_(9.0F, -30.0F, 0.0F, 4.0F, 10.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0F, 0.1745F, -0.2618F));

		head2.m_171599_("head_r3",
				CubeListBuilder.m_171558_().m_171514_(112, 31).m_171488_(-13.0F, -27.0F, 0.0F, 4.0F, 2.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(5.0F, 22.5F, 0.0F, 0.0F, -0.1745F, 0.0873F));

		head2.m_171599_("head_r4",
				CubeListBuilder.m_171558_().m_171514_(85, 83).m_171488_(-13.0F, -30.0F, 0.0F, 4.0F, 10.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0F, -0.1745F, 0.2618F));

		// The first box has zero height, a flat sheet at y -29 lying inside the y range -30 to -24
		// of the second box in the same list.
		head2.m_171599_("head_r5",
				CubeListBuilder.m_171558_().m_171514_(107, 28).m_171488_(-3.0F, -29.0F, 3.0F, 6.0F, 0.0F, 2.0F,
						new CubeDeformation(0.0F)).m_171514_(101, 81).m_171488_(-3.0F, -30.0F, 3.0F, 6.0F, 6.0F, 2.0F,
								new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

		// Same layout as head_r5: a zero-height sheet at y -29 inside the -32 to -22 range of the
		// taller box listed after it.
		head2.m_171599_("head_r6",
				CubeListBuilder.m_171558_().m_171514_(102, 21).m_171488_(-4.0F, -29.0F, -1.0F, 8.0F, 0.0F, 7.0F,
						new CubeDeformation(0.0F)).m_171514_(33, 51).m_171488_(-4.0F, -32.0F, -1.0F, 8.0F, 10.0F, 7.0F,
								new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		PartDefinition front_head = head2.m_171599_("front_head",
				CubeListBuilder.m_171558_().m_171514_(57, 62).m_171488_(-4.5F, -3.0F, -3.0F, 9.0F, 5.0F, 6.0F,
						new CubeDeformation(-0.25F)).m_171514_(43, 81)
						.m_171488_(-4.0F, -4.5F, -3.0F, 8.0F, 2.0F, 5.0F, new CubeDeformation(-0.25F)).m_171514_(30, 52)
						.m_171488_(-1.5F, 1.0F, -6.0F, 3.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(76, 16)
						.m_171488_(-2.5F, 1.0F, -4.0F, 5.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -6.0F, -1.0F, -0.0873F, 0.0F, 0.0F));

		// front_head's _r children use pivot y 35, or 35.5 for head_r8, against box origins near
		// -33 to -39. The net result stays close to front_head's origin; for head_r8 it runs from
		// -3.5 to 2.5.
		front_head.m_171599_("head_r7",
				CubeListBuilder.m_171558_().m_171514_(18, 67).m_171488_(-1.5F, -33.5F, 11.0F, 3.0F, 2.0F, 3.0F,
						new CubeDeformation(-0.25F)).m_171514_(62, 107)
						.m_171488_(-1.5F, -35.0F, 15.75F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 35.0F, 1.0F, 0.6109F, 0.0F, 0.0F));

		front_head.m_171599_("head_r8",
				CubeListBuilder.m_171558_().m_171514_(63, 51).m_171488_(-5.0F, -39.0F, -4.5F, 10.0F, 6.0F, 4.0F,
						new CubeDeformation(-0.25F)),
				PartPose.m_171423_(0.0F, 35.5F, 1.0F, -0.0873F, 0.0F, 0.0F));

		front_head.m_171599_("head_r9",
				CubeListBuilder.m_171558_().m_171514_(32, 41).m_171488_(-1.0F, -35.5F, -4.5F, 2.0F, 1.0F, 2.0F,
						new CubeDeformation(0.0F)).m_171514_(42, 68)
						.m_171488_(-2.0F, -35.5F, -2.5F, 4.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 35.0F, 1.0F, 0.0873F, 0.0F, 0.0F));

		front_head.m_171599_("head_r10",
				CubeListBuilder.m_171558_().m_171514_(106, 71).m_171488_(-1.5F, -27.5F, 23.0F, 3.0F, 3.0F, 4.0F,
						new CubeDeformation(-0.35F)),
				PartPose.m_171423_(0.0F, 35.0F, 1.0F, 0.9599F, 0.0F, 0.0F));

		// Mirror of head_r12: the narrow boxes span x -12.5..-10.5 and 10.5..12.5, the wider ones
		// -12.5..-9.5 and 9.5..12.5. The second and third rotation values are ±0.7854 and ±0.2618.
		front_head.m_171599_("head_r11",
				CubeListBuilder.m_171558_().m_171514_(70, 0).m_171488_(-12.5F, -35.0F, -1.5F, 2.0F, 3.0F, 2.0F,
						new CubeDeformation(-0.25F)).m_171514_(98, 4).m_171488_(-12.5F, -36.0F, 0.0F, 3.0F, 4.0F, 4.0F,
								new CubeDeformation(-0.25F)),
				PartPose.m_171423_(0.0F, 35.0F, 1.0F, -0.0873F, -0.7854F, 0.2618F));

		front_head.m_171599_("head_r12",
				CubeListBuilder.m_171558_().m_171514_(32, 36).m_171488_(10.5F, -35.0F, -1.5F, 2.0F, 3.0F, 2.0F,
						new CubeDeformation(-0.25F)).m_171514_(99, 59).m_171488_(9.5F, -36.0F, 0.0F, 3.0F, 4.0F, 4.0F,
								new CubeDeformation(-0.25F)),
				PartPose.m_171423_(0.0F, 35.0F, 1.0F, -0.0873F, 0.7854F, -0.2618F));

		// Mirror of head_r14: x -16..-13 against 13..16, with the last two rotation values
		// negated.
		front_head.m_171599_("head_r13", CubeListBuilder.m_171558_().m_171514_(36, 0)
				.m_171488_(-16.0F, -34.0F, 7.0F, 3.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 35.0F, 1.0F, 0.0F, -0.7854F, 0.4363F));

		front_head.m_171599_("head_r14", CubeListBuilder.m_171558_().m_171514_(107, 45)
				.m_171488_(13.0F, -34.0F, 7.0F, 3.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 35.0F, 1.0F, 0.0F, 0.7854F, -0.4363F));

		// mouth is kept in a field, but nothing in this class rotates it after building, so the
		// rotation set here is the one it is drawn with.
		front_head.m_171599_("mouth",
				CubeListBuilder.m_171558_().m_171514_(81, 63)
						.m_171488_(-3.5F, -1.0F, -3.0F, 7.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(70, 29)
						.m_171488_(-2.0F, -1.0F, -5.0F, 4.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(30, 82)
						.m_171488_(-2.5F, -1.5F, -2.0F, 5.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(30, 55)
						.m_171488_(-1.5F, -1.5F, -4.0F, 3.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 2.0F, -2.0F, 0.4363F, 0.0F, 0.0F));

		// A part with no boxes, placed 11 down from front_head. With horn_r1's pivot at 23.5 and
		// box top at -43.5, the horn box starts at y -9 relative to front_head (11 + 23.5 - 43.5),
		// before rotation.
		PartDefinition horn = front_head.m_171599_("horn", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 11.0F, 0.0F));

		horn.m_171599_("horn_r1",
				CubeListBuilder.m_171558_().m_171514_(0, 36)
						.m_171488_(-1.0F, -43.5F, 3.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(-0.25F)).m_171514_(56, 51)
						.m_171488_(-1.0F, -39.5F, 3.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.25F)),
				PartPose.m_171423_(0.0F, 23.5F, 1.0F, 0.1745F, 0.0F, 0.0F));

		PartDefinition leather = body.m_171599_("leather",
				CubeListBuilder.m_171558_().m_171514_(68, 9).m_171488_(-7.0F, -6.0F, -1.0F, 14.0F, 6.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 10.0F, -2.0F));

		// Zero offset and no rotation, so at rest it lies exactly on leather. Its only geometry is
		// body_r4.
		PartDefinition down_leather = leather.m_171599_("down_leather", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		down_leather.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(40, 36)
				.m_171488_(-9.0F, -15.0F, -4.5F, 18.0F, 14.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 14.0F, 2.0F, -0.0873F, 0.0F, 0.0F));

		// left_wing and right_wing are empty parts with identical offsets and rotation. Every wing
		// box is in an _r child, and each left child mirrors its right counterpart by negating the
		// x offset, the box x range and the second and third rotation values.
		PartDefinition left_wing = body.m_171599_("left_wing", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(0.0F, 2.0F, 0.0F, -0.1745F, 0.0F, 0.0F));

		// body_r5 and body_r10 share texture offset 108,12. Only body_r5 adds the m_171480_ and
		// m_171555_(false) calls, as head_r1 does on its side.
		left_wing.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(108, 12).m_171480_()
				.m_171488_(6.0F, -25.5F, 3.5F, 4.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(18.0F, 29.0F, -6.5F, -0.1745F, 0.1745F, -0.8727F));

		// Boxes span x 3..11 and 3..12; body_r11 mirrors them as -11..-3 and -12..-3 under a pivot
		// x of 0.5 instead of -0.5.
		left_wing.m_171599_("body_r6",
				CubeListBuilder.m_171558_().m_171514_(0, 81)
						.m_171488_(3.0F, -15.0F, -1.0F, 8.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(48, 73)
						.m_171488_(3.0F, -21.0F, 0.0F, 9.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.5F, 22.5F, 1.5F, 0.0F, 0.2618F, 0.0873F));

		left_wing.m_171599_("body_r7",
				CubeListBuilder.m_171558_().m_171514_(44, 26).m_171488_(3.0F, -18.0F, 0.0F, 10.0F, 3.0F, 6.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.5F, 22.5F, 1.5F, 0.0F, 0.3491F, 0.0873F));

		// body_r8 and body_r13 share the first rotation 0.2618 and differ only in the sign of the
		// second, with boxes 6..10 and -10..-6.
		left_wing.m_171599_("body_r8",
				CubeListBuilder.m_171558_().m_171514_(98, 101).m_171488_(6.0F, -25.5F, 4.5F, 4.0F, 6.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 23.0F, 1.5F, 0.2618F, 0.1745F, 0.0F));

		left_wing.m_171599_("body_r9",
				CubeListBuilder.m_171558_().m_171514_(52, 102).m_171488_(7.0F, -12.0F, 0.5F, 4.0F, 5.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 23.0F, 1.5F, 0.0F, 0.3491F, 0.0F));

		PartDefinition right_wing = body.m_171599_("right_wing", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(0.0F, 2.0F, 0.0F, -0.1745F, 0.0F, 0.0F));

		right_wing.m_171599_("body_r10",
				CubeListBuilder.m_171558_().m_171514_(108, 12).m_171488_(-10.0F, -25.5F, 3.5F, 4.0F, 6.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-18.0F, 29.0F, -6.5F, -0.1745F, -0.1745F, 0.8727F));

		right_wing.m_171599_("body_r11",
				CubeListBuilder.m_171558_().m_171514_(76, 0)
						.m_171488_(-11.0F, -15.0F, -1.0F, 8.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(71, 21)
						.m_171488_(-12.0F, -21.0F, 0.0F, 9.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.5F, 22.5F, 1.5F, 0.0F, -0.2618F, -0.0873F));

		right_wing.m_171599_("body_r12",
				CubeListBuilder.m_171558_().m_171514_(44, 0).m_171488_(-13.0F, -18.0F, 0.0F, 10.0F, 3.0F, 6.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.5F, 22.5F, 1.5F, 0.0F, -0.3491F, -0.0873F));

		right_wing.m_171599_("body_r13",
				CubeListBuilder.m_171558_().m_171514_(101, 36).m_171488_(-10.0F, -25.5F, 4.5F, 4.0F, 6.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 23.0F, 1.5F, 0.2618F, -0.1745F, 0.0F));

		right_wing.m_171599_("body_r14",
				CubeListBuilder.m_171558_().m_171514_(0, 104).m_171488_(-11.0F, -12.0F, 0.5F, 4.0F, 5.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 23.0F, 1.5F, 0.0F, -0.3491F, 0.0F));

		// The tail box runs from y -1 to 9, and first_tail is pivoted at y 9, so it starts at the
		// tail's far end. Each later link is offset along z by the depth of the link before it.
		PartDefinition tail = body.m_171599_("tail",
				CubeListBuilder.m_171558_().m_171514_(94, 12)
						.m_171488_(-1.5F, -1.0F, -2.0F, 3.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 12.0F, 7.0F, 0.2618F, 0.4363F, 0.0F));

		// Depth 8 from z 0, so second_tail's pivot at z 8 sits at this box's end.
		PartDefinition first_tail = tail.m_171599_("first_tail",
				CubeListBuilder.m_171558_().m_171514_(78, 39)
						.m_171488_(-1.5F, -2.0F, 0.0F, 3.0F, 4.0F, 8.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(0.0F, 9.0F, 0.0F, -0.2618F, -1.1345F, 0.0F));

		// Depth 6, matched by third_tail's pivot at z 6.
		PartDefinition second_tail = first_tail.m_171599_("second_tail",
				CubeListBuilder.m_171558_().m_171514_(95, 45)
						.m_171488_(-1.5F, -1.0F, 0.0F, 3.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 8.0F, -0.2618F, 0.7854F, 0.0F));

		// Depth 8, matched by last_tail's pivot at z 8.
		PartDefinition third_tail = second_tail.m_171599_("third_tail",
				CubeListBuilder.m_171558_().m_171514_(83, 53)
						.m_171488_(-1.0F, -0.5F, 0.0F, 2.0F, 2.0F, 8.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(0.0F, 0.0F, 6.0F, 0.2618F, 0.7854F, 0.0F));

		// The second rotation values along the chain are 0.4363, -1.1345, 0.7854, 0.7854 and
		// 1.1345, so the tail zigzags at rest before any animation.
		PartDefinition last_tail = third_tail.m_171599_("last_tail",
				CubeListBuilder.m_171558_().m_171514_(14, 107)
						.m_171488_(-1.0F, -2.0F, 0.0F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.5F, 1.0F, 8.0F, -0.4363F, 1.1345F, 0.0F));

		// The pivot and box origin net to y -2.5 (27 - 29.5) and z 1 (-7.5 + 8.5), so this box
		// begins just past last_tail's pivot, before its own tilt.
		last_tail.m_171599_("body_r15", CubeListBuilder.m_171558_().m_171514_(18, 82)
				.m_171488_(-1.0F, -29.5F, 8.5F, 2.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.5F, 27.0F, -7.5F, -0.0873F, 0.0F, 0.0F));

		// Pivot at (5, -4, 1) from root. right_arm uses (-5, -4, 1), so the walk swing turns both
		// arms about mirrored shoulder points.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(5.0F, -4.0F, 1.0F));

		// Sits 3 below the arm pivot with a fixed rotation. right_arm2 uses the same values with
		// the second and third signs flipped, and boxes 0..4 against -4..0.
		PartDefinition left_arm2 = left_arm.m_171599_("left_arm2",
				CubeListBuilder.m_171558_().m_171514_(82, 97).m_171488_(0.0F, -2.0F, -2.0F, 4.0F, 6.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 3.0F, 0.0F, -0.7854F, -0.4363F, -0.9599F));

		// The left_arm_r parts share pivot x -4, y 27, and the right_arm_r parts use x 4. Box x
		// ranges are mirrored, e.g. 3..5 here and -5..-3 in right_arm_r1.
		left_arm2.m_171599_("left_arm_r1",
				CubeListBuilder.m_171558_().m_171514_(0, 89)
						.m_171488_(3.0F, -23.5F, 0.0F, 2.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-4.0F, 27.0F, -1.0F, -0.0873F, -0.2618F, 0.0873F));

		left_arm2.m_171599_("left_arm_r2",
				CubeListBuilder.m_171558_().m_171514_(0, 0)
						.m_171488_(3.0F, -14.0F, 1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-4.0F, 27.0F, 0.0F, 0.2618F, 0.0F, 0.0873F));

		// Deformation 0.25 makes this the only inflated box on the left arm; right_arm_r3 plays
		// the same role on the right.
		left_arm2.m_171599_("left_arm_r3",
				CubeListBuilder.m_171558_().m_171514_(50, 88)
						.m_171488_(2.0F, -23.0F, -4.0F, 4.0F, 10.0F, 4.0F, new CubeDeformation(0.25F)),
				PartPose.m_171423_(-4.0F, 27.0F, 0.0F, -0.0873F, 0.0F, 0.0873F));

		left_arm2.m_171599_("left_arm_r4",
				CubeListBuilder.m_171558_().m_171514_(28, 102)
						.m_171488_(5.0F, -28.0F, 1.0F, 2.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-4.0F, 27.0F, -1.0F, 0.0F, -0.2618F, 0.0F));

		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-5.0F, -4.0F, 1.0F));

		PartDefinition right_arm2 = right_arm.m_171599_("right_arm2",
				CubeListBuilder.m_171558_().m_171514_(66, 97).m_171488_(-4.0F, -2.0F, -2.0F, 4.0F, 6.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 3.0F, 0.0F, -0.7854F, 0.4363F, 0.9599F));

		right_arm2.m_171599_("right_arm_r1",
				CubeListBuilder.m_171558_().m_171514_(14, 92)
						.m_171488_(-5.0F, -23.5F, 0.0F, 2.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(4.0F, 27.0F, -1.0F, -0.0873F, 0.2618F, -0.0873F));

		right_arm2.m_171599_("right_arm_r2",
				CubeListBuilder.m_171558_().m_171514_(0, 18)
						.m_171488_(-5.0F, -14.0F, 1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(4.0F, 27.0F, 0.0F, 0.2618F, 0.0F, -0.0873F));

		right_arm2.m_171599_("right_arm_r3",
				CubeListBuilder.m_171558_().m_171514_(34, 88)
						.m_171488_(-6.0F, -23.0F, -4.0F, 4.0F, 10.0F, 4.0F, new CubeDeformation(0.25F)),
				PartPose.m_171423_(4.0F, 27.0F, 0.0F, -0.0873F, 0.0F, -0.0873F));

		right_arm2.m_171599_("right_arm_r4",
				CubeListBuilder.m_171558_().m_171514_(40, 102)
						.m_171488_(-7.0F, -28.0F, 1.0F, 2.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(4.0F, 27.0F, -1.0F, 0.0F, 0.2618F, 0.0F));

		// Leg pivots are at x 6 and -6, y 10. As with the arms, the boxes live in leg2 and its _r
		// children.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(6.0F, 10.0F, 0.0F));

		// Boxes span x -4..2 and -3..1; right_leg2 mirrors them as -2..4 and -1..3, with the third
		// rotation 0.1745 instead of -0.1745.
		PartDefinition left_leg2 = left_leg.m_171599_("left_leg2",
				CubeListBuilder.m_171558_().m_171514_(24, 68)
						.m_171488_(-4.0F, -2.0F, -3.0F, 6.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(96, 92)
						.m_171488_(-3.0F, 6.0F, -2.0F, 4.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 2.0F, 1.0F, 0.0F, 0.0F, -0.1745F));

		// With offset x -5, the box covers x -4.5..3.5 in left_leg2 space; right_leg_r1 covers
		// -3.5..4.5 under offset 5.
		left_leg2.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(86, 75)
				.m_171488_(0.5F, -2.5F, -7.0F, 8.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(-5.0F, 12.0F, -1.0F, -0.0873F, -0.0873F, 0.1745F));

		left_leg2.m_171599_("left_leg_r2",
				CubeListBuilder.m_171558_().m_171514_(78, 29)
						.m_171488_(2.0F, -2.5F, -3.5F, 5.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-5.0F, 12.0F, -1.0F, 0.0F, 0.0F, 0.1745F));

		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-6.0F, 10.0F, 0.0F));

		PartDefinition right_leg2 = right_leg.m_171599_("right_leg2",
				CubeListBuilder.m_171558_().m_171514_(0, 67)
						.m_171488_(-2.0F, -2.0F, -3.0F, 6.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(96, 26)
						.m_171488_(-1.0F, 6.0F, -2.0F, 4.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 2.0F, 1.0F, 0.0F, 0.0F, 0.1745F));

		right_leg2.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(86, 69)
				.m_171488_(-8.5F, -2.5F, -7.0F, 8.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(5.0F, 12.0F, -1.0F, -0.0873F, 0.0873F, -0.1745F));

		right_leg2.m_171599_("right_leg_r2",
				CubeListBuilder.m_171558_().m_171514_(68, 73)
						.m_171488_(-7.0F, -2.5F, -3.5F, 5.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(5.0F, 12.0F, -1.0F, 0.0F, 0.0F, -0.1745F));

		// Texture size 128 by 128. Every texture offset above stays below 128 on both axes; the
		// largest are 112 and 107.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Draws the six root children with the same pose stack, light, overlay and colour. Nested
	 * parts are drawn through these, so a new child needs no call here, while a new part added
	 * directly to root would.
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

	/**
	 * Each limb's first rotation is a Mth.m_14089_ value times limbswingamount, so with
	 * limbswingamount 0 all four are 0 whatever limbswing is. The arms use limbswing times 0.6662,
	 * and the right arm adds PI to put it half a cycle from the left. The legs use limbswing
	 * unscaled, and left_leg is always the negative of right_leg (factors -1 and 1). Only these
	 * first rotations are written for the legs and left arm.
	 */
	@Override
	public void m_6973_(T entity, float limbswing, float limbswingamount, float age, float headyaw, float headpitch) {
		// Written before the attack check, so setupAttackAnimation can overwrite it later in this
		// call while an attack is running.
		this.right_arm.f_104203_ = Mth.m_14089_(limbswing * 0.6662F + (float) Math.PI) * limbswingamount;
		this.left_leg.f_104203_ = Mth.m_14089_(limbswing) * -1.0F * limbswingamount;
		this.left_arm.f_104203_ = Mth.m_14089_(limbswing * 0.6662F) * limbswingamount;
		this.right_leg.f_104203_ = Mth.m_14089_(limbswing) * 1.0F * limbswingamount;
		// The attack pose is applied only while f_102608_ is above 0. At 0 the walk value of
		// right_arm's first rotation is kept and the other two rotations return to 0.
		if (this.f_102608_ > 0.0F) {
			setupAttackAnimation(entity, age);
		} else {
			// Cleared here because setupAttackAnimation sets these two and nothing else resets
			// them. Without this, the arm would keep its last attack twist after f_102608_ drops
			// to 0.
			this.right_arm.f_104204_ = 0.0F;
			this.right_arm.f_104205_ = 0.0F;
		}
	}

	/**
	 * Overrides all three rotations of right_arm, scaled by attackProgress; entity is not read.
	 * When attackProgress is 1, the first rotation is -1.5. When it is 0, all three become 0,
	 * since each is multiplied by it.
	 */
	public void setupAttackAnimation(T entity, float ageInTicks) {
		// Maps f_102608_ through Mth.m_14031_ of f_102608_ times PI. The result drives every
		// rotation below.
		float attackProgress = Mth.m_14031_(this.f_102608_ * (float) Math.PI);

		// Replaces the walk swing set earlier, so during an attack the right arm follows only
		// attackProgress.
		this.right_arm.f_104203_ = -attackProgress * 1.5F;

		// Varies with ageInTicks at rate 0.2 and amplitude 0.2, and fades together with
		// attackProgress.
		this.right_arm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackProgress;

		// Uses rate 0.3 and amplitude 0.1, so this rotation moves at a different pace from the
		// second one, and it too fades with attackProgress.
		this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackProgress;
	}

}
