/*
 * Builds and poses a multi-part creature model for rendering. createBodyLayer describes a tree of
 * named parts with five direct children of the root: body, left_arm, right_arm, left_leg and
 * right_leg. The constructor is given the root part built from that tree and walks it by the same
 * names, keeping a field for each named group the class exposes. m_6973_ rewrites the neck, arm
 * and leg angles from head-turn and walk inputs, setupAttackAnimation can rewrite the right arm's
 * angles again, and m_7695_ draws the five root branches. Whichever of those two angle-setting
 * methods runs last decides the right arm's pose.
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
 * The type parameter only fixes the entity type passed to m_6973_ and setupAttackAnimation.
 * Neither method reads anything from that entity, so any Entity subtype can use this model.
 */
public class TerochilusModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Key made from the namespace "thip", the path "terochilus" and the layer name "main". Code
	 * that pairs createBodyLayer with a baked root for the constructor has to use this exact key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "terochilus"), "main");
	/**
	 * Top of the torso branch. The neck, head and every head detail below it hang under this part,
	 * so whatever moves body carries all of them along.
	 */
	public final ModelPart body;
	public final ModelPart neck;
	public final ModelPart head;
	/**
	 * The head-detail fields from here to bone8 are all descendants of head. Several of them have
	 * no boxes of their own and exist only as pivots whose offsets and angles place their
	 * children.
	 */
	public final ModelPart bone21;
	public final ModelPart Head2;
	public final ModelPart bone20;
	public final ModelPart head3;
	public final ModelPart bone30;
	public final ModelPart bone18;
	public final ModelPart bone19;
	public final ModelPart bone9;
	public final ModelPart bone15;
	public final ModelPart bone16;
	public final ModelPart bone17;
	public final ModelPart bone2;
	public final ModelPart bone3;
	public final ModelPart bone4;
	public final ModelPart bone22;
	public final ModelPart bone23;
	public final ModelPart bone7;
	public final ModelPart bone8;
	/**
	 * Tail-side group attached directly to body, separate from the neck branch.
	 */
	public final ModelPart bone;
	/**
	 * The arm fields form two chains of the same shape, one per side: arm, arm3, arm2, forearm,
	 * forearm2, each with extra groups along the way. Both arms are children of the root rather
	 * than of body, so turning body does not carry the arms.
	 */
	public final ModelPart left_arm;
	public final ModelPart left_arm3;
	public final ModelPart left_arm2;
	public final ModelPart bone10;
	public final ModelPart bone11;
	public final ModelPart bone12;
	public final ModelPart left_forearm;
	public final ModelPart bone13;
	public final ModelPart left_forearm2;
	public final ModelPart bone14;
	public final ModelPart right_arm;
	public final ModelPart right_arm3;
	public final ModelPart right_arm2;
	public final ModelPart bone5;
	public final ModelPart bone6;
	public final ModelPart bone24;
	public final ModelPart right_forearm;
	public final ModelPart bone25;
	public final ModelPart right_forearm2;
	public final ModelPart bone26;
	/**
	 * Each leg is a four-link chain: leg, leg2, shank, shank2. Both legs hang from the root, so
	 * m_6973_ can swing them independently of the torso.
	 */
	public final ModelPart left_leg;
	public final ModelPart left_leg2;
	public final ModelPart left_shank;
	public final ModelPart left_shank2;
	public final ModelPart right_leg;
	public final ModelPart right_leg2;
	public final ModelPart right_shank;
	public final ModelPart right_shank2;

	/**
	 * Every lookup passes a name string that must match the one given to m_171599_ in
	 * createBodyLayer, so renaming a part means changing both places. Each lookup also reads from
	 * a field assigned on an earlier line (neck from body, head from neck, and so on), so the
	 * order of these statements cannot be swapped. Parts with generated-looking names such as
	 * body_r1 or cube_r5 are never looked up; they stay reachable only through their parents.
	 */
	public TerochilusModel(ModelPart root) {
		this.body = root.m_171324_("body");
		this.neck = this.body.m_171324_("neck");
		this.head = this.neck.m_171324_("head");
		// bone21 and Head2 are siblings under head. Head2 then leads on to bone20 and head3, and
		// the deeper head details sit under head3.
		this.bone21 = this.head.m_171324_("bone21");
		this.Head2 = this.head.m_171324_("Head2");
		this.bone20 = this.Head2.m_171324_("bone20");
		this.head3 = this.Head2.m_171324_("head3");
		// bone30 is the shared parent of the four chains and the six groups fetched next. It must
		// be assigned before any of them.
		this.bone30 = this.head3.m_171324_("bone30");
		// bone18, bone19 and bone9 form a three-deep chain. None of the three adds a box in
		// createBodyLayer, but their fields are still filled so their poses can be read or set.
		this.bone18 = this.bone30.m_171324_("bone18");
		this.bone19 = this.bone18.m_171324_("bone19");
		this.bone9 = this.bone19.m_171324_("bone9");
		this.bone15 = this.bone30.m_171324_("bone15");
		this.bone16 = this.bone15.m_171324_("bone16");
		this.bone17 = this.bone16.m_171324_("bone17");
		this.bone2 = this.bone30.m_171324_("bone2");
		this.bone3 = this.bone2.m_171324_("bone3");
		this.bone4 = this.bone3.m_171324_("bone4");
		this.bone22 = this.bone30.m_171324_("bone22");
		this.bone23 = this.bone30.m_171324_("bone23");
		this.bone7 = this.bone30.m_171324_("bone7");
		this.bone8 = this.bone30.m_171324_("bone8");
		// This is the body's second direct child besides neck. It is looked up from body, not from
		// root, matching where createBodyLayer attached it.
		this.bone = this.body.m_171324_("bone");
		// Arms and legs are looked up from root because createBodyLayer attaches them to the root
		// part definition, not to body.
		this.left_arm = root.m_171324_("left_arm");
		this.left_arm3 = this.left_arm.m_171324_("left_arm3");
		this.left_arm2 = this.left_arm3.m_171324_("left_arm2");
		this.bone10 = this.left_arm2.m_171324_("bone10");
		this.bone11 = this.left_arm2.m_171324_("bone11");
		this.bone12 = this.left_arm2.m_171324_("bone12");
		this.left_forearm = this.left_arm2.m_171324_("left_forearm");
		this.bone13 = this.left_forearm.m_171324_("bone13");
		this.left_forearm2 = this.left_forearm.m_171324_("left_forearm2");
		this.bone14 = this.left_forearm2.m_171324_("bone14");
		this.right_arm = root.m_171324_("right_arm");
		this.right_arm3 = this.right_arm.m_171324_("right_arm3");
		this.right_arm2 = this.right_arm3.m_171324_("right_arm2");
		this.bone5 = this.right_arm2.m_171324_("bone5");
		this.bone6 = this.right_arm2.m_171324_("bone6");
		this.bone24 = this.right_arm2.m_171324_("bone24");
		this.right_forearm = this.right_arm2.m_171324_("right_forearm");
		this.bone25 = this.right_forearm.m_171324_("bone25");
		this.right_forearm2 = this.right_forearm.m_171324_("right_forearm2");
		this.bone26 = this.right_forearm2.m_171324_("bone26");
		// Each leg chain is fetched one link at a time, and every link depends on the field set
		// just before it.
		this.left_leg = root.m_171324_("left_leg");
		this.left_leg2 = this.left_leg.m_171324_("left_leg2");
		this.left_shank = this.left_leg2.m_171324_("left_shank");
		this.left_shank2 = this.left_shank.m_171324_("left_shank2");
		this.right_leg = root.m_171324_("right_leg");
		this.right_leg2 = this.right_leg.m_171324_("right_leg2");
		this.right_shank = this.right_leg2.m_171324_("right_shank");
		this.right_shank2 = this.right_shank.m_171324_("right_shank2");
	}

	/**
	 * Returns a fresh LayerDefinition on every call. Each m_171599_ call adds a named child to the
	 * part it is called on and returns that child's definition, which is how the local variables
	 * become parents of later parts. Parts stored in locals are reused as parents, while parts
	 * created without a local (the body_r*, head_r* and cube_r* entries) never get children.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// Everything built below hangs from this root definition. Its five direct children are
		// exactly the parts the constructor fetches from its root argument.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The body part carries two boxes itself, chained on one builder. All nine body_r parts
		// that follow are separate children so that each can take its own angles from its pose.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(26, 75).m_171488_(-3.5F, -15.5F, -2.0F, 7.0F, 6.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(26, 88).m_171488_(-3.5F, -0.5F, -1.0F, 7.0F, 6.0F, 5.0F, new CubeDeformation(-0.01F))
		, PartPose.m_171419_(0.0F, 3.0F, 0.0F));

		// body_r1 and body_r2 form a left/right pair with the same texture coordinates (42,100)
		// and the same sizes. Their pose x values are -2.0 and 2.0 and their last angles are
		// -0.3491 and 0.3491. The box start also flips: -5.0 plus a width of 6.0 reaches 1.0,
		// while body_r2 starts at -1.0 and reaches 5.0.
		body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(42, 100).m_171488_(-5.0F, -3.0F, -4.0F, 6.0F, 5.0F, 4.0F, new CubeDeformation(-0.25F))
		, PartPose.m_171423_(-2.0F, -13.0F, -1.5F, -0.2618F, 0.0F, -0.3491F));

		// The mirrored side of the pair wraps its box in m_171480_ and m_171555_(false). The same
		// wrapping appears on most right-hand counterparts below.
		body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(42, 100).m_171480_().m_171488_(-1.0F, -3.0F, -4.0F, 6.0F, 5.0F, 4.0F, new CubeDeformation(-0.25F)).m_171555_(false)
		, PartPose.m_171423_(2.0F, -13.0F, -1.5F, -0.2618F, 0.0F, 0.3491F));

		body.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(98, 64).m_171488_(-4.0F, -6.0466F, -3.4122F, 7.0F, 7.0F, 4.0F, new CubeDeformation(-0.1F))
		, PartPose.m_171423_(0.5F, -9.5F, -2.2F, -0.2094F, 0.0F, 0.0F));

		body.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(68, 52).m_171488_(-4.0F, -10.0F, -2.0F, 7.0F, 12.0F, 8.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.5F, 0.0F, -2.0F, 0.1745F, 0.0F, 0.0F));

		// body_r5 and body_r6 are another negated pair: pose x 5.5 against -5.5, last angle
		// -0.1745 against 0.1745, and box x starts of 0.0 and -4.0 with width 4.0. Here the
		// positive-x member is the one wrapped in m_171480_.
		body.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(98, 51).m_171480_().m_171488_(0.0F, -30.0F, -2.0F, 4.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false)
		, PartPose.m_171423_(5.5F, 22.0F, 0.0F, 0.0F, 0.0F, -0.1745F));

		body.m_171599_("body_r6", CubeListBuilder.m_171558_().m_171514_(98, 51).m_171488_(-4.0F, -30.0F, -2.0F, 4.0F, 7.0F, 6.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-5.5F, 22.0F, 0.0F, 0.0F, 0.0F, 0.1745F));

		// body_r7 and body_r8 repeat the pattern further out, at pose x 10.5 and -10.5 with last
		// angles -0.5236 and 0.5236. body_r8 carries the m_171480_ wrapping.
		body.m_171599_("body_r7", CubeListBuilder.m_171558_().m_171514_(76, 86).m_171488_(-4.0F, -30.0F, -3.0F, 4.0F, 7.0F, 7.0F, new CubeDeformation(0.01F))
		, PartPose.m_171423_(10.5F, 11.0F, 0.0F, 0.0F, 0.0F, -0.5236F));

		body.m_171599_("body_r8", CubeListBuilder.m_171558_().m_171514_(76, 86).m_171480_().m_171488_(0.0F, -30.0F, -3.0F, 4.0F, 7.0F, 7.0F, new CubeDeformation(0.01F)).m_171555_(false)
		, PartPose.m_171423_(-10.5F, 11.0F, 0.0F, 0.0F, 0.0F, 0.5236F));

		body.m_171599_("body_r9", CubeListBuilder.m_171558_().m_171514_(86, 24).m_171488_(-3.0F, -0.065F, -6.9032F, 5.0F, 9.0F, 7.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.5F, -9.4F, 4.6F, -0.0698F, 0.0F, 0.0F));

		// neck is the part m_6973_ turns from the head inputs. Because head and its whole subtree
		// are added beneath it, they follow that turn. The ten head_r parts are attached to neck,
		// not to head, despite their names, so they do not move when head alone is changed.
		PartDefinition neck = body.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(68, 72).m_171488_(-3.5F, -5.0F, -4.0F, 7.0F, 6.0F, 8.0F, new CubeDeformation(0.01F))
		.m_171514_(90, 0).m_171488_(-2.5F, -10.5F, -4.0F, 5.0F, 6.0F, 6.0F, new CubeDeformation(-0.2F))
		, PartPose.m_171423_(0.0F, -16.0F, 0.0F, 0.2182F, 0.0F, 0.0F));

		neck.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(76, 100).m_171480_().m_171488_(-0.5F, -1.0F, -4.0F, 2.0F, 6.0F, 6.0F, new CubeDeformation(-0.25F)).m_171555_(false)
		, PartPose.m_171423_(-2.0F, -9.5F, 0.0F, 0.0F, 0.0F, 0.1745F));

		neck.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(76, 100).m_171488_(-1.5F, -1.0F, -4.0F, 2.0F, 6.0F, 6.0F, new CubeDeformation(-0.25F))
		, PartPose.m_171423_(2.0F, -9.5F, -1.0F, 0.0F, 0.0F, -0.1745F));

		neck.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(112, 7).m_171488_(-2.0F, -1.0F, -2.0F, 5.0F, 6.0F, 3.0F, new CubeDeformation(-0.18F))
		, PartPose.m_171423_(-0.5F, -9.2F, -1.8F, -0.3665F, 0.0F, 0.0F));

		neck.m_171599_("head_r4", CubeListBuilder.m_171558_().m_171514_(22, 99).m_171488_(-3.0F, -1.0F, -2.0F, 7.0F, 8.0F, 3.0F, new CubeDeformation(-0.18F))
		, PartPose.m_171423_(-0.5F, -5.2F, -2.7F, -0.3316F, 0.0F, 0.0F));

		neck.m_171599_("head_r5", CubeListBuilder.m_171558_().m_171514_(42, 109).m_171488_(-2.6F, -1.0F, -1.0F, 6.0F, 6.0F, 3.0F, new CubeDeformation(-0.18F))
		, PartPose.m_171423_(-0.4F, -9.5F, 0.9F, 0.4363F, 0.0F, 0.0F));

		// head_r6 and head_r7 mirror across x. The box start -0.722 plus width 2.0 gives 1.278,
		// while head_r7 starts at -1.278 and ends at 0.722, with pose x -1.6 and 1.6 and last
		// angles 0.3403 and -0.3403.
		neck.m_171599_("head_r6", CubeListBuilder.m_171558_().m_171514_(54, 75).m_171480_().m_171488_(-0.722F, 0.803F, -4.0F, 2.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false)
		, PartPose.m_171423_(-1.6F, -11.5F, 0.6F, 0.0F, 0.0F, 0.3403F));

		neck.m_171599_("head_r7", CubeListBuilder.m_171558_().m_171514_(54, 75).m_171488_(-1.278F, 0.803F, -4.0F, 2.0F, 6.0F, 5.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(1.6F, -11.5F, 0.6F, 0.0F, 0.0F, -0.3403F));

		// head_r8 and head_r9 follow the same rule. Their boxes span 0.0 to 3.0 and -3.0 to 0.0,
		// their poses sit at x -3.6 and 3.6, and their last angles are 0.4363 and -0.4363.
		neck.m_171599_("head_r8", CubeListBuilder.m_171558_().m_171514_(54, 86).m_171480_().m_171488_(0.0F, 0.0F, -4.0F, 3.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false)
		, PartPose.m_171423_(-3.6F, -5.5F, -0.3F, 0.0F, 0.0F, 0.4363F));

		neck.m_171599_("head_r9", CubeListBuilder.m_171558_().m_171514_(54, 86).m_171488_(-3.0F, 0.0F, -4.0F, 3.0F, 6.0F, 8.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(3.6F, -5.5F, -0.3F, 0.0F, 0.0F, -0.4363F));

		neck.m_171599_("head_r10", CubeListBuilder.m_171558_().m_171514_(98, 83).m_171488_(-4.0F, -2.0F, -2.0F, 7.0F, 9.0F, 3.0F, new CubeDeformation(0.1F))
		, PartPose.m_171423_(0.5F, -5.0F, 3.0F, 0.3491F, 0.0F, 0.0F));

		// head is placed 11.2 units up the neck's local y axis (pose y -11.2) and tilted by its
		// own first angle. Its children inherit both.
		PartDefinition head = neck.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(90, 12).m_171488_(-2.5F, -3.7F, -4.0F, 5.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, -11.2F, 0.0F, -0.2793F, 0.0F, 0.0F));

		head.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(90, 115).m_171488_(-0.9F, -1.8059F, -2.1277F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.05F))
		, PartPose.m_171423_(-0.1F, 0.8F, -3.55F, -0.3665F, 0.0F, 0.0F));

		// bone21 adds no boxes (nothing follows m_171558_). It only sets a shared offset and tilt
		// for cube_r2 through cube_r9, so changing its pose moves those eight parts together.
		PartDefinition bone21 = head.m_171599_("bone21", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -0.2F, -3.85F, 0.4363F, 0.0F, 0.0F));

		bone21.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(56, 24).m_171488_(-0.325F, 0.0509F, -4.4265F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.05F))
		, PartPose.m_171423_(-0.2F, 1.6F, -4.6886F, -0.0698F, 0.0F, 0.0F));

		// cube_r3 and cube_r4 mirror each other. Their box x starts are -1.5641 and 0.5641 with
		// width 1.0, and their second and third angles have opposite signs (-0.1159/-0.3829
		// against 0.1159/0.3829).
		bone21.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(42, 118).m_171480_().m_171488_(-1.5641F, -1.785F, -3.7377F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
		, PartPose.m_171423_(0.2F, 1.6F, -4.6886F, 0.3345F, -0.1159F, -0.3829F));

		bone21.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(42, 118).m_171488_(0.5641F, -1.785F, -3.7377F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-0.2F, 1.6F, -4.6886F, 0.3345F, 0.1159F, 0.3829F));

		// cube_r5 and cube_r6 sit at pose x 1.5 and -1.5 with negated second and third angles.
		// Both use texture (112,16) and neither uses the m_171480_ wrapping.
		bone21.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(112, 16).m_171488_(-0.7F, -0.7023F, -5.5019F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.05F))
		, PartPose.m_171423_(1.5F, 0.5F, 0.4F, 0.1967F, -0.0198F, 0.3523F));

		bone21.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(112, 16).m_171488_(-0.3F, -0.7023F, -5.5019F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.05F))
		, PartPose.m_171423_(-1.5F, 0.5F, 0.4F, 0.1967F, 0.0198F, -0.3523F));

		bone21.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(114, 46).m_171488_(-0.8F, -0.7548F, -2.3273F, 2.0F, 1.0F, 4.0F, new CubeDeformation(0.05F))
		, PartPose.m_171423_(-0.2F, 1.6F, -4.6886F, 0.2618F, 0.0F, 0.0F));

		bone21.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(110, 34).m_171488_(-0.9F, 0.1941F, -2.0277F, 2.0F, 1.0F, 5.0F, new CubeDeformation(0.1F))
		, PartPose.m_171423_(0.0F, 0.4F, -2.5F, 0.1047F, 0.0F, 0.0F));

		bone21.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(114, 46).m_171488_(-0.6F, -0.5654F, -3.44F, 2.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-0.4F, 0.1F, -1.5896F, -0.0175F, 0.0F, 0.0F));

		// Head2 is a box-less offset of 0.2 and -2.3 from head, with no angles. It exists to
		// parent bone20 and head3.
		PartDefinition Head2 = head.m_171599_("Head2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.2F, -2.3F));

		// bone20 also adds no boxes. Its offset of -2.0 and -3.65 positions the eight cubes
		// cube_r10 to cube_r17 as one group.
		PartDefinition bone20 = Head2.m_171599_("bone20", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -2.0F, -3.65F));

		// cube_r10 and cube_r11 are a pair. Box x -0.7766 plus 1.0 ends at 0.2234, and the partner
		// starts at -0.2234. Pose x is -1.0 against 1.0 and the last two angles swap sign.
		bone20.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(76, 112).m_171488_(-0.7766F, -0.8491F, -3.2162F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.05F))
		, PartPose.m_171423_(-1.0F, 0.4F, -1.2F, 0.1525F, -0.1906F, 0.2664F));

		bone20.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(76, 112).m_171488_(-0.2234F, -0.8491F, -3.2162F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.05F))
		, PartPose.m_171423_(1.0F, 0.4F, -1.2F, 0.1525F, 0.1906F, -0.2664F));

		// cube_r12 and cube_r13 repeat the mirroring at pose x 1.3 and -1.3. Only cube_r13 uses
		// the m_171480_ wrapping.
		bone20.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(76, 112).m_171488_(-0.7728F, -0.4165F, -0.4018F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.05F))
		, PartPose.m_171423_(1.3F, 0.5F, -4.1F, 0.1516F, 0.1561F, -0.2717F));

		bone20.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(76, 112).m_171480_().m_171488_(-0.2272F, -0.4165F, -0.4018F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.05F)).m_171555_(false)
		, PartPose.m_171423_(-1.3F, 0.5F, -4.1F, 0.1516F, -0.1561F, 0.2717F));

		bone20.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(56, 24).m_171480_().m_171488_(-1.635F, 0.1918F, -3.4129F, 1.0F, 1.0F, 2.6F, new CubeDeformation(0.05F)).m_171555_(false)
		, PartPose.m_171423_(0.0F, 0.8F, -3.0F, 0.1395F, -0.2215F, 0.1982F));

		bone20.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(56, 24).m_171488_(0.6351F, 0.1918F, -3.4129F, 1.0F, 1.0F, 2.6F, new CubeDeformation(0.05F))
		, PartPose.m_171423_(0.0F, 0.8F, -3.0F, 0.1395F, 0.2215F, -0.1982F));

		bone20.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(118, 56).m_171488_(-1.0F, -0.3342F, -2.5197F, 2.0F, 1.0F, 3.0F, new CubeDeformation(0.05F))
		, PartPose.m_171423_(0.0F, 1.1F, -6.1F, 0.5061F, 0.0F, 0.0F));

		bone20.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(114, 40).m_171488_(-1.5F, -1.6059F, -3.0277F, 3.0F, 2.0F, 4.0F, new CubeDeformation(0.05F))
		, PartPose.m_171423_(0.0F, 1.4F, -3.0F, 0.1396F, 0.0F, 0.0F));

		// head3 is offset from Head2 by -6.0 on y and 6.15 on z. With Head2's own offset of -2.3
		// on z, head3 sits at 3.85 on z relative to head.
		PartDefinition head3 = Head2.m_171599_("head3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -6.0F, 6.15F));

		// bone30 has a zero offset and no angles, so at rest it coincides with head3. It is the
		// common parent of the largest group of head details, so changing its pose moves all of
		// them at once.
		PartDefinition bone30 = head3.m_171599_("bone30", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// cube_r18 and cube_r19 mirror in placement, with pose x 0.4 and -0.4 and negated second
		// and third angles. They read different texture coordinates, (118,91) and (118,87).
		bone30.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(118, 91).m_171488_(0.0F, -0.5059F, -3.0277F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.1F))
		, PartPose.m_171423_(0.4F, 2.2F, -7.7F, 0.9906F, 0.0769F, 0.1167F));

		bone30.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(118, 87).m_171488_(-1.0F, -0.5059F, -3.0277F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.1F))
		, PartPose.m_171423_(-0.4F, 2.2F, -7.7F, 0.9906F, -0.0769F, -0.1167F));

		// cube_r20 and cube_r21 both sit on the negative-x side (pose x -2.7 and -2.5), and
		// cube_r22 and cube_r23 are their positive-x partners at 2.5 and 2.7. So r20 pairs with
		// r23 and r21 pairs with r22.
		bone30.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(110, 116).m_171480_().m_171488_(-0.1626F, -0.965F, -3.1134F, 1.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
		, PartPose.m_171423_(-2.7F, 5.6F, -5.6F, 0.1029F, 0.0815F, -0.6363F));

		bone30.m_171599_("cube_r21", CubeListBuilder.m_171558_().m_171514_(110, 116).m_171480_().m_171488_(-0.1626F, -0.965F, -3.1134F, 1.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
		, PartPose.m_171423_(-2.5F, 6.4F, -5.3F, 0.1245F, 0.0415F, -0.2889F));

		bone30.m_171599_("cube_r22", CubeListBuilder.m_171558_().m_171514_(110, 116).m_171488_(-0.8374F, -0.965F, -3.1134F, 1.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(2.5F, 6.4F, -5.3F, 0.1245F, -0.0415F, 0.2889F));

		bone30.m_171599_("cube_r23", CubeListBuilder.m_171558_().m_171514_(110, 116).m_171488_(-0.8374F, -0.965F, -3.1134F, 1.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(2.7F, 5.6F, -5.6F, 0.1029F, -0.0815F, 0.6363F));

		bone30.m_171599_("cube_r24", CubeListBuilder.m_171558_().m_171514_(100, 115).m_171480_().m_171488_(-0.7474F, -1.1768F, -0.7708F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
		, PartPose.m_171423_(1.5F, 4.0F, -7.5F, -0.0663F, 0.347F, -0.5328F));

		bone30.m_171599_("cube_r25", CubeListBuilder.m_171558_().m_171514_(100, 115).m_171488_(-1.2526F, -1.1768F, -0.7708F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-1.5F, 4.0F, -7.5F, -0.0663F, -0.347F, 0.5328F));

		// body_r10 and body_r11 belong to bone30 despite their body prefix, so they move with the
		// head, not the torso. Their pose x values are 3.0 and -3.0.
		bone30.m_171599_("body_r10", CubeListBuilder.m_171558_().m_171514_(52, 118).m_171480_().m_171488_(-1.3F, -3.3496F, -0.9385F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.01F)).m_171555_(false)
		, PartPose.m_171423_(3.0F, 5.4843F, -4.1488F, 0.3451F, 0.0535F, -0.1477F));

		bone30.m_171599_("body_r11", CubeListBuilder.m_171558_().m_171514_(52, 118).m_171488_(-0.7F, -3.3496F, -0.9385F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.01F))
		, PartPose.m_171423_(-3.0F, 5.4843F, -4.1488F, 0.3451F, -0.0535F, 0.1477F));

		bone30.m_171599_("cube_r26", CubeListBuilder.m_171558_().m_171514_(92, 100).m_171488_(0.4F, -0.7257F, -1.6731F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.1F))
		, PartPose.m_171423_(0.2F, 3.7F, -9.5F, 0.0177F, -0.0695F, -0.0061F));

		bone30.m_171599_("cube_r27", CubeListBuilder.m_171558_().m_171514_(92, 100).m_171488_(-1.4F, -0.7257F, -1.6731F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.1F))
		, PartPose.m_171423_(-0.2F, 3.7F, -9.5F, 0.0177F, 0.0695F, 0.0061F));

		bone30.m_171599_("cube_r28", CubeListBuilder.m_171558_().m_171514_(0, 114).m_171488_(-1.5806F, -0.7831F, -2.7F, 2.0F, 3.0F, 5.0F, new CubeDeformation(-0.2F))
		, PartPose.m_171423_(2.1F, 1.5F, -5.1F, 0.1002F, -0.0306F, 0.2952F));

		bone30.m_171599_("cube_r29", CubeListBuilder.m_171558_().m_171514_(0, 114).m_171488_(-0.4194F, -0.7831F, -2.7F, 2.0F, 3.0F, 5.0F, new CubeDeformation(-0.2F))
		, PartPose.m_171423_(-2.1F, 1.5F, -5.1F, 0.1002F, 0.0306F, -0.2952F));

		bone30.m_171599_("cube_r30", CubeListBuilder.m_171558_().m_171514_(118, 51).m_171488_(-1.0F, -0.1F, -1.7F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.9F, 2.3F, -9.2612F, 0.4951F, 0.1539F, 0.0826F));

		bone30.m_171599_("cube_r31", CubeListBuilder.m_171558_().m_171514_(118, 51).m_171488_(0.0F, -0.1F, -1.7F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-0.9F, 2.3F, -9.2612F, 0.4951F, -0.1539F, -0.0826F));

		bone30.m_171599_("cube_r32", CubeListBuilder.m_171558_().m_171514_(60, 115).m_171488_(0.0F, -0.1F, -2.7F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-0.5F, 2.2F, -9.2612F, 0.4887F, 0.0F, 0.0F));

		// cube_r33 is the largest box in this group, with sizes of 6.0, 6.0 and 5.0. Its pose
		// starts 7.7 below bone30 on y.
		bone30.m_171599_("cube_r33", CubeListBuilder.m_171558_().m_171514_(0, 91).m_171488_(-3.0F, -6.4704F, -4.1356F, 6.0F, 6.0F, 5.0F, new CubeDeformation(-0.2F))
		, PartPose.m_171423_(0.0F, 7.7F, -2.3552F, -0.0175F, 0.0F, 0.0F));

		bone30.m_171599_("cube_r34", CubeListBuilder.m_171558_().m_171514_(98, 75).m_171488_(-3.7F, -1.0956F, -2.6001F, 6.0F, 2.0F, 6.0F, new CubeDeformation(-0.25F))
		, PartPose.m_171423_(0.7F, 2.2F, -5.1F, 0.1047F, 0.0F, 0.0F));

		bone30.m_171599_("cube_r35", CubeListBuilder.m_171558_().m_171514_(112, 0).m_171488_(-2.4F, -1.1F, -2.6F, 4.0F, 2.0F, 5.0F, new CubeDeformation(-0.2F))
		, PartPose.m_171423_(0.4F, 1.2F, -5.1F, 0.1047F, 0.0F, 0.0F));

		// bone18 has exactly the same offset and angles as bone2, and bone19 copies bone3's
		// angles. bone9 copies bone4's 0.1 and 0.2 offset. None of the three adds a box.
		PartDefinition bone18 = bone30.m_171599_("bone18", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.8F, 2.8F, -7.3F, -0.3948F, 0.4665F, -0.259F));

		PartDefinition bone19 = bone18.m_171599_("bone19", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.3104F, 0.4276F, 0.5387F));

		bone19.m_171599_("bone9", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.1F, 0.2F, 0.0F));

		// bone15 is bone2's counterpart on the other side: x 1.8 instead of -1.8, with the second
		// and third angles negated. bone16 and bone17 follow with negated angles and a -0.1 offset
		// instead of 0.1.
		PartDefinition bone15 = bone30.m_171599_("bone15", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.8F, 2.8F, -7.3F, -0.3948F, -0.4665F, 0.259F));

		PartDefinition bone16 = bone15.m_171599_("bone16", CubeListBuilder.m_171558_().m_171514_(68, 24).m_171488_(-1.1F, -0.4F, -0.8F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.1F))
		, PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.3104F, -0.4276F, -0.5387F));

		// bone17 chains two boxes with different texture offsets (26,73) and (30,73) and different
		// deformations (-0.19 and -0.35). Its partner bone4 uses the same values, except that its
		// second box starts at x -0.4331 instead of -0.5669.
		bone16.m_171599_("bone17", CubeListBuilder.m_171558_().m_171514_(26, 73).m_171488_(-0.5F, -0.7F, -1.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.19F))
		.m_171514_(30, 73).m_171488_(-0.5669F, -0.7019F, -1.2691F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
		, PartPose.m_171419_(-0.1F, 0.2F, 0.0F));

		PartDefinition bone2 = bone30.m_171599_("bone2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.8F, 2.8F, -7.3F, -0.3948F, 0.4665F, -0.259F));

		PartDefinition bone3 = bone2.m_171599_("bone3", CubeListBuilder.m_171558_().m_171514_(68, 24).m_171488_(-0.9F, -0.4F, -0.8F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.1F))
		, PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.3104F, 0.4276F, 0.5387F));

		bone3.m_171599_("bone4", CubeListBuilder.m_171558_().m_171514_(26, 73).m_171488_(-0.5F, -0.7F, -1.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.19F))
		.m_171514_(30, 73).m_171488_(-0.4331F, -0.7019F, -1.2691F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
		, PartPose.m_171419_(0.1F, 0.2F, 0.0F));

		// bone22 and bone23 are box-less pivots at x 1.8 and -1.8. Their children sit at -0.8 and
		// 0.8, so the first cubes end up at bone30 x 1.0 and -1.0.
		PartDefinition bone22 = bone30.m_171599_("bone22", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.8F, 2.8F, -13.0F));

		bone22.m_171599_("cube_r36", CubeListBuilder.m_171558_().m_171514_(118, 83).m_171488_(-0.4405F, -0.7144F, -2.5265F, 1.0F, 1.0F, 3.0F, new CubeDeformation(-0.2F))
		, PartPose.m_171423_(-0.8F, 0.8F, 1.9F, -0.425F, -0.3336F, 0.1116F));

		bone22.m_171599_("cube_r37", CubeListBuilder.m_171558_().m_171514_(62, 24).m_171488_(-0.4405F, -0.7144F, -1.8265F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.3F))
		, PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.1057F, -0.3336F, 0.1116F));

		PartDefinition bone23 = bone30.m_171599_("bone23", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.8F, 2.8F, -13.0F));

		bone23.m_171599_("cube_r38", CubeListBuilder.m_171558_().m_171514_(118, 83).m_171488_(-0.5595F, -0.7144F, -2.5265F, 1.0F, 1.0F, 3.0F, new CubeDeformation(-0.2F))
		, PartPose.m_171423_(0.8F, 0.8F, 1.9F, -0.425F, 0.3336F, -0.1116F));

		bone23.m_171599_("cube_r39", CubeListBuilder.m_171558_().m_171514_(62, 24).m_171488_(-0.5595F, -0.7144F, -1.8265F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.3F))
		, PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.1057F, 0.3336F, -0.1116F));

		// bone7 is offset to x -2.4, but its children cancel that. cube_r40 at 3.9 lands at 1.5 in
		// bone30's frame, cube_r41 at 0.9 lands at -1.5, and cube_r42 and cube_r43 land at 1.8 and
		// -1.8. The group is therefore centred on bone30's x of 0.
		PartDefinition bone7 = bone30.m_171599_("bone7", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.4F, 2.7F, -8.5F));

		bone7.m_171599_("cube_r40", CubeListBuilder.m_171558_().m_171514_(48, 24).m_171480_().m_171488_(-0.7474F, -0.1768F, -0.8708F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
		, PartPose.m_171423_(3.9F, -0.3F, 0.8F, 0.0908F, 0.347F, -0.5328F));

		bone7.m_171599_("cube_r41", CubeListBuilder.m_171558_().m_171514_(48, 24).m_171488_(-1.2526F, -0.1768F, -0.8708F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.9F, -0.3F, 0.8F, 0.0908F, -0.347F, 0.5328F));

		bone7.m_171599_("cube_r42", CubeListBuilder.m_171558_().m_171514_(118, 60).m_171488_(-2.5764F, -0.5029F, -1.5163F, 2.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(4.2F, 0.2F, -1.8F, 0.6579F, 0.8186F, -0.0381F));

		bone7.m_171599_("cube_r43", CubeListBuilder.m_171558_().m_171514_(118, 60).m_171488_(0.5764F, -0.5029F, -1.5163F, 2.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.6F, 0.2F, -1.8F, 0.6579F, -0.8186F, 0.0381F));

		// bone8 sits at x 2.4 and again spreads its cubes across both sides. cube_r44 and cube_r45
		// at 0.3 land at 2.7, and cube_r46 and cube_r47 at -5.1 land at -2.7. Within each side the
		// two copies differ only in y (-1.2 and -0.6). cube_r48 and cube_r49 land at 1.5 and -1.5.
		PartDefinition bone8 = bone30.m_171599_("bone8", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.4F, 2.7F, -8.5F));

		bone8.m_171599_("cube_r44", CubeListBuilder.m_171558_().m_171514_(48, 24).m_171480_().m_171488_(-1.8205F, -0.5741F, -0.2544F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
		, PartPose.m_171423_(0.3F, -1.2F, 1.8F, -0.3132F, 0.0222F, -0.3593F));

		bone8.m_171599_("cube_r45", CubeListBuilder.m_171558_().m_171514_(48, 24).m_171480_().m_171488_(-1.8205F, -0.5741F, -0.2544F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
		, PartPose.m_171423_(0.3F, -0.6F, 1.8F, -0.3132F, 0.0222F, -0.3593F));

		bone8.m_171599_("cube_r46", CubeListBuilder.m_171558_().m_171514_(48, 24).m_171488_(-0.1795F, -0.5741F, -0.2544F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-5.1F, -0.6F, 1.8F, -0.3132F, -0.0222F, 0.3593F));

		bone8.m_171599_("cube_r47", CubeListBuilder.m_171558_().m_171514_(48, 24).m_171488_(-0.1795F, -0.5741F, -0.2544F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-5.1F, -1.2F, 1.8F, -0.3132F, -0.0222F, 0.3593F));

		bone8.m_171599_("cube_r48", CubeListBuilder.m_171558_().m_171514_(48, 24).m_171480_().m_171488_(-0.9474F, -0.1768F, -0.8708F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
		, PartPose.m_171423_(-0.9F, -0.9F, 0.8F, 0.0908F, 0.347F, -0.5328F));

		bone8.m_171599_("cube_r49", CubeListBuilder.m_171558_().m_171514_(48, 24).m_171488_(-1.0526F, -0.1768F, -0.8708F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-3.9F, -0.9F, 0.8F, 0.0908F, -0.347F, 0.5328F));

		// bone is attached to body, not to neck, so head turns set by m_6973_ do not reach it. Its
		// offset of 0.5, 5.0 and -1.0 places body_r12 and body_r13.
		PartDefinition bone = body.m_171599_("bone", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.5F, 5.0F, -1.0F));

		bone.m_171599_("body_r12", CubeListBuilder.m_171558_().m_171514_(98, 95).m_171488_(-2.0F, -6.0543F, -2.2652F, 3.0F, 17.0F, 3.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, -4.8F, 4.5F, 0.4363F, 0.0F, 0.0F));

		bone.m_171599_("body_r13", CubeListBuilder.m_171558_().m_171514_(34, 110).m_171488_(-1.4F, -0.6144F, -1.7958F, 2.0F, 10.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-0.1F, 4.1F, 8.9F, 1.2043F, 0.0F, 0.0F));

		// The left arm root has no boxes and no angles, only a pivot at 7.0 and -10.0. m_6973_
		// writes its swing angle, and every arm segment below follows that swing.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(7.0F, -10.0F, 0.0F));

		// left_arm3 is a box-less holder that applies the fixed resting angles. This keeps them
		// separate from the angle m_6973_ writes on left_arm, so animation does not erase the rest
		// pose.
		PartDefinition left_arm3 = left_arm.m_171599_("left_arm3", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.2F, 0.0F, 0.0F, -1.0472F, -0.6981F, -0.3491F));

		// left_arm2 carries the upper-arm box. bone10, bone11, bone12 and left_forearm all attach
		// to it.
		PartDefinition left_arm2 = left_arm3.m_171599_("left_arm2", CubeListBuilder.m_171558_().m_171514_(0, 102).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2618F, 0.0F, -0.6109F));

		left_arm2.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(16, 110).m_171488_(3.2F, 1.4F, -3.0F, 5.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-6.0F, -3.4F, -2.3F, 0.384F, 0.0F, 0.0F));

		left_arm2.m_171599_("bone10", CubeListBuilder.m_171558_().m_171514_(48, 0).m_171488_(-1.6F, -0.5F, -1.5F, 2.0F, 5.0F, 19.0F, new CubeDeformation(-0.25F))
		, PartPose.m_171423_(1.4F, 1.5F, 1.6F, -0.5717F, -0.1034F, 0.1078F));

		left_arm2.m_171599_("bone11", CubeListBuilder.m_171558_().m_171514_(0, 52).m_171488_(-1.9212F, -2.8263F, -0.0858F, 2.0F, 5.0F, 16.0F, new CubeDeformation(-0.25F))
		, PartPose.m_171423_(1.5F, 0.4F, 1.6F, -0.4818F, -0.2763F, -0.1807F));

		left_arm2.m_171599_("bone12", CubeListBuilder.m_171558_().m_171514_(36, 52).m_171488_(-1.9212F, -6.8263F, -0.2858F, 2.0F, 9.0F, 14.0F, new CubeDeformation(-0.25F))
		, PartPose.m_171423_(0.2F, -1.4F, 2.6F, -0.3451F, -0.2036F, -0.1407F));

		// left_forearm starts 6.0 down left_arm2's local y axis and adds its own three angles.
		// left_forearm2 then follows another 5.5 further on.
		PartDefinition left_forearm = left_arm2.m_171599_("left_forearm", CubeListBuilder.m_171558_().m_171514_(110, 23).m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(-0.25F))
		, PartPose.m_171423_(0.0F, 6.0F, 0.0F, -0.4363F, -0.2618F, 0.4363F));

		left_forearm.m_171599_("bone13", CubeListBuilder.m_171558_().m_171514_(44, 27).m_171488_(-1.6F, -2.5F, -1.5F, 2.0F, 6.0F, 19.0F, new CubeDeformation(-0.25F))
		, PartPose.m_171423_(1.2F, 1.5F, 1.6F, -0.2373F, 0.3802F, -0.0337F));

		PartDefinition left_forearm2 = left_forearm.m_171599_("left_forearm2", CubeListBuilder.m_171558_().m_171514_(110, 95).m_171488_(-1.0F, -1.0F, -2.5F, 3.0F, 6.0F, 5.0F, new CubeDeformation(-0.25F))
		, PartPose.m_171423_(-0.5F, 5.5F, 0.0F, -0.0873F, 0.0F, 0.4363F));

		// bone14 holds one long box and one child, left_arm_r2. The child's pose (-7.6, 0.9, -4.8)
		// combined with its box start of 5.9 places the second long box close to bone14's own x
		// range.
		PartDefinition bone14 = left_forearm2.m_171599_("bone14", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.5F, -2.9F, -1.5F, 2.0F, 5.0F, 22.0F, new CubeDeformation(-0.25F))
		, PartPose.m_171423_(1.6F, 0.1F, 1.6F, -0.3316F, 0.5061F, 0.0F));

		bone14.m_171599_("left_arm_r2", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171488_(5.9F, -3.6F, 3.3F, 2.0F, 5.0F, 20.0F, new CubeDeformation(-0.25F))
		, PartPose.m_171423_(-7.6F, 0.9F, -4.8F, 0.2443F, 0.0F, 0.0F));

		// right_arm is left_arm's counterpart, at pivot x -7.0 instead of 7.0. Like left_arm, it
		// receives its swing angle from m_6973_ and, for attacks, from setupAttackAnimation.
		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-7.0F, -10.0F, 0.0F));

		// On the right side, every pose copies the left side's with x negated and the second and
		// third angles negated, while the first angle stays the same. For example, left_arm3 uses
		// -0.6981 and -0.3491, and right_arm3 uses 0.6981 and 0.3491.
		PartDefinition right_arm3 = right_arm.m_171599_("right_arm3", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.2F, 0.0F, 0.0F, -1.0472F, 0.6981F, 0.3491F));

		PartDefinition right_arm2 = right_arm3.m_171599_("right_arm2", CubeListBuilder.m_171558_().m_171514_(0, 102).m_171480_().m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
		, PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2618F, 0.0F, 0.6109F));

		// right_arm_r1's box starts at -8.2 and spans 5.0, ending at -3.2. That mirrors
		// left_arm_r1's span of 3.2 to 8.2, and its pose x of 6.0 mirrors the left's -6.0.
		right_arm2.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(16, 110).m_171480_().m_171488_(-8.2F, 1.4F, -3.0F, 5.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
		, PartPose.m_171423_(6.0F, -3.4F, -2.3F, 0.384F, 0.0F, 0.0F));

		right_arm2.m_171599_("bone5", CubeListBuilder.m_171558_().m_171514_(48, 0).m_171480_().m_171488_(-0.4F, -0.5F, -1.5F, 2.0F, 5.0F, 19.0F, new CubeDeformation(-0.25F)).m_171555_(false)
		, PartPose.m_171423_(-1.4F, 1.5F, 1.6F, -0.5717F, 0.1034F, -0.1078F));

		right_arm2.m_171599_("bone6", CubeListBuilder.m_171558_().m_171514_(0, 52).m_171480_().m_171488_(-0.0788F, -2.8263F, -0.0858F, 2.0F, 5.0F, 16.0F, new CubeDeformation(-0.25F)).m_171555_(false)
		, PartPose.m_171423_(-1.5F, 0.4F, 1.6F, -0.4818F, 0.2763F, 0.1807F));

		right_arm2.m_171599_("bone24", CubeListBuilder.m_171558_().m_171514_(36, 52).m_171480_().m_171488_(-0.0788F, -6.8263F, -0.2858F, 2.0F, 9.0F, 14.0F, new CubeDeformation(-0.25F)).m_171555_(false)
		, PartPose.m_171423_(-0.2F, -1.4F, 2.6F, -0.3451F, 0.2036F, 0.1407F));

		PartDefinition right_forearm = right_arm2.m_171599_("right_forearm", CubeListBuilder.m_171558_().m_171514_(110, 23).m_171480_().m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(-0.25F)).m_171555_(false)
		, PartPose.m_171423_(0.0F, 6.0F, 0.0F, -0.4363F, 0.2618F, -0.4363F));

		right_forearm.m_171599_("bone25", CubeListBuilder.m_171558_().m_171514_(44, 27).m_171480_().m_171488_(-0.4F, -2.5F, -1.5F, 2.0F, 6.0F, 19.0F, new CubeDeformation(-0.25F)).m_171555_(false)
		, PartPose.m_171423_(-1.2F, 1.5F, 1.6F, -0.2373F, -0.3802F, 0.0337F));

		// right_forearm2's box runs from -2.0 to 1.0, mirroring left_forearm2's -1.0 to 2.0. Its
		// pose x of 0.5 and last angle of -0.4363 negate the left values.
		PartDefinition right_forearm2 = right_forearm.m_171599_("right_forearm2", CubeListBuilder.m_171558_().m_171514_(110, 95).m_171480_().m_171488_(-2.0F, -1.0F, -2.5F, 3.0F, 6.0F, 5.0F, new CubeDeformation(-0.25F)).m_171555_(false)
		, PartPose.m_171423_(0.5F, 5.5F, 0.0F, -0.0873F, 0.0F, -0.4363F));

		PartDefinition bone26 = right_forearm2.m_171599_("bone26", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_().m_171488_(-0.5F, -2.9F, -1.5F, 2.0F, 5.0F, 22.0F, new CubeDeformation(-0.25F)).m_171555_(false)
		, PartPose.m_171423_(-1.6F, 0.1F, 1.6F, -0.3316F, -0.5061F, 0.0F));

		bone26.m_171599_("right_arm_r2", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171480_().m_171488_(-7.9F, -3.6F, 3.3F, 2.0F, 5.0F, 20.0F, new CubeDeformation(-0.25F)).m_171555_(false)
		, PartPose.m_171423_(7.6F, 0.9F, -4.8F, 0.2443F, 0.0F, 0.0F));

		// left_leg is a box-less pivot at y 12.0, and left_leg2 is offset back by -12.0. So the
		// leg geometry starts at root y 0, while m_6973_'s swing turns it about the point at y 12.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.9F, 12.0F, 0.0F));

		PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_().m_171514_(0, 73).m_171488_(-2.9F, 1.5F, -3.0F, 7.0F, 12.0F, 6.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.5F, -12.0F, 0.0F, 0.0F, 0.0F, -0.1745F));

		// left_shank chains two boxes on one builder. They span x -2.3 to 2.5 and -1.5 to 1.7, and
		// its right counterpart negates them to -2.5 to 2.3 and -1.7 to 1.5.
		PartDefinition left_shank = left_leg2.m_171599_("left_shank", CubeListBuilder.m_171558_().m_171514_(110, 106).m_171488_(-2.3F, -0.2F, -1.9F, 4.8F, 6.5F, 4.6F, new CubeDeformation(0.0F))
		.m_171514_(62, 100).m_171488_(-1.5F, -2.0F, -2.7F, 3.2F, 11.0F, 4.4F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(1.0F, 14.0F, 0.0F, 0.0F, 0.0F, -0.0873F));

		// left_shank2 is placed 9.0 down the shank with a last angle of 0.2618, and the right side
		// uses -0.2618.
		left_shank.m_171599_("left_shank2", CubeListBuilder.m_171558_().m_171514_(86, 40).m_171488_(-2.4F, -0.5F, -6.0F, 5.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, 9.0F, 0.0F, 0.0F, 0.0F, 0.2618F));

		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));

		// right_leg2's box starts at -4.1 with width 7.0, ending at 2.9, which mirrors left_leg2's
		// -2.9 to 4.1. Its pose x of -0.5 and last angle of 0.1745 negate the left values.
		PartDefinition right_leg2 = right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_().m_171514_(0, 73).m_171480_().m_171488_(-4.1F, 1.5F, -3.0F, 7.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false)
		, PartPose.m_171423_(-0.5F, -12.0F, 0.0F, 0.0F, 0.0F, 0.1745F));

		PartDefinition right_shank = right_leg2.m_171599_("right_shank", CubeListBuilder.m_171558_().m_171514_(110, 106).m_171480_().m_171488_(-2.5F, -0.2F, -1.9F, 4.8F, 6.5F, 4.6F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(62, 100).m_171480_().m_171488_(-1.7F, -2.0F, -2.7F, 3.2F, 11.0F, 4.4F, new CubeDeformation(0.0F)).m_171555_(false)
		, PartPose.m_171423_(-1.0F, 14.0F, 0.0F, 0.0F, 0.0F, 0.0873F));

		right_shank.m_171599_("right_shank2", CubeListBuilder.m_171558_().m_171514_(86, 40).m_171480_().m_171488_(-2.6F, -0.5F, -6.0F, 5.0F, 2.0F, 9.0F, new CubeDeformation(0.0F)).m_171555_(false)
		, PartPose.m_171423_(0.0F, 9.0F, 0.0F, 0.0F, 0.0F, -0.2618F));

		// Wraps the whole tree built above, together with the two 256 values, into the returned
		// definition. Any part must be added before this line to be included.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	/**
	 * Draws only the five parts attached directly to the root, all with the same lighting, overlay
	 * and colour arguments. Every other part is a descendant of one of these five, and none of
	 * them is passed here on its own.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		 body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		 left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		 right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		 left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		 right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites the same five angle fields on every call: two on neck and one each on the two
	 * arms and two legs. No earlier value is kept. The head inputs and the walk inputs are
	 * independent, and entity and ageInTicks are not read.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Head angles arrive in degrees; convert to radians.
		this.neck.f_104204_ = netHeadYaw / (180F / (float)Math.PI);
		// For example, headPitch 45 divided by 57.2958 (180 over pi) gives about 0.7854.
		// netHeadYaw -90 gives about -1.5708 for the line above.
		this.neck.f_104203_ = headPitch / (180F / (float)Math.PI);
		// The right arm adds pi to the phase that the left arm uses. With limbSwing 3, the left
		// arm's phase is 1.9986 and the right arm's is 1.9986 plus pi, about 5.1402. Both results
		// are scaled by limbSwingAmount, so a limbSwingAmount of 0 sets both arms' angles to 0.
		this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * limbSwingAmount;
		// The legs take limbSwing without the 0.6662 factor the arms use. The left leg is
		// multiplied by -1.0 and the right by 1.0, so for the same limbSwing the two legs always
		// get angles of equal size and opposite sign.
		this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;
		this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		// This writes the same field on right_leg that the left-leg line writes on left_leg, with
		// the opposite sign. For limbSwing 0 and limbSwingAmount 0.5, the two legs get values of
		// equal size and opposite sign.
		this.right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;
	}

	// Swings the right arm according to the current attack time.
	public void setupAttackAnimation(T entity, float ageInTicks) {
      // The inherited f_102608_ is scaled by pi before m_14031_ is applied. For f_102608_ 0.5, the
      // argument is about 1.5708. All three angles below are multiplied by attackProgress, so when
      // it is 0 they are all set to 0.
      float attackProgress = Mth.m_14031_(this.f_102608_ * (float)Math.PI);
      // This writes the same right_arm field that m_6973_ sets from limbSwing, so whichever method
      // runs later wins. For attackProgress 1, the value is -1.5.
      this.right_arm.f_104203_ = -attackProgress * 1.5F;
      // The sway uses ageInTicks at a rate of 0.2, scaled to at most 0.2 times attackProgress in
      // size. For ageInTicks 10, the argument passed to m_14089_ is 2.0.
      this.right_arm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackProgress;
      // The third angle uses a different rate (0.3) and a smaller scale (0.1) than the line above.
      // With ageInTicks 10, the argument passed to m_14031_ is 3.0, and the result is again
      // multiplied by attackProgress.
      this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackProgress;
   }
}
