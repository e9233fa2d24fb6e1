/*
 * Builds, stores and poses a jointed creature model. createBodyLayer describes a tree of named
 * parts with fixed boxes and poses. The constructor takes the baked root of that tree and keeps a
 * field for each named part, fetching each one from the parent it was attached to. m_7695_ passes
 * the six direct children of root to drawing. m_6973_ changes only the two arm groups and the two
 * leg groups, and it calls setupAttackAnimation when the inherited f_102608_ is above zero. The
 * name strings in createBodyLayer and in the constructor must match exactly, and the shape of the
 * tree decides which parts move together.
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
 * The resulting pose depends only on the numeric arguments and on f_102608_. Neither animation
 * method reads anything from the entity object, so any Entity subtype can be passed through.
 */
public class SartanModel<T extends Entity> extends EntityModel<T> {

	/**
	 * Key for this model's layer: namespace "thip", path "sartan", layer name "main". Any code
	 * that bakes or looks up this layer must use this exact key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "sartan"), "main");

	/**
	 * Created in createBodyLayer with no boxes and no children. The visible skull, snout and jaw
	 * are built under body, then neck, then front_head, so they follow body's pose rather than
	 * this part's.
	 */
	public final ModelPart head;
	/**
	 * Holds the torso boxes and every non-limb part below them (neck, front_head, the leather
	 * parts, cute and the tail chain). A pose change on body carries all of them together.
	 */
	public final ModelPart body;
	/**
	 * Empty group placed at the top of body; the helper boxes body_r27 to body_r32 and front_head
	 * hang from it.
	 */
	public final ModelPart neck;
	public final ModelPart right_leather7;
	public final ModelPart left_leather7;
	public final ModelPart left_leather4;
	public final ModelPart right_leather4;
	public final ModelPart leather2;
	public final ModelPart right_leather2;
	public final ModelPart left_leather2;
	/**
	 * Empty group on neck that carries the snout chain, the jaw and most of the head-side leather
	 * parts.
	 */
	public final ModelPart front_head;
	public final ModelPart left_leather11;
	public final ModelPart left_leather10;
	/**
	 * nose to nose8 form a single chain, each one the child of the one before. Turning an early
	 * link bends every later link as well.
	 */
	public final ModelPart nose;
	public final ModelPart nose2;
	public final ModelPart nose3;
	public final ModelPart nose4;
	public final ModelPart nose5;
	public final ModelPart nose6;
	public final ModelPart nose7;
	public final ModelPart nose8;
	/**
	 * The tongue is the only named child of jaw, so the tongue follows whatever pose the jaw is
	 * given.
	 */
	public final ModelPart jaw;
	public final ModelPart tongue;
	public final ModelPart left_leather;
	public final ModelPart right_leather;
	public final ModelPart leather;
	public final ModelPart right_leather9;
	public final ModelPart left_leather9;
	public final ModelPart left_leather8;
	public final ModelPart right_leather8;
	public final ModelPart right_leather6;
	public final ModelPart left_leather6;
	public final ModelPart right_leather5;
	public final ModelPart left_leather5;
	public final ModelPart leather3;
	public final ModelPart right_leather3;
	public final ModelPart left_leather3;
	public final ModelPart cute;
	/**
	 * Chain tail, tail2, tail3, tail5, tail6. up_tail and down_tail are both children of tail6, so
	 * they move as a pair at the tip.
	 */
	public final ModelPart tail;
	public final ModelPart tail2;
	public final ModelPart tail3;
	public final ModelPart tail5;
	public final ModelPart tail6;
	public final ModelPart up_tail;
	public final ModelPart down_tail;
	/**
	 * The arm chain runs left_arm, left_arm2, left_forearm, left_paw. Only the outer left_arm
	 * group is animated, and it turns the whole chain.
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
	 * The leg chain runs left_leg, left_leg2, left_shank, left_foot. As with the arms, only the
	 * outer group left_leg is animated.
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
	 * root must be the baked form of the mesh from createBodyLayer. Each lookup asks the part that
	 * was the string's parent there, so the order of assignments matters: neck can only be fetched
	 * once body is stored, nose2 once nose is stored. The helper parts body_r1 to body_r52 are
	 * never fetched. They keep the fixed pose they were given and move only with their parent.
	 */
	public SartanModel(ModelPart root) {
		// head, body, left_arm, right_arm, left_leg and right_leg are the six parts attached
		// directly to root. Every other part is reached through one of them.
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		// neck is looked up on body, not on root, because createBodyLayer attached it to body.
		this.neck = body.m_171324_("neck");
		this.right_leather7 = neck.m_171324_("right_leather7");
		this.left_leather7 = neck.m_171324_("left_leather7");
		this.left_leather4 = neck.m_171324_("left_leather4");
		this.right_leather4 = neck.m_171324_("right_leather4");
		this.leather2 = neck.m_171324_("leather2");
		this.right_leather2 = neck.m_171324_("right_leather2");
		this.left_leather2 = neck.m_171324_("left_leather2");
		this.front_head = neck.m_171324_("front_head");
		// The two leather10/11 parts and the nose, jaw and other leather parts fetched next are
		// all children of front_head.
		this.left_leather11 = front_head.m_171324_("left_leather11");
		this.left_leather10 = front_head.m_171324_("left_leather10");
		this.nose = front_head.m_171324_("nose");
		// Each nose link is fetched from the one before it, following the chain built in
		// createBodyLayer.
		this.nose2 = nose.m_171324_("nose2");
		this.nose3 = nose2.m_171324_("nose3");
		this.nose4 = nose3.m_171324_("nose4");
		this.nose5 = nose4.m_171324_("nose5");
		this.nose6 = nose5.m_171324_("nose6");
		this.nose7 = nose6.m_171324_("nose7");
		this.nose8 = nose7.m_171324_("nose8");
		this.jaw = front_head.m_171324_("jaw");
		this.tongue = jaw.m_171324_("tongue");
		this.left_leather = front_head.m_171324_("left_leather");
		this.right_leather = front_head.m_171324_("right_leather");
		this.leather = front_head.m_171324_("leather");
		this.right_leather9 = front_head.m_171324_("right_leather9");
		this.left_leather9 = front_head.m_171324_("left_leather9");
		// These leather parts and cute are direct children of body, not of neck. They therefore
		// stay put if neck or front_head is re-posed.
		this.left_leather8 = body.m_171324_("left_leather8");
		this.right_leather8 = body.m_171324_("right_leather8");
		this.right_leather6 = body.m_171324_("right_leather6");
		this.left_leather6 = body.m_171324_("left_leather6");
		this.right_leather5 = body.m_171324_("right_leather5");
		this.left_leather5 = body.m_171324_("left_leather5");
		this.leather3 = body.m_171324_("leather3");
		this.right_leather3 = body.m_171324_("right_leather3");
		this.left_leather3 = body.m_171324_("left_leather3");
		this.cute = body.m_171324_("cute");
		// The tail chain skips from tail3 to tail5 because that is how the parts are named in
		// createBodyLayer. The string, not the field name, must match.
		this.tail = body.m_171324_("tail");
		this.tail2 = tail.m_171324_("tail2");
		this.tail3 = tail2.m_171324_("tail3");
		this.tail5 = tail3.m_171324_("tail5");
		this.tail6 = tail5.m_171324_("tail6");
		this.up_tail = tail6.m_171324_("up_tail");
		this.down_tail = tail6.m_171324_("down_tail");
		// The arms and legs come straight from root, which is why m_6973_ can swing them without
		// moving body.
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
	 * Builds the full part tree in one pass. Each child is added to the PartDefinition returned
	 * for its parent, so a parent's local variable must be declared before any child line uses it.
	 * Poses are relative to the parent. The angle values are radians in steps of 5 degrees: 0.0873
	 * is about 5, 0.2618 about 15, 0.4363 about 25, 0.7854 is 45. Left and right pairs copy each
	 * other's boxes with the lateral numbers negated.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Declared with an empty builder and given no children anywhere below, so head contributes
		// no geometry.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// body is the only root child with boxes of its own. Its pose is shifted up by 7, and
		// every torso, neck and tail position below is measured from there.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.5F, 6.0F, -4.0F, 11.0F, 7.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -7.0F, 0.0F));

		// body_r1 to body_r26 each hold a box under its own tilt. Attaching a separate child is
		// how one box gets a rotation different from body's while still following body.
		PartDefinition body_r1 = body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(30, 32).m_171488_(-4.5F, 0.0F, -1.0F, 8.0F, 10.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 4.0F, 0.5F, 0.0873F, 0.0F, 0.0F));

