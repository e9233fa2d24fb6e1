/*
 * Defines a multi-part entity model. createBodyLayer lays out a tree of named boxes and poses, the
 * constructor pulls the parts it keeps back out of that tree by name, and two overridden methods
 * draw and pose it each frame. The builder and the constructor stay in step only through shared
 * name strings. The draw override calls just the five parts added directly to the root, and
 * everything else hangs beneath them. The pose override swings the two arm holders and two leg
 * holders from limb-swing inputs; while the inherited f_102608_ is above zero it then calls
 * setupAttackAnimation, which overwrites the right arm's values.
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
 * Keeps the parts it holds in public final fields, so outside code can read or adjust their
 * rotations. Each field is set once in the constructor and is never reassigned, while the parts'
 * own rotation fields are rewritten on every pose call.
 */
public class AronModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Static key built from namespace "thip", path "aron" and layer name "main". It is shared by
	 * every instance and is the value other code can use to refer to this model's layer.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "aron"),
			"main");
	/**
	 * Top of the torso chain. It is built with no boxes and a zero offset, so it only groups body2
	 * and everything under it for drawing.
	 */
	public final ModelPart body;
	/**
	 * Holds the torso boxes and is the parent of neck, both wings and tail, so any rotation set on
	 * it moves all of them together.
	 */
	public final ModelPart body2;
	public final ModelPart neck;
	public final ModelPart front_head;
	public final ModelPart jaw;
	public final ModelPart left_wing;
	public final ModelPart left_root;
	public final ModelPart left_bone;
	public final ModelPart right_wing;
	public final ModelPart right_root;
	public final ModelPart right_bone;
	/**
	 * First of eight tail segments. Each later tail field holds the child of the one before it.
	 */
	public final ModelPart tail;
	public final ModelPart tail2;
	public final ModelPart tail3;
	public final ModelPart tail4;
	public final ModelPart tail5;
	public final ModelPart tail6;
	public final ModelPart tail7;
	public final ModelPart tail8;
	/**
	 * The arm and leg holders are added to the root rather than under body, so body's pose does
	 * not carry them and the pose method can swing them independently.
	 */
	public final ModelPart left_arm;
	public final ModelPart left_arm5;
	public final ModelPart left_arm6;
	public final ModelPart left_arm7;
	public final ModelPart right_arm;
	public final ModelPart right_arm5;
	public final ModelPart right_arm6;
	public final ModelPart right_arm7;
	public final ModelPart left_leg;
	public final ModelPart left_leg2;
	public final ModelPart left_leg3;
	public final ModelPart left_leg4;
	public final ModelPart right_leg;
	/**
	 * The three links under right_leg are named left_leg5, left_leg6 and left_leg7, both here and
	 * in the tree. The constructor looks them up by those exact strings, so a rename must change
	 * both places.
	 */
	public final ModelPart left_leg5;
	public final ModelPart left_leg6;
	public final ModelPart left_leg7;

	/**
	 * Walks the baked tree using the same name strings given to m_171599_ in createBodyLayer, and
	 * stores each part that is kept as a field. If a name is changed on only one side, the lookup
	 * no longer matches the part that was built. Parts named with an _r suffix are never fetched;
	 * they are reached only through their parents.
	 */
	public AronModel(ModelPart root) {
		// Exactly five lookups start from root: body, left_arm, right_arm, left_leg and right_leg.
		// These match the five parts createBodyLayer adds to its root PartDefinition.
		this.body = root.m_171324_("body");
		// Each later lookup runs on a field assigned a line or more above. Moving a line above its
		// parent's line would not compile, because the parent final field would not yet be
		// definitely assigned.
		this.body2 = body.m_171324_("body2");
		this.neck = body2.m_171324_("neck");
		this.front_head = neck.m_171324_("front_head");
		this.jaw = front_head.m_171324_("jaw");
		this.left_wing = body2.m_171324_("left_wing");
		this.left_root = left_wing.m_171324_("left_root");
		this.left_bone = left_root.m_171324_("left_bone");
		this.right_wing = body2.m_171324_("right_wing");
		this.right_root = right_wing.m_171324_("right_root");
		this.right_bone = right_root.m_171324_("right_bone");
		// tail is fetched from body2, and each of tail2 to tail8 is then fetched from the segment
		// just stored, following the eight-deep chain built in createBodyLayer.
		this.tail = body2.m_171324_("tail");
		this.tail2 = tail.m_171324_("tail2");
		this.tail3 = tail2.m_171324_("tail3");
		this.tail4 = tail3.m_171324_("tail4");
		this.tail5 = tail4.m_171324_("tail5");
		this.tail6 = tail5.m_171324_("tail6");
		this.tail7 = tail6.m_171324_("tail7");
		this.tail8 = tail7.m_171324_("tail8");
		// left_arm and its three descendants form a straight chain, as do right_arm, left_leg and
		// right_leg with theirs. Each chain is fetched from top to bottom.
		this.left_arm = root.m_171324_("left_arm");
		this.left_arm5 = left_arm.m_171324_("left_arm5");
		this.left_arm6 = left_arm5.m_171324_("left_arm6");
		this.left_arm7 = left_arm6.m_171324_("left_arm7");
		this.right_arm = root.m_171324_("right_arm");
		this.right_arm5 = right_arm.m_171324_("right_arm5");
		this.right_arm6 = right_arm5.m_171324_("right_arm6");
		this.right_arm7 = right_arm6.m_171324_("right_arm7");
		this.left_leg = root.m_171324_("left_leg");
		this.left_leg2 = left_leg.m_171324_("left_leg2");
		this.left_leg3 = left_leg2.m_171324_("left_leg3");
		this.left_leg4 = left_leg3.m_171324_("left_leg4");
		this.right_leg = root.m_171324_("right_leg");
		this.left_leg5 = right_leg.m_171324_("left_leg5");
		this.left_leg6 = left_leg5.m_171324_("left_leg6");
		this.left_leg7 = left_leg6.m_171324_("left_leg7");
	}

	/**
	 * Builds the whole mesh in one pass. Each m_171599_ call adds a named child under the
	 * PartDefinition it is called on and returns that child. Keeping the result in a local lets
	 * later calls hang further parts beneath it, while calls whose result is dropped add leaves
	 * with no children. A fresh MeshDefinition is made on every call, and no state is kept between
	 * calls.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// The root PartDefinition. Only body, left_arm, right_arm, left_leg and right_leg are
		// added to it directly.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// body gets an empty builder and a three-value zero pose, so it adds neither geometry nor
		// an offset of its own.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Unlike body, body2 has its own box and a six-value pose. Its children body_r1 to
		// body_r11 are each placed relative to this pose.
		PartDefinition body2 = body.m_171599_("body2",
				CubeListBuilder.m_171558_().m_171514_(80, 0).m_171488_(-4.0F, -15.5F, 5.0F, 8.0F, 6.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 8.0F, 1.0F, 0.6109F, 0.0F, 0.0F));

		// Each body_rN part carries a single box with its own six-value pose. This lets the box
		// sit at an angle different from its parent's without needing a field, and the constructor
		// fetches none of them.
		body2.m_171599_("body_r1",
				CubeListBuilder.m_171558_().m_171514_(0, 92).m_171488_(-2.5F, -1.0F, -2.0F, 5.0F, 3.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -13.0F, -2.0F, 0.2618F, 0.0F, 0.0F));

		body2.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(52, 38)
				.m_171488_(-5.0F, -0.5F, -3.0F, 9.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.5F, -16.5F, 0.0F, -0.3491F, 0.0F, 0.0F));

		body2.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(20, 21)
				.m_171488_(-4.0F, -3.0F, -3.0F, 8.0F, 7.0F, 10.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, -0.5F, -0.4363F, 0.0F, 0.0F));

		body2.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(48, 0)
				.m_171488_(0.5F, -7.0F, -2.0F, 6.0F, 7.0F, 10.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.5F, -6.0F, -0.5F, 0.0873F, 0.0873F, -0.2618F));

		body2.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(20, 38)
				.m_171488_(-6.5F, -7.0F, -2.0F, 6.0F, 7.0F, 10.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.5F, -6.0F, -0.5F, 0.0873F, -0.0873F, 0.2618F));

		body2.m_171599_("body_r6",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-7.0F, -2.0F, -2.0F, 13.0F, 10.0F, 11.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.5F, -8.5F, -1.0F, -0.0873F, 0.0F, 0.0F));

		body2.m_171599_("body_r7", CubeListBuilder.m_171558_().m_171514_(84, 79).m_171488_(-3.0F,
				-3.5F, -4.5F, 6.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -16.5F, 7.5F, 0.6109F, 0.0F, 0.0F));

		// body_r8 and body_r9 are a pair. They share the offset (26, 80), a 5 by 5 by 5 size and
		// the deformation; their first origins are 0.0 and -5.0, spanning 0 to 5 and -5 to 0, and
		// their last two pose values differ only in sign. Only body_r8 wraps its box in m_171480_
		// and m_171555_(false).
		body2.m_171599_("body_r8",
				CubeListBuilder.m_171558_().m_171514_(26, 80).m_171480_()
						.m_171488_(0.0F, -2.5F, 1.0F, 5.0F, 5.0F, 5.0F, new CubeDeformation(-0.25F)).m_171555_(false),
				PartPose.m_171423_(0.0F, -15.0F, -2.0F, -0.6109F, 0.2618F, -0.4363F));

		body2.m_171599_("body_r9", CubeListBuilder.m_171558_().m_171514_(26, 80).m_171488_(-5.0F,
				-2.5F, 1.0F, 5.0F, 5.0F, 5.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(0.0F, -15.0F, -2.0F, -0.6109F, -0.2618F, 0.4363F));

		// body_r10 and body_r11 repeat that pairing. Origins -2.0 and -1.0 with width 3.0 give
		// spans -2 to 1 and -1 to 2, mirrored across zero, and the pose positions 4.5 and -4.5 are
		// mirrored too.
		body2.m_171599_("body_r10",
				CubeListBuilder.m_171558_().m_171514_(82, 51).m_171480_()
						.m_171488_(-2.0F, -0.5F, -2.5F, 3.0F, 8.0F, 5.0F, new CubeDeformation(-0.25F)).m_171555_(false),
				PartPose.m_171423_(4.5F, -15.0F, 1.5F, -0.0873F, -0.0873F, -0.4363F));

		body2.m_171599_("body_r11", CubeListBuilder.m_171558_().m_171514_(82, 51).m_171488_(-1.0F,
				-0.5F, -2.5F, 3.0F, 8.0F, 5.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(-4.5F, -15.0F, 1.5F, -0.0873F, 0.0873F, 0.4363F));

		// neck gets a three-value pose at the top of body2 and is the parent of front_head, so the
		// head and jaw follow wherever neck is placed.
		PartDefinition neck = body2.m_171599_("neck",
				CubeListBuilder.m_171558_().m_171514_(66, 67).m_171488_(-2.5F, -4.0F, -4.0F, 5.0F, 6.0F, 6.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -16.0F, 3.0F));

		// body_r12 and body_r13 are the only boxes attached straight to neck. All other head
		// geometry sits one level lower, under front_head or jaw.
		neck.m_171599_("body_r12", CubeListBuilder.m_171558_().m_171514_(86, 95).m_171488_(-3.0F,
				-2.5F, -3.0F, 4.0F, 4.0F, 3.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(1.0F, -8.5F, -3.5F, 1.309F, 0.0F, 0.0F));

		neck.m_171599_("body_r13",
				CubeListBuilder.m_171558_().m_171514_(30, 69).m_171488_(-3.0F, -5.0F, -4.0F, 4.0F, 6.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, -4.5F, 1.0F, 0.6981F, 0.0F, 0.0F));

		// Like body, front_head has an empty builder. All of its geometry lives in the children
		// body_r14 to body_r54, and jaw hangs under it.
		PartDefinition front_head = neck.m_171599_("front_head", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -7.0F, -4.5F));

		front_head.m_171599_("body_r14", CubeListBuilder.m_171558_().m_171514_(90, 102)
				.m_171488_(-0.5F, -1.0F, -1.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(1.75F, 0.5F, -6.0F, 0.4363F, 0.0F, 0.2618F));

		front_head.m_171599_("body_r15", CubeListBuilder.m_171558_().m_171514_(94, 102)
				.m_171488_(-0.5F, -1.0F, -1.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(2.25F, 0.0F, -4.5F, 0.2618F, 0.0F, 0.0873F));

		front_head.m_171599_("body_r16", CubeListBuilder.m_171558_().m_171514_(0, 103)
				.m_171488_(-0.5F, -2.0F, -1.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(2.25F, 1.5F, -3.0F, -0.2618F, 0.0F, 0.0873F));

		front_head.m_171599_("body_r17", CubeListBuilder.m_171558_().m_171514_(86, 102)
				.m_171488_(-0.5F, -2.0F, -1.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(-2.0F, 1.5F, -3.0F, -0.2618F, 0.0F, -0.0873F));

		front_head.m_171599_("body_r18", CubeListBuilder.m_171558_().m_171514_(102, 72)
				.m_171488_(-0.5F, -1.0F, -1.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(-2.5F, 0.0F, -4.5F, 0.4363F, 0.0F, -0.0873F));

		front_head.m_171599_("body_r19", CubeListBuilder.m_171558_().m_171514_(100, 76)
				.m_171488_(-0.5F, -2.5F, -1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(0.0F, 1.5F, -8.75F, -0.6109F, 0.0F, 0.4363F));

		front_head.m_171599_("body_r20", CubeListBuilder.m_171558_().m_171514_(4, 103)
				.m_171488_(-0.5F, -1.5F, -1.75F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(1.0F, 0.0F, -6.5F, 0.3491F, -0.1745F, -0.2618F));

		front_head.m_171599_("body_r21", CubeListBuilder.m_171558_().m_171514_(102, 88)
				.m_171488_(-0.5F, -1.5F, -1.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(-1.5F, 0.5F, -7.0F, 0.0873F, 0.0F, 0.0873F));

		front_head.m_171599_("body_r22", CubeListBuilder.m_171558_().m_171514_(22, 102)
				.m_171488_(-0.5F, -1.0F, -1.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(-2.25F, 0.5F, -6.0F, 0.6109F, 0.0F, 0.0873F));

		front_head.m_171599_("body_r23",
				CubeListBuilder.m_171558_().m_171514_(100, 101).m_171480_()
						.m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.5F, -0.25F, -7.0F, 2.7276F, 0.3135F, 0.1704F));

		front_head.m_171599_("body_r24",
				CubeListBuilder.m_171558_().m_171514_(48, 17).m_171480_()
						.m_171488_(-0.75F, -0.75F, -3.25F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(2.0F, -0.5F, -4.25F, 0.3491F, -0.4363F, 0.4363F));

		front_head.m_171599_("body_r25",
				CubeListBuilder.m_171558_().m_171514_(70, 101).m_171480_()
						.m_171488_(-2.5F, -0.5F, -3.0F, 3.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.25F, -1.0F, -4.75F, 0.2575F, -0.5242F, 0.5719F));

		front_head.m_171599_("body_r26",
				CubeListBuilder.m_171558_().m_171514_(0, 98).m_171480_()
						.m_171488_(-0.5F, -0.5F, -2.0F, 3.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.5F, -0.5F, -3.5F, -0.1463F, 0.1293F, 0.5218F));

		front_head.m_171599_("body_r27",
				CubeListBuilder.m_171558_().m_171514_(100, 42).m_171480_()
						.m_171488_(-1.0F, 0.5F, 0.0F, 3.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.5F, -2.0F, -5.0F, -0.1745F, 0.0F, 0.3491F));

		front_head.m_171599_("body_r28",
				CubeListBuilder.m_171558_().m_171514_(82, 64).m_171480_()
						.m_171488_(0.0F, 1.5F, 1.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, -4.0F, -8.0F, 0.3026F, 0.8008F, 0.8856F));

		// body_r29 matches body_r23: same offset (100, 101), same 1 by 1 by 4 box, and pose (-1.5,
		// -0.25, -7.0) against (1.5, -0.25, -7.0). The last two rotation values are negated, and
		// only body_r23 uses m_171480_. body_r30 to body_r34 pair up the same way with body_r25,
		// body_r24, body_r28, body_r27 and body_r26.
		front_head.m_171599_("body_r29",
				CubeListBuilder.m_171558_().m_171514_(100, 101).m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.5F, -0.25F, -7.0F, 2.7276F, -0.3135F, -0.1704F));

		front_head.m_171599_("body_r30",
				CubeListBuilder.m_171558_().m_171514_(70, 101).m_171488_(-0.5F, -0.5F, -3.0F, 3.0F, 1.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.25F, -1.0F, -4.75F, 0.2575F, 0.5242F, -0.5719F));

		front_head.m_171599_("body_r31", CubeListBuilder.m_171558_().m_171514_(48, 17)
				.m_171488_(-0.25F, -0.75F, -3.25F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-2.0F, -0.5F, -4.25F, 0.3491F, 0.4363F, -0.4363F));

		front_head.m_171599_("body_r32",
				CubeListBuilder.m_171558_().m_171514_(82, 64).m_171488_(-1.0F, 1.5F, 1.5F, 1.0F, 1.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -4.0F, -8.0F, 0.3026F, -0.8008F, -0.8856F));

		front_head.m_171599_("body_r33",
				CubeListBuilder.m_171558_().m_171514_(100, 42).m_171488_(-2.0F, 0.5F, 0.0F, 3.0F, 1.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.5F, -2.0F, -5.0F, -0.1745F, 0.0F, -0.3491F));

		front_head.m_171599_("body_r34",
				CubeListBuilder.m_171558_().m_171514_(0, 98).m_171488_(-2.5F, -0.5F, -2.0F, 3.0F, 1.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.5F, -0.5F, -3.5F, -0.1463F, -0.1293F, -0.5218F));

		// body_r35 to body_r43 are mostly single parts set at or near the first-axis centre, with
		// no partner on the other side; body_r39 and body_r40 are the exception, mirrored about
		// 0.25.
		front_head.m_171599_("body_r35", CubeListBuilder.m_171558_().m_171514_(98, 61)
				.m_171488_(-1.0F, -0.5F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.5F, -1.5F, -10.5F, 0.0873F, 0.0F, 0.0F));

		front_head.m_171599_("body_r36", CubeListBuilder.m_171558_().m_171514_(86, 46)
				.m_171488_(-2.5F, 2.5F, 0.0F, 5.0F, 1.0F, 3.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(0.0F, -2.5F, -1.0F, -0.6109F, 0.0F, 0.0F));

		front_head.m_171599_("body_r37", CubeListBuilder.m_171558_().m_171514_(70, 95)
				.m_171488_(-1.5F, 2.5F, -2.0F, 3.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -3.0F, -5.0F, -0.0873F, 0.0F, 0.0F));

		front_head.m_171599_("body_r38", CubeListBuilder.m_171558_().m_171514_(0, 87)
				.m_171488_(-0.5F, 1.0F, -1.5F, 1.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -3.0F, -5.5F, -0.5236F, 0.0F, 0.0F));

		front_head.m_171599_("body_r39", CubeListBuilder.m_171558_().m_171514_(70, 92)
				.m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.25F, -2.25F, -5.5F, -0.0873F, 0.7854F, 0.0F));

		front_head.m_171599_("body_r40", CubeListBuilder.m_171558_().m_171514_(88, 76)
				.m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.25F, -2.25F, -5.5F, -0.0873F, -0.7854F, 0.0F));

		front_head.m_171599_("body_r41", CubeListBuilder.m_171558_().m_171514_(102, 46)
				.m_171488_(-0.5F, -0.85F, 0.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -1.0F, -6.0F, 0.5236F, 0.0F, 0.0F));

		front_head.m_171599_("body_r42", CubeListBuilder.m_171558_().m_171514_(96, 17)
				.m_171488_(-1.5F, 0.25F, -4.0F, 3.0F, 2.0F, 4.0F, new CubeDeformation(-0.5F)),
				PartPose.m_171423_(0.0F, -3.0F, -7.0F, -0.0436F, 0.0F, 0.0F));

		front_head.m_171599_("body_r43", CubeListBuilder.m_171558_().m_171514_(102, 67)
				.m_171488_(0.0F, -0.5F, -3.0F, 1.0F, 2.0F, 3.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(-0.5F, -1.5F, -5.5F, -0.1309F, 0.0F, 0.0F));

		// body_r44 to body_r49 form three left/right pairs: 44 with 48, 45 with 47, and 46 with
		// 49. Their boxes span mirrored ranges, for example -0.5 to 2.5 against -2.5 to 0.5, and
		// their last two rotations differ only in sign. Unlike the earlier pairs, the two sides
		// use different m_171514_ offsets.
		front_head.m_171599_("body_r44", CubeListBuilder.m_171558_().m_171514_(64, 36)
				.m_171488_(-0.5F, 0.5F, -1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -2.25F, -3.0F, -0.3722F, -0.2369F, -0.0623F));

		front_head.m_171599_("body_r45", CubeListBuilder.m_171558_().m_171514_(72, 36)
				.m_171488_(1.5F, 0.5F, -1.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(0.0F, -2.0F, -3.0F, -0.3722F, -0.2369F, -0.0623F));

		front_head.m_171599_("body_r46", CubeListBuilder.m_171558_().m_171514_(98, 55)
				.m_171488_(-0.5F, -0.5F, -1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(0.25F, -1.75F, -3.25F, -0.3722F, -0.2369F, -0.0623F));

		front_head.m_171599_("body_r47", CubeListBuilder.m_171558_().m_171514_(46, 65)
				.m_171488_(-2.5F, 0.5F, -1.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(0.0F, -2.0F, -3.0F, -0.3722F, 0.2369F, 0.0623F));

		front_head.m_171599_("body_r48", CubeListBuilder.m_171558_().m_171514_(56, 36)
				.m_171488_(-2.5F, 0.5F, -1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -2.25F, -3.0F, -0.3722F, 0.2369F, 0.0623F));

		front_head.m_171599_("body_r49", CubeListBuilder.m_171558_().m_171514_(8, 63)
				.m_171488_(-2.5F, -0.5F, -1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(-0.25F, -1.75F, -3.25F, -0.3722F, 0.2369F, 0.0623F));

		// body_r50 and body_r51 pair the same way: same 4 by 2 by 4 box with deformation -0.5,
		// pose x 0.5 against -0.5, and the last two rotations negated.
		front_head.m_171599_("body_r50", CubeListBuilder.m_171558_().m_171514_(54, 92)
				.m_171488_(-1.5F, -0.25F, -1.75F, 4.0F, 2.0F, 4.0F, new CubeDeformation(-0.5F)),
				PartPose.m_171423_(0.5F, -2.25F, -3.0F, -0.2817F, -0.3195F, -0.1851F));

		front_head.m_171599_("body_r51", CubeListBuilder.m_171558_().m_171514_(38, 92)
				.m_171488_(-2.5F, -0.25F, -1.75F, 4.0F, 2.0F, 4.0F, new CubeDeformation(-0.5F)),
				PartPose.m_171423_(-0.5F, -2.25F, -3.0F, -0.2817F, 0.3195F, 0.1851F));

		front_head.m_171599_("body_r52", CubeListBuilder.m_171558_().m_171514_(14, 102)
				.m_171488_(2.5F, -2.5F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.5F, 2.0F, -1.5F, 0.0F, -0.5236F, -0.3491F));

		front_head.m_171599_("body_r53", CubeListBuilder.m_171558_().m_171514_(102, 0)
				.m_171488_(-3.5F, -2.5F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.5F, 2.0F, -1.5F, 0.0F, 0.5236F, 0.3491F));

		front_head.m_171599_("body_r54", CubeListBuilder.m_171558_().m_171514_(8, 69)
				.m_171488_(-2.0F, 0.5F, -0.5F, 4.0F, 4.0F, 7.0F, new CubeDeformation(-0.75F)),
				PartPose.m_171423_(0.0F, -4.5F, -3.5F, -0.4363F, 0.0F, 0.0F));

		// jaw has no geometry but does have a tilted six-value pose. Every child from body_r55 to
		// body_r76 is placed relative to that pivot, so changing jaw's rotation moves all of them
		// as one.
		PartDefinition jaw = front_head.m_171599_("jaw", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(0.0F, 1.0F, -0.5F, 0.2618F, 0.0F, 0.0F));

		jaw.m_171599_("body_r55", CubeListBuilder.m_171558_().m_171514_(74, 105).m_171488_(2.5F,
				-5.0F, 1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(-0.75F, 4.0F, -4.0F, -0.1745F, 0.0F, 0.0F));

		// This builder adds two boxes. m_171514_ is called again before the second m_171488_, so
		// that box takes the pair (26, 103) instead of (70, 105). Both boxes share the single pose
		// given below.
		jaw.m_171599_("body_r56",
				CubeListBuilder.m_171558_().m_171514_(70, 105).m_171488_(2.5F, -2.5F, 1.0F, 1.0F, 2.0F, 1.0F,
						new CubeDeformation(-0.35F)).m_171514_(26, 103).m_171488_(-2.75F, -2.5F, 1.0F, 1.0F, 2.0F, 1.0F,
								new CubeDeformation(-0.35F)),
				PartPose.m_171423_(-0.25F, 0.75F, -4.5F, -0.3491F, 0.0F, 0.0F));

		jaw.m_171599_("body_r57", CubeListBuilder.m_171558_().m_171514_(104, 85).m_171488_(2.5F,
				-2.5F, 0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(-0.5F, -0.5F, -5.0F, -0.4363F, 0.0F, 0.4363F));

		jaw.m_171599_("body_r58", CubeListBuilder.m_171558_().m_171514_(104, 82).m_171488_(2.5F,
				-6.0F, 1.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(0.75F, 5.5F, -6.75F, -0.0873F, 0.0F, -0.2618F));

		jaw.m_171599_("body_r59", CubeListBuilder.m_171558_().m_171514_(104, 79).m_171488_(2.0F,
				-5.0F, 0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(-0.5F, 2.0F, -8.5F, -0.6109F, -0.0873F, 0.0873F));

		jaw.m_171599_("body_r60", CubeListBuilder.m_171558_().m_171514_(104, 76).m_171488_(-1.0F,
				-5.25F, 0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(1.5F, 1.5F, -9.5F, -0.7854F, 0.0873F, 0.0873F));

		jaw.m_171599_("body_r61", CubeListBuilder.m_171558_().m_171514_(46, 103)
				.m_171488_(-0.75F, -5.5F, 0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(0.0F, -0.5F, -11.0F, -1.1345F, 0.2618F, 0.2618F));

		jaw.m_171599_("body_r62", CubeListBuilder.m_171558_().m_171514_(42, 103)
				.m_171488_(-3.25F, -5.5F, 0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(1.75F, 2.75F, -7.25F, -0.4363F, -0.2618F, -0.0873F));

		jaw.m_171599_("body_r63", CubeListBuilder.m_171558_().m_171514_(38, 103)
				.m_171488_(-3.25F, -4.75F, 0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(1.0F, 2.5F, -8.5F, -0.4363F, 0.0F, 0.0873F));

		jaw.m_171599_("body_r64", CubeListBuilder.m_171558_().m_171514_(34, 103)
				.m_171488_(-3.0F, -5.75F, 0.75F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(1.5F, 2.0F, -10.25F, -0.6109F, 0.0F, 0.0F));

		jaw.m_171599_("body_r65", CubeListBuilder.m_171558_().m_171514_(30, 103)
				.m_171488_(-4.5F, -4.0F, 0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(1.5F, 3.0F, -3.0F, -0.1745F, -0.0873F, 0.0873F));

		jaw.m_171599_("body_r66", CubeListBuilder.m_171558_().m_171514_(8, 103)
				.m_171488_(-3.5F, -2.5F, 0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(0.75F, 0.25F, -5.0F, -0.4363F, 0.0F, -0.1745F));

		jaw.m_171599_("body_r67", CubeListBuilder.m_171558_().m_171514_(102, 92).m_171488_(-3.5F,
				-6.5F, 2.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.35F)),
				PartPose.m_171423_(-0.75F, 5.5F, -7.25F, -0.0873F, 0.0F, 0.2618F));

		jaw.m_171599_("body_r68", CubeListBuilder.m_171558_().m_171514_(38, 90)
				.m_171488_(-1.5F, -0.5F, -2.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, -6.0F, -0.7854F, 0.0F, 0.0F));

		jaw.m_171599_("body_r69", CubeListBuilder.m_171558_().m_171514_(96, 23)
				.m_171488_(-1.0F, 1.5F, 0.0F, 2.0F, 1.0F, 5.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(0.0F, -3.5F, -6.5F, -0.5236F, 0.0F, 0.0F));

		jaw.m_171599_("body_r70", CubeListBuilder.m_171558_().m_171514_(98, 50).m_171488_(-2.75F,
				1.5F, 0.25F, 3.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, -2.75F, -6.5F, -0.5236F, 0.4363F, -0.2618F));

		jaw.m_171599_("body_r71", CubeListBuilder.m_171558_().m_171514_(38, 98).m_171488_(-0.25F,
				1.5F, 0.25F, 3.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.0F, -2.75F, -6.5F, -0.5236F, -0.4363F, 0.2618F));

		jaw.m_171599_("body_r72",
				CubeListBuilder.m_171558_().m_171514_(98, 9).m_171488_(-1.0F, 0.0F, -1.5F, 3.0F, 1.0F, 4.0F,
						new CubeDeformation(-0.25F)),
				PartPose.m_171423_(-0.5F, -0.5F, -6.0F, -0.4363F, 0.0F, 0.0F));

		jaw.m_171599_("body_r73", CubeListBuilder.m_171558_().m_171514_(100, 29)
				.m_171488_(-2.5F, -3.0F, -0.5F, 6.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.5F, 1.5F, -1.5F, -0.7854F, 0.0F, 0.0F));

		// body_r74 and body_r75 share the offset (102, 14) and the same box, and sit at mirrored
		// pose positions 3.0 and -3.0 with opposite last rotations.
		jaw.m_171599_("body_r74",
				CubeListBuilder.m_171558_().m_171514_(102, 14).m_171480_()
						.m_171488_(-0.5F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.15F)).m_171555_(false),
				PartPose.m_171423_(3.0F, 2.0F, -4.5F, -0.4363F, 0.0F, -0.2618F));

		jaw.m_171599_("body_r75",
				CubeListBuilder.m_171558_().m_171514_(102, 14).m_171488_(-0.5F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F,
						new CubeDeformation(-0.15F)),
				PartPose.m_171423_(-3.0F, 2.0F, -4.5F, -0.4363F, 0.0F, 0.2618F));

		jaw.m_171599_("body_r76",
				CubeListBuilder.m_171558_().m_171514_(56, 30).m_171488_(-3.5F, -0.5F, -2.0F, 7.0F, 2.0F, 4.0F,
						new CubeDeformation(-0.25F)),
				PartPose.m_171423_(0.0F, 0.5F, -2.5F, -0.1745F, 0.0F, 0.0F));

		// Each wing is an empty holder on body2 with one box directly on it, then a root part
		// carrying the remaining boxes and the bone. In every pose, the right wing repeats the
		// left with the first position value and the last two rotation values negated, as with
		// (1.5, -17, -3) here against (-1.5, -17, -3).
		PartDefinition left_wing = body2.m_171599_("left_wing", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(1.5F, -17.0F, -3.0F));

		left_wing.m_171599_("left_arm_r1",
				CubeListBuilder.m_171558_().m_171514_(46, 82).m_171488_(0.5F, -2.5F, 2.0F, 4.0F, 4.0F, 6.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.5F, 4.0F, 0.5F, 0.1745F, -0.0873F, -0.4363F));

		PartDefinition left_root = left_wing.m_171599_("left_root", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(1.0F, 1.0F, 5.5F, 0.0F, 0.0873F, 0.0F));

		left_root.m_171599_("left_arm_r2",
				CubeListBuilder.m_171558_().m_171514_(102, 6).m_171488_(6.0F, -1.0F, 1.0F, 1.0F, 2.0F, 1.0F,
						new CubeDeformation(-0.15F)),
				PartPose.m_171423_(-4.5F, -7.5F, 7.5F, -0.6109F, 0.0F, 0.0F));

		left_root.m_171599_("left_arm_r3",
				CubeListBuilder.m_171558_().m_171514_(102, 61).m_171488_(-1.0F, -1.5F, 0.0F, 2.0F, 4.0F, 2.0F,
						new CubeDeformation(-0.25F)),
				PartPose.m_171423_(2.0F, -5.5F, 9.5F, 0.7854F, 0.2618F, 0.0F));

		left_root.m_171599_("left_arm_r4",
				CubeListBuilder.m_171558_().m_171514_(60, 98).m_171488_(0.0F, -2.5F, -1.0F, 2.0F, 5.0F, 3.0F,
						new CubeDeformation(-0.25F)),
				PartPose.m_171423_(1.0F, -4.0F, 10.0F, -0.4363F, 0.2618F, 0.0F));

		left_root.m_171599_("left_arm_r5", CubeListBuilder.m_171558_().m_171514_(52, 51)
				.m_171488_(-0.5F, -0.5F, 0.0F, 2.0F, 3.0F, 13.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.0F, 0.5F, -2.5F, 0.3491F, 0.1745F, 0.0F));

		// left_bone carries two boxes from one builder. The first is tall, 2 by 28 by 2. The
		// second has 0.0F as its first extent, so it has no thickness along that axis and forms a
		// flat 26 by 10 sheet.
		left_root.m_171599_("left_bone", CubeListBuilder.m_171558_().m_171514_(0, 57)
				.m_171488_(-1.0F, -0.5F, -1.0F, 2.0F, 28.0F, 2.0F, new CubeDeformation(-0.25F)).m_171514_(0, 21)
				.m_171488_(0.0F, 0.5F, -10.0F, 0.0F, 26.0F, 10.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(2.0F, -2.0F, 10.0F, -0.2618F, 0.7854F, -0.2618F));

		PartDefinition right_wing = body2.m_171599_("right_wing", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-1.5F, -17.0F, -3.0F));

		right_wing.m_171599_("right_arm_r1",
				CubeListBuilder.m_171558_().m_171514_(46, 82).m_171480_()
						.m_171488_(-4.5F, -2.5F, 2.0F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-0.5F, 4.0F, 0.5F, 0.1745F, 0.0873F, 0.4363F));

		PartDefinition right_root = right_wing.m_171599_("right_root", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(-1.0F, 1.0F, 5.5F, 0.0F, -0.0873F, 0.0F));

		right_root.m_171599_("right_arm_r2",
				CubeListBuilder.m_171558_().m_171514_(102, 6).m_171480_()
						.m_171488_(-7.0F, -1.0F, 1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.15F)).m_171555_(false),
				PartPose.m_171423_(4.5F, -7.5F, 7.5F, -0.6109F, 0.0F, 0.0F));

		right_root.m_171599_("right_arm_r3",
				CubeListBuilder.m_171558_().m_171514_(102, 61).m_171480_()
						.m_171488_(-1.0F, -1.5F, 0.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(-0.25F)).m_171555_(false),
				PartPose.m_171423_(-2.0F, -5.5F, 9.5F, 0.7854F, -0.2618F, 0.0F));

		right_root.m_171599_("right_arm_r4",
				CubeListBuilder.m_171558_().m_171514_(60, 98).m_171480_()
						.m_171488_(-2.0F, -2.5F, -1.0F, 2.0F, 5.0F, 3.0F, new CubeDeformation(-0.25F)).m_171555_(false),
				PartPose.m_171423_(-1.0F, -4.0F, 10.0F, -0.4363F, -0.2618F, 0.0F));

		right_root.m_171599_("right_arm_r5",
				CubeListBuilder.m_171558_().m_171514_(52, 51).m_171480_()
						.m_171488_(-1.5F, -0.5F, 0.0F, 2.0F, 3.0F, 13.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.0F, 0.5F, -2.5F, 0.3491F, -0.1745F, 0.0F));

		// right_bone matches left_bone's two boxes and offsets. Here each box is wrapped in
		// m_171480_ and m_171555_(false), the reverse of the arms, where the left side carries
		// those calls.
		right_root.m_171599_("right_bone",
				CubeListBuilder.m_171558_().m_171514_(0, 57).m_171480_()
						.m_171488_(-1.0F, -0.5F, -1.0F, 2.0F, 28.0F, 2.0F, new CubeDeformation(-0.25F)).m_171555_(false)
						.m_171514_(0, 21).m_171480_()
						.m_171488_(0.0F, 0.5F, -10.0F, 0.0F, 26.0F, 10.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-2.0F, -2.0F, 10.0F, -0.2618F, -0.7854F, 0.2618F));

		// The tail is a chain of eight segments, each added under the one before. Each is offset
		// from its parent along the second pose value: 7.0, 5.0, 9.0, 11.0, 9.0, 6.5 and 7.0 for
		// tail2 through tail8. A rotation on any segment therefore carries every segment after it.
		PartDefinition tail = body2.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(20, 55)
				.m_171488_(-3.5F, -1.0F, -3.0F, 7.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 4.0F, 2.0F, 0.0873F, 0.0873F, -0.0873F));

		PartDefinition tail2 = tail.m_171599_("tail2", CubeListBuilder.m_171558_().m_171514_(56, 17)
				.m_171488_(-3.0F, -2.0F, -2.5F, 6.0F, 8.0F, 5.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(0.0F, 7.0F, 0.0F, 0.4363F, 0.0F, -0.2618F));

		PartDefinition tail3 = tail2.m_171599_("tail3", CubeListBuilder.m_171558_().m_171514_(78, 17)
				.m_171488_(-2.5F, -1.0F, -2.5F, 5.0F, 10.0F, 4.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(0.0F, 5.0F, 0.5F, 0.6109F, 0.2618F, -0.4363F));

		PartDefinition tail4 = tail3.m_171599_("tail4", CubeListBuilder.m_171558_().m_171514_(86, 31)
				.m_171488_(-2.0F, -1.0F, -1.5F, 4.0F, 12.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 9.0F, -0.5F, -0.2618F, 0.2618F, -0.4363F));

		PartDefinition tail5 = tail4.m_171599_("tail5", CubeListBuilder.m_171558_().m_171514_(26, 90)
				.m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(0.0F, 11.0F, 0.0F, -0.2618F, -0.4363F, -0.6109F));

		PartDefinition tail6 = tail5.m_171599_("tail6", CubeListBuilder.m_171558_().m_171514_(16, 92)
				.m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 9.0F, 0.0F, -0.2618F, -0.6109F, -0.4363F));

		PartDefinition tail7 = tail6.m_171599_("tail7", CubeListBuilder.m_171558_().m_171514_(52, 98)
				.m_171488_(-1.0F, -0.5F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(0.0F, 6.5F, 0.0F, 0.6109F, 0.2618F, 0.4363F));

		// tail8's result is not kept in a local because nothing is added under it. The constructor
		// still fetches it by name.
		tail7.m_171599_("tail8", CubeListBuilder.m_171558_().m_171514_(82, 101)
				.m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 7.0F, 0.0F, 0.6109F, -0.2618F, -0.4363F));

		// The arm holders have empty builders at (5, -3, -4) and (-5, -3, -4) on the root. The
		// pose method rotates these holders, so all the arm boxes are in the three-link chains
		// below them.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(5.0F, -3.0F, -4.0F));

		// left_arm5, left_arm6 and left_arm7 each sit under the previous link. On this side every
		// box is wrapped in m_171480_ and m_171555_(false), while the right-arm counterparts use
		// neither call.
		PartDefinition left_arm5 = left_arm.m_171599_("left_arm5",
				CubeListBuilder.m_171558_().m_171514_(8, 80).m_171480_()
						.m_171488_(-1.5F, -1.0F, -2.5F, 4.0F, 7.0F, 5.0F, new CubeDeformation(-0.25F)).m_171555_(false),
				PartPose.m_171423_(-0.5F, 2.0F, -0.5F, 0.0873F, -0.2618F, -0.6109F));

		PartDefinition left_arm6 = left_arm5.m_171599_("left_arm6",
				CubeListBuilder.m_171558_().m_171514_(88, 64).m_171480_()
						.m_171488_(-1.0F, -3.0F, -1.5F, 4.0F, 9.0F, 3.0F, new CubeDeformation(-0.25F)).m_171555_(false),
				PartPose.m_171423_(0.0F, 6.5F, -0.5F, -0.9599F, 0.0F, 0.0F));

		left_arm6.m_171599_("left_arm_r6",
				CubeListBuilder.m_171558_().m_171514_(100, 33).m_171480_()
						.m_171488_(5.5F, -3.0F, -1.0F, 1.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-5.5F, 2.5F, -1.5F, 0.4363F, 0.0F, -0.2618F));

		PartDefinition left_arm7 = left_arm6.m_171599_("left_arm7",
				CubeListBuilder.m_171558_().m_171514_(100, 95).m_171480_()
						.m_171488_(-1.5F, -1.0F, -1.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.0F, 6.0F, 0.0F, 0.0F, -1.1345F, 0.6109F));

		// left_arm_r7 to left_arm_r11 place their boxes at 5.5 to 6.5 on the first axis but pivot
		// at -6.0 or -5.5. left_arm_r7, for example, ends up spanning -0.5 to 0.5 around
		// left_arm7's origin before rotation. The right side does the same with -6.5 and 6.0.
		left_arm7.m_171599_("left_arm_r7",
				CubeListBuilder.m_171558_().m_171514_(96, 76).m_171480_()
						.m_171488_(5.5F, -1.5F, 0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.15F)).m_171555_(false),
				PartPose.m_171423_(-6.0F, 6.5F, -1.0F, -0.3491F, 0.0F, 0.0F));

		left_arm7.m_171599_("left_arm_r8",
				CubeListBuilder.m_171558_().m_171514_(78, 92).m_171480_()
						.m_171488_(5.5F, -1.0F, 0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.05F)).m_171555_(false),
				PartPose.m_171423_(-6.0F, 6.5F, -1.5F, 0.5236F, 0.0F, 0.0F));

		left_arm7.m_171599_("left_arm_r9",
				CubeListBuilder.m_171558_().m_171514_(46, 60).m_171480_()
						.m_171488_(4.5F, -1.5F, 0.5F, 2.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-5.5F, 3.0F, -1.0F, -0.4363F, 0.0F, 0.0F));

		left_arm7.m_171599_("left_arm_r10",
				CubeListBuilder.m_171558_().m_171514_(46, 55).m_171480_()
						.m_171488_(5.5F, -2.5F, -1.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-6.0F, 4.5F, -0.5F, 0.4363F, 0.0F, 0.0F));

		left_arm7.m_171599_("left_arm_r11",
				CubeListBuilder.m_171558_().m_171514_(78, 31).m_171480_()
						.m_171488_(5.5F, -3.5F, -0.5F, 1.0F, 4.0F, 3.0F, new CubeDeformation(-0.15F)).m_171555_(false),
				PartPose.m_171423_(-6.0F, 2.5F, -2.0F, -0.4363F, 0.0F, 0.0F));

		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-5.0F, -3.0F, -4.0F));

		// right_arm5 mirrors left_arm5. Origin -2.5 against -1.5 with width 4.0 gives -2.5 to 1.5
		// against -1.5 to 2.5, and the pose's first position and last two rotations are negated.
		PartDefinition right_arm5 = right_arm.m_171599_("right_arm5", CubeListBuilder.m_171558_().m_171514_(8, 80)
				.m_171488_(-2.5F, -1.0F, -2.5F, 4.0F, 7.0F, 5.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(0.5F, 2.0F, -0.5F, 0.0873F, 0.2618F, 0.6109F));

		PartDefinition right_arm6 = right_arm5.m_171599_("right_arm6", CubeListBuilder.m_171558_().m_171514_(88, 64)
				.m_171488_(-3.0F, -3.0F, -1.5F, 4.0F, 9.0F, 3.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(0.0F, 6.5F, -0.5F, -0.9599F, 0.0F, 0.0F));

		right_arm6.m_171599_("right_arm_r6",
				CubeListBuilder.m_171558_().m_171514_(100, 33).m_171488_(-6.5F, -3.0F, -1.0F, 1.0F, 6.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(5.5F, 2.5F, -1.5F, 0.4363F, 0.0F, 0.2618F));

		// right_arm7 mirrors left_arm7: (-1, 6, 0) against (1, 6, 0), and rotations 1.1345 and
		// -0.6109 against -1.1345 and 0.6109.
		PartDefinition right_arm7 = right_arm6.m_171599_("right_arm7", CubeListBuilder.m_171558_().m_171514_(100, 95)
				.m_171488_(-1.5F, -1.0F, -1.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.0F, 6.0F, 0.0F, 0.0F, 1.1345F, -0.6109F));

		right_arm7.m_171599_("right_arm_r7", CubeListBuilder.m_171558_().m_171514_(96, 76)
				.m_171488_(-6.5F, -1.5F, 0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.15F)),
				PartPose.m_171423_(6.0F, 6.5F, -1.0F, -0.3491F, 0.0F, 0.0F));

		right_arm7.m_171599_("right_arm_r8", CubeListBuilder.m_171558_().m_171514_(78, 92)
				.m_171488_(-6.5F, -1.0F, 0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.05F)),
				PartPose.m_171423_(6.0F, 6.5F, -1.5F, 0.5236F, 0.0F, 0.0F));

		right_arm7.m_171599_("right_arm_r9", CubeListBuilder.m_171558_().m_171514_(46, 60)
				.m_171488_(-6.5F, -1.5F, 0.5F, 2.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(5.5F, 3.0F, -1.0F, -0.4363F, 0.0F, 0.0F));

		right_arm7.m_171599_("right_arm_r10", CubeListBuilder.m_171558_().m_171514_(46, 55)
				.m_171488_(-6.5F, -2.5F, -1.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(6.0F, 4.5F, -0.5F, 0.4363F, 0.0F, 0.0F));

		right_arm7.m_171599_("right_arm_r11", CubeListBuilder.m_171558_().m_171514_(78, 31)
				.m_171488_(-6.5F, -3.5F, -0.5F, 1.0F, 4.0F, 3.0F, new CubeDeformation(-0.15F)),
				PartPose.m_171423_(6.0F, 2.5F, -2.0F, -0.4363F, 0.0F, 0.0F));

		// The legs follow the arm layout. An empty holder on the root at (4, 9, 0) or (-4, 9, 0)
		// is what the pose method rotates, followed by three links, with the extra boxes on the
		// last link.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(4.0F, 9.0F, 0.0F));

		// left_leg2 is offset 0.5 below the holder, and left_leg3 and left_leg4 follow at 7.5 and
		// 5.5. A holder rotation therefore swings the whole three-link leg about the holder's
		// point.
		PartDefinition left_leg2 = left_leg.m_171599_("left_leg2",
				CubeListBuilder.m_171558_().m_171514_(46, 67).m_171488_(-2.5F, -1.5F, -2.5F, 5.0F, 10.0F, 5.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.5F, 0.0F, -0.4363F, -0.2618F, -0.4363F));

		PartDefinition left_leg3 = left_leg2.m_171599_("left_leg3", CubeListBuilder.m_171558_().m_171514_(66, 79)
				.m_171488_(-2.0F, -2.0F, -2.5F, 4.0F, 8.0F, 5.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(0.0F, 7.5F, 1.0F, 0.6109F, 0.0F, 0.4363F));

		PartDefinition left_leg4 = left_leg3.m_171599_("left_leg4",
				CubeListBuilder.m_171558_().m_171514_(80, 9).m_171488_(-2.0F, -0.5F, -2.0F, 4.0F, 3.0F, 5.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 5.5F, -1.0F, -0.0873F, -0.1745F, 0.0F));

		left_leg4.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(84, 88)
				.m_171488_(0.0F, -1.0F, -3.0F, 4.0F, 2.0F, 5.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171423_(-2.0F, 1.5F, -3.5F, 0.0873F, 0.0F, 0.0F));

		left_leg4.m_171599_("left_arm_r12",
				CubeListBuilder.m_171558_().m_171514_(8, 57).m_171488_(4.5F, -1.5F, -2.0F, 2.0F, 2.0F, 4.0F,
						new CubeDeformation(-0.25F)),
				PartPose.m_171423_(-5.5F, 1.5F, -7.5F, -0.3491F, 0.0F, 0.0F));

		left_leg4.m_171599_("left_arm_r13",
				CubeListBuilder.m_171558_().m_171514_(98, 14).m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 1.0F, -9.0F, -0.8727F, 0.0F, 0.0F));

		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-4.0F, 9.0F, 0.0F));

		// Under right_leg, the links are left_leg5, left_leg6 and left_leg7 and the leaves are
		// right_leg_r1, right_arm_r12 and right_arm_r13. Each mirrors its counterpart under
		// left_leg, with the first position value and the last two rotation values negated, and
		// uses m_171480_ with m_171555_(false).
		PartDefinition left_leg5 = right_leg.m_171599_("left_leg5",
				CubeListBuilder.m_171558_().m_171514_(46, 67).m_171480_()
						.m_171488_(-2.5F, -1.5F, -2.5F, 5.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, 0.5F, 0.0F, -0.4363F, 0.2618F, 0.4363F));

		PartDefinition left_leg6 = left_leg5.m_171599_("left_leg6",
				CubeListBuilder.m_171558_().m_171514_(66, 79).m_171480_()
						.m_171488_(-2.0F, -2.0F, -2.5F, 4.0F, 8.0F, 5.0F, new CubeDeformation(-0.25F)).m_171555_(false),
				PartPose.m_171423_(0.0F, 7.5F, 1.0F, 0.6109F, 0.0F, -0.4363F));

		PartDefinition left_leg7 = left_leg6.m_171599_("left_leg7",
				CubeListBuilder.m_171558_().m_171514_(80, 9).m_171480_()
						.m_171488_(-2.0F, -0.5F, -2.0F, 4.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, 5.5F, -1.0F, -0.0873F, 0.1745F, 0.0F));

		left_leg7.m_171599_("right_leg_r1",
				CubeListBuilder.m_171558_().m_171514_(84, 88).m_171480_()
						.m_171488_(-4.0F, -1.0F, -3.0F, 4.0F, 2.0F, 5.0F, new CubeDeformation(-0.25F)).m_171555_(false),
				PartPose.m_171423_(2.0F, 1.5F, -3.5F, 0.0873F, 0.0F, 0.0F));

		left_leg7.m_171599_("right_arm_r12",
				CubeListBuilder.m_171558_().m_171514_(8, 57).m_171480_()
						.m_171488_(-6.5F, -1.5F, -2.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F)).m_171555_(false),
				PartPose.m_171423_(5.5F, 1.5F, -7.5F, -0.3491F, 0.0F, 0.0F));

		left_leg7.m_171599_("right_arm_r13",
				CubeListBuilder.m_171558_().m_171514_(98, 14).m_171480_()
						.m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, 1.0F, -9.0F, -0.8727F, 0.0F, 0.0F));

		// Packs the mesh together with the size 128 by 128. Every m_171514_ pair used above is
		// below 128 in both values; the largest are 104 and 105.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Draws the model by passing the pose stack, vertex consumer, light, overlay and colour
	 * values, unchanged, to each of the five root-level parts. Nested parts such as neck, tail8 or
	 * left_leg7 are not called here and are drawn only through their parent. A part added to the
	 * root in createBodyLayer but missing from this list would not be drawn by this method.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {

		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Runs the walk cycle from limbSwing and limbSwingAmount. right_arm uses m_14089_ of limbSwing
	 * * 0.6662F plus π, left_arm uses the same product without π, and both legs use m_14089_ of
	 * limbSwing with opposite signs. Every result is scaled by limbSwingAmount, so a zero amount
	 * sets all four f_104203_ values to 0.0F unless the attack branch then rewrites right_arm. On
	 * left_arm and the legs only f_104203_ is written, so their other rotation fields keep
	 * whatever they held.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
	    float headPitch) {
	    // Handle arm swing
	    this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
	    // Resetting f_104204_ and f_104205_ each frame clears what setupAttackAnimation writes.
	    // Once f_102608_ drops back to zero, the right arm returns to its walk-only pose instead
	    // of keeping the last attack offsets.
	    this.right_arm.f_104204_ = 0.0F;
	    this.right_arm.f_104205_ = 0.0F;
	    
	    // Handle leg and left arm swing
	    this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;
	    // Worked example: with limbSwing 3.0, left_arm uses m_14089_ of 3.0 * 0.6662 = 1.9986,
	    // right_arm uses 1.9986 + 3.1416 ≈ 5.1402, and the legs use 3.0 directly. The 0.6662
	    // factor makes the arm argument grow more slowly than the leg argument.
	    this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
	    // right_leg uses left_leg's value with the sign flipped (1.0F against -1.0F), so the two
	    // legs always hold equal and opposite f_104203_ values.
	    this.right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;

	    // Add attack animation if swinging
	    if (this.f_102608_ > 0) { // This is the inherited attackTime field
	        // Called after the walk values are set, so its writes to right_arm replace them for
	        // this frame. Calling it first would let the walk line and the two resets overwrite
	        // the attack pose.
	        setupAttackAnimation(entity, ageInTicks);
	    }
	}

	// Attack swing animation for the right arm
	public void setupAttackAnimation(T entity, float ageInTicks) {
	    // attackProgress is m_14031_ of f_102608_ scaled by π; for example, f_102608_ = 0.5 gives
	    // an argument of 0.5 * 3.1416 ≈ 1.5708. m_6973_ only calls this when f_102608_ is above
	    // zero, but the method is public and reads the field itself, so it can also be called
	    // directly.
	    float attackProgress = Mth.m_14031_(this.f_102608_ * (float) Math.PI);
	    // The walk value for f_104203_ is discarded and replaced by -1.5 times attackProgress.
	    // While this branch runs, the arm's first rotation no longer depends on limbSwing.
	    this.right_arm.f_104203_ = -attackProgress * 1.5F;
	    // Both remaining rotations are multiplied by attackProgress, so they are 0.0F whenever
	    // attackProgress is. They are driven by ageInTicks at rates 0.2F and 0.3F with weights
	    // 0.2F and 0.1F; at ageInTicks 10, for example, the arguments are 2.0 and 3.0.
	    this.right_arm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackProgress;
	    this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackProgress;
	}
}
