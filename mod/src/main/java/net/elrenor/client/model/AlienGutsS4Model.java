/*
 * Builds and animates a jointed humanoid mesh: createBodyLayer defines a root holding a head, a
 * body, two arms and two legs, where each limb is a chain of nested parts, and the constructor
 * looks those parts back up under the same names. m_7695_ draws the six root-level parts with the
 * caller's light, overlay and colour. m_6973_ writes rotations onto the arm and leg parts from the
 * walk inputs. While f_102608_ is above zero it then calls setupAttackAnimation, which overwrites
 * the right arm's rotations. The rotations live on the same part objects that m_7695_ later draws,
 * so they persist between calls until rewritten.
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
 * The type parameter only fixes which entity type m_6973_ and setupAttackAnimation accept.
 */
public class AlienGutsS4Model<T extends Entity> extends EntityModel<T> {

	/**
	 * Identifies the layer built by createBodyLayer; the namespace and path form the resource
	 * location, and "main" names the layer within it.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "alien_guts_s_4"), "main");
	/**
	 * Parts are kept by reference so m_6973_ can write their rotation fields and m_7695_ can draw
	 * them; head, body and the four limb parents hang off the root, and the remaining fields are
	 * nested children.
	 */
	public final ModelPart head;
	public final ModelPart mouth;
	public final ModelPart body;
	public final ModelPart left_arm;
	public final ModelPart left_arm3;
	public final ModelPart left_paw3;
	public final ModelPart left_paw4;
	public final ModelPart right_arm;
	public final ModelPart right_arm2;
	public final ModelPart right_paw;
	public final ModelPart right_paw2;
	public final ModelPart left_leg;
	public final ModelPart left_leg2;
	public final ModelPart left_foot;
	public final ModelPart right_leg;
	public final ModelPart right_leg3;
	public final ModelPart right_foot;

	/**
	 * Expects a root built from createBodyLayer's mesh: every string here is a name given to
	 * m_171599_ there, and each nested lookup starts from the part it was added to, so left_paw4
	 * is reached through left_arm, left_arm3 and left_paw3 in that order.
	 */
	public AlienGutsS4Model(ModelPart root) {
		this.head = root.m_171324_("head");
		this.mouth = head.m_171324_("mouth");
		this.body = root.m_171324_("body");
		this.left_arm = root.m_171324_("left_arm");
		this.left_arm3 = left_arm.m_171324_("left_arm3");
		this.left_paw3 = left_arm3.m_171324_("left_paw3");
		this.left_paw4 = left_paw3.m_171324_("left_paw4");
		this.right_arm = root.m_171324_("right_arm");
		this.right_arm2 = right_arm.m_171324_("right_arm2");
		this.right_paw = right_arm2.m_171324_("right_paw");
		this.right_paw2 = right_paw.m_171324_("right_paw2");
		this.left_leg = root.m_171324_("left_leg");
		this.left_leg2 = left_leg.m_171324_("left_leg2");
		this.left_foot = left_leg2.m_171324_("left_foot");
		this.right_leg = root.m_171324_("right_leg");
		this.right_leg3 = right_leg.m_171324_("right_leg3");
		this.right_foot = right_leg3.m_171324_("right_foot");
	}

