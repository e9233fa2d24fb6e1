/*
 * Builds and animates a block model made of six top-level parts: a head, a body, two arms and two
 * legs. createBodyLayer describes the whole nested part tree as a LayerDefinition. The constructor
 * receives the built root and keeps the six top-level parts, found by the same names used in that
 * tree. m_6973_ writes rotation angles onto those parts from the look angles, limb swing,
 * ageInTicks and the inherited f_102608_. m_7695_ passes the pose stack, vertex consumer, light,
 * overlay and colour on to each of the six parts.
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
 * T limits the entity type accepted by m_6973_ and setupAttackAnimation. The model keeps no
 * per-entity data of its own, only the rotation values last written onto its parts.
 */
public class JirahsModel<T extends Entity> extends EntityModel<T>
{
	/**
	 * Public static key pairing the resource location thip:jirahs with the layer name main.
	 * Nothing inside this class reads it, so it exists for other code to refer to this layer.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "jirahs"), "main");
	/**
	 * The six top-level parts are assigned once in the constructor and never replaced. m_6973_ and
	 * setupAttackAnimation only overwrite their rotation fields, and those values stay on the part
	 * objects between calls.
	 */
	public final ModelPart head;
	public final ModelPart body;
	public final ModelPart left_arm;
	public final ModelPart right_arm;
	public final ModelPart left_leg;
	public final ModelPart right_leg;

	/**
	 * Each lookup string must match a top-level name passed to m_171599_ on partdefinition in
	 * createBodyLayer, so renaming a part means changing both methods. Nested nodes such as head2,
	 * bone2 or left_leg2 get no field, and no code here changes their poses.
	 */
	public JirahsModel(ModelPart root)
	{
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.left_arm = root.m_171324_("left_arm");
		this.right_arm = root.m_171324_("right_arm");
		this.left_leg = root.m_171324_("left_leg");
		this.right_leg = root.m_171324_("right_leg");
	}

