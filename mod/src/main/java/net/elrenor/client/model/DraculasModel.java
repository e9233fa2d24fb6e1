/*
 * Builds and animates a posable part tree for an entity model. createBodyLayer describes the tree:
 * body carries the head pieces, jaw, ears and tail, while an empty head and four limb chains hang
 * from the root, all textured from a 128 by 128 layout. The constructor takes a root part whose
 * tree must contain those names under the same parents, and keeps references to the named parts.
 * m_6973_ writes rotation fields on the four limb roots, handing the right arm to
 * setupAttackAnimation when f_102608_ is above zero. m_7695_ then draws the six root-level parts,
 * so the pose set last by m_6973_ is the one drawn.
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
 * The type parameter only narrows the entity passed to m_6973_ and setupAttackAnimation. Neither
 * method reads that entity, so the pose depends only on the float inputs and f_102608_.
 */
public class DraculasModel<T extends Entity> extends EntityModel<T> {
	/**
	 * One static key shared by every use of the class, made of the resource location thip:draculas
	 * and the layer name main. Whatever binds createBodyLayer to a layer and later supplies the
	 * root to the constructor has to use this same key for the names to line up.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "draculas"), "main");
	/**
	 * The part fields are public final and assigned once in the constructor. final only fixes
	 * which part each field points to: the rotation fields inside each part stay writable, which
	 * is how m_6973_ and setupAttackAnimation pose the model.
	 */
	public final ModelPart head;
	public final ModelPart body;
	public final ModelPart head2;
	public final ModelPart jaw;
	public final ModelPart left_ear;
	public final ModelPart right_ear;
	public final ModelPart tail;
	/**
	 * Of the arm fields, only left_arm and right_arm are written by methods in this class.
	 * left_arm2, the forearms and the paws keep the poses given in createBodyLayer and move only
	 * because their parent arm root turns.
	 */
	public final ModelPart left_arm;
	public final ModelPart left_arm2;
	public final ModelPart left_forearm;
	public final ModelPart left_paw;
	public final ModelPart right_arm;
	public final ModelPart right_arm2;
	public final ModelPart right_forearm;
	public final ModelPart right_paw;
	/**
	 * As with the arms, only left_leg and right_leg get rotations from m_6973_. The leg2, shank
	 * and foot fields keep their createBodyLayer poses and follow the root above them.
	 */
	public final ModelPart left_leg;
	public final ModelPart left_leg2;
	public final ModelPart left_shank;
	public final ModelPart left_foot;
	public final ModelPart right_leg;
	public final ModelPart right_leg2;
	public final ModelPart right_shank;
	public final ModelPart right_foot;
	/**
	 * Each looked-up name and its parent must match createBodyLayer exactly. head2 and tail are
	 * read from body, jaw and both ears from head2, and each limb segment from the one above it. A
	 * rename or re-parent there needs the same change here. The body_rN and *_rN pieces get no
	 * field and move only with their parent.
	 */
	public DraculasModel(ModelPart root) {
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		// Each child lookup reads a field assigned on an earlier line, so these statements must
		// stay in top-down order. For example, reading left_paw before left_forearm is set would
		// call m_171324_ on a null field and throw a NullPointerException.
		this.head2 = body.m_171324_("head2");
		this.jaw = head2.m_171324_("jaw");
		this.left_ear = head2.m_171324_("left_ear");
		this.right_ear = head2.m_171324_("right_ear");
		this.tail = body.m_171324_("tail");
		this.left_arm = root.m_171324_("left_arm");
		this.left_arm2 = left_arm.m_171324_("left_arm2");
		this.left_forearm = left_arm2.m_171324_("left_forearm");
		this.left_paw = left_forearm.m_171324_("left_paw");
		this.right_arm = root.m_171324_("right_arm");
		this.right_arm2 = right_arm.m_171324_("right_arm2");
		this.right_forearm = right_arm2.m_171324_("right_forearm");
		this.right_paw = right_forearm.m_171324_("right_paw");
		this.left_leg = root.m_171324_("left_leg");
		this.left_leg2 = left_leg.m_171324_("left_leg2");
		this.left_shank = left_leg2.m_171324_("left_shank");
		this.left_foot = left_shank.m_171324_("left_foot");
		this.right_leg = root.m_171324_("right_leg");
		this.right_leg2 = right_leg.m_171324_("right_leg2");
		this.right_shank = right_leg2.m_171324_("right_shank");
		this.right_foot = right_shank.m_171324_("right_foot");
	}

