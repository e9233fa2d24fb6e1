/*
 * Builds and animates a many-part creature model: createBodyLayer assembles a tree of named parts
 * under a root, the constructor fetches the parts it keeps from that tree by the same names,
 * m_7695_ passes the draw call to the six parts attached to the root, and m_6973_ sets per-frame
 * values on the limbs. m_6973_ reads an int from the entity keyed by Takkong.layer. At 2 the right
 * arm is hidden and takes only the walk cycle. Otherwise a positive f_102608_ hands the right arm
 * to setupAttackAnimation instead of the walk cycle.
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
import net.elrenor.entity.return_of_ultraman.Takkong;

/**
 * Every part field is final and assigned once in the constructor. Parts created under names such
 * as body_r1 or left_leg_r1 get no field, so this class never changes them after construction;
 * they stay in the tree under the parent they were added to.
 */
public class TakkongModel<T extends Entity> extends EntityModel<T> {
	/**
	 * A single static key shared by every instance, built from namespace thip, path takkong and
	 * layer name main.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "takkong"), "main");
	public final ModelPart head;
	public final ModelPart body;
	public final ModelPart body2;
	/**
	 * tail through fifth_tail form a chain in which each link is looked up under the one before
	 * it, not under body2 or the root.
	 */
	public final ModelPart tail;
	public final ModelPart second_tail;
	public final ModelPart third_tail;
	public final ModelPart fourth_tail;
	public final ModelPart fifth_tail;
	public final ModelPart front_head;
	public final ModelPart jaw;
	public final ModelPart left_arm;
	public final ModelPart left_arm2;
	public final ModelPart left_foot2;
	public final ModelPart left_finger;
	public final ModelPart left_finger2;
	public final ModelPart left_finger3;
	public final ModelPart right_arm;
	public final ModelPart right_arm2;
	public final ModelPart right_foot2;
	public final ModelPart right_finger;
	public final ModelPart right_finger2;
	public final ModelPart right_finger3;
	public final ModelPart left_leg;
	public final ModelPart left_leg2;
	public final ModelPart left_foot;
	public final ModelPart right_leg;
	public final ModelPart right_leg2;
	public final ModelPart right_foot;

	/**
	 * Each lookup starts from a part assigned on an earlier line, so parents must stay above their
	 * children here. Every name and parent must match what createBodyLayer added; jaw, for
	 * example, is reached through body, body2 and front_head because that is where createBodyLayer
	 * put it.
	 */
	public TakkongModel(ModelPart root) {
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		// body2 comes from body, not from root, because createBodyLayer adds it to body; all the
		// body shapes, the tail chain and front_head hang below it.
		this.body2 = this.body.m_171324_("body2");
		this.tail = this.body2.m_171324_("tail");
		this.second_tail = this.tail.m_171324_("second_tail");
		this.third_tail = this.second_tail.m_171324_("third_tail");
		this.fourth_tail = this.third_tail.m_171324_("fourth_tail");
		this.fifth_tail = this.fourth_tail.m_171324_("fifth_tail");
		// front_head and jaw sit under body2, not under head; createBodyLayer attaches nothing to
		// head.
		this.front_head = this.body2.m_171324_("front_head");
		this.jaw = this.front_head.m_171324_("jaw");
		// The two arms and two legs are looked up directly on root, as head and body are; these
		// six are the parts m_7695_ calls.
		this.left_arm = root.m_171324_("left_arm");
		this.left_arm2 = this.left_arm.m_171324_("left_arm2");
		// left_foot2 is the part that carries the three left fingers, so all three are looked up
		// on it rather than on left_arm2.
		this.left_foot2 = this.left_arm2.m_171324_("left_foot2");
		this.left_finger = this.left_foot2.m_171324_("left_finger");
		this.left_finger2 = this.left_foot2.m_171324_("left_finger2");
		this.left_finger3 = this.left_foot2.m_171324_("left_finger3");
		this.right_arm = root.m_171324_("right_arm");
		this.right_arm2 = this.right_arm.m_171324_("right_arm2");
		this.right_foot2 = this.right_arm2.m_171324_("right_foot2");
		this.right_finger = this.right_foot2.m_171324_("right_finger");
		this.right_finger2 = this.right_foot2.m_171324_("right_finger2");
		this.right_finger3 = this.right_foot2.m_171324_("right_finger3");
		this.left_leg = root.m_171324_("left_leg");
		this.left_leg2 = this.left_leg.m_171324_("left_leg2");
		this.left_foot = this.left_leg2.m_171324_("left_foot");
		this.right_leg = root.m_171324_("right_leg");
		this.right_leg2 = this.right_leg.m_171324_("right_leg2");
		this.right_foot = this.right_leg2.m_171324_("right_foot");
	}