		PartDefinition body_r2 = body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(92, 21).m_171488_(-3.0F, 0.0F, 3.0F, 6.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.5F, -2.0F, 0.2618F, 0.0F, 0.0F));

		PartDefinition body_r3 = body.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(44, 85).m_171488_(-3.5F, -6.5F, -3.5F, 4.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 0.0F, 0.5F, 0.0F, 0.0F, -0.7854F));

		PartDefinition body_r4 = body.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(36, 97).m_171488_(-2.5F, -6.5F, -2.5F, 3.0F, 5.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 3.0F, 0.0F, 0.0F, 0.0F, -0.6109F));

		PartDefinition body_r5 = body.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(54, 99).m_171488_(-0.5F, -6.5F, -2.5F, 3.0F, 5.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 3.0F, 0.0F, 0.0F, 0.0F, 0.6109F));

		PartDefinition body_r6 = body.m_171599_("body_r6", CubeListBuilder.m_171558_().m_171514_(0, 88).m_171488_(-0.5F, -6.5F, -3.5F, 4.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 0.0F, 0.5F, 0.0F, 0.0F, 0.7854F));

		// body_r7 and body_r8 form a mirrored pair. body_r7 wraps its box in m_171480_ and
		// m_171555_(false), starts it at x -1.5 instead of -0.5, sits at +2 instead of -2, and
		// negates the last two angles. With width 2 the boxes span -1.5 to 0.5 and -0.5 to 1.5,
		// mirror images about zero. The same pattern recurs for body_r12/17, body_r15/16 and the
		// side leather parts.
		PartDefinition body_r7 = body.m_171599_("body_r7", CubeListBuilder.m_171558_().m_171514_(36, 91).m_171480_().m_171488_(-1.5F, -2.5F, -0.5F, 2.0F, 4.0F, 2.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(2.0F, 0.0F, -4.0F, -0.2618F, -0.2618F, 0.4363F));

		PartDefinition body_r8 = body.m_171599_("body_r8", CubeListBuilder.m_171558_().m_171514_(36, 91).m_171488_(-0.5F, -2.5F, -0.5F, 2.0F, 4.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-2.0F, 0.0F, -4.0F, -0.2618F, 0.2618F, -0.4363F));

		PartDefinition body_r9 = body.m_171599_("body_r9", CubeListBuilder.m_171558_().m_171514_(66, 90).m_171488_(-1.5F, -5.5F, -1.5F, 8.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.5F, 3.0F, -3.5F, -0.4363F, 0.0F, 0.0F));

		PartDefinition body_r10 = body.m_171599_("body_r10", CubeListBuilder.m_171558_().m_171514_(110, 21).m_171488_(-1.5F, -1.0F, -0.5F, 2.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -1.0F, -4.0F, -0.2618F, 0.0F, 0.0F));

		PartDefinition body_r11 = body.m_171599_("body_r11", CubeListBuilder.m_171558_().m_171514_(0, 110).m_171488_(-1.5F, -1.0F, -0.5F, 3.0F, 3.0F, 6.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 1.0F, -4.5F, -0.4363F, 0.0F, 0.0F));

		PartDefinition body_r12 = body.m_171599_("body_r12", CubeListBuilder.m_171558_().m_171514_(88, 99).m_171480_().m_171488_(-1.5F, -1.5F, -0.5F, 4.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.5F, 1.5F, -4.5F, -0.4363F, -0.0873F, 0.0873F));

		PartDefinition body_r13 = body.m_171599_("body_r13", CubeListBuilder.m_171558_().m_171514_(62, 122).m_171488_(-5.0F, -1.0F, -0.5F, 5.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 1.0F, -4.5F, -0.1745F, 0.5236F, 0.9599F));

		PartDefinition body_r14 = body.m_171599_("body_r14", CubeListBuilder.m_171558_().m_171514_(122, 96).m_171488_(0.0F, -1.0F, -0.5F, 5.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 1.0F, -4.5F, -0.1745F, -0.5236F, -0.9599F));

		PartDefinition body_r15 = body.m_171599_("body_r15", CubeListBuilder.m_171558_().m_171514_(120, 0).m_171480_().m_171488_(0.0F, -0.5F, -0.5F, 4.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.5F, 1.5F, -4.0F, 0.2618F, -0.4363F, -1.1345F));

		PartDefinition body_r16 = body.m_171599_("body_r16", CubeListBuilder.m_171558_().m_171514_(120, 0).m_171488_(-4.0F, -0.5F, -0.5F, 4.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.5F, 1.5F, -4.0F, 0.2618F, 0.4363F, 1.1345F));

		PartDefinition body_r17 = body.m_171599_("body_r17", CubeListBuilder.m_171558_().m_171514_(88, 99).m_171488_(-2.5F, -1.5F, -0.5F, 4.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.5F, 1.5F, -4.5F, -0.4363F, 0.0873F, -0.0873F));

		// CubeDeformation(-0.25F) pulls each face of the box in by 0.25. The 8, 8, 2 box therefore
		// renders 7.5 by 7.5 by 1.5 and sits slightly inside neighbouring full-size boxes.
		PartDefinition body_r18 = body.m_171599_("body_r18", CubeListBuilder.m_171558_().m_171514_(94, 59).m_171488_(-4.0F, -1.0F, -3.5F, 8.0F, 8.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 3.5F, -2.0F, -0.2618F, 0.0F, 0.0F));

		PartDefinition body_r19 = body.m_171599_("body_r19", CubeListBuilder.m_171558_().m_171514_(96, 124).m_171488_(1.0F, -2.0F, -1.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 4.0F, -4.5F, -0.2618F, 0.0F, 0.4363F));

		PartDefinition body_r20 = body.m_171599_("body_r20", CubeListBuilder.m_171558_().m_171514_(112, 38).m_171488_(-2.0F, -2.0F, -1.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 4.0F, -4.5F, -0.2618F, 0.0F, -0.4363F));

		PartDefinition body_r21 = body.m_171599_("body_r21", CubeListBuilder.m_171558_().m_171514_(44, 62).m_171488_(-5.0F, -1.0F, -2.0F, 10.0F, 9.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 3.0F, -3.0F, -0.2618F, 0.0F, 0.0F));

		// body_r22 to body_r26 sit low on body, at 16.5 and 17 for the lowest, so they form the
		// underside that the tail attaches near.
		PartDefinition body_r22 = body.m_171599_("body_r22", CubeListBuilder.m_171558_().m_171514_(72, 0).m_171488_(-5.0F, -6.5F, -2.0F, 8.0F, 5.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 16.5F, -3.5F, 0.0873F, 0.0F, 0.0F));

		PartDefinition body_r23 = body.m_171599_("body_r23", CubeListBuilder.m_171558_().m_171514_(100, 43).m_171488_(-2.5F, -4.0F, -2.0F, 5.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 17.0F, -2.0F, 0.4363F, 0.0F, 0.0F));

		PartDefinition body_r24 = body.m_171599_("body_r24", CubeListBuilder.m_171558_().m_171514_(40, 0).m_171488_(-4.5F, -6.5F, -4.0F, 9.0F, 7.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.0F, 1.5F, 0.0873F, 0.0F, 0.0F));

		PartDefinition body_r25 = body.m_171599_("body_r25", CubeListBuilder.m_171558_().m_171514_(16, 49).m_171488_(-5.0F, -5.0F, -4.0F, 10.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.0F, 0.5F, -0.0873F, 0.0F, 0.0F));

		PartDefinition body_r26 = body.m_171599_("body_r26", CubeListBuilder.m_171558_().m_171514_(60, 32).m_171488_(-4.5F, 7.0F, -1.0F, 9.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.0F, -2.0F, 0.0873F, 0.0F, 0.0F));

		// neck has no boxes of its own. Its three small tilts of 15, -5 and -5 degrees pass on to
		// every part above it.
		PartDefinition neck = body.m_171599_("neck", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.2618F, -0.0873F, -0.0873F));

		// The box and pose values mostly cancel. The second box value -36.5 plus the second pose
		// value 27.5 gives -9, so the box lands near the neck even though its rotation pivot sits
		// far below it. body_r27 to body_r51 all use this pattern, so changing one of the pair
		// without the other moves the box a long way.
		PartDefinition body_r27 = neck.m_171599_("body_r27", CubeListBuilder.m_171558_().m_171514_(94, 81).m_171488_(-2.5F, -36.5F, -3.0F, 6.0F, 2.0F, 5.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, 27.5F, 6.0F, 0.1745F, 0.0F, 0.0F));

		PartDefinition body_r28 = neck.m_171599_("body_r28", CubeListBuilder.m_171558_().m_171514_(122, 114).m_171488_(-1.5F, -36.5F, 0.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 22.0F, 25.5F, 0.7854F, 0.0F, 0.0F));

		PartDefinition body_r29 = neck.m_171599_("body_r29", CubeListBuilder.m_171558_().m_171514_(24, 120).m_171488_(-1.5F, -36.0F, 0.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 29.0F, -3.5F, -0.0873F, 0.0F, 0.0F));

		PartDefinition body_r30 = neck.m_171599_("body_r30", CubeListBuilder.m_171558_().m_171514_(92, 33).m_171488_(-2.5F, -38.5F, -4.5F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 31.0F, -5.5F, -0.1745F, 0.0F, 0.0F));

		PartDefinition body_r31 = neck.m_171599_("body_r31", CubeListBuilder.m_171558_().m_171514_(118, 38).m_171488_(-2.5F, -38.0F, -1.0F, 5.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 33.0F, 11.5F, 0.2618F, 0.0F, 0.0F));

		PartDefinition body_r32 = neck.m_171599_("body_r32", CubeListBuilder.m_171558_().m_171514_(16, 62).m_171488_(-3.0F, -31.5F, -4.0F, 7.0F, 7.0F, 7.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, 27.5F, 4.5F, 0.1745F, 0.0F, 0.0F));

		// The right piece negates the left piece's first pose value and its last two angles. Its
		// deformation of -1 on a 10, 10, 2 box leaves 8 by 8 by 0, a flat panel.
		PartDefinition right_leather7 = neck.m_171599_("right_leather7", CubeListBuilder.m_171558_().m_171514_(0, 76).m_171480_().m_171488_(-5.0F, -5.0F, -1.0F, 10.0F, 10.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false), PartPose.m_171423_(-3.0F, -4.0F, 2.0F, -0.2618F, 0.9599F, -0.7854F));

		PartDefinition left_leather7 = neck.m_171599_("left_leather7", CubeListBuilder.m_171558_().m_171514_(0, 76).m_171488_(-5.0F, -5.0F, -1.0F, 10.0F, 10.0F, 2.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(3.0F, -4.0F, 2.0F, -0.2618F, -0.9599F, 0.7854F));

		// A zero first size gives a flat 12 by 7 sheet. Four such sheets fan out by x position and
		// small angles: left_leather4, right_leather4, right_leather2 and left_leather2.
		PartDefinition left_leather4 = neck.m_171599_("left_leather4", CubeListBuilder.m_171558_().m_171514_(22, 91).m_171488_(0.0F, -6.0F, -1.0F, 0.0F, 12.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -5.0F, 0.5F, 0.0F, 0.0873F, -0.0873F));

		PartDefinition right_leather4 = neck.m_171599_("right_leather4", CubeListBuilder.m_171558_().m_171514_(22, 91).m_171480_().m_171488_(0.0F, -6.0F, -1.0F, 0.0F, 12.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, -5.0F, 0.5F, 0.0F, -0.0873F, 0.0873F));

		// leather2 is centred at x 0 and tilted back by 15 degrees only. It still uses the same
		// texture call pattern as the right-side sheets.
		PartDefinition leather2 = neck.m_171599_("leather2", CubeListBuilder.m_171558_().m_171514_(22, 91).m_171480_().m_171488_(0.0F, -6.0F, -1.0F, 0.0F, 12.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -5.0F, 0.5F, -0.2618F, 0.0F, 0.0F));

		PartDefinition right_leather2 = neck.m_171599_("right_leather2", CubeListBuilder.m_171558_().m_171514_(22, 91).m_171480_().m_171488_(0.0F, -6.0F, -1.0F, 0.0F, 12.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, -5.0F, 0.5F, 0.0F, -0.2618F, 0.0873F));

		PartDefinition left_leather2 = neck.m_171599_("left_leather2", CubeListBuilder.m_171558_().m_171514_(22, 91).m_171488_(0.0F, -6.0F, -1.0F, 0.0F, 12.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -5.0F, 0.5F, 0.0F, 0.2618F, -0.0873F));

		// Empty group placed 8.5 up and 2 forward of neck. The skull boxes, leather plates, snout
		// and jaw all hang from it.
		PartDefinition front_head = neck.m_171599_("front_head", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -8.5F, -2.0F, 0.0F, 0.0873F, 0.0873F));

		PartDefinition body_r33 = front_head.m_171599_("body_r33", CubeListBuilder.m_171558_().m_171514_(34, 117).m_171488_(-1.0F, -1.0F, -1.0F, 4.0F, 4.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-2.5F, 0.5F, -1.5F, 0.0873F, 0.0873F, -0.2618F));

		PartDefinition body_r34 = front_head.m_171599_("body_r34", CubeListBuilder.m_171558_().m_171514_(114, 89).m_171488_(-3.0F, -1.0F, -1.0F, 4.0F, 4.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(2.5F, 0.5F, -1.5F, 0.0873F, -0.0873F, 0.2618F));

		PartDefinition body_r35 = front_head.m_171599_("body_r35", CubeListBuilder.m_171558_().m_171514_(60, 44).m_171488_(-4.0F, -34.5F, -5.5F, 8.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 32.5F, -12.0F, -0.4363F, 0.0F, 0.0F));

		PartDefinition body_r36 = front_head.m_171599_("body_r36", CubeListBuilder.m_171558_().m_171514_(100, 52).m_171488_(-3.5F, -36.5F, -4.5F, 7.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 34.0F, -6.5F, -0.2618F, 0.0F, 0.0F));

		PartDefinition body_r37 = front_head.m_171599_("body_r37", CubeListBuilder.m_171558_().m_171514_(100, 8).m_171488_(1.5F, -1.0F, -3.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -1.0F, 1.0F, -0.4363F, 0.2618F, 0.0873F));

		PartDefinition body_r38 = front_head.m_171599_("body_r38", CubeListBuilder.m_171558_().m_171514_(72, 11).m_171488_(-2.0F, -37.0F, -5.0F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 25.5F, 23.5F, 0.6981F, 0.0F, 0.0F));

		PartDefinition body_r39 = front_head.m_171599_("body_r39", CubeListBuilder.m_171558_().m_171514_(80, 59).m_171488_(-2.0F, -37.0F, -5.0F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 30.0F, 17.5F, 0.5236F, 0.0F, 0.0F));

		PartDefinition body_r40 = front_head.m_171599_("body_r40", CubeListBuilder.m_171558_().m_171514_(54, 110).m_171488_(-2.0F, -38.0F, -5.5F, 3.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 34.5F, 9.0F, 0.2618F, 0.0F, 0.0F));

		PartDefinition body_r41 = front_head.m_171599_("body_r41", CubeListBuilder.m_171558_().m_171514_(44, 124).m_171488_(-1.0F, -37.5F, -3.5F, 3.0F, 2.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, 34.0F, -15.25F, -0.3491F, 0.0F, 0.0F));

		PartDefinition body_r42 = front_head.m_171599_("body_r42", CubeListBuilder.m_171558_().m_171514_(0, 119).m_171488_(-2.0F, -39.0F, -4.0F, 3.0F, 4.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(0.5F, 29.0F, -23.0F, -0.6109F, 0.0F, 0.0F));

		PartDefinition body_r43 = front_head.m_171599_("body_r43", CubeListBuilder.m_171558_().m_171514_(114, 8).m_171488_(-1.5F, -1.0F, -4.0F, 3.0F, 2.0F, 5.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(-2.5F, 0.5F, -2.0F, -0.1745F, -0.5236F, 0.0F));

		PartDefinition body_r44 = front_head.m_171599_("body_r44", CubeListBuilder.m_171558_().m_171514_(106, 112).m_171488_(-1.5F, -1.0F, -4.0F, 3.0F, 2.0F, 5.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(2.5F, 0.5F, -2.0F, -0.1745F, 0.5236F, 0.0F));

		// One builder can hold several boxes. Each m_171514_ call starts the next box at a new
		// texture offset, here 62, 27 and then 70, 112, and both boxes share the single pose.
		PartDefinition body_r45 = front_head.m_171599_("body_r45", CubeListBuilder.m_171558_().m_171514_(62, 27).m_171488_(-5.0F, 0.5F, -3.5F, 5.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(70, 112).m_171488_(-5.0F, -1.5F, -4.0F, 5.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.5F, -2.0F, -1.0F, 0.3491F, 0.0F, 0.0F));

		PartDefinition body_r46 = front_head.m_171599_("body_r46", CubeListBuilder.m_171558_().m_171514_(12, 120).m_171488_(-1.5F, -39.0F, -5.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 34.5F, -5.5F, -0.1745F, 0.0F, 0.0F));

		PartDefinition body_r47 = front_head.m_171599_("body_r47", CubeListBuilder.m_171558_().m_171514_(78, 27).m_171488_(-2.5F, -39.5F, -4.0F, 4.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 32.0F, -17.0F, -0.5236F, 0.0F, 0.0F));

		PartDefinition body_r48 = front_head.m_171599_("body_r48", CubeListBuilder.m_171558_().m_171514_(82, 11).m_171488_(-1.5F, -39.5F, 0.5F, 3.0F, 2.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 36.0F, -9.0F, -0.2618F, 0.0F, 0.0F));

		PartDefinition body_r49 = front_head.m_171599_("body_r49", CubeListBuilder.m_171558_().m_171514_(0, 67).m_171488_(-2.5F, -39.5F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.5F, 29.5F, -20.0F, -0.6109F, 0.0F, 0.0F));

		// A deformation of -2 on an 11, 9, 4 box leaves 7 by 5 by 0, so both of these render as
		// flat plates. They differ only in pose, tilted 65 and 25 degrees back.
		PartDefinition left_leather11 = front_head.m_171599_("left_leather11", CubeListBuilder.m_171558_().m_171514_(62, 14).m_171488_(-5.5F, -6.0F, -2.0F, 11.0F, 9.0F, 4.0F, new CubeDeformation(-2.0F)), PartPose.m_171423_(0.0F, -1.25F, 2.0F, -1.1345F, 0.0F, 0.0F));

		PartDefinition left_leather10 = front_head.m_171599_("left_leather10", CubeListBuilder.m_171558_().m_171514_(62, 14).m_171488_(-5.5F, -6.0F, -2.0F, 11.0F, 9.0F, 4.0F, new CubeDeformation(-2.0F)), PartPose.m_171423_(0.0F, -4.5F, -0.5F, -0.4363F, 0.0F, 0.0F));

		// Start of the snout chain. Each following link is placed about 3 to 4.5 units forward of
		// its parent and tilted a little, so the angles add up along the chain.
		PartDefinition nose = front_head.m_171599_("nose", CubeListBuilder.m_171558_().m_171514_(88, 108).m_171488_(-1.5F, -1.5F, -5.0F, 3.0F, 3.0F, 6.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(0.0F, 1.0F, -5.5F, 0.7854F, 0.0F, 0.0F));

		PartDefinition body_r50 = nose.m_171599_("body_r50", CubeListBuilder.m_171558_().m_171514_(122, 100).m_171488_(-2.0F, -39.0F, -8.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 39.0F, 2.5F, -0.0873F, 0.0F, 0.0F));

		// nose2 to nose5 each add a short second box with a stronger shrink, such as -0.35 against
		// -0.25, to fill the joint where two links meet.
		PartDefinition nose2 = nose.m_171599_("nose2", CubeListBuilder.m_171558_().m_171514_(112, 30).m_171488_(-1.5F, -1.5F, -5.0F, 3.0F, 3.0F, 5.0F, new CubeDeformation(-0.25F))
		.m_171514_(122, 104).m_171488_(-1.5F, -1.5F, -1.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(0.0F, 0.0F, -4.5F, 0.6981F, 0.0873F, 0.0F));

		PartDefinition nose3 = nose2.m_171599_("nose3", CubeListBuilder.m_171558_().m_171514_(112, 69).m_171488_(-1.5F, -1.5F, -5.0F, 3.0F, 3.0F, 5.0F, new CubeDeformation(-0.35F))
		.m_171514_(54, 124).m_171488_(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -4.5F, 0.2618F, -0.0873F, 0.0F));

		PartDefinition nose4 = nose3.m_171599_("nose4", CubeListBuilder.m_171558_().m_171514_(122, 109).m_171488_(-1.0F, -0.5F, -3.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(-0.05F))
		.m_171514_(88, 124).m_171488_(-1.0F, -0.5F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(0.0F, -0.5F, -4.5F, -0.6109F, 0.0873F, 0.0F));

		PartDefinition nose5 = nose4.m_171599_("nose5", CubeListBuilder.m_171558_().m_171514_(120, 50).m_171488_(-1.0F, -0.5F, -4.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(-0.15F))
		.m_171514_(112, 124).m_171488_(-1.0F, -0.5F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 0.0F, -3.0F, -0.6109F, -0.2618F, 0.0F));

		PartDefinition nose6 = nose5.m_171599_("nose6", CubeListBuilder.m_171558_().m_171514_(88, 117).m_171488_(-1.0F, -1.0F, -4.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 0.5F, -3.5F, -0.4363F, 0.2618F, 0.0F));

		PartDefinition nose7 = nose6.m_171599_("nose7", CubeListBuilder.m_171558_().m_171514_(118, 44).m_171488_(-1.5F, -1.0F, -3.5F, 3.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, -0.5F, -4.0F, 0.2618F, -0.0873F, 0.0F));

		PartDefinition nose8 = nose7.m_171599_("nose8", CubeListBuilder.m_171558_().m_171514_(34, 124).m_171488_(-1.0F, 0.0F, -2.5F, 2.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.5F, -0.5F, 0.2618F, 0.0F, 0.0F));

		// The jaw is tilted 25 degrees from front_head. body_r51's fractional values, -38.4226 on
		// the box plus 36.1726 on the pose, leave it at -2.25, just under the jaw plate.
		PartDefinition jaw = front_head.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(112, 119).m_171488_(-1.5F, -0.25F, -3.0F, 3.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.25F, -1.5F, 0.4363F, 0.0F, 0.0F));

		PartDefinition body_r51 = jaw.m_171599_("body_r51", CubeListBuilder.m_171558_().m_171514_(100, 0).m_171488_(-2.5F, -38.4226F, -6.9063F, 5.0F, 3.0F, 5.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(0.0F, 36.1726F, 6.4063F, 0.0873F, 0.0F, 0.0F));

		// The three-argument pose only shifts the tongue down 0.25 from the jaw, with no extra
		// tilt, so its angle is always the jaw's.
		PartDefinition tongue = jaw.m_171599_("tongue", CubeListBuilder.m_171558_().m_171514_(48, 118).m_171488_(-1.5F, -1.0F, -3.0F, 3.0F, 2.0F, 4.0F, new CubeDeformation(-0.5F)), PartPose.m_171419_(0.0F, -0.25F, 0.0F));

		PartDefinition left_leather = front_head.m_171599_("left_leather", CubeListBuilder.m_171558_().m_171514_(24, 76).m_171488_(0.0F, -4.0F, -5.0F, 0.0F, 5.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -3.0F, -1.0F, 0.0F, 0.0873F, 0.2618F));

		PartDefinition right_leather = front_head.m_171599_("right_leather", CubeListBuilder.m_171558_().m_171514_(24, 76).m_171480_().m_171488_(0.0F, -4.0F, -5.0F, 0.0F, 5.0F, 10.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, -3.0F, -1.0F, 0.0F, -0.0873F, -0.2618F));

		PartDefinition leather = front_head.m_171599_("leather", CubeListBuilder.m_171558_().m_171514_(80, 44).m_171488_(0.0F, -4.0F, -5.0F, 0.0F, 5.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

		// The 12, 9, 4 boxes with -2 shrink end up 8 by 5 by 0. The pair mirrors the first pose
		// value and the last two angles (±2.5, ±0.4363, ±1.1345).
		PartDefinition right_leather9 = front_head.m_171599_("right_leather9", CubeListBuilder.m_171558_().m_171514_(48, 49).m_171480_().m_171488_(-6.0F, -6.0F, -2.0F, 12.0F, 9.0F, 4.0F, new CubeDeformation(-2.0F)).m_171555_(false), PartPose.m_171423_(-2.5F, -1.5F, 0.5F, -0.2618F, 0.4363F, -1.1345F));

		PartDefinition left_leather9 = front_head.m_171599_("left_leather9", CubeListBuilder.m_171558_().m_171514_(48, 49).m_171488_(-6.0F, -6.0F, -2.0F, 12.0F, 9.0F, 4.0F, new CubeDeformation(-2.0F)), PartPose.m_171423_(2.5F, -1.5F, 0.5F, -0.2618F, -0.4363F, 1.1345F));

		// These leather parts attach to body, not neck, so they keep their place when the head
		// parts move. Each 10, 10, 2 box with -1 shrink becomes an 8 by 8 flat panel.
		PartDefinition left_leather8 = body.m_171599_("left_leather8", CubeListBuilder.m_171558_().m_171514_(70, 78).m_171488_(-5.0F, -5.0F, -1.0F, 10.0F, 10.0F, 2.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(3.5F, -1.5F, 5.0F, -0.9599F, 0.0F, 1.309F));

		PartDefinition right_leather8 = body.m_171599_("right_leather8", CubeListBuilder.m_171558_().m_171514_(70, 78).m_171480_().m_171488_(-5.0F, -5.0F, -1.0F, 10.0F, 10.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false), PartPose.m_171423_(-3.5F, -1.5F, 5.0F, -0.9599F, 0.0F, -1.309F));

		// The right box starts at -5.5 and the left at -6.5, both 12 wide, so they span -5.5 to
		// 6.5 and -6.5 to 5.5, mirror images about their own pivots at x -6 and 6.
		PartDefinition right_leather6 = body.m_171599_("right_leather6", CubeListBuilder.m_171558_().m_171514_(30, 16).m_171480_().m_171488_(-5.5F, -6.0F, -2.0F, 12.0F, 12.0F, 4.0F, new CubeDeformation(-2.0F)).m_171555_(false), PartPose.m_171423_(-6.0F, -2.5F, 5.0F, -0.4363F, 0.0F, -0.9599F));

		PartDefinition left_leather6 = body.m_171599_("left_leather6", CubeListBuilder.m_171558_().m_171514_(30, 16).m_171488_(-6.5F, -6.0F, -2.0F, 12.0F, 12.0F, 4.0F, new CubeDeformation(-2.0F)), PartPose.m_171423_(6.0F, -2.5F, 5.0F, -0.4363F, 0.0F, 0.9599F));

		// Five 22-tall flat sheets share one texture offset and spread by x position (-2, -0.5, 0,
		// 0.5, 2) and small tilts. They hang from the same point, 6 down and 4 back on body.
		PartDefinition right_leather5 = body.m_171599_("right_leather5", CubeListBuilder.m_171558_().m_171514_(0, 37).m_171480_().m_171488_(0.0F, -11.0F, -0.5F, 0.0F, 22.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, 6.0F, 4.0F, 0.1745F, -0.0873F, 0.0F));

		PartDefinition left_leather5 = body.m_171599_("left_leather5", CubeListBuilder.m_171558_().m_171514_(0, 37).m_171488_(0.0F, -11.0F, -0.5F, 0.0F, 22.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 6.0F, 4.0F, 0.1745F, 0.0873F, 0.0F));

		PartDefinition leather3 = body.m_171599_("leather3", CubeListBuilder.m_171558_().m_171514_(0, 37).m_171480_().m_171488_(0.0F, -11.0F, -0.5F, 0.0F, 22.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 6.0F, 4.0F, 0.2618F, 0.0F, 0.0F));

		PartDefinition right_leather3 = body.m_171599_("right_leather3", CubeListBuilder.m_171558_().m_171514_(0, 37).m_171480_().m_171488_(0.0F, -11.0F, -0.5F, 0.0F, 22.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0F, 6.0F, 4.0F, 0.0873F, -0.2618F, 0.0873F));

		PartDefinition left_leather3 = body.m_171599_("left_leather3", CubeListBuilder.m_171558_().m_171514_(0, 37).m_171488_(0.0F, -11.0F, -0.5F, 0.0F, 22.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 6.0F, 4.0F, 0.0873F, 0.2618F, -0.0873F));

		// cute is an empty group at 6 down and 6 forward. Its single child cancels most of that
		// offset, since the box at 5 plus the pose at -5 gives 0.
		PartDefinition cute = body.m_171599_("cute", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 6.0F, -6.0F));

		PartDefinition body_r52 = cute.m_171599_("body_r52", CubeListBuilder.m_171558_().m_171514_(120, 124).m_171488_(2.0F, 5.0F, -3.5F, 2.0F, 2.0F, 2.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(-3.0F, -5.0F, 4.0F, -0.2618F, 0.0F, 0.0F));

		// Tail root at 14 down and 5.5 back, tilted 20 degrees. Each later segment is placed near
		// the far end of the one before it.
		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(44, 75).m_171488_(-3.5F, -2.0F, -4.0F, 7.0F, 4.0F, 6.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 14.0F, 5.5F, 0.3491F, 0.0F, 0.0F));

		PartDefinition tail2 = tail.m_171599_("tail2", CubeListBuilder.m_171558_().m_171514_(92, 11).m_171488_(-3.0F, -0.5F, -3.0F, 6.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(72, 62).m_171488_(-2.5F, 3.5F, -3.5F, 5.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, -0.5F, 0.2618F, 0.0F, 0.1745F));

		// tail3 sits at 13 on tail2. tail2's second box starts at 3.5 and is 10 long, ending at
		// 13.5, so the joint overlaps by half a unit.
		PartDefinition tail3 = tail2.m_171599_("tail3", CubeListBuilder.m_171558_().m_171514_(72, 99).m_171488_(-2.0F, -1.5F, -3.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, 0.0F, 0.6109F, 0.0F, 0.3491F));

		// tail5 sits at 8, just past tail3's box end of -1.5 plus 9 = 7.5. tail6 later sits at 15,
		// where tail5's second box ends (6 plus 9).
		PartDefinition tail5 = tail3.m_171599_("tail5", CubeListBuilder.m_171558_().m_171514_(108, 99).m_171488_(-1.5F, -1.0F, -3.0F, 3.0F, 9.0F, 4.0F, new CubeDeformation(-0.25F))
		.m_171514_(116, 77).m_171488_(-1.0F, 6.0F, -2.5F, 2.0F, 9.0F, 3.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(0.0F, 8.0F, 0.0F, 0.2618F, 0.0F, 0.6109F));

		PartDefinition tail6 = tail5.m_171599_("tail6", CubeListBuilder.m_171558_().m_171514_(0, 100).m_171488_(-2.0F, -1.5F, -2.0F, 4.0F, 5.0F, 5.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 15.0F, -1.0F, 0.2618F, -0.4363F, -0.6109F));

		// up_tail and down_tail are siblings under tail6 with a one-unit gap between their pivots.
		// Neither is animated.
		PartDefinition up_tail = tail6.m_171599_("up_tail", CubeListBuilder.m_171558_().m_171514_(78, 118).m_171488_(-2.0F, -1.0F, -1.0F, 3.0F, 7.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.5F, 2.5F, 1.5F, 0.1745F, 0.0F, 0.0F));

		PartDefinition down_tail = tail6.m_171599_("down_tail", CubeListBuilder.m_171558_().m_171514_(102, 119).m_171488_(-2.0F, -1.0F, -1.0F, 3.0F, 7.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.5F, 3.5F, -0.5F, 0.2618F, 0.0F, 0.0F));

		// Empty group pivoting at 5.5 across and 6 up. m_6973_ rotates this point, which swings
		// left_arm2, left_forearm and left_paw together.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.5F, -6.0F, 0.0F));

		// The left arm boxes use m_171480_ and the right arm boxes do not; in the leather pairs
		// this is the other way round. left_arm2 spans -1 to 3 and right_arm2 spans -3 to 1,
		// mirrored about zero.
		PartDefinition left_arm2 = left_arm.m_171599_("left_arm2", CubeListBuilder.m_171558_().m_171514_(36, 108).m_171480_().m_171488_(-1.0F, -0.5F, -2.0F, 4.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(114, 15).m_171480_().m_171488_(-0.5F, 3.5F, -1.5F, 3.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, 0.5F, 0.0F, -0.2618F, 0.0F, -0.4363F));

		// The forearm is placed 5 down on left_arm2, where the second upper box ends (3.5 plus 2 =
		// 5.5), and bent about 55 degrees.
		PartDefinition left_forearm = left_arm2.m_171599_("left_forearm", CubeListBuilder.m_171558_().m_171514_(18, 110).m_171480_().m_171488_(-1.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.0F, 5.0F, 0.0F, -0.9599F, -0.4363F, 0.0F));

		PartDefinition left_paw = left_forearm.m_171599_("left_paw", CubeListBuilder.m_171558_().m_171514_(16, 37).m_171480_().m_171488_(-0.5F, -1.0F, -2.5F, 2.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.5F, 5.0F, 0.0F, 0.2618F, 0.0873F, 0.4363F));

		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.5F, -6.0F, 0.0F));

		PartDefinition right_arm2 = right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_().m_171514_(36, 108).m_171488_(-3.0F, -0.5F, -2.0F, 4.0F, 4.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(114, 15).m_171488_(-2.5F, 3.5F, -1.5F, 3.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 0.5F, 0.0F, -0.2618F, 0.0F, 0.4363F));

		PartDefinition right_forearm = right_arm2.m_171599_("right_forearm", CubeListBuilder.m_171558_().m_171514_(18, 110).m_171488_(-3.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 5.0F, 0.0F, -0.9599F, 0.4363F, 0.0F));

		PartDefinition right_paw = right_forearm.m_171599_("right_paw", CubeListBuilder.m_171558_().m_171514_(16, 37).m_171488_(-1.5F, -1.0F, -2.5F, 2.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 5.0F, 0.0F, 0.2618F, -0.0873F, -0.4363F));

		// Leg groups pivot at (±4, 4, 1). m_6973_ rotates them, carrying left_leg2, left_shank and
		// left_foot.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, 4.0F, 1.0F));

		PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-4.0F, -1.5F, -4.5F, 7.0F, 13.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 0.5F, 0.0F, -0.4363F, 0.0F, -0.0873F));

		// The shank is placed 10.5 down on left_leg2, just short of that box's end (-1.5 plus 13 =
		// 11.5), and bent 45 degrees.
		PartDefinition left_shank = left_leg2.m_171599_("left_shank", CubeListBuilder.m_171558_().m_171514_(94, 69).m_171480_().m_171488_(-3.0F, -3.0F, -3.0F, 4.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(114, 58).m_171480_().m_171488_(-2.5F, 3.5F, -2.5F, 3.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 10.5F, 2.0F, 0.7854F, -0.2618F, -0.4363F));

		// Each foot has a 5 by 2 by 7 pad plus a thinner 5 by 1 by 3 box set 8 further forward.
		PartDefinition left_foot = left_shank.m_171599_("left_foot", CubeListBuilder.m_171558_().m_171514_(90, 90).m_171480_().m_171488_(-3.5F, 0.0F, -5.0F, 5.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(62, 118).m_171480_().m_171488_(-3.5F, 1.0F, -8.0F, 5.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 8.0F, 0.0F, -0.1745F, 0.0F, 0.3491F));

		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, 4.0F, 1.0F));

		PartDefinition right_leg2 = right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-3.0F, -1.5F, -4.5F, 7.0F, 13.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, 0.5F, 0.0F, -0.4363F, 0.0F, 0.0873F));

		PartDefinition right_shank = right_leg2.m_171599_("right_shank", CubeListBuilder.m_171558_().m_171514_(94, 69).m_171488_(-1.0F, -3.0F, -3.0F, 4.0F, 7.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(114, 58).m_171488_(-0.5F, 3.5F, -2.5F, 3.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 10.5F, 2.0F, 0.7854F, 0.2618F, 0.4363F));

		PartDefinition right_foot = right_shank.m_171599_("right_foot", CubeListBuilder.m_171558_().m_171514_(90, 90).m_171488_(-1.5F, 0.0F, -5.0F, 5.0F, 2.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(62, 118).m_171488_(-1.5F, 1.0F, -8.0F, 5.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 8.0F, 0.0F, -0.1745F, 0.0F, -0.3491F));

		// The 256, 256 pair is the texture grid that every m_171514_ offset above is placed in.
		// The largest offsets used are 122 on each axis.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	/**
	 * Only the six root children are passed here. Every other part is reached through its root
	 * ancestor, so the neck, head, tail and leather parts all render through body. The same light,
	 * overlay and colour values go to each call.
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
	 * Sets walking angles on the outer arm and leg groups from limbSwing and limbSwingAmount, then
	 * applies the attack pose if one is in progress. When limbSwingAmount is zero, all four
	 * first-field values come out zero.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Animação dos braços e das pernas ao andar
		this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * limbSwingAmount;
		// The legs use limbSwing unscaled, and their results differ only in sign. If
		// m_14089_(limbSwing) gives 0.5 and limbSwingAmount is 0.8, left_leg gets -0.4 and
		// right_leg 0.4.
		this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;
		// The arms scale limbSwing by 0.6662, and right_arm's argument above is shifted by exactly
		// π from this one. The arms therefore run on a different period from the legs.
		this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		this.right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;
		// Both fields are reset each call. Without the reset, values written by
		// setupAttackAnimation would stay on the arm after f_102608_ drops back to zero. left_arm
		// and the legs have only their first field written.
		this.right_arm.f_104204_ = 0.0F;
		this.right_arm.f_104205_ = 0.0F;

		// This check runs after the walking values are set, so the attack pose replaces
		// right_arm's walking swing rather than adding to it.
		if (this.f_102608_ > 0.0F) {
			this.setupAttackAnimation(entity, ageInTicks);
		}
	}

	/**
	 * Writes all three right_arm fields from f_102608_ and ageInTicks. attackProgress scales every
	 * term. For example, with attackProgress 1 the first field becomes -1.5, and the other two
	 * oscillate with ageInTicks at rates 0.2 and 0.3 and peak sizes 0.2 and 0.1. With
	 * attackProgress 0 all three are zero.
	 */
	public void setupAttackAnimation(T entity, float ageInTicks) {
		// Animação de ataque do braço direito
		float attackProgress = Mth.m_14031_(this.f_102608_ * (float)Math.PI);

		// Overrides the walking value written for right_arm in m_6973_, so the arm does not swing
		// with walking during the attack.
		this.right_arm.f_104203_ = -attackProgress * 1.5F; // Rotação para frente
		// The two ageInTicks terms keep changing between frames at a fixed progress, so the arm
		// wobbles while held. Because each term is multiplied by attackProgress, the wobble fades
		// out as attackProgress falls to zero.
		this.right_arm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackProgress; // Balanço lateral
		this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackProgress;
	}
}