	/**
	 * The mesh is a tree with head, body and four limb parents on the root; the head_r and limb _r
	 * parts are extra angled cubes with no fields, so the constructor never looks them up and
	 * renaming them is free.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The head sits at y -5 and carries two cubes, both shrunk by a -0.25 deformation; every
		// head_r part and mouth below is added to it rather than to the root.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.5F, -12.0F, -3.5F, 11.0F, 9.0F, 10.0F, new CubeDeformation(-0.25F))
		.m_171514_(30, 46).m_171488_(-3.5F, -9.5F, -8.0F, 7.0F, 6.0F, 6.0F, new CubeDeformation(-0.25F)), PartPose.m_171419_(0.0F, -5.0F, 0.0F));

		// The pose y of 21.5 largely cancels the cube's own y start of -23.5, for a net y of -2.0
		// relative to the head; head_r2 to head_r5 use the same large offset against a similarly
		// negative cube start.
		head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(32, 68).m_171488_(-1.5F, -23.5F, -3.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 21.5F, 5.0F, 0.2618F, 0.0F, 0.0F));

		head.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(76, 32).m_171488_(-2.5F, -29.0F, -2.0F, 5.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 25.0F, -4.5F, -0.2618F, 0.0F, 0.0F));

		head.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(56, 55).m_171488_(-3.0F, -29.0F, -3.0F, 7.0F, 8.0F, 4.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(-0.5F, 24.5F, 3.0F, 0.0873F, 0.0F, 0.0F));

		head.m_171599_("head_r4", CubeListBuilder.m_171558_().m_171514_(22, 58).m_171488_(-4.0F, -29.0F, -3.0F, 7.0F, 6.0F, 4.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(0.5F, 23.5F, -3.5F, -0.0873F, 0.0F, 0.0F));

		head.m_171599_("head_r5", CubeListBuilder.m_171558_().m_171514_(44, 67).m_171488_(-3.0F, -27.0F, -3.0F, 6.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 21.0F, -8.5F, -0.2618F, 0.0F, 0.0F));

		head.m_171599_("head_r6", CubeListBuilder.m_171558_().m_171514_(78, 63).m_171488_(-1.0F, -2.0F, 0.25F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -4.0F, -8.0F, 0.5236F, 0.0F, 0.0F));

		head.m_171599_("head_r7", CubeListBuilder.m_171558_().m_171514_(0, 78).m_171488_(-1.0F, -0.5F, -2.0F, 3.0F, 1.0F, 6.0F, new CubeDeformation(-0.25F))
		.m_171514_(78, 55).m_171488_(-1.0F, -2.0F, -2.0F, 3.0F, 3.0F, 5.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -4.0F, -8.5F, 0.5236F, 0.0F, 0.0F));

		// head_r8 and head_r9 are a mirrored pair: x offsets of 9.25 and -9.25, y and z rotations
		// of opposite sign, and cube x starts of -0.25 and -1.75 so each 2-wide box spans the
		// mirror image of the other.
		head.m_171599_("head_r8", CubeListBuilder.m_171558_().m_171514_(80, 80).m_171488_(-0.25F, -8.75F, -20.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(9.25F, -9.5F, 14.0F, 0.4363F, 0.3491F, 0.0873F));

		head.m_171599_("head_r9", CubeListBuilder.m_171558_().m_171514_(80, 73).m_171488_(-1.75F, -8.75F, -20.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.25F, -9.5F, 14.0F, 0.4363F, -0.3491F, -0.0873F));

		head.m_171599_("head_r10", CubeListBuilder.m_171558_().m_171514_(56, 46).m_171488_(-0.5F, -8.5F, -19.5F, 7.0F, 3.0F, 6.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(-3.0F, -10.0F, 13.0F, 0.4363F, 0.0F, 0.0F));

		head.m_171599_("head_r11", CubeListBuilder.m_171558_().m_171514_(78, 10).m_171488_(-1.5F, -2.0F, -2.0F, 3.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.0F, -6.0F, -0.1745F, 0.0F, 0.0F));

		head.m_171599_("head_r12", CubeListBuilder.m_171558_().m_171514_(32, 75).m_171488_(-4.0F, -1.0F, -0.5F, 7.0F, 5.0F, 2.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(0.5F, 1.0F, 2.5F, 0.0873F, 0.0F, 0.0F));

		head.m_171599_("head_r13", CubeListBuilder.m_171558_().m_171514_(0, 58).m_171488_(-3.5F, -2.5F, -1.5F, 7.0F, 6.0F, 4.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(0.0F, 1.0F, 4.0F, -0.6109F, 0.0F, 0.0F));

		head.m_171599_("head_r14", CubeListBuilder.m_171558_().m_171514_(64, 67).m_171488_(-5.0F, -0.5F, -0.75F, 9.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -0.5F, 0.75F, 1.1345F, 0.0F, 0.0F));

		head.m_171599_("head_r15", CubeListBuilder.m_171558_().m_171514_(60, 16).m_171488_(-5.0F, -2.0F, 0.5F, 10.0F, 5.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, -2.5F, -1.5F, 0.2618F, 0.0F, 0.0F));

		head.m_171599_("head_r16", CubeListBuilder.m_171558_().m_171514_(0, 33).m_171488_(-6.5F, -3.5F, -1.0F, 11.0F, 10.0F, 4.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(1.0F, -8.5F, 4.5F, 0.2618F, 0.0F, 0.0F));

		head.m_171599_("head_r17", CubeListBuilder.m_171558_().m_171514_(0, 19).m_171488_(-4.5F, -1.5F, -6.25F, 9.0F, 6.0F, 8.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, -3.0F, 6.25F, -0.3491F, 0.0F, 0.0F));

		// head_r18 and head_r19 share texture offset (78, 0) and mirror each other in x position
		// and in y and z rotation; only head_r18 is wrapped in m_171480_() and m_171555_(false),
		// the same wrapping used on the left arm and right leg cubes.
		head.m_171599_("head_r18", CubeListBuilder.m_171558_().m_171514_(78, 0).m_171480_().m_171488_(-0.5F, -1.5F, -3.5F, 3.0F, 6.0F, 4.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-4.5F, -8.5F, -3.0F, 0.2618F, -0.4363F, -0.0873F));

		head.m_171599_("head_r19", CubeListBuilder.m_171558_().m_171514_(78, 0).m_171488_(-2.5F, -1.5F, -3.5F, 3.0F, 6.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(4.5F, -8.5F, -3.0F, 0.2618F, 0.4363F, 0.0873F));

		// mouth holds no cubes itself; its only geometry is head_r20, and it is the one head child
		// kept as a field.
		PartDefinition mouth = head.m_171599_("mouth", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.5F, -4.5F, -7.5F));

		mouth.m_171599_("head_r20", CubeListBuilder.m_171558_().m_171514_(30, 82).m_171488_(-1.0F, -1.5F, -0.75F, 3.0F, 2.0F, 3.0F, new CubeDeformation(-0.25F))
		.m_171514_(76, 41).m_171488_(-1.0F, -1.0F, -0.75F, 3.0F, 2.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 0.5F, -1.0F, 0.5236F, 0.0F, 0.0F));

		// The body stacks three cubes from its pose at y -6: a top box from 0 to 6 shrunk by
		// -0.75, a middle box from 4 to 10 and a lower box from 9 to 14, so neighbouring boxes
		// overlap by two and one units.
		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(34, 19).m_171488_(-3.5F, 4.0F, -3.0F, 7.0F, 6.0F, 6.0F, new CubeDeformation(-0.5F))
		.m_171514_(0, 47).m_171488_(-3.5F, 9.0F, -3.0F, 7.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(30, 33).m_171488_(-4.0F, 0.0F, -3.5F, 8.0F, 6.0F, 7.0F, new CubeDeformation(-0.75F)), PartPose.m_171419_(0.0F, -6.0F, 0.0F));

		// Like right_arm, left_leg and right_leg, this limb parent holds no cubes; m_6973_ rotates
		// it, so its child's fixed tilt and the walk swing combine.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, -4.0F, 0.0F));

		// Offset by -1 in x, this chain's pivot ends up 3 units from the centre line (4 - 1);
		// right_arm2 mirrors it at -4 + 1 = -3.
		PartDefinition left_arm3 = left_arm.m_171599_("left_arm3", CubeListBuilder.m_171558_().m_171514_(64, 0).m_171480_().m_171488_(-1.0F, -1.0F, -2.0F, 3.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, -1.0F, 0.0F, 0.0F, -0.0873F, -0.4363F));

		left_arm3.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(64, 73).m_171480_().m_171488_(-2.0F, -4.5F, -2.5F, 3.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, 3.0F, 0.0F, 0.0F, 0.0F, -0.1745F));

		left_arm3.m_171599_("left_arm_r2", CubeListBuilder.m_171558_().m_171514_(60, 32).m_171480_().m_171488_(-2.0F, -4.5F, -2.0F, 3.0F, 7.0F, 5.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(1.5F, 7.0F, -0.5F, 0.0F, 0.0F, 0.1745F));

		// The paw is placed 9 units down, where the 10-tall arm cube that starts at y -1 ends; the
		// -0.95 deformation pulls its second 4 by 5 by 5 cube in by almost a full unit on each
		// side.
		PartDefinition left_paw3 = left_arm3.m_171599_("left_paw3", CubeListBuilder.m_171558_().m_171514_(82, 23).m_171480_().m_171488_(-1.0F, -0.5F, -1.5F, 2.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(0, 68).m_171480_().m_171488_(-2.0F, -2.0F, -2.5F, 4.0F, 5.0F, 5.0F, new CubeDeformation(-0.95F)).m_171555_(false), PartPose.m_171423_(0.5F, 9.0F, 0.0F, -0.0873F, -0.0873F, 0.0873F));

		left_paw3.m_171599_("left_paw4", CubeListBuilder.m_171558_().m_171514_(44, 58).m_171480_().m_171488_(-1.0F, -0.5F, -2.0F, 2.0F, 5.0F, 4.0F, new CubeDeformation(-0.25F)).m_171555_(false)
		.m_171514_(26, 47).m_171480_().m_171488_(0.0F, 0.5F, -0.5F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(18, 81).m_171480_().m_171488_(0.0F, 3.0F, -2.5F, 1.0F, 3.0F, 5.0F, new CubeDeformation(-0.75F)).m_171555_(false), PartPose.m_171423_(0.0F, 5.0F, 0.0F, 0.0F, 0.0F, 0.4363F));

		// Mirror of the left arm chain: the same texture offsets and cube sizes, with x positions
		// and the y and z rotations negated and no m_171480_() wrapping.
		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, -4.0F, 0.0F));

		PartDefinition right_arm2 = right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_().m_171514_(64, 0).m_171488_(-2.0F, -1.0F, -2.0F, 3.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -1.0F, 0.0F, 0.0F, 0.0873F, 0.4363F));

		right_arm2.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(64, 73).m_171488_(-1.0F, -4.5F, -2.5F, 3.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 3.0F, 0.0F, 0.0F, 0.0F, 0.1745F));

		right_arm2.m_171599_("right_arm_r2", CubeListBuilder.m_171558_().m_171514_(60, 32).m_171488_(-1.0F, -4.5F, -2.0F, 3.0F, 7.0F, 5.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-1.5F, 7.0F, -0.5F, 0.0F, 0.0F, -0.1745F));

		PartDefinition right_paw = right_arm2.m_171599_("right_paw", CubeListBuilder.m_171558_().m_171514_(82, 23).m_171488_(-1.0F, -0.5F, -1.5F, 2.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(0, 68).m_171488_(-2.0F, -2.0F, -2.5F, 4.0F, 5.0F, 5.0F, new CubeDeformation(-0.95F)), PartPose.m_171423_(-0.5F, 9.0F, 0.0F, -0.0873F, 0.0873F, -0.0873F));

		right_paw.m_171599_("right_paw2", CubeListBuilder.m_171558_().m_171514_(44, 58).m_171488_(-1.0F, -0.5F, -2.0F, 2.0F, 5.0F, 4.0F, new CubeDeformation(-0.25F)).m_171514_(26, 47).m_171488_(-1.0F, 0.5F, -0.5F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(18, 81).m_171488_(-1.0F, 3.0F, -2.5F, 1.0F, 3.0F, 5.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(0.0F, 5.0F, 0.0F, 0.0F, 0.0F, -0.4363F));

		// The legs attach at y 6 with x offsets of ±2.5; their upper cubes start at 5.5 in root
		// space, inside the body's lowest box, which reaches -6 + 14 = 8.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.5F, 6.0F, 0.0F));

		// A 10-tall thigh runs from -0.5 to 9.5 and a 9-tall shin from 9 to 18, so the foot placed
		// at 17 with a height of 1 fills the last unit of the shin's span.
		PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_().m_171514_(42, 0).m_171488_(-2.5F, -0.5F, -3.0F, 5.0F, 10.0F, 6.0F, new CubeDeformation(-0.25F)).m_171514_(18, 68).m_171488_(-1.5F, 9.0F, -2.0F, 3.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 0.0F, 0.0F, 0.0F, -0.0873F, -0.0873F));

		// The foot box extends 6 units toward negative z and 2 toward positive z from the leg's
		// line.
		left_leg2.m_171599_("left_foot", CubeListBuilder.m_171558_().m_171514_(60, 23).m_171488_(-1.5F, 0.0F, -6.0F, 3.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 17.0F, 0.0F, 0.0F, -0.0873F, 0.0873F));

		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.5F, 6.0F, 0.0F));

		PartDefinition right_leg3 = right_leg.m_171599_("right_leg3", CubeListBuilder.m_171558_().m_171514_(42, 0).m_171480_().m_171488_(-2.5F, -0.5F, -3.0F, 5.0F, 10.0F, 6.0F, new CubeDeformation(-0.25F)).m_171555_(false).m_171514_(18, 68).m_171480_().m_171488_(-1.5F, 9.0F, -2.0F, 3.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.5F, 0.0F, 0.0F, 0.0F, 0.0873F, 0.0873F));

		right_leg3.m_171599_("right_foot", CubeListBuilder.m_171558_().m_171514_(60, 23).m_171480_().m_171488_(-1.5F, 0.0F, -6.0F, 3.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 17.0F, 0.0F, 0.0F, 0.0873F, -0.0873F));

		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}
	/**
	 * Draws only the six parts attached to the root, passing the same pose stack, buffer, light,
	 * overlay and colour to each; nested parts such as mouth or left_paw4 are not called here, so
	 * a new root-level part would need its own line.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		head.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	/**
	 * Limb rotations are recomputed from scratch on every call. The arms scale limbSwing by 0.6662
	 * while the legs use it unscaled, so arms and legs do not cycle at the same rate. The +π puts
	 * the right arm opposite the left, and the -1 and 1 factors put the legs opposite each other.
	 * Since limbSwingAmount multiplies every term, an amount of 0 leaves all four at 0.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Arm and leg swing while walking
		this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * limbSwingAmount;
		this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;
		this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		this.right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;
		// Only the right arm's other two rotation fields are cleared here, since
		// setupAttackAnimation is the only code that writes them.
		this.right_arm.f_104204_ = 0.0F;
		this.right_arm.f_104205_ = 0.0F;

		// Arm swing for attack
		if (this.f_102608_ > 0.0F) {
			// This call has to come after the swing lines: it overwrites right_arm.f_104203_, so
			// during an attack the walk swing on that arm is replaced, not added to.
			this.setupAttackAnimation(entity, ageInTicks);
		}
	}

	// Swings the right arm according to the attack progress
	public void setupAttackAnimation(T entity, float ageInTicks) {
		float attackProgress = Mth.m_14031_(this.f_102608_ * (float)Math.PI);
		// The attack angle is -1.5 times attackProgress, so for example an attackProgress of 0.5
		// gives -0.75.
		this.right_arm.f_104203_ = -attackProgress * 1.5F;
		// f_104204_ and f_104205_ are set to zero in m_6973_ each frame, so they return to rest
		// once f_102608_ drops back to zero.
		this.right_arm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackProgress;
		// The two wobble terms use different rates on ageInTicks (0.2 and 0.3) and different
		// amplitudes (0.2 and 0.1), and both are multiplied by attackProgress so they are 0
		// whenever it is 0.
		this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackProgress;
	}

}