	/**
	 * Builds the part tree the constructor expects, returning it with the two values 256 and 256.
	 * Left and right pairs reuse the same m_171514_ pairs. They negate the first and the last two
	 * of the six values given to PartPose.m_171423_, and the right-side copies wrap their cubes in
	 * m_171480_() … m_171555_(false).
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// partdefinition is the root; only head, body and the four limb parts are added to it
		// directly.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// head gets a builder with no cubes chained on, and its result is not kept, so nothing is
		// ever added below it.
		partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 4.0F, -16.0F));

		// body, like head, has no cubes; it holds only the three values given to m_171419_ and
		// serves as the parent of body2.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -4.0F, 0.0F));

		// body2 chains four cubes onto one builder, each after its own m_171514_ call, and is the
		// parent of body_r1 to body_r8, tail and front_head.
		PartDefinition body2 = body.m_171599_("body2", CubeListBuilder.m_171558_().m_171514_(0, 34).m_171488_(-12.0F, -11.0F, -11.0F, 24.0F, 10.0F, 22.0F, new CubeDeformation(0.0F))
				.m_171514_(46, 98).m_171488_(-5.5F, -26.0F, 9.0F, 11.0F, 25.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(86, 95).m_171488_(-10.5F, -20.0F, -15.0F, 21.0F, 17.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 113).m_171488_(-7.5F, -16.0F, -17.0F, 15.0F, 14.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 14.0F, 0.0F));

		// body_r1 and body_r4 are a mirrored pair: the positions 5.5 and -5.5 and the last two
		// values 0.88, 0.1451 and -0.88, -0.1451 are negated. The cube starts at -1.5 with width 8
		// (span -1.5 to 6.5) against -6.5 with width 8 (span -6.5 to 1.5).
		body2.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(118, 24).m_171488_(-1.5F, -2.5F, -1.0F, 8.0F, 7.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(5.5F, 1.0F, 11.0F, 1.1805F, 0.88F, 0.1451F));

		// body_r2 and body_r3 mirror the same way. A start of -2.5 with width 9 spans -2.5 to 6.5,
		// against -6.5 to 2.5, and the position 8.5, the fifth value 1.1612 and the sixth value
		// -2.0911 change sign.
		body2.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(140, 111).m_171488_(-2.5F, 2.0F, -2.5F, 9.0F, 3.0F, 2.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(8.5F, 0.0F, 8.5F, -0.9493F, 1.1612F, -2.0911F));

		body2.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(140, 106).m_171488_(-6.5F, 2.0F, -2.5F, 9.0F, 3.0F, 2.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(-8.5F, 0.0F, 8.5F, -0.9493F, -1.1612F, 2.0911F));

		body2.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(114, 57).m_171488_(-6.5F, -2.5F, -1.0F, 8.0F, 7.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-5.5F, 1.0F, 11.0F, 1.1805F, -0.88F, -0.1451F));

		// body_r5, body_r6 and body_r7 share the first three pose values (0, 10, -1) and differ
		// only in the fourth value: -0.6109, -0.0873 and -0.4363.
		body2.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(0, 98).m_171488_(-8.5F, -25.0F, -28.0F, 17.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 10.0F, -1.0F, -0.6109F, 0.0F, 0.0F));

		body2.m_171599_("body_r6", CubeListBuilder.m_171558_().m_171514_(94, 0).m_171488_(-9.5F, -22.0F, -16.0F, 19.0F, 14.0F, 10.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(-12.5F, -25.0F, -12.0F, 25.0F, 12.0F, 22.0F, new CubeDeformation(0.0F))
				.m_171514_(86, 66).m_171488_(-6.5F, -38.0F, -12.5F, 13.0F, 6.0F, 23.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 66).m_171488_(-11.5F, -36.0F, -11.0F, 23.0F, 12.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 10.0F, -1.0F, -0.0873F, 0.0F, 0.0F));

		body2.m_171599_("body_r7", CubeListBuilder.m_171558_().m_171514_(128, 118).m_171488_(-5.5F, -30.0F, -25.0F, 11.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 10.0F, -1.0F, -0.4363F, 0.0F, 0.0F));

		// body_r8 uses 9.0 where body_r5 to body_r7 use 10.0 as the second pose value, with the
		// same fourth value as body_r6.
		body2.m_171599_("body_r8", CubeListBuilder.m_171558_().m_171514_(92, 34).m_171488_(-10.5F, -12.0F, -8.0F, 21.0F, 6.0F, 17.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 9.0F, -1.0F, -0.0873F, 0.0F, 0.0F));

		// The tail chain starts here; each later link is added to the link before it, down to
		// fifth_tail.
		PartDefinition tail = body2.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(76, 118).m_171488_(-3.5F, -2.0F, -4.5F, 7.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, 11.0F, 0.6109F, -0.0873F, 0.0873F));

		// body_r9 and body_r10 are mirrored: a width of 7 from -4.0253 spans -4.0253 to 2.9747,
		// against -2.9747 to 4.0253, with positions -1 and 1 and a sixth value of ∓0.0873.
		tail.m_171599_("body_r9", CubeListBuilder.m_171558_().m_171514_(76, 136).m_171488_(-4.0253F, -15.7318F, 7.6152F, 7.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 13.0F, -10.0F, -0.0873F, 0.0F, -0.0873F));

		tail.m_171599_("body_r10", CubeListBuilder.m_171558_().m_171514_(102, 133).m_171488_(-2.9747F, -15.7318F, 7.6152F, 7.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 13.0F, -10.0F, -0.0873F, 0.0F, 0.0873F));

		PartDefinition second_tail = tail.m_171599_("second_tail", CubeListBuilder.m_171558_().m_171514_(58, 127).m_171488_(-3.0F, -2.0F, -3.0F, 5.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 9.0F, -1.0F, 0.7854F, 0.0F, 0.0F));

		second_tail.m_171599_("body_r11", CubeListBuilder.m_171558_().m_171514_(32, 141).m_171488_(-4.5496F, -14.1371F, 10.4158F, 4.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 14.0F, -11.5F, 0.0873F, 0.0F, -0.1745F));

		second_tail.m_171599_("body_r12", CubeListBuilder.m_171558_().m_171514_(20, 139).m_171488_(0.5496F, -14.1371F, 10.4158F, 4.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.5F, 14.0F, -11.5F, 0.0873F, 0.0F, 0.1745F));

		// third_tail's own cube uses a deformation of -0.5, unlike the 0.0 on the tail links
		// before it.
		PartDefinition third_tail = second_tail.m_171599_("third_tail", CubeListBuilder.m_171558_().m_171514_(0, 129).m_171488_(-3.0F, -0.5F, -3.0F, 5.0F, 10.0F, 5.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(0.0F, 7.0F, -1.0F, 0.4363F, 0.0F, 0.2618F));

		// body_r13 reuses body_r14's m_171514_ pair (76, 98) and wraps its cube in m_171480_() …
		// m_171555_(false); the two cubes start at -2.5 and -0.5 with width 3.
		third_tail.m_171599_("body_r13", CubeListBuilder.m_171558_().m_171514_(76, 98).m_171480_().m_171488_(-2.5F, -11.9566F, 11.4962F, 3.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, 11.0F, -13.5F, -0.0873F, 0.0F, -0.0873F));

		third_tail.m_171599_("body_r14", CubeListBuilder.m_171558_().m_171514_(76, 98).m_171488_(-0.5F, -11.9566F, 11.4962F, 3.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 11.0F, -13.5F, -0.0873F, 0.0F, 0.0873F));

		PartDefinition fourth_tail = third_tail.m_171599_("fourth_tail", CubeListBuilder.m_171558_().m_171514_(34, 113).m_171488_(-2.0F, 0.0F, -2.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 8.0F, 0.0F, 0.4363F, -0.0873F, 0.0873F));

		fourth_tail.m_171599_("body_r15", CubeListBuilder.m_171558_().m_171514_(56, 151).m_171480_().m_171488_(-1.0019F, -10.4564F, -1.0F, 2.0F, 11.0F, 2.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-2.0F, 10.0F, -1.0F, 0.0F, 0.0F, -0.0873F));

		fourth_tail.m_171599_("body_r16", CubeListBuilder.m_171558_().m_171514_(56, 151).m_171488_(-0.9981F, -10.4564F, -1.0F, 2.0F, 11.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(1.0F, 10.0F, -1.0F, 0.0F, 0.0F, 0.0873F));

		// fifth_tail has no cubes of its own; everything drawn at the end of the chain comes from
		// body_r17 and body_r18 added to it.
		PartDefinition fifth_tail = fourth_tail.m_171599_("fifth_tail", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 9.5F, -1.0F, -0.2618F, 0.0F, 0.4363F));

		fifth_tail.m_171599_("body_r17", CubeListBuilder.m_171558_().m_171514_(94, 136).m_171480_().m_171488_(-0.5038F, -10.4128F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-1.5F, 9.5F, 0.0F, 0.0F, 0.0F, -0.0873F));

		fifth_tail.m_171599_("body_r18", CubeListBuilder.m_171558_().m_171514_(94, 136).m_171488_(-1.4962F, -10.4128F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.5F, 9.5F, 0.0F, 0.0F, 0.0F, 0.0873F));

		// front_head uses m_171419_ with three values, (0, -5.5, -17.5) relative to body2. Its own
		// cube and the many body_rN shapes and jaw below it are added in the following lines.
		PartDefinition front_head = body2.m_171599_("front_head", CubeListBuilder.m_171558_().m_171514_(134, 57).m_171488_(-3.0F, -1.5F, -0.5F, 6.0F, 3.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171419_(0.0F, -5.5F, -17.5F));

		front_head.m_171599_("body_r19", CubeListBuilder.m_171558_().m_171514_(138, 140).m_171480_().m_171488_(0.75F, 0.0F, -0.5F, 2.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.0F, -1.0F, -1.0F, 0.8727F, 0.0F, -0.5236F));

		// body_r20 and body_r22 have a second size value of 0.0F, and they mirror each other at
		// positions -1 and 1 with sixth values -0.3491 and 0.3491.
		front_head.m_171599_("body_r20", CubeListBuilder.m_171558_().m_171514_(74, 150).m_171488_(0.0F, 0.0F, -0.5F, 2.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -1.0F, -1.5F, 1.0472F, 0.0F, -0.3491F));

		front_head.m_171599_("body_r21", CubeListBuilder.m_171558_().m_171514_(138, 140).m_171488_(-2.75F, 0.0F, -0.5F, 2.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, -1.0F, -1.0F, 0.8727F, 0.0F, 0.5236F));

		front_head.m_171599_("body_r22", CubeListBuilder.m_171558_().m_171514_(14, 150).m_171488_(-2.0F, 0.0F, -0.5F, 2.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -1.0F, -1.5F, 1.0472F, 0.0F, 0.3491F));

		// body_r23 and body_r24 share the pair (138, 148) and one cube. Positions 2 and -2 and
		// sixth values 0.7854 and -0.7854 differ in sign, and only body_r23 carries the m_171480_
		// wrap.
		front_head.m_171599_("body_r23", CubeListBuilder.m_171558_().m_171514_(138, 148).m_171480_().m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, -1.0F, -2.0F, 0.7854F, 0.0F, 0.7854F));

		front_head.m_171599_("body_r24", CubeListBuilder.m_171558_().m_171514_(138, 148).m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -1.0F, -2.0F, 0.7854F, 0.0F, -0.7854F));

		front_head.m_171599_("body_r25", CubeListBuilder.m_171558_().m_171514_(124, 148).m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -1.0F, -2.0F, 1.0472F, 0.0F, -0.3491F));

		front_head.m_171599_("body_r26", CubeListBuilder.m_171558_().m_171514_(110, 148).m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -1.0F, -2.0F, 1.0472F, 0.0F, 0.3491F));

		front_head.m_171599_("body_r27", CubeListBuilder.m_171558_().m_171514_(56, 147).m_171488_(-2.5F, -0.5F, -3.0F, 6.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -1.75F, 0.5F, 0.2618F, 0.0F, 0.0F));

		front_head.m_171599_("body_r28", CubeListBuilder.m_171558_().m_171514_(14, 144).m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-1.0F, 1.5F, -3.0F, 0.6109F, 0.0F, 0.9599F));

		// body_r29 and body_r30 mirror at positions 5 and -5: cubes from -0.5 and -1.5 with width
		// 2 span -0.5 to 1.5 and -1.5 to 0.5.
		front_head.m_171599_("body_r29", CubeListBuilder.m_171558_().m_171514_(120, 133).m_171480_().m_171488_(-0.5F, -0.5F, -3.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(5.0F, -2.0F, 2.0F, 0.2618F, 1.1345F, 0.1745F));

		front_head.m_171599_("body_r30", CubeListBuilder.m_171558_().m_171514_(120, 133).m_171488_(-1.5F, -0.5F, -3.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, -2.0F, 2.0F, 0.2618F, -1.1345F, -0.1745F));

		front_head.m_171599_("body_r31", CubeListBuilder.m_171558_().m_171514_(76, 109).m_171488_(-1.5F, -0.5F, -3.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 0.5F, 2.5F, -0.6109F, -0.4363F, 0.2618F));

		front_head.m_171599_("body_r32", CubeListBuilder.m_171558_().m_171514_(76, 109).m_171480_().m_171488_(-0.5F, -0.5F, -3.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.0F, 0.5F, 2.5F, -0.6109F, 0.4363F, -0.2618F));

		front_head.m_171599_("body_r33", CubeListBuilder.m_171558_().m_171514_(0, 144).m_171488_(-1.0F, 0.0F, 0.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -1.0F, -2.5F, 1.0472F, 0.0F, 0.0F));

		front_head.m_171599_("body_r34", CubeListBuilder.m_171558_().m_171514_(56, 141).m_171488_(-2.5F, -1.0F, -3.0F, 5.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.5F, 1.0F, -0.1745F, 0.0F, 0.0F));

		front_head.m_171599_("body_r35", CubeListBuilder.m_171558_().m_171514_(72, 141).m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(1.0F, 1.5F, -3.0F, 0.6109F, 0.0F, -0.9599F));

		// body_r36 has a deformation of -1.25, larger than any other deformation in this tree.
		front_head.m_171599_("body_r36", CubeListBuilder.m_171558_().m_171514_(128, 129).m_171488_(-2.5F, -0.5F, -4.5F, 5.0F, 4.0F, 7.0F, new CubeDeformation(-1.25F)), PartPose.m_171423_(0.0F, -1.0F, -1.5F, 0.5236F, 0.0F, 0.0F));

		front_head.m_171599_("body_r37", CubeListBuilder.m_171558_().m_171514_(152, 10).m_171488_(-1.5F, 0.0F, -3.0F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, -2.0F, 0.5236F, 0.0F, 0.0F));

		// jaw chains two cubes with deformations 0.15 and -1.05. Its result is not kept because
		// nothing is added under it, but the constructor still fetches it by name.
		front_head.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(94, 147).m_171488_(-1.5F, 0.0F, -4.0F, 3.0F, 1.0F, 5.0F, new CubeDeformation(0.15F))
		.m_171514_(94, 24).m_171488_(-2.5F, -2.0F, -5.0F, 5.0F, 3.0F, 7.0F, new CubeDeformation(-1.05F)), PartPose.m_171423_(0.0F, 1.5F, 0.5F, 0.6109F, 0.0F, 0.0F));

		// left_arm has no cubes; left_arm2 below it carries the first arm cube and the offset (5,
		// 0, -1).
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, -8.0F, 6.0F));

		// left_arm2 and right_arm2 mirror at x 5 and -5 with sixth values -2.3562 and 2.3562, and
		// share the pair (20, 129).
		PartDefinition left_arm2 = left_arm.m_171599_("left_arm2", CubeListBuilder.m_171558_().m_171514_(20, 129).m_171488_(-2.0F, -1.0F, -1.5F, 4.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 0.0F, -1.0F, -0.4363F, 0.0F, -2.3562F));

		PartDefinition left_foot2 = left_arm2.m_171599_("left_foot2", CubeListBuilder.m_171558_().m_171514_(138, 24).m_171488_(-2.5F, 0.0F, -3.0F, 5.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.0F, -1.0F, 0.7854F, 0.2618F, 0.4363F));

		// The three left fingers each chain the same two cubes from pairs (0, 152) and (64, 151).
		// left_finger and left_finger3 differ in the fifth value, -0.6109 and 0.6109;
		// left_finger2, at 0, lies between them.
		left_foot2.m_171599_("left_finger", CubeListBuilder.m_171558_().m_171514_(0, 152).m_171488_(-1.0F, -0.5F, -5.0F, 2.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(64, 151).m_171488_(-1.5F, -1.5F, -5.5F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(1.0F, 1.0F, -1.5F, 0.0873F, -0.6109F, 0.0F));

		left_foot2.m_171599_("left_finger2", CubeListBuilder.m_171558_().m_171514_(0, 152).m_171488_(-1.0F, -0.5F, -5.0F, 2.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(64, 151).m_171488_(-1.5F, -1.5F, -5.5F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 1.0F, -2.0F, 0.0873F, 0.0F, 0.0F));

		left_foot2.m_171599_("left_finger3", CubeListBuilder.m_171558_().m_171514_(0, 152).m_171488_(-1.0F, -0.5F, -4.5F, 2.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(64, 151).m_171488_(-1.5F, -1.5F, -5.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, 1.0F, -1.5F, 0.0873F, 0.6109F, 0.0F));

		// right_arm sits at -5 where left_arm sits at 5; both have y -8 and z 6.
		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, -8.0F, 6.0F));

		PartDefinition right_arm2 = right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_().m_171514_(20, 129).m_171480_().m_171488_(-2.0F, -1.0F, -1.5F, 4.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.0F, 0.0F, -1.0F, -0.4363F, 0.0F, 2.3562F));

		PartDefinition right_foot2 = right_arm2.m_171599_("right_foot2", CubeListBuilder.m_171558_().m_171514_(138, 24).m_171480_().m_171488_(-2.5F, 0.0F, -3.0F, 5.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 6.0F, -1.0F, 0.7854F, -0.2618F, -0.4363F));

		// Each right finger wraps both of its cubes separately in m_171480_() … m_171555_(false).
		// The first pose value and the fifth value are negated from its left counterpart (1.0
		// becomes -1.0, -0.6109 becomes 0.6109).
		right_foot2.m_171599_("right_finger", CubeListBuilder.m_171558_().m_171514_(0, 152).m_171480_().m_171488_(-1.0F, -0.5F, -5.0F, 2.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(64, 151).m_171480_().m_171488_(-1.5F, -1.5F, -5.5F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-1.0F, 1.0F, -1.5F, 0.0873F, 0.6109F, 0.0F));

		right_foot2.m_171599_("right_finger2", CubeListBuilder.m_171558_().m_171514_(0, 152).m_171480_().m_171488_(-1.0F, -0.5F, -5.0F, 2.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(64, 151).m_171480_().m_171488_(-1.5F, -1.5F, -5.5F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.0F, 1.0F, -2.0F, 0.0873F, 0.0F, 0.0F));

		right_foot2.m_171599_("right_finger3", CubeListBuilder.m_171558_().m_171514_(0, 152).m_171480_().m_171488_(-1.0F, -0.5F, -4.5F, 2.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(64, 151).m_171480_().m_171488_(-1.5F, -1.5F, -5.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.5F, 1.0F, -1.5F, 0.0873F, -0.6109F, 0.0F));

		// left_leg has no cubes; left_leg2 below it adds no further offset (first three values 0).
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(6.0F, 12.0F, 0.0F));

		PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_().m_171514_(140, 95).m_171488_(-2.5F, 4.0F, -2.5F, 5.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0873F, 0.0F, -0.1745F));

		left_leg2.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(34, 127).m_171488_(0.0F, -15.0F, -4.0F, 6.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 12.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		// Unlike the other pairs, the wrap sits on left_foot and its five shapes, while right_foot
		// and its shapes have none.
		PartDefinition left_foot = left_leg2.m_171599_("left_foot", CubeListBuilder.m_171558_().m_171514_(92, 57).m_171480_().m_171488_(-3.0F, -1.0F, -3.0F, 6.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 10.0F, 0.0F, -0.0873F, 0.0F, 0.1745F));

		left_foot.m_171599_("left_leg_r2", CubeListBuilder.m_171558_().m_171514_(120, 140).m_171480_().m_171488_(3.0F, -2.5F, -4.0F, 3.0F, 2.0F, 6.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-6.0F, 2.0F, 0.0F, 0.2618F, 0.6109F, 0.0F));

		left_foot.m_171599_("left_leg_r3", CubeListBuilder.m_171558_().m_171514_(151, 4).m_171480_().m_171488_(1.5F, -1.5F, -8.5F, 4.0F, 1.0F, 5.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-0.5F, 0.0F, 2.5F, 0.2618F, 0.6109F, -0.0873F));

		left_foot.m_171599_("left_leg_r4", CubeListBuilder.m_171558_().m_171514_(152, 0).m_171480_().m_171488_(2.5F, -2.0F, -8.5F, 4.0F, 1.0F, 4.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-7.0F, 0.0F, -3.5F, 0.2618F, -0.7854F, 0.0873F));

		left_foot.m_171599_("left_leg_r5", CubeListBuilder.m_171558_().m_171514_(120, 140).m_171480_().m_171488_(4.0F, -3.25F, -10.75F, 3.0F, 2.0F, 6.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-6.0F, 1.0F, 0.0F, 0.2618F, -0.6109F, 0.0F));

		left_foot.m_171599_("left_leg_r6", CubeListBuilder.m_171558_().m_171514_(120, 140).m_171480_().m_171488_(4.5F, -3.0F, -8.0F, 3.0F, 2.0F, 6.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-6.0F, 1.5F, 0.0F, 0.2618F, 0.0F, 0.0F));

		// right_leg sits at -1.9, and right_leg2 adds -4.1. The two sum to -6.0, matching the left
		// side's 6.0 + 0, but the part m_6973_ swings is right_leg at -1.9.
		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));

		PartDefinition right_leg2 = right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_().m_171514_(140, 95).m_171480_().m_171488_(-2.5F, 4.0F, -2.5F, 5.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-4.1F, 0.0F, 0.0F, 0.0873F, 0.0F, 0.1745F));

		right_leg2.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(34, 127).m_171480_().m_171488_(-6.0F, -15.0F, -4.0F, 6.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.0F, 12.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		PartDefinition right_foot = right_leg2.m_171599_("right_foot", CubeListBuilder.m_171558_().m_171514_(92, 57).m_171488_(-3.0F, -1.0F, -3.0F, 6.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 10.0F, 0.0F, -0.0873F, 0.0F, -0.1745F));

		right_foot.m_171599_("right_leg_r2", CubeListBuilder.m_171558_().m_171514_(120, 140).m_171488_(-6.0F, -2.5F, -4.0F, 3.0F, 2.0F, 6.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(6.0F, 2.0F, 0.0F, 0.2618F, -0.6109F, 0.0F));

		right_foot.m_171599_("right_leg_r3", CubeListBuilder.m_171558_().m_171514_(151, 4).m_171488_(-5.5F, -1.5F, -8.5F, 4.0F, 1.0F, 5.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.5F, 0.0F, 2.5F, 0.2618F, -0.6109F, 0.0873F));

		right_foot.m_171599_("right_leg_r4", CubeListBuilder.m_171558_().m_171514_(152, 0).m_171488_(-6.5F, -2.0F, -8.5F, 4.0F, 1.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(7.0F, 0.0F, -3.5F, 0.2618F, 0.7854F, -0.0873F));

		right_foot.m_171599_("right_leg_r5", CubeListBuilder.m_171558_().m_171514_(120, 140).m_171488_(-7.0F, -3.25F, -10.75F, 3.0F, 2.0F, 6.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(6.0F, 1.0F, 0.0F, 0.2618F, 0.6109F, 0.0F));

		right_foot.m_171599_("right_leg_r6", CubeListBuilder.m_171558_().m_171514_(120, 140).m_171488_(-7.5F, -3.0F, -8.0F, 3.0F, 2.0F, 6.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(6.0F, 1.5F, 0.0F, 0.2618F, 0.0F, 0.0F));

		// The mesh is returned with the values 256 and 256; each m_171514_ pair used above stays
		// below 256.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	/**
	 * Passes the same arguments to each of the six root-level parts in turn. Nested parts such as
	 * jaw or the fingers get no call here, and a new root-level part added in createBodyLayer
	 * would get none unless a line is added.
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
	 * Runs with the entity and the limb and age values. It sets values on the right arm, left arm
	 * and both legs, and on no other part.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Only the value 2 changes behaviour; every other int, including 0 or negatives, takes the
		// else branch.
		int layers = entity.m_20088_().m_135370_(Takkong.layer);
		// These two values are zeroed on every call because only setupAttackAnimation sets them.
		// Without the reset, the last attack frame's values would stay on the right arm after the
		// attack ends or once layer 2 is reached.
		this.right_arm.f_104204_ = 0.0F;
		this.right_arm.f_104205_ = 0.0F;
		// At layer 2 the right arm is hidden and does not attack
		if (layers == 2) {
			// Visibility is written on every call, so the arm reappears as soon as the value read
			// from the entity changes from 2 to anything else.
			this.right_arm.f_104207_ = false;
		} else {
			this.right_arm.f_104207_ = true;
			// The attack runs only when f_102608_ is strictly positive; 0.0 leaves the arm to the
			// walk cycle below.
			if (this.f_102608_ > 0.0F) {
				this.setupAttackAnimation(entity, ageInTicks);
			}
		}
		// The arms scale limbSwing by 0.6662 while the legs use it unscaled, so per unit of
		// limbSwing the arm argument advances at about two thirds of the leg rate. The right arm's
		// argument is the left arm's plus π. Every walk pitch is multiplied by limbSwingAmount, so
		// at 0 all four walk pitches are 0 whatever limbSwing is. While the attack pose runs, the
		// right arm keeps its attack pitch.
		if (layers == 2 || this.f_102608_ <= 0.0F) {
			this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
		}
		// Both legs use the same argument, limbSwing, and the left leg is multiplied by -1 while
		// the right is multiplied by 1, so the two values are always equal and opposite. If the
		// function gives 0.4 with limbSwingAmount 0.5, the left leg gets -0.2 and the right 0.2.
		this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;
		// The left arm's argument lacks the π added for the right arm; with limbSwing 3 the left
		// arm uses 1.9986 and the right arm 5.1402.
		this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		this.right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;
	}

	/**
	 * Called only from m_6973_, when the value read from the entity is not 2 and f_102608_ is
	 * above 0, after the two right-arm values have been zeroed. It overwrites the right arm's
	 * three values, each scaled by attackProgress, so an attackProgress of 0 zeroes all three.
	 */
	public void setupAttackAnimation(T entity, float ageInTicks) {
		// f_102608_ is multiplied by π before the call; at f_102608_ = 0.5 the argument is about
		// 1.5708, and at 1.0 it is about 3.1416.
		float attackProgress = Mth.m_14031_(this.f_102608_ * (float) Math.PI);
		// The first value is attackProgress scaled by -1.5, so an attackProgress of 0.8 gives
		// -1.2.
		this.right_arm.f_104203_ = -attackProgress * 1.5F;
		// ageInTicks drives two oscillations at rates 0.2 and 0.3, with amplitudes 0.2 and 0.1; at
		// ageInTicks 10 their arguments are 2.0 and 3.0.
		this.right_arm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackProgress;
		this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackProgress;
	}

}
