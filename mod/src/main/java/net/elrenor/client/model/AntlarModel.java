/*
 * Builds a layered box model, takes six top-level parts from a baked copy of it, and draws them
 * with no animation. createBodyLayer is the static source: it nests empty pivot nodes and textured
 * boxes under six root children and returns them as a layer with a 256 by 256 texture size. The
 * constructor expects a root baked from that layer and fetches the six children by the same
 * strings, so renaming a root child means changing both places. Rendering hands the caller's pose
 * stack, buffer, light, overlay and colour to each of the six parts, which draw their nested
 * children with them. The pose hook does nothing, so every part stays where the definition placed
 * it.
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
import net.minecraft.world.entity.Entity;

/**
 * Typed on any Entity subclass because no method here reads entity data; the only inputs that
 * reach the geometry are the ones the render call passes in.
 */
public class AntlarModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Layer key with namespace thip, path antlar_sd and layer name main; whatever root the
	 * constructor receives has to come from createBodyLayer's definition, since the constructor
	 * looks for the child names defined there.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("thip", "antlar_sd"), "main");
	/**
	 * Only the six root children are kept as fields; deeper nodes such as head2, the jaws, the
	 * hands and the feet are reached only through these, when a field is drawn or walked.
	 */
	public final ModelPart head;
	/**
	 * Holds body2 and, through it, skirt2, bra2 and back2, so body2's pitch tilts all of them
	 * together.
	 */
	public final ModelPart body;
	/**
	 * left_arm and right_arm sit at x 5 and x -5 of the model origin and are built as mirror
	 * images, down to the leather fringes and the hand flaps.
	 */
	public final ModelPart left_arm;
	public final ModelPart right_arm;
	/**
	 * The legs are placed at x 1.9 and x -1.9, and their inner nodes add another 2.1 outward, so
	 * each leg's geometry hangs from x 4.0 or x -4.0.
	 */
	public final ModelPart left_leg;
	public final ModelPart right_leg;

	/**
	 * Each string must match, character for character, the name given to a root child in
	 * createBodyLayer; a name with no matching child makes the lookup fail. The six lookups are
	 * independent, so their order does not matter.
	 */
	public AntlarModel(ModelPart root) {
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.left_arm = root.m_171324_("left_arm");
		this.right_arm = root.m_171324_("right_arm");
		this.left_leg = root.m_171324_("left_leg");
		this.right_leg = root.m_171324_("right_leg");
	}

	/**
	 * Builds the whole part tree again on every call and keeps no state, so it can run before any
	 * instance exists. Each node is a pose relative to its parent plus an optional list of boxes;
	 * a node with an empty list is a pure pivot. A box is given as origin x, y, z and then size x,
	 * y, z in its node's frame, and the texture-offset call placed before it picks where its faces
	 * read from the sheet.
	 */
	public static LayerDefinition createBodyLayer() {
		// Mesh container; its root is taken on the next line, and only children added straight to
		// that root become parts the constructor can fetch.
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Empty pivot at the model origin with no rotation: it adds neither geometry nor a
		// transform, but every head box sits below it, so the head field carries all of them.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Main head node at (0, -2, -2) from head with a pitch of 0.0873; every later head child
		// is attached here, so changing this pose moves and tilts the whole head at once. In the
		// chain each texture offset applies to the box after it, and deformation grows or shrinks
		// a box by that amount on every face, so the fourth box, 10 by 2 by 3 at -0.15, ends up
		// 9.7 by 1.7 by 2.7.
		PartDefinition head2 = head.m_171599_("head2",
				CubeListBuilder.m_171558_().m_171514_(46, 78).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 4.0F,
						new CubeDeformation(0.0F)).m_171514_(62, 25).m_171488_(-4.5F, -4.0F, 0.0F, 9.0F, 2.0F,
								4.0F, new CubeDeformation(0.0F)).m_171514_(62, 31).m_171488_(-4.0F, -12.5F, -8.0F,
										8.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(92, 77).m_171488_(
												-5.0F, -5.5F, 2.5F, 10.0F, 2.0F, 3.0F, new CubeDeformation(-0.15F))
												.m_171514_(130, 71).m_171488_(-3.0F, -10.0F, -10.0F, 6.0F, 2.0F, 2.0F,
														new CubeDeformation(0.0F)).m_171514_(110, 113).m_171488_(
																-3.5F, -10.5F, -12.0F, 7.0F, 6.0F, 2.0F,
																new CubeDeformation(0.0F)).m_171514_(104, 136)
																.m_171488_(-1.5F, -13.0F, -13.5F, 3.0F, 2.0F, 2.0F,
																		new CubeDeformation(0.0F)).m_171514_(86, 69)
																.m_171488_(-4.5F, -5.5F, -12.0F, 9.0F, 4.0F, 4.0F,
																		new CubeDeformation(0.15F)).m_171514_(42, 96)
																.m_171488_(-4.0F, -6.0F, -8.0F, 8.0F, 4.0F, 4.0F,
																		new CubeDeformation(0.0F)).m_171514_(0, 109)
																.m_171488_(-1.0F, -2.0F, -11.0F, 2.0F, 2.0F, 7.0F,
																		new CubeDeformation(0.15F)).m_171514_(40, 79)
																.m_171488_(-2.0F, -2.0F, -11.5F, 4.0F, 2.0F, 1.0F,
																		new CubeDeformation(0.25F)),
				PartPose.m_171423_(0.0F, -2.0F, -2.0F, 0.0873F, 0.0F, 0.0F));

		// head_r1 and head_r2 form a mirrored pair: the box runs from x 18 to 20 here and from -20
		// to -18 there, yaw and roll change sign and the pitch of -0.2618 stays. Most left and
		// right pairs below keep this rule (negate the x extents, the yaw and the roll, keep the
		// pitch), so edit both members together.
		head2.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 44).m_171488_(18.0F,
				-25.0F, -14.5F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 25.0F, 0.0F,
						-0.2618F, 0.2618F, -0.4363F));

		// With the pose 25 units down y and the box starting at y -25, the unrotated box would
		// span y 0 to 4 of head2; the rotation then turns it about that distant pivot, so even
		// small angles shift it far.
		head2.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(0, 55).m_171488_(
				-20.0F, -25.0F, -14.5F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 25.0F,
						0.0F, -0.2618F, -0.2618F, 0.4363F));

		// head_r3 and head_r4 only yaw, about a pivot 24 units along y; yaw turns about the y
		// axis, so that distance does not enlarge the swing, only the box's x and z distance from
		// the pivot does.
		head2.m_171599_("head_r3",
				CubeListBuilder.m_171558_().m_171514_(136, 112).m_171488_(3.5F, -26.0F, -10.5F, 3.0F, 2.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0F, 0.2618F, 0.0F));

		head2.m_171599_("head_r4",
				CubeListBuilder.m_171558_().m_171514_(136, 116).m_171488_(-6.5F, -26.0F, -10.5F, 3.0F, 2.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0F, -0.2618F, 0.0F));

		// Roll 0.3491 here against -0.3491 in head_r6 tilts the two 5 by 2 by 7 plates, at x -15
		// to -10 and 10 to 15, in opposite directions about the z axis.
		head2.m_171599_("head_r5", CubeListBuilder.m_171558_().m_171514_(88, 9).m_171488_(
				-15.0F, -26.0F, -13.0F, 5.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 26.0F,
						2.0F, 0.0F, 0.0F, 0.3491F));

		head2.m_171599_("head_r6",
				CubeListBuilder.m_171558_().m_171514_(88, 47).m_171488_(10.0F, -26.0F, -11.0F, 5.0F, 2.0F, 7.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 26.0F, 0.0F, 0.0F, 0.0F, -0.3491F));

		// A negative deformation shrinks every axis by twice its size: this 6 by 4 by 3 box at
		// -1.15 becomes 3.7 by 1.7 by 0.7, while its texture region is still laid out for the full
		// 6 by 4 by 3.
		head2.m_171599_("head_r7", CubeListBuilder.m_171558_().m_171514_(118, 82).m_171488_(
				-3.0F, -22.0F, -29.0F, 6.0F, 4.0F, 3.0F, new CubeDeformation(-1.15F)),
				PartPose.m_171423_(0.0F, 24.0F, -1.0F, -0.6109F, 0.0F, 0.0F));

		// The same shrink rule makes this 8 by 4 by 4 box at -1.0 a 6 by 2 by 2 box.
		head2.m_171599_("head_r8", CubeListBuilder.m_171558_().m_171514_(22, 92).m_171488_(
				-4.0F, -29.0F, -21.0F, 8.0F, 4.0F, 4.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(0.0F, 24.0F,
						-1.0F, -0.2618F, 0.0F, 0.0F));

		// At -0.75 the 9 by 4 by 4 box becomes 7.5 by 2.5 by 2.5.
		head2.m_171599_("head_r9", CubeListBuilder.m_171558_().m_171514_(86, 61).m_171488_(
				-4.5F, -30.5F, -16.5F, 9.0F, 4.0F, 4.0F, new CubeDeformation(-0.75F)),
				PartPose.m_171423_(0.0F, 24.5F, -1.0F, -0.0873F, 0.0F, 0.0F));

		// Mirrored by head_r11: x -1.5 to 2.5 against -2.5 to 1.5, both pivots at z 8, yaw and
		// roll signs swapped.
		head2.m_171599_("head_r10", CubeListBuilder.m_171558_().m_171514_(105, 41).m_171488_(
				-1.5F, -27.5F, -14.0F, 4.0F, 2.0F, 6.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(0.0F, 23.5F, 8.0F, 0.0F, 0.2618F, -0.0873F));

		head2.m_171599_("head_r11", CubeListBuilder.m_171558_().m_171514_(105, 8).m_171488_(
				-2.5F, -27.5F, -14.0F, 4.0F, 2.0F, 6.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(0.0F, 23.5F, 8.0F, 0.0F, -0.2618F, 0.0873F));

		// Mirrored by head_r13: x -7 to -4 against 4 to 7, with yaw and roll signs swapped.
		head2.m_171599_("head_r12", CubeListBuilder.m_171558_().m_171514_(132, 29).m_171488_(
				-7.0F, -27.5F, -10.0F, 3.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(0.0F, 23.5F, 0.0F, 0.0F, -0.2618F, -0.0873F));

		head2.m_171599_("head_r13", CubeListBuilder.m_171558_().m_171514_(10, 132).m_171488_(
				4.0F, -27.5F, -10.0F, 3.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(0.0F, 23.5F, 0.0F, 0.0F, 0.2618F, 0.0873F));

		// Its mirror is head_r26 further down: x 1.5 to 5.5 against -5.5 to -1.5, both at y 23.5
		// and -0.15, roll 0.0873 against -0.0873.
		head2.m_171599_("head_r14", CubeListBuilder.m_171558_().m_171514_(119, 30).m_171488_(
				1.5F, -27.5F, -9.0F, 4.0F, 2.0F, 5.0F, new CubeDeformation(-0.15F)),
				PartPose.m_171423_(0.0F, 23.5F, 0.0F, 0.0F, 0.0F, 0.0873F));

		// The first box here mirrors head_r25 (x -5.5 to -0.5 against 0.5 to 5.5, both at -0.35,
		// roll signs swapped); the second, at x -7.5 to -4.5, is matched by head_r21 on the other
		// side.
		head2
				.m_171599_("head_r15",
						CubeListBuilder.m_171558_().m_171514_(109, 106).m_171488_(-5.5F, -27.5F, -9.0F, 5.0F, 2.0F, 5.0F,
								new CubeDeformation(-0.35F)).m_171514_(66, 110).m_171488_(-7.5F, -28.0F, -8.5F, 3.0F,
										2.0F, 6.0F, new CubeDeformation(-0.15F)),
						PartPose.m_171423_(0.0F, 22.5F, 0.0F, 0.0F, 0.0F, -0.0873F));

		// head_r22 answers this box: its 0.5 pose offset plus its x 6.5 to 9.5 gives 7 to 10
		// before rotation, the negation of -10 to -7 here, with yaw and roll signs swapped.
		head2.m_171599_("head_r16",
				CubeListBuilder.m_171558_().m_171514_(30, 129).m_171488_(-10.0F, -28.0F, -9.0F, 3.0F, 2.0F, 4.0F,
						new CubeDeformation(-0.15F)),
				PartPose.m_171423_(0.0F, 22.5F, 0.0F, 0.0F, -0.4363F, -0.0873F));

		// The first two boxes share texture offset 20,126, so both show the same texture pixels;
		// head_r23 mirrors all three boxes and likewise repeats its own offset 62,128.
		head2.m_171599_("head_r17",
				CubeListBuilder.m_171558_().m_171514_(20, 126).m_171488_(-2.0F, -28.5F, -11.5F, 3.0F, 2.0F, 4.0F,
						new CubeDeformation(-0.15F)).m_171514_(20, 126).m_171488_(-3.0F, -28.5F, -8.0F, 3.0F, 2.0F,
								4.0F, new CubeDeformation(-0.15F)).m_171514_(104, 27).m_171488_(-1.5F, -27.5F, -14.0F,
										4.0F, 2.0F, 6.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(0.0F, 22.5F, 8.0F, 0.0F, 0.2618F, -0.0873F));

		// Mirrored by head_r24: x -2 to 1 against -1 to 2, pitch 0.0873 kept, yaw and roll signs
		// swapped.
		head2.m_171599_("head_r18", CubeListBuilder.m_171558_().m_171514_(110, 19).m_171488_(
				-2.0F, -29.0F, -11.0F, 3.0F, 2.0F, 6.0F, new CubeDeformation(-0.15F)),
				PartPose.m_171423_(0.0F, 22.5F, 8.0F, 0.0873F, 0.4363F, -0.0873F));

		// head_r19 and head_r20 mirror each other, x -11 to -8 against 8 to 11, both shrunk by
		// 0.35 per face.
		head2.m_171599_("head_r19", CubeListBuilder.m_171558_().m_171514_(72, 131).m_171488_(
				-11.0F, -26.5F, -10.5F, 3.0F, 2.0F, 4.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(0.0F, 22.5F, 0.0F, 0.0F, -0.2618F, 0.0873F));

		head2.m_171599_("head_r20", CubeListBuilder.m_171558_().m_171514_(131, 6).m_171488_(
				8.0F, -26.5F, -10.5F, 3.0F, 2.0F, 4.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(0.0F, 22.5F, 0.0F, 0.0F, 0.2618F, -0.0873F));

		// The 0.5 x offset in the pose, not the box, moves this box to x 4.5 to 7.5 of head2
		// before rotation, the negated extent of head_r15's second box.
		head2.m_171599_("head_r21", CubeListBuilder.m_171558_().m_171514_(28, 112).m_171488_(
				4.0F, -28.0F, -8.5F, 3.0F, 2.0F, 6.0F, new CubeDeformation(-0.15F)),
				PartPose.m_171423_(0.5F, 22.5F, 0.0F, 0.0F, 0.0F, 0.0873F));

		// The 0.5 pose offset works the same way here, giving x 7 to 10 against head_r16's -10 to
		// -7.
		head2.m_171599_("head_r22", CubeListBuilder.m_171558_().m_171514_(0, 130).m_171488_(
				6.5F, -28.0F, -9.0F, 3.0F, 2.0F, 4.0F, new CubeDeformation(-0.15F)),
				PartPose.m_171423_(0.5F, 22.5F, 0.0F, 0.0F, 0.4363F, 0.0873F));

		// Mirror of head_r17: each box's x range is negated (-2 to 1 becomes -1 to 2, -3 to 0
		// becomes 0 to 3) and yaw and roll change sign.
		head2
				.m_171599_("head_r23",
						CubeListBuilder.m_171558_().m_171514_(62, 128).m_171488_(-1.0F, -28.5F, -11.5F, 3.0F, 2.0F, 4.0F,
								new CubeDeformation(-0.15F)).m_171514_(62, 128).m_171488_(0.0F, -28.5F, -8.0F, 3.0F,
										2.0F, 4.0F, new CubeDeformation(-0.15F)).m_171514_(36, 104).m_171488_(-2.5F,
												-27.5F, -14.0F, 4.0F, 2.0F, 6.0F, new CubeDeformation(-0.35F)),
						PartPose.m_171423_(0.0F, 22.5F, 8.0F, 0.0F, -0.2618F, 0.0873F));

		head2.m_171599_("head_r24", CubeListBuilder.m_171558_().m_171514_(92, 111).m_171488_(
				-1.0F, -29.0F, -11.0F, 3.0F, 2.0F, 6.0F, new CubeDeformation(-0.15F)),
				PartPose.m_171423_(0.0F, 22.5F, 8.0F, 0.0873F, -0.4363F, 0.0873F));

		head2.m_171599_("head_r25", CubeListBuilder.m_171558_().m_171514_(108, 97).m_171488_(
				0.5F, -27.5F, -9.0F, 5.0F, 2.0F, 5.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(0.0F, 22.5F, 0.0F, 0.0F, 0.0F, 0.0873F));

		head2.m_171599_("head_r26", CubeListBuilder.m_171558_().m_171514_(119, 37).m_171488_(
				-5.5F, -27.5F, -9.0F, 4.0F, 2.0F, 5.0F, new CubeDeformation(-0.15F)),
				PartPose.m_171423_(0.0F, 23.5F, 0.0F, 0.0F, 0.0F, -0.0873F));

		// head_r27 and head_r28 mirror each other about a pivot at y 26, x 3 to 6 against -6 to
		// -3, yaw and roll signs swapped.
		head2.m_171599_("head_r27",
				CubeListBuilder.m_171558_().m_171514_(121, 89).m_171488_(3.0F, -28.5F, -10.0F, 3.0F, 2.0F, 5.0F,
						new CubeDeformation(-0.15F)),
				PartPose.m_171423_(0.0F, 26.0F, 0.0F, 0.0F, -0.4363F, -0.0873F));

		head2.m_171599_("head_r28", CubeListBuilder.m_171558_().m_171514_(67, 121).m_171488_(
				-6.0F, -28.5F, -10.0F, 3.0F, 2.0F, 5.0F, new CubeDeformation(-0.15F)),
				PartPose.m_171423_(0.0F, 26.0F, 0.0F, 0.0F, 0.4363F, 0.0873F));

		// Thin 1 by 1 by 4 rods, at x -7 to -6 here and 6 to 7 in head_r30, yawed by -0.4363 and
		// 0.4363.
		head2.m_171599_("head_r29", CubeListBuilder.m_171558_().m_171514_(32, 135).m_171488_(
				-7.0F, -37.5F, -18.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 25.5F, 0.0F, 0.0F, -0.4363F, 0.0F));

		head2.m_171599_("head_r30", CubeListBuilder.m_171558_().m_171514_(48, 135).m_171488_(
				6.0F, -37.5F, -18.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 25.5F, 0.0F, 0.0F, 0.4363F, 0.0F));

		// Both boxes straddle x 0 and the pose only pitches, so the node stays symmetric about the
		// centre line.
		head2
				.m_171599_("head_r31",
						CubeListBuilder.m_171558_().m_171514_(136, 103).m_171488_(-1.0F, -37.0F, -14.5F, 2.0F, 1.0F, 3.0F,
								new CubeDeformation(0.0F)).m_171514_(133, 107).m_171488_(-1.5F, -37.5F, -12.5F, 3.0F,
										2.0F, 3.0F, new CubeDeformation(-0.15F)),
						PartPose.m_171423_(0.0F, 23.5F, 0.0F, 0.0873F, 0.0F, 0.0F));

		// head_r32 to head_r36 only pitch and their boxes are centred on x 0, here -2 to 2, so
		// they need no partner.
		head2.m_171599_("head_r32", CubeListBuilder.m_171558_().m_171514_(134, 44).m_171488_(
				-2.0F, -37.0F, 3.0F, 4.0F, 3.0F, 2.0F, new CubeDeformation(0.15F)),
				PartPose.m_171423_(0.0F, 23.0F, 0.0F, 0.4363F, 0.0F, 0.0F));

		// The box sits about 33 units from its pivot at y 24, so its pitch of 0.7854 moves it much
		// further than the same angle would move a box near the pivot.
		head2.m_171599_("head_r33", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F,
				-33.5F, 17.0F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.7854F, 0.0F, 0.0F));

		head2.m_171599_("head_r34", CubeListBuilder.m_171558_().m_171514_(124, 125).m_171488_(
				-1.5F, -37.0F, -2.0F, 3.0F, 3.0F, 4.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

		// Centred 8 by 4 by 3 box pitched -0.2618 about the shared pivot at y 24.
		head2.m_171599_("head_r35", CubeListBuilder.m_171558_().m_171514_(94, 18).m_171488_(
				-4.0F, -31.0F, -7.0F, 8.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

		head2.m_171599_("head_r36", CubeListBuilder.m_171558_().m_171514_(84, 96).m_171488_(
				-3.5F, -33.0F, 11.5F, 7.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.4363F, 0.0F, 0.0F));

		// head_r37 and head_r38 mirror each other, x -27.5 to -20.5 against 20.5 to 27.5; the
		// large roll swings the box, which starts more than 20 units to the side of its pivot,
		// around that pivot, so its x range and roll have to be changed together.
		head2.m_171599_("head_r37", CubeListBuilder.m_171558_().m_171514_(84, 25).m_171488_(
				-27.5F, -22.5F, -6.0F, 7.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 6.0F, -0.2618F, -0.4363F, 0.9599F));

		head2.m_171599_("head_r38", CubeListBuilder.m_171558_().m_171514_(22, 84).m_171488_(
				20.5F, -22.5F, -6.0F, 7.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 6.0F, -0.2618F, 0.4363F, -0.9599F));

		// head_r39 and head_r40 repeat the pattern with pitch 0.2618 kept and roll -0.9599 against
		// 0.9599.
		head2.m_171599_("head_r39", CubeListBuilder.m_171558_().m_171514_(65, 88).m_171488_(
				19.5F, -25.5F, -11.5F, 7.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 6.0F, 0.2618F, 0.0F, -0.9599F));

		head2.m_171599_("head_r40", CubeListBuilder.m_171558_().m_171514_(89, 88).m_171488_(
				-26.5F, -25.5F, -11.5F, 7.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 6.0F, 0.2618F, 0.0F, 0.9599F));

		// Pure roll: head_r41 and head_r42 differ only in x range (-26.5 to -18.5 against 18.5 to
		// 26.5), texture offset and roll sign.
		head2.m_171599_("head_r41", CubeListBuilder.m_171558_().m_171514_(22, 71).m_171488_(
				-26.5F, -23.5F, -8.0F, 8.0F, 2.0F, 6.0F, new CubeDeformation(0.15F)),
				PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0F, 0.0F, 0.9599F));

		head2.m_171599_("head_r42", CubeListBuilder.m_171558_().m_171514_(0, 73).m_171488_(
				18.5F, -23.5F, -8.0F, 8.0F, 2.0F, 6.0F, new CubeDeformation(0.15F)),
				PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0F, 0.0F, -0.9599F));

		head2.m_171599_("head_r43", CubeListBuilder.m_171558_().m_171514_(25, 79).m_171488_(
				-3.0F, -36.5F, -11.0F, 6.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		// The box lies about 36 units from its pivot, so its 0.0873 pitch moves it roughly 36 ×
		// 0.0873 ≈ 3.1 units; small angle edits on these far nodes have large effects.
		head2.m_171599_("head_r44", CubeListBuilder.m_171558_().m_171514_(132, 89).m_171488_(
				-2.0F, -37.0F, 0.0F, 4.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		// The eye nodes carry their own pivot near the front of head2, so their boxes start near
		// the local origin with no large offset to cancel; the 1 by 1 by 1 box grows by 0.15 per
		// face to 1.3 on each axis.
		head2
				.m_171599_("left_eye",
						CubeListBuilder.m_171558_().m_171514_(136, 57).m_171488_(0.0F, -1.0F, -3.0F, 1.0F, 1.0F, 4.0F,
								new CubeDeformation(0.0F)).m_171514_(0, 35).m_171488_(0.0F, -1.0F, -4.0F, 1.0F, 1.0F,
										1.0F, new CubeDeformation(0.15F)),
						PartPose.m_171423_(2.5F, -6.0F, -14.0F, -0.4363F, -0.6109F, 0.0F));

		// Mirror of left_eye: pivot x -2.5, boxes at x -1 to 0 instead of 0 to 1, and the yaw of
		// 0.6109 has the opposite sign.
		head2
				.m_171599_("right_eye",
						CubeListBuilder.m_171558_().m_171514_(135, 135).m_171488_(-1.0F, -1.0F, -3.0F, 1.0F, 1.0F,
								4.0F, new CubeDeformation(0.0F)).m_171514_(46, 23).m_171488_(-1.0F, -1.0F, -4.0F, 1.0F,
										1.0F, 1.0F, new CubeDeformation(0.15F)),
						PartPose.m_171423_(-2.5F, -6.0F, -14.0F, -0.4363F, 0.6109F, 0.0F));

		// Empty pivot for one jaw; head_r45 and right_jaw2 hang from it, so any pose set on
		// right_jaw carries both, while right_jaw2 only shifts a further 2 along -x with no
		// rotation.
		PartDefinition right_jaw = head2.m_171599_("right_jaw", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(-6.0F, -4.5F, -12.0F, 0.4363F, -0.6109F, -0.2618F));

		// The head_r numbering carries on inside the jaws; names only need to differ among
		// siblings, since adding a second child with the same name under one parent replaces the
		// first.
		right_jaw.m_171599_("head_r45",
				CubeListBuilder.m_171558_().m_171514_(112, 121).m_171488_(-10.0F, -30.0F, -11.5F, 4.0F, 4.0F, 4.0F,
						new CubeDeformation(-0.25F)),
				PartPose.m_171423_(5.0F, 28.0F, 11.0F, 0.0F, -0.2618F, 0.0F));

		PartDefinition right_jaw2 = right_jaw.m_171599_("right_jaw2", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-2.0F, 0.0F, 0.0F));

		// Every right_jaw2 child pivots at (7, 28, 11) in right_jaw2's frame, which with
		// right_jaw2's -2 shift is (5, 28, 11) in right_jaw's frame.
		right_jaw2.m_171599_("head_r46",
				CubeListBuilder.m_171558_().m_171514_(107, 90).m_171488_(-24.5F, -30.0F, 5.0F, 4.0F, 1.0F, 6.0F,
						new CubeDeformation(0.0F)).m_171514_(134, 123).m_171488_(-24.5F, -30.5F, 10.0F, 4.0F, 2.0F,
								2.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(7.0F, 28.0F, 11.0F, 0.0F, -1.6581F, -0.4363F));

		right_jaw2.m_171599_("head_r47",
				CubeListBuilder.m_171558_().m_171514_(134, 12).m_171488_(-24.0F, -31.5F, 12.5F, 4.0F, 2.0F, 2.0F,
						new CubeDeformation(-0.35F)),
				PartPose.m_171423_(7.0F, 28.0F, 11.0F, 0.0F, -2.0071F, -0.6109F));

		// Flat 10 by 1 by 8 plate; head_r56 is its mirror under left_jaw2, with the same texture
		// offset.
		right_jaw2.m_171599_("head_r48", CubeListBuilder.m_171558_().m_171514_(0, 55)
				.m_171488_(-20.5F, -31.5F, -17.5F, 10.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(7.0F, 28.0F, 11.0F, 0.0F, -0.9599F, -0.6109F));

		right_jaw2.m_171599_("head_r49",
				CubeListBuilder.m_171558_().m_171514_(30, 19).m_171488_(-17.5F, -32.0F, -14.5F, 10.0F, 2.0F, 2.0F,
						new CubeDeformation(-0.15F)),
				PartPose.m_171423_(7.0F, 28.0F, 11.0F, 0.0F, -0.9599F, -0.7854F));

		right_jaw2.m_171599_("head_r50", CubeListBuilder.m_171558_().m_171514_(0, 64)
				.m_171488_(-9.0F, -32.0F, -22.0F, 6.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(7.0F, 28.0F, 11.0F, 0.0F, -0.2618F, -0.4363F));

		// Box x -3 to 3 is already centred, so head_r59, its partner, keeps the same box and only
		// the pose is mirrored.
		right_jaw2.m_171599_("head_r51",
				CubeListBuilder.m_171558_().m_171514_(44, 71).m_171488_(-3.0F, -33.0F, -16.0F, 6.0F, 3.0F, 3.0F,
						new CubeDeformation(-0.15F)),
				PartPose.m_171423_(7.0F, 28.0F, 11.0F, 0.0F, -0.2618F, -0.6109F));

		right_jaw2.m_171599_("head_r52", CubeListBuilder.m_171558_().m_171514_(33, 0).m_171488_(
				-19.0F, -28.0F, -15.5F, 8.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(96, 82).m_171488_(
						-19.0F, -29.0F, -10.5F, 8.0F, 3.0F, 3.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(7.0F, 28.0F, 11.0F, 0.0F, -0.2618F, 0.0873F));

		// Mirror of right_jaw: offset x 6 instead of -6, yaw and roll signs swapped, pitch 0.4363
		// kept.
		PartDefinition left_jaw = head2.m_171599_("left_jaw", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(6.0F, -4.5F, -12.0F, 0.4363F, 0.6109F, 0.2618F));

		// Reuses head_r45's texture offset 112,121 with mirroring turned on for the box, so this
		// side shows that texture flipped; the call with false right after the box turns mirroring
		// off again so later boxes in the chain are not flipped.
		left_jaw.m_171599_("head_r53",
				CubeListBuilder.m_171558_().m_171514_(112, 121).m_171480_().m_171488_(6.0F, -30.0F, -11.5F, 4.0F, 4.0F,
						4.0F, new CubeDeformation(-0.25F)).m_171555_(false),
				PartPose.m_171423_(-5.0F, 28.0F, 11.0F, 0.0F, 0.2618F, 0.0F));

		// Shifts 2 along +x, the opposite of right_jaw2's -2.
		PartDefinition left_jaw2 = left_jaw.m_171599_("left_jaw2", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(2.0F, 0.0F, 0.0F));

		// Each box gets its own mirror on and off around it, because the mirror setting in a chain
		// stays on until switched off.
		left_jaw2.m_171599_("head_r54",
				CubeListBuilder.m_171558_().m_171514_(107, 90).m_171480_().m_171488_(20.5F, -30.0F, 5.0F, 4.0F, 1.0F,
						6.0F, new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(134, 123).m_171480_().m_171488_(20.5F, -30.5F, 10.0F, 4.0F, 2.0F, 2.0F,
								new CubeDeformation(-0.25F)).m_171555_(false),
				PartPose.m_171423_(-7.0F, 28.0F, 11.0F, 0.0F, 1.6581F, 0.4363F));

		left_jaw2.m_171599_("head_r55",
				CubeListBuilder.m_171558_().m_171514_(134, 12).m_171480_().m_171488_(20.0F, -31.5F, 12.5F, 4.0F, 2.0F,
						2.0F, new CubeDeformation(-0.35F)).m_171555_(false),
				PartPose.m_171423_(-7.0F, 28.0F, 11.0F, 0.0F, 2.0071F, 0.6109F));

		left_jaw2.m_171599_("head_r56",
				CubeListBuilder.m_171558_().m_171514_(0, 55).m_171480_().m_171488_(10.5F, -31.5F, -17.5F, 10.0F, 1.0F,
						8.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-7.0F, 28.0F, 11.0F, 0.0F, 0.9599F, 0.6109F));

		left_jaw2.m_171599_("head_r57",
				CubeListBuilder.m_171558_().m_171514_(30, 19).m_171480_().m_171488_(7.5F, -32.0F, -14.5F, 10.0F, 2.0F,
						2.0F, new CubeDeformation(-0.15F)).m_171555_(false),
				PartPose.m_171423_(-7.0F, 28.0F, 11.0F, 0.0F, 0.9599F, 0.7854F));

		left_jaw2.m_171599_("head_r58",
				CubeListBuilder.m_171558_().m_171514_(0, 64).m_171480_().m_171488_(3.0F, -32.0F, -22.0F, 6.0F, 1.0F, 8.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-7.0F, 28.0F, 11.0F, 0.0F, 0.2618F, 0.4363F));

		left_jaw2.m_171599_("head_r59",
				CubeListBuilder.m_171558_().m_171514_(44, 71).m_171480_().m_171488_(-3.0F, -33.0F, -16.0F, 6.0F, 3.0F,
						3.0F, new CubeDeformation(-0.15F)).m_171555_(false),
				PartPose.m_171423_(-7.0F, 28.0F, 11.0F, 0.0F, 0.2618F, 0.6109F));

		// Both boxes mirror head_r52's: x 11 to 19 against -19 to -11, with yaw and roll signs
		// swapped about the pivot at x -7.
		left_jaw2.m_171599_("head_r60",
				CubeListBuilder.m_171558_().m_171514_(33, 0).m_171480_().m_171488_(11.0F, -28.0F, -15.5F, 8.0F, 1.0F,
						6.0F, new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(96, 82).m_171480_().m_171488_(11.0F, -29.0F, -10.5F, 8.0F, 3.0F, 3.0F,
								new CubeDeformation(-0.25F)).m_171555_(false),
				PartPose.m_171423_(-7.0F, 28.0F, 11.0F, 0.0F, 0.2618F, -0.0873F));

		// Pure offset of 4 along -z with no rotation, so its children's poses act as if they were
		// 4 units further along -z in head2.
		PartDefinition up_mouth = head2.m_171599_("up_mouth", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 0.0F, -4.0F));

		// head_r61 and head_r62 mirror each other, x 7.5 to 9.5 against -9.5 to -7.5, yaw and roll
		// signs swapped.
		up_mouth.m_171599_("head_r61",
				CubeListBuilder.m_171558_().m_171514_(0, 64).m_171488_(7.5F, -29.0F, -8.5F, 2.0F, 3.0F, 2.0F,
						new CubeDeformation(-0.15F)),
				PartPose.m_171423_(0.0F, 24.0F, 2.0F, 0.0873F, 0.0873F, -0.3491F));

		up_mouth.m_171599_("head_r62",
				CubeListBuilder.m_171558_().m_171514_(73, 137).m_171488_(-9.5F, -29.0F, -8.5F, 2.0F, 3.0F, 2.0F,
						new CubeDeformation(-0.15F)),
				PartPose.m_171423_(0.0F, 24.0F, 2.0F, 0.0873F, -0.0873F, 0.3491F));

		up_mouth.m_171599_("head_r63", CubeListBuilder.m_171558_().m_171514_(63, 135)
				.m_171488_(-1.5F, -25.25F, -14.75F, 3.0F, 1.0F, 3.0F, new CubeDeformation(-0.15F)),
				PartPose.m_171423_(0.0F, 24.0F, 2.0F, -0.0873F, 0.0F, 0.0F));

		// The -1.0 deformation reduces the 6 by 5 by 4 box to 4 by 3 by 2.
		up_mouth.m_171599_("head_r64",
				CubeListBuilder.m_171558_().m_171514_(0, 100).m_171488_(-3.0F, -30.5F, -10.5F, 6.0F, 5.0F, 4.0F,
						new CubeDeformation(-1.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 2.0F, 0.0873F, 0.0F, 0.0F));

		// Offsets add up through the unrotated up_mouth: z -4 plus -9 puts this pivot at (0, -2,
		// -13) in head2's frame.
		PartDefinition down_sting = up_mouth.m_171599_("down_sting", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -2.0F, -9.0F));

		down_sting.m_171599_("head_r65",
				CubeListBuilder.m_171558_().m_171514_(32, 7).m_171488_(-5.0F, -30.0F, 0.5F, 10.0F, 4.0F, 8.0F,
						new CubeDeformation(-2.5F)),
				PartPose.m_171423_(0.0F, 26.0F, 11.0F, 0.6109F, 0.0F, 0.0F));

		// left_mouth and right_mouth share the same offset and no rotation, so they differ only
		// through their boxes and their boxes' poses.
		PartDefinition left_mouth = head2.m_171599_("left_mouth", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 0.0F, -3.5F));

		// Boxes at x -5 to -4 and -5.5 to -3.5; head_r67 mirrors them at 4 to 5 and 3.5 to 5.5
		// with yaw and roll signs swapped.
		left_mouth.m_171599_("head_r66",
				CubeListBuilder.m_171558_().m_171514_(68, 57).m_171488_(-5.0F, -29.0F, -8.5F, 1.0F, 1.0F, 2.0F,
						new CubeDeformation(0.15F)).m_171514_(62, 4).m_171488_(-5.5F, -30.5F, -9.5F, 2.0F, 3.0F,
								1.0F, new CubeDeformation(-0.15F)),
				PartPose.m_171423_(0.0F, 26.0F, 2.0F, 0.0873F, -0.0873F, 0.2618F));

		PartDefinition right_mouth = head2.m_171599_("right_mouth", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 0.0F, -3.5F));

		right_mouth.m_171599_("head_r67",
				CubeListBuilder.m_171558_().m_171514_(36, 50).m_171488_(4.0F, -29.0F, -8.5F, 1.0F, 1.0F, 2.0F,
						new CubeDeformation(0.15F)).m_171514_(0, 31).m_171488_(3.5F, -30.5F, -9.5F, 2.0F, 3.0F, 1.0F,
								new CubeDeformation(-0.15F)),
				PartPose.m_171423_(0.0F, 26.0F, 2.0F, 0.0873F, 0.0873F, -0.2618F));

		// The second box shrinks by 0.85 per face: 2 by 3 by 4 becomes 0.3 by 1.3 by 2.3.
		head2.m_171599_("left_down_mouth",
				CubeListBuilder.m_171558_().m_171514_(28, 60).m_171488_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171514_(132, 96).m_171488_(-1.5F, -1.5F, -3.0F, 2.0F, 3.0F, 4.0F,
								new CubeDeformation(-0.85F)),
				PartPose.m_171423_(1.0F, -1.0F, -12.0F, 0.2618F, 0.0873F, 0.0F));

		// Mirror of left_down_mouth: pivot x -1, second box at -0.5 to 1.5 instead of -1.5 to 0.5,
		// yaw sign swapped.
		head2.m_171599_("right_down_mouth",
				CubeListBuilder.m_171558_().m_171514_(0, 4).m_171488_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171514_(40, 132).m_171488_(-0.5F, -1.5F, -3.0F, 2.0F, 3.0F, 4.0F,
								new CubeDeformation(-0.85F)),
				PartPose.m_171423_(-1.0F, -1.0F, -12.0F, 0.2618F, -0.0873F, 0.0F));

		// Pivot at (3, -7, -13.5); right_up_string sits at x -3.
		PartDefinition left_up_string = head2.m_171599_("left_up_string", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(3.0F, -7.0F, -13.5F));

		// The pose's x 1 puts this box at x -5 to 5 of its node; head_r69 gets the same span from
		// x -1 and box -4 to 6. The -1.5 deformation turns the 10 by 3 by 8 box into 7 by 0 by 5,
		// a sheet with no thickness.
		left_up_string.m_171599_("head_r68",
				CubeListBuilder.m_171558_().m_171514_(0, 44).m_171488_(-6.0F, -0.5F, -5.5F, 10.0F, 3.0F, 8.0F,
						new CubeDeformation(-1.5F)),
				PartPose.m_171423_(1.0F, 0.0F, -0.5F, 0.2618F, -0.9599F, 0.4363F));

		PartDefinition right_up_string = head2.m_171599_("right_up_string", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-3.0F, -7.0F, -13.5F));

		right_up_string.m_171599_("head_r69",
				CubeListBuilder.m_171558_().m_171514_(30, 37).m_171488_(-4.0F, -0.5F, -5.5F, 10.0F, 3.0F, 8.0F,
						new CubeDeformation(-1.5F)),
				PartPose.m_171423_(-1.0F, 0.0F, -0.5F, 0.2618F, 0.9599F, -0.4363F));

		// Empty root pivot at the origin; the torso geometry starts in body2.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The 0.4363 pitch here leans the whole torso and everything under body2, including
		// skirt2, bra2 and back2.
		PartDefinition body2 = body.m_171599_("body2",
				CubeListBuilder.m_171558_().m_171514_(62, 62).m_171488_(-4.0F, -4.0F, -2.0F, 8.0F, 12.0F, 4.0F,
						new CubeDeformation(0.0F)).m_171514_(36, 48).m_171488_(-5.0F, 1.0F, -2.0F, 10.0F, 8.0F, 6.0F,
								new CubeDeformation(0.0F)).m_171514_(70, 78).m_171488_(-4.5F, -5.0F, -1.0F, 9.0F,
										6.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 2.0F, 0.0F, 0.4363F, 0.0F, 0.0F));

		// Two boxes share texture offset 127,132; the second is moved 1 along y and 0.5 along -z
		// and shrunk by 0.15.
		body2.m_171599_("body_r1",
				CubeListBuilder.m_171558_().m_171514_(127, 132).m_171488_(-2.5F, -13.0F, -4.0F, 5.0F, 6.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171514_(127, 132).m_171488_(-2.5F, -12.0F, -4.5F, 5.0F, 6.0F, 1.0F,
								new CubeDeformation(-0.15F)),
				PartPose.m_171423_(0.0F, 18.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		// skirt2's x offset of 0.5 is cancelled in its children's poses, which keeps the skirt
		// pieces symmetric about x 0 of body2.
		PartDefinition skirt2 = body2.m_171599_("skirt2", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.5F, -4.0F, -0.5F));

		// Pose x -0.5 plus skirt2's 0.5 puts this pivot, and head-to-head body_r3's, at x 0; the
		// boxes at 9 to 11 and -11 to -9 mirror with yaw and roll signs swapped.
		skirt2.m_171599_("body_r2",
				CubeListBuilder.m_171558_().m_171514_(56, 116).m_171488_(9.0F, -10.0F, -6.6F, 2.0F, 4.0F, 6.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.5F, 23.0F, -5.5F, -1.1345F, -0.4363F, -0.1745F));

		skirt2.m_171599_("body_r3",
				CubeListBuilder.m_171558_().m_171514_(46, 112).m_171488_(-11.0F, -10.0F, -6.7F, 2.0F, 4.0F, 6.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.5F, 23.0F, -5.5F, -1.1345F, 0.4363F, 0.1745F));

		// Paired with body_r7: 0.5 - 1 + (-9 to -7) gives x -9.5 to -7.5 of body2, and 0.5 + 0 +
		// (7 to 9) gives 7.5 to 9.5, with pivots at -0.5 and 0.5.
		skirt2.m_171599_("body_r4",
				CubeListBuilder.m_171558_().m_171514_(98, 99).m_171488_(-9.0F, -15.5F, -3.5F, 2.0F, 6.0F, 6.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.0F, 26.0F, -1.5F, -0.2618F, 0.0F, 0.1745F));

		// Paired with body_r6 by the same sum: 8 to 10 here and -10 to -8 there, yaw and roll
		// signs swapped.
		skirt2.m_171599_("body_r5",
				CubeListBuilder.m_171558_().m_171514_(103, 128).m_171488_(7.5F, -12.0F, -6.0F, 2.0F, 4.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 26.0F, -1.5F, -0.7854F, -0.2618F, -0.1745F));

		skirt2.m_171599_("body_r6",
				CubeListBuilder.m_171558_().m_171514_(91, 128).m_171488_(-9.5F, -12.0F, -6.0F, 2.0F, 4.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.0F, 26.0F, -1.5F, -0.7854F, 0.2618F, 0.1745F));

		skirt2.m_171599_("body_r7",
				CubeListBuilder.m_171558_().m_171514_(56, 104).m_171488_(7.0F, -15.5F, -3.5F, 2.0F, 6.0F, 6.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 26.0F, -1.5F, -0.2618F, 0.0F, -0.1745F));

		// Paired with body_r9: pivots land at x 0.5 and -0.5 of body2, boxes at 7.5 to 9.5 and
		// -9.5 to -7.5.
		skirt2.m_171599_("body_r8",
				CubeListBuilder.m_171558_().m_171514_(124, 100).m_171488_(7.0F, -15.0F, -7.5F, 2.0F, 6.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 26.0F, 3.5F, -0.0873F, 0.0436F, -0.1745F));

		skirt2.m_171599_("body_r9",
				CubeListBuilder.m_171558_().m_171514_(46, 122).m_171488_(-9.0F, -15.0F, -7.5F, 2.0F, 6.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.0F, 26.0F, 3.5F, -0.0873F, -0.0436F, 0.1745F));

		// body_r10 and body_r11 both pivot at x 0 of body2 once skirt2's 0.5 is added; their
		// boxes, -7.5 to -2.5 and 2.5 to 7.5, mirror with roll signs swapped.
		skirt2.m_171599_("body_r10",
				CubeListBuilder.m_171558_().m_171514_(80, 105).m_171488_(-7.5F, -16.5F, -4.5F, 5.0F, 6.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.5F, 26.0F, 0.0F, -0.0436F, 0.0F, 0.0873F));

		skirt2.m_171599_("body_r11",
				CubeListBuilder.m_171558_().m_171514_(16, 106).m_171488_(2.5F, -16.5F, -4.5F, 5.0F, 6.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.5F, 26.0F, 0.0F, -0.0436F, 0.0F, -0.0873F));

		// The 0.35 inflation grows the 10 by 6 by 6 box to 10.7 by 6.7 by 6.7.
		PartDefinition bra2 = body2.m_171599_("bra2",
				CubeListBuilder.m_171558_().m_171514_(62, 13).m_171488_(-5.0F, 6.5F, -3.5F, 10.0F, 6.0F, 6.0F,
						new CubeDeformation(0.35F)),
				PartPose.m_171419_(0.0F, -6.0F, 0.0F));

		bra2.m_171599_("body_r12",
				CubeListBuilder.m_171558_().m_171514_(0, 15).m_171488_(-5.5F, -24.0F, -3.5F, 11.0F, 8.0F, 8.0F,
						new CubeDeformation(0.35F)),
				PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0436F, 0.0F, 0.0F));

		// Offset 8 along z from body2 with no rotation of its own, so it follows body2's lean.
		PartDefinition back2 = body2.m_171599_("back2",
				CubeListBuilder.m_171558_().m_171514_(0, 31).m_171488_(-6.5F, 0.5F, -5.5F, 13.0F, 7.0F, 6.0F,
						new CubeDeformation(-0.25F)).m_171514_(32, 25).m_171488_(-6.0F, 10.0F, -5.5F, 12.0F, 6.0F,
								6.0F, new CubeDeformation(0.15F)),
				PartPose.m_171419_(0.0F, -6.0F, 8.0F));

		back2.m_171599_("body_r13",
				CubeListBuilder.m_171558_().m_171514_(58, 37).m_171488_(-0.5F, -3.0F, 1.5F, 1.0F, 2.0F, 1.0F,
						new CubeDeformation(0.15F)),
				PartPose.m_171423_(0.0F, 26.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

		// Each back2 child with pose x 1 shifts its boxes 1 unit the other way, so here -5.5 to
		// 3.5 becomes -4.5 to 4.5, centred on x 0, as body_r15 and body_r16 also do.
		back2.m_171599_("body_r14",
				CubeListBuilder.m_171558_().m_171514_(88, 0).m_171488_(-5.5F, -7.0F, -2.0F, 9.0F, 4.0F, 4.0F,
						new CubeDeformation(0.15F)),
				PartPose.m_171423_(1.0F, 26.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		back2.m_171599_("body_r15",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-7.5F, -10.5F, -6.0F, 13.0F, 8.0F, 7.0F,
						new CubeDeformation(0.0F)).m_171514_(30, 62).m_171488_(-6.0F, -24.75F, -10.0F, 10.0F, 3.0F,
								6.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, 24.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		back2.m_171599_("body_r16",
				CubeListBuilder.m_171558_().m_171514_(62, 44).m_171488_(-6.5F, -17.5F, -3.0F, 11.0F, 4.0F, 4.0F,
						new CubeDeformation(0.25F)).m_171514_(66, 96).m_171488_(-2.5F, -24.0F, -3.0F, 3.0F, 7.0F,
								6.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(1.0F, 24.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		// Empty pivot at (5, 2, 0); right_arm uses -5.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		// The second box, inflated by 0.25, overlaps the lower part of the first at y 2 to 4.
		PartDefinition left_arm2 = left_arm.m_171599_("left_arm2", CubeListBuilder.m_171558_().m_171514_(30, 120)
				.m_171488_(-1.0F, -3.0F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(124, 23)
				.m_171488_(-1.0F, 2.0F, -2.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.25F)),
				PartPose.m_171423_(1.0F, -1.0F, -1.0F, -0.2618F, 0.0873F, -0.4363F));

		// leather2 sits at (9, 22, 0) and its children at (-15, 4, 0), so most of the fringe
		// pivots land at (-6, 26, 0) in left_arm2's frame.
		PartDefinition leather2 = left_arm2.m_171599_("leather2", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(9.0F, 22.0F, 0.0F));

		// Boxes with a y size of 0 are flat planes; these fringe pieces differ in texture offset,
		// box placement and a single tilt each.
		leather2.m_171599_("right_arm_r1",
				CubeListBuilder.m_171558_().m_171514_(24, 64).m_171488_(24.5F, -2.0F, -2.0F, 4.0F, 0.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-15.0F, 4.0F, 0.0F, 0.0F, 0.0F, -1.309F));

		leather2.m_171599_("right_arm_r2",
				CubeListBuilder.m_171558_().m_171514_(50, 0).m_171488_(20.0F, 3.0F, -2.5F, 4.0F, 0.0F, 5.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-15.0F, 4.0F, 0.0F, 0.0F, 0.0F, -1.4835F));

		leather2.m_171599_("right_arm_r3",
				CubeListBuilder.m_171558_().m_171514_(78, 61).m_171488_(21.5F, -6.0F, -2.0F, 4.0F, 0.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-15.0F, 4.0F, 0.0F, 0.0F, 0.0F, -1.1345F));

		// These three tilt by pitch instead of roll; their mirrors under leather3 keep the same
		// pitch and only negate x.
		leather2.m_171599_("right_arm_r4",
				CubeListBuilder.m_171558_().m_171514_(62, 78).m_171488_(5.0F, -9.0F, -27.0F, 4.0F, 0.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-15.0F, 4.0F, 0.0F, -1.309F, 0.0F, 0.0F));

		leather2.m_171599_("right_arm_r5", CubeListBuilder.m_171558_().m_171514_(80, 88)
				.m_171488_(5.0F, -12.5F, -22.5F, 4.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-15.0F, 4.0F, 0.0F, -1.1345F, 0.0F, 0.0F));

		leather2.m_171599_("right_arm_r6",
				CubeListBuilder.m_171558_().m_171514_(24, 48).m_171488_(4.5F, -4.0F, -23.0F, 5.0F, 0.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-15.0F, 4.0F, 0.0F, -1.4835F, 0.0F, 0.0F));

		leather2.m_171599_("right_arm_r7",
				CubeListBuilder.m_171558_().m_171514_(58, 96).m_171488_(-8.0F, -26.0F, -2.0F, 4.0F, 0.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-15.0F, 4.0F, 0.0F, 0.0F, 0.0F, 0.6109F));

		leather2.m_171599_("right_arm_r8",
				CubeListBuilder.m_171558_().m_171514_(23, 55).m_171488_(-14.0F, -20.0F, -2.5F, 4.0F, 0.0F, 5.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-15.0F, 4.0F, 0.0F, 0.0F, 0.0F, 0.9599F));

		leather2.m_171599_("right_arm_r9",
				CubeListBuilder.m_171558_().m_171514_(46, 104).m_171488_(-14.0F, -26.0F, -2.0F, 4.0F, 0.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-15.0F, 4.0F, 0.0F, 0.0F, 0.0F, 0.7854F));

		// Pose (-15, -19, 20) puts these three pivots at (-6, 3, 20) in left_arm2's frame.
		leather2.m_171599_("right_arm_r10",
				CubeListBuilder.m_171558_().m_171514_(52, 62).m_171488_(4.5F, -22.0F, -6.0F, 5.0F, 0.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-15.0F, -19.0F, 20.0F, 1.4835F, 0.0F, 0.0F));

		leather2.m_171599_("right_arm_r11",
				CubeListBuilder.m_171558_().m_171514_(106, 0).m_171488_(5.0F, -21.0F, -10.5F, 4.0F, 0.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-15.0F, -19.0F, 20.0F, 1.1345F, 0.0F, 0.0F));

		leather2.m_171599_("right_arm_r12",
				CubeListBuilder.m_171558_().m_171514_(26, 106).m_171488_(5.0F, -22.5F, -4.5F, 4.0F, 0.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-15.0F, -19.0F, 20.0F, 1.309F, 0.0F, 0.0F));

		// Offset 4 further along y from left_arm2 with a pitch of -1.6581; the 0 by 6 by 1 box at
		// x 0 is a plane with no width.
		PartDefinition left_hand = left_arm2.m_171599_("left_hand",
				CubeListBuilder.m_171558_().m_171514_(14, 116).m_171488_(-1.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F,
						new CubeDeformation(0.0F)).m_171514_(30, 14).m_171488_(0.0F, 0.0F, 2.0F, 0.0F, 6.0F, 1.0F,
								new CubeDeformation(0.0F)).m_171514_(54, 130).m_171488_(0.0F, 5.5F, -2.0F, 2.0F, 4.0F,
										4.0F, new CubeDeformation(-0.15F)),
				PartPose.m_171423_(0.0F, 4.0F, 0.0F, -1.6581F, 0.0F, -0.2618F));

		// Its pivot at (-6, 22, 0) relative to left_hand; right_arm_r13 uses x 6 and the opposite
		// roll.
		left_hand.m_171599_("left_arm_r1",
				CubeListBuilder.m_171558_().m_171514_(136, 18).m_171488_(-2.0F, -17.0F, -3.0F, 3.0F, 4.0F, 2.0F,
						new CubeDeformation(-0.5F)),
				PartPose.m_171423_(-6.0F, 22.0F, 0.0F, 0.0F, 0.0F, 0.4363F));

		// Two boxes side by side share texture offset 134,75; the -0.5 deformation turns each 3 by
		// 5 by 2 box into 2 by 4 by 1.
		left_hand.m_171599_("left_arm_r2",
				CubeListBuilder.m_171558_().m_171514_(134, 75).m_171488_(2.0F, -15.0F, 0.0F, 3.0F, 5.0F, 2.0F,
						new CubeDeformation(-0.5F)).m_171514_(134, 75).m_171488_(2.0F, -15.0F, -2.0F, 3.0F, 5.0F,
								2.0F, new CubeDeformation(-0.5F)),
				PartPose.m_171423_(-6.0F, 22.0F, 0.0F, 0.0F, 0.0F, 0.2618F));

		// left_arm_r3 and left_arm_r4 are 4 by 2 by 0 planes at z 2 and -2, pitched 1.1345 and
		// -1.1345 in opposite directions; left_arm_r5 and left_arm_r6 do the same on the x sides
		// with roll.
		left_hand.m_171599_("left_arm_r3", CubeListBuilder.m_171558_().m_171514_(38, 23)
				.m_171488_(-2.0F, 0.0F, 0.0F, 4.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, 6.0F, 2.0F, 1.1345F, 0.0F, 0.0F));

		left_hand.m_171599_("left_arm_r4", CubeListBuilder.m_171558_().m_171514_(38, 23)
				.m_171488_(-2.0F, 0.0F, 0.0F, 4.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, 6.0F, -2.0F, -1.1345F, 0.0F, 0.0F));

		left_hand.m_171599_("left_arm_r5",
				CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(0.0F, 0.0F, -2.0F, 0.0F, 2.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.0F, 6.0F, 0.0F, 0.0F, 0.0F, 1.1345F));

		left_hand.m_171599_("left_arm_r6",
				CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(0.0F, 0.0F, -2.0F, 0.0F, 2.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(3.0F, 6.0F, 0.0F, 0.0F, 0.0F, -1.1345F));

		// Empty pivot at (-5, 2, 0), the mirror of left_arm.
		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		// Mirror of left_arm2: offset x -1, boxes at -3 to 1 instead of -1 to 3, yaw and roll
		// signs swapped, with mirroring on only for each box.
		PartDefinition right_arm2 = right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_().m_171514_(30, 120)
				.m_171480_().m_171488_(-3.0F, -3.0F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(124, 23).m_171480_().m_171488_(-3.0F, 2.0F, -2.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.25F))
				.m_171555_(false), PartPose.m_171423_(-1.0F, -1.0F, -1.0F, -0.2618F, -0.0873F, 0.4363F));

		// Offset (-9, 22, 0) and child poses at x 15 put these pivots at (6, 26, 0), the mirror of
		// leather2's (-6, 26, 0).
		PartDefinition leather3 = right_arm2.m_171599_("leather3", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-9.0F, 22.0F, 0.0F));

		// Mirrors right_arm_r1: x -28.5 to -24.5 against 24.5 to 28.5 with the roll of 1.309
		// negated.
		leather3.m_171599_("left_arm_r7",
				CubeListBuilder.m_171558_().m_171514_(24, 64).m_171480_().m_171488_(-28.5F, -2.0F, -2.0F, 4.0F, 0.0F, 4.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(15.0F, 4.0F, 0.0F, 0.0F, 0.0F, 1.309F));

		leather3.m_171599_("left_arm_r8",
				CubeListBuilder.m_171558_().m_171514_(50, 0).m_171480_().m_171488_(-24.0F, 3.0F, -2.5F, 4.0F, 0.0F, 5.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(15.0F, 4.0F, 0.0F, 0.0F, 0.0F, 1.4835F));

		leather3.m_171599_("left_arm_r9",
				CubeListBuilder.m_171558_().m_171514_(78, 61).m_171480_().m_171488_(-25.5F, -6.0F, -2.0F, 4.0F, 0.0F, 4.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(15.0F, 4.0F, 0.0F, 0.0F, 0.0F, 1.1345F));

		// Mirrors right_arm_r4: only the x range changes sign, since the tilt here is pitch and
		// pitch stays.
		leather3.m_171599_("left_arm_r10",
				CubeListBuilder.m_171558_().m_171514_(62, 78).m_171480_().m_171488_(-9.0F, -9.0F, -27.0F, 4.0F, 0.0F, 4.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(15.0F, 4.0F, 0.0F, -1.309F, 0.0F, 0.0F));

		leather3.m_171599_("left_arm_r11",
				CubeListBuilder.m_171558_().m_171514_(80, 88).m_171480_().m_171488_(-9.0F, -12.5F, -22.5F, 4.0F, 0.0F, 4.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(15.0F, 4.0F, 0.0F, -1.1345F, 0.0F, 0.0F));

		leather3.m_171599_("left_arm_r12",
				CubeListBuilder.m_171558_().m_171514_(24, 48).m_171480_().m_171488_(-9.5F, -4.0F, -23.0F, 5.0F, 0.0F, 4.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(15.0F, 4.0F, 0.0F, -1.4835F, 0.0F, 0.0F));

		leather3.m_171599_("left_arm_r13",
				CubeListBuilder.m_171558_().m_171514_(58, 96).m_171480_().m_171488_(4.0F, -26.0F, -2.0F, 4.0F, 0.0F, 4.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(15.0F, 4.0F, 0.0F, 0.0F, 0.0F, -0.6109F));

		leather3.m_171599_("left_arm_r14",
				CubeListBuilder.m_171558_().m_171514_(23, 55).m_171480_().m_171488_(10.0F, -20.0F, -2.5F, 4.0F, 0.0F, 5.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(15.0F, 4.0F, 0.0F, 0.0F, 0.0F, -0.9599F));

		leather3.m_171599_("left_arm_r15",
				CubeListBuilder.m_171558_().m_171514_(46, 104).m_171480_().m_171488_(10.0F, -26.0F, -2.0F, 4.0F, 0.0F, 4.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(15.0F, 4.0F, 0.0F, 0.0F, 0.0F, -0.7854F));

		leather3.m_171599_("left_arm_r16",
				CubeListBuilder.m_171558_().m_171514_(52, 62).m_171480_().m_171488_(-9.5F, -22.0F, -6.0F, 5.0F, 0.0F, 4.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(15.0F, -19.0F, 20.0F, 1.4835F, 0.0F, 0.0F));

		leather3.m_171599_("left_arm_r17",
				CubeListBuilder.m_171558_().m_171514_(106, 0).m_171480_().m_171488_(-9.0F, -21.0F, -10.5F, 4.0F, 0.0F, 4.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(15.0F, -19.0F, 20.0F, 1.1345F, 0.0F, 0.0F));

		leather3.m_171599_("left_arm_r18",
				CubeListBuilder.m_171558_().m_171514_(26, 106).m_171480_().m_171488_(-9.0F, -22.5F, -4.5F, 4.0F, 0.0F, 4.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(15.0F, -19.0F, 20.0F, 1.309F, 0.0F, 0.0F));

		// The zero-width plane keeps x 0 to 0, so it needs no negation; the two 4-unit boxes move
		// to -3 to 1 and -2 to 0.
		PartDefinition right_hand = right_arm2.m_171599_("right_hand",
				CubeListBuilder.m_171558_().m_171514_(14, 116).m_171480_().m_171488_(-3.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F,
						new CubeDeformation(0.0F)).m_171555_(false).m_171514_(30, 14).m_171480_().m_171488_(0.0F, 0.0F, 2.0F,
								0.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(54, 130).m_171480_()
								.m_171488_(-2.0F, 5.5F, -2.0F, 2.0F, 4.0F, 4.0F, new CubeDeformation(-0.15F))
								.m_171555_(false),
				PartPose.m_171423_(0.0F, 4.0F, 0.0F, -1.6581F, 0.0F, 0.2618F));

		// Mirror of left_arm_r1: pivot x 6, box -1 to 2 instead of -2 to 1, roll signs swapped.
		right_hand.m_171599_("right_arm_r13",
				CubeListBuilder.m_171558_().m_171514_(136, 18).m_171480_().m_171488_(-1.0F, -17.0F, -3.0F, 3.0F, 4.0F, 2.0F,
						new CubeDeformation(-0.5F)).m_171555_(false),
				PartPose.m_171423_(6.0F, 22.0F, 0.0F, 0.0F, 0.0F, -0.4363F));

		right_hand.m_171599_("right_arm_r14",
				CubeListBuilder.m_171558_().m_171514_(134, 75).m_171480_().m_171488_(-5.0F, -15.0F, 0.0F, 3.0F, 5.0F, 2.0F,
						new CubeDeformation(-0.5F)).m_171555_(false).m_171514_(134, 75).m_171480_().m_171488_(-5.0F, -15.0F, -2.0F,
								3.0F, 5.0F, 2.0F, new CubeDeformation(-0.5F)).m_171555_(false),
				PartPose.m_171423_(6.0F, 22.0F, 0.0F, 0.0F, 0.0F, -0.2618F));

		// right_arm_r15 and right_arm_r16 sit at x -1 where left_arm_r3 and left_arm_r4 sit at x
		// 1.
		right_hand.m_171599_("right_arm_r15",
				CubeListBuilder.m_171558_().m_171514_(38, 23).m_171480_().m_171488_(-2.0F, 0.0F, 0.0F, 4.0F, 2.0F, 0.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-1.0F, 6.0F, 2.0F, 1.1345F, 0.0F, 0.0F));

		right_hand.m_171599_("right_arm_r16",
				CubeListBuilder.m_171558_().m_171514_(38, 23).m_171480_().m_171488_(-2.0F, 0.0F, 0.0F, 4.0F, 2.0F, 0.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-1.0F, 6.0F, -2.0F, -1.1345F, 0.0F, 0.0F));

		// Matches left_arm_r5 with x and roll negated: pivot 1 against -1, roll -1.1345 against
		// 1.1345.
		right_hand.m_171599_("right_arm_r17",
				CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(0.0F, 0.0F, -2.0F, 0.0F, 2.0F, 4.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.0F, 6.0F, 0.0F, 0.0F, 0.0F, -1.1345F));

		right_hand.m_171599_("right_arm_r18",
				CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(0.0F, 0.0F, -2.0F, 0.0F, 2.0F, 4.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-3.0F, 6.0F, 0.0F, 0.0F, 0.0F, 1.1345F));

		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(1.9F, 12.0F, 0.0F));

		// The outer box spans x -1.5 to 2.5 and the plane sits at x 0.5; right_leg2 places them at
		// -2.5 to 1.5 and -0.5.
		PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_().m_171514_(119, 0)
				.m_171488_(-1.5F, 4.0F, -1.5F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(0, 12).m_171488_(0.5F,
						4.0F, -4.5F, 0.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(2.1F, 0.0F, 0.0F, 0.0F, -0.2618F, -0.1745F));

		// left_leg_r1 to left_leg_r4 are flat planes around y 8: two pitched toward z at the back
		// and front, two rolled at the x sides.
		left_leg2.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(85, 56)
				.m_171488_(-3.5F, 0.0F, 0.0F, 6.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, 8.0F, 2.5F, -0.9599F, 0.0F, 0.0F));

		left_leg2.m_171599_("left_leg_r2", CubeListBuilder.m_171558_().m_171514_(27, 0)
				.m_171488_(-3.0F, 0.0F, -2.5F, 3.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.5F, 8.0F, 0.0F, 0.0F, 0.0F, -1.1345F));

		left_leg2.m_171599_("left_leg_r3", CubeListBuilder.m_171558_().m_171514_(97, 58)
				.m_171488_(-3.5F, 0.0F, -3.0F, 6.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, 8.0F, -1.5F, 0.6109F, 0.0F, 0.0F));

		left_leg2.m_171599_("left_leg_r4", CubeListBuilder.m_171558_().m_171514_(48, 19)
				.m_171488_(0.0F, 0.0F, -2.5F, 3.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(2.5F, 8.0F, 0.0F, 0.0F, 0.0F, 0.7854F));

		// With y size 2 and deformation -1.0, left_leg_r5 to left_leg_r12 all flatten: 5 by 2 by 5
		// becomes 3 by 0 by 3 and 4 by 2 by 4 becomes 2 by 0 by 2. They share the pivot (0.5, 6.5,
		// 0), and their different yaws spread them around it.
		left_leg2.m_171599_("left_leg_r5", CubeListBuilder.m_171558_().m_171514_(108, 58)
				.m_171488_(-4.0F, -3.0F, -0.5F, 5.0F, 2.0F, 5.0F, new CubeDeformation(-1.0F)),
				PartPose.m_171423_(0.5F, 6.5F, 0.0F, 0.4363F, -0.2618F, -0.6109F));

		left_leg2.m_171599_("left_leg_r6", CubeListBuilder.m_171558_().m_171514_(108, 58)
				.m_171488_(-5.0F, -3.0F, -2.0F, 5.0F, 2.0F, 5.0F, new CubeDeformation(-1.0F)),
				PartPose.m_171423_(0.5F, 6.5F, 0.0F, 0.6109F, -0.2618F, -1.1345F));

		left_leg2.m_171599_("left_leg_r7", CubeListBuilder.m_171558_().m_171514_(122, 65)
				.m_171488_(1.0F, -3.0F, -1.5F, 4.0F, 2.0F, 4.0F, new CubeDeformation(-1.0F)),
				PartPose.m_171423_(0.5F, 6.5F, 0.0F, 0.0F, -0.9599F, 0.4363F));

		left_leg2.m_171599_("left_leg_r8", CubeListBuilder.m_171558_().m_171514_(108, 58)
				.m_171488_(-4.0F, -3.5F, -3.0F, 5.0F, 2.0F, 5.0F, new CubeDeformation(-1.0F)),
				PartPose.m_171423_(0.5F, 6.5F, 0.0F, 0.0F, 3.0543F, 0.6109F));

		left_leg2.m_171599_("left_leg_r9", CubeListBuilder.m_171558_().m_171514_(122, 65)
				.m_171488_(0.5F, -3.0F, -2.5F, 4.0F, 2.0F, 4.0F, new CubeDeformation(-1.0F)),
				PartPose.m_171423_(0.5F, 6.5F, 0.0F, 0.0F, 0.7854F, 0.4363F));

		left_leg2.m_171599_("left_leg_r10", CubeListBuilder.m_171558_().m_171514_(122, 65)
				.m_171488_(0.0F, -3.0F, -1.5F, 4.0F, 2.0F, 4.0F, new CubeDeformation(-1.0F)),
				PartPose.m_171423_(0.5F, 6.5F, 0.0F, 0.0F, 2.5307F, -0.6109F));

		left_leg2.m_171599_("left_leg_r11", CubeListBuilder.m_171558_().m_171514_(122, 65)
				.m_171488_(0.5F, -3.0F, -3.5F, 4.0F, 2.0F, 4.0F, new CubeDeformation(-1.0F)),
				PartPose.m_171423_(0.5F, 6.5F, 0.0F, 0.0F, -2.3562F, -0.9599F));

		left_leg2.m_171599_("left_leg_r12", CubeListBuilder.m_171558_().m_171514_(122, 65)
				.m_171488_(0.5F, -2.0F, -1.5F, 4.0F, 2.0F, 4.0F, new CubeDeformation(-1.0F)),
				PartPose.m_171423_(0.5F, 6.5F, 0.0F, 0.0F, 0.0F, 0.4363F));

		// The 12 offset mostly cancels the box's y start: y -13.5 to -7.5 ends at -1.5 to 4.5 and
		// x -0.5 to 4.5 at -2 to 3 before the pitch.
		left_leg2.m_171599_("left_leg_r13",
				CubeListBuilder.m_171558_().m_171514_(0, 88).m_171488_(-0.5F, -13.5F, -2.5F, 5.0F, 6.0F, 6.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.5F, 12.0F, 0.5F, 0.0873F, 0.0F, 0.0F));

		// Rolls 0.1745 relative to left_leg2; the two front boxes share origin (-0.5, 6, -5.5), so
		// the inflated 4 by 2 by 2 box covers the front end of the 4 by 2 by 4 one.
		PartDefinition left_foot = left_leg2.m_171599_("left_foot",
				CubeListBuilder.m_171558_().m_171514_(122, 12).m_171488_(-0.5F, 4.0F, -1.5F, 4.0F, 4.0F, 4.0F,
						new CubeDeformation(0.15F)).m_171514_(92, 136).m_171488_(-0.5F, 6.0F, -5.5F, 4.0F, 2.0F, 2.0F,
								new CubeDeformation(0.25F)).m_171514_(124, 117).m_171488_(-0.5F, 6.0F, -5.5F, 4.0F, 2.0F,
										4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 4.0F, 0.0F, 0.0F, 0.0F, 0.1745F));

		// The pose's x -1.5 places the two claws at x 2.5 to 3.5 and 0.5 to 1.5; right_leg_r14
		// places them at -3.5 to -2.5 and -1.5 to -0.5.
		left_foot.m_171599_("left_leg_r14",
				CubeListBuilder.m_171558_().m_171514_(16, 88).m_171488_(4.0F, -2.0F, -10.0F, 1.0F, 2.0F, 4.0F,
						new CubeDeformation(0.0F)).m_171514_(16, 88).m_171488_(2.0F, -2.0F, -10.0F, 1.0F, 2.0F,
								4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.5F, 8.0F, 1.0F, 0.0F, 0.0873F, 0.0F));

		// Pose x -1.5 plus box 1 to 6 gives -0.5 to 4.5; right_leg_r15 gives -4.5 to 0.5 with the
		// yaw sign swapped.
		left_foot.m_171599_("left_leg_r15",
				CubeListBuilder.m_171558_().m_171514_(131, 0).m_171488_(1.0F, -0.5F, -8.5F, 5.0F, 1.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.5F, 8.0F, 1.0F, -0.0873F, 0.0873F, 0.0F));

		// Empty pivot at (-1.9, 12, 0); with right_leg2's -2.1 the leg geometry hangs from x -4.0.
		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-1.9F, 12.0F, 0.0F));

		// Mirror of left_leg2: offset x -2.1, yaw and roll signs swapped, and each box mirrored
		// only while it is added.
		PartDefinition right_leg2 = right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_().m_171514_(119, 0)
				.m_171480_().m_171488_(-2.5F, 4.0F, -1.5F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(0, 12).m_171480_()
				.m_171488_(-0.5F, 4.0F, -4.5F, 0.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-2.1F, 0.0F, 0.0F, 0.0F, 0.2618F, 0.1745F));

		right_leg2.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(85, 56)
				.m_171480_().m_171488_(-2.5F, 0.0F, 0.0F, 6.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-1.0F, 8.0F, 2.5F, -0.9599F, 0.0F, 0.0F));

		right_leg2.m_171599_("right_leg_r2", CubeListBuilder.m_171558_().m_171514_(27, 0)
				.m_171480_().m_171488_(0.0F, 0.0F, -2.5F, 3.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.5F, 8.0F, 0.0F, 0.0F, 0.0F, 1.1345F));

		right_leg2.m_171599_("right_leg_r3", CubeListBuilder.m_171558_().m_171514_(97, 58)
				.m_171480_().m_171488_(-2.5F, 0.0F, -3.0F, 6.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-1.0F, 8.0F, -1.5F, 0.6109F, 0.0F, 0.0F));

		right_leg2.m_171599_("right_leg_r4", CubeListBuilder.m_171558_().m_171514_(48, 19)
				.m_171480_().m_171488_(-3.0F, 0.0F, -2.5F, 3.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-2.5F, 8.0F, 0.0F, 0.0F, 0.0F, -0.7854F));

		// Relative to their pivots, left_leg_r5's box -4 to 1 and this box -1 to 4 are negations
		// of each other, and the pivots at x 0.5 and -0.5 mirror too.
		right_leg2.m_171599_("right_leg_r5", CubeListBuilder.m_171558_().m_171514_(108, 58)
				.m_171480_().m_171488_(-1.0F, -3.0F, -0.5F, 5.0F, 2.0F, 5.0F, new CubeDeformation(-1.0F)).m_171555_(false),
				PartPose.m_171423_(-0.5F, 6.5F, 0.0F, 0.4363F, 0.2618F, 0.6109F));

		right_leg2.m_171599_("right_leg_r6", CubeListBuilder.m_171558_().m_171514_(108, 58)
				.m_171480_().m_171488_(0.0F, -3.0F, -2.0F, 5.0F, 2.0F, 5.0F, new CubeDeformation(-1.0F)).m_171555_(false),
				PartPose.m_171423_(-0.5F, 6.5F, 0.0F, 0.6109F, 0.2618F, 1.1345F));

		right_leg2.m_171599_("right_leg_r7", CubeListBuilder.m_171558_().m_171514_(122, 65)
				.m_171480_().m_171488_(-5.0F, -3.0F, -1.5F, 4.0F, 2.0F, 4.0F, new CubeDeformation(-1.0F)).m_171555_(false),
				PartPose.m_171423_(-0.5F, 6.5F, 0.0F, 0.0F, 0.9599F, -0.4363F));

		// Yaw -3.0543 here against 3.0543 on left_leg_r8.
		right_leg2.m_171599_("right_leg_r8", CubeListBuilder.m_171558_().m_171514_(108, 58)
				.m_171480_().m_171488_(-1.0F, -3.5F, -3.0F, 5.0F, 2.0F, 5.0F, new CubeDeformation(-1.0F)).m_171555_(false),
				PartPose.m_171423_(-0.5F, 6.5F, 0.0F, 0.0F, -3.0543F, -0.6109F));

		right_leg2.m_171599_("right_leg_r9", CubeListBuilder.m_171558_().m_171514_(122, 65)
				.m_171480_().m_171488_(-4.5F, -3.0F, -2.5F, 4.0F, 2.0F, 4.0F, new CubeDeformation(-1.0F)).m_171555_(false),
				PartPose.m_171423_(-0.5F, 6.5F, 0.0F, 0.0F, -0.7854F, -0.4363F));

		right_leg2.m_171599_("right_leg_r10", CubeListBuilder.m_171558_().m_171514_(122, 65)
				.m_171480_().m_171488_(-4.0F, -3.0F, -1.5F, 4.0F, 2.0F, 4.0F, new CubeDeformation(-1.0F)).m_171555_(false),
				PartPose.m_171423_(-0.5F, 6.5F, 0.0F, 0.0F, -2.5307F, 0.6109F));

		right_leg2.m_171599_("right_leg_r11", CubeListBuilder.m_171558_().m_171514_(122, 65)
				.m_171480_().m_171488_(-4.5F, -3.0F, -3.5F, 4.0F, 2.0F, 4.0F, new CubeDeformation(-1.0F)).m_171555_(false),
				PartPose.m_171423_(-0.5F, 6.5F, 0.0F, 0.0F, 2.3562F, 0.9599F));

		right_leg2.m_171599_("right_leg_r12", CubeListBuilder.m_171558_().m_171514_(122, 65)
				.m_171480_().m_171488_(-4.5F, -2.0F, -1.5F, 4.0F, 2.0F, 4.0F, new CubeDeformation(-1.0F)).m_171555_(false),
				PartPose.m_171423_(-0.5F, 6.5F, 0.0F, 0.0F, 0.0F, -0.4363F));

		// Pose x 1.5 plus box -4.5 to 0.5 gives -3 to 2, the negation of left_leg_r13's -2 to 3.
		right_leg2.m_171599_("right_leg_r13",
				CubeListBuilder.m_171558_().m_171514_(0, 88).m_171480_().m_171488_(-4.5F, -13.5F, -2.5F, 5.0F, 6.0F, 6.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.5F, 12.0F, 0.5F, 0.0873F, 0.0F, 0.0F));

		// Mirror of left_foot: boxes shift to x -3.5 to 0.5 and the roll becomes -0.1745.
		PartDefinition right_foot = right_leg2.m_171599_("right_foot",
				CubeListBuilder.m_171558_().m_171514_(122, 12).m_171480_().m_171488_(-3.5F, 4.0F, -1.5F, 4.0F, 4.0F, 4.0F,
						new CubeDeformation(0.15F)).m_171555_(false).m_171514_(92, 136).m_171480_()
						.m_171488_(-3.5F, 6.0F, -5.5F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.25F)).m_171555_(false)
						.m_171514_(124, 117).m_171480_().m_171488_(-3.5F, 6.0F, -5.5F, 4.0F, 2.0F, 4.0F,
								new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, 4.0F, 0.0F, 0.0F, 0.0F, -0.1745F));

		right_foot.m_171599_("right_leg_r14",
				CubeListBuilder.m_171558_().m_171514_(16, 88).m_171480_().m_171488_(-5.0F, -2.0F, -10.0F, 1.0F, 2.0F, 4.0F,
						new CubeDeformation(0.0F)).m_171555_(false).m_171514_(16, 88).m_171480_()
						.m_171488_(-3.0F, -2.0F, -10.0F, 1.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.5F, 8.0F, 1.0F, 0.0F, -0.0873F, 0.0F));

		right_foot.m_171599_("right_leg_r15", CubeListBuilder.m_171558_().m_171514_(131, 0)
				.m_171480_().m_171488_(-6.0F, -0.5F, -8.5F, 5.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.5F, 8.0F, 1.0F, -0.0873F, -0.0873F, 0.0F));

		// Texture offsets must fit this 256 by 256 sheet together with each box's unfolded net, 2
		// × (depth + width) wide and depth + height tall: head_r4 at 136,116 with 3 by 2 by 2
		// reaches u 146 and v 120. Offsets above 128 mean the sheet size cannot drop to 128
		// without moving them.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	/**
	 * Draws the six root parts with the caller's pose, buffer, light, overlay and colour
	 * unchanged; each call draws its part's nested children too, using the poses stored from the
	 * definition.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red,
			float green, float blue, float alpha) {
		head.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Both the entity and the five animation inputs are ignored, so no part pose is reset or
	 * driven per frame; a rotation written into one of the public part fields elsewhere would stay
	 * until something changes it again.
	 */
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// Static pose: no animation
	}
}
