/*
 * Builds and draws a fixed entity model made of many textured boxes, usable with any entity type.
 * createBodyLayer assembles the whole part tree in one pass. The tree has a body part with seven
 * boxes of its own, sixteen bone parts nested up to three levels below body, and 126 parts named
 * body_r1 to body_r126, each wrapping one or two boxes under its own pose. The constructor takes a
 * root carrying that tree and reads body and each bone back out of it, using the same names and
 * going through the same parents, then keeps them in public final fields. Drawing hands everything
 * to body alone, and the per-frame method is empty, so the model keeps the poses it was built
 * with.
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
import net.minecraft.world.entity.Entity;

/**
 * T only types the entity argument of the per-frame method at the bottom, and that argument is
 * never read, so the class asks nothing of the entity beyond being an Entity.
 */
public class PrisMaModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Pairs the resource location thip:prisma with the layer name main. The root given to the
	 * constructor has to carry the tree built by createBodyLayer, because every lookup there uses
	 * names declared in that method.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "prisma"), "main");
	/**
	 * Top of the kept parts. The seven body boxes, body_r1 to body_r53 and the seven direct bone
	 * children (bone16, bone15, bone13, bone, bone4, bone5, bone3) all hang here. It is the only
	 * part the draw method passes its arguments to.
	 */
	public final ModelPart body;
	/**
	 * bone16, bone15 and bone13 are siblings under body that hold no boxes. Each exists only to
	 * pose three body_r children as a group, and the three groups repeat the same two child poses
	 * with different box sizes.
	 */
	public final ModelPart bone16;
	public final ModelPart bone15;
	public final ModelPart bone13;
	/**
	 * bone carries two boxes, seven body_r children and bone2, so a change to bone's pose also
	 * carries bone2 and everything under it.
	 */
	public final ModelPart bone;
	/**
	 * Sits below bone, not body. Its own box and all seven of its children use a deformation of
	 * -0.05, a value that otherwise appears only on two children of bone.
	 */
	public final ModelPart bone2;
	/**
	 * Boxless holder for a single child, body_r77.
	 */
	public final ModelPart bone4;
	/**
	 * Boxless, with the same three-value pose (0, -3.5, 0) as bone3. It is the parent of body_r78
	 * to body_r85, bone6 and bone11.
	 */
	public final ModelPart bone5;
	/**
	 * bone6 and bone11 are children of bone5, and bone12 is a child of bone11, so bone12 moves
	 * with bone11, bone5 and body in turn.
	 */
	public final ModelPart bone6;
	public final ModelPart bone11;
	public final ModelPart bone12;
	/**
	 * Boxless parent of body_r102 to body_r104 and of four bones: bone10, bone14, bone7 and bone9.
	 * bone8 sits one level further down, under bone9.
	 */
	public final ModelPart bone3;
	public final ModelPart bone10;
	public final ModelPart bone14;
	public final ModelPart bone7;
	public final ModelPart bone9;
	public final ModelPart bone8;

	/**
	 * Each child is read from the field of its parent, so the assignments run parent first: body,
	 * then its direct bones, bone2 after bone, bone6 and bone11 after bone5, bone12 after bone11,
	 * and bone8 after bone9. Swapping such a pair would call a method on a field that is still
	 * null and throw a NullPointerException.
	 */
	public PrisMaModel(ModelPart root) {
		// Read straight from root. Every later lookup starts from body or from a part reached
		// through it, so this line has to come first.
		this.body = root.m_171324_("body");
		this.bone16 = body.m_171324_("bone16");
		this.bone15 = body.m_171324_("bone15");
		this.bone13 = body.m_171324_("bone13");
		this.bone = body.m_171324_("bone");
		// bone2 is looked up on bone rather than body, matching where createBodyLayer declares it.
		this.bone2 = bone.m_171324_("bone2");
		this.bone4 = body.m_171324_("bone4");
		this.bone5 = body.m_171324_("bone5");
		// bone6 and bone11 both come from bone5, which the assignment just above must already have
		// set.
		this.bone6 = bone5.m_171324_("bone6");
		this.bone11 = bone5.m_171324_("bone11");
		// bone12 is found on bone11, which was itself found on bone5, so it sits two levels below
		// body's direct child.
		this.bone12 = bone11.m_171324_("bone12");
		this.bone3 = body.m_171324_("bone3");
		// The four bones under bone3 are read from bone3, the same parent createBodyLayer gives
		// them.
		this.bone10 = bone3.m_171324_("bone10");
		this.bone14 = bone3.m_171324_("bone14");
		this.bone7 = bone3.m_171324_("bone7");
		this.bone9 = bone3.m_171324_("bone9");
		// Deepest lookup, going body, then bone3, then bone9, then bone8, so it must follow
		// bone9's assignment.
		this.bone8 = bone9.m_171324_("bone8");
	}

	/**
	 * Builds on a new MeshDefinition on every call, so each call yields its own tree. Each parent
	 * local (body and each bone) is declared before the parts attached to it. Part names run
	 * body_r1 to body_r126 in declaration order, one distinct name per part across the whole tree
	 * whatever its parent.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// partdefinition is the mesh's root, and body is the only part attached to it here. That
		// is why the constructor makes just one lookup directly on its root argument.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Body's seven boxes are attached directly and it gets a three-value pose (0, 24, 0). The
		// poses of body_r1 to body_r53 and of the seven bones directly below are given relative to
		// this part.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(160, 153).m_171488_(-4.6464F, -4.0F, -6.7175F, 7.0F, 4.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(156, 167).m_171488_(4.5F, -8.0F, -7.0F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(162, 46).m_171488_(-16.0F, -4.0F, 5.0F, 8.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(-7.5F, -3.0F, -4.5F, 19.0F, 3.0F, 14.0F, new CubeDeformation(0.0F))
				.m_171514_(68, 37).m_171488_(-16.5F, -3.0F, -4.5F, 9.0F, 3.0F, 10.0F, new CubeDeformation(0.0F))
				.m_171514_(150, 78).m_171488_(-14.5F, -3.0F, -7.5F, 9.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(116, 119).m_171488_(11.5F, -3.0F, -2.5F, 4.0F, 3.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// body_r1 and body_r2 each place a 3-high box starting at 9 on the second axis, under
		// poses that both sit at -12 on that axis. Both leave the fourth and sixth pose values at
		// 0 and differ in the fifth.
		PartDefinition cube_r1 = body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(68, 50).m_171488_(-7.5F, 9.0F, -2.5F, 13.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -12.0F, 10.0F, 0.0F, -0.4363F, 0.0F));

		PartDefinition cube_r2 = body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(96, 87).m_171488_(-4.5F, 9.0F, -2.5F, 10.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -12.0F, 11.5F, 0.0F, 0.1745F, 0.0F));

		// body_r3 to body_r9 all start their boxes at 0.0152 on the second axis and at -1.3486,
		// -3.3486, -4.3486 or -6.3486 on the third. Their pose points cluster between 1.25 and 7
		// on the first axis and between 14 and 16.75 on the third.
		PartDefinition cube_r3 = body.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(112, 131).m_171488_(-9.5F, 0.0152F, -4.3486F, 10.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.25F, -10.5F, 16.75F, -0.3701F, -0.5523F, 0.5574F));

		PartDefinition cube_r4 = body.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(90, 163).m_171488_(-9.5F, 0.0152F, -1.3486F, 5.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.75F, -8.0F, 15.5F, -0.2927F, -0.2828F, 0.3721F));

		PartDefinition cube_r5 = body.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(142, 106).m_171488_(-9.5F, 0.0152F, -1.3486F, 10.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.25F, -10.5F, 15.75F, -0.106F, -0.6086F, 0.0531F));

		PartDefinition cube_r6 = body.m_171599_("body_r6", CubeListBuilder.m_171558_().m_171514_(140, 145).m_171488_(-5.5F, 0.0152F, -6.3486F, 6.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.5F, -10.5F, 15.5F, -0.439F, 0.2605F, -0.0309F));

		PartDefinition cube_r7 = body.m_171599_("body_r7", CubeListBuilder.m_171558_().m_171514_(42, 162).m_171488_(-5.5F, 0.0152F, -1.3486F, 6.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.5F, -10.5F, 14.5F, -0.09F, 0.2605F, -0.0309F));

		PartDefinition cube_r8 = body.m_171599_("body_r8", CubeListBuilder.m_171558_().m_171514_(82, 179).m_171488_(-3.5F, 0.0152F, -3.3486F, 4.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.5F, -10.75F, 15.0F, -0.6626F, -0.2241F, 1.2454F));

		PartDefinition cube_r9 = body.m_171599_("body_r9", CubeListBuilder.m_171558_().m_171514_(162, 34).m_171488_(-2.5F, 0.0152F, -3.3486F, 3.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.0F, -10.5F, 14.0F, -0.0873F, -0.6109F, 0.0F));

		PartDefinition cube_r10 = body.m_171599_("body_r10", CubeListBuilder.m_171558_().m_171514_(28, 109).m_171488_(-6.5F, 0.0F, -4.5F, 5.0F, 11.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.25F, -13.5F, 11.5F, 0.0F, -0.6109F, -0.0873F));

		PartDefinition cube_r11 = body.m_171599_("body_r11", CubeListBuilder.m_171558_().m_171514_(154, 23).m_171488_(-6.5F, 1.0F, -2.0F, 5.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -18.5F, 10.0F, 0.3084F, -0.6877F, 0.175F));

		PartDefinition cube_r12 = body.m_171599_("body_r12", CubeListBuilder.m_171558_().m_171514_(136, 46).m_171488_(-6.5F, 0.25F, -2.0F, 10.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.75F, -17.5F, 8.0F, 0.9062F, -0.4984F, -0.1909F));

		PartDefinition cube_r13 = body.m_171599_("body_r13", CubeListBuilder.m_171558_().m_171514_(140, 162).m_171488_(-1.5F, -5.0F, -3.0F, 5.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -11.5F, 10.25F, 0.5162F, -0.8326F, -0.4589F));

		PartDefinition cube_r14 = body.m_171599_("body_r14", CubeListBuilder.m_171558_().m_171514_(142, 126).m_171488_(-1.5F, -5.0F, -3.0F, 5.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -16.5F, 8.5F, 0.5641F, -0.7237F, -0.6508F));

		// A small positive deformation such as 0.001 or 0.01, used here and on several later
		// boxes, slightly enlarges the box beyond its stated size; most boxes use 0.
		PartDefinition cube_r15 = body.m_171599_("body_r15", CubeListBuilder.m_171558_().m_171514_(142, 116).m_171488_(-4.5F, 0.0F, -3.0F, 8.0F, 6.0F, 4.0F, new CubeDeformation(0.001F)), PartPose.m_171423_(4.0F, -16.5F, 8.0F, 1.1403F, -0.7062F, -0.5979F));

		// body_r16 and body_r17 share the pose point (2, -23.5, 11.5) and differ in their last
		// three pose values and in box size.
		PartDefinition cube_r16 = body.m_171599_("body_r16", CubeListBuilder.m_171558_().m_171514_(130, 9).m_171488_(-2.5F, 0.0F, -3.0F, 7.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -23.5F, 11.5F, -0.2932F, -0.2259F, 0.5661F));

		PartDefinition cube_r17 = body.m_171599_("body_r17", CubeListBuilder.m_171558_().m_171514_(24, 150).m_171488_(-7.5F, 0.0F, -3.0F, 5.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -23.5F, 11.5F, -0.0873F, -0.2618F, 0.4363F));

		PartDefinition cube_r18 = body.m_171599_("body_r18", CubeListBuilder.m_171558_().m_171514_(108, 45).m_171488_(-4.5F, 0.0F, -5.0F, 8.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -26.5F, 8.0F, 0.2645F, -0.1656F, -0.3298F));

		// Two boxes share this part and therefore its pose. The second box starts at -0.2576 and
		// adds 11 on the first axis, reaching 10.7424, where the 2-wide first box starts. Both
		// start at the same height and depth (0 and 3.861), so together they form one 13-wide run.
		PartDefinition cube_r19 = body.m_171599_("body_r19", CubeListBuilder.m_171558_().m_171514_(0, 173).m_171488_(10.7424F, 0.0F, 3.861F, 2.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(116, 97).m_171488_(-0.2576F, 0.0F, 3.861F, 11.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-16.0F, -5.0F, -0.5F, -0.1846F, -0.0733F, -0.7544F));

		PartDefinition cube_r20 = body.m_171599_("body_r20", CubeListBuilder.m_171558_().m_171514_(58, 106).m_171488_(-0.2576F, 0.0F, -2.139F, 4.0F, 2.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-18.0F, -4.0F, -0.5F, -0.1872F, 0.1841F, -0.8027F));

		PartDefinition cube_r21 = body.m_171599_("body_r21", CubeListBuilder.m_171558_().m_171514_(94, 74).m_171488_(-2.0F, 1.0F, -0.5F, 5.0F, 2.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-15.0F, -9.5F, -3.0F, -0.1531F, 0.1422F, -0.2775F));

		PartDefinition cube_r22 = body.m_171599_("body_r22", CubeListBuilder.m_171558_().m_171514_(0, 103).m_171488_(-2.0F, 1.0F, -0.5F, 3.0F, 4.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-17.0F, -5.0F, -3.5F, 0.0F, 0.2618F, 0.0F));

		// body_r23 and body_r25 share the pose point (-12.75, -4.5, -8) and a box start of -1.2929
		// on the first axis. They differ in their later pose values and in box size.
		PartDefinition cube_r23 = body.m_171599_("body_r23", CubeListBuilder.m_171558_().m_171514_(58, 171).m_171488_(-1.2929F, -5.5F, 2.2929F, 3.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-12.75F, -4.5F, -8.0F, -0.7854F, -0.7854F, 0.0F));

		PartDefinition cube_r24 = body.m_171599_("body_r24", CubeListBuilder.m_171558_().m_171514_(130, 0).m_171488_(0.1213F, 0.0F, -1.2071F, 7.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-13.75F, -4.5F, -9.0F, 0.8553F, -0.4887F, -0.4029F));

		PartDefinition cube_r25 = body.m_171599_("body_r25", CubeListBuilder.m_171558_().m_171514_(140, 153).m_171488_(-1.2929F, 0.0F, -1.2071F, 3.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-12.75F, -4.5F, -8.0F, 0.6109F, -0.7854F, 0.0F));

		PartDefinition cube_r26 = body.m_171599_("body_r26", CubeListBuilder.m_171558_().m_171514_(126, 74).m_171488_(-2.0F, 1.0F, -0.5F, 3.0F, 4.0F, 9.0F, new CubeDeformation(0.001F)), PartPose.m_171423_(-11.75F, -5.0F, -8.0F, 0.0F, -0.7854F, 0.0F));

		PartDefinition cube_r27 = body.m_171599_("body_r27", CubeListBuilder.m_171558_().m_171514_(168, 94).m_171488_(-0.0076F, 0.0F, -0.6743F, 5.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.75F, -7.0F, -8.5F, 0.0F, -0.0692F, 0.0F));

		PartDefinition cube_r28 = body.m_171599_("body_r28", CubeListBuilder.m_171558_().m_171514_(168, 12).m_171488_(-0.0076F, 0.0F, -0.6743F, 5.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-12.75F, -4.0F, -9.0F, 0.0532F, -0.0692F, -0.6563F));

		PartDefinition cube_r29 = body.m_171599_("body_r29", CubeListBuilder.m_171558_().m_171514_(166, 117).m_171488_(-2.0F, 1.0F, -0.5F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.25F, -9.0F, -7.5F, 0.2618F, -0.2618F, -0.0873F));

		PartDefinition cube_r30 = body.m_171599_("body_r30", CubeListBuilder.m_171558_().m_171514_(150, 71).m_171488_(-2.0F, 1.0F, -0.5F, 9.0F, 4.0F, 3.0F, new CubeDeformation(0.001F)), PartPose.m_171423_(-10.75F, -5.0F, -9.0F, 0.0F, -0.0873F, 0.0F));

		PartDefinition cube_r31 = body.m_171599_("body_r31", CubeListBuilder.m_171558_().m_171514_(146, 97).m_171488_(-0.2464F, 0.2598F, 0.1529F, 5.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(15.25F, -8.0F, -8.0F, 0.4363F, -0.9599F, 0.0F));

		PartDefinition cube_r32 = body.m_171599_("body_r32", CubeListBuilder.m_171558_().m_171514_(130, 57).m_171488_(0.0F, -1.0F, -4.5F, 5.0F, 8.0F, 6.0F, new CubeDeformation(0.001F)), PartPose.m_171423_(11.25F, -7.0F, -5.5F, 0.0F, -0.9599F, 0.0F));

		// body_r33 and body_r34 share the pose point (4.5, -8, -7) and a box start of 0, 0, 0.
		// That is the same point where body's second own box begins. body_r36 below sits at 7.5,
		// which is 4.5 plus that box's width of 3.
		PartDefinition cube_r33 = body.m_171599_("body_r33", CubeListBuilder.m_171558_().m_171514_(168, 173).m_171488_(0.0F, 0.0F, 0.0F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -8.0F, -7.0F, 0.4363F, -0.48F, -0.0873F));

		PartDefinition cube_r34 = body.m_171599_("body_r34", CubeListBuilder.m_171558_().m_171514_(62, 158).m_171488_(0.0F, 0.0F, 0.0F, 2.0F, 8.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -8.0F, -7.0F, 0.0F, -0.48F, 0.0F));

		PartDefinition cube_r35 = body.m_171599_("body_r35", CubeListBuilder.m_171558_().m_171514_(174, 76).m_171488_(0.5F, 0.5F, 0.0F, 4.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.25F, -8.0F, -7.0F, 0.7833F, -0.3271F, -0.3742F));

		PartDefinition cube_r36 = body.m_171599_("body_r36", CubeListBuilder.m_171558_().m_171514_(28, 163).m_171488_(0.0F, 0.0F, 0.0F, 4.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.5F, -8.0F, -7.0F, 0.0F, -0.6109F, 0.0F));

		PartDefinition cube_r37 = body.m_171599_("body_r37", CubeListBuilder.m_171558_().m_171514_(168, 5).m_171488_(-1.5F, 0.0F, 0.0F, 3.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.0F, -8.0F, -7.0F, 0.4363F, 0.0F, 0.0F));

		PartDefinition cube_r38 = body.m_171599_("body_r38", CubeListBuilder.m_171558_().m_171514_(0, 150).m_171488_(-4.0F, -6.0F, -4.5F, 9.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 2.0F, 0.0F, 0.0F, 0.7854F, 0.0F));

		PartDefinition cube_r39 = body.m_171599_("body_r39", CubeListBuilder.m_171558_().m_171514_(104, 157).m_171488_(-4.6976F, -6.9655F, -0.1054F, 5.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.3349F, -5.2117F, -6.1771F, -0.1841F, 0.017F, -0.4268F));

		PartDefinition cube_r40 = body.m_171599_("body_r40", CubeListBuilder.m_171558_().m_171514_(42, 140).m_171488_(-3.0F, -6.0F, -4.5F, 8.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, -5.0F, 0.5F, -0.2618F, 0.7854F, -0.6109F));

		// body_r41 to body_r47 each wrap one box starting at -6 on the third axis with depth 3.
		// Their poses keep the third, fourth and fifth values at 0 and vary only the first two and
		// the last.
		PartDefinition cube_r41 = body.m_171599_("body_r41", CubeListBuilder.m_171558_().m_171514_(168, 180).m_171488_(0.0F, -1.0F, -6.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -22.5F, 0.0F, 0.0F, 0.0F, 0.2182F));

		PartDefinition cube_r42 = body.m_171599_("body_r42", CubeListBuilder.m_171558_().m_171514_(178, 180).m_171488_(0.0F, -1.0F, -6.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(1.75F, -24.75F, 0.0F, 0.0F, 0.0F, 1.309F));

		PartDefinition cube_r43 = body.m_171599_("body_r43", CubeListBuilder.m_171558_().m_171514_(180, 158).m_171488_(0.0F, -1.0F, -6.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.5F, -21.0F, 0.0F, 0.0F, 0.0F, -0.5236F));

		PartDefinition cube_r44 = body.m_171599_("body_r44", CubeListBuilder.m_171558_().m_171514_(180, 105).m_171488_(0.0F, -1.0F, -6.0F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.75F, -21.0F, 0.0F, 0.0F, 0.0F, -0.0873F));

		PartDefinition cube_r45 = body.m_171599_("body_r45", CubeListBuilder.m_171558_().m_171514_(172, 52).m_171488_(0.0F, 0.0F, -6.0F, 4.0F, 4.0F, 3.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(-3.75F, -23.5F, 0.0F, 0.0F, 0.0F, -0.5236F));

		// body_r46 and body_r47 share the pose point (-1, -26.5, 0). Their 4-wide boxes start at 0
		// and at -4, so they meet at 0 along the first axis before their different last pose
		// values apply.
		PartDefinition cube_r46 = body.m_171599_("body_r46", CubeListBuilder.m_171558_().m_171514_(174, 64).m_171488_(0.0F, 0.0F, -6.0F, 4.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -26.5F, 0.0F, 0.0F, 0.0F, 0.3491F));

		PartDefinition cube_r47 = body.m_171599_("body_r47", CubeListBuilder.m_171558_().m_171514_(26, 174).m_171488_(-4.0F, 0.0F, -6.0F, 4.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -26.5F, 0.0F, 0.0F, 0.0F, -0.7854F));

		// body_r48 and body_r49 use the same box and the same pose point (5.5, -11, 0), differing
		// only in their last three pose values.
		PartDefinition cube_r48 = body.m_171599_("body_r48", CubeListBuilder.m_171558_().m_171514_(64, 140).m_171488_(-5.0F, -1.5F, -4.0F, 11.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.5F, -11.0F, 0.0F, 0.0F, 0.0F, 0.0873F));

		PartDefinition cube_r49 = body.m_171599_("body_r49", CubeListBuilder.m_171558_().m_171514_(126, 139).m_171488_(-5.0F, -1.5F, -4.0F, 11.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.5F, -11.0F, 0.0F, -0.0906F, -0.1449F, -0.2138F));

		PartDefinition cube_r50 = body.m_171599_("body_r50", CubeListBuilder.m_171558_().m_171514_(154, 138).m_171488_(0.0F, -0.5F, 0.0F, 7.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.75F, -25.0F, -2.0F, -3.1416F, -1.5272F, 3.0543F));

		PartDefinition cube_r51 = body.m_171599_("body_r51", CubeListBuilder.m_171558_().m_171514_(126, 145).m_171488_(0.0F, -0.5F, 0.0F, 3.0F, 15.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -25.0F, -4.0F, 0.0F, -0.6109F, -0.0873F));

		PartDefinition cube_r52 = body.m_171599_("body_r52", CubeListBuilder.m_171558_().m_171514_(24, 126).m_171488_(-0.7631F, -0.5897F, -0.5F, 4.0F, 2.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.5F, -26.75F, -2.0F, 0.0F, -0.2618F, 0.5236F));

		// body_r53's box, 11 by 12 by 9, is the largest among body_r1 to body_r53.
		PartDefinition cube_r53 = body.m_171599_("body_r53", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171488_(-8.0F, -12.5F, -4.5F, 11.0F, 12.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -14.0F, 0.0F, 0.0F, -0.1745F, 0.1745F));

		// bone16 has an empty box list. Its pose (16.25, -9.5, 7, 0, -0.1745, 0) is the shared
		// frame for body_r54 to body_r56.
		PartDefinition bone16 = body.m_171599_("bone16", CubeListBuilder.m_171558_(), PartPose.m_171423_(16.25F, -9.5F, 7.0F, 0.0F, -0.1745F, 0.0F));

		// body_r54, body_r57 and body_r60 share the box start (-3.8679, 3, -0.4042) and the pose
		// (1, 2.5, 0.25, 0, -0.9599, 0) under their three bones. They differ only in box size:
		// 4x4x9, 4x4x6 and 7x4x6.
		PartDefinition cube_r54 = bone16.m_171599_("body_r54", CubeListBuilder.m_171558_().m_171514_(116, 106).m_171488_(-3.8679F, 3.0F, -0.4042F, 4.0F, 4.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.5F, 0.25F, 0.0F, -0.9599F, 0.0F));

		PartDefinition cube_r55 = bone16.m_171599_("body_r55", CubeListBuilder.m_171558_().m_171514_(64, 91).m_171488_(-7.0966F, 0.075F, -0.2613F, 7.0F, 6.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.5F, 0.75F, -0.6138F, -0.7262F, 0.7978F));

		// body_r56, body_r58 and body_r61 likewise share the box start (-2.8679, 0, -0.4042) and
		// the pose (0, 0, -0.25, -0.0873, -0.9599, 0). Only their sizes and deformations differ.
		PartDefinition cube_r56 = bone16.m_171599_("body_r56", CubeListBuilder.m_171558_().m_171514_(106, 30).m_171488_(-2.8679F, 0.0F, -0.4042F, 4.0F, 6.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -0.25F, -0.0873F, -0.9599F, 0.0F));

		// bone15 sits at (16.75, -9.5, 6), half a unit from bone16 on the first axis and one unit
		// less on the third. Its fifth pose value is -0.9599 where bone16's is -0.1745.
		PartDefinition bone15 = body.m_171599_("bone15", CubeListBuilder.m_171558_(), PartPose.m_171423_(16.75F, -9.5F, 6.0F, 0.0F, -0.9599F, 0.0F));

		PartDefinition cube_r57 = bone15.m_171599_("body_r57", CubeListBuilder.m_171558_().m_171514_(152, 55).m_171488_(-3.8679F, 3.0F, -0.4042F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.5F, 0.25F, 0.0F, -0.9599F, 0.0F));

		PartDefinition cube_r58 = bone15.m_171599_("body_r58", CubeListBuilder.m_171558_().m_171514_(64, 146).m_171488_(-2.8679F, 0.0F, -0.4042F, 4.0F, 6.0F, 6.0F, new CubeDeformation(0.001F)), PartPose.m_171423_(0.0F, 0.0F, -0.25F, -0.0873F, -0.9599F, 0.0F));

		PartDefinition cube_r59 = bone15.m_171599_("body_r59", CubeListBuilder.m_171558_().m_171514_(84, 154).m_171488_(-2.8679F, 0.0F, -0.4042F, 4.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -0.25F, 0.7159F, -0.9146F, -0.129F));

		// bone13 at (17.25, -9.5, -0.5) repeats the same three-child pattern at a third spot, at
		// the same second-axis value of -9.5.
		PartDefinition bone13 = body.m_171599_("bone13", CubeListBuilder.m_171558_(), PartPose.m_171423_(17.25F, -9.5F, -0.5F, 0.0F, -0.4363F, 0.0F));

		PartDefinition cube_r60 = bone13.m_171599_("body_r60", CubeListBuilder.m_171558_().m_171514_(130, 87).m_171488_(-3.8679F, 3.0F, -0.4042F, 7.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.5F, 0.25F, 0.0F, -0.9599F, 0.0F));

		PartDefinition cube_r61 = bone13.m_171599_("body_r61", CubeListBuilder.m_171558_().m_171514_(50, 118).m_171488_(-2.8679F, 0.0F, -0.4042F, 7.0F, 6.0F, 6.0F, new CubeDeformation(0.001F)), PartPose.m_171423_(0.0F, 0.0F, -0.25F, -0.0873F, -0.9599F, 0.0F));

		PartDefinition cube_r62 = bone13.m_171599_("body_r62", CubeListBuilder.m_171558_().m_171514_(136, 37).m_171488_(-2.8679F, 0.0F, -0.4042F, 7.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -0.25F, 0.6109F, -0.9599F, 0.0F));

		// bone's two own boxes share the start values -1.5 and -11.5 on the first two axes and
		// differ on the third, at -3 and -5. Its pose is relative to body.
		PartDefinition bone = body.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(92, 121).m_171488_(-1.5F, -11.5F, -3.0F, 5.0F, 12.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(180, 0).m_171488_(-1.5F, -11.5F, -5.0F, 5.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -26.0F, -1.0F, 0.1745F, 0.0F, 0.0F));

		// A deformation of -0.05 slightly shrinks this box; body_r65 below uses the same value.
		PartDefinition cube_r63 = bone.m_171599_("body_r63", CubeListBuilder.m_171558_().m_171514_(42, 172).m_171488_(0.0F, -0.5F, -2.0F, 5.0F, 2.0F, 3.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(3.0F, -7.25F, -1.0F, -0.0437F, 0.0756F, -0.5253F));

		PartDefinition cube_r64 = bone.m_171599_("body_r64", CubeListBuilder.m_171558_().m_171514_(168, 167).m_171488_(0.0F, -1.5F, -2.0F, 5.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.5F, -9.0F, -1.0F, -0.0152F, 0.0859F, -0.1752F));

		PartDefinition cube_r65 = bone.m_171599_("body_r65", CubeListBuilder.m_171558_().m_171514_(172, 28).m_171488_(-5.5F, -1.0F, -2.0F, 5.0F, 2.0F, 3.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(-1.0F, -7.5F, -1.0F, -0.0299F, -0.082F, 0.3503F));

		PartDefinition cube_r66 = bone.m_171599_("body_r66", CubeListBuilder.m_171558_().m_171514_(172, 23).m_171488_(-5.0F, -1.5F, -2.0F, 5.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -9.25F, -1.0F, 0.0F, -0.0873F, 0.0F));

		PartDefinition cube_r67 = bone.m_171599_("body_r67", CubeListBuilder.m_171558_().m_171514_(0, 157).m_171488_(2.0F, -11.5F, -3.0F, 1.0F, 11.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 1.0F, 0.0F, 0.0F, 0.0F, -0.0873F));

		PartDefinition cube_r68 = bone.m_171599_("body_r68", CubeListBuilder.m_171558_().m_171514_(152, 9).m_171488_(-2.0F, -8.5F, 0.0F, 5.0F, 11.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -1.5F, -2.75F, 0.2618F, 0.0F, 0.0F));

		PartDefinition cube_r69 = bone.m_171599_("body_r69", CubeListBuilder.m_171558_().m_171514_(92, 138).m_171488_(-1.0F, -13.5F, -3.0F, 4.0F, 11.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.2618F));

		// bone2's own box is 19 high, the tallest single box in the model.
		PartDefinition bone2 = bone.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(96, 97).m_171488_(-2.0F, 0.0F, -5.0F, 5.0F, 19.0F, 5.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.5F, -11.5F, 2.0F, 0.5236F, 0.0F, 0.0F));

		PartDefinition cube_r70 = bone2.m_171599_("body_r70", CubeListBuilder.m_171558_().m_171514_(76, 118).m_171488_(1.0F, -11.5F, -3.0F, 2.0F, 16.0F, 6.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(1.0F, 12.5F, -3.0F, 0.0F, 0.0F, -0.0873F));

		PartDefinition cube_r71 = bone2.m_171599_("body_r71", CubeListBuilder.m_171558_().m_171514_(20, 137).m_171488_(-2.0F, -13.5F, -3.0F, 5.0F, 7.0F, 6.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(-4.0F, 22.0F, -4.0F, -0.0873F, 0.0F, 0.0873F));

		PartDefinition cube_r72 = bone2.m_171599_("body_r72", CubeListBuilder.m_171558_().m_171514_(0, 133).m_171488_(-2.0F, -13.5F, -2.0F, 5.0F, 10.0F, 5.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(-3.5F, 13.5F, -3.0F, 0.0F, 0.0F, 0.2618F));

		PartDefinition cube_r73 = bone2.m_171599_("body_r73", CubeListBuilder.m_171558_().m_171514_(22, 180).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, 3.75F, 1.25F, -0.6981F, 0.0F, 0.0F));

		PartDefinition cube_r74 = bone2.m_171599_("body_r74", CubeListBuilder.m_171558_().m_171514_(76, 163).m_171488_(-2.0F, -1.0F, -2.0F, 5.0F, 9.0F, 2.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(-0.5F, 8.75F, 1.0F, -0.1745F, 0.0F, 0.0F));

		PartDefinition cube_r75 = bone2.m_171599_("body_r75", CubeListBuilder.m_171558_().m_171514_(50, 179).m_171488_(-2.0F, 0.0F, -2.0F, 5.0F, 3.0F, 2.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(-0.5F, 5.0F, 0.0F, 0.3927F, 0.0F, 0.0F));

		PartDefinition cube_r76 = bone2.m_171599_("body_r76", CubeListBuilder.m_171558_().m_171514_(12, 157).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.3927F, 0.0F, 0.0F));

		// bone4 has an empty box list and one child, body_r77.
		PartDefinition bone4 = body.m_171599_("bone4", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.5F, -13.0F, 2.0F, -0.0873F, 0.0F, -0.2618F));

		PartDefinition cube_r77 = bone4.m_171599_("body_r77", CubeListBuilder.m_171558_().m_171514_(132, 24).m_171488_(-2.2247F, -6.0F, -2.7873F, 6.0F, 8.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 0.0F, -6.0F, 0.0F, -0.7854F, 0.0F));

		// bone5 and bone3 further down get the identical three-value pose (0, -3.5, 0), so both
		// start from the same point under body.
		PartDefinition bone5 = body.m_171599_("bone5", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -3.5F, 0.0F));

		PartDefinition cube_r78 = bone5.m_171599_("body_r78", CubeListBuilder.m_171558_().m_171514_(12, 172).m_171488_(-4.5736F, 0.25F, -1.8191F, 5.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(12.0F, -11.25F, 8.0F, 0.0F, -0.0873F, 0.6981F));

		PartDefinition cube_r79 = bone5.m_171599_("body_r79", CubeListBuilder.m_171558_().m_171514_(156, 84).m_171488_(-4.0F, 0.0F, -3.0F, 5.0F, 6.0F, 4.0F, new CubeDeformation(0.001F)), PartPose.m_171423_(12.0F, -11.0F, 7.0F, 0.0F, -0.6109F, 0.6981F));

		PartDefinition cube_r80 = bone5.m_171599_("body_r80", CubeListBuilder.m_171558_().m_171514_(0, 68).m_171488_(0.5F, 6.0F, -6.0F, 7.0F, 5.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(9.5F, -18.0F, 0.0F, 0.0F, 0.1309F, 0.4363F));

		PartDefinition cube_r81 = bone5.m_171599_("body_r81", CubeListBuilder.m_171558_().m_171514_(102, 15).m_171488_(0.0F, -2.0F, -6.5F, 3.0F, 4.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -18.75F, -0.25F, -0.0118F, -0.0762F, 0.173F));

		PartDefinition cube_r82 = bone5.m_171599_("body_r82", CubeListBuilder.m_171558_().m_171514_(72, 16).m_171488_(0.0F, 2.0F, -6.5F, 4.0F, 9.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.25F, -19.5F, -0.5F, 0.0702F, -0.0425F, 0.1305F));

		PartDefinition cube_r83 = bone5.m_171599_("body_r83", CubeListBuilder.m_171558_().m_171514_(166, 106).m_171488_(-8.0F, 0.0F, 2.75F, 4.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(16.0F, -16.5F, 4.0F, 0.0136F, -0.3447F, 0.4839F));

		PartDefinition cube_r84 = bone5.m_171599_("body_r84", CubeListBuilder.m_171558_().m_171514_(0, 118).m_171488_(-8.0F, 0.0F, 1.75F, 8.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(16.5F, -17.5F, 1.0F, -0.1143F, 0.2624F, 0.4144F));

		PartDefinition cube_r85 = bone5.m_171599_("body_r85", CubeListBuilder.m_171558_().m_171514_(66, 0).m_171488_(-7.0F, 0.0F, -6.25F, 7.0F, 5.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(12.0F, -23.5F, 0.0F, -0.0437F, -0.0433F, -0.4705F));

		// bone6 sits at -6.5 on the third axis, and each of its three children sits at +6.5 there.
		// bone6, bone5 and body all have three-value poses, so the two cancel: the children's pose
		// points lie at 0 on the third axis relative to bone5.
		PartDefinition bone6 = bone5.m_171599_("bone6", CubeListBuilder.m_171558_(), PartPose.m_171419_(12.5F, -23.0F, -6.5F));

		PartDefinition cube_r86 = bone6.m_171599_("body_r86", CubeListBuilder.m_171558_().m_171514_(0, 54).m_171488_(-8.0F, -3.25F, -6.5F, 8.0F, 3.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.5F, 11.75F, 6.5F, 0.0436F, 0.0F, -0.6981F));

		PartDefinition cube_r87 = bone6.m_171599_("body_r87", CubeListBuilder.m_171558_().m_171514_(0, 84).m_171488_(-2.0F, -6.5F, -6.5F, 3.0F, 8.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, 10.0F, 6.5F, 0.0F, -0.0873F, 0.0873F));

		PartDefinition cube_r88 = bone6.m_171599_("body_r88", CubeListBuilder.m_171558_().m_171514_(38, 60).m_171488_(-7.0F, -0.5F, -6.5F, 8.0F, 3.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 3.5F, 6.5F, -0.0873F, 0.0F, 0.5672F));

		// bone11 carries one box of its own, seven children (body_r89 to body_r95) and bone12.
		PartDefinition bone11 = bone5.m_171599_("bone11", CubeListBuilder.m_171558_().m_171514_(12, 180).m_171488_(-10.5F, 3.75F, 0.0F, 2.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(18.0F, -19.5F, -9.5F, 0.0F, 0.2618F, 0.0F));

		// From here through bone12's children, every part varies only the last of its six pose
		// values and leaves the fourth and fifth at 0. Every box in that span is 3 deep on the
		// third axis.
		PartDefinition cube_r89 = bone11.m_171599_("body_r89", CubeListBuilder.m_171558_().m_171514_(180, 110).m_171488_(-5.5F, -3.0F, -8.0F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(168, 101).m_171488_(-5.5F, -1.0F, -8.0F, 6.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.5F, 13.5F, 8.0F, 0.0F, 0.0F, 1.0036F));

		PartDefinition cube_r90 = bone11.m_171599_("body_r90", CubeListBuilder.m_171558_().m_171514_(164, 145).m_171488_(-0.5F, -2.0F, -8.0F, 6.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.5F, 8.25F, 8.0F, 0.0F, 0.0F, -0.4363F));

		PartDefinition cube_r91 = bone11.m_171599_("body_r91", CubeListBuilder.m_171558_().m_171514_(116, 173).m_171488_(-3.5F, -2.0F, -8.0F, 4.0F, 4.0F, 3.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(-6.0F, 7.75F, 8.0F, 0.0F, 0.0F, 0.2618F));

		PartDefinition cube_r92 = bone11.m_171599_("body_r92", CubeListBuilder.m_171558_().m_171514_(158, 0).m_171488_(-7.0F, 0.0F, -8.0F, 8.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.5F, -2.0F, 8.0F, 0.0F, 0.0F, -0.9599F));

		PartDefinition cube_r93 = bone11.m_171599_("body_r93", CubeListBuilder.m_171558_().m_171514_(28, 89).m_171488_(-1.0F, -6.5F, -8.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.01F))
		.m_171514_(176, 33).m_171488_(-2.0F, -6.0F, -8.0F, 2.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 8.0F, 0.0F, 0.0F, -1.0472F));

		PartDefinition cube_r94 = bone11.m_171599_("body_r94", CubeListBuilder.m_171558_().m_171514_(86, 106).m_171488_(-2.0F, -8.0F, -8.0F, 2.0F, 9.0F, 3.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(-0.75F, 8.0F, 8.0F, 0.0F, 0.0F, 0.0873F));

		PartDefinition cube_r95 = bone11.m_171599_("body_r95", CubeListBuilder.m_171558_().m_171514_(104, 169).m_171488_(-2.5F, -8.0F, -8.0F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.5F, 13.5F, 8.0F, 0.0F, 0.0F, 0.8727F));

		// bone12 is nested two bones deep under bone5. Its children start their boxes at -0.5 on
		// the third axis, where bone11's children start at -8.
		PartDefinition bone12 = bone11.m_171599_("bone12", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5.0F, 3.0F, -1.0F, 0.0F, 0.0F, 0.0873F));

		PartDefinition cube_r96 = bone12.m_171599_("body_r96", CubeListBuilder.m_171558_().m_171514_(130, 177).m_171488_(-4.0F, 0.0F, -0.5F, 4.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.75F, 0.25F, 0.0F, 0.0F, 0.0F, -0.3491F));

		PartDefinition cube_r97 = bone12.m_171599_("body_r97", CubeListBuilder.m_171558_().m_171514_(40, 177).m_171488_(-2.0F, 0.0F, -0.5F, 2.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(158, 178).m_171488_(-4.0F, 0.0F, -0.5F, 2.0F, 6.0F, 3.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(2.25F, -4.25F, 0.0F, 0.0F, 0.0F, -0.1745F));

		PartDefinition cube_r98 = bone12.m_171599_("body_r98", CubeListBuilder.m_171558_().m_171514_(180, 151).m_171488_(2.0F, -3.0F, -0.5F, 2.0F, 4.0F, 3.0F, new CubeDeformation(0.01F))
		.m_171514_(72, 174).m_171488_(0.0F, -5.0F, -0.5F, 2.0F, 7.0F, 3.0F, new CubeDeformation(0.001F)), PartPose.m_171423_(-4.25F, -0.5F, 0.0F, 0.0F, 0.0F, 0.5236F));

		PartDefinition cube_r99 = bone12.m_171599_("body_r99", CubeListBuilder.m_171558_().m_171514_(182, 115).m_171488_(0.0F, -1.0F, -0.5F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.5F, 0.75F, 0.0F, 0.0F, 0.0F, 0.9599F));

		PartDefinition cube_r100 = bone12.m_171599_("body_r100", CubeListBuilder.m_171558_().m_171514_(144, 178).m_171488_(-4.0F, 0.0F, -0.5F, 4.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.25F, 1.75F, 0.0F, 0.0F, 0.0F, 0.2182F));

		PartDefinition cube_r101 = bone12.m_171599_("body_r101", CubeListBuilder.m_171558_().m_171514_(176, 137).m_171488_(-2.0F, 0.0F, -0.5F, 4.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.25F, -4.75F, 0.0F, 0.0F, 0.0F, 0.1745F));

		// Same three-value pose as bone5, so the two groups share a starting point under body.
		PartDefinition bone3 = body.m_171599_("bone3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -3.5F, 0.0F));

		PartDefinition cube_r102 = bone3.m_171599_("body_r102", CubeListBuilder.m_171558_().m_171514_(36, 74).m_171488_(-3.0F, 0.0F, -7.0F, 3.0F, 9.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.5F, -12.0F, 0.0F, -0.0435F, -0.0038F, -0.0872F));

		PartDefinition cube_r103 = bone3.m_171599_("body_r103", CubeListBuilder.m_171558_().m_171514_(50, 130).m_171488_(-4.0F, -2.5F, -7.0F, 7.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.5F, -5.0F, 0.0F, -0.0873F, 0.0F, 0.2618F));

		PartDefinition cube_r104 = bone3.m_171599_("body_r104", CubeListBuilder.m_171558_().m_171514_(102, 0).m_171488_(-0.2654F, -0.2284F, -11.0F, 4.0F, 5.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-10.75F, -23.75F, 6.0F, 0.0F, -0.2618F, 0.2618F));

		// bone10's pose shares its first two values (-9.5, -5) with its sibling body_r103 and sits
		// 2 units lower on the third axis.
		PartDefinition bone10 = bone3.m_171599_("bone10", CubeListBuilder.m_171558_(), PartPose.m_171423_(-9.5F, -5.0F, -2.0F, -0.0873F, 0.2618F, 0.0F));

		PartDefinition cube_r105 = bone10.m_171599_("body_r105", CubeListBuilder.m_171558_().m_171514_(108, 57).m_171488_(-7.5F, -10.0F, -1.0F, 4.0F, 10.0F, 7.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.5F, -4.5F, 0.0F, 0.0F, 0.0F, -0.4363F));

		PartDefinition cube_r106 = bone10.m_171599_("body_r106", CubeListBuilder.m_171558_().m_171514_(28, 94).m_171488_(-3.7574F, -3.5503F, 3.0F, 7.0F, 7.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.5F, -3.0F, -4.0F, -0.1745F, 0.1745F, 0.7854F));

		PartDefinition cube_r107 = bone10.m_171599_("body_r107", CubeListBuilder.m_171558_().m_171514_(76, 60).m_171488_(-4.5F, -9.5F, -1.0F, 9.0F, 7.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -9.0F, 0.0F, 0.0F, 0.0F, -1.0036F));

		// bone14 groups body_r108 to body_r111. Their box starts end in .2654 and .2284 on the
		// first two axes, like body_r104 beside it.
		PartDefinition bone14 = bone3.m_171599_("bone14", CubeListBuilder.m_171558_(), PartPose.m_171423_(-9.25F, -22.0F, 5.5F, -0.191F, -0.0037F, 0.0508F));

		PartDefinition cube_r108 = bone14.m_171599_("body_r108", CubeListBuilder.m_171558_().m_171514_(162, 126).m_171488_(-2.7654F, -1.2284F, -1.0F, 7.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 13.0F, 0.5F, 0.0832F, 0.0262F, 0.132F));

		PartDefinition cube_r109 = bone14.m_171599_("body_r109", CubeListBuilder.m_171558_().m_171514_(42, 152).m_171488_(-2.2654F, -1.2284F, -1.0F, 7.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.5F, 0.0F, 0.0873F, 0.0F, 0.4363F));

		PartDefinition cube_r110 = bone14.m_171599_("body_r110", CubeListBuilder.m_171558_().m_171514_(160, 160).m_171488_(-2.2654F, -0.2284F, -1.0F, 7.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.25F, -0.75F, 0.0F, 0.0F, 0.0F, 0.3491F));

		PartDefinition cube_r111 = bone14.m_171599_("body_r111", CubeListBuilder.m_171558_().m_171514_(120, 164).m_171488_(-2.2654F, -0.2284F, -1.0F, 5.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, 0.0F, 0.0F, 0.0F, -0.0873F));

		// bone7 groups two children, body_r112 and body_r113, each posed at 7 on the third axis
		// with a box starting at -7 there.
		PartDefinition bone7 = bone3.m_171599_("bone7", CubeListBuilder.m_171558_(), PartPose.m_171423_(-3.75F, -11.75F, -7.25F, -0.0928F, 0.3477F, -0.0317F));

		PartDefinition cube_r112 = bone7.m_171599_("body_r112", CubeListBuilder.m_171558_().m_171514_(110, 139).m_171488_(-4.0F, 0.0F, -7.0F, 4.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 1.25F, 7.0F, 0.0F, 0.0F, 0.1309F));

		PartDefinition cube_r113 = bone7.m_171599_("body_r113", CubeListBuilder.m_171558_().m_171514_(12, 163).m_171488_(-1.5F, -1.0F, -7.0F, 2.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 7.0F, 0.0F, 0.0F, -0.6109F));

		// bone9 carries one 13-deep box of its own and three children that repeat bone7's pattern
		// of pose 7 and box start -7 on the third axis. It also holds bone8, the deepest bone.
		PartDefinition bone9 = bone3.m_171599_("bone9", CubeListBuilder.m_171558_().m_171514_(64, 74).m_171488_(0.75F, 7.75F, 0.0F, 2.0F, 4.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.0F, -23.5F, -7.0F, 0.0F, 0.0873F, 0.0F));

		PartDefinition cube_r114 = bone9.m_171599_("body_r114", CubeListBuilder.m_171558_().m_171514_(38, 38).m_171488_(-1.5F, -6.25F, -7.0F, 2.0F, 9.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 5.5F, 7.0F, 0.0F, 0.0F, -0.3054F));

		PartDefinition cube_r115 = bone9.m_171599_("body_r115", CubeListBuilder.m_171558_().m_171514_(40, 17).m_171488_(-5.0F, -10.5F, -7.0F, 10.0F, 14.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 14.0F, 7.0F, 0.0F, 0.0F, -0.2182F));

		PartDefinition cube_r116 = bone9.m_171599_("body_r116", CubeListBuilder.m_171558_().m_171514_(0, 38).m_171488_(-3.5F, -6.5F, -7.0F, 6.0F, 3.0F, 13.0F, new CubeDeformation(0.001F)), PartPose.m_171423_(1.5F, 6.0F, 7.0F, 0.0F, 0.0F, -0.8727F));

		// bone8 takes a three-value pose (-2, 4, 6.5) under bone9. All ten of its children,
		// body_r117 to body_r126, sit at 0 on the third axis with 3-deep boxes starting at -8, and
		// vary only their last pose value.
		PartDefinition bone8 = bone9.m_171599_("bone8", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.0F, 4.0F, 6.5F));

		PartDefinition cube_r117 = bone8.m_171599_("body_r117", CubeListBuilder.m_171558_().m_171514_(182, 46).m_171488_(0.0F, 0.0F, -8.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 15.0F, 0.0F, 0.0F, 0.0F, -2.0071F));

		PartDefinition cube_r118 = bone8.m_171599_("body_r118", CubeListBuilder.m_171558_().m_171514_(0, 182).m_171488_(0.0F, 0.0F, -8.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.25F, 13.75F, 0.0F, 0.0F, 0.0F, -1.0036F));

		PartDefinition cube_r119 = bone8.m_171599_("body_r119", CubeListBuilder.m_171558_().m_171514_(28, 84).m_171488_(6.5F, 0.0F, -8.0F, 1.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(162, 132).m_171488_(0.0F, 0.0F, -8.0F, 7.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.25F, 7.0F, 0.0F, 0.0F, 0.0F, 1.8326F));

		PartDefinition cube_r120 = bone8.m_171599_("body_r120", CubeListBuilder.m_171558_().m_171514_(176, 42).m_171488_(2.0F, 0.0F, -8.0F, 4.0F, 1.0F, 3.0F, new CubeDeformation(0.01F))
		.m_171514_(168, 19).m_171488_(1.0F, -1.0F, -8.0F, 6.0F, 1.0F, 3.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.5F, 3.0F, 0.0F, 0.0F, 0.0F, 1.8326F));

		PartDefinition cube_r121 = bone8.m_171599_("body_r121", CubeListBuilder.m_171558_().m_171514_(96, 179).m_171488_(0.0F, 0.0F, -8.0F, 4.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.65F, 2.95F, 0.0F, 0.0F, 0.0F, 1.6581F));

		PartDefinition cube_r122 = bone8.m_171599_("body_r122", CubeListBuilder.m_171558_().m_171514_(110, 180).m_171488_(1.0F, 2.0F, -8.0F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.01F))
		.m_171514_(174, 82).m_171488_(0.0F, 0.0F, -8.0F, 4.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.829F));

		PartDefinition cube_r123 = bone8.m_171599_("body_r123", CubeListBuilder.m_171558_().m_171514_(174, 70).m_171488_(-4.0F, 0.0F, -8.0F, 4.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.75F, 9.0F, 0.0F, 0.0F, 0.0F, -1.3963F));

		PartDefinition cube_r124 = bone8.m_171599_("body_r124", CubeListBuilder.m_171558_().m_171514_(136, 172).m_171488_(-5.2F, 2.0F, -8.0F, 5.0F, 2.0F, 3.0F, new CubeDeformation(0.01F))
		.m_171514_(152, 65).m_171488_(-8.2F, 0.0F, -8.0F, 8.0F, 2.0F, 3.0F, new CubeDeformation(0.001F)), PartPose.m_171423_(-5.75F, 6.0F, 0.0F, 0.0F, 0.0F, -1.8762F));

		PartDefinition cube_r125 = bone8.m_171599_("body_r125", CubeListBuilder.m_171558_().m_171514_(174, 87).m_171488_(-4.0F, 2.0F, -8.0F, 4.0F, 2.0F, 3.0F, new CubeDeformation(0.01F))
		.m_171514_(172, 59).m_171488_(-5.0F, 0.0F, -8.0F, 5.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.75F, 1.5F, 0.0F, 0.0F, 0.0F, -1.1781F));

		PartDefinition cube_r126 = bone8.m_171599_("body_r126", CubeListBuilder.m_171558_().m_171514_(82, 174).m_171488_(-4.0F, 0.0F, -8.0F, 4.0F, 2.0F, 3.0F, new CubeDeformation(0.001F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.3491F));

		// The two 256 values are packed with the mesh. Every pair of values given before a box
		// above stays under 256, the largest being 182.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	/**
	 * Draws by handing the pose stack, buffer, light, overlay and colour unchanged to body. The
	 * bones and body_r parts all sit beneath body in the tree, so none gets a call of its own
	 * here.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Empty: the entity, limb swing, age and head-angle arguments are never read. Every frame
	 * reuses the poses from createBodyLayer unless something changes the public fields.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}
}
