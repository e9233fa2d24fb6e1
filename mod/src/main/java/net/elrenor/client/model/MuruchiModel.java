/*
 * Builds the part tree for a model with a head and jaw, a body ending in a six-segment tail, two
 * arms and two legs, and then poses and draws it. createBodyLayer lays out every part with its
 * cubes and its offset and angles relative to its parent. The constructor takes a root carrying
 * those same part names and stores handles to the named parts. m_6973_ writes rotation values onto
 * six of those handles each time it is called, and setupAttackAnimation writes to one of them.
 * m_7695_ then draws the six parts that sit directly on the root, using whatever values were last
 * written.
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

public class MuruchiModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Static key made of the namespace "thip", the path "muruchi" and the layer name "main".
	 * Nothing inside this class reads it, so it exists for code elsewhere that needs to refer to
	 * this model's layer by one shared value.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "muruchi"), "main");
	/**
	 * Each field holds one part from the tree that createBodyLayer builds and is assigned exactly
	 * once, in the constructor. Every part given a plain name there has a field. No part whose
	 * name ends in _rN has one, so those can only move along with the named part they hang under.
	 */
	public final ModelPart head;
	public final ModelPart jaw;
	public final ModelPart body;
	public final ModelPart tail;
	public final ModelPart tail2;
	public final ModelPart tail3;
	public final ModelPart tail4;
	public final ModelPart tail5;
	public final ModelPart tail6;
	public final ModelPart left_arm;
	public final ModelPart left_arm2;
	public final ModelPart left_forearm;
	public final ModelPart left_hand;
	public final ModelPart right_arm;
	public final ModelPart right_arm2;
	public final ModelPart right_forearm;
	public final ModelPart right_hand;
	public final ModelPart left_leg;
	public final ModelPart left_leg2;
	public final ModelPart left_shank;
	public final ModelPart left_foot;
	public final ModelPart right_leg;
	public final ModelPart right_leg2;
	public final ModelPart right_shank;
	public final ModelPart right_foot;

	/**
	 * Fills every field by asking a parent for a child by its string name. Each string and each
	 * parent must match the name and nesting used in createBodyLayer. For example, "jaw" is asked
	 * of head because createBodyLayer adds jaw under head, not under the root. If a name is
	 * changed on one side, keep both sides in step.
	 */
	public MuruchiModel(ModelPart root) {
		// Only head, body, left_arm, right_arm, left_leg and right_leg are looked up on root
		// itself. These are the same six that m_7695_ draws.
		this.head = root.m_171324_("head");
		this.jaw = head.m_171324_("jaw");
		this.body = root.m_171324_("body");
		// The tail is a straight chain six parts deep. tail hangs under body, and each of tail2 to
		// tail6 hangs under the one before it. Each line therefore depends on the field set on the
		// line above, and the order of these lines cannot be shuffled.
		this.tail = body.m_171324_("tail");
		this.tail2 = tail.m_171324_("tail2");
		this.tail3 = tail2.m_171324_("tail3");
		this.tail4 = tail3.m_171324_("tail4");
		this.tail5 = tail4.m_171324_("tail5");
		this.tail6 = tail5.m_171324_("tail6");
		// Each arm is a four-part chain: arm, arm2, forearm, hand. Each is looked up from the
		// field filled just before it, as with the tail.
		this.left_arm = root.m_171324_("left_arm");
		this.left_arm2 = left_arm.m_171324_("left_arm2");
		this.left_forearm = left_arm2.m_171324_("left_forearm");
		this.left_hand = left_forearm.m_171324_("left_hand");
		this.right_arm = root.m_171324_("right_arm");
		this.right_arm2 = right_arm.m_171324_("right_arm2");
		this.right_forearm = right_arm2.m_171324_("right_forearm");
		this.right_hand = right_forearm.m_171324_("right_hand");
		// Each leg is also a four-part chain, running leg, leg2, shank, foot, with the same order
		// dependency as the arms.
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
	 * Creates a fresh mesh on every call and adds parts to it through the PartDefinition handle
	 * each call returns. Children are attached by calling m_171599_ on a parent's handle. The
	 * locals named head, jaw, body and so on exist only so their children can be added; helper
	 * parts are added without keeping a handle. Parts are created with either the three-value
	 * m_171419_ pose or the six-value m_171423_ pose. Every value of the second kind is fixed
	 * here, and m_6973_ never overwrites any of them.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// head is built at 0, -5, 0 on the root. Two cubes are chained directly onto its own
		// builder. Everything else on the head is added below as body_r1 to body_r25 children,
		// each with its own six-value pose. The body_r prefix is also used under the real body,
		// but the numbers stay unique across the whole tree.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(40, 63).m_171488_(0.0F, -11.5F, -6.0F, 0.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(36, 74).m_171488_(-0.5F, -6.85F, -11.25F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.15F)), PartPose.m_171419_(0.0F, -5.0F, 0.0F));

		head.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(30, 77).m_171488_(-2.5F, -5.25F, -6.0F, 5.0F, 5.0F, 3.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(0.0F, -4.0F, 2.0F, 0.6981F, 0.0F, 0.0F));

		// body_r2 and body_r3 are a left/right pair. The pose x offset flips from -2 to 2, and the
		// second and third angles flip sign (-0.2899 to 0.2899, 0.1293 to -0.1293), while the
		// first angle stays -0.2103. The cube's x start also moves from -0.25 to -0.75. Many later
		// pairs follow this same pose rule.
		head.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(88, 30).m_171488_(-0.25F, 1.0F, -4.5F, 1.0F, 1.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-2.0F, -6.5F, -5.0F, -0.2103F, -0.2899F, 0.1293F));

		head.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(88, 30).m_171488_(-0.75F, 1.0F, -4.5F, 1.0F, 1.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(2.0F, -6.5F, -5.0F, -0.2103F, 0.2899F, -0.1293F));

		head.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(24, 41).m_171488_(0.0F, 0.0F, -0.25F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-0.5F, -6.1F, -11.25F, 0.4363F, 0.0F, 0.0F));

		head.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(76, 0).m_171488_(-0.5F, -0.75F, -2.5F, 2.0F, 2.0F, 6.0F, new CubeDeformation(-0.45F)), PartPose.m_171423_(-0.5F, -6.85F, -9.25F, 0.0873F, 0.0F, 0.0F));

		head.m_171599_("body_r6", CubeListBuilder.m_171558_().m_171514_(86, 37).m_171488_(-1.0F, -0.5F, -3.5F, 2.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, -8.5F, -5.5F, 0.5236F, 0.0F, 0.0F));

		head.m_171599_("body_r7", CubeListBuilder.m_171558_().m_171514_(80, 62).m_171488_(-0.5F, 0.5F, -4.5F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -6.75F, -4.0F, -0.1392F, 0.0F, 0.0F));

		head.m_171599_("body_r8", CubeListBuilder.m_171558_().m_171514_(78, 79).m_171488_(-0.5F, 0.5F, -4.5F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -6.5F, -5.0F, -0.2589F, -0.3262F, 0.1537F));

		// body_r9 and body_r10 mirror each other cube by cube. Each x start on the other side is
		// minus (start plus width). For the wide cube, -(-1.6088 + 4) = -2.3912, and for the small
		// ones, -(0.9912 + 1) = -1.9912. Here one side chains m_171480_ before each cube and
		// m_171555_(false) after it, and the other side chains neither. Several later pairs do the
		// same.
		head.m_171599_("body_r9", CubeListBuilder.m_171558_().m_171514_(74, 49).m_171480_().m_171488_(-1.6088F, -0.2259F, -3.6542F, 4.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(30, 74).m_171480_().m_171488_(0.9912F, -0.4759F, -1.9042F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)).m_171555_(false).m_171514_(30, 15).m_171480_().m_171488_(0.9912F, -0.6259F, -1.6542F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-2.25F, -6.5F, -5.0F, 0.4546F, 0.4011F, -1.0947F));

		head.m_171599_("body_r10", CubeListBuilder.m_171558_().m_171514_(30, 74).m_171488_(-1.9912F, -0.4759F, -1.9042F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)).m_171514_(30, 15).m_171488_(-1.9912F, -0.6259F, -1.6542F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)).m_171514_(74, 49).m_171488_(-2.3912F, -0.2259F, -3.6542F, 4.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.25F, -6.5F, -5.0F, 0.4546F, -0.4011F, 1.0947F));

		head.m_171599_("body_r11", CubeListBuilder.m_171558_().m_171514_(76, 8).m_171488_(-3.5F, 1.5F, -2.5F, 3.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -6.75F, -5.5F, -0.2589F, 0.0F, 0.0F));

		head.m_171599_("body_r12", CubeListBuilder.m_171558_().m_171514_(0, 79).m_171488_(-0.5F, 0.5F, -4.5F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -6.5F, -5.0F, -0.2589F, 0.3262F, -0.1537F));

		// body_r13 and body_r16 are another mirrored pair, as are body_r14 and body_r17. The cube
		// x start -0.5 with width 2 becomes -(-0.5 + 2) = -1.5, and x offsets and the last two
		// angles change sign.
		head.m_171599_("body_r13", CubeListBuilder.m_171558_().m_171514_(76, 86).m_171480_().m_171488_(-0.5F, -0.4136F, -0.3389F, 2.0F, 5.0F, 3.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-2.0F, -9.5F, -4.0F, 0.3463F, -0.0447F, 0.1231F));

		head.m_171599_("body_r14", CubeListBuilder.m_171558_().m_171514_(86, 86).m_171480_().m_171488_(-0.5F, -0.4136F, -1.3389F, 2.0F, 5.0F, 2.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-2.0F, -9.25F, -4.5F, 0.3381F, -0.0886F, 0.2467F));

		head.m_171599_("body_r15", CubeListBuilder.m_171558_().m_171514_(52, 40).m_171488_(-4.75F, -0.5136F, -1.3389F, 5.0F, 2.0F, 2.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(2.25F, -9.35F, -4.65F, 0.7854F, 0.0F, 0.0F));

		head.m_171599_("body_r16", CubeListBuilder.m_171558_().m_171514_(76, 86).m_171488_(-1.5F, -0.4136F, -0.3389F, 2.0F, 5.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(2.0F, -9.5F, -4.0F, 0.3463F, 0.0447F, -0.1231F));

		head.m_171599_("body_r17", CubeListBuilder.m_171558_().m_171514_(86, 86).m_171488_(-1.5F, -0.4136F, -1.3389F, 2.0F, 5.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(2.0F, -9.25F, -4.5F, 0.3381F, 0.0886F, -0.2467F));

		head.m_171599_("body_r18", CubeListBuilder.m_171558_().m_171514_(30, 85).m_171480_().m_171488_(0.0F, -0.5F, 0.0F, 0.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0F, -8.0F, 0.5F, -0.2618F, -0.6109F, 0.0F));

		head.m_171599_("body_r19", CubeListBuilder.m_171558_().m_171514_(30, 85).m_171488_(0.0F, -0.5F, 0.0F, 0.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -8.0F, 0.5F, -0.2618F, 0.6109F, 0.0F));

		head.m_171599_("body_r20", CubeListBuilder.m_171558_().m_171514_(0, 55).m_171488_(-2.5F, -10.0F, -5.0F, 5.0F, 6.0F, 6.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, -1.5F, 2.5F, 0.2618F, 0.0F, 0.0F));

		head.m_171599_("body_r21", CubeListBuilder.m_171558_().m_171514_(58, 84).m_171488_(0.0F, -5.0F, -1.0F, 0.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -10.5F, 1.0F, -0.7854F, 0.0F, 0.0F));

		head.m_171599_("body_r22", CubeListBuilder.m_171558_().m_171514_(58, 84).m_171488_(0.0F, -5.0F, -1.0F, 0.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -11.5F, -2.25F, -0.0873F, 0.0F, 0.0F));

		head.m_171599_("body_r23", CubeListBuilder.m_171558_().m_171514_(16, 74).m_171480_().m_171488_(-0.5F, 0.0F, -2.0F, 2.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0F, -6.0F, -1.0F, 0.0F, 0.0F, 0.1309F));

		head.m_171599_("body_r24", CubeListBuilder.m_171558_().m_171514_(16, 74).m_171488_(-1.5F, 0.0F, -2.0F, 2.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -6.0F, -1.0F, 0.0F, 0.0F, -0.1309F));

		head.m_171599_("body_r25", CubeListBuilder.m_171558_().m_171514_(58, 0).m_171488_(-1.5F, -4.5F, -6.0F, 3.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.5F, 2.5F, 0.0873F, 0.0F, 0.0F));

		// jaw hangs under head, so it carries any rotation written to head. Nothing is chained
		// onto jaw's own builder. All of its cubes come from body_r26 to body_r35, and nothing in
		// m_6973_ writes to the jaw field.
		PartDefinition jaw = head.m_171599_("jaw", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -5.5F, -4.5F, 0.4363F, 0.0F, 0.0F));

		jaw.m_171599_("body_r26", CubeListBuilder.m_171558_().m_171514_(88, 30).m_171488_(-0.45F, -2.0F, -4.25F, 1.0F, 1.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-2.0F, 1.0F, -0.5F, 0.2133F, -0.3325F, -0.1389F));

		jaw.m_171599_("body_r27", CubeListBuilder.m_171558_().m_171514_(88, 30).m_171480_().m_171488_(-0.55F, -2.0F, -4.25F, 1.0F, 1.0F, 4.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(2.0F, 1.0F, -0.5F, 0.2133F, 0.3325F, 0.1389F));

		// One builder holds two identical 1×1×1 cubes whose y starts differ by half a unit (-1.25
		// and -1.75). Both belong to this single child and share its pose.
		jaw.m_171599_("body_r28", CubeListBuilder.m_171558_().m_171514_(84, 23).m_171488_(0.0F, -1.25F, -0.25F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)).m_171514_(84, 23).m_171488_(0.0F, -1.75F, -0.25F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-0.5F, 1.1F, -6.75F, 0.0873F, 0.0F, 0.0F));

		jaw.m_171599_("body_r29", CubeListBuilder.m_171558_().m_171514_(88, 35).m_171488_(-0.5F, -1.0F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 1.1F, -6.5F, -0.6109F, 0.0F, 0.0F));

		jaw.m_171599_("body_r30", CubeListBuilder.m_171558_().m_171514_(74, 23).m_171488_(-1.5F, -2.0F, 1.5F, 3.0F, 1.0F, 2.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, 1.35F, -5.0F, -0.4363F, 0.0F, 0.0F));

		jaw.m_171599_("body_r31", CubeListBuilder.m_171558_().m_171514_(46, 77).m_171488_(-0.5F, -1.0F, -1.5F, 2.0F, 1.0F, 6.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(-0.5F, 1.35F, -4.75F, 0.0873F, 0.0F, 0.0F));

		jaw.m_171599_("body_r32", CubeListBuilder.m_171558_().m_171514_(66, 40).m_171480_().m_171488_(0.5F, -1.5F, -1.75F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.35F, 1.25F, -0.5F, 0.1638F, -0.3814F, 0.1193F));

		jaw.m_171599_("body_r33", CubeListBuilder.m_171558_().m_171514_(62, 82).m_171488_(-0.5F, -1.5F, -4.5F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 1.0F, -0.5F, 0.2589F, -0.3262F, -0.1537F));

		jaw.m_171599_("body_r34", CubeListBuilder.m_171558_().m_171514_(66, 40).m_171488_(-1.5F, -1.5F, -1.75F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.35F, 1.25F, -0.5F, 0.1638F, 0.3814F, -0.1193F));

		jaw.m_171599_("body_r35", CubeListBuilder.m_171558_().m_171514_(80, 55).m_171488_(-0.5F, -1.5F, -4.5F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 1.0F, -0.5F, 0.2589F, 0.3262F, 0.1537F));

		// body sits on the root at 0, 8, -1, with nothing chained onto its own builder. Its shape
		// comes from body_r36 to body_r48. The tail chain also hangs from body, so body is the
		// part m_7695_ draws to cover the tail.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 8.0F, -1.0F));

		body.m_171599_("body_r36", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -7.0F, 0.0F, 9.0F, 7.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 5.0F, -3.5F, -0.3491F, 0.0F, 0.0F));

		body.m_171599_("body_r37", CubeListBuilder.m_171558_().m_171514_(0, 67).m_171488_(0.0F, 0.0F, 0.0F, 0.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -5.75F, 5.5F, -0.1745F, 0.0F, 0.0F));

		body.m_171599_("body_r38", CubeListBuilder.m_171558_().m_171514_(72, 26).m_171488_(0.0F, -15.0F, 0.0F, 0.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 4.0F, 5.5F, 0.0873F, 0.0F, 0.0F));

		// body_r39 and body_r41 follow the mirrored rule. The x start 2.5449 with width 2 becomes
		// -(2.5449 + 2) = -4.5449, the pose x goes 0.5 to -0.5, and the last two angles flip sign.
		body.m_171599_("body_r39", CubeListBuilder.m_171558_().m_171514_(22, 63).m_171488_(2.5449F, -1.0158F, -3.9581F, 2.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 0.0F, 1.0F, 0.0079F, -0.0522F, -0.3011F));

		body.m_171599_("body_r40", CubeListBuilder.m_171558_().m_171514_(64, 68).m_171488_(2.3474F, -8.0428F, -5.0F, 1.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, -1.0F, 2.0F, -0.1731F, -0.0227F, -0.1289F));

		body.m_171599_("body_r41", CubeListBuilder.m_171558_().m_171514_(22, 63).m_171480_().m_171488_(-4.5449F, -1.0158F, -3.9581F, 2.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, 0.0F, 1.0F, 0.0079F, 0.0522F, 0.3011F));

		body.m_171599_("body_r42", CubeListBuilder.m_171558_().m_171514_(64, 68).m_171480_().m_171488_(-6.3217F, -7.6512F, -5.0F, 1.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.5F, -1.0F, 2.0F, -0.1731F, 0.0227F, 0.1289F));

		body.m_171599_("body_r43", CubeListBuilder.m_171558_().m_171514_(28, 27).m_171488_(-4.0F, -16.0F, -4.0F, 8.0F, 13.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 4.0F, 7.0F, 0.1309F, 0.0F, 0.0F));

		body.m_171599_("body_r44", CubeListBuilder.m_171558_().m_171514_(22, 55).m_171488_(-3.0F, 0.0F, -5.0F, 7.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -14.5F, 3.5F, 0.4363F, 0.0F, 0.0F));

		body.m_171599_("body_r45", CubeListBuilder.m_171558_().m_171514_(24, 44).m_171488_(-4.5F, -1.5F, -0.5F, 9.0F, 7.0F, 4.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(0.0F, 0.0F, -4.5F, 0.1745F, 0.0F, 0.0F));

		body.m_171599_("body_r46", CubeListBuilder.m_171558_().m_171514_(30, 17).m_171488_(-5.0F, -0.5F, -0.5F, 9.0F, 5.0F, 4.0F, new CubeDeformation(-0.45F)), PartPose.m_171423_(0.5F, -4.5F, -2.5F, -0.5236F, 0.0F, 0.0F));

		body.m_171599_("body_r47", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171488_(-4.5F, -1.5F, -1.5F, 9.0F, 9.0F, 5.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(0.0F, -7.75F, -2.75F, -0.0873F, 0.0F, 0.0F));

		body.m_171599_("body_r48", CubeListBuilder.m_171558_().m_171514_(0, 15).m_171488_(-4.0F, -1.5F, -0.5F, 9.0F, 6.0F, 6.0F, new CubeDeformation(-0.65F)), PartPose.m_171423_(-0.5F, -12.0F, -1.75F, -0.5236F, 0.0F, 0.0F));

		// The first tail segment is the only segment with a cube chained onto its own builder
		// (6×11×6). It also carries two flat helper parts, body_r49 and body_r50. Its pose sets it
		// 4 units back from body's pivot.
		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(34, 0).m_171488_(-3.0F, -2.0F, -3.0F, 6.0F, 11.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, 4.0F, 0.5236F, 0.0873F, 0.0F));

		tail.m_171599_("body_r49", CubeListBuilder.m_171558_().m_171514_(88, 23).m_171488_(0.0F, 0.0F, 0.0F, 0.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.5F, 2.5F, -0.7854F, 0.0F, 0.0F));

		tail.m_171599_("body_r50", CubeListBuilder.m_171558_().m_171514_(46, 84).m_171488_(0.0F, 0.0F, 0.0F, 0.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.75F, 2.5F, -0.6109F, 0.0F, 0.0F));

		// From tail2 onward, each segment has nothing chained onto its own builder and gets its
		// one block from a single body_rN child at zero offset. That child only adds a tilt. The
		// segment's own pose places it relative to the previous segment, so the offsets add up
		// along the chain.
		PartDefinition tail2 = tail.m_171599_("tail2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 9.0F, -0.5F, 0.0873F, -0.0873F, 0.0873F));

		tail2.m_171599_("body_r51", CubeListBuilder.m_171558_().m_171514_(52, 26).m_171488_(-2.5F, -1.0F, -2.0F, 5.0F, 9.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.4363F, 0.0F, 0.0F));

		PartDefinition tail3 = tail2.m_171599_("tail3", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 7.0F, 4.0F, 0.0873F, -0.2618F, 0.4363F));

		tail3.m_171599_("body_r52", CubeListBuilder.m_171558_().m_171514_(58, 13).m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.7854F, 0.0F, 0.0F));

		PartDefinition tail4 = tail3.m_171599_("tail4", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 5.5F, 6.0F, -0.0873F, -0.2618F, 0.4363F));

		tail4.m_171599_("body_r53", CubeListBuilder.m_171558_().m_171514_(74, 37).m_171488_(-1.5F, -1.0F, -2.0F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 1.1345F, 0.0F, 0.0F));

		PartDefinition tail5 = tail4.m_171599_("tail5", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 2.5F, 7.0F, -0.4363F, -0.4363F, 0.2618F));

		tail5.m_171599_("body_r54", CubeListBuilder.m_171558_().m_171514_(20, 86).m_171488_(-0.5F, -1.0F, -2.0F, 2.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 0.0F, 0.0F, 1.309F, 0.0F, 0.0F));

		// The last segment's geometry sits in body_r55, which holds two cubes in one builder: a
		// flat 0-wide cube 11 tall and a 1×7×1 cube. Both share the same tilt.
		PartDefinition tail6 = tail5.m_171599_("tail6", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 2.0F, 8.0F, -0.2618F, -0.4363F, 0.2618F));

		tail6.m_171599_("body_r55", CubeListBuilder.m_171558_().m_171514_(14, 86).m_171488_(0.5F, -1.0F, -2.5F, 0.0F, 11.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(60, 69).m_171488_(0.0F, -1.0F, -1.5F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 0.0F, 0.0F, 1.309F, 0.0F, 0.0F));

		// left_arm is an empty pivot at 3.5, -2.5, 1 on the root, set with the three-value pose.
		// m_6973_ rotates this outer pivot, so the fixed angles of left_arm2 and below are layered
		// under that rotation rather than replaced.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(3.5F, -2.5F, 1.0F));

		// The upper arm cube and the forearm cube each sit on their own part. The forearm is
		// offset 5 down the upper arm's pivot, and the hand is offset 5.5 down the forearm's, so
		// each joint's fixed angle is applied relative to the one above it.
		PartDefinition left_arm2 = left_arm.m_171599_("left_arm2", CubeListBuilder.m_171558_().m_171514_(74, 13).m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 0.0F, 0.0F, -0.2618F, -0.2618F, -0.4363F));

		PartDefinition left_forearm = left_arm2.m_171599_("left_forearm", CubeListBuilder.m_171558_().m_171514_(64, 56).m_171488_(-2.0F, -1.5F, -1.5F, 4.0F, 8.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 5.0F, 0.0F, -1.4835F, -0.2618F, 0.2618F));

		left_forearm.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(63, 87).m_171488_(0.5F, -6.5F, 0.0F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, -1.0F, -1.0956F, 0.3931F, 0.1946F));

		PartDefinition left_hand = left_forearm.m_171599_("left_hand", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 5.5F, 0.5F, 0.0873F, 0.2618F, 0.6109F));

		left_hand.m_171599_("left_arm_r2", CubeListBuilder.m_171558_().m_171514_(16, 67).m_171488_(-0.5F, 0.0F, -2.0F, 0.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.75F, 2.0F, 0.0F, -0.0873F, -0.2618F, -0.0873F));

		left_hand.m_171599_("left_arm_r3", CubeListBuilder.m_171558_().m_171514_(78, 68).m_171488_(-1.5F, 0.0F, -2.0F, 1.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.5F, 2.5F, 0.0F, 0.0873F, -0.0873F, 0.0873F));

		left_hand.m_171599_("left_arm_r4", CubeListBuilder.m_171558_().m_171514_(0, 86).m_171488_(-1.5F, 0.0F, -2.0F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.25F, -0.0872F, -0.0949F, -0.1705F));

		// right_arm mirrors left_arm's root position, with x -3.5 instead of 3.5. The angles of
		// the nested parts below are set on their own and do not follow the sign-flip rule. For
		// example, right_arm2's first angle is -0.4363 where left_arm2's is -0.2618.
		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-3.5F, -2.5F, 1.0F));

		PartDefinition right_arm2 = right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_().m_171514_(74, 13).m_171480_().m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.5F, 0.0F, 0.0F, -0.4363F, 0.0873F, 0.6109F));

		PartDefinition right_forearm = right_arm2.m_171599_("right_forearm", CubeListBuilder.m_171558_().m_171514_(64, 56).m_171480_().m_171488_(-2.0F, -1.5F, -1.5F, 4.0F, 8.0F, 4.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.0F, 5.0F, 0.0F, -1.309F, 0.2618F, -0.2618F));

		right_forearm.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(63, 87).m_171480_().m_171488_(-0.5F, -6.5F, 0.0F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -1.0F, -1.0F, -1.0956F, -0.3931F, -0.1946F));

		PartDefinition right_hand = right_forearm.m_171599_("right_hand", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 5.5F, 0.5F, 0.4363F, -0.2618F, -0.6109F));

		right_hand.m_171599_("right_arm_r2", CubeListBuilder.m_171558_().m_171514_(16, 67).m_171480_().m_171488_(0.5F, 0.0F, -2.0F, 0.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.75F, 2.0F, 0.0F, -0.0873F, 0.2618F, 0.0873F));

		right_hand.m_171599_("right_arm_r3", CubeListBuilder.m_171558_().m_171514_(78, 68).m_171480_().m_171488_(0.5F, 0.0F, -2.0F, 1.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.5F, 2.5F, 0.0F, 0.0873F, 0.0873F, -0.0873F));

		right_hand.m_171599_("right_arm_r4", CubeListBuilder.m_171558_().m_171514_(0, 86).m_171480_().m_171488_(-1.5F, 0.0F, -2.0F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.25F, -0.0873F, 0.0873F, 0.1745F));

		// Each leg uses an empty outer pivot at plus or minus 3.5, 8, -1.5, which m_6973_ rotates,
		// and an empty leg2 below it that holds a fixed tilt. leg2's pose is the mirrored pair:
		// offset -0.5 and 0.5, last angle -0.2618 and 0.2618.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(3.5F, 8.0F, -1.5F));

		PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.5F, 0.0F, 0.5F, -0.1745F, 0.0F, -0.2618F));

		left_leg2.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171488_(-2.0F, -9.0F, -2.5F, 5.0F, 7.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 9.0F, -0.5F, 0.0873F, 0.0F, -0.0873F));

		left_leg2.m_171599_("left_leg_r2", CubeListBuilder.m_171558_().m_171514_(50, 44).m_171488_(2.0F, -2.5F, -2.0F, 5.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, 8.0F, 0.25F, 0.6109F, 0.0F, 0.0F));

		// shank hangs 8 units down leg2. The right side flips the sign of the second angle
		// (-0.1745 to 0.1745) and of the x offset, and keeps the first angle 0.5236.
		PartDefinition left_shank = left_leg2.m_171599_("left_shank", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.5F, 8.0F, 1.0F, 0.5236F, -0.1745F, 0.0F));

		left_shank.m_171599_("left_leg_r3", CubeListBuilder.m_171558_().m_171514_(46, 56).m_171488_(3.0F, -5.5F, -2.0F, 4.0F, 8.0F, 5.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-4.0F, 5.5F, 0.0F, -0.1745F, 0.0F, 0.0F));

		// The foot's own cube is the sole. The toes are three pairs of children, r4/r5, r6/r7 and
		// r8/r9, each pair placed at the same spot. The r5 box sits 0.5 lower on its pivot than
		// the r4 box.
		PartDefinition left_foot = left_shank.m_171599_("left_foot", CubeListBuilder.m_171558_().m_171514_(40, 69).m_171480_().m_171488_(-2.75F, -1.0F, -2.0F, 5.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, 7.0F, -0.5F, -0.2618F, 0.0F, 0.2618F));

		left_foot.m_171599_("left_leg_r4", CubeListBuilder.m_171558_().m_171514_(42, 85).m_171480_().m_171488_(0.0F, -0.5F, -5.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.75F, -0.5F, -1.0F, 0.2618F, -0.2618F, 0.0873F));

		left_foot.m_171599_("left_leg_r5", CubeListBuilder.m_171558_().m_171514_(86, 43).m_171480_().m_171488_(-1.0F, -0.5F, -4.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.25F, 0.0F, -1.0F, 0.0873F, -0.2618F, 0.0873F));

		left_foot.m_171599_("left_leg_r6", CubeListBuilder.m_171558_().m_171514_(42, 85).m_171480_().m_171488_(0.0F, -0.5F, -5.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.25F, -0.5F, -1.0F, 0.2618F, 0.2618F, -0.0873F));

		left_foot.m_171599_("left_leg_r7", CubeListBuilder.m_171558_().m_171514_(86, 43).m_171480_().m_171488_(-1.0F, -0.5F, -4.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.75F, 0.0F, -1.0F, 0.0873F, 0.2618F, -0.0873F));

		left_foot.m_171599_("left_leg_r8", CubeListBuilder.m_171558_().m_171514_(42, 85).m_171480_().m_171488_(0.0F, -0.5F, -5.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.75F, -0.5F, -1.5F, 0.2618F, 0.0F, 0.0F));

		left_foot.m_171599_("left_leg_r9", CubeListBuilder.m_171558_().m_171514_(86, 43).m_171480_().m_171488_(-1.0F, -0.5F, -4.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.25F, 0.0F, -1.5F, 0.0873F, 0.0F, 0.0F));

		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-3.5F, 8.0F, -1.5F));

		PartDefinition right_leg2 = right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.5F, 0.0F, 0.5F, -0.1745F, 0.0F, 0.2618F));

		right_leg2.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171480_().m_171488_(-3.0F, -9.0F, -2.5F, 5.0F, 7.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, 9.0F, -0.5F, 0.0873F, 0.0F, 0.0873F));

		right_leg2.m_171599_("right_leg_r2", CubeListBuilder.m_171558_().m_171514_(50, 44).m_171480_().m_171488_(-7.0F, -2.5F, -2.0F, 5.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.0F, 8.0F, 0.25F, 0.6109F, 0.0F, 0.0F));

		PartDefinition right_shank = right_leg2.m_171599_("right_shank", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.5F, 8.0F, 1.0F, 0.5236F, 0.1745F, 0.0F));

		right_shank.m_171599_("right_leg_r3", CubeListBuilder.m_171558_().m_171514_(46, 56).m_171480_().m_171488_(-7.0F, -5.5F, -2.0F, 4.0F, 8.0F, 5.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(4.0F, 5.5F, 0.0F, -0.1745F, 0.0F, 0.0F));

		// right_foot and its toes mirror left_foot. The sole's x start becomes -(-2.75 + 5) =
		// -2.25. Each toe offset flips its x sign, e.g. r4 goes 0.75 to -0.75 and r6 goes -2.25 to
		// 2.25, along with the last two angles. right_foot has no m_171480_/m_171555_ calls, while
		// left_foot has them.
		PartDefinition right_foot = right_shank.m_171599_("right_foot", CubeListBuilder.m_171558_().m_171514_(40, 69).m_171488_(-2.25F, -1.0F, -2.0F, 5.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 7.0F, -0.5F, -0.2618F, 0.0F, -0.2618F));

		right_foot.m_171599_("right_leg_r4", CubeListBuilder.m_171558_().m_171514_(42, 85).m_171488_(-1.0F, -0.5F, -5.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.75F, -0.5F, -1.0F, 0.2618F, 0.2618F, -0.0873F));

		right_foot.m_171599_("right_leg_r5", CubeListBuilder.m_171558_().m_171514_(86, 43).m_171488_(-1.0F, -0.5F, -4.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.25F, 0.0F, -1.0F, 0.0873F, 0.2618F, -0.0873F));

		right_foot.m_171599_("right_leg_r6", CubeListBuilder.m_171558_().m_171514_(42, 85).m_171488_(-1.0F, -0.5F, -5.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.25F, -0.5F, -1.0F, 0.2618F, -0.2618F, 0.0873F));

		right_foot.m_171599_("right_leg_r7", CubeListBuilder.m_171558_().m_171514_(86, 43).m_171488_(-1.0F, -0.5F, -4.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.75F, 0.0F, -1.0F, 0.0873F, -0.2618F, 0.0873F));

		right_foot.m_171599_("right_leg_r8", CubeListBuilder.m_171558_().m_171514_(42, 85).m_171488_(-1.0F, -0.5F, -5.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.75F, -0.5F, -1.5F, 0.2618F, 0.0F, 0.0F));

		right_foot.m_171599_("right_leg_r9", CubeListBuilder.m_171558_().m_171514_(86, 43).m_171488_(-1.0F, -0.5F, -4.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.25F, 0.0F, -1.5F, 0.0873F, 0.0F, 0.0F));

		// Every part above was added through handles that lead back to meshdefinition's root.
		// Passing meshdefinition here therefore carries the whole tree, together with the two 128
		// values.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Passes the same pose stack, vertex consumer, light, overlay and colour values to m_104306_
	 * on each of the six root-level parts, and on nothing else. A new part added directly under
	 * the root in createBodyLayer would need its own field, constructor lookup and line here.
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
	 * Called with the entity's movement and look values, and overwrites rotations on head, both
	 * arms and both legs every time. It keeps no state between calls, so the result depends only
	 * on the arguments and on the inherited f_102608_. No nested part (jaw, tail segments,
	 * forearms, feet and so on) is written here.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

		// Dividing by 180/π turns the degree values into radians. For example, a netHeadYaw of 90
		// gives 90 / 57.2958 ≈ 1.5708, and a headPitch of -30 gives about -0.5236.
		this.head.f_104204_ = netHeadYaw / (180F / (float) Math.PI);
		this.head.f_104203_ = headPitch / (180F / (float) Math.PI);

		// Adding π to the same scaled input that left_arm uses puts the two arms at different
		// points of m_14089_. Both values are multiplied by limbSwingAmount, so when
		// limbSwingAmount is 0 all four limbs get 0. right_arm's other two fields are cleared here
		// because setupAttackAnimation may have set them on an earlier call.
		this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * limbSwingAmount;
		this.right_arm.f_104204_ = 0.0F;
		this.right_arm.f_104205_ = 0.0F;
		// The legs use limbSwing unscaled while the arms multiply it by 0.6662, so legs and arms
		// run at different rates. Both legs take the same m_14089_ value r, times -1 for the left
		// and 1 for the right. With r = 0.5 and an amount of 0.8, left_leg gets -0.4 and right_leg
		// gets 0.4.
		this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;
		this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		this.right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;

		// With f_102608_ at 0 or below, the attack step is skipped and right_arm keeps the swing
		// value from above. When it runs, it overwrites all three of right_arm's values, so it
		// must stay after the limb lines.
		if (this.f_102608_ > 0.0F) {

			setupAttackAnimation(entity, ageInTicks);

		}
	}

	/**
	 * Moves only right_arm, on all three of its rotation fields. The entity argument is accepted
	 * but not read. The yaw and roll set here are reset to 0 in m_6973_ every frame before this
	 * runs, so they return to rest once f_102608_ drops back to 0.
	 */
	public void setupAttackAnimation(T entity, float ageInTicks) {

		// attackProgress is m_14031_ of f_102608_ scaled by π. It scales every value set below, so
		// when it is 0 all three end up 0.
		float attackProgress = Mth.m_14031_(this.f_102608_ * (float)Math.PI);
        // This replaces the walking swing just written to the same field, so right_arm ignores
        // limbSwing while the attack runs. For example, an attackProgress of 0.5 gives -0.75.
        this.right_arm.f_104203_ = -attackProgress * 1.5F;

		// The two side movements use ageInTicks at different rates, 0.2 and 0.3, and different
		// sizes, 0.2 and 0.1, so they do not line up. At ageInTicks 10, the inputs are 2.0 and
		// 3.0, and each result is then multiplied by attackProgress.
		this.right_arm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackProgress;
		this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackProgress;
	}
}
