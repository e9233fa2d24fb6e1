/*
 * Builds and poses a model made of nested, named parts. createBodyLayer lays out the parts with
 * their cubes, offsets and rotations on a 128 by 128 texture. The constructor fetches the animated
 * parts back from the root using the same names. Six parts sit directly under the root (head,
 * body, left_arm, right_arm, left_leg, right_leg), and every other field hangs beneath one of
 * them. The render override passes its arguments only to those six. m_6973_ sets the four limb
 * roots from the walk inputs and shows broken from a value stored on the entity; when f_102608_ is
 * above zero it also adds an attack motion on right_arm.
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
import net.elrenor.entity.return_of_ultraman.Seamons;

/**
 * The class is generic over any Entity, but m_6973_ looks up Seamons.layer on whatever entity it
 * is given.
 */
public class SeamonsModel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "seamons"), "main");
	/**
	 * Only these parts are kept as fields. The helper children named like head_r1, body_r3 or
	 * left_leg_r6 in createBodyLayer carry fixed geometry and are never looked up.
	 */
	public final ModelPart head;
	public final ModelPart head3;
	public final ModelPart neck_hair3;
	public final ModelPart neck_hair4;
	public final ModelPart front_head2;
	/**
	 * m_6973_ rewrites its f_104207_ on every call. head_r21 and head_r22 are built as its
	 * children, not as children of front_head2.
	 */
	public final ModelPart broken;
	public final ModelPart mouth2;
	public final ModelPart left_hair2;
	public final ModelPart right_hair2;
	public final ModelPart hair;
	public final ModelPart body;
	public final ModelPart body2;
	public final ModelPart tail2;
	public final ModelPart first_tail2;
	public final ModelPart second_tail2;
	public final ModelPart left_arm;
	public final ModelPart left_leg3;
	public final ModelPart right_arm;
	public final ModelPart right_leg3;
	public final ModelPart left_leg;
	public final ModelPart left_leg2;
	public final ModelPart right_leg;
	public final ModelPart right_leg2;

	/**
	 * Each lookup must use the same name and parent that createBodyLayer gives the part, so a
	 * rename or re-parent there needs the matching change here. Children are fetched from their
	 * already-fetched parent, which fixes the order of these assignments: head before head3, head3
	 * before neck_hair3 and front_head2, and so on down each chain.
	 */
	public SeamonsModel(ModelPart root) {
		this.head = root.m_171324_("head");
		this.head3 = this.head.m_171324_("head3");
		this.neck_hair3 = this.head3.m_171324_("neck_hair3");
		this.neck_hair4 = this.neck_hair3.m_171324_("neck_hair4");
		this.front_head2 = this.head3.m_171324_("front_head2");
		this.broken = this.front_head2.m_171324_("broken");
		this.mouth2 = this.front_head2.m_171324_("mouth2");
		this.left_hair2 = this.front_head2.m_171324_("left_hair2");
		this.right_hair2 = this.front_head2.m_171324_("right_hair2");
		this.hair = this.front_head2.m_171324_("hair");
		this.body = root.m_171324_("body");
		this.body2 = this.body.m_171324_("body2");
		this.tail2 = this.body2.m_171324_("tail2");
		this.first_tail2 = this.tail2.m_171324_("first_tail2");
		this.second_tail2 = this.first_tail2.m_171324_("second_tail2");
		this.left_arm = root.m_171324_("left_arm");
		this.left_leg3 = this.left_arm.m_171324_("left_leg3");
		this.right_arm = root.m_171324_("right_arm");
		this.right_leg3 = this.right_arm.m_171324_("right_leg3");
		this.left_leg = root.m_171324_("left_leg");
		this.left_leg2 = this.left_leg.m_171324_("left_leg2");
		this.right_leg = root.m_171324_("right_leg");
		this.right_leg2 = this.right_leg.m_171324_("right_leg2");
	}

	/**
	 * Static; it builds new definitions on every call. Poses built with three values carry only an
	 * offset, and those built with six also carry three rotation values. Most helper children use
	 * a large pose offset along y that their cube coordinates largely cancel, so read each cube
	 * together with the pose it sits in.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// head adds no cubes and sits at offset (0, 8, -14). It serves only as the pivot that
		// head3 and the rest of the head hang from.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 8.0F, -14.0F));

		// head3 holds three skull cubes spanning y -12 to 0. Its offset of 4 along z puts its
		// pivot at (0, 8, -10) in root space, because head has no rotation of its own; its 1.309
		// pitch is then applied there.
		PartDefinition head3 = head.m_171599_("head3", CubeListBuilder.m_171558_().m_171514_(44, 24).m_171488_(-5.0F, -8.0F, -4.0F, 10.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(78, 0).m_171488_(-3.5F, -12.0F, -4.0F, 7.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(80, 12).m_171488_(-3.0F, -10.0F, -8.0F, 6.0F, 8.0F, 6.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, 0.0F, 4.0F, 1.309F, 0.0F, 0.0F));

		// Example of the cancelling pattern: the pose adds 24 along y and the cube spans y -36 to
		// -28, which leaves it at -12 to -4 in head3's space. That is the same band as head3's own
		// cubes, tilted by this child's -0.0873 pitch.
		head3.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(80, 26).m_171488_(-3.0F, -36.0F, -9.0F, 6.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 24.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		// This uses the opposite pitch of head_r1 (+0.0873). Its cubes at y -32 and -30 land at -8
		// and -6 after the 24 offset.
		head3.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(104, 28).m_171488_(-3.0F, -32.0F, -3.0F, 6.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(90, 67).m_171488_(-3.5F, -30.0F, -4.0F, 7.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		// This is an empty pivot 10 up and 1 back in head3's space. Its eight children form four
		// pairs mirrored across x (r3/r4, r5/r8, r6/r9, r7/r10): each partner negates the cube's x
		// range and the pose's x, and flips the signs of the second and third rotation values.
		PartDefinition neck_hair3 = head3.m_171599_("neck_hair3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -10.0F, -1.0F));

		neck_hair3.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(80, 48).m_171488_(-8.0F, -38.0F, 9.0F, 4.0F, 6.0F, 1.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(0.0F, 42.0F, 8.0F, 0.2618F, -0.4363F, 0.0873F));

		neck_hair3.m_171599_("head_r4", CubeListBuilder.m_171558_().m_171514_(30, 48).m_171488_(4.0F, -38.0F, 9.0F, 4.0F, 6.0F, 1.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(0.0F, 42.0F, 8.0F, 0.2618F, 0.4363F, -0.0873F));

		neck_hair3.m_171599_("head_r5", CubeListBuilder.m_171558_().m_171514_(0, 106).m_171488_(17.0F, -27.0F, 6.0F, 1.0F, 6.0F, 5.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(-1.0F, 36.0F, 0.5F, 0.2618F, -0.0873F, -0.4363F));

		neck_hair3.m_171599_("head_r6", CubeListBuilder.m_171558_().m_171514_(24, 103).m_171488_(22.0F, -26.0F, -4.5F, 1.0F, 8.0F, 6.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(-1.0F, 36.0F, 0.5F, -0.0873F, 0.0F, -0.6109F));

		neck_hair3.m_171599_("head_r7", CubeListBuilder.m_171558_().m_171514_(102, 104).m_171488_(17.0F, -27.0F, -11.0F, 1.0F, 6.0F, 5.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(-1.0F, 36.0F, 0.5F, -0.2618F, 0.0873F, -0.4363F));

		neck_hair3.m_171599_("head_r8", CubeListBuilder.m_171558_().m_171514_(0, 106).m_171488_(-18.0F, -27.0F, 6.0F, 1.0F, 6.0F, 5.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(1.0F, 36.0F, 0.5F, 0.2618F, 0.0873F, 0.4363F));

		neck_hair3.m_171599_("head_r9", CubeListBuilder.m_171558_().m_171514_(24, 103).m_171488_(-23.0F, -26.0F, -4.5F, 1.0F, 8.0F, 6.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(1.0F, 36.0F, 0.5F, -0.0873F, 0.0F, 0.6109F));

		neck_hair3.m_171599_("head_r10", CubeListBuilder.m_171558_().m_171514_(102, 104).m_171488_(-18.0F, -27.0F, -11.0F, 1.0F, 6.0F, 5.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(1.0F, 36.0F, 0.5F, -0.2618F, -0.0873F, 0.4363F));

		// It sits inside neck_hair3 with no offset and an extra 0.0873 pitch, so this second set
		// of spikes takes neck_hair3's placement and adds a little more lean. Its children pair up
		// the same way (r11/r12, r13/r16, r14/r17, r15/r18), except that r13's cube starts at z -3
		// while r16's starts at z -4.
		PartDefinition neck_hair4 = neck_hair3.m_171599_("neck_hair4", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		neck_hair4.m_171599_("head_r11", CubeListBuilder.m_171558_().m_171514_(30, 48).m_171488_(4.0F, -38.0F, 9.0F, 4.0F, 6.0F, 1.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(0.0F, 38.0F, 8.0F, 0.2618F, 0.4363F, -0.0873F));

		neck_hair4.m_171599_("head_r12", CubeListBuilder.m_171558_().m_171514_(80, 48).m_171488_(-8.0F, -38.0F, 9.0F, 4.0F, 6.0F, 1.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(0.0F, 38.0F, 8.0F, 0.2618F, -0.4363F, 0.0873F));

		neck_hair4.m_171599_("head_r13", CubeListBuilder.m_171558_().m_171514_(0, 106).m_171488_(-17.5F, -29.0F, -3.0F, 1.0F, 6.0F, 5.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(-5.5F, 34.0F, 10.0F, 0.2618F, 0.0873F, 0.6109F));

		neck_hair4.m_171599_("head_r14", CubeListBuilder.m_171558_().m_171514_(24, 103).m_171488_(-23.5F, -28.0F, -4.5F, 1.0F, 8.0F, 6.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(-5.5F, 34.0F, 2.5F, 0.0F, 0.0F, 0.7854F));

		neck_hair4.m_171599_("head_r15", CubeListBuilder.m_171558_().m_171514_(102, 104).m_171488_(-18.5F, -27.0F, -15.0F, 1.0F, 6.0F, 5.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(-5.5F, 33.0F, 9.0F, -0.0873F, -0.0873F, 0.6109F));

		neck_hair4.m_171599_("head_r16", CubeListBuilder.m_171558_().m_171514_(0, 106).m_171488_(16.5F, -29.0F, -4.0F, 1.0F, 6.0F, 5.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(5.5F, 34.0F, 10.0F, 0.2618F, -0.0873F, -0.6109F));

		neck_hair4.m_171599_("head_r17", CubeListBuilder.m_171558_().m_171514_(24, 103).m_171488_(22.5F, -28.0F, -4.5F, 1.0F, 8.0F, 6.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(5.5F, 34.0F, 2.5F, 0.0F, 0.0F, -0.7854F));

		neck_hair4.m_171599_("head_r18", CubeListBuilder.m_171558_().m_171514_(102, 104).m_171488_(17.5F, -27.0F, -15.0F, 1.0F, 6.0F, 5.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(5.5F, 33.0F, 9.0F, -0.0873F, 0.0873F, -0.6109F));

		// front_head2 is offset 11 up and 2 forward in head3's space. Both parts rotate only about
		// the first axis, so their pitches add: 1.309 - 0.9599 = 0.3491 net relative to head. The
		// last two cubes use CubeDeformation -1.0, shrinking them inward, while the first two are
		// undeformed.
		PartDefinition front_head2 = head3.m_171599_("front_head2", CubeListBuilder.m_171558_().m_171514_(0, 76).m_171488_(-4.0F, -5.5F, -5.0F, 8.0F, 5.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(104, 0).m_171488_(-2.5F, -5.0F, -9.0F, 5.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(88, 77).m_171488_(-3.0F, -2.25F, -9.0F, 6.0F, 3.0F, 6.0F, new CubeDeformation(-1.0F)).m_171514_(0, 66).m_171488_(-4.0F, -2.25F, -5.5F, 8.0F, 3.0F, 7.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(0.0F, -11.0F, -2.0F, -0.9599F, 0.0F, 0.0F));

		// Both horn helpers share the pose (0, 30, 5). horn_r1's cube starts at y -39.5, giving
		// -9.5 after the offset. horn_r2's two cubes are mirrored at x -4 to -2 and 2 to 4, and
		// each is shrunk by 0.35.
		front_head2.m_171599_("horn_r1", CubeListBuilder.m_171558_().m_171514_(106, 86).m_171488_(-1.0F, -39.5F, -18.0F, 2.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 30.0F, 5.0F, -0.0873F, 0.0F, 0.0F));

		front_head2.m_171599_("horn_r2", CubeListBuilder.m_171558_().m_171514_(74, 109).m_171488_(-4.0F, -37.5F, -5.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(-0.35F)).m_171514_(68, 18).m_171488_(2.0F, -37.5F, -5.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(0.0F, 30.0F, 5.0F, 0.0873F, 0.0F, 0.0F));

		front_head2.m_171599_("head_r19", CubeListBuilder.m_171558_().m_171514_(106, 64).m_171488_(-1.25F, -1.5F, -35.5F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-0.75F, 30.0F, 5.0F, -1.1345F, 0.0F, 0.0F));

		front_head2.m_171599_("head_r20", CubeListBuilder.m_171558_().m_171514_(106, 48).m_171488_(-0.75F, -38.5F, -5.5F, 3.0F, 4.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-0.75F, 30.0F, 5.0F, 0.2618F, 0.0F, 0.0F));

		// broken's offset (-0.775, 30, 5) nearly matches the (-0.75, 30, 5) of head_r19 and
		// head_r20. Its cube spans y -34.5 to -31.5, which becomes -4.5 to -1.5 after the 30
		// offset.
		PartDefinition broken = front_head2.m_171599_("broken", CubeListBuilder.m_171558_().m_171514_(106, 56).m_171488_(-3.25F, -34.5F, -10.0F, 1.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.775F, 30.0F, 5.0F));

		// Unlike most helpers, these two cubes sit near their own origin and the pose carries the
		// large offset instead. Here 30 from broken plus -33.75 gives a net y of -3.75 in
		// front_head2's space (30 - 32.25 = -2.25 for head_r22).
		broken.m_171599_("head_r21", CubeListBuilder.m_171558_().m_171514_(92, 109).m_171488_(-0.75F, -1.5F, -1.5F, 1.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.975F, -33.75F, -7.5F, -0.1745F, 0.1745F, -0.3491F));

		broken.m_171599_("head_r22", CubeListBuilder.m_171558_().m_171514_(84, 109).m_171488_(-0.75F, -1.5F, -1.5F, 1.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.975F, -32.25F, -7.0F, 0.0873F, -0.1745F, 0.1745F));

		// Texture offset (0, 66) with an 8 by 3 by 7 cube at -1.0 also appears on front_head2, so
		// both cubes take the same patch of the texture. mouth2 is pitched 0.2618 on its own, so
		// changing its first rotation value opens or closes it relative to the snout.
		front_head2.m_171599_("mouth2", CubeListBuilder.m_171558_().m_171514_(104, 33).m_171488_(-2.5F, -0.5F, -8.0F, 5.0F, 1.0F, 4.0F, new CubeDeformation(0.15F)).m_171514_(80, 40).m_171488_(-4.0F, -1.0F, -4.0F, 8.0F, 2.0F, 6.0F, new CubeDeformation(-0.15F)).m_171514_(0, 66).m_171488_(-4.0F, -2.25F, -4.5F, 8.0F, 3.0F, 7.0F, new CubeDeformation(-1.0F))
		.m_171514_(82, 88).m_171488_(-3.0F, -2.25F, -8.0F, 6.0F, 3.0F, 6.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(0.0F, 0.0F, -1.0F, 0.2618F, 0.0F, 0.0F));

		// left_hair2 and right_hair2 share the texture offset (38, 103) and an identical cube.
		// They differ only by pose x (4 or -4) and the sign of the second rotation value (-0.1745
		// or 0.1745).
		front_head2.m_171599_("left_hair2", CubeListBuilder.m_171558_().m_171514_(38, 103).m_171488_(-0.5F, -3.0F, -0.5F, 1.0F, 5.0F, 7.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(4.0F, -3.0F, 1.0F, -0.2618F, -0.1745F, 0.0F));

		front_head2.m_171599_("right_hair2", CubeListBuilder.m_171558_().m_171514_(38, 103).m_171488_(-0.5F, -3.0F, -0.5F, 1.0F, 5.0F, 7.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(-4.0F, -3.0F, 1.0F, -0.2618F, 0.1745F, 0.0F));

		// hair is an empty pivot 15 up and 2 back with its own -0.2618 pitch. Its two fins carry a
		// 52 offset along y against cubes that start at y -30 and -35.
		PartDefinition hair = front_head2.m_171599_("hair", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -15.0F, 2.0F, -0.2618F, 0.0F, 0.0F));

		hair.m_171599_("head_r23", CubeListBuilder.m_171558_().m_171514_(28, 83).m_171488_(-0.5F, -30.0F, -41.0F, 1.0F, 12.0F, 8.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(0.0F, 52.0F, 0.0F, -1.309F, 0.0F, 0.0F));

		hair.m_171599_("head_r24", CubeListBuilder.m_171558_().m_171514_(92, 48).m_171488_(-0.5F, -35.0F, -35.0F, 1.0F, 12.0F, 6.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, 52.0F, 0.0F, -0.9599F, 0.0F, 0.0F));

		// body adds no cubes. With body2's offset (0, 12, -14), the torso pivot lands at (0, 10,
		// -6) in root space, and body2's 1.4835 pitch tilts the torso together with the whole tail
		// chain nested inside it.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -2.0F, 8.0F));

		PartDefinition body2 = body.m_171599_("body2", CubeListBuilder.m_171558_().m_171514_(60, 77).m_171488_(-4.5F, -6.0F, -6.0F, 9.0F, 6.0F, 5.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(0.0F, 12.0F, -14.0F, 1.4835F, 0.0F, 0.0F));

		// The body helpers use the same cancelling pattern with a pose y of 26 or 24. The positive
		// CubeDeformation values here (0.36 and 0.75) grow the cubes, and the -0.15 shrinks them.
		body2.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(60, 100).m_171488_(-3.5F, -12.0F, -7.5F, 7.0F, 4.0F, 4.0F, new CubeDeformation(-0.15F)).m_171514_(0, 48).m_171488_(-5.5F, -26.0F, -8.0F, 11.0F, 14.0F, 4.0F, new CubeDeformation(0.36F)).m_171514_(0, 0).m_171488_(-6.5F, -21.0F, -4.0F, 13.0F, 13.0F, 11.0F, new CubeDeformation(0.75F)), PartPose.m_171423_(0.0F, 26.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		body2.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(46, 83).m_171488_(-1.0F, -22.0F, 5.5F, 1.0F, 14.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 26.0F, 2.0F, -0.0873F, 0.0F, 0.0F));

		body2.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(60, 55).m_171488_(-4.5F, -10.0F, -8.0F, 8.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 26.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

		body2.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(104, 8).m_171488_(-1.0F, -30.0F, 8.5F, 1.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 24.0F, 2.0F, 0.0873F, 0.0F, 0.0F));

		body2.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(-6.5F, -30.5F, 0.0F, 12.0F, 14.0F, 10.0F, new CubeDeformation(0.75F)), PartPose.m_171423_(0.5F, 24.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		// The tail segments chain by parenting: first_tail2 sits 6 along y from tail2, and
		// second_tail2 sits 8 further plus 1 along z. Each segment's cubes start at y 0, so a
		// segment extends from its pivot. Each segment pairs a core cube with a fin one unit wide,
		// at texture (12, 106), (54, 108) and (64, 108).
		PartDefinition tail2 = body2.m_171599_("tail2", CubeListBuilder.m_171558_().m_171514_(44, 40).m_171488_(-5.5F, -2.0F, -4.0F, 11.0F, 8.0F, 7.0F, new CubeDeformation(0.5F)).m_171514_(12, 106).m_171488_(-0.5F, -2.0F, 3.0F, 1.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 18.0F, 4.0F));

		PartDefinition first_tail2 = tail2.m_171599_("first_tail2", CubeListBuilder.m_171558_().m_171514_(82, 97).m_171488_(-3.0F, 0.0F, -2.0F, 6.0F, 8.0F, 4.0F, new CubeDeformation(0.5F)).m_171514_(54, 108).m_171488_(-0.5F, 0.0F, 2.0F, 1.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 6.0F, 0.0F));

		first_tail2.m_171599_("second_tail2", CubeListBuilder.m_171558_().m_171514_(108, 38).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.5F)).m_171514_(64, 108).m_171488_(-0.5F, 0.0F, 1.0F, 1.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 8.0F, 1.0F));

		// left_arm and its child left_leg3 both hold no cubes. m_6973_ swings left_arm, while
		// left_leg3 adds a fixed splay through its three rotation values. The net x is 4 + 1 = 5,
		// matching right_arm's -5 + 0 = -5.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, 12.0F, -6.0F));

		PartDefinition left_leg3 = left_arm.m_171599_("left_leg3", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.0F, 0.0F, -1.0F, -0.0873F, -0.2618F, -0.2618F));

		// The first three cubes share the pose (-1, 12.5, -2) and differ only in their first
		// rotation value (0.2618, 0.0873, 0.1745). r4 and r5 use a pivot 12 down instead.
		left_leg3.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(48, 18).m_171488_(-4.5F, -2.5F, -7.5F, 8.0F, 2.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-1.0F, 12.5F, -2.0F, 0.2618F, -0.0873F, 0.2618F));

		left_leg3.m_171599_("left_leg_r2", CubeListBuilder.m_171558_().m_171514_(0, 99).m_171488_(-4.5F, -2.5F, -6.0F, 8.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 12.5F, -2.0F, 0.0873F, -0.0873F, 0.2618F));

		left_leg3.m_171599_("left_leg_r3", CubeListBuilder.m_171558_().m_171514_(60, 67).m_171488_(-4.0F, -1.5F, -3.0F, 7.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 12.5F, -2.0F, 0.1745F, -0.0873F, 0.2618F));

		left_leg3.m_171599_("left_leg_r4", CubeListBuilder.m_171558_().m_171514_(0, 87).m_171488_(-3.0F, -6.0F, 1.0F, 5.0F, 6.0F, 6.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(-1.0F, 12.0F, -2.0F, 0.2618F, 0.0F, 0.0873F));

		left_leg3.m_171599_("left_leg_r5", CubeListBuilder.m_171558_().m_171514_(48, 0).m_171488_(-3.0F, -14.0F, -5.0F, 7.0F, 10.0F, 8.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(-2.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0873F));

		// right_arm mirrors left_arm: the signs of the second and third rotation values are
		// flipped, pose x values are negated, and it uses its own texture offsets, so a shape
		// change on one side needs the mirrored edit on the other.
		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, 12.0F, -6.0F));

		PartDefinition right_leg3 = right_arm.m_171599_("right_leg3", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, -1.0F, -0.0873F, 0.2618F, 0.2618F));

		right_leg3.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(104, 24).m_171488_(-3.5F, -2.5F, -7.5F, 8.0F, 2.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(1.0F, 12.5F, -2.0F, 0.2618F, 0.0873F, -0.2618F));

		right_leg3.m_171599_("right_leg_r2", CubeListBuilder.m_171558_().m_171514_(102, 97).m_171488_(-3.5F, -2.5F, -6.0F, 8.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 12.5F, -2.0F, 0.0873F, 0.0873F, -0.2618F));

		right_leg3.m_171599_("right_leg_r3", CubeListBuilder.m_171558_().m_171514_(30, 73).m_171488_(-3.0F, -1.5F, -3.0F, 7.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 12.5F, -2.0F, 0.1745F, 0.0873F, -0.2618F));

		right_leg3.m_171599_("right_leg_r4", CubeListBuilder.m_171558_().m_171514_(60, 88).m_171488_(-2.0F, -6.0F, 1.0F, 5.0F, 6.0F, 6.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(1.0F, 12.0F, -2.0F, 0.2618F, 0.0F, -0.0873F));

		right_leg3.m_171599_("right_leg_r5", CubeListBuilder.m_171558_().m_171514_(30, 55).m_171488_(-4.0F, -14.0F, -5.0F, 7.0F, 10.0F, 8.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(2.0F, 12.0F, 0.0F, 0.0F, 0.0F, -0.0873F));

		// The net x is 1.9 + 4.1 = 6.0, mirrored by right_leg's -1.9 - 4.1 = -6.0. left_leg2's
		// first three cubes repeat left_leg3's exactly, including texture offsets.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.9F, 12.0F, 8.0F));

		PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(4.1F, 0.0F, -1.0F, -0.0873F, -0.2618F, -0.2618F));

		left_leg2.m_171599_("left_leg_r6", CubeListBuilder.m_171558_().m_171514_(48, 18).m_171488_(-4.5F, -2.5F, -7.5F, 8.0F, 2.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-1.0F, 12.5F, -2.0F, 0.2618F, -0.0873F, 0.2618F));

		left_leg2.m_171599_("left_leg_r7", CubeListBuilder.m_171558_().m_171514_(0, 99).m_171488_(-4.5F, -2.5F, -6.0F, 8.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 12.5F, -2.0F, 0.0873F, -0.0873F, 0.2618F));

		left_leg2.m_171599_("left_leg_r8", CubeListBuilder.m_171558_().m_171514_(60, 67).m_171488_(-4.0F, -1.5F, -3.0F, 7.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 12.5F, -2.0F, 0.1745F, -0.0873F, 0.2618F));

		// This pair reuses the texture offsets of left_leg_r4 and left_leg_r5 but changes the
		// shapes. The cube starts move to z 2 and -7 (from 1 and -5), the deformations become 0.5
		// and 0.25 (from 0.15 and -0.35), and the first rotation values become 0.4363 and -0.2618.
		left_leg2.m_171599_("left_leg_r9", CubeListBuilder.m_171558_().m_171514_(0, 87).m_171488_(-3.0F, -5.5F, 2.0F, 5.0F, 6.0F, 6.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(-1.0F, 12.0F, -2.0F, 0.4363F, 0.0F, 0.0873F));

		left_leg2.m_171599_("left_leg_r10", CubeListBuilder.m_171558_().m_171514_(48, 0).m_171488_(-3.0F, -14.0F, -7.0F, 7.0F, 10.0F, 8.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-2.0F, 12.0F, 0.0F, -0.2618F, 0.0F, 0.0873F));

		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.9F, 12.0F, 8.0F));

		// right_leg2 mirrors left_leg2 the same way right_leg3 mirrors left_leg3, including the
		// changed r9 and r10 cubes.
		PartDefinition right_leg2 = right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-4.1F, 0.0F, -1.0F, -0.0873F, 0.2618F, 0.2618F));

		right_leg2.m_171599_("right_leg_r6", CubeListBuilder.m_171558_().m_171514_(104, 24).m_171488_(-3.5F, -2.5F, -7.5F, 8.0F, 2.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(1.0F, 12.5F, -2.0F, 0.2618F, 0.0873F, -0.2618F));

		right_leg2.m_171599_("right_leg_r7", CubeListBuilder.m_171558_().m_171514_(102, 97).m_171488_(-3.5F, -2.5F, -6.0F, 8.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 12.5F, -2.0F, 0.0873F, 0.0873F, -0.2618F));

		right_leg2.m_171599_("right_leg_r8", CubeListBuilder.m_171558_().m_171514_(30, 73).m_171488_(-3.0F, -1.5F, -3.0F, 7.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 12.5F, -2.0F, 0.1745F, 0.0873F, -0.2618F));

		right_leg2.m_171599_("right_leg_r9", CubeListBuilder.m_171558_().m_171514_(60, 88).m_171488_(-2.0F, -5.5F, 2.0F, 5.0F, 6.0F, 6.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(1.0F, 12.0F, -2.0F, 0.4363F, 0.0F, -0.0873F));

		right_leg2.m_171599_("right_leg_r10", CubeListBuilder.m_171558_().m_171514_(30, 55).m_171488_(-4.0F, -14.0F, -7.0F, 7.0F, 10.0F, 8.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(2.0F, 12.0F, 0.0F, -0.2618F, 0.0F, -0.0873F));

		// The texture sheet is declared as 128 by 128. Every texture offset above, such as (108,
		// 38) on second_tail2, must leave room inside it for its cube's faces.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * The caller's pose stack, vertex consumer, light, overlay and colour values are passed
	 * unchanged to the six root-level parts. A new root part in createBodyLayer needs a matching
	 * call here; new children of these six need none.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Reads the value stored under Seamons.layer on the entity as an int. Only a value of
		// exactly 1 sets broken's f_104207_ to true; any other value, such as 0, 2 or a negative
		// number, sets it false.
		int layers = entity.m_20088_().m_135370_(Seamons.layer);
		this.broken.f_104207_ = layers == 1;
		// Each limb value is multiplied by limbSwingAmount, so when that is 0 all four are 0
		// whatever limbSwing is. The arms use rate 0.6662, with PI added to the right arm's
		// argument. The legs use limbSwing directly with factors -1 and 1, so the two leg values
		// are always negatives of each other, and the arms and legs run at different rates.
		this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * limbSwingAmount;
		this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;
		this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		this.right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;
		// These resets matter because setupAttackAnimation writes both fields. Without them,
		// right_arm would keep the last attack values after f_102608_ returns to 0.
		this.right_arm.f_104204_ = 0.0F;
		this.right_arm.f_104205_ = 0.0F;
		// The attack pass runs after the walk values, so it replaces the right_arm f_104203_
		// written above. Reversing the order would let the walk swing win during an attack.
		if (this.f_102608_ > 0) {
			this.setupAttackAnimation(entity, ageInTicks);
		}
	}

	/**
	 * attackProgress is Mth.m_14031_ of f_102608_ times PI, and it scales all three right_arm
	 * values. If attackProgress is 1, f_104203_ becomes -1.5; if it is 0, all three become 0.
	 * ageInTicks drives the second and third values at rates 0.2 and 0.3, scaled by 0.2 and 0.1.
	 * The method touches only right_arm and is public, so calling it outside m_6973_ still
	 * overwrites those three fields.
	 */
	public void setupAttackAnimation(T entity, float ageInTicks) {
		float attackProgress = Mth.m_14031_(this.f_102608_ * (float)Math.PI);
		this.right_arm.f_104203_ = -attackProgress * 1.5F;
		this.right_arm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackProgress;
		this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackProgress;
	}
}
