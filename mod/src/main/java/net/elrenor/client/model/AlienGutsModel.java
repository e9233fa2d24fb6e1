/*
 * Builds a jointed model with a head and mouth, a body, two nested arm chains and two legs with
 * feet, and animates it each frame. createBodyLayer declares a tree of named parts on a 128 by 128
 * texture. The constructor fetches those same names from a baked root and stores them in fields.
 * m_6973_ writes the limb rotations from limb swing and f_102608_, and m_7695_ draws the six
 * top-level parts. The string names and parent chains used in createBodyLayer and in the
 * constructor must stay identical.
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

public class AlienGutsModel<T extends Entity> extends EntityModel<T> {

    /**
     * Pairs a resource location with the layer name "main" to identify this model's layer.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(
                    new ResourceLocation("hakimi_manbo", "modelalien_guts"), "main");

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
	 * Each child is fetched from its parent, not from root, in the same nesting createBodyLayer
	 * declares. Renaming a part or moving it under another parent there means changing the
	 * matching lookup chain here.
	 */
	public AlienGutsModel(ModelPart root) {
		this.head = root.m_171324_("head");
		// mouth is nested under head, so it follows every head rotation on top of its own pose.
		this.mouth = this.head.m_171324_("mouth");
		this.body = root.m_171324_("body");

		this.left_arm = root.m_171324_("left_arm");
		// The arm chain goes four levels deep: left_arm, then left_arm3, then left_paw3, then
		// left_paw4. Rotating left_arm therefore carries all three lower parts with it.
		this.left_arm3 = this.left_arm.m_171324_("left_arm3");
		this.left_paw3 = this.left_arm3.m_171324_("left_paw3");
		this.left_paw4 = this.left_paw3.m_171324_("left_paw4");

		this.right_arm = root.m_171324_("right_arm");
		this.right_arm2 = this.right_arm.m_171324_("right_arm2");
		this.right_paw = this.right_arm2.m_171324_("right_paw");
		this.right_paw2 = this.right_paw.m_171324_("right_paw2");

		this.left_leg = root.m_171324_("left_leg");
		this.left_leg2 = this.left_leg.m_171324_("left_leg2");
		this.left_foot = this.left_leg2.m_171324_("left_foot");

		this.right_leg = root.m_171324_("right_leg");
		this.right_leg3 = this.right_leg.m_171324_("right_leg3");
		this.right_foot = this.right_leg3.m_171324_("right_foot");
	}

	/**
	 * Declares the part tree that the constructor later reads back by name. Parts that hold no
	 * cubes, such as left_arm or mouth, act only as pivots for their children. Child poses are
	 * relative to the parent's pivot, so each offset below is measured from the part it is added
	 * to.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// head and body share the pivot (0, -6, 0). Both are direct children of the root.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.5F, -12.0F, -3.5F, 11.0F, 9.0F, 10.0F, new CubeDeformation(-0.25F))
		.m_171514_(30, 44).m_171488_(-3.5F, -9.5F, -8.0F, 7.0F, 6.0F, 6.0F, new CubeDeformation(-0.25F))
		.m_171514_(54, 66).m_171488_(-3.0F, -5.0F, -5.0F, 6.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -6.0F, 0.0F));

		// The pivot sits 22.5 below the head's origin while the box starts at -23.5. The cube
		// therefore occupies y -1 to 2 near the head, but its tilt turns it about a point far
		// away.
		head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(52, 81).m_171488_(-1.5F, -23.5F, -3.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 22.5F, 5.0F, 0.2618F, 0.0F, 0.0F));

		head.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(72, 74).m_171488_(-2.5F, -29.0F, -2.0F, 5.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 25.0F, -4.5F, -0.2618F, 0.0F, 0.0F));

		head.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(56, 44).m_171488_(-3.0F, -29.0F, -3.0F, 7.0F, 8.0F, 4.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(-0.5F, 24.5F, 3.0F, 0.0873F, 0.0F, 0.0F));

		head.m_171599_("head_r4", CubeListBuilder.m_171558_().m_171514_(0, 58).m_171488_(-3.0F, -29.0F, -3.0F, 7.0F, 6.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, 24.5F, -3.0F, -0.0873F, 0.0F, 0.0F));

		head.m_171599_("head_r5", CubeListBuilder.m_171558_().m_171514_(64, 12).m_171488_(-1.0F, -2.0F, 0.25F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.25F))
		.m_171514_(74, 66).m_171488_(-1.0F, -0.5F, -2.5F, 3.0F, 1.0F, 6.0F, new CubeDeformation(-0.25F))
		.m_171514_(36, 76).m_171488_(-1.0F, -2.0F, -2.5F, 3.0F, 3.0F, 5.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -4.5F, -8.0F, 0.6109F, 0.0F, 0.0F));

		// head_r6 and head_r7 are a left-right pair: x pivots of 9.25 and -9.25 and opposite y and
		// z rotations. Their 2-wide boxes span -0.25 to 1.75 and -1.75 to 0.25, which mirror each
		// other across the pivot.
		head.m_171599_("head_r6", CubeListBuilder.m_171558_().m_171514_(80, 0).m_171488_(-0.25F, -8.75F, -20.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(9.25F, -9.5F, 14.0F, 0.4363F, 0.3491F, 0.0873F));

		head.m_171599_("head_r7", CubeListBuilder.m_171558_().m_171514_(78, 48).m_171488_(-1.75F, -8.75F, -20.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.25F, -9.5F, 14.0F, 0.4363F, -0.3491F, -0.0873F));

		head.m_171599_("head_r8", CubeListBuilder.m_171558_().m_171514_(24, 56).m_171488_(-0.5F, -8.5F, -19.5F, 7.0F, 3.0F, 6.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(-3.0F, -10.0F, 13.0F, 0.4363F, 0.0F, 0.0F));

		head.m_171599_("head_r9", CubeListBuilder.m_171558_().m_171514_(0, 81).m_171488_(-1.5F, -2.0F, -2.0F, 3.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.0F, -6.0F, -0.1745F, 0.0F, 0.0F));

		head.m_171599_("head_r10", CubeListBuilder.m_171558_().m_171514_(54, 74).m_171488_(-4.0F, -1.0F, -0.5F, 7.0F, 5.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.5F, 1.0F, 2.5F, 0.0873F, 0.0F, 0.0F));

		head.m_171599_("head_r11", CubeListBuilder.m_171558_().m_171514_(50, 56).m_171488_(-3.5F, -2.5F, -1.5F, 7.0F, 6.0F, 4.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(0.0F, 1.0F, 4.0F, -0.6109F, 0.0F, 0.0F));

		head.m_171599_("head_r12", CubeListBuilder.m_171558_().m_171514_(62, 23).m_171488_(-5.0F, -0.5F, -0.75F, 9.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -0.5F, 0.75F, 1.1345F, 0.0F, 0.0F));

		head.m_171599_("head_r13", CubeListBuilder.m_171558_().m_171514_(62, 16).m_171488_(-5.0F, -2.0F, 0.5F, 10.0F, 5.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, -2.5F, -1.5F, 0.2618F, 0.0F, 0.0F));

		head.m_171599_("head_r14", CubeListBuilder.m_171558_().m_171514_(0, 33).m_171488_(-6.5F, -3.5F, -1.0F, 11.0F, 10.0F, 4.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(1.0F, -8.5F, 4.5F, 0.2618F, 0.0F, 0.0F));

		head.m_171599_("head_r15", CubeListBuilder.m_171558_().m_171514_(0, 19).m_171488_(-4.5F, -1.5F, -6.25F, 9.0F, 6.0F, 8.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, -3.0F, 6.25F, -0.3491F, 0.0F, 0.0F));

		head.m_171599_("head_r16", CubeListBuilder.m_171558_().m_171514_(80, 7).m_171488_(-0.5F, -3.0F, -2.5F, 3.0F, 6.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-4.5F, -6.5F, -3.0F, -0.0873F, -0.4363F, -0.0873F));

		head.m_171599_("head_r17", CubeListBuilder.m_171558_().m_171514_(14, 79).m_171488_(-2.5F, -3.0F, -2.5F, 3.0F, 6.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(4.5F, -6.5F, -3.0F, -0.0873F, 0.4363F, 0.0873F));

		// An empty pivot placed close to head_r5's pivot (-0.5, -4.5, -8.0). It holds head_r18 and
		// is kept as a field so that part can be posed apart from the head.
		PartDefinition mouth = head.m_171599_("mouth", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.5F, -4.5F, -7.5F));

		mouth.m_171599_("head_r18", CubeListBuilder.m_171558_().m_171514_(64, 83).m_171488_(-1.0F, -1.5F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(-0.25F))
		.m_171514_(58, 39).m_171488_(-1.0F, -1.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 0.0F, -0.5F, 0.6109F, 0.0F, 0.0F));

		// Three stacked cubes, offset by the -6 pivot, cover y from about -5.5 to 8 in root space.
		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 47).m_171488_(-3.5F, 4.0F, -2.5F, 7.0F, 6.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(30, 33).m_171488_(-4.0F, 9.0F, -3.0F, 8.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(34, 19).m_171488_(-4.0F, 0.5F, -3.0F, 8.0F, 5.0F, 6.0F, new CubeDeformation(-0.25F)), PartPose.m_171419_(0.0F, -6.0F, 0.0F));

		// left_arm holds no cubes. left_arm3 then shifts by (-1, -1, 0) and tilts, so the visible
		// arm hangs from (3, -5, 0) in root space.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, -4.0F, 0.0F));

		PartDefinition left_arm3 = left_arm.m_171599_("left_arm3", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.0F, -1.0F, 0.0F, 0.0F, -0.0873F, -0.4363F));

		// Each cube on this side is wrapped between m_171480_() and m_171555_(false). The right
		// arm uses the same texture offsets and sizes without these calls.
		left_arm3.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(72, 56).m_171480_().m_171488_(-2.0F, -4.5F, -2.5F, 3.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.5F, 3.0F, 0.0F, 0.0F, 0.0F, -0.1745F));

		left_arm3.m_171599_("left_arm_r2", CubeListBuilder.m_171558_().m_171514_(64, 0).m_171480_().m_171488_(-2.0F, -4.5F, -2.0F, 3.0F, 7.0F, 5.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(2.0F, 7.0F, -0.5F, 0.0F, 0.0F, 0.1745F));

		// The box runs y -10 to 0 from a pivot at 9, so it ends at y 9. That is exactly where
		// left_paw3 is pivoted.
		left_arm3.m_171599_("left_arm_r3", CubeListBuilder.m_171558_().m_171514_(22, 65).m_171480_().m_171488_(-1.0F, -10.0F, -2.0F, 3.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 9.0F, 0.0F, 0.0F, 0.0F, -0.1745F));

		// The -0.95 deformation shrinks the 4x5x5 cube by 0.95 on every side, leaving roughly 2.1
		// by 3.1 by 3.1.
		PartDefinition left_paw3 = left_arm3.m_171599_("left_paw3", CubeListBuilder.m_171558_().m_171514_(26, 79).m_171480_().m_171488_(-1.0F, -0.5F, -1.5F, 2.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(36, 66).m_171480_().m_171488_(-2.0F, -2.0F, -2.5F, 4.0F, 5.0F, 5.0F, new CubeDeformation(-0.95F)).m_171555_(false), PartPose.m_171423_(0.5F, 9.0F, 0.0F, -0.0873F, -0.2618F, 0.0873F));

		left_paw3.m_171599_("left_paw4", CubeListBuilder.m_171558_().m_171514_(78, 39).m_171480_().m_171488_(-1.0F, -0.5F, -2.0F, 2.0F, 5.0F, 4.0F, new CubeDeformation(-0.25F)).m_171555_(false)
		.m_171514_(24, 47).m_171480_().m_171488_(0.0F, 0.5F, -0.5F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(80, 29).m_171480_().m_171488_(0.0F, 3.0F, -2.5F, 1.0F, 3.0F, 5.0F, new CubeDeformation(-0.75F)).m_171555_(false), PartPose.m_171423_(0.0F, 5.0F, 0.0F, 0.0F, 0.0F, 0.4363F));

		// Mirrors the left arm across x: pivot x of -4 instead of 4, flipped y and z rotations,
		// and the same texture offsets. The box x origins move by 1 so the 3-wide cubes sit on the
		// opposite side of each pivot.
		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, -4.0F, 0.0F));

		PartDefinition right_arm2 = right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.0F, -1.0F, 0.0F, 0.0F, 0.0873F, 0.4363F));

		right_arm2.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(72, 56).m_171488_(-1.0F, -4.5F, -2.5F, 3.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.5F, 3.0F, 0.0F, 0.0F, 0.0F, 0.1745F));

		right_arm2.m_171599_("right_arm_r2", CubeListBuilder.m_171558_().m_171514_(64, 0).m_171488_(-1.0F, -4.5F, -2.0F, 3.0F, 7.0F, 5.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-2.0F, 7.0F, -0.5F, 0.0F, 0.0F, -0.1745F));

		right_arm2.m_171599_("right_arm_r3", CubeListBuilder.m_171558_().m_171514_(22, 65).m_171488_(-2.0F, -10.0F, -2.0F, 3.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 9.0F, 0.0F, 0.0F, 0.0F, 0.1745F));

		PartDefinition right_paw = right_arm2.m_171599_("right_paw", CubeListBuilder.m_171558_().m_171514_(26, 79).m_171488_(-1.0F, -0.5F, -1.5F, 2.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(36, 66).m_171488_(-2.0F, -2.0F, -2.5F, 4.0F, 5.0F, 5.0F, new CubeDeformation(-0.95F)), PartPose.m_171423_(-0.5F, 9.0F, 0.0F, -0.0873F, 0.2618F, -0.0873F));

		right_paw.m_171599_("right_paw2", CubeListBuilder.m_171558_().m_171514_(78, 39).m_171488_(-1.0F, -0.5F, -2.0F, 2.0F, 5.0F, 4.0F, new CubeDeformation(-0.25F))
		.m_171514_(24, 47).m_171488_(-1.0F, 0.5F, -0.5F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(80, 29).m_171488_(-1.0F, 3.0F, -2.5F, 1.0F, 3.0F, 5.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(0.0F, 5.0F, 0.0F, 0.0F, 0.0F, -0.4363F));

		// The legs pivot at y 6, below the body, so m_6973_ swings each leg from that hip point.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.5F, 6.0F, 0.0F));

		// The upper box spans y -0.5 to 9.5 and the lower one 9 to 18. The half-unit overlap keeps
		// the joint closed when the part is tilted.
		PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_().m_171514_(42, 0).m_171488_(-2.5F, -0.5F, -3.0F, 5.0F, 10.0F, 6.0F, new CubeDeformation(-0.25F))
		.m_171514_(0, 68).m_171488_(-1.5F, 9.0F, -2.0F, 3.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 0.0F, 0.0F, 0.0F, -0.0873F, -0.0873F));

		// The pivot at y 17 places the 1-high foot at 17 to 18, flush with the bottom of the lower
		// leg box. With the hip at 6, the sole reaches y 24 in root space.
		left_leg2.m_171599_("left_foot", CubeListBuilder.m_171558_().m_171514_(58, 30).m_171488_(-1.5F, 0.0F, -6.0F, 3.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 17.0F, 0.0F, 0.0F, -0.0873F, 0.0873F));

		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.5F, 6.0F, 0.0F));

		// Here the mirror wrapping is on the right leg, the reverse of the arms, where the left
		// side carries it.
		PartDefinition right_leg3 = right_leg.m_171599_("right_leg3", CubeListBuilder.m_171558_().m_171514_(42, 0).m_171480_().m_171488_(-2.5F, -0.5F, -3.0F, 5.0F, 10.0F, 6.0F, new CubeDeformation(-0.25F)).m_171555_(false)
		.m_171514_(0, 68).m_171480_().m_171488_(-1.5F, 9.0F, -2.0F, 3.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.5F, 0.0F, 0.0F, 0.0F, 0.0873F, 0.0873F));

		right_leg3.m_171599_("right_foot", CubeListBuilder.m_171558_().m_171514_(58, 30).m_171480_().m_171488_(-1.5F, 0.0F, -6.0F, 3.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 17.0F, 0.0F, 0.0F, 0.0873F, -0.0873F));

		// All texture offsets above stay under 84 on both axes. Cubes are laid out against this
		// 128 by 128 sheet, so a texture of another size would misalign them.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Only the six root-level parts are passed. Nested parts such as mouth, left_paw4 or
	 * right_foot hang beneath them in the tree and are not drawn separately.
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
	 * Writes rotations on the top-level limbs only; the nested segments keep the poses from
	 * createBodyLayer. The walking values are written first so the attack step can override the
	 * right arm.
	 */
	@Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// walking animation
		this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * limbSwingAmount;
		// Clears the wobble that setupAttackAnimation writes to these two fields. Without this
		// reset, the last attack frame's values would stay on the arm once f_102608_ drops to 0.
		this.right_arm.f_104204_ = 0.0F;
		this.right_arm.f_104205_ = 0.0F;
		// The legs use cos(limbSwing) without the 0.6662 factor, so they swing faster than the
		// arms. Their signs are opposite: at limbSwing 0 and limbSwingAmount 1, left_leg gets -1
		// and right_leg 1.
		this.left_leg.f_104203_ = (Mth.m_14089_(limbSwing) * -1.0F) * limbSwingAmount;
		this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		this.right_leg.f_104203_ = (Mth.m_14089_(limbSwing) * 1.0F) * limbSwingAmount;

		// Attack animation
		if (this.f_102608_ > 0.0F) {
			// Runs after the walking values, so during an attack all three right_arm rotations are
			// replaced; the other limbs keep walking.
			this.setupAttackAnimation(entity, ageInTicks);
		}
	}

	/**
	 * Reads only f_102608_ and ageInTicks; the entity argument does not affect the result.
	 */
	public void setupAttackAnimation(T entity, float ageInTicks) {
		// sin(f_102608_ * pi) is 0 at 0, peaks at 1 when f_102608_ is 0.5, and falls back to near
		// 0 at 1. At 0.5, the next line sets right_arm.f_104203_ to -1.5.
		float attackSwing = Mth.m_14031_(this.f_102608_ * (float) Math.PI);

		// swing the right arm with a slight wobble
		this.right_arm.f_104203_ = -attackSwing * 1.5F;
		// The wobble terms are scaled by attackSwing, so they fade out with the swing. Their size
		// is at most 0.2 on f_104204_ and 0.1 on f_104205_, cycling with ageInTicks at different
		// rates.
		this.right_arm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackSwing;
		this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackSwing;
	}

}