	/**
	 * Each m_171599_ call adds a named child to the part definition it is called on, and its
	 * result is kept in a local only when more children are added below it. The body_rN, *_arm_rN
	 * and *_leg_rN pieces are attached and then dropped, which is why the constructor has no field
	 * for them.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// partdefinition is the root of the tree. head, body and the four limb roots are added
		// directly to it, matching the six root.m_171324_ lookups in the constructor and the six
		// parts drawn in m_7695_.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// head has no cubes and sits at the origin, and m_6973_ never poses it. The visible head,
		// jaw and ears hang from body through head2, so they follow body's pose.
		partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The body cube spans y -8 to 0 around its pivot, so the 9.5 offset places it at y 1.5 to
		// 9.5. Every body_rN offset below is measured from that pivot, not from the model origin.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 34).m_171488_(-4.0F, -8.0F, -3.0F, 8.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 9.5F, 0.0F));

		// A deformation of -0.25 pulls each face in by 0.25, so this 6×3×4 box draws as
		// 5.5×2.5×3.5. It shares the -21 y offset of head2 but belongs to body, so it does not
		// take head2's tilt.
		body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(0, 68).m_171488_(-3.0F, 0.5F, -2.0F, 6.0F, 3.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, -21.0F, -2.0F, 0.6109F, 0.0F, 0.0F));

		// body_r2 and body_r3 form a left/right pair without the m_171480_ call. The offsets are 9
		// and -9, the second and third rotation values flip sign, and the box's first value
		// follows the negated-sum rule: -(0.0 + 6.0) = -6.0.
		body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(50, 49).m_171488_(-6.0F, -9.0F, -2.5F, 6.0F, 8.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(9.0F, -12.0F, 1.5F, 0.2618F, 0.1745F, -0.2618F));

		body.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(28, 49).m_171488_(0.0F, -9.0F, -2.5F, 6.0F, 8.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.0F, -12.0F, 1.5F, 0.2618F, -0.1745F, 0.2618F));

		body.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(28, 34).m_171488_(-3.5F, -8.5F, -2.0F, 7.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -11.0F, 1.5F, 0.3491F, 0.0F, 0.0F));

		body.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(56, 25).m_171488_(-3.0F, -0.5F, 0.0F, 6.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -13.0F, -4.5F, 0.0873F, 0.0F, 0.0F));

		body.m_171599_("body_r6", CubeListBuilder.m_171558_().m_171514_(0, 56).m_171488_(-2.5F, -8.0F, 0.0F, 5.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -12.0F, -5.5F, -0.2618F, 0.0F, 0.0F));

		body.m_171599_("body_r7", CubeListBuilder.m_171558_().m_171514_(54, 34).m_171488_(-4.0F, -8.5F, -1.5F, 6.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.5F, -11.0F, -3.5F, -0.1745F, 0.0873F, 0.2618F));

		body.m_171599_("body_r8", CubeListBuilder.m_171558_().m_171514_(52, 0).m_171488_(-2.0F, -8.5F, -1.5F, 6.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -11.0F, -3.5F, -0.1745F, -0.0873F, -0.2618F));

		body.m_171599_("body_r9", CubeListBuilder.m_171558_().m_171514_(24, 21).m_171488_(-4.5F, -1.0F, -3.0F, 9.0F, 6.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -12.5F, 0.0F, -0.0873F, 0.0F, 0.0F));

		// At 2×8×1 this is the thinnest body piece. It hangs down from a pivot at y -12 instead of
		// rising from it, because its box starts at y 0.0.
		body.m_171599_("body_r10", CubeListBuilder.m_171558_().m_171514_(88, 12).m_171488_(-1.0F, 0.0F, -0.5F, 2.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -12.0F, -3.5F, 0.0873F, 0.0F, 0.0F));

		// body_r11 and body_r12 mirror each other through their ±4 offsets and flipped second and
		// third rotation values, with identical boxes. Before rotation, the box's y range of -15
		// to -6, added to the 11.5 offset, spans body-frame y -3.5 to 5.5.
		body.m_171599_("body_r11", CubeListBuilder.m_171558_().m_171514_(74, 0).m_171488_(-2.0F, -15.0F, -3.5F, 4.0F, 9.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(4.0F, 11.5F, -1.0F, -0.0873F, -0.0873F, -0.2618F));

		body.m_171599_("body_r12", CubeListBuilder.m_171558_().m_171514_(72, 46).m_171488_(-2.0F, -15.0F, -3.5F, 4.0F, 9.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-4.0F, 11.5F, -1.0F, -0.0873F, 0.0873F, 0.2618F));

		body.m_171599_("body_r13", CubeListBuilder.m_171558_().m_171514_(54, 74).m_171488_(-2.0F, -17.0F, -2.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 12.5F, -2.5F, -0.0873F, 0.0F, 0.0F));

		body.m_171599_("body_r14", CubeListBuilder.m_171558_().m_171514_(0, 75).m_171488_(-2.5F, -8.0F, 2.0F, 5.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 1.0F, 0.1745F, 0.0F, 0.0F));

		// head2 sits 21 units above body's own offset of 9.5, which puts its pivot at y -11.5 in
		// model space. Its -0.2618 tilt carries through to every head piece, the jaw and both
		// ears.
		PartDefinition head2 = body.m_171599_("head2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -21.0F, -2.5F, -0.2618F, 0.0F, 0.0F));

		// Two boxes share this one child and its pose. Each box is preceded by its own m_171514_
		// pair, so moving or removing a box means moving or removing its pair with it.
		head2.m_171599_("body_r15", CubeListBuilder.m_171558_().m_171514_(62, 87).m_171488_(0.5F, -0.0981F, -0.7519F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.25F))
		.m_171514_(80, 58).m_171488_(-1.5F, -0.0981F, -0.7519F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 1.5F, -2.0F, 0.3927F, 0.0F, 0.0F));

		head2.m_171599_("body_r16", CubeListBuilder.m_171558_().m_171514_(92, 21).m_171488_(0.0F, -0.35F, -4.85F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.25F))
		.m_171514_(52, 18).m_171488_(-0.7F, -0.35F, -4.85F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.15F, -1.5F, 1.0F, 0.5236F, 0.0F, 0.0F));

		// body_r17 and body_r19 are a mirrored pair. The offsets are ±1.75, the second and third
		// rotation values flip sign, and the box's first value follows -(-0.8821 + 3.0) = -2.1179.
		head2.m_171599_("body_r17", CubeListBuilder.m_171558_().m_171514_(50, 87).m_171488_(-0.8821F, -0.9733F, -2.0039F, 3.0F, 2.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-1.75F, -1.5F, -1.75F, 0.4741F, 0.0956F, -0.0923F));

		// body_r18 pairs with body_r20 in the same way. With a width of 2.0, -(-0.8821 + 2.0)
		// gives the -1.1179 used there, and the offsets are ±1.0.
		head2.m_171599_("body_r18", CubeListBuilder.m_171558_().m_171514_(62, 91).m_171488_(-0.8821F, -0.9733F, -2.0039F, 2.0F, 2.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-1.0F, -1.25F, -2.0F, 0.542F, 0.2175F, 0.2519F));

		head2.m_171599_("body_r19", CubeListBuilder.m_171558_().m_171514_(78, 87).m_171488_(-2.1179F, -0.9733F, -2.0039F, 3.0F, 2.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(1.75F, -1.5F, -1.75F, 0.4741F, -0.0956F, 0.0923F));

		head2.m_171599_("body_r20", CubeListBuilder.m_171558_().m_171514_(90, 87).m_171488_(-1.1179F, -0.9733F, -2.0039F, 2.0F, 2.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(1.0F, -1.25F, -2.0F, 0.542F, -0.2175F, -0.2519F));

		// body_r21 and body_r24 pair with offsets ±2.0. Because the width is 1.0, the rule gives
		// -(-0.4992 + 1.0) = -0.5008, so the two first values differ only in their last digits.
		head2.m_171599_("body_r21", CubeListBuilder.m_171558_().m_171514_(76, 42).m_171488_(-0.4992F, -0.384F, -0.4689F, 1.0F, 1.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(2.0F, 1.75F, -2.25F, 0.0885F, 0.1701F, 0.0588F));

		// body_r22 and body_r25 pair with offsets ±0.75. Their first values are -0.5 and -(-0.5 +
		// 2.0) = -1.5.
		head2.m_171599_("body_r22", CubeListBuilder.m_171558_().m_171514_(62, 46).m_171488_(-0.5F, -0.4019F, -4.5F, 2.0F, 1.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.75F, -0.5F, 1.0F, 0.5033F, -0.1509F, 0.2666F));

		// body_r23 and body_r26 share the texture pair (0, 92) and are left/right copies. body_r23
		// adds the m_171480_ and m_171555_(false) calls and negates the offset and the second and
		// third rotation values. body_r28 and body_r29 follow the same pattern, with 2.05 =
		// -(-3.05 + 1.0).
		head2.m_171599_("body_r23", CubeListBuilder.m_171558_().m_171514_(0, 92).m_171480_().m_171488_(-0.5F, -0.4019F, -5.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(0.35F, -1.75F, 1.0F, 0.5133F, 0.1084F, -0.1897F));

		head2.m_171599_("body_r24", CubeListBuilder.m_171558_().m_171514_(86, 54).m_171488_(-0.5008F, -0.384F, -0.4689F, 1.0F, 1.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-2.0F, 1.75F, -2.25F, 0.0885F, -0.1701F, -0.0588F));

		head2.m_171599_("body_r25", CubeListBuilder.m_171558_().m_171514_(54, 46).m_171488_(-1.5F, -0.4019F, -4.5F, 2.0F, 1.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.75F, -0.5F, 1.0F, 0.5033F, 0.1509F, -0.2666F));

		head2.m_171599_("body_r26", CubeListBuilder.m_171558_().m_171514_(0, 92).m_171488_(-0.5F, -0.4019F, -5.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-0.35F, -1.75F, 1.0F, 0.5133F, -0.1084F, 0.1897F));

		// body_r27 has no partner. Its -0.35 deformation shrinks the 2×2×2 box to 1.3 across.
		head2.m_171599_("body_r27", CubeListBuilder.m_171558_().m_171514_(72, 58).m_171488_(0.0F, -0.8F, -4.85F, 2.0F, 2.0F, 2.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(-1.0F, -1.25F, 1.0F, 0.48F, 0.0F, 0.0F));

		head2.m_171599_("body_r28", CubeListBuilder.m_171558_().m_171514_(60, 32).m_171488_(-3.05F, -1.0F, -4.4F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
		.m_171514_(56, 32).m_171488_(-3.0F, -1.0F, -4.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.1F, -1.0F, 1.0F, 0.517F, -0.0869F, 0.1515F));

		// The second box in this pair obeys the same rule: -(-3.0 + 1.0) = 2.0.
		head2.m_171599_("body_r29", CubeListBuilder.m_171558_().m_171514_(60, 32).m_171480_().m_171488_(2.05F, -0.75F, -4.4F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false)
		.m_171514_(56, 32).m_171480_().m_171488_(2.0F, -1.0F, -4.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.1F, -1.0F, 1.0F, 0.517F, 0.0869F, -0.1515F));

		head2.m_171599_("body_r30", CubeListBuilder.m_171558_().m_171514_(84, 58).m_171488_(-1.0F, -3.0F, -2.5F, 3.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -0.5F, 0.25F, 0.3491F, 0.0F, 0.0F));

		head2.m_171599_("body_r31", CubeListBuilder.m_171558_().m_171514_(20, 56).m_171488_(-1.0F, -0.5335F, -0.7279F, 2.0F, 3.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, -1.5F, -3.5F, 0.3927F, 0.0F, 0.0F));

		// body_r32 and body_r33 pair with offsets ±1.5. With a width of 2.0, -(-1.25 + 2.0) =
		// -0.75.
		head2.m_171599_("body_r32", CubeListBuilder.m_171558_().m_171514_(0, 85).m_171488_(-1.25F, -2.0F, -1.5F, 2.0F, 3.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-1.5F, 0.5F, -1.0F, 0.4851F, -0.2141F, 0.3832F));

		head2.m_171599_("body_r33", CubeListBuilder.m_171558_().m_171514_(84, 64).m_171488_(-0.75F, -2.0F, -1.5F, 2.0F, 3.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(1.5F, 0.5F, -1.0F, 0.4851F, 0.2141F, -0.3832F));

		// body_r34 and body_r35 pair with offsets ±1.5. Their box is centred, -(-1.5 + 3.0) =
		// -1.5, so the negated-sum rule leaves its first value unchanged and only the offset and
		// rotation signs differ.
		head2.m_171599_("body_r34", CubeListBuilder.m_171558_().m_171514_(14, 83).m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(1.5F, 0.75F, -1.25F, 0.089F, -0.0791F, 0.037F));

		head2.m_171599_("body_r35", CubeListBuilder.m_171558_().m_171514_(80, 81).m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-1.5F, 0.75F, -1.25F, 0.089F, 0.0791F, -0.037F));

		head2.m_171599_("body_r36", CubeListBuilder.m_171558_().m_171514_(14, 75).m_171488_(-3.0F, -1.5F, -2.0F, 5.0F, 5.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.5F, -2.0F, 0.5F, 0.5236F, 0.0F, 0.0F));

		// The jaw is its own part, so body_r37 to body_r42 can be posed as one unit. No code in
		// this class changes its pose.
		PartDefinition jaw = head2.m_171599_("jaw", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 1.5F, -1.0F, 0.0873F, 0.0F, 0.0F));

		// body_r37 is the centre piece of the jaw. Its -0.75 offset plus the box's -0.25 start and
		// 2.0 width spans x -1.0 to 1.0 before rotation.
		jaw.m_171599_("body_r37", CubeListBuilder.m_171558_().m_171514_(6, 92).m_171488_(-0.25F, -1.2484F, -1.3233F, 2.0F, 2.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.75F, 0.75F, 0.5F, -0.1878F, 0.0F, 0.0F));

		// body_r38 and body_r39 flank body_r37 as a mirrored pair. The offsets are ±0.25, the
		// second and third rotation values flip sign, and the box's first value follows -(0.0 +
		// 2.0) = -2.0.
		jaw.m_171599_("body_r38", CubeListBuilder.m_171558_().m_171514_(90, 71).m_171488_(0.0F, -1.2484F, -1.3233F, 2.0F, 2.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.25F, 1.0F, 0.5F, -0.0445F, -0.144F, -0.657F));

		jaw.m_171599_("body_r39", CubeListBuilder.m_171558_().m_171514_(84, 71).m_171488_(-2.0F, -1.2484F, -1.3233F, 2.0F, 2.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.25F, 1.0F, 0.5F, -0.0445F, 0.144F, 0.657F));

		// Each of these teeth is a 1×1×1 cube shrunk by 0.3 on every side, leaving 0.4 across. A
		// deformation at or below -0.5 would leave nothing visible.
		jaw.m_171599_("body_r40", CubeListBuilder.m_171558_().m_171514_(74, 23).m_171488_(-1.0F, 0.65F, -4.85F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F))
		.m_171514_(64, 32).m_171488_(-0.3F, 0.65F, -4.85F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(0.15F, -2.6F, 2.5F, 0.5236F, 0.0F, 0.0F));

		jaw.m_171599_("body_r41", CubeListBuilder.m_171558_().m_171514_(72, 32).m_171488_(-1.0F, 0.65F, -4.85F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F))
		.m_171514_(68, 32).m_171488_(0.7F, 0.65F, -4.85F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(-0.35F, -2.85F, 2.75F, 0.5236F, 0.0F, 0.0F));

		// body_r42 is the only jaw piece with no deformation, so its 2×1×1 box draws at full size.
		jaw.m_171599_("body_r42", CubeListBuilder.m_171558_().m_171514_(18, 32).m_171488_(-1.0F, -0.2484F, -1.0733F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.5F, 0.25F, 0.2618F, 0.0F, 0.0F));

		// The two ears mirror each other through their poses: the second and third rotation values
		// flip sign between left_ear and right_ear. Their child sheets follow the arms'
		// negated-sum rule, for example -(0.0 + 8.0) = -8.0 for body_r46.
		PartDefinition left_ear = head2.m_171599_("left_ear", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -1.0F, -1.0F, -0.2618F, 0.4363F, -0.0873F));

		// The box's third size is 0.0, so it has no depth and is a single flat sheet. body_r44 and
		// body_r45 are built the same way.
		left_ear.m_171599_("body_r43", CubeListBuilder.m_171558_().m_171514_(38, 62).m_171488_(0.0F, -13.0F, 0.0F, 8.0F, 14.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -9.0F, 0.0F, 0.0873F, 0.0F, 0.6981F));

		left_ear.m_171599_("body_r44", CubeListBuilder.m_171558_().m_171514_(92, 24).m_171488_(0.0F, -3.0F, 0.0F, 2.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -1.5F, 0.0F, 0.2618F, -0.0873F, 0.7854F));

		left_ear.m_171599_("body_r45", CubeListBuilder.m_171558_().m_171514_(78, 23).m_171488_(0.0F, -7.0F, 0.0F, 7.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -2.0F, 0.0F, 0.0F, 0.0F, 0.4363F));

		// The pose offsets (0, -1, -1) match left_ear's, so both ears turn about the same pivot
		// and differ only in their rotation signs.
		PartDefinition right_ear = head2.m_171599_("right_ear", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -1.0F, -1.0F, -0.2618F, -0.4363F, 0.0873F));

		// On the ears, the right side carries m_171480_ and m_171555_(false), the opposite of the
		// limb chains, where the left side has them.
		right_ear.m_171599_("body_r46", CubeListBuilder.m_171558_().m_171514_(38, 62).m_171480_().m_171488_(-8.0F, -13.0F, 0.0F, 8.0F, 14.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-4.0F, -9.0F, 0.0F, 0.0873F, 0.0F, -0.6981F));

		right_ear.m_171599_("body_r47", CubeListBuilder.m_171558_().m_171514_(92, 24).m_171480_().m_171488_(-2.0F, -3.0F, 0.0F, 2.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, -1.5F, 0.0F, 0.2618F, 0.0873F, -0.7854F));

		right_ear.m_171599_("body_r48", CubeListBuilder.m_171558_().m_171514_(78, 23).m_171480_().m_171488_(-7.0F, -7.0F, 0.0F, 7.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, -2.0F, 0.0F, 0.0F, 0.0F, -0.4363F));

		// The tail's first rotation of 0.5236 tilts every tail piece, so body_r49 to body_r55 are
		// placed in the tilted frame. Their large y offsets, up to 18.634, run along the tilted
		// axis rather than straight down.
		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(20, 62).m_171488_(-2.0F, -1.866F, -3.2321F, 4.0F, 8.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 3.0F, 0.5236F, -0.2618F, 0.0F));

		// A first size of 0.0 makes this a flat sheet, 20 long and 12 wide, set in the tail's
		// tilted frame.
		tail.m_171599_("body_r49", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0.0F, 0.0F, 2.0F, 0.0F, 20.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.866F, -0.7321F, -0.1745F, 0.0F, 0.0F));

		tail.m_171599_("body_r50", CubeListBuilder.m_171558_().m_171514_(50, 82).m_171488_(-0.5F, -1.75F, -0.5F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 18.634F, 9.768F, 1.309F, 0.0F, 0.0F));

		tail.m_171599_("body_r51", CubeListBuilder.m_171558_().m_171514_(22, 89).m_171488_(-1.0F, 0.0F, -0.5F, 2.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 16.634F, 4.7679F, 1.1345F, 0.0F, 0.0F));

		tail.m_171599_("body_r52", CubeListBuilder.m_171558_().m_171514_(88, 6).m_171488_(-1.5F, -2.0F, -2.5F, 3.0F, 4.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 14.634F, 4.7679F, 0.8727F, 0.0F, 0.0F));

		// body_r53, body_r52, body_r51 and body_r50 step 2.0 further along y (12.634, 14.634,
		// 16.634, 18.634) while their first rotation grows (0.4363, 0.8727, 1.1345, 1.309), so the
		// tip curls more at each step. They are sibling children of tail, not a chain, so moving
		// one piece's offset does not move the others.
		tail.m_171599_("body_r53", CubeListBuilder.m_171558_().m_171514_(88, 0).m_171488_(-1.5F, -2.0F, -2.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 12.634F, 2.7679F, 0.4363F, 0.0F, 0.0F));

		// body_r54 and body_r55 share the 6.134 y offset and differ by 1.0 in z and in their first
		// rotation.
		tail.m_171599_("body_r54", CubeListBuilder.m_171558_().m_171514_(30, 76).m_171488_(-1.5F, -2.0F, -3.0F, 3.0F, 8.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 6.134F, 0.2679F, 0.4363F, 0.0F, 0.0F));

		tail.m_171599_("body_r55", CubeListBuilder.m_171558_().m_171514_(66, 74).m_171488_(-2.0F, -2.0F, -3.0F, 4.0F, 8.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 6.134F, 1.2679F, 0.2618F, 0.0F, 0.0F));

		// Left and right limb chains mirror each other. The right side negates the first offset
		// and the second and third rotation values: left_arm2 (-0.5, -1.5, 0.5, -0.4363, 0.2618,
		// -0.6109) becomes right_arm2 (0.5, -1.5, 0.5, -0.4363, -0.2618, 0.6109). Combined with
		// the root offsets, the arm2 pivots land at (4.5, -3.5, 2.5) and (-4.5, -3.5, 2.5). Edit
		// both sides together.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, -2.0F, 2.0F));

		// left_arm has no cubes of its own. The first rotation that m_6973_ writes to it therefore
		// swings left_arm2 and everything below it about left_arm's pivot at (5, -2, 2).
		PartDefinition left_arm2 = left_arm.m_171599_("left_arm2", CubeListBuilder.m_171558_().m_171514_(74, 12).m_171480_().m_171488_(-1.5F, 0.0F, -2.0F, 3.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, -1.5F, 0.5F, -0.4363F, 0.2618F, -0.6109F));

		// The box's third size is 0.0, making this a flat 14×8 sheet that rides with left_arm2.
		left_arm2.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(0, 48).m_171480_().m_171488_(-10.5F, -7.0F, 0.0F, 14.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, 7.5F, 2.0F, -0.0873F, 0.2618F, -0.6109F));

		// The box of left_arm2 spans y 0 to 7, so this pivot at y 6.5 sits just inside its lower
		// end. The forearm therefore turns about a point near the end of the upper arm.
		PartDefinition left_forearm = left_arm2.m_171599_("left_forearm", CubeListBuilder.m_171558_().m_171514_(76, 32).m_171480_().m_171488_(-2.0F, -1.0F, -1.0F, 3.0F, 7.0F, 3.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.5F, 6.5F, 0.0F, -0.9599F, -0.2618F, -0.6109F));

		left_forearm.m_171599_("left_arm_r2", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171480_().m_171488_(0.0F, -6.5F, 0.0F, 0.0F, 7.0F, 14.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.5F, 5.5F, 1.5F, 0.6109F, -1.1345F, -0.0873F));

		// In the same way, the forearm box spans y -1 to 6, and the paw's pivot at 5.5 sits just
		// inside its lower end.
		PartDefinition left_paw = left_forearm.m_171599_("left_paw", CubeListBuilder.m_171558_().m_171514_(40, 87).m_171480_().m_171488_(-1.0F, -0.5F, -1.5F, 2.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, 5.5F, 0.5F, 0.2618F, -0.4363F, -0.2618F));

		// left_arm_r3, r4 and r5 step along z at -1.5, -0.5 and 0.5, with third rotation values
		// rising 0.6109, 0.7854 and 0.9599, so they fan out from the paw. Each holds a 1×5×1
		// column and a 2×1×1 piece at its y-5 end.
		left_paw.m_171599_("left_arm_r3", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171480_().m_171488_(-1.5F, 5.0F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(52, 12).m_171480_().m_171488_(-0.5F, 0.0F, 0.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.5F, 3.0F, -1.5F, -0.4363F, 0.0F, 0.6109F));

		left_paw.m_171599_("left_arm_r4", CubeListBuilder.m_171558_().m_171514_(6, 32).m_171480_().m_171488_(-1.5F, 5.0F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(50, 76).m_171480_().m_171488_(-0.5F, 0.0F, 0.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.5F, 3.0F, -0.5F, 0.0873F, 0.0F, 0.7854F));

		left_paw.m_171599_("left_arm_r5", CubeListBuilder.m_171558_().m_171514_(12, 32).m_171480_().m_171488_(-1.5F, 5.0F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(72, 91).m_171480_().m_171488_(-0.5F, 0.0F, 0.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.5F, 3.0F, 0.5F, 0.2618F, 0.0F, 0.9599F));

		// Each right-side box's first value equals the negated sum of the left box's first and
		// fourth values. For the forearm, -(-2.0 + 3.0) = -1.0, and for right_arm_r1, -(-10.5 +
		// 14.0) = -3.5. The left chains also carry the m_171480_ and m_171555_(false) calls that
		// the right chains lack.
		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, -2.0F, 2.0F));

		// right_arm2 shares left_arm2's box because -(-1.5 + 3.0) = -1.5 leaves a centred box
		// unchanged.
		PartDefinition right_arm2 = right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_().m_171514_(74, 12).m_171488_(-1.5F, 0.0F, -2.0F, 3.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -1.5F, 0.5F, -0.4363F, -0.2618F, 0.6109F));

		right_arm2.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(0, 48).m_171488_(-3.5F, -7.0F, 0.0F, 14.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 7.5F, 2.0F, -0.0873F, -0.2618F, 0.6109F));

		PartDefinition right_forearm = right_arm2.m_171599_("right_forearm", CubeListBuilder.m_171558_().m_171514_(76, 32).m_171488_(-1.0F, -1.0F, -1.0F, 3.0F, 7.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, 6.5F, 0.0F, -0.9599F, 0.2618F, 0.6109F));

		// With a first size of 0.0, the negated-sum rule gives -(0.0 + 0.0) = 0.0, so this sheet
		// keeps the same box as left_arm_r2.
		right_forearm.m_171599_("right_arm_r2", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171488_(0.0F, -6.5F, 0.0F, 0.0F, 7.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 5.5F, 1.5F, 0.6109F, 1.1345F, 0.0873F));

		PartDefinition right_paw = right_forearm.m_171599_("right_paw", CubeListBuilder.m_171558_().m_171514_(40, 87).m_171488_(-1.0F, -0.5F, -1.5F, 2.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 5.5F, 0.5F, 0.2618F, 0.4363F, 0.2618F));

		// In each right finger, the 2-wide piece moves from -1.5 to -(-1.5 + 2.0) = -0.5. The
		// 1-wide column stays at -0.5, because -(-0.5 + 1.0) = -0.5.
		right_paw.m_171599_("right_arm_r3", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-0.5F, 5.0F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(52, 12).m_171488_(-0.5F, 0.0F, 0.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 3.0F, -1.5F, -0.4363F, 0.0F, -0.6109F));

		right_paw.m_171599_("right_arm_r4", CubeListBuilder.m_171558_().m_171514_(6, 32).m_171488_(-0.5F, 5.0F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(50, 76).m_171488_(-0.5F, 0.0F, 0.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 3.0F, -0.5F, 0.0873F, 0.0F, -0.7854F));

		right_paw.m_171599_("right_arm_r5", CubeListBuilder.m_171558_().m_171514_(12, 32).m_171488_(-0.5F, 5.0F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(72, 91).m_171488_(-0.5F, 0.0F, 0.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 3.0F, 0.5F, 0.2618F, 0.0F, -0.9599F));

		// The leg roots are not mirrored on their own: left_leg is at (1.9, 8.5) and right_leg at
		// (-2.9, 8.5). The leg2 offsets (0.5, 0.0) and (0.5, 0.0) bring both leg2 pivots to
		// (±2.4, 8.5, -1.0). Keep those sums if either root or leg2 offset changes.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.9F, 8.5F, 0.0F));

		// The box spans x -1.9 to 2.1 and y 0 to 8 around the leg2 pivot.
		PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_().m_171514_(56, 12).m_171480_().m_171488_(-1.9F, 0.0F, -2.0F, 4.0F, 8.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.5F, 0.0F, -1.0F, -0.2618F, -0.0873F, -0.4363F));

		// left_leg_r1 and right_leg_r1 are the only pieces here with a positive deformation. The
		// 0.25 grows each face outward, so the 4×3×2 box draws as 4.5×3.5×2.5.
		left_leg2.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(28, 87).m_171480_().m_171488_(0.0F, -4.5F, -2.0F, 4.0F, 3.0F, 2.0F, new CubeDeformation(0.25F)).m_171555_(false), PartPose.m_171423_(-1.9F, 10.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		left_leg2.m_171599_("left_leg_r2", CubeListBuilder.m_171558_().m_171514_(42, 76).m_171480_().m_171488_(-1.0F, -10.0F, -2.0F, 2.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.4F, 10.0F, 0.0F, 0.0F, -0.0873F, 0.0873F));

		left_leg2.m_171599_("left_leg_r3", CubeListBuilder.m_171558_().m_171514_(54, 62).m_171480_().m_171488_(0.0F, -12.0F, -1.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-1.9F, 11.5F, -0.5F, -0.1745F, 0.0F, 0.0F));

		// The shank pivot at y 7.0 sits inside left_leg2's box, which spans y 0 to 8. The foot
		// below uses the same 7.0 inside the shank's 0 to 8 box.
		PartDefinition left_shank = left_leg2.m_171599_("left_shank", CubeListBuilder.m_171558_().m_171514_(70, 62).m_171480_().m_171488_(-1.5F, 0.0F, -2.0F, 3.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.4F, 7.0F, 0.0F, 0.4363F, -0.2618F, 0.0873F));

		PartDefinition left_foot = left_shank.m_171599_("left_foot", CubeListBuilder.m_171558_().m_171514_(80, 74).m_171480_().m_171488_(-1.5F, -0.5F, -2.0F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 7.0F, 0.0F, -0.0873F, -0.0873F, 0.2618F));

		// Six pieces hang from the foot. left_leg_r5, r7 and r8 are 1×1×4 boxes reaching z -6 to
		// -2, forward of their pivots. left_leg_r4, r6 and r9 are 2×2×4 boxes shrunk by 0.25.
		left_foot.m_171599_("left_leg_r4", CubeListBuilder.m_171558_().m_171514_(86, 48).m_171480_().m_171488_(-1.5F, -1.5F, -2.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(2.0F, 2.0F, -2.0F, -0.0873F, -0.4363F, 0.0873F));

		left_foot.m_171599_("left_leg_r5", CubeListBuilder.m_171558_().m_171514_(12, 89).m_171480_().m_171488_(-0.5F, -0.5F, -6.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.5F, 1.25F, -1.5F, 0.0873F, -0.4363F, 0.0873F));

		left_foot.m_171599_("left_leg_r6", CubeListBuilder.m_171558_().m_171514_(86, 42).m_171480_().m_171488_(-1.5F, -1.5F, -2.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-1.0F, 2.0F, -2.5F, -0.0873F, 0.4363F, -0.0873F));

		left_foot.m_171599_("left_leg_r7", CubeListBuilder.m_171558_().m_171514_(88, 36).m_171480_().m_171488_(-0.5F, -0.5F, -6.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.5F, 1.25F, -2.0F, 0.0873F, 0.4363F, -0.0873F));

		left_foot.m_171599_("left_leg_r8", CubeListBuilder.m_171558_().m_171514_(88, 31).m_171480_().m_171488_(-0.5F, -0.5F, -6.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 1.25F, -3.0F, 0.0873F, 0.0F, 0.0F));

		left_foot.m_171599_("left_leg_r9", CubeListBuilder.m_171558_().m_171514_(66, 85).m_171480_().m_171488_(-1.5F, -1.5F, -2.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.5F, 2.0F, -3.5F, -0.0873F, 0.0F, 0.0F));

		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.9F, 8.5F, 0.0F));

		// The right-side leg boxes follow the same negated-sum rule as the arms. For right_leg_r1,
		// -(0.0 + 4.0) = -4.0, and for right_leg2, -(-1.9 + 4.0) = -2.1.
		PartDefinition right_leg2 = right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_().m_171514_(56, 12).m_171488_(-2.1F, 0.0F, -2.0F, 4.0F, 8.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 0.0F, -1.0F, -0.2618F, 0.0873F, 0.4363F));

		right_leg2.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(28, 87).m_171488_(-4.0F, -4.5F, -2.0F, 4.0F, 3.0F, 2.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(1.9F, 10.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		right_leg2.m_171599_("right_leg_r2", CubeListBuilder.m_171558_().m_171514_(42, 76).m_171488_(-1.0F, -10.0F, -2.0F, 2.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.4F, 10.0F, 0.0F, 0.0F, 0.0873F, -0.0873F));

		right_leg2.m_171599_("right_leg_r3", CubeListBuilder.m_171558_().m_171514_(54, 62).m_171488_(-4.0F, -12.0F, -1.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(1.9F, 11.5F, -0.5F, -0.1745F, 0.0F, 0.0F));

		// The shank box is centred, since -(-1.5 + 3.0) = -1.5. Only the offset and the second and
		// third rotation values change sign from left_shank.
		PartDefinition right_shank = right_leg2.m_171599_("right_shank", CubeListBuilder.m_171558_().m_171514_(70, 62).m_171488_(-1.5F, 0.0F, -2.0F, 3.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.4F, 7.0F, 0.0F, 0.4363F, 0.2618F, -0.0873F));

		PartDefinition right_foot = right_shank.m_171599_("right_foot", CubeListBuilder.m_171558_().m_171514_(80, 74).m_171488_(-1.5F, -0.5F, -2.0F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.0F, 0.0F, -0.0873F, 0.0873F, -0.2618F));

		// right_leg_r4, r6 and r9 move from -1.5 to -(-1.5 + 2.0) = -0.5. The 1-wide toes keep
		// -0.5 unchanged.
		right_foot.m_171599_("right_leg_r4", CubeListBuilder.m_171558_().m_171514_(86, 48).m_171488_(-0.5F, -1.5F, -2.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-2.0F, 2.0F, -2.0F, -0.0873F, 0.4363F, -0.0873F));

		right_foot.m_171599_("right_leg_r5", CubeListBuilder.m_171558_().m_171514_(12, 89).m_171488_(-0.5F, -0.5F, -6.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 1.25F, -1.5F, 0.0873F, 0.4363F, -0.0873F));

		right_foot.m_171599_("right_leg_r6", CubeListBuilder.m_171558_().m_171514_(86, 42).m_171488_(-0.5F, -1.5F, -2.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(1.0F, 2.0F, -2.5F, -0.0873F, -0.4363F, 0.0873F));

		right_foot.m_171599_("right_leg_r7", CubeListBuilder.m_171558_().m_171514_(88, 36).m_171488_(-0.5F, -0.5F, -6.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 1.25F, -2.0F, 0.0873F, -0.4363F, 0.0873F));

		right_foot.m_171599_("right_leg_r8", CubeListBuilder.m_171558_().m_171514_(88, 31).m_171488_(-0.5F, -0.5F, -6.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.25F, -3.0F, 0.0873F, 0.0F, 0.0F));

		right_foot.m_171599_("right_leg_r9", CubeListBuilder.m_171558_().m_171514_(66, 85).m_171488_(-0.5F, -1.5F, -2.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, 2.0F, -3.5F, -0.0873F, 0.0F, 0.0F));
		// Every pair given to m_171514_ above stays below 128 in both values, with the largest
		// first and second values both at 92. Keep any new pair within the 128 by 128 sizes passed
		// here.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * The pose is written only into the four limb roots, plus right_arm's f_104204_ and f_104205_.
	 * No other part is reset, so every other part keeps the pose it had when the tree was built.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The arms scale limbSwing by 0.6662 while the legs use it unscaled, so arms and legs run
		// at different rates. The right arm's argument is the left arm's plus π.
		this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * limbSwingAmount;
		// Both legs use the same argument and differ only by the factor -1.0 here and 1.0 below,
		// so they always get equal values of opposite sign. For example, a function value of 0.8
		// with limbSwingAmount 0.5 gives -0.4 for the left leg and 0.4 for the right. A
		// limbSwingAmount of 0 zeroes all four limbs.
		this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;
		// The left and right arms differ only by the added π in their arguments. For example,
		// limbSwing 3.0 gives 3.0 × 0.6662 = 1.9986 for the left arm and about 5.1402 for the
		// right.
		this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		this.right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;
		// These two resets are needed because setupAttackAnimation writes the same two fields and
		// nothing else clears them. Once f_102608_ drops back to 0 and the check below is skipped,
		// these lines return the arm to 0. left_arm's matching fields are never written in this
		// class, so they need no reset.
		this.right_arm.f_104204_ = 0.0F;
		this.right_arm.f_104205_ = 0.0F;
		// This check must stay after the four walk assignments. setupAttackAnimation overwrites
		// right_arm's f_104203_, so while f_102608_ is above zero the right arm's walk value is
		// thrown away. Moving the call above line 303 would let the walk cycle overwrite the
		// attack instead.
		if (this.f_102608_ > 0.0F) {
			// Only entity and ageInTicks are passed on. The attack angles depend on f_102608_ and
			// ageInTicks, not on limbSwing.
			this.setupAttackAnimation(entity, ageInTicks);
		}
	}

	/**
	 * The same pose stack, consumer, light, overlay and colour values go to m_104306_ on each of
	 * the six parts added directly to the root. The remaining fields all sit below these six in
	 * the tree and are not passed here individually.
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

	// Swings the right arm while an attack is in progress
	public void setupAttackAnimation(T entity, float ageInTicks) {
		// This is reached only from m_6973_ when f_102608_ is above zero. attackProgress
		// multiplies all three angles below, so when it is 0 every one of them is 0. At
		// attackProgress 1, f_104203_ becomes -1.5, and the other two are capped at 0.2 and 0.1
		// times the function values.
		float attackProgress = Mth.m_14031_(this.f_102608_ * (float)Math.PI);
		// attackProgress is positive whenever the argument gives a positive function value, which
		// makes this rotation negative. f_102608_ 0.5 gives an argument of 0.5π, about 1.5708.
		this.right_arm.f_104203_ = -attackProgress * 1.5F;
		// The two angles below use different rates on ageInTicks, 0.2 here and 0.3 next, so they
		// drift out of step. At ageInTicks 10, the arguments are 2.0 and 3.0.
		this.right_arm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackProgress;
		this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackProgress;
	}
}