	/**
	 * Builds the tree top-down. Each PartDefinition returned by m_171599_ becomes the parent for
	 * the calls made on it afterwards. Nodes made from a bare m_171558_() with no further builder
	 * calls, such as head, head2 and body, only hold a pose for the nodes added under them. The
	 * children named with an _r suffix carry the boxes.
	 */
	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// Head sits at y -15, head2 at y 14.75 below it, and each head2 child at y 0.25. The three
		// y translations add up to 0, and the tilt comes from the rotations along the chain.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -15.0F, -3.5F));
		// The -0.1745 pitch on head2 is shared by every box added beneath it. Changing it tilts
		// the whole head assembly at once.
		PartDefinition head2 = head.m_171599_("head2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 14.75F, -0.25F, -0.1745F, 0.0F, 0.0F));
		// Every direct child of head2 repeats the translation (0, 0.25, -0.25) and differs only in
		// its rotation. Boxes that share one tilt are grouped in one child, so a box that needs a
		// new tilt needs a new child.
		head2.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(90, 63).m_171488_(-3.5F, -16.2847F, 2.5961F, 7.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.25F, -0.25F, 0.48F, 0.0F, 0.0F));
		head2.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(26, 101).m_171488_(-2.0F, -10.8103F, 9.9894F, 4.0F, 4.0F, 3.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, 0.25F, -0.25F, 1.2217F, 0.0F, 0.0F));
		head2.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(111, 61).m_171488_(-3.5F, -18.0066F, -5.7511F, 7.0F, 2.0F, 3.0F, new CubeDeformation(-0.4F)).m_171514_(71, 49).m_171488_(-2.5F, -19.8246F, -5.5465F, 5.0F, 2.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 0.25F, -0.25F, 0.2182F, 0.0F, 0.0F));
		head2.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(112, 0).m_171488_(-3.5F, -17.1686F, -9.9326F, 7.0F, 2.0F, 3.0F, new CubeDeformation(-0.4F)).m_171514_(110, 96).m_171488_(-3.5F, -18.8686F, -10.1826F, 7.0F, 3.0F, 3.0F, new CubeDeformation(-0.35F)).m_171514_(0, 6).m_171488_(-1.0F, -21.3686F, -5.6826F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.25F, -0.25F, 0.0873F, 0.0F, 0.0F));
		head2.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(21, 75).m_171488_(-1.0F, -20.9259F, -1.4723F, 2.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F)).m_171514_(53, 24).m_171488_(-3.5F, -20.8791F, 5.739F, 7.0F, 5.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 0.25F, -0.25F, 0.4363F, 0.0F, 0.0F));
		head2.m_171599_("head_r4", CubeListBuilder.m_171558_().m_171514_(91, 24).m_171488_(-5.55F, -20.0638F, -3.5558F, 11.0F, 4.0F, 4.0F, new CubeDeformation(-0.5F)).m_171514_(102, 88).m_171488_(-4.0F, -19.3429F, -6.5314F, 8.0F, 3.0F, 5.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 0.25F, -0.25F, 0.1745F, 0.0F, 0.0F));
		// head_r5 and head_r6 form a mirror pair. With width 3, the x spans are [-3.5692, -0.5692]
		// and [0.5692, 3.5692]. The Y and Z rotations of the pair differ only in sign.
		head2.m_171599_("head_r5", CubeListBuilder.m_171558_().m_171514_(34, 81).m_171480_().m_171488_(-3.5692F, -20.344F, -2.8835F, 3.0F, 3.0F, 4.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.25F, -0.25F, 0.3491F, -0.0873F, -0.0873F));
		head2.m_171599_("head_r6", CubeListBuilder.m_171558_().m_171514_(34, 81).m_171488_(0.5692F, -20.344F, -2.8835F, 3.0F, 3.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 0.25F, -0.25F, 0.3491F, 0.0873F, 0.0873F));
		head2.m_171599_("head_r7", CubeListBuilder.m_171558_().m_171514_(66, 86).m_171488_(-4.5F, -20.3181F, -0.1057F, 9.0F, 5.0F, 6.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 0.25F, -0.25F, 0.3491F, 0.0F, 0.0F));
		// head_r8 pairs with head_r11: x spans [0.3224, 3.3224] and [-3.3224, -0.3224], with Y and
		// Z rotations negated. head_r9 and head_r10 follow the same pattern with spans [2.9791,
		// 5.9791] and [-5.9791, -2.9791].
		head2.m_171599_("head_r8", CubeListBuilder.m_171558_().m_171514_(37, 0).m_171488_(0.3224F, -22.3691F, -3.0063F, 3.0F, 4.0F, 2.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(0.0F, 0.25F, -0.25F, 0.2618F, -0.2618F, -0.0873F));
		head2.m_171599_("head_r9", CubeListBuilder.m_171558_().m_171514_(20, 69).m_171488_(2.9791F, -22.0627F, -2.6297F, 3.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.25F, -0.25F, 0.2967F, -0.2269F, -0.2094F));
		head2.m_171599_("head_r10", CubeListBuilder.m_171558_().m_171514_(94, 81).m_171488_(-5.9791F, -22.0627F, -2.6297F, 3.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.25F, -0.25F, 0.2967F, 0.2269F, 0.2094F));
		head2.m_171599_("head_r11", CubeListBuilder.m_171558_().m_171514_(76, 97).m_171488_(-3.3224F, -22.3691F, -3.0063F, 3.0F, 4.0F, 2.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(0.0F, 0.25F, -0.25F, 0.2618F, 0.2618F, 0.0873F));
		head2.m_171599_("head_r12", CubeListBuilder.m_171558_().m_171514_(73, 110).m_171488_(-3.0F, -22.3798F, -1.4504F, 6.0F, 4.0F, 5.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 0.25F, -0.25F, 0.2618F, 0.0F, 0.0F));
		// Translations of bone (0.5, -15, -10.75) and head_r13 (-0.5, 15.25, 10.5) add up to (0,
		// 0.25, -0.25), the same as the sibling head2 children. Bone's own 0.0873 rotation
		// therefore acts as an extra tilt on the four boxes of head_r13.
		PartDefinition bone = head2.m_171599_("bone", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.5F, -15.0F, -10.75F, 0.0873F, 0.0F, 0.0F));
		bone.m_171599_("head_r13", CubeListBuilder.m_171558_().m_171514_(111, 66).m_171488_(-3.5F, -16.0323F, -1.1351F, 7.0F, 2.0F, 2.0F, new CubeDeformation(-0.4F)).m_171514_(0, 89).m_171488_(-3.5F, -16.4323F, -0.8851F, 7.0F, 2.0F, 2.0F, new CubeDeformation(-0.42F)).m_171514_(102, 81).m_171488_(-4.0F, -16.4823F, 0.1149F, 8.0F, 1.0F, 6.0F, new CubeDeformation(-0.26F)).m_171514_(94, 73).m_171488_(-4.5F, -16.0823F, 0.1149F, 9.0F, 2.0F, 6.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(-0.5F, 15.25F, 10.5F, 0.6109F, 0.0F, 0.0F));
		// Body sits at y -1, and its box-carrying children sit at (0, 1, 2). The y translations
		// cancel, as they do for the head chain.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.0F, 0.0F));
		body.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(0, 68).m_171488_(-2.0F, -15.7042F, -4.5779F, 4.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(27, 23).m_171488_(-1.5F, -15.4542F, -3.8279F, 3.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(91, 0).m_171488_(-3.5F, -10.2042F, -3.0779F, 7.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)).m_171514_(42, 92).m_171488_(-3.5F, -15.2042F, -3.0779F, 7.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 2.0F, 0.3142F, 0.0F, 0.0F));
		body.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.5F, -10.031F, -6.6542F, 3.0F, 4.0F, 2.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, 1.0F, 2.0F, 0.0524F, 0.0F, 0.0F));
		// The largest rotated group on the body. All eight boxes share the 0.1745 pitch because
		// they sit in one child. The same m_171514_ pair (0, 0) appears here and in body_r4.
		body.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(0, 23).m_171488_(-1.5F, -7.9771F, -6.6008F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(0, 93).m_171488_(-1.5F, -7.9771F, 3.8992F, 3.0F, 8.0F, 8.0F, new CubeDeformation(-0.1F)).m_171514_(83, 49).m_171488_(-4.5F, -7.9771F, 3.8992F, 9.0F, 8.0F, 5.0F, new CubeDeformation(-0.2F)).m_171514_(32, 33).m_171488_(-5.5F, -7.9771F, -5.1008F, 11.0F, 8.0F, 10.0F, new CubeDeformation(0.0F)).m_171514_(65, 108).m_171488_(-2.0F, 1.2729F, -6.1008F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.25F)).m_171514_(20, 81).m_171488_(-1.5F, -0.3271F, 4.8992F, 3.0F, 12.0F, 8.0F, new CubeDeformation(-0.2F)).m_171514_(64, 70).m_171488_(-5.5F, -0.3271F, 4.8992F, 11.0F, 12.0F, 4.0F, new CubeDeformation(-0.2F)).m_171514_(0, 0).m_171488_(-6.5F, 0.0229F, -5.1008F, 13.0F, 12.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 2.0F, 0.1745F, 0.0F, 0.0F));
		// body_r6 and body_r7 mirror each other: x spans [0.7928, 4.7928] and [-4.7928, -0.7928],
		// with Y rotation 0.0873 and -0.0873.
		body.m_171599_("body_r6", CubeListBuilder.m_171558_().m_171514_(69, 0).m_171488_(0.7928F, -7.7294F, -6.3634F, 4.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 2.0F, 0.1745F, -0.0873F, 0.0F));
		body.m_171599_("body_r7", CubeListBuilder.m_171558_().m_171514_(95, 113).m_171488_(-4.7928F, -7.7294F, -6.3634F, 4.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 2.0F, 0.1745F, 0.0873F, 0.0F));
		body.m_171599_("body_r8", CubeListBuilder.m_171558_().m_171514_(20, 63).m_171488_(-4.0F, -8.9358F, 5.1974F, 8.0F, 3.0F, 3.0F, new CubeDeformation(0.25F)).m_171514_(64, 24).m_171488_(-4.5F, -8.9358F, -3.8026F, 9.0F, 3.0F, 9.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, 1.0F, 2.0F, 0.3054F, 0.0F, 0.0F));
		body.m_171599_("body_r9", CubeListBuilder.m_171558_().m_171514_(86, 98).m_171488_(-5.0F, 2.173F, -7.4053F, 10.0F, 10.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 2.0F, 0.2618F, 0.0F, 0.0F));
		body.m_171599_("body_r10", CubeListBuilder.m_171558_().m_171514_(35, 104).m_171488_(-2.0F, 12.8681F, -0.211F, 4.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 2.0F, -0.3491F, 0.0F, 0.0F));
		body.m_171599_("body_r11", CubeListBuilder.m_171558_().m_171514_(74, 36).m_171488_(-4.0F, 8.0814F, 3.271F, 8.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 2.0F, -0.5236F, 0.0F, 0.0F));
		// bone10 carries two boxes at its own offset (0, 22, -1) and also parents two children at
		// (0, -21, 3). Along that chain the translations add to (0, 1, 2), matching the direct
		// body_r children.
		PartDefinition bone10 = body.m_171599_("bone10", CubeListBuilder.m_171558_().m_171514_(0, 23).m_171488_(-3.0F, -2.25F, 18.25F, 6.0F, 5.0F, 15.0F, new CubeDeformation(0.2F)).m_171514_(102, 102).m_171488_(-2.0F, -6.75F, 41.5F, 4.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 22.0F, -1.0F));
		bone10.m_171599_("body_r12", CubeListBuilder.m_171558_().m_171514_(70, 0).m_171488_(-2.5F, 30.4916F, 16.6812F, 5.0F, 4.0F, 11.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(0.0F, -21.0F, 3.0F, 0.48F, 0.0F, 0.0F));
		bone10.m_171599_("body_r13", CubeListBuilder.m_171558_().m_171514_(42, 81).m_171488_(-3.0F, -0.6922F, 17.854F, 6.0F, 2.0F, 9.0F, new CubeDeformation(0.0F)).m_171514_(58, 54).m_171488_(-4.0F, 1.3078F, 17.854F, 8.0F, 7.0F, 9.0F, new CubeDeformation(0.0F)).m_171514_(13, 101).m_171488_(-1.0F, -3.4422F, 8.854F, 2.0F, 4.0F, 9.0F, new CubeDeformation(-0.1F)).m_171514_(29, 51).m_171488_(-5.0F, -1.9422F, 8.854F, 10.0F, 3.0F, 9.0F, new CubeDeformation(-0.2F)).m_171514_(0, 43).m_171488_(-5.0F, 0.5578F, 8.854F, 10.0F, 8.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -21.0F, 3.0F, -0.6981F, 0.0F, 0.0F));
		// frill at (0, 26, 0) plus body_r14 at (0, -25, 2) again totals (0, 1, 2). Going through
		// bone11 or bone12 gives 26 - 4.5 - 20.5 = 1 in y and -1 + 3 = 2 in z.
		PartDefinition frill = body.m_171599_("frill", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 26.0F, 0.0F));
		frill.m_171599_("body_r14", CubeListBuilder.m_171558_().m_171514_(106, 18).m_171488_(-5.5F, -12.4542F, 15.6636F, 11.0F, 1.0F, 3.0F, new CubeDeformation(-0.2F)).m_171514_(37, 0).m_171488_(-5.5F, -12.1542F, 5.9636F, 11.0F, 1.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -25.0F, 2.0F, 0.5323F, 0.0F, 0.0F));
		// bone11 and bone12 share the same translation, and each holds one half of the frill. Each
		// child of bone12 mirrors the matching child of bone11.
		PartDefinition bone11 = frill.m_171599_("bone11", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -4.5F, -1.0F));
		// body_r17 and body_r18 share the Y and Z rotations 0.8737 and 0.6781 and differ only in
		// pitch. Their mirrors body_r21 and body_r22 use -0.8737 and -0.6781.
		bone11.m_171599_("body_r15", CubeListBuilder.m_171558_().m_171514_(27, 24).m_171488_(4.9958F, -11.4211F, -2.0056F, 9.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(60, 97).m_171488_(12.7958F, -11.5211F, -2.0056F, 3.0F, 1.0F, 10.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(0.0F, -20.5F, 3.0F, 0.4851F, 0.0613F, -0.1157F));
		bone11.m_171599_("body_r16", CubeListBuilder.m_171558_().m_171514_(0, 60).m_171488_(12.8061F, -12.64F, -2.8358F, 3.0F, 1.0F, 14.0F, new CubeDeformation(-0.2F)).m_171514_(36, 11).m_171488_(3.0561F, -12.44F, -2.9358F, 11.0F, 1.0F, 12.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, -20.5F, 3.0F, 0.6146F, -0.5466F, -0.3813F));
		bone11.m_171599_("body_r17", CubeListBuilder.m_171558_().m_171514_(85, 86).m_171488_(6.5552F, -12.6218F, 0.7137F, 3.0F, 1.0F, 11.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(0.0F, -20.5F, 3.0F, 0.8638F, 0.8737F, 0.6781F));
		bone11.m_171599_("body_r18", CubeListBuilder.m_171558_().m_171514_(82, 15).m_171488_(-0.7948F, -12.7577F, 0.2973F, 8.0F, 1.0F, 8.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, -20.5F, 3.0F, 0.8201F, 0.8737F, 0.6781F));
		PartDefinition bone12 = frill.m_171599_("bone12", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -4.5F, -1.0F));
		// body_r19 mirrors body_r15. The first box spans x [4.9958, 13.9958] on one side and
		// [-13.9958, -4.9958] here. The same m_171514_ pairs (27, 24) and (60, 97) are reused, and
		// each mirrored box sits between m_171480_() and m_171555_(false). The Y and Z rotations
		// are negated.
		bone12.m_171599_("body_r19", CubeListBuilder.m_171558_().m_171514_(27, 24).m_171480_().m_171488_(-13.9958F, -11.4211F, -2.0056F, 9.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(60, 97).m_171480_().m_171488_(-15.7958F, -11.5211F, -2.0056F, 3.0F, 1.0F, 10.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(0.0F, -20.5F, 3.0F, 0.4851F, -0.0613F, 0.1157F));
		bone12.m_171599_("body_r20", CubeListBuilder.m_171558_().m_171514_(0, 60).m_171480_().m_171488_(-15.8061F, -12.64F, -2.8358F, 3.0F, 1.0F, 14.0F, new CubeDeformation(-0.2F)).m_171555_(false).m_171514_(36, 11).m_171480_().m_171488_(-14.0561F, -12.44F, -2.9358F, 11.0F, 1.0F, 12.0F, new CubeDeformation(-0.1F)).m_171555_(false), PartPose.m_171423_(0.0F, -20.5F, 3.0F, 0.6146F, 0.5466F, 0.3813F));
		bone12.m_171599_("body_r21", CubeListBuilder.m_171558_().m_171514_(85, 86).m_171480_().m_171488_(-9.5552F, -12.6218F, 0.7137F, 3.0F, 1.0F, 11.0F, new CubeDeformation(-0.3F)).m_171555_(false), PartPose.m_171423_(0.0F, -20.5F, 3.0F, 0.8638F, -0.8737F, -0.6781F));
		bone12.m_171599_("body_r22", CubeListBuilder.m_171558_().m_171514_(82, 15).m_171480_().m_171488_(-7.2052F, -12.7577F, 0.2973F, 8.0F, 1.0F, 8.0F, new CubeDeformation(-0.1F)).m_171555_(false), PartPose.m_171423_(0.0F, -20.5F, 3.0F, 0.8201F, -0.8737F, -0.6781F));
		// left_arm sits at (5, -6.75, -1). Through bone2 (1, 0) and bone3 (0.25, 7), each box
		// child at (-6.25, -0.25) brings x to 5 + 1 + 0.25 - 6.25 = 0 and y to -6.75 + 0 + 7 -
		// 0.25 = 0. The z total is -4.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, -6.75F, -1.0F));
		PartDefinition bone2 = left_arm.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(0, 109).m_171488_(-1.1368F, 1.4895F, 2.9772F, 3.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(106, 41).m_171488_(-2.6368F, -2.5105F, 2.9772F, 5.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 0.0F, -6.0F, -0.0852F, -0.0189F, -0.5664F));
		// bone3 carries only a pose. Its rotation is added on top of bone2's before the two
		// left_arm_r children apply their own.
		PartDefinition bone3 = bone2.m_171599_("bone3", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.25F, 7.0F, -0.25F, 0.2527F, 0.1593F, 0.1213F));
		bone3.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(111, 51).m_171488_(3.3867F, -2.1377F, -2.5559F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.25F, -0.25F, 3.25F, -0.2618F, 0.0873F, 0.0873F));
		bone3.m_171599_("left_arm_r2", CubeListBuilder.m_171558_().m_171514_(0, 60).m_171488_(3.9255F, -2.95F, -3.9181F, 3.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.25F, -0.25F, 3.25F, -0.2618F, 0.4363F, 0.0F));
		// The right arm mirrors the left. Its x translations are negated (-5, -1, -0.25, 6.25),
		// and every Y and Z rotation on the chain is negated.
		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, -6.75F, -1.0F));
		// bone8 mirrors bone2's boxes. The first box spans x [-1.1368, 1.8632] on the left and
		// [-1.8632, 1.1368] here, because the mirrored minimum is the negated left maximum.
		PartDefinition bone8 = right_arm.m_171599_("bone8", CubeListBuilder.m_171558_().m_171514_(0, 109).m_171480_().m_171488_(-1.8632F, 1.4895F, 2.9772F, 3.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(106, 41).m_171480_().m_171488_(-2.3632F, -2.5105F, 2.9772F, 5.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, 0.0F, -6.0F, -0.0852F, 0.0189F, 0.5664F));
		PartDefinition bone9 = bone8.m_171599_("bone9", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.25F, 7.0F, -0.25F, 0.2527F, -0.1593F, -0.1213F));
		bone9.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(111, 51).m_171480_().m_171488_(-7.3867F, -2.1377F, -2.5559F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(6.25F, -0.25F, 3.25F, -0.2618F, -0.0873F, -0.0873F));
		bone9.m_171599_("right_arm_r2", CubeListBuilder.m_171558_().m_171514_(0, 60).m_171480_().m_171488_(-6.9255F, -2.95F, -3.9181F, 3.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(6.25F, -0.25F, 3.25F, -0.2618F, -0.4363F, 0.0F));
		// left_leg sits at (5.25, 4, 3), and left_leg2 moves back by 7 in z with a small yaw and
		// roll. The left_leg_r children at (-5.25, -4, 0) cancel left_leg's x and y.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171423_(5.25F, 4.0F, 3.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, -7.0F, 0.0F, -0.1309F, -0.1745F));
		left_leg2.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(27, 33).m_171480_().m_171488_(1.6498F, 13.8218F, -5.541F, 5.0F, 2.0F, 2.0F, new CubeDeformation(0.5F)).m_171555_(false), PartPose.m_171423_(-5.25F, -4.0F, 0.0F, 0.6089F, 0.1706F, -0.0456F));
		left_leg2.m_171599_("left_leg_r2", CubeListBuilder.m_171558_().m_171514_(51, 108).m_171480_().m_171488_(3.8256F, 2.2963F, 4.3838F, 3.0F, 2.0F, 8.0F, new CubeDeformation(0.4F)).m_171555_(false), PartPose.m_171423_(-5.25F, -4.0F, 0.0F, -0.2089F, 0.1286F, -0.2622F));
		left_leg2.m_171599_("left_leg_r3", CubeListBuilder.m_171558_().m_171514_(34, 63).m_171480_().m_171488_(0.6498F, 3.0858F, 4.3838F, 7.0F, 10.0F, 8.0F, new CubeDeformation(0.5F)).m_171555_(false), PartPose.m_171423_(-5.25F, -4.0F, 0.0F, -0.1764F, 0.1706F, -0.0456F));
		// bone4 (0.1087, 10.4839, 2.6698) plus left_leg_r4 (-5.3587, -14.4839, -2.6698) also
		// totals (-5.25, -4, 0). The box children in this chain all translate back to the same
		// origin.
		PartDefinition bone4 = left_leg2.m_171599_("bone4", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.1087F, 10.4839F, 2.6698F, -0.0452F, 0.2615F, -0.0117F));
		bone4.m_171599_("left_leg_r4", CubeListBuilder.m_171558_().m_171514_(106, 10).m_171480_().m_171488_(3.8784F, 20.6886F, 1.6552F, 6.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(0, 75).m_171480_().m_171488_(3.3784F, 13.6886F, 1.1552F, 7.0F, 7.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.3587F, -14.4839F, -2.6698F, 0.0873F, -0.0873F, 0.0873F));
		// Through bone5 the sum is 0.1087 - 0.9766 - 4.3821 = -5.25 in x, 10.4839 + 7.1905 -
		// 21.6744 = -4 in y and 2.6698 - 0.6139 - 2.0559 = 0 in z. So the five left_leg_r5 boxes
		// share that same origin.
		PartDefinition bone5 = bone4.m_171599_("bone5", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.9766F, 7.1905F, -0.6139F, 0.0F, -0.1309F, 0.0F));
		bone5.m_171599_("left_leg_r5", CubeListBuilder.m_171558_().m_171514_(9, 23).m_171480_().m_171488_(4.826F, 20.8275F, 5.884F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(37, 6).m_171480_().m_171488_(6.326F, 20.8275F, 5.384F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.25F)).m_171555_(false).m_171514_(64, 36).m_171480_().m_171488_(7.326F, 20.8275F, -4.616F, 7.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(70, 15).m_171480_().m_171488_(8.069F, 20.8664F, 2.7266F, 6.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(98, 32).m_171480_().m_171488_(6.826F, 19.8275F, -2.616F, 8.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-4.3821F, -21.6744F, -2.0559F, 0.0F, -0.2618F, 0.1745F));
		// The right leg mirrors the left: x translations and Y and Z rotations are negated. Here
		// the unmirrored boxes are the ones without the m_171480_() wrapping, the reverse of the
		// left leg.
		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5.25F, 4.0F, 3.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition right_leg2 = right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, -7.0F, 0.0F, 0.1309F, 0.1745F));
		right_leg2.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(27, 33).m_171488_(-6.6498F, 13.8218F, -5.541F, 5.0F, 2.0F, 2.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(5.25F, -4.0F, 0.0F, 0.6089F, -0.1706F, 0.0456F));
		right_leg2.m_171599_("right_leg_r2", CubeListBuilder.m_171558_().m_171514_(51, 108).m_171488_(-6.8256F, 2.2963F, 4.3838F, 3.0F, 2.0F, 8.0F, new CubeDeformation(0.4F)), PartPose.m_171423_(5.25F, -4.0F, 0.0F, -0.2089F, -0.1286F, 0.2622F));
		right_leg2.m_171599_("right_leg_r3", CubeListBuilder.m_171558_().m_171514_(34, 63).m_171488_(-7.6498F, 3.0858F, 4.3838F, 7.0F, 10.0F, 8.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(5.25F, -4.0F, 0.0F, -0.1764F, -0.1706F, 0.0456F));
		PartDefinition bone6 = right_leg2.m_171599_("bone6", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.1087F, 10.4839F, 2.6698F, -0.0452F, -0.2615F, 0.0117F));
		bone6.m_171599_("right_leg_r4", CubeListBuilder.m_171558_().m_171514_(106, 10).m_171488_(-9.8784F, 20.6886F, 1.6552F, 6.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(0, 75).m_171488_(-10.3784F, 13.6886F, 1.1552F, 7.0F, 7.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.3587F, -14.4839F, -2.6698F, 0.0873F, 0.0873F, -0.0873F));
		PartDefinition bone7 = bone6.m_171599_("bone7", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.9766F, 7.1905F, -0.6139F, 0.0F, 0.1309F, 0.0F));
		bone7.m_171599_("right_leg_r5", CubeListBuilder.m_171558_().m_171514_(9, 23).m_171488_(-6.826F, 20.8275F, 5.884F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(37, 6).m_171488_(-8.326F, 20.8275F, 5.384F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.25F)).m_171514_(64, 36).m_171488_(-14.326F, 20.8275F, -4.616F, 7.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(70, 15).m_171488_(-14.069F, 20.8664F, 2.7266F, 6.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(98, 32).m_171488_(-14.826F, 19.8275F, -2.616F, 8.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.3821F, -21.6744F, -2.0559F, 0.0F, 0.2618F, -0.1745F));
		// Hands back the finished tree with the two size values 256 and 256. The constructor's
		// root is built from this definition.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	/**
	 * Forwards the same arguments to the six top-level parts in a fixed order. Every nested part
	 * defined in createBodyLayer hangs under one of these six, so no other part is passed here
	 * directly.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Sets angles on the top-level parts only. The head follows the look angles, the arms and legs
	 * follow limbSwing scaled by limbSwingAmount, and the right arm is taken over by
	 * setupAttackAnimation while f_102608_ is above zero.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// Dividing degrees by 180/π converts them to radians. For example, a netHeadYaw of 90
		// becomes 90 / 57.2958 ≈ 1.5708.
		this.head.f_104204_ = netHeadYaw / (180F / (float)Math.PI);
		this.head.f_104203_ = headPitch / (180F / (float)Math.PI);

		// The right arm's argument is the left arm's (limbSwing * 0.6662) shifted by π. Both are
		// multiplied by limbSwingAmount, so a limbSwingAmount of 0 gives 0 for all four limbs.
		this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * limbSwingAmount;

		// The legs pass limbSwing unscaled through the same function and differ only in the
		// factors -1 and 1. The two legs therefore always get exactly opposite values.
		this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;
		this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;

		this.right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;

		// This check must run after the right arm's swing angle is assigned above, so the attack
		// angles overwrite it. Moving it earlier would let the swing value replace the attack
		// pose.
		if (this.f_102608_ > 0.0F) {
			this.setupAttackAnimation(entity, ageInTicks);
		} else {
			// These two angles are written only by setupAttackAnimation, and part rotations
			// persist between calls. Zeroing them here stops the last attack pose from lingering
			// once f_102608_ drops back to zero.
			this.right_arm.f_104204_ = 0.0F;
			this.right_arm.f_104205_ = 0.0F;
		}
	}

	/**
	 * Drives all three right arm rotations from one amplitude, attackProgress. The first axis is
	 * set outright to -1.5 times it. The other two add small oscillations of ageInTicks scaled by
	 * it, so all three shrink together as attackProgress falls.
	 */
	public void setupAttackAnimation(T entity, float ageInTicks) {
		// f_102608_ is scaled by π before being passed to m_14031_. The result is the single
		// amplitude used in the three assignments below.
		float attackProgress = Mth.m_14031_(this.f_102608_ * (float) Math.PI);
		this.right_arm.f_104203_ = -attackProgress * 1.5F;
		// ageInTicks is sped up by 0.2 on this axis and by 0.3 on the next, with peak factors 0.2
		// and 0.1. Both are multiplied by attackProgress, so they vanish whenever it is 0.
		this.right_arm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackProgress;
		this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackProgress;
	}
}
