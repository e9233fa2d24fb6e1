/*
 * Defines a blocky entity model as a tree of named parts and poses it from motion values.
 * createBodyLayer builds the tree as a definition: a body holding a head and six extra sub-parts,
 * two arms with no cubes of their own that each hold a chain of four nested parts, and two legs
 * that each hold a named child and one extra piece. The constructor takes a built root and stores
 * fourteen of those parts in fields by walking the same names and parents. m_6973_ writes
 * limb-swing values into the arm and leg fields and, while f_102608_ is positive, lets
 * setupAttackAnimation rewrite the right arm, and m_7695_ passes drawing arguments to the five
 * top-level parts.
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
	 * T only has to be an Entity because the entity itself is never read: m_6973_ just forwards
	 * it, and setupAttackAnimation uses only ageInTicks.
	 */
	public class KingJoeModel<T extends Entity> extends EntityModel<T> {
		/**
		 * A static constant, so every instance shares one key built from namespace "thip", path
		 * "king_joe" and layer name "main".
		 */
		public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "king_joe"), "main");
		/**
		 * Only these parts get fields; sub-parts such as body_r1, head_r3 or left_leg_r1 are never
		 * reached from this class after construction.
		 */
		public final ModelPart body;
		public final ModelPart head;
		public final ModelPart left_arm;
		public final ModelPart left_arm3;
		public final ModelPart left_arm2;
		public final ModelPart bone35;
		public final ModelPart right_arm;
		public final ModelPart right_arm4;
		public final ModelPart right_arm2;
		public final ModelPart bone36;
		public final ModelPart left_leg;
		/**
		 * let_arm and right_arm3 are the children of the left and right legs, and their strings
		 * must match createBodyLayer exactly, "let_arm" included.
		 */
		public final ModelPart let_arm;
		public final ModelPart right_leg;
		public final ModelPart right_arm3;

		/**
		 * Each field is fetched from the same parent and under the same string createBodyLayer
		 * gives it, so the root must come from that definition. Each lookup starts from a field
		 * set on an earlier line, so renaming or moving a part there means changing it here in the
		 * same parent order.
		 */
		public KingJoeModel(ModelPart root) {
			this.body = root.m_171324_("body");
			this.head = body.m_171324_("head");
			this.left_arm = root.m_171324_("left_arm");
			this.left_arm3 = left_arm.m_171324_("left_arm3");
			// left_arm2 is looked up inside left_arm3, not left_arm, matching the nesting
			// left_arm, left_arm3, left_arm2, bone35.
			this.left_arm2 = left_arm3.m_171324_("left_arm2");
			this.bone35 = left_arm2.m_171324_("bone35");
			this.right_arm = root.m_171324_("right_arm");
			this.right_arm4 = right_arm.m_171324_("right_arm4");
			this.right_arm2 = right_arm4.m_171324_("right_arm2");
			this.bone36 = right_arm2.m_171324_("bone36");
			this.left_leg = root.m_171324_("left_leg");
			this.let_arm = left_leg.m_171324_("let_arm");
			this.right_leg = root.m_171324_("right_leg");
			this.right_arm3 = right_leg.m_171324_("right_arm3");
		}

		/**
		 * Builds a fresh mesh on every call and caches nothing; later only the f_104203_,
		 * f_104204_ and f_104205_ values of some fields change.
		 */
		public static LayerDefinition createBodyLayer() {
			MeshDefinition meshdefinition = new MeshDefinition();
			PartDefinition partdefinition = meshdefinition.m_171576_();

			PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(26, 25).m_171488_(-3.5F, 6.0F, -3.0F, 7.0F, 6.0F, 5.0F, new CubeDeformation(0.0F))
					.m_171514_(0, 61).m_171488_(-2.0F, 12.0F, -3.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
					.m_171514_(20, 46).m_171488_(-3.0F, 10.0F, -2.0F, 6.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
					.m_171514_(38, 69).m_171488_(-2.0F, 10.0F, 1.0F, 4.0F, 6.0F, 2.0F, new CubeDeformation(0.0F))
					.m_171514_(62, 0).m_171488_(1.0F, 8.0F, 0.0F, 5.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
					.m_171514_(62, 6).m_171488_(-6.0F, 8.0F, 0.0F, 5.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
					.m_171514_(0, 0).m_171488_(-5.0F, 0.0F, -4.0F, 10.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -8.0F, 0.0F));

			// body_r1 and body_r2 are a mirrored pair: identical pose values except the middle
			// angle, -0.6109 against 0.6109, and their first X values -3.5 and -0.5 plus the
			// shared 4.0 give spans -3.5 to 0.5 and -0.5 to 3.5, mirror images about zero.
			body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(54, 46).m_171488_(-3.5F, -14.0F, 2.5F, 4.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0F, -0.6109F, 0.0F));

			body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(0, 51).m_171488_(-0.5F, -14.0F, 2.5F, 4.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0F, 0.6109F, 0.0F));

			// body_r3 and body_r4 share one cube and differ only in the sign of 1.1345; body_r5
			// and body_r6 likewise pair X 0.5 with -4.5 (plus 4, spans 0.5 to 4.5 and -4.5 to
			// -0.5) under -0.0873 and 0.0873.
			body.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(50, 66).m_171488_(-2.0F, -13.5F, -6.5F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0F, 1.1345F, 0.0F));

			body.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(64, 12).m_171488_(-2.0F, -13.5F, -6.5F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0F, -1.1345F, 0.0F));

			body.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(72, 46).m_171488_(0.5F, -23.5F, -4.5F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0F, -0.0873F, 0.0F));

			body.m_171599_("body_r6", CubeListBuilder.m_171558_().m_171514_(70, 29).m_171488_(-4.5F, -23.5F, -4.5F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0F, 0.0873F, 0.0F));

			// head's pose arguments are all zero, and its two side blocks mirror each other: -7.5
			// plus 3 spans -7.5 to -4.5, while 4.5 plus 3 spans 4.5 to 7.5.
			PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(36, 0).m_171488_(-4.5F, -4.0F, -4.0F, 9.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
					.m_171514_(34, 58).m_171488_(2.0F, -3.0F, -4.25F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
					.m_171514_(34, 58).m_171488_(-3.0F, -3.0F, -4.25F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
					.m_171514_(26, 14).m_171488_(-3.5F, -6.5F, -3.5F, 7.0F, 6.0F, 5.0F, new CubeDeformation(0.0F))
					.m_171514_(60, 44).m_171488_(-3.5F, -8.0F, -1.5F, 7.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
					.m_171514_(36, 8).m_171488_(-4.5F, -5.0F, -2.5F, 9.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
					.m_171514_(0, 14).m_171488_(-4.5F, -3.5F, -0.5F, 9.0F, 8.0F, 4.0F, new CubeDeformation(0.0F))
					.m_171514_(34, 60).m_171488_(-7.5F, -1.5F, -2.5F, 3.0F, 4.0F, 5.0F, new CubeDeformation(0.0F))
					.m_171514_(60, 35).m_171488_(4.5F, -1.5F, -2.5F, 3.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

			// head_r1 to head_r4 all share 0, 26, -1 as the first three pose values and differ
			// only in angles.
			head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(58, 74).m_171488_(-4.75F, -23.0F, 14.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
					.m_171514_(50, 74).m_171488_(2.75F, -23.0F, 14.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
					.m_171514_(50, 63).m_171488_(-2.5F, -19.5F, 15.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
					.m_171514_(58, 74).m_171488_(-3.0F, -24.0F, 14.5F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
					.m_171514_(50, 63).m_171488_(1.5F, -19.5F, 15.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
					.m_171514_(50, 74).m_171488_(1.0F, -24.0F, 14.5F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
					.m_171514_(50, 60).m_171488_(-0.5F, -19.0F, 15.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
					.m_171514_(34, 55).m_171488_(-0.5F, -23.0F, 16.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
					.m_171514_(70, 56).m_171488_(-1.0F, -25.0F, 15.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 26.0F, -1.0F, 0.4363F, 0.0F, 0.0F));

			head.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(64, 20).m_171488_(-3.0F, -30.0F, -5.5F, 6.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 26.0F, -1.0F, -0.2618F, 0.0F, 0.0F));

			// head_r3 and head_r4 negate both their middle and last angles (-0.2618, 0.3491
			// against 0.2618, -0.3491) and their X values mirror, for example -21 to -18 against
			// 18 to 21.
			head.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(76, 35).m_171488_(-21.0F, -26.0F, 2.5F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
					.m_171514_(28, 69).m_171488_(-17.5F, -27.0F, 0.5F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
					.m_171514_(18, 76).m_171488_(-18.0F, -26.0F, 1.5F, 1.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
					.m_171514_(50, 13).m_171488_(-16.5F, -28.0F, -0.5F, 0.0F, 7.0F, 7.0F, new CubeDeformation(0.0F))
					.m_171514_(40, 36).m_171488_(-17.0F, -27.0F, 0.5F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 26.0F, -1.0F, 0.0F, -0.2618F, 0.3491F));

			head.m_171599_("head_r4", CubeListBuilder.m_171558_().m_171514_(72, 52).m_171488_(18.0F, -26.0F, 2.5F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
					.m_171514_(0, 69).m_171488_(17.5F, -27.0F, 0.5F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
					.m_171514_(10, 76).m_171488_(17.0F, -26.0F, 1.5F, 1.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
					.m_171514_(40, 46).m_171488_(16.5F, -28.0F, -0.5F, 0.0F, 7.0F, 7.0F, new CubeDeformation(0.0F))
					.m_171514_(20, 36).m_171488_(12.0F, -27.0F, 0.5F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 26.0F, -1.0F, 0.0F, 0.2618F, -0.3491F));

			// left_arm and right_arm have empty cube lists and pose arguments that differ only in
			// X, 5 against -5; m_6973_ writes into these two rather than into the chain parts
			// below them.
			PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, -6.0F, 0.0F));

			// Every left-side cube is wrapped in m_171480_() before and m_171555_(false) after,
			// while the right-side twins in right_arm4 and right_arm2 have neither call and negate
			// X instead: -1 plus 4 spans -1 to 3 here, and -3 plus 4 spans -3 to 1 there.
			PartDefinition left_arm3 = left_arm.m_171599_("left_arm3", CubeListBuilder.m_171558_().m_171514_(54, 56).m_171480_().m_171488_(-1.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
					.m_171514_(76, 39).m_171480_().m_171488_(2.0F, 5.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.1345F, -0.6109F, -0.2618F));

			// The 6 in left_arm2's pose matches the 6.0 given as the fifth argument of left_arm3's
			// first cube, and bone35 repeats 6 under left_arm2; angles mirror right_arm2, sharing
			// -1.5708 with the middle value's sign flipped.
			PartDefinition left_arm2 = left_arm3.m_171599_("left_arm2", CubeListBuilder.m_171558_().m_171514_(16, 67).m_171480_().m_171488_(-1.0F, 0.0F, -1.5F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
					.m_171514_(66, 76).m_171480_().m_171488_(1.0F, 5.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 6.0F, 0.0F, -1.5708F, -0.2618F, 0.0F));

			PartDefinition bone35 = left_arm2.m_171599_("bone35", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 6.0F, 0.0F));

			// bone35 has no cubes; its only child uses -5, 18 and a last angle of 0.2618, while
			// right_arm_r1 under bone36 has the identical cube with 5, 18 and -0.2618.
			bone35.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(66, 66).m_171480_().m_171488_(-1.5F, -20.0F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.0F, 18.0F, 0.0F, 0.0F, 0.0F, 0.2618F));

			PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, -6.0F, 0.0F));

			PartDefinition right_arm4 = right_arm.m_171599_("right_arm4", CubeListBuilder.m_171558_().m_171514_(54, 56).m_171488_(-3.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F))
					.m_171514_(76, 39).m_171488_(-4.0F, 5.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.1345F, 0.6109F, 0.2618F));

			PartDefinition right_arm2 = right_arm4.m_171599_("right_arm2", CubeListBuilder.m_171558_().m_171514_(16, 67).m_171488_(-2.0F, 0.0F, -1.5F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))
					.m_171514_(66, 76).m_171488_(-3.0F, 5.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.0F, 0.0F, -1.5708F, 0.2618F, 0.0F));

			PartDefinition bone36 = right_arm2.m_171599_("bone36", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 6.0F, 0.0F));

			bone36.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(66, 66).m_171488_(-1.5F, -20.0F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 18.0F, 0.0F, 0.0F, 0.0F, -0.2618F));

			// The legs mirror the same way: left_leg uses the m_171480_ and m_171555_(false)
			// wrapping with a cube starting at -1.5 and pose X 2, right_leg starts at -3.5 with
			// pose X -2, so the spans are -1.5 to 3.5 and -3.5 to 1.5.
			PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 36).m_171480_().m_171488_(-1.5F, -2.0F, -2.5F, 5.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(2.0F, 6.0F, 0.0F));

			// Pairs with right_leg_r1 through pose X -2 against 2 and middle angle 0.4363 against
			// -0.4363.
			left_leg.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(70, 23).m_171480_().m_171488_(3.5F, -11.0F, 0.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0F, 18.0F, 0.0F, 0.0F, 0.4363F, 0.0F));

			// Its three cubes equal right_arm3's exactly; the two differ only in the
			// mirror-wrapping calls and pose X, 1.5 against -1.5.
			left_leg.m_171599_("let_arm", CubeListBuilder.m_171558_().m_171514_(18, 55).m_171480_().m_171488_(-2.0F, -1.0F, -1.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
					.m_171514_(50, 27).m_171480_().m_171488_(-2.5F, 4.0F, -1.5F, 5.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false)
					.m_171514_(0, 26).m_171480_().m_171488_(-2.5F, 7.0F, -5.0F, 5.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(1.5F, 9.0F, 0.0F));

			PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 36).m_171488_(-3.5F, -2.0F, -2.5F, 5.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.0F, 6.0F, 0.0F));

			right_leg.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(70, 23).m_171488_(-6.25F, -11.0F, 0.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 18.0F, 0.0F, 0.0F, -0.4363F, 0.0F));

			right_leg.m_171599_("right_arm3", CubeListBuilder.m_171558_().m_171514_(18, 55).m_171488_(-2.0F, -1.0F, -1.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F))
					.m_171514_(50, 27).m_171488_(-2.5F, 4.0F, -1.5F, 5.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
					.m_171514_(0, 26).m_171488_(-2.5F, 7.0F, -5.0F, 5.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.5F, 9.0F, 0.0F));
			return LayerDefinition.m_171565_(meshdefinition, 128, 128);
		}

		/**
		 * The four limb lines always run first, so the attack branch after them can overwrite the
		 * right arm's f_104203_; swapping that order would discard the attack value.
		 */
		@Override
		public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Arms use a rate of 0.6662 and the right arm adds π, putting it half a cycle from the
			// left: at limbSwing 0 their arguments are π and 0. Every line is scaled by
			// limbSwingAmount, so with an amount of 0 all four values are 0 whatever limbSwing is.
			this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * limbSwingAmount;
			// Legs use a rate of 1.0 and opposite signs, so their values are exact negatives: if
			// the shared term times limbSwingAmount is 0.3, left_leg gets -0.3 and right_leg 0.3.
			// With arms at 0.6662, arm and leg phases drift apart as limbSwing grows.
			this.left_leg.f_104203_ = Mth.m_14089_(limbSwing * 1.0f) * -1.0F * limbSwingAmount;
			this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
			this.right_leg.f_104203_ = Mth.m_14089_(limbSwing * 1.0f) * 1.0F * limbSwingAmount;

			// Only a strictly positive f_102608_ triggers the attack pose; at 0 or below, the
			// right arm keeps the swing value written above.
			if (this.f_102608_ > 0.0F) {
				setupAttackAnimation(entity, ageInTicks);
			}
		}

		/**
		 * Derives all three right-arm values from a single result of f_102608_ scaled by π, so
		 * they rise and fall together and are all 0 when that result is 0.
		 */
		public void setupAttackAnimation(T entity, float ageInTicks) {
			float attackTime = Mth.m_14031_(this.f_102608_ * (float)Math.PI);

			// Replaces the limb-swing value from m_6973_ rather than adding to it; with attackTime
			// 0.5 this gives -0.75.
			this.right_arm.f_104203_ = -attackTime * 1.5F;
			// These two use ageInTicks at rates 0.2 and 0.3, scaled by 0.2 and 0.1 and then by
			// attackTime, so they fade out with it and are 0 whenever attackTime is 0.
			this.right_arm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackTime;
			this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackTime;
		}

		/**
		 * Passes the same pose stack, buffer, light, overlay and colour arguments unchanged to the
		 * five parts created directly on the root definition. Head, the arm chains and the leg
		 * children get no call of their own here, and a new top-level part added in
		 * createBodyLayer gets none unless a line is added.
		 */
		@Override
		public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			body.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			left_arm.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			right_arm.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			left_leg.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			right_leg.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}
