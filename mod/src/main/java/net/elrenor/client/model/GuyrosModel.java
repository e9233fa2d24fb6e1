/*
 * Builds and drives a many-limbed entity model for Minecraft's entity renderer. createBodyLayer
 * assembles a tree of boxed parts on a 128 by 128 texture sheet. The constructor fetches named
 * parts back out of the baked root, and the two overrides draw and pose the model. Six parts hang
 * directly off the root: head, body, two arm pivots and two leg pivots, and every other part nests
 * beneath one of these. The name strings and parent chains walked in the constructor have to match
 * those built in createBodyLayer. The pose override writes only the two leg pivots, and the draw
 * override hands the six root parts to the buffer, which carries their children with them.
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
 * Generic over any Entity subtype because the pose method reads nothing from the entity itself.
 * All instance state is the final part references assigned once in the constructor.
 */
public class GuyrosModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Public static key built from namespace "thip", path "guyros" and layer name "main". Code
	 * elsewhere can use this one key to pair createBodyLayer's output with the root part later
	 * handed to the constructor.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "guyros"), "main");
	/**
	 * Root-level part whose own two boxes and many r-suffixed detail children render as one unit.
	 * Its pivot of (0, -6, 0) is the same as body's, so both would turn about the same point if
	 * posed.
	 */
	public final ModelPart head;
	/**
	 * Root-level part holding the five torso boxes. It is also the parent of the four side chains
	 * left_arm8, left_arm14, right_arm8 and right_arm14, so any pose set on body carries those
	 * chains with it.
	 */
	public final ModelPart body;
	/**
	 * Top segment of the upper left chain on body. left_arm8 through left_arm13 form one six-link
	 * chain, each the child of the one before, so rotating an upper link moves every link below
	 * it.
	 */
	public final ModelPart left_arm8;
	public final ModelPart left_arm9;
	public final ModelPart left_arm10;
	public final ModelPart left_arm11;
	public final ModelPart left_arm12;
	public final ModelPart left_arm13;
	/**
	 * Top segment of the lower left chain on body, mounted 6 units below left_arm8 (y 11 against y
	 * 5). It runs down to left_arm19 in the same parent-to-child way.
	 */
	public final ModelPart left_arm14;
	public final ModelPart left_arm15;
	public final ModelPart left_arm16;
	public final ModelPart left_arm17;
	public final ModelPart left_arm18;
	public final ModelPart left_arm19;
	/**
	 * Right-side counterpart of left_arm8, with the same box sizes and texture offsets. Its x
	 * offset and its second and third rotation angles have the opposite sign.
	 */
	public final ModelPart right_arm8;
	public final ModelPart right_arm9;
	public final ModelPart right_arm10;
	public final ModelPart right_arm11;
	public final ModelPart right_arm12;
	public final ModelPart right_arm13;
	/**
	 * Right-side counterpart of left_arm14, heading a six-link chain down to right_arm19.
	 */
	public final ModelPart right_arm14;
	public final ModelPart right_arm15;
	public final ModelPart right_arm16;
	public final ModelPart right_arm17;
	public final ModelPart right_arm18;
	public final ModelPart right_arm19;
	/**
	 * Box-less pivot attached directly to the root at (5, -6, 0). The six links left_arm2 to
	 * left_arm7 hang beneath it, so this part is the single handle for turning that whole limb.
	 */
	public final ModelPart left_arm;
	public final ModelPart left_arm2;
	public final ModelPart left_arm3;
	public final ModelPart left_arm4;
	public final ModelPart left_arm5;
	public final ModelPart left_arm6;
	public final ModelPart left_arm7;
	/**
	 * Box-less pivot at (-5, -6, 0), mirroring left_arm, with right_arm2 to right_arm7 beneath it.
	 */
	public final ModelPart right_arm;
	public final ModelPart right_arm2;
	public final ModelPart right_arm3;
	public final ModelPart right_arm4;
	public final ModelPart right_arm5;
	public final ModelPart right_arm6;
	public final ModelPart right_arm7;
	/**
	 * Box-less pivot at (3.5, 7, 0) and one of only two parts setupAnim writes. left_leg2 and the
	 * foot chain left_foot, left_foot2 and left_foot3 nest below it, so a leg swing moves the
	 * whole foot with it.
	 */
	public final ModelPart left_leg;
	public final ModelPart left_leg2;
	public final ModelPart left_foot;
	public final ModelPart left_foot2;
	public final ModelPart left_foot3;
	/**
	 * Box-less pivot at (-3.5, 7, 0), mirroring left_leg, with right_leg2 and the three right foot
	 * links beneath it.
	 */
	public final ModelPart right_leg;
	public final ModelPart right_leg2;
	public final ModelPart right_foot;
	public final ModelPart right_foot2;
	public final ModelPart right_foot3;

	/**
	 * Walks the baked root by name. The six root parts come first, then each chain is followed by
	 * asking the previous link for the next. The walk has to mirror the parent structure in
	 * createBodyLayer exactly: left_arm9 is looked up on left_arm8, not on body or root, so
	 * renaming or re-parenting a part in one place and not the other breaks the match. Parts whose
	 * names end in _r and a number are never looked up here and stay reachable only through their
	 * parents.
	 */
	public GuyrosModel(ModelPart root) {
		// head and body are both children of root, matching the two additions made on the mesh
		// root in createBodyLayer.
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		// The four side chains start from body rather than root, because createBodyLayer adds them
		// to body; they therefore follow any pose given to body.
		this.left_arm8 = this.body.m_171324_("left_arm8");
		this.left_arm9 = this.left_arm8.m_171324_("left_arm9");
		this.left_arm10 = this.left_arm9.m_171324_("left_arm10");
		this.left_arm11 = this.left_arm10.m_171324_("left_arm11");
		this.left_arm12 = this.left_arm11.m_171324_("left_arm12");
		this.left_arm13 = this.left_arm12.m_171324_("left_arm13");
		// Second left chain, also started from body; its links are fetched from left_arm14
		// downward, in the same order as they were added.
		this.left_arm14 = this.body.m_171324_("left_arm14");
		this.left_arm15 = this.left_arm14.m_171324_("left_arm15");
		this.left_arm16 = this.left_arm15.m_171324_("left_arm16");
		this.left_arm17 = this.left_arm16.m_171324_("left_arm17");
		this.left_arm18 = this.left_arm17.m_171324_("left_arm18");
		this.left_arm19 = this.left_arm18.m_171324_("left_arm19");
		// The right chains repeat the left walk with right_ names; parents correspond one for one
		// with the left side.
		this.right_arm8 = this.body.m_171324_("right_arm8");
		this.right_arm9 = this.right_arm8.m_171324_("right_arm9");
		this.right_arm10 = this.right_arm9.m_171324_("right_arm10");
		this.right_arm11 = this.right_arm10.m_171324_("right_arm11");
		this.right_arm12 = this.right_arm11.m_171324_("right_arm12");
		this.right_arm13 = this.right_arm12.m_171324_("right_arm13");
		this.right_arm14 = this.body.m_171324_("right_arm14");
		this.right_arm15 = this.right_arm14.m_171324_("right_arm15");
		this.right_arm16 = this.right_arm15.m_171324_("right_arm16");
		this.right_arm17 = this.right_arm16.m_171324_("right_arm17");
		this.right_arm18 = this.right_arm17.m_171324_("right_arm18");
		this.right_arm19 = this.right_arm18.m_171324_("right_arm19");
		// left_arm and right_arm come from root, not body, so posing body leaves these two limbs
		// where they are.
		this.left_arm = root.m_171324_("left_arm");
		this.left_arm2 = this.left_arm.m_171324_("left_arm2");
		this.left_arm3 = this.left_arm2.m_171324_("left_arm3");
		this.left_arm4 = this.left_arm3.m_171324_("left_arm4");
		this.left_arm5 = this.left_arm4.m_171324_("left_arm5");
		this.left_arm6 = this.left_arm5.m_171324_("left_arm6");
		this.left_arm7 = this.left_arm6.m_171324_("left_arm7");
		this.right_arm = root.m_171324_("right_arm");
		this.right_arm2 = this.right_arm.m_171324_("right_arm2");
		this.right_arm3 = this.right_arm2.m_171324_("right_arm3");
		this.right_arm4 = this.right_arm3.m_171324_("right_arm4");
		this.right_arm5 = this.right_arm4.m_171324_("right_arm5");
		this.right_arm6 = this.right_arm5.m_171324_("right_arm6");
		this.right_arm7 = this.right_arm6.m_171324_("right_arm7");
		// Leg pivots are root children; the rest of each leg is fetched link by link beneath them.
		this.left_leg = root.m_171324_("left_leg");
		this.left_leg2 = this.left_leg.m_171324_("left_leg2");
		// left_foot is fetched from left_leg2, not from left_leg, because createBodyLayer adds the
		// foot to left_leg2.
		this.left_foot = this.left_leg2.m_171324_("left_foot");
		this.left_foot2 = this.left_foot.m_171324_("left_foot2");
		this.left_foot3 = this.left_foot2.m_171324_("left_foot3");
		this.right_leg = root.m_171324_("right_leg");
		this.right_leg2 = this.right_leg.m_171324_("right_leg2");
		this.right_foot = this.right_leg2.m_171324_("right_foot");
		this.right_foot2 = this.right_foot.m_171324_("right_foot2");
		this.right_foot3 = this.right_foot2.m_171324_("right_foot3");
	}

	/**
	 * Builds the full part tree on each call and returns it with a 128 by 128 texture size. Each
	 * part is added to a parent's PartDefinition, and the returned definition is kept in a local
	 * only when more parts will hang from it; that is why the _r detail parts are never stored.
	 * Each part gets a cube list and a PartPose. The three-float pose form is a pure offset, and
	 * the six-float form is an offset followed by three rotation angles in radians, both taken
	 * relative to the parent's frame.
	 */
	public static LayerDefinition createBodyLayer() {
		// The mesh owns the root PartDefinition; every part below hangs from that root, either
		// directly or through a chain of returned children.
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Head pivot at (0, -6, 0), the same as body. Its two boxes use negative CubeDeformation,
		// which shrinks a box evenly on every side while keeping its texture mapping: the 4 by 2
		// by 2 box with -0.35 renders as 3.3 by 1.3 by 1.3, and the 4 by 7 by 1 box with -0.25
		// renders as 3.5 by 6.5 by 0.5.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(42, 88).m_171488_(-2.0F, -12.5F, -3.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(-0.35F))
		.m_171514_(0, 79).m_171488_(-2.0F, -12.0F, -2.0F, 4.0F, 7.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171419_(0.0F, -6.0F, 0.0F));

		// Head detail children start here. Each one's pose places a pivot relative to head and
		// then turns it, so a box's final place depends on both its own origin and that pose;
		// editing either one moves the box.
		head.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(54, 22).m_171488_(-2.0F, -4.0F, -4.0F, 5.0F, 5.0F, 4.0F, new CubeDeformation(-1.35F)), PartPose.m_171423_(-0.5F, -6.5F, 0.0F, -0.0873F, 0.0F, 0.0F));

		// head_r1 and head_r2 below form a mirrored pair: pose x of -1.5 against 1.5, the last two
		// angles with swapped signs, and box x ranges of -0.5 to 1.5 against -1.5 to 0.5.
		head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(28, 69).m_171488_(-0.5F, 1.0F, -1.5F, 2.0F, 6.0F, 4.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(-1.5F, -12.5F, 0.0F, -0.0873F, 0.0873F, 0.1745F));

		head.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(16, 69).m_171488_(-1.5F, 1.0F, -1.5F, 2.0F, 6.0F, 4.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(1.5F, -12.5F, 0.0F, -0.0873F, -0.0873F, -0.1745F));

		// head_r3 and head_r5 mirror each other. Pose x is 0.872 against -0.872, the z angle is
		// 0.2618 against -0.2618, and the 2-wide boxes span -0.3994 to 1.6006 and -1.6006 to
		// 0.3994, which are reflections across x = 0.
		head.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(0, 93).m_171488_(-0.3994F, -2.9476F, -2.75F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.872F, -12.0799F, 2.0947F, 0.9599F, 0.0F, 0.2618F));

		// Paired with head_r13 further down: same 1 by 1 by 1 size and -0.15 shrink, pose x of
		// -0.75 against 0.75 and z angle of -0.5236 against 0.5236.
		head.m_171599_("head_r4", CubeListBuilder.m_171558_().m_171514_(26, 42).m_171488_(0.5F, -3.25F, -3.25F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-0.75F, -9.0F, 0.25F, 0.0F, 0.0F, -0.5236F));

		head.m_171599_("head_r5", CubeListBuilder.m_171558_().m_171514_(52, 93).m_171488_(-1.6006F, -2.9476F, -2.75F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.872F, -12.0799F, 2.0947F, 0.9599F, 0.0F, -0.2618F));

		// Uses the same 4 by 2 by 2 size and -0.35 shrink as the head's first box, tilted forward
		// by its first angle and placed just below it.
		head.m_171599_("head_r6", CubeListBuilder.m_171558_().m_171514_(84, 24).m_171488_(-3.0F, -3.5F, -3.5F, 4.0F, 2.0F, 2.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(1.0F, -7.5F, -1.0F, -0.6109F, 0.0F, 0.0F));

		// body_r2 and body_r3 share the texture region at (76, 13) and mirror each other: pose x
		// of -2.5 against 2.5, with the last two angles negated.
		head.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(76, 13).m_171488_(-1.5F, -1.0F, -1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.65F)), PartPose.m_171423_(-2.5F, -4.5F, -2.0F, 0.0F, 0.6109F, 0.0873F));

		head.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(76, 13).m_171488_(-1.5F, -1.0F, -1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.65F)), PartPose.m_171423_(2.5F, -4.5F, -2.0F, 0.0F, -0.6109F, -0.0873F));

		// Shares the (76, 76) texture region with body_r14 further down, so repainting that region
		// changes both boxes. Its -0.9 shrink leaves the 3-unit cube only 1.2 units on a side.
		head.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(76, 76).m_171480_().m_171488_(-1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.9F)).m_171555_(false), PartPose.m_171423_(2.5F, -6.5F, -0.5F, -0.2618F, -1.1345F, 0.0873F));

		// The box sits far from its own pivot and the offset pulls it back. Its y span of -28 to
		// -20 plus the pose's 21.5 lands at -6.5 to 1.5 in head space before rotation, so changing
		// the box origin or the pose offset alone would throw it far off.
		head.m_171599_("head_r7", CubeListBuilder.m_171558_().m_171514_(30, 33).m_171488_(-3.0F, -28.0F, -2.0F, 6.0F, 8.0F, 5.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 21.5F, -2.5F, -0.0873F, 0.0F, 0.0F));

		// Same far-pivot layout as head_r7: box y from -27.5 to -20.5 plus 21.5 gives -6 to 1 in
		// head space, pushed back to z 5 by the pose.
		head.m_171599_("head_r8", CubeListBuilder.m_171558_().m_171514_(34, 46).m_171488_(-3.0F, -27.5F, -3.0F, 5.0F, 7.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.5F, 21.5F, 5.0F, 0.0873F, 0.0F, 0.0F));

		head.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(78, 58).m_171488_(-2.0F, -2.0F, -1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.85F)), PartPose.m_171423_(0.5F, -5.5F, 2.5F, 0.2618F, 0.0F, 0.0F));

		// head_r9 and head_r10 pivot about 10.5 units out on each side and about 23.5 down, with
		// their boxes near y -29 to -24. Their z angles of 0.3491 and -0.3491 rotate the boxes
		// around those distant pivots, so small angle edits swing them by several units.
		head.m_171599_("head_r9", CubeListBuilder.m_171558_().m_171514_(18, 59).m_171488_(-2.5F, -29.0F, -1.5F, 3.0F, 5.0F, 5.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-10.5F, 23.5F, -0.5F, 0.0F, 0.0F, 0.3491F));

		head.m_171599_("head_r10", CubeListBuilder.m_171558_().m_171514_(50, 59).m_171488_(-0.5F, -29.0F, -1.5F, 3.0F, 5.0F, 5.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(10.5F, 23.5F, -0.5F, 0.0F, 0.0F, -0.3491F));

		// A 4 by 7 by 3 box with a 0.2618 first angle, set 1.5 behind the head pivot.
		head.m_171599_("head_r11", CubeListBuilder.m_171558_().m_171514_(62, 12).m_171488_(-3.0F, -4.5F, -1.5F, 4.0F, 7.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(1.0F, -7.0F, 1.5F, 0.2618F, 0.0F, 0.0F));

		// body_r6 and body_r7 share the (88, 13) texture region; their poses are close but not
		// exact mirrors (x 1.5 against -1.5, y -1.5 against -2, and different second and third
		// angles).
		head.m_171599_("body_r6", CubeListBuilder.m_171558_().m_171514_(88, 13).m_171488_(-1.0F, -3.0F, 1.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(1.5F, -1.5F, 1.5F, 0.0873F, 0.3491F, -0.1745F));

		head.m_171599_("body_r7", CubeListBuilder.m_171558_().m_171514_(88, 13).m_171488_(-2.0F, -3.0F, 1.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-1.5F, -2.0F, 1.5F, 0.0873F, -0.0873F, 0.0873F));

		// Paired with head_r14 at (10, 79): box x ranges of -2.5 to 0.5 and -0.5 to 2.5, pose x of
		// 1 against -1 and z angle of 0.5236 against -0.5236.
		head.m_171599_("head_r12", CubeListBuilder.m_171558_().m_171514_(10, 79).m_171480_().m_171488_(-2.5F, -4.0F, -3.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)).m_171555_(false), PartPose.m_171423_(1.0F, -9.5F, 0.25F, 0.0F, 0.0F, 0.5236F));

		head.m_171599_("head_r13", CubeListBuilder.m_171558_().m_171514_(22, 42).m_171488_(-1.5F, -3.25F, -3.25F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(0.75F, -9.0F, 0.25F, 0.0F, 0.0F, 0.5236F));

		head.m_171599_("head_r14", CubeListBuilder.m_171558_().m_171514_(10, 79).m_171488_(-0.5F, -4.0F, -3.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(-1.0F, -9.5F, 0.25F, 0.0F, 0.0F, -0.5236F));

		// A 2 by 2 by 4 box at the head's front top. Its fractional pose (-11.7469, -1.6366)
		// places the pivot precisely inside the head's first box.
		head.m_171599_("head_r15", CubeListBuilder.m_171558_().m_171514_(46, 82).m_171488_(-1.0F, -0.5F, -0.5F, 2.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, -11.7469F, -1.6366F, -0.2618F, 0.0F, 0.0F));

		// Reuses the (82, 52) texture region that also serves body's third box and body_r17 and
		// body_r18. The -0.75 shrink reduces its 4 by 3 by 2 size to 2.5 by 1.5 by 0.5.
		head.m_171599_("body_r8", CubeListBuilder.m_171558_().m_171514_(82, 52).m_171488_(-2.0F, -1.0F, -6.0F, 4.0F, 3.0F, 2.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(0.0F, -5.5F, 3.0F, -0.0873F, 0.0F, 0.0F));

		head.m_171599_("body_r9", CubeListBuilder.m_171558_().m_171514_(40, 69).m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 4.0F, 3.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(0.0F, -3.5F, -2.0F, 0.0873F, 0.0F, 0.0F));

		// body_r10 to body_r14 are small 3-unit cubes shrunk by 0.5 to 0.9 and scattered around
		// the head at varied angles; each has its own pose and no counterpart here.
		head.m_171599_("body_r10", CubeListBuilder.m_171558_().m_171514_(80, 34).m_171488_(-1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(2.5F, -5.5F, 1.5F, 0.4363F, 0.0873F, 0.2618F));

		head.m_171599_("body_r11", CubeListBuilder.m_171558_().m_171514_(80, 28).m_171488_(-1.5F, -2.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(2.0F, -7.5F, 0.0F, -0.3491F, 0.0F, -0.2618F));

		head.m_171599_("body_r12", CubeListBuilder.m_171558_().m_171514_(80, 40).m_171488_(-1.5F, -4.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(-2.0F, -3.0F, 2.5F, 0.4363F, -0.0873F, -0.0873F));

		head.m_171599_("body_r13", CubeListBuilder.m_171558_().m_171514_(22, 79).m_171488_(-1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(-2.0F, -8.0F, 0.0F, 0.0F, 0.0F, 0.2618F));

		// Uses the (76, 76) texture region shared with body_r4. Its pose is not a mirror of
		// body_r4's (y -8 against -6.5, z -2 against -0.5).
		head.m_171599_("body_r14", CubeListBuilder.m_171558_().m_171514_(76, 76).m_171488_(-1.5F, 0.0F, -0.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.9F)), PartPose.m_171423_(-2.5F, -8.0F, -2.0F, -0.2618F, 0.4363F, -0.0873F));

		// Five boxes in one builder chain on the same part, so they never move relative to each
		// other. The first, 13 by 14 by 8 spanning x -6.5 to 6.5 and z -3 to 5, is the widest. The
		// second reaches to z 6 at the back, and the last three sit across the front from z -4 to
		// -2, with rising shrink toward the bottom.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6.5F, -0.5F, -3.0F, 13.0F, 14.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(66, 59).m_171488_(-2.0F, 0.0F, 4.0F, 4.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(82, 52).m_171488_(-2.0F, -1.0F, -4.0F, 4.0F, 3.0F, 2.0F, new CubeDeformation(-0.25F))
		.m_171514_(0, 66).m_171488_(-3.0F, 2.0F, -4.0F, 6.0F, 5.0F, 2.0F, new CubeDeformation(-0.25F))
		.m_171514_(68, 51).m_171488_(-2.5F, 8.0F, -4.0F, 5.0F, 5.0F, 2.0F, new CubeDeformation(-0.5F)), PartPose.m_171419_(0.0F, -6.0F, 0.0F));

		// Two boxes at z 1 to 3 and z 9 to 11 in the child frame; with the pose's z of -5 they
		// land at -4 to -2 and 4 to 6, straddling the front and back of body. body_r20 is its
		// mirror at x 5 with the z angle negated.
		body.m_171599_("body_r15", CubeListBuilder.m_171558_().m_171514_(76, 7).m_171488_(-2.0F, -2.0F, 1.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-0.25F))
		.m_171514_(72, 22).m_171488_(-2.0F, -2.0F, 9.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-5.0F, 1.0F, -5.0F, 0.0F, 0.0F, 0.2618F));

		// Pairs with body_r19 at x 6 (z angle 0.2618 against -0.2618). In each of the two, only
		// one box of the two is mirrored, on opposite boxes.
		body.m_171599_("body_r16", CubeListBuilder.m_171558_().m_171514_(76, 7).m_171488_(-1.0F, -3.0F, 1.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-0.25F))
		.m_171514_(72, 22).m_171480_().m_171488_(-1.0F, -3.0F, 9.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-6.0F, 7.0F, -5.0F, 0.0F, 0.0F, -0.2618F));

		// body_r17 and body_r18 mirror each other at x of -4.5 and 4.5, with z angles of -0.9599
		// and 0.9599 and box x ranges of -1 to 3 and -3 to 1.
		body.m_171599_("body_r17", CubeListBuilder.m_171558_().m_171514_(82, 52).m_171488_(-1.0F, -2.0F, 1.0F, 4.0F, 3.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-4.5F, 11.0F, -5.0F, 0.0F, 0.0F, -0.9599F));

		body.m_171599_("body_r18", CubeListBuilder.m_171558_().m_171514_(82, 52).m_171488_(-3.0F, -2.0F, 1.0F, 4.0F, 3.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(4.5F, 11.0F, -5.0F, 0.0F, 0.0F, 0.9599F));

		body.m_171599_("body_r19", CubeListBuilder.m_171558_().m_171514_(76, 7).m_171480_().m_171488_(-3.0F, -3.0F, 1.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-0.25F)).m_171555_(false)
		.m_171514_(72, 22).m_171488_(-3.0F, -3.0F, 9.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(6.0F, 7.0F, -5.0F, 0.0F, 0.0F, 0.2618F));

		body.m_171599_("body_r20", CubeListBuilder.m_171558_().m_171514_(76, 7).m_171480_().m_171488_(-2.0F, -2.0F, 1.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-0.25F)).m_171555_(false)
		.m_171514_(72, 22).m_171488_(-2.0F, -2.0F, 9.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(5.0F, 1.0F, -5.0F, 0.0F, 0.0F, -0.2618F));

		// body_r21 and body_r22 mirror each other at x of ±3.5 near the bottom back of body (y
		// 11.5, z 3), with z angles of ∓0.6109.
		body.m_171599_("body_r21", CubeListBuilder.m_171558_().m_171514_(72, 22).m_171488_(-1.0F, -3.0F, 1.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-3.5F, 11.5F, 3.0F, 0.0F, 0.0F, -0.6109F));

		body.m_171599_("body_r22", CubeListBuilder.m_171558_().m_171514_(72, 22).m_171488_(-3.0F, -3.0F, 1.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(3.5F, 11.5F, 3.0F, 0.0F, 0.0F, 0.6109F));

		// Top link of the upper left chain, pivoting on body at (6, 5, 0.5). Its box spans y -2 to
		// 7, and left_arm9's pivot sits at y 7, the far end of that box. Each link in this chain
		// follows that rule, so lengthening a box means moving the next pivot by the same amount.
		PartDefinition left_arm8 = body.m_171599_("left_arm8", CubeListBuilder.m_171558_().m_171514_(18, 46).m_171480_().m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(6.0F, 5.0F, 0.5F, -0.2618F, 0.0873F, -1.1345F));

		// Detail boxes on a chain link are added to the link itself, so they follow the link's
		// rotation; body_r23 to body_r25 ride on left_arm8.
		left_arm8.m_171599_("body_r23", CubeListBuilder.m_171558_().m_171514_(90, 87).m_171488_(-2.0F, -2.0F, -3.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(0.5F, 3.0F, 0.0F, 0.0F, 0.0F, 0.2618F));

		left_arm8.m_171599_("body_r24", CubeListBuilder.m_171558_().m_171514_(58, 87).m_171488_(-1.0F, -2.0F, -4.5F, 2.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(2.0F, 4.0F, 3.0F, 0.0F, 0.0873F, 0.0F));

		left_arm8.m_171599_("body_r25", CubeListBuilder.m_171558_().m_171514_(64, 76).m_171488_(-2.5F, -2.0F, -4.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.45F)), PartPose.m_171423_(2.5F, 3.0F, 3.5F, -0.0873F, 0.2618F, -0.2618F));

		// Box from y -1 to 8 with -0.25 shrink; left_arm10 pivots at y 7.5, half a unit short of
		// the box end, so the two links overlap slightly.
		PartDefinition left_arm9 = left_arm8.m_171599_("left_arm9", CubeListBuilder.m_171558_().m_171514_(52, 33).m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 7.0F, 0.0F, -0.2618F, 0.2618F, 0.0873F));

		left_arm9.m_171599_("body_r26", CubeListBuilder.m_171558_().m_171514_(90, 87).m_171488_(-3.0F, -3.0F, 1.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(0.0F, 4.0F, -4.0F, 0.0F, 0.0F, 0.2618F));

		left_arm9.m_171599_("body_r27", CubeListBuilder.m_171558_().m_171514_(84, 0).m_171488_(-2.0F, -2.5F, 1.0F, 2.0F, 4.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(2.0F, 6.0F, -3.5F, 0.0873F, 0.2618F, -0.0873F));

		left_arm9.m_171599_("body_r28", CubeListBuilder.m_171558_().m_171514_(64, 76).m_171488_(-2.0F, -1.0F, -4.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(-1.0F, 5.5F, 4.0F, 0.0873F, -0.2618F, 0.0873F));

		left_arm9.m_171599_("body_r29", CubeListBuilder.m_171558_().m_171514_(68, 69).m_171488_(-2.0F, -2.0F, -4.0F, 3.0F, 4.0F, 3.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(-0.5F, 0.5F, 4.0F, 0.0873F, 0.0873F, -0.0873F));

		// Box from y -0.5 to 8.5; left_arm11 pivots at 8.5, exactly at its end.
		PartDefinition left_arm10 = left_arm9.m_171599_("left_arm10", CubeListBuilder.m_171558_().m_171514_(60, 0).m_171480_().m_171488_(-1.5F, -0.5F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 7.5F, 0.0F, 0.2618F, -0.0873F, 0.4363F));

		// Several detail parts across the chains reuse the (90, 87), (58, 87) and (64, 76)
		// regions, so one patch of texture is shown on many boxes.
		left_arm10.m_171599_("body_r30", CubeListBuilder.m_171558_().m_171514_(92, 64).m_171488_(-2.0F, -2.0F, -3.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(-0.5F, 8.0F, 0.5F, 0.0F, 0.0F, 0.4363F));

		left_arm10.m_171599_("body_r31", CubeListBuilder.m_171558_().m_171514_(60, 93).m_171488_(-1.0F, -2.0F, -2.5F, 2.0F, 3.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.5F, 3.5F, 0.5F, 0.0F, -0.2618F, 0.0873F));

		left_arm10.m_171599_("body_r32", CubeListBuilder.m_171558_().m_171514_(72, 0).m_171480_().m_171488_(-2.0F, -2.0F, -4.0F, 3.0F, 4.0F, 3.0F, new CubeDeformation(-0.75F)).m_171555_(false), PartPose.m_171423_(1.5F, 4.0F, 4.0F, -0.0873F, -0.0873F, -0.0873F));

		left_arm10.m_171599_("body_r33", CubeListBuilder.m_171558_().m_171514_(64, 76).m_171488_(-2.0F, -1.0F, -4.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(-1.0F, 7.0F, 3.5F, 0.0873F, -0.2618F, 0.0873F));

		// Box from y -1 to 6; left_arm12 pivots at y 6.
		PartDefinition left_arm11 = left_arm10.m_171599_("left_arm11", CubeListBuilder.m_171558_().m_171514_(68, 41).m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 8.5F, 0.0F, -0.4363F, 0.0873F, 0.2618F));

		left_arm11.m_171599_("body_r34", CubeListBuilder.m_171558_().m_171514_(90, 87).m_171488_(-2.0F, -2.0F, -3.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(0.0F, 5.0F, 0.5F, 0.0F, 0.0F, 0.4363F));

		left_arm11.m_171599_("body_r35", CubeListBuilder.m_171558_().m_171514_(58, 87).m_171488_(-1.0F, -2.0F, -4.5F, 2.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(1.5F, 2.0F, 2.5F, -0.2618F, 0.0873F, 0.0F));

		// Box from y -1 to 4; left_arm13 pivots at y 4.
		PartDefinition left_arm12 = left_arm11.m_171599_("left_arm12", CubeListBuilder.m_171558_().m_171514_(22, 35).m_171480_().m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 6.0F, 0.0F, -0.2618F, 0.0873F, 0.0873F));

		// Last link of the chain. It gets no children, so its definition is not kept in a local.
		left_arm12.m_171599_("left_arm13", CubeListBuilder.m_171558_().m_171514_(90, 57).m_171480_().m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.0F, 4.0F, 0.0F, -0.4363F, 0.2618F, -0.6109F));

		// Top link of the lower left chain at (6, 11, 0.5). It uses a 5-wide box spanning x -3 to
		// 2, and its angles differ in sign from left_arm8's in the first two places.
		PartDefinition left_arm14 = body.m_171599_("left_arm14", CubeListBuilder.m_171558_().m_171514_(0, 45).m_171488_(-3.0F, -2.0F, -2.0F, 5.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.0F, 11.0F, 0.5F, 0.2618F, -0.2618F, -1.1345F));

		left_arm14.m_171599_("body_r36", CubeListBuilder.m_171558_().m_171514_(88, 7).m_171488_(-1.0F, -2.0F, -3.5F, 2.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(2.0F, 7.5F, 0.5F, 0.0F, 0.0873F, 0.2618F));

		left_arm14.m_171599_("body_r37", CubeListBuilder.m_171558_().m_171514_(90, 87).m_171488_(-2.0F, -2.0F, -3.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(0.5F, 2.5F, 0.0F, 0.0F, 0.0F, 0.0873F));

		left_arm14.m_171599_("body_r38", CubeListBuilder.m_171558_().m_171514_(90, 87).m_171488_(-2.0F, -2.0F, -3.5F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.5F, 7.5F, 4.0F, -0.2618F, 0.2618F, 0.0873F));

		// Box from y -1 to 8; left_arm16 pivots at y 8 and is shifted to x -0.5 to centre its
		// 3-wide box inside this 5-wide one.
		PartDefinition left_arm15 = left_arm14.m_171599_("left_arm15", CubeListBuilder.m_171558_().m_171514_(42, 0).m_171480_().m_171488_(-3.0F, -1.0F, -2.0F, 5.0F, 9.0F, 4.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.0F, 6.0F, 0.0F, -0.2618F, 0.4363F, -0.0873F));

		left_arm15.m_171599_("body_r39", CubeListBuilder.m_171558_().m_171514_(58, 87).m_171488_(-1.0F, -2.0F, -3.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(2.0F, 5.5F, 0.5F, 0.0F, 0.2618F, 0.0873F));

		left_arm15.m_171599_("body_r40", CubeListBuilder.m_171558_().m_171514_(88, 13).m_171488_(-2.0F, 0.0F, -3.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(-1.5F, 3.0F, 3.5F, 0.0873F, 0.0873F, -0.0873F));

		// Box from y -1 to 8; left_arm17 pivots at y 8.
		PartDefinition left_arm16 = left_arm15.m_171599_("left_arm16", CubeListBuilder.m_171558_().m_171514_(60, 0).m_171480_().m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, 8.0F, 0.0F, -0.0873F, -0.4363F, 0.2618F));

		left_arm16.m_171599_("body_r41", CubeListBuilder.m_171558_().m_171514_(42, 92).m_171488_(-2.0F, -2.0F, -3.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(1.0F, 7.0F, 0.5F, 0.0F, 0.0F, 0.4363F));

		left_arm16.m_171599_("body_r42", CubeListBuilder.m_171558_().m_171514_(32, 88).m_171488_(-3.0F, -4.0F, -4.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(1.5F, 1.5F, 1.0F, 0.0F, 0.2618F, -0.4363F));

		left_arm16.m_171599_("body_r43", CubeListBuilder.m_171558_().m_171514_(80, 87).m_171480_().m_171488_(-1.0F, -2.0F, -2.5F, 2.0F, 3.0F, 3.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(1.0F, 2.5F, 0.5F, 0.0F, -0.2618F, 0.0873F));

		left_arm16.m_171599_("body_r44", CubeListBuilder.m_171558_().m_171514_(92, 38).m_171488_(-2.0F, -2.0F, -3.5F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(1.5F, 3.5F, 4.0F, 0.0873F, 0.0873F, -0.0873F));

		// Box from y -1 to 6; left_arm18 pivots at y 6, then left_arm19 pivots at y 4 after
		// left_arm18's box from y -1 to 4.
		PartDefinition left_arm17 = left_arm16.m_171599_("left_arm17", CubeListBuilder.m_171558_().m_171514_(68, 41).m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 8.0F, 0.0F, -0.4363F, 0.6109F, 0.2618F));

		left_arm17.m_171599_("body_r45", CubeListBuilder.m_171558_().m_171514_(90, 87).m_171488_(-2.0F, -2.0F, -3.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(0.0F, 2.0F, 0.5F, 0.0F, 0.0F, 0.4363F));

		left_arm17.m_171599_("body_r46", CubeListBuilder.m_171558_().m_171514_(42, 92).m_171488_(-3.0F, -2.0F, -3.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(2.0F, 5.5F, 1.0F, 0.0873F, -0.0873F, 0.2618F));

		PartDefinition left_arm18 = left_arm17.m_171599_("left_arm18", CubeListBuilder.m_171558_().m_171514_(22, 35).m_171480_().m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 6.0F, 0.0F, -0.6109F, -0.2618F, -0.2618F));

		left_arm18.m_171599_("left_arm19", CubeListBuilder.m_171558_().m_171514_(90, 57).m_171480_().m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.0F, 4.0F, 0.0F, -0.4363F, 0.0873F, -0.6109F));

		// Right counterpart of left_arm8: same (18, 46) texture and 4 by 9 by 4 box, pose x -6
		// instead of 6, and second and third angles negated, while the first angle is kept.
		PartDefinition right_arm8 = body.m_171599_("right_arm8", CubeListBuilder.m_171558_().m_171514_(18, 46).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.0F, 5.0F, 0.5F, -0.2618F, -0.0873F, 1.1345F));

		right_arm8.m_171599_("body_r47", CubeListBuilder.m_171558_().m_171514_(20, 91).m_171488_(-1.0F, -2.0F, -3.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(0.5F, 3.0F, 0.0F, 0.0F, 0.0F, -0.2618F));

		right_arm8.m_171599_("body_r48", CubeListBuilder.m_171558_().m_171514_(58, 87).m_171488_(-1.0F, -2.0F, -4.5F, 2.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(-2.0F, 4.0F, 3.0F, 0.0F, -0.0873F, 0.0F));

		right_arm8.m_171599_("body_r49", CubeListBuilder.m_171558_().m_171514_(90, 87).m_171488_(-0.5F, -2.0F, -3.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.45F)), PartPose.m_171423_(-2.5F, 3.0F, 3.5F, -0.0873F, -0.2618F, 0.2618F));

		// Mirrors left_arm9's pose, with angles going from (-0.2618, 0.2618, 0.0873) to (-0.2618,
		// -0.2618, -0.0873). Its detail children are not a one-to-one mirror of left_arm9's: it
		// has five against four, at different places.
		PartDefinition right_arm9 = right_arm8.m_171599_("right_arm9", CubeListBuilder.m_171558_().m_171514_(52, 33).m_171480_().m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.0F, 7.0F, 0.0F, -0.2618F, -0.2618F, -0.0873F));

		right_arm9.m_171599_("body_r50", CubeListBuilder.m_171558_().m_171514_(22, 85).m_171488_(0.0F, -3.0F, 1.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(-1.0F, 3.5F, -3.5F, 0.0F, 0.0F, -0.2618F));

		right_arm9.m_171599_("body_r51", CubeListBuilder.m_171558_().m_171514_(0, 87).m_171488_(0.0F, -3.0F, 1.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(0.0F, 8.5F, -3.5F, 0.0F, 0.0F, -0.0873F));

		right_arm9.m_171599_("body_r52", CubeListBuilder.m_171558_().m_171514_(64, 76).m_171488_(-1.0F, -1.0F, -4.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(1.0F, 5.5F, 4.0F, 0.0873F, 0.2618F, -0.0873F));

		right_arm9.m_171599_("body_r53", CubeListBuilder.m_171558_().m_171514_(68, 69).m_171488_(-1.0F, -2.0F, -4.0F, 3.0F, 4.0F, 3.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(0.5F, 0.5F, 4.0F, 0.0873F, -0.0873F, 0.0873F));

		right_arm9.m_171599_("body_r54", CubeListBuilder.m_171558_().m_171514_(84, 0).m_171480_().m_171488_(0.0F, -3.0F, 1.0F, 2.0F, 4.0F, 3.0F, new CubeDeformation(-0.5F)).m_171555_(false), PartPose.m_171423_(-2.0F, 6.5F, -3.5F, 0.0F, -0.2618F, -0.0873F));

		// Mirrors left_arm10 with the same (60, 0) region and box; pivot at y 7.5, last two angles
		// negated.
		PartDefinition right_arm10 = right_arm9.m_171599_("right_arm10", CubeListBuilder.m_171558_().m_171514_(60, 0).m_171488_(-1.5F, -0.5F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.5F, 0.0F, 0.2618F, 0.0873F, -0.4363F));

		right_arm10.m_171599_("body_r55", CubeListBuilder.m_171558_().m_171514_(92, 28).m_171488_(-1.0F, -2.0F, -3.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(0.5F, 8.0F, 0.5F, 0.0F, 0.0F, -0.4363F));

		right_arm10.m_171599_("body_r56", CubeListBuilder.m_171558_().m_171514_(90, 92).m_171488_(-1.0F, -2.0F, -2.5F, 2.0F, 3.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, 3.5F, 0.5F, 0.0F, 0.2618F, -0.0873F));

		right_arm10.m_171599_("body_r57", CubeListBuilder.m_171558_().m_171514_(72, 0).m_171488_(-1.0F, -2.0F, -4.0F, 3.0F, 4.0F, 3.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(-1.5F, 4.0F, 4.0F, -0.0873F, 0.0873F, 0.0873F));

		right_arm10.m_171599_("body_r58", CubeListBuilder.m_171558_().m_171514_(64, 76).m_171488_(-1.0F, -1.0F, -4.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(1.0F, 7.0F, 3.5F, 0.0873F, 0.2618F, -0.0873F));

		// Mirrors left_arm11. right_arm12 pivots at y 6 and right_arm13 at y 4, as on the left.
		PartDefinition right_arm11 = right_arm10.m_171599_("right_arm11", CubeListBuilder.m_171558_().m_171514_(68, 41).m_171480_().m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.0F, 8.5F, 0.0F, -0.4363F, -0.0873F, -0.2618F));

		right_arm11.m_171599_("body_r59", CubeListBuilder.m_171558_().m_171514_(90, 87).m_171488_(-1.0F, -2.0F, -3.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(-0.5F, 2.0F, 0.5F, 0.0F, 0.0F, -0.4363F));

		right_arm11.m_171599_("body_r60", CubeListBuilder.m_171558_().m_171514_(90, 87).m_171488_(-1.0F, -2.0F, -2.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(0.0F, 5.5F, -0.5F, -0.0873F, -0.2618F, -0.2618F));

		PartDefinition right_arm12 = right_arm11.m_171599_("right_arm12", CubeListBuilder.m_171558_().m_171514_(22, 35).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.0F, 0.0F, -0.2618F, -0.0873F, -0.0873F));

		right_arm12.m_171599_("right_arm13", CubeListBuilder.m_171558_().m_171514_(90, 57).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 4.0F, 0.0F, -0.4363F, -0.2618F, 0.6109F));

		// Right counterpart of left_arm14. Its 5-wide box spans x -2 to 3, which reflects the
		// left's -3 to 2 across x = 0.
		PartDefinition right_arm14 = body.m_171599_("right_arm14", CubeListBuilder.m_171558_().m_171514_(0, 45).m_171480_().m_171488_(-2.0F, -2.0F, -2.0F, 5.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-6.0F, 11.0F, 0.5F, 0.2618F, 0.2618F, 1.1345F));

		right_arm14.m_171599_("body_r61", CubeListBuilder.m_171558_().m_171514_(90, 87).m_171488_(-1.0F, -2.0F, -3.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 4.5F, 0.5F, 0.0F, 0.0F, -0.4363F));

		right_arm14.m_171599_("body_r62", CubeListBuilder.m_171558_().m_171514_(90, 87).m_171488_(-1.0F, -2.0F, -3.5F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, 7.5F, 4.0F, -0.2618F, -0.2618F, -0.0873F));

		right_arm14.m_171599_("body_r63", CubeListBuilder.m_171558_().m_171514_(88, 7).m_171480_().m_171488_(-1.0F, -2.0F, -3.5F, 2.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)).m_171555_(false), PartPose.m_171423_(-2.0F, 7.5F, 0.5F, 0.0F, -0.0873F, -0.2618F));

		// Mirrors left_arm15 with box x -2 to 3; right_arm16 is shifted to x 0.5 against the
		// left's -0.5 so it stays centred inside the wider box.
		PartDefinition right_arm15 = right_arm14.m_171599_("right_arm15", CubeListBuilder.m_171558_().m_171514_(42, 0).m_171488_(-2.0F, -1.0F, -2.0F, 5.0F, 9.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 6.0F, 0.0F, -0.2618F, -0.4363F, 0.0873F));

		right_arm15.m_171599_("body_r64", CubeListBuilder.m_171558_().m_171514_(58, 82).m_171488_(-1.0F, -2.0F, -3.0F, 4.0F, 3.0F, 2.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(1.5F, 3.5F, 0.5F, 0.0F, 0.0F, -0.6109F));

		right_arm15.m_171599_("body_r65", CubeListBuilder.m_171558_().m_171514_(58, 87).m_171488_(-1.0F, -2.0F, -3.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(-2.0F, 5.5F, 0.5F, 0.0F, -0.2618F, -0.0873F));

		right_arm15.m_171599_("body_r66", CubeListBuilder.m_171558_().m_171514_(88, 13).m_171480_().m_171488_(-1.0F, 0.0F, -3.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(-0.5F)).m_171555_(false), PartPose.m_171423_(1.5F, 3.0F, 3.5F, 0.0873F, -0.0873F, 0.0873F));

		PartDefinition right_arm16 = right_arm15.m_171599_("right_arm16", CubeListBuilder.m_171558_().m_171514_(60, 0).m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 8.0F, 0.0F, -0.0873F, 0.4363F, -0.2618F));

		right_arm16.m_171599_("body_r67", CubeListBuilder.m_171558_().m_171514_(42, 92).m_171488_(-1.0F, -2.0F, -3.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(-1.0F, 7.0F, 0.5F, 0.0F, 0.0F, -0.4363F));

		right_arm16.m_171599_("body_r68", CubeListBuilder.m_171558_().m_171514_(32, 88).m_171480_().m_171488_(0.0F, -4.0F, -4.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(-0.5F)).m_171555_(false), PartPose.m_171423_(-1.5F, 1.5F, 1.0F, 0.0F, -0.2618F, 0.4363F));

		right_arm16.m_171599_("body_r69", CubeListBuilder.m_171558_().m_171514_(80, 87).m_171488_(-1.0F, -2.0F, -2.5F, 2.0F, 3.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-1.0F, 2.5F, 0.5F, 0.0F, 0.2618F, -0.0873F));

		right_arm16.m_171599_("body_r70", CubeListBuilder.m_171558_().m_171514_(92, 38).m_171488_(-1.0F, -2.0F, -3.5F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(-1.5F, 3.5F, 4.0F, 0.0873F, -0.0873F, 0.0873F));

		// Mirrors left_arm17; right_arm18 and right_arm19 follow at y 6 and y 4 with their angles
		// mirrored.
		PartDefinition right_arm17 = right_arm16.m_171599_("right_arm17", CubeListBuilder.m_171558_().m_171514_(68, 41).m_171480_().m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.0F, 8.0F, 0.0F, -0.4363F, -0.6109F, -0.2618F));

		right_arm17.m_171599_("body_r71", CubeListBuilder.m_171558_().m_171514_(90, 87).m_171488_(-1.0F, -2.0F, -3.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(0.0F, 2.0F, 0.5F, 0.0F, 0.0F, -0.4363F));

		right_arm17.m_171599_("body_r72", CubeListBuilder.m_171558_().m_171514_(88, 76).m_171488_(0.0F, 0.0F, -2.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(-2.0F, 2.0F, 1.0F, -0.0873F, 0.0873F, 0.0873F));

		PartDefinition right_arm18 = right_arm17.m_171599_("right_arm18", CubeListBuilder.m_171558_().m_171514_(22, 35).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.0F, 0.0F, -0.6109F, 0.2618F, 0.2618F));

		right_arm18.m_171599_("right_arm19", CubeListBuilder.m_171558_().m_171514_(90, 57).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 4.0F, 0.0F, -0.4363F, -0.0873F, 0.6109F));

		// Empty cube list: this part only gives a pivot at (5, -6, 0) for the chain below.
		// Rotating it would turn the whole limb about that point.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, -6.0F, 0.0F));

		// First boxed link, offset 1 along x and tilted by a large -2.1817 third angle. Its box
		// spans y -3 to 6 and left_arm3 pivots at y 6.
		PartDefinition left_arm2 = left_arm.m_171599_("left_arm2", CubeListBuilder.m_171558_().m_171514_(52, 46).m_171488_(-2.0F, -3.0F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -0.5F, 0.0F, -0.0873F, 0.2618F, -2.1817F));

		left_arm2.m_171599_("body_r73", CubeListBuilder.m_171558_().m_171514_(92, 69).m_171488_(-2.0F, -2.0F, -3.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-0.5F, 6.0F, 0.0F, 0.0873F, 0.6109F, 0.4363F));

		left_arm2.m_171599_("body_r74", CubeListBuilder.m_171558_().m_171514_(58, 87).m_171488_(-1.0F, -3.0F, -1.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(1.5F, 3.0F, -1.0F, -0.0873F, 0.0873F, 0.0873F));

		left_arm2.m_171599_("body_r75", CubeListBuilder.m_171558_().m_171514_(68, 69).m_171488_(-2.0F, -2.0F, -4.0F, 3.0F, 4.0F, 3.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(2.0F, 3.5F, 4.0F, 0.0873F, 0.2618F, -0.4363F));

		left_arm2.m_171599_("body_r76", CubeListBuilder.m_171558_().m_171514_(90, 87).m_171488_(-2.0F, -2.0F, -3.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.5F, 1.5F, 4.0F, 0.0873F, 0.0873F, -0.2618F));

		// Box from y -1 to 8; left_arm4 pivots at y 8.
		PartDefinition left_arm3 = left_arm2.m_171599_("left_arm3", CubeListBuilder.m_171558_().m_171514_(52, 33).m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 6.0F, 0.0F, -0.2618F, -0.2618F, -0.7854F));

		left_arm3.m_171599_("body_r77", CubeListBuilder.m_171558_().m_171514_(90, 87).m_171488_(-2.0F, -2.0F, -3.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(0.5F, 5.5F, 0.5F, 0.0F, 0.0F, -0.4363F));

		left_arm3.m_171599_("body_r78", CubeListBuilder.m_171558_().m_171514_(58, 87).m_171488_(-1.0F, -2.5F, -1.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(1.5F, 6.5F, -0.5F, 0.0873F, 0.0873F, 0.0873F));

		left_arm3.m_171599_("body_r79", CubeListBuilder.m_171558_().m_171514_(92, 33).m_171488_(-2.0F, -2.0F, -3.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(1.0F, 6.5F, 3.5F, 0.0873F, -0.0873F, 0.0873F));

		// Box from y -1 to 8; left_arm5 pivots at y 8.
		PartDefinition left_arm4 = left_arm3.m_171599_("left_arm4", CubeListBuilder.m_171558_().m_171514_(60, 0).m_171480_().m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 8.0F, 0.0F, 0.4363F, -0.2618F, 0.2618F));

		left_arm4.m_171599_("body_r80", CubeListBuilder.m_171558_().m_171514_(58, 87).m_171488_(-1.0F, -2.5F, -1.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(1.5F, 7.5F, -0.5F, 0.2618F, 0.0873F, 0.0873F));

		left_arm4.m_171599_("body_r81", CubeListBuilder.m_171558_().m_171514_(10, 90).m_171488_(-1.0F, -1.5F, -1.5F, 2.0F, 3.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(1.0F, 2.5F, -1.0F, 0.2618F, 0.6109F, 0.0873F));

		// Box from y -1 to 6; left_arm6 pivots at y 6.
		PartDefinition left_arm5 = left_arm4.m_171599_("left_arm5", CubeListBuilder.m_171558_().m_171514_(68, 31).m_171480_().m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.0F, 8.0F, 0.0F, -0.2618F, -0.4363F, 0.6109F));

		// body_r83 and body_r84 reuse (52, 76) with a -0.95 shrink, leaving each 3-unit cube about
		// 1.1 units on a side.
		left_arm5.m_171599_("body_r82", CubeListBuilder.m_171558_().m_171514_(80, 28).m_171488_(-2.0F, -2.0F, -3.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.85F)), PartPose.m_171423_(1.5F, 2.5F, 1.5F, -0.4363F, 0.0F, -0.0873F));

		left_arm5.m_171599_("body_r83", CubeListBuilder.m_171558_().m_171514_(52, 76).m_171488_(-2.0F, -2.0F, -3.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.95F)), PartPose.m_171423_(0.5F, 3.5F, 0.5F, 0.0F, 0.0F, -0.0873F));

		left_arm5.m_171599_("body_r84", CubeListBuilder.m_171558_().m_171514_(52, 76).m_171488_(-2.0F, -2.0F, -3.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.95F)), PartPose.m_171423_(0.5F, 1.0F, 0.5F, 0.0F, 0.0F, 0.0873F));

		// Box from y -1 to 4; left_arm7 pivots at y 3.5 with its box starting at -0.5, so the two
		// links meet at 4 in this frame.
		PartDefinition left_arm6 = left_arm5.m_171599_("left_arm6", CubeListBuilder.m_171558_().m_171514_(22, 35).m_171480_().m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 6.0F, 0.0F, -0.4363F, 0.6109F, -0.2618F));

		left_arm6.m_171599_("body_r85", CubeListBuilder.m_171558_().m_171514_(68, 89).m_171488_(-1.0F, -2.0F, -3.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(1.0F, 2.0F, 1.0F, -0.0873F, 0.0873F, 0.0873F));

		// End of the limb; no part is added beneath it, so its definition is not stored.
		left_arm6.m_171599_("left_arm7", CubeListBuilder.m_171558_().m_171514_(90, 57).m_171480_().m_171488_(-1.0F, -0.5F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.0F, 3.5F, 0.0F, 0.0F, 0.0F, -0.6109F));

		// Pivot-only mirror of left_arm at (-5, -6, 0).
		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, -6.0F, 0.0F));

		// Mirrors left_arm2, with x offset and the last two angles negated (third angle 2.1817);
		// the chain beneath keeps the same pivot spacing of 6, 8, 8, 6 and 3.5.
		PartDefinition right_arm2 = right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_().m_171514_(52, 46).m_171480_().m_171488_(-2.0F, -3.0F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, -0.5F, 0.0F, -0.0873F, -0.2618F, 2.1817F));

		right_arm2.m_171599_("body_r86", CubeListBuilder.m_171558_().m_171514_(90, 87).m_171488_(-1.0F, -2.0F, -3.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 3.5F, 0.5F, 0.0F, 0.0F, -0.4363F));

		right_arm2.m_171599_("body_r87", CubeListBuilder.m_171558_().m_171514_(58, 87).m_171488_(-1.0F, -0.5F, -1.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-1.5F, -0.5F, -1.0F, 0.0873F, -0.0873F, 0.0873F));

		right_arm2.m_171599_("body_r88", CubeListBuilder.m_171558_().m_171514_(68, 69).m_171488_(-1.0F, -2.0F, -4.0F, 3.0F, 4.0F, 3.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(-2.0F, 3.5F, 4.0F, 0.0873F, -0.2618F, 0.4363F));

		right_arm2.m_171599_("body_r89", CubeListBuilder.m_171558_().m_171514_(90, 87).m_171488_(-1.0F, -2.0F, -3.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, 1.5F, 4.0F, 0.0873F, -0.0873F, 0.2618F));

		PartDefinition right_arm3 = right_arm2.m_171599_("right_arm3", CubeListBuilder.m_171558_().m_171514_(52, 33).m_171480_().m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.0F, 6.0F, 0.0F, -0.2618F, 0.2618F, 0.7854F));

		right_arm3.m_171599_("body_r90", CubeListBuilder.m_171558_().m_171514_(90, 87).m_171488_(-1.0F, -2.0F, -3.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(-1.0F, 2.5F, 0.5F, 0.0F, 0.0F, 0.4363F));

		right_arm3.m_171599_("body_r91", CubeListBuilder.m_171558_().m_171514_(90, 87).m_171488_(-1.0F, -2.0F, -3.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(-0.5F, 5.5F, 0.5F, 0.0F, 0.0F, 0.4363F));

		right_arm3.m_171599_("body_r92", CubeListBuilder.m_171558_().m_171514_(58, 87).m_171488_(-1.0F, -2.5F, -1.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(-1.5F, 6.5F, -0.5F, 0.0873F, -0.0873F, -0.0873F));

		right_arm3.m_171599_("body_r93", CubeListBuilder.m_171558_().m_171514_(92, 33).m_171488_(-1.0F, -2.0F, -3.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-1.0F, 6.5F, 3.5F, 0.0873F, 0.0873F, -0.0873F));

		PartDefinition right_arm4 = right_arm3.m_171599_("right_arm4", CubeListBuilder.m_171558_().m_171514_(60, 0).m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 8.0F, 0.0F, 0.4363F, 0.2618F, -0.2618F));

		right_arm4.m_171599_("body_r94", CubeListBuilder.m_171558_().m_171514_(80, 87).m_171488_(-1.0F, -2.5F, -1.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-1.0F, 7.5F, -1.5F, 0.2618F, -0.0873F, -0.0873F));

		right_arm4.m_171599_("body_r95", CubeListBuilder.m_171558_().m_171514_(80, 87).m_171488_(-1.0F, -1.5F, -1.5F, 2.0F, 3.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-1.0F, 2.5F, -1.0F, 0.2618F, -0.6109F, -0.0873F));

		PartDefinition right_arm5 = right_arm4.m_171599_("right_arm5", CubeListBuilder.m_171558_().m_171514_(68, 31).m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 8.0F, 0.0F, -0.2618F, 0.4363F, -0.6109F));

		right_arm5.m_171599_("body_r96", CubeListBuilder.m_171558_().m_171514_(52, 76).m_171488_(-1.0F, -2.0F, -3.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.95F)), PartPose.m_171423_(-0.5F, 3.5F, 0.5F, 0.0F, 0.0F, 0.0873F));

		right_arm5.m_171599_("body_r97", CubeListBuilder.m_171558_().m_171514_(52, 76).m_171488_(-1.0F, -2.0F, -3.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.95F)), PartPose.m_171423_(-0.5F, 1.0F, 0.5F, 0.0F, 0.0F, -0.0873F));

		right_arm5.m_171599_("body_r98", CubeListBuilder.m_171558_().m_171514_(80, 28).m_171480_().m_171488_(-1.0F, -2.0F, -3.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.85F)).m_171555_(false), PartPose.m_171423_(-1.5F, 2.5F, 1.5F, -0.4363F, 0.0F, 0.0873F));

		PartDefinition right_arm6 = right_arm5.m_171599_("right_arm6", CubeListBuilder.m_171558_().m_171514_(22, 35).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.0F, 0.0F, -0.4363F, -0.6109F, 0.2618F));

		right_arm6.m_171599_("body_r99", CubeListBuilder.m_171558_().m_171514_(68, 89).m_171480_().m_171488_(-1.0F, -2.0F, -3.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(-0.75F)).m_171555_(false), PartPose.m_171423_(-1.0F, 2.0F, 1.0F, -0.0873F, -0.0873F, -0.0873F));

		right_arm6.m_171599_("right_arm7", CubeListBuilder.m_171558_().m_171514_(90, 57).m_171488_(-1.0F, -0.5F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 3.5F, 0.0F, 0.0F, 0.0F, 0.6109F));

		// Pivot-only part at (3.5, 7, 0). setupAnim's rotation acts on this point, and left_leg2
		// and the foot chain inherit it.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(3.5F, 7.0F, 0.0F));

		// Three stacked boxes on one part, spanning y -3 to 2, 2 to 6 and 5.5 to 13.5 in a frame
		// offset 3 below the pivot. With the pivot at y 7, the stack covers root y 7 to 23.5
		// before any rotation.
		PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_().m_171514_(30, 22).m_171480_().m_171488_(-3.0F, -3.0F, -2.5F, 6.0F, 5.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(42, 13).m_171480_().m_171488_(-2.5F, 2.0F, -2.5F, 5.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(34, 57).m_171480_().m_171488_(-2.0F, 5.5F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 3.0F, 0.0F, 0.0F, -0.0873F, -0.0873F));

		// The leg's detail boxes ride on left_leg2, so leg swings carry them along. Several reuse
		// the (0, 73) region with different shrinks.
		left_leg2.m_171599_("body_r100", CubeListBuilder.m_171558_().m_171514_(76, 13).m_171488_(-2.0F, -2.0F, -3.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(-0.5F, 5.0F, -0.5F, 0.0F, 0.0F, -0.4363F));

		left_leg2.m_171599_("body_r101", CubeListBuilder.m_171558_().m_171514_(70, 82).m_171488_(-3.0F, -3.0F, 0.5F, 2.0F, 4.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(-1.0F, 0.5F, -3.0F, -0.0873F, 0.0873F, -0.0873F));

		left_leg2.m_171599_("body_r102", CubeListBuilder.m_171558_().m_171514_(76, 7).m_171488_(-3.0F, -3.0F, -1.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(2.0F, 0.5F, -3.0F, 0.0F, 0.0F, -0.2618F));

		left_leg2.m_171599_("body_r103", CubeListBuilder.m_171558_().m_171514_(40, 76).m_171488_(-2.0F, -2.0F, -3.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(2.0F, 10.0F, 0.0F, -0.0873F, -0.2618F, -0.2618F));

		left_leg2.m_171599_("body_r104", CubeListBuilder.m_171558_().m_171514_(0, 73).m_171488_(-2.0F, -2.0F, 1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(1.5F, 11.5F, -0.5F, 0.0F, 0.0F, -0.2618F));

		left_leg2.m_171599_("body_r105", CubeListBuilder.m_171558_().m_171514_(0, 73).m_171488_(-2.0F, -2.0F, 1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(-1.0F, 8.5F, -0.5F, 0.0F, 0.0F, 0.4363F));

		left_leg2.m_171599_("body_r106", CubeListBuilder.m_171558_().m_171514_(0, 73).m_171488_(-2.0F, -2.0F, 1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(1.5F, 5.0F, -0.5F, 0.0F, 0.0F, -0.4363F));

		left_leg2.m_171599_("body_r107", CubeListBuilder.m_171558_().m_171514_(72, 22).m_171488_(-3.0F, -3.0F, -0.5F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.5F, 0.5F, 3.0F, 0.0F, 0.0F, 0.2618F));

		left_leg2.m_171599_("body_r108", CubeListBuilder.m_171558_().m_171514_(80, 28).m_171488_(-1.5F, -2.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(2.5F, 1.0F, -1.0F, -0.2618F, -0.0873F, 0.0873F));

		left_leg2.m_171599_("body_r109", CubeListBuilder.m_171558_().m_171514_(54, 69).m_171488_(-1.5F, -2.5F, -1.5F, 3.0F, 3.0F, 4.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(2.0F, 5.0F, 0.0F, 0.2618F, 0.0873F, -0.0873F));

		left_leg2.m_171599_("body_r110", CubeListBuilder.m_171558_().m_171514_(0, 73).m_171488_(-2.0F, -2.0F, 2.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(-0.5F, 2.5F, -0.5F, 0.0F, 0.0F, -0.2618F));

		// Pivots at y 12 in left_leg2, 1.5 above the bottom of the lowest leg box. Two boxes: a 5
		// by 3 by 10 base spanning z -7.5 to 2.5 and a smaller one beneath it.
		PartDefinition left_foot = left_leg2.m_171599_("left_foot", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-2.5F, -0.5F, -7.5F, 5.0F, 3.0F, 10.0F, new CubeDeformation(0.0F)).m_171514_(82, 46).m_171488_(-1.0F, 1.5F, -4.75F, 2.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 12.0F, 0.0F, 0.0F, -0.2618F, 0.0873F));

		left_foot.m_171599_("body_r111", CubeListBuilder.m_171558_().m_171514_(10, 85).m_171488_(-2.0F, -1.0F, -4.0F, 3.0F, 2.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.5F, 2.0F, -3.5F, 0.0873F, 0.0F, 0.0F));

		left_foot.m_171599_("body_r112", CubeListBuilder.m_171558_().m_171514_(84, 19).m_171488_(-2.0F, -1.0F, -4.0F, 3.0F, 2.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.5F, 2.5F, 3.5F, -0.0873F, 0.0F, 0.0F));

		left_foot.m_171599_("body_r113", CubeListBuilder.m_171558_().m_171514_(80, 40).m_171480_().m_171488_(-2.0F, -6.0F, 1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.85F)).m_171555_(false), PartPose.m_171423_(-0.5F, 6.5F, -9.0F, 0.0F, -0.6109F, 0.0873F));

		left_foot.m_171599_("body_r114", CubeListBuilder.m_171558_().m_171514_(80, 70).m_171488_(-1.0F, -2.0F, 1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(-2.5F, 0.5F, -7.5F, -0.0873F, 0.0873F, -0.2618F));

		left_foot.m_171599_("body_r115", CubeListBuilder.m_171558_().m_171514_(80, 28).m_171488_(-1.5F, -4.5F, -4.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(2.0F, 4.0F, 2.0F, -0.0873F, -0.0873F, -0.0873F));

		left_foot.m_171599_("body_r116", CubeListBuilder.m_171558_().m_171514_(80, 82).m_171488_(-2.0F, -1.0F, -4.0F, 3.0F, 2.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(2.5F, -1.0F, -1.5F, 0.2618F, 0.0873F, 0.2618F));

		// Pivots at z -7, half a unit inside the front of left_foot's box, and is tilted by
		// -0.7854 on the first angle. Its box spans z -5 to 2.
		PartDefinition left_foot2 = left_foot.m_171599_("left_foot2", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-2.0F, -1.0F, -5.0F, 4.0F, 3.0F, 7.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 0.0F, -7.0F, -0.7854F, -0.4363F, -0.0873F));

		left_foot2.m_171599_("body_r117", CubeListBuilder.m_171558_().m_171514_(80, 28).m_171488_(-1.5F, -4.5F, -4.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(1.5F, 2.0F, 2.5F, 0.2618F, 0.0873F, 0.0873F));

		left_foot2.m_171599_("body_r118", CubeListBuilder.m_171558_().m_171514_(80, 40).m_171488_(-1.0F, -3.5F, 1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(1.5F, 1.0F, -7.0F, -0.2618F, -0.0873F, -0.0873F));

		left_foot2.m_171599_("body_r119", CubeListBuilder.m_171558_().m_171514_(80, 40).m_171480_().m_171488_(-2.0F, -1.0F, 1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.75F)).m_171555_(false), PartPose.m_171423_(-1.0F, 1.0F, -4.0F, 0.2618F, 0.0873F, -0.0873F));

		left_foot2.m_171599_("body_r120", CubeListBuilder.m_171558_().m_171514_(80, 40).m_171480_().m_171488_(-2.0F, -3.5F, 1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.95F)).m_171555_(false), PartPose.m_171423_(-1.0F, 1.0F, -7.0F, -0.4363F, 0.0873F, -0.2618F));

		left_foot2.m_171599_("body_r121", CubeListBuilder.m_171558_().m_171514_(84, 19).m_171488_(-2.0F, 0.0F, -4.0F, 3.0F, 2.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.5F, 0.0F, -1.0F, 0.0873F, 0.0F, 0.0F));

		left_foot2.m_171599_("body_r122", CubeListBuilder.m_171558_().m_171514_(92, 82).m_171488_(-1.0F, -1.0F, -4.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 1.5F, 2.0F, -0.0873F, 0.0F, 0.0F));

		// Pivots at z -5, the front edge of left_foot2's box, with a 3 by 2 by 6 box shrunk by
		// 0.5; the chain ends here.
		PartDefinition left_foot3 = left_foot2.m_171599_("left_foot3", CubeListBuilder.m_171558_().m_171514_(0, 58).m_171488_(-1.5F, -1.0F, -5.0F, 3.0F, 2.0F, 6.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(0.0F, 0.0F, -5.0F, 0.4363F, 0.2618F, -0.0873F));

		// These detail cubes use shrinks of -1.0 and -1.15 on 3-unit boxes, leaving 1.0 and 0.7
		// units per side.
		left_foot3.m_171599_("body_r123", CubeListBuilder.m_171558_().m_171514_(34, 82).m_171480_().m_171488_(-2.0F, -3.5F, 1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, 1.5F, -3.5F, -0.2618F, 0.0873F, 0.0873F));

		left_foot3.m_171599_("body_r124", CubeListBuilder.m_171558_().m_171514_(80, 40).m_171480_().m_171488_(-2.0F, -1.5F, 0.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.15F)).m_171555_(false), PartPose.m_171423_(-0.5F, 0.5F, -5.0F, 0.2618F, 0.0873F, 0.0873F));

		left_foot3.m_171599_("body_r125", CubeListBuilder.m_171558_().m_171514_(80, 40).m_171488_(-1.0F, -1.5F, 0.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.15F)), PartPose.m_171423_(0.5F, 0.5F, -5.5F, 0.2618F, -0.0873F, -0.0873F));

		left_foot3.m_171599_("body_r126", CubeListBuilder.m_171558_().m_171514_(80, 40).m_171488_(-1.0F, -1.5F, 0.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.15F)), PartPose.m_171423_(0.5F, 0.5F, -2.0F, 0.2618F, -0.0873F, -0.0873F));

		// Pivot-only mirror of left_leg at (-3.5, 7, 0).
		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-3.5F, 7.0F, 0.0F));

		// Same three stacked boxes and texture offsets as left_leg2, without the mirror calls, and
		// with the last two angles at 0.0873 where the left has -0.0873.
		PartDefinition right_leg2 = right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_().m_171514_(30, 22).m_171488_(-3.0F, -3.0F, -2.5F, 6.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(42, 13).m_171488_(-2.5F, 2.0F, -2.5F, 5.0F, 4.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(34, 57).m_171488_(-2.0F, 5.5F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.0F, 0.0F, 0.0F, 0.0873F, 0.0873F));

		right_leg2.m_171599_("body_r127", CubeListBuilder.m_171558_().m_171514_(76, 13).m_171488_(-1.0F, -2.0F, -3.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(0.5F, 5.5F, -0.5F, 0.0F, 0.0F, 0.4363F));

		right_leg2.m_171599_("body_r128", CubeListBuilder.m_171558_().m_171514_(76, 7).m_171488_(-1.0F, -3.0F, -1.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(-2.5F, 0.0F, -3.0F, 0.0F, 0.0F, 0.2618F));

		right_leg2.m_171599_("body_r129", CubeListBuilder.m_171558_().m_171514_(40, 76).m_171480_().m_171488_(-1.0F, -2.0F, -3.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)).m_171555_(false), PartPose.m_171423_(-2.0F, 10.0F, 0.0F, -0.0873F, 0.2618F, 0.2618F));

		right_leg2.m_171599_("body_r130", CubeListBuilder.m_171558_().m_171514_(0, 73).m_171488_(-1.0F, -2.0F, 1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(-1.5F, 11.5F, -0.5F, 0.0F, 0.0F, 0.2618F));

		right_leg2.m_171599_("body_r131", CubeListBuilder.m_171558_().m_171514_(0, 73).m_171488_(-1.0F, -2.0F, 1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(1.0F, 8.5F, -0.5F, 0.0F, 0.0F, -0.4363F));

		right_leg2.m_171599_("body_r132", CubeListBuilder.m_171558_().m_171514_(58, 87).m_171488_(1.0F, -4.0F, 0.5F, 2.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(0.0F, 5.5F, -3.0F, -0.0873F, 0.0873F, 0.0873F));

		right_leg2.m_171599_("body_r133", CubeListBuilder.m_171558_().m_171514_(0, 73).m_171488_(-1.0F, -2.0F, 1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(-1.5F, 5.0F, -0.5F, 0.0F, 0.0F, 0.4363F));

		right_leg2.m_171599_("body_r134", CubeListBuilder.m_171558_().m_171514_(72, 22).m_171480_().m_171488_(-1.0F, -3.0F, -0.5F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-0.5F, 0.5F, 3.0F, 0.0F, 0.0F, -0.2618F));

		right_leg2.m_171599_("body_r135", CubeListBuilder.m_171558_().m_171514_(54, 69).m_171480_().m_171488_(-1.5F, -2.5F, -1.5F, 3.0F, 3.0F, 4.0F, new CubeDeformation(-0.5F)).m_171555_(false), PartPose.m_171423_(-2.0F, 5.0F, 0.0F, 0.2618F, -0.0873F, 0.0873F));

		right_leg2.m_171599_("body_r136", CubeListBuilder.m_171558_().m_171514_(80, 28).m_171480_().m_171488_(-1.5F, -2.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)).m_171555_(false), PartPose.m_171423_(-2.5F, 1.0F, -1.0F, -0.2618F, 0.0873F, -0.0873F));

		right_leg2.m_171599_("body_r137", CubeListBuilder.m_171558_().m_171514_(0, 73).m_171488_(-1.0F, -2.0F, 2.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(0.5F, 2.5F, -0.5F, 0.0F, 0.0F, 0.2618F));

		// Mirrors left_foot: same boxes and pivot at y 12, with the second angle 0.2618 and the
		// third -0.0873, reversing the left's signs.
		PartDefinition right_foot = right_leg2.m_171599_("right_foot", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171480_().m_171488_(-2.5F, -0.5F, -7.5F, 5.0F, 3.0F, 10.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(82, 46).m_171480_().m_171488_(-1.0F, 1.5F, -4.75F, 2.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.0F, 12.0F, 0.0F, 0.0F, 0.2618F, -0.0873F));

		right_foot.m_171599_("body_r138", CubeListBuilder.m_171558_().m_171514_(10, 85).m_171480_().m_171488_(-1.0F, -1.0F, -4.0F, 3.0F, 2.0F, 3.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-0.5F, 2.0F, -3.5F, 0.0873F, 0.0F, 0.0F));

		right_foot.m_171599_("body_r139", CubeListBuilder.m_171558_().m_171514_(84, 19).m_171480_().m_171488_(-1.0F, -1.0F, -4.0F, 3.0F, 2.0F, 3.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-0.5F, 2.5F, 3.5F, -0.0873F, 0.0F, 0.0F));

		right_foot.m_171599_("body_r140", CubeListBuilder.m_171558_().m_171514_(80, 64).m_171488_(-1.0F, -2.0F, 1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(2.5F, 0.5F, -5.0F, 0.0F, -0.2618F, -0.2618F));

		right_foot.m_171599_("body_r141", CubeListBuilder.m_171558_().m_171514_(80, 40).m_171488_(-1.0F, -3.0F, 1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.85F)), PartPose.m_171423_(0.5F, 3.0F, -9.0F, 0.0F, 0.4363F, 0.0873F));

		right_foot.m_171599_("body_r142", CubeListBuilder.m_171558_().m_171514_(80, 82).m_171480_().m_171488_(-1.0F, -1.0F, -4.0F, 3.0F, 2.0F, 3.0F, new CubeDeformation(-0.5F)).m_171555_(false), PartPose.m_171423_(-2.5F, -1.0F, -1.5F, 0.2618F, -0.0873F, -0.2618F));

		right_foot.m_171599_("body_r143", CubeListBuilder.m_171558_().m_171514_(80, 28).m_171480_().m_171488_(-1.5F, -4.5F, -4.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)).m_171555_(false), PartPose.m_171423_(-2.0F, 4.0F, 2.0F, -0.0873F, 0.0873F, 0.0873F));

		// Mirrors left_foot2 at z -7, with the first angle kept at -0.7854 and the other two
		// negated.
		PartDefinition right_foot2 = right_foot.m_171599_("right_foot2", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171480_().m_171488_(-2.0F, -1.0F, -5.0F, 4.0F, 3.0F, 7.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, -7.0F, -0.7854F, 0.4363F, 0.0873F));

		right_foot2.m_171599_("body_r144", CubeListBuilder.m_171558_().m_171514_(80, 28).m_171480_().m_171488_(-1.5F, -4.5F, -4.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.75F)).m_171555_(false), PartPose.m_171423_(-1.5F, 2.0F, 2.5F, 0.2618F, -0.0873F, -0.0873F));

		right_foot2.m_171599_("body_r145", CubeListBuilder.m_171558_().m_171514_(80, 40).m_171480_().m_171488_(-2.0F, -3.5F, 1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.0F)).m_171555_(false), PartPose.m_171423_(-1.5F, 1.0F, -7.0F, -0.2618F, 0.0873F, 0.0873F));

		right_foot2.m_171599_("body_r146", CubeListBuilder.m_171558_().m_171514_(80, 40).m_171488_(-1.0F, -1.0F, 1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.75F)), PartPose.m_171423_(1.0F, 0.5F, -4.5F, 0.2618F, -0.0873F, -0.0873F));

		right_foot2.m_171599_("body_r147", CubeListBuilder.m_171558_().m_171514_(80, 40).m_171488_(-1.0F, -3.5F, 1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.95F)), PartPose.m_171423_(1.0F, 2.0F, -7.0F, -0.4363F, -0.0873F, 0.2618F));

		right_foot2.m_171599_("body_r148", CubeListBuilder.m_171558_().m_171514_(92, 82).m_171480_().m_171488_(-1.0F, -1.0F, -4.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.0F, 1.5F, 2.0F, -0.0873F, 0.0F, 0.0F));

		right_foot2.m_171599_("body_r149", CubeListBuilder.m_171558_().m_171514_(84, 19).m_171480_().m_171488_(-1.0F, 0.0F, -4.0F, 3.0F, 2.0F, 3.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-0.5F, 0.0F, -1.0F, 0.0873F, 0.0F, 0.0F));

		// Mirrors left_foot3 at z -5 and ends the right foot chain.
		PartDefinition right_foot3 = right_foot2.m_171599_("right_foot3", CubeListBuilder.m_171558_().m_171514_(0, 58).m_171480_().m_171488_(-1.5F, -1.0F, -5.0F, 3.0F, 2.0F, 6.0F, new CubeDeformation(-0.5F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, -5.0F, 0.4363F, -0.2618F, 0.0873F));

		right_foot3.m_171599_("body_r150", CubeListBuilder.m_171558_().m_171514_(80, 40).m_171488_(-1.0F, -1.5F, 0.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.15F)), PartPose.m_171423_(0.5F, 0.5F, -4.0F, 0.2618F, -0.0873F, -0.0873F));

		right_foot3.m_171599_("body_r151", CubeListBuilder.m_171558_().m_171514_(34, 82).m_171488_(-1.0F, -3.5F, 1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(0.5F, 1.5F, -3.5F, -0.2618F, -0.0873F, -0.0873F));

		right_foot3.m_171599_("body_r152", CubeListBuilder.m_171558_().m_171514_(80, 40).m_171480_().m_171488_(-2.0F, -1.5F, 0.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.15F)).m_171555_(false), PartPose.m_171423_(-0.5F, 0.5F, -5.5F, 0.2618F, 0.0873F, 0.0873F));

		right_foot3.m_171599_("body_r153", CubeListBuilder.m_171558_().m_171514_(80, 40).m_171480_().m_171488_(-2.0F, -1.5F, 0.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.15F)).m_171555_(false), PartPose.m_171423_(-0.5F, 0.5F, -2.0F, 0.2618F, 0.0873F, 0.0873F));

		// The texture sheet is 128 by 128. A box of width w, height h and depth d uses a 2(w + d)
		// by (d + h) patch from its offset, so body's 13 by 14 by 8 box at (0, 0) covers 42 by 22,
		// and every offset above must leave room for its patch.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Draws the model by passing the same pose stack, consumer, light, overlay and colour to each
	 * of the six root parts. Nested links and detail boxes are drawn through their parents with
	 * the parents' poses applied, so they need no call of their own.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The call order only decides which root part's boxes go into the buffer first; no part
		// depends on another part's call.
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Receives the entity and its motion values but reads only limbSwing and limbSwingAmount. Only
	 * the two leg pivots are written, so head, body and every arm keep the poses createBodyLayer
	 * gave them unless other code sets them.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The same helper value of limbSwing, scaled by limbSwingAmount, goes negated to left_leg
		// and unchanged to right_leg, so the legs always hold equal and opposite values in the
		// field written here. For example, a helper value of 0.8 with amount 0.5 gives -0.4 and
		// 0.4. An amount of 0 leaves both at 0 whatever limbSwing is.
		this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;
		// Multiplying by 1.0F leaves the value unchanged and only matches the form of the left-leg
		// line.
		this.right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;
	}
}
