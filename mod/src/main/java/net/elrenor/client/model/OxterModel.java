/*
 * Builds a client-side entity model whose part tree is declared once in createBodyLayer and read
 * back into public fields by the constructor. createBodyLayer nests the neck, front head, mouth,
 * back and a forked three-segment tail under body, and places head, both arms and both legs at the
 * root. The constructor needs a part tree built from that definition, because every field is
 * fetched by the same name along the same parent chain. m_6973_ writes one value on each of the
 * four limb roots from the walk inputs, and m_7695_ passes identical pose, light, overlay and
 * colour arguments to the six root parts.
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
 * The type parameter only has to satisfy EntityModel<T>; no member of this class reads anything
 * from the entity passed in.
 */
public class OxterModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Static, so every OxterModel instance shares one layer key whatever its T.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "oxter"), "main");
	/**
	 * head is a root part that createBodyLayer gives no cubes; the visible head shapes are
	 * front_head and its children, which hang under body and neck instead.
	 */
	public final ModelPart head;
	public final ModelPart body;
	public final ModelPart neck;
	public final ModelPart front_head;
	public final ModelPart left_ear;
	public final ModelPart right_ear;
	public final ModelPart mouth;
	/**
	 * back carries most of the torso cubes and is the parent of tail, so any pose change on back
	 * also carries the whole forked tail.
	 */
	public final ModelPart back;
	public final ModelPart tail;
	public final ModelPart left_tail;
	public final ModelPart left_first_tail;
	public final ModelPart left_second_tail;
	public final ModelPart right_tail;
	public final ModelPart right_first_tail;
	public final ModelPart right_second_tail;
	/**
	 * left_arm holds no cubes itself; its cubes sit in left_arm2 and that part's children, so the
	 * value m_6973_ writes on left_arm moves the whole arm.
	 */
	public final ModelPart left_arm;
	public final ModelPart left_arm2;
	public final ModelPart right_arm;
	public final ModelPart right_arm2;
	/**
	 * left_leg is the top of a four-level chain (left_leg, left_leg2, left_foot, left_feet), and
	 * only the top level is animated.
	 */
	public final ModelPart left_leg;
	public final ModelPart left_leg2;
	public final ModelPart left_foot;
	public final ModelPart left_feet;
	public final ModelPart right_leg;
	public final ModelPart right_leg2;
	public final ModelPart right_foot;
	public final ModelPart right_feet;

	/**
	 * Fields are resolved in the same parent-to-child order that createBodyLayer builds them, so
	 * renaming or re-parenting a part there means changing the matching line here, or the lookup
	 * finds no part under that parent.
	 */
	public OxterModel(ModelPart root) {
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		// neck is fetched from body, not from root, since createBodyLayer attaches it to body.
		this.neck = this.body.m_171324_("neck");
		this.front_head = this.neck.m_171324_("front_head");
		this.left_ear = this.front_head.m_171324_("left_ear");
		this.right_ear = this.front_head.m_171324_("right_ear");
		this.mouth = this.front_head.m_171324_("mouth");
		this.back = this.body.m_171324_("back");
		// tail is two levels below body (body, back, tail), and each side of the fork below it is
		// three parts deep.
		this.tail = this.back.m_171324_("tail");
		this.left_tail = this.tail.m_171324_("left_tail");
		this.left_first_tail = this.left_tail.m_171324_("left_first_tail");
		this.left_second_tail = this.left_first_tail.m_171324_("left_second_tail");
		this.right_tail = this.tail.m_171324_("right_tail");
		this.right_first_tail = this.right_tail.m_171324_("right_first_tail");
		this.right_second_tail = this.right_first_tail.m_171324_("right_second_tail");
		// Arms and legs come straight from root, so none of them follows a pose change made on
		// body.
		this.left_arm = root.m_171324_("left_arm");
		this.left_arm2 = this.left_arm.m_171324_("left_arm2");
		this.right_arm = root.m_171324_("right_arm");
		this.right_arm2 = this.right_arm.m_171324_("right_arm2");
		this.left_leg = root.m_171324_("left_leg");
		this.left_leg2 = this.left_leg.m_171324_("left_leg2");
		this.left_foot = this.left_leg2.m_171324_("left_foot");
		this.left_feet = this.left_foot.m_171324_("left_feet");
		this.right_leg = root.m_171324_("right_leg");
		this.right_leg2 = this.right_leg.m_171324_("right_leg2");
		this.right_foot = this.right_leg2.m_171324_("right_foot");
		this.right_feet = this.right_foot.m_171324_("right_feet");
	}

	/**
	 * Declares every part, cube and pose of the model in one pass and returns the finished layer;
	 * children are added only after their parent PartDefinition exists, so the order of these
	 * statements follows the tree from top to bottom.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// partdefinition is the root of the mesh; the six parts added to it directly are the only
		// ones m_7695_ passes its arguments to.
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// head gets a builder with no cubes added, so it draws nothing itself.
		partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// body keeps its PartDefinition in a local because neck, back and the first two rN
		// children are attached to it below.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6.5F, 0.0F, -5.0F, 13.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// The rN children get no field and are never fetched by the constructor; they exist to
		// hold cubes at a pose of their own, so their names can change without touching the
		// constructor.
		body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(136, 34).m_171488_(-3.5F, -32.0F, -5.0F, 7.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 24.0F, 3.0F, 0.0873F, 0.0F, 0.0F));
		body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(72, 86).m_171488_(-4.5F, -14.5F, -2.5F, 9.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 24.0F, 3.0F, 0.4363F, 0.0F, 0.0F));
		// A positive CubeDeformation such as 0.15F grows a cube outward on every side without
		// moving its texture offset.
		PartDefinition neck = body.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(107, 41).m_171488_(-3.0F, -5.0F, -5.0F, 6.0F, 7.0F, 9.0F, new CubeDeformation(0.15F)), PartPose.m_171419_(0.0F, 6.0F, -4.0F));
		neck.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(87, 122).m_171488_(-3.0F, -19.0F, -3.0F, 6.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 18.0F, 7.0F, 0.4363F, 0.0F, 0.0F));
		// The third cube uses a negative CubeDeformation of -0.65F, which shrinks it inside its
		// declared 5 by 4 by 4 size.
		PartDefinition front_head = neck.m_171599_("front_head", CubeListBuilder.m_171558_().m_171514_(141, 46).m_171488_(-3.5F, -3.5F, -2.0F, 7.0F, 5.0F, 4.0F, new CubeDeformation(0.15F))
		.m_171514_(36, 94).m_171488_(-2.5F, 1.5F, -2.0F, 5.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(64, 0).m_171488_(-2.5F, -1.5F, -7.0F, 5.0F, 4.0F, 4.0F, new CubeDeformation(-0.65F)), PartPose.m_171423_(0.0F, -2.0F, -6.0F, 0.0873F, 0.0F, 0.0F));
		// body_r4 and body_r5 form a mirrored pair: their last two pose values swap sign, and the
		// cube x range here is -2 to 1 against -1 to 2 for body_r5, the same span reflected about
		// zero.
		front_head.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(24, 27).m_171488_(-2.0F, -17.5F, -18.5F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 20.0F, 13.0F, 0.0F, -0.4363F, -0.6109F));
		front_head.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-1.0F, -17.5F, -18.5F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 20.0F, 13.0F, 0.0F, 0.4363F, 0.6109F));
		front_head.m_171599_("body_r6", CubeListBuilder.m_171558_().m_171514_(24, 24).m_171488_(-1.0F, -20.0F, -17.5F, 3.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F))
		.m_171514_(0, 18).m_171488_(-1.5F, -19.5F, -15.5F, 4.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(18, 42).m_171488_(-2.5F, -21.5F, -15.5F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-0.5F, 20.0F, 13.0F, 0.0873F, 0.0F, 0.0F));
		front_head.m_171599_("body_r7", CubeListBuilder.m_171558_().m_171514_(60, 139).m_171488_(0.0F, -25.0F, -18.0F, 1.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 20.0F, 13.0F, -0.0873F, 0.0F, 0.0F));
		// The ears mirror each other the same way: pose x of 3 against -3, the last two pose
		// values with opposite signs, and cube x spans of -1.5 to 5.5 against -5.5 to 1.5.
		front_head.m_171599_("left_ear", CubeListBuilder.m_171558_().m_171514_(128, 27).m_171488_(-1.5F, -1.0F, -0.5F, 7.0F, 5.0F, 1.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(3.0F, -4.0F, 2.0F, 0.4363F, 0.6109F, -0.0873F));
		front_head.m_171599_("right_ear", CubeListBuilder.m_171558_().m_171514_(114, 74).m_171488_(-5.5F, -1.0F, -0.5F, 7.0F, 5.0F, 1.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(-3.0F, -4.0F, 2.0F, 0.4363F, -0.6109F, 0.0873F));
		// mouth is a child of front_head with a field of its own, so it can be posed apart from
		// the head while body_r8 below it follows the mouth.
		PartDefinition mouth = front_head.m_171599_("mouth", CubeListBuilder.m_171558_().m_171514_(48, 24).m_171488_(-3.5F, -0.5F, -3.0F, 7.0F, 1.0F, 4.0F, new CubeDeformation(0.25F))
		.m_171514_(102, 0).m_171488_(-2.5F, -1.5F, -3.0F, 5.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, 1.0F, 0.6109F, 0.0F, 0.0F));
		mouth.m_171599_("body_r8", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(-1.0F, -20.0F, -17.5F, 3.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F))
		.m_171514_(0, 21).m_171488_(-1.5F, -20.5F, -15.5F, 4.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 27).m_171488_(-1.0F, -19.5F, -17.5F, 3.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(42, 20).m_171488_(-2.5F, -19.5F, -15.5F, 6.0F, 1.0F, 2.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(-0.5F, 18.0F, 12.0F, 0.0873F, 0.0F, 0.0F));
		// back adds eleven cubes in one builder chain; each m_171514_ call sets the texture offset
		// for the m_171488_ cube that follows it in the chain.
		PartDefinition back = body.m_171599_("back", CubeListBuilder.m_171558_().m_171514_(38, 0).m_171488_(-4.5F, 0.0F, -5.0F, 9.0F, 12.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(67, 104).m_171488_(-2.5F, 12.0F, -4.0F, 5.0F, 12.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 124).m_171488_(-2.0F, -12.0F, -5.0F, 4.0F, 12.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 36).m_171488_(2.0F, -16.0F, -7.0F, 4.0F, 16.0F, 10.0F, new CubeDeformation(0.15F))
		.m_171514_(28, 42).m_171488_(-6.0F, -16.0F, -7.0F, 4.0F, 16.0F, 10.0F, new CubeDeformation(0.15F))
		.m_171514_(47, 29).m_171488_(2.0F, -17.0F, -10.0F, 4.0F, 6.0F, 13.0F, new CubeDeformation(0.5F))
		.m_171514_(88, 142).m_171488_(-6.25F, -11.0F, 0.0F, 4.0F, 10.0F, 4.0F, new CubeDeformation(0.65F))
		.m_171514_(125, 145).m_171488_(2.25F, -10.0F, 0.0F, 4.0F, 10.0F, 4.0F, new CubeDeformation(0.65F))
		.m_171514_(145, 99).m_171488_(-6.5F, -11.0F, -10.5F, 4.0F, 10.0F, 3.0F, new CubeDeformation(0.45F))
		.m_171514_(141, 145).m_171488_(2.5F, -11.0F, -10.5F, 4.0F, 10.0F, 3.0F, new CubeDeformation(0.45F))
		.m_171514_(43, 55).m_171488_(-6.0F, -17.0F, -10.0F, 4.0F, 6.0F, 13.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(0.0F, 0.0F, 3.0F, 0.2618F, 0.0F, 0.0F));
		// body_r9 and body_r10 mirror each other: identical pose offsets, and fifth pose values of
		// -0.0873 and 0.0873.
		back.m_171599_("body_r9", CubeListBuilder.m_171558_().m_171514_(67, 64).m_171488_(-6.0F, -12.0F, -4.0F, 4.0F, 12.0F, 10.0F, new CubeDeformation(0.25F))
		.m_171514_(90, 51).m_171488_(-6.5F, -12.5F, 2.0F, 4.0F, 12.0F, 9.0F, new CubeDeformation(0.65F))
		.m_171514_(71, 38).m_171488_(-7.0F, -24.0F, -5.0F, 4.0F, 12.0F, 10.0F, new CubeDeformation(0.35F))
		.m_171514_(0, 142).m_171488_(-7.0F, -18.0F, 3.0F, 4.0F, 6.0F, 6.0F, new CubeDeformation(0.65F))
		.m_171514_(141, 117).m_171488_(-7.0F, -25.0F, 3.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0F, -0.0873F, 0.0F));
		back.m_171599_("body_r10", CubeListBuilder.m_171558_().m_171514_(19, 93).m_171488_(2.5F, -12.5F, 2.0F, 4.0F, 12.0F, 9.0F, new CubeDeformation(0.65F))
		.m_171514_(24, 68).m_171488_(2.0F, -12.0F, -4.0F, 4.0F, 12.0F, 10.0F, new CubeDeformation(0.25F))
		.m_171514_(145, 69).m_171488_(3.0F, -25.0F, 3.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.75F))
		.m_171514_(105, 139).m_171488_(3.0F, -18.0F, 4.0F, 4.0F, 6.0F, 6.0F, new CubeDeformation(0.65F))
		.m_171514_(0, 80).m_171488_(3.0F, -24.0F, -5.0F, 4.0F, 12.0F, 10.0F, new CubeDeformation(0.35F)), PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0F, 0.0873F, 0.0F));
		// tail's fourth pose value, -0.2618, has the same size and the opposite sign as the 0.2618
		// on back, its parent.
		PartDefinition tail = back.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(68, 24).m_171488_(-6.0F, -3.0F, -2.0F, 12.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 20.0F, 1.0F, -0.2618F, 0.0F, 0.0F));
		tail.m_171599_("body_r11", CubeListBuilder.m_171558_().m_171514_(0, 104).m_171488_(-7.0F, -8.0F, -2.0F, 4.0F, 8.0F, 10.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, 5.0F, 0.0F, 0.0F, -0.2618F, 0.0F));
		tail.m_171599_("body_r12", CubeListBuilder.m_171558_().m_171514_(104, 6).m_171488_(3.0F, -8.0F, -2.0F, 4.0F, 8.0F, 10.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, 5.0F, 0.0F, 0.0F, 0.2618F, 0.0F));
		// left_tail has no cubes; its segment is in body_r13, and the next segment is chained
		// under it through left_first_tail.
		PartDefinition left_tail = tail.m_171599_("left_tail", CubeListBuilder.m_171558_(), PartPose.m_171423_(3.0F, 3.0F, 4.0F, 0.0F, -0.0873F, 0.0F));
		left_tail.m_171599_("body_r13", CubeListBuilder.m_171558_().m_171514_(96, 72).m_171488_(1.0F, -9.0F, 8.0F, 3.0F, 4.0F, 12.0F, new CubeDeformation(0.15F))
		.m_171514_(0, 18).m_171488_(-1.0F, -5.0F, 8.0F, 6.0F, 6.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 1.0F, -8.0F, 0.0F, 0.2618F, 0.0F));
		// Each tail segment is a child of the one before, so a pose change on left_tail carries
		// left_first_tail and left_second_tail with it.
		PartDefinition left_first_tail = left_tail.m_171599_("left_first_tail", CubeListBuilder.m_171558_(), PartPose.m_171423_(4.0F, 0.0F, 10.0F, 0.0F, -0.0873F, 0.0F));
		left_first_tail.m_171599_("body_r14", CubeListBuilder.m_171558_().m_171514_(111, 110).m_171488_(2.0F, -7.0F, 20.0F, 2.0F, 4.0F, 12.0F, new CubeDeformation(0.15F))
		.m_171514_(0, 62).m_171488_(0.0F, -3.0F, 20.0F, 5.0F, 4.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.0F, 1.0F, -18.0F, 0.0F, 0.2618F, 0.0F));
		// Here the fifth pose value turns positive (0.2618) after two segments at -0.0873, and the
		// right side below mirrors this with -0.2618.
		PartDefinition left_second_tail = left_first_tail.m_171599_("left_second_tail", CubeListBuilder.m_171558_(), PartPose.m_171423_(4.0F, 0.0F, 12.0F, 0.0F, 0.2618F, 0.0F));
		left_second_tail.m_171599_("body_r15", CubeListBuilder.m_171558_().m_171514_(16, 114).m_171488_(2.5F, -6.0F, 32.0F, 1.0F, 4.0F, 12.0F, new CubeDeformation(0.0F))
		.m_171514_(90, 92).m_171488_(1.0F, -2.0F, 32.0F, 4.0F, 3.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-11.0F, 1.0F, -30.0F, 0.0F, 0.2618F, 0.0F));
		// The right tail copies the left one with the first pose value and the fifth pose value
		// negated at every level, for example 3.0 and -0.0873 becoming -3.0 and 0.0873.
		PartDefinition right_tail = tail.m_171599_("right_tail", CubeListBuilder.m_171558_(), PartPose.m_171423_(-3.0F, 3.0F, 4.0F, 0.0F, 0.0873F, 0.0F));
		right_tail.m_171599_("body_r16", CubeListBuilder.m_171558_().m_171514_(45, 94).m_171488_(-4.0F, -9.0F, 8.0F, 3.0F, 4.0F, 12.0F, new CubeDeformation(0.15F))
		.m_171514_(24, 24).m_171488_(-5.0F, -5.0F, 8.0F, 6.0F, 6.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 1.0F, -8.0F, 0.0F, -0.2618F, 0.0F));
		PartDefinition right_first_tail = right_tail.m_171599_("right_first_tail", CubeListBuilder.m_171558_(), PartPose.m_171423_(-4.0F, 0.0F, 10.0F, 0.0F, 0.0873F, 0.0F));
		right_first_tail.m_171599_("body_r17", CubeListBuilder.m_171558_().m_171514_(110, 88).m_171488_(-4.0F, -7.0F, 20.0F, 2.0F, 4.0F, 12.0F, new CubeDeformation(0.15F))
		.m_171514_(60, 8).m_171488_(-5.0F, -3.0F, 20.0F, 5.0F, 4.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.0F, 1.0F, -18.0F, 0.0F, -0.2618F, 0.0F));
		PartDefinition right_second_tail = right_first_tail.m_171599_("right_second_tail", CubeListBuilder.m_171558_(), PartPose.m_171423_(-4.0F, 0.0F, 12.0F, 0.0F, -0.2618F, 0.0F));
		right_second_tail.m_171599_("body_r18", CubeListBuilder.m_171558_().m_171514_(51, 113).m_171488_(-3.5F, -6.0F, 32.0F, 1.0F, 4.0F, 12.0F, new CubeDeformation(0.0F))
		.m_171514_(92, 26).m_171488_(-5.0F, -2.0F, 32.0F, 4.0F, 3.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(11.0F, 1.0F, -30.0F, 0.0F, -0.2618F, 0.0F));
		// left_arm is an empty root part at x 5.0; right_arm below uses -5.0.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
		PartDefinition left_arm2 = left_arm.m_171599_("left_arm2", CubeListBuilder.m_171558_().m_171514_(127, 104).m_171488_(-1.0F, -3.0F, -6.0F, 5.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -2.0F, -0.2618F, -0.4363F, 0.0F));
		// The three arm cubes are each 12 long in z and run -43 to -31, -32 to -20 and -20 to -8,
		// so the first two overlap by 1 and the last two meet at -20.
		left_arm2.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(114, 60).m_171488_(11.5F, -19.5F, -43.0F, 2.0F, 2.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 22.0F, 2.0F, -0.2618F, 0.2618F, 0.0F));
		left_arm2.m_171599_("left_arm_r2", CubeListBuilder.m_171558_().m_171514_(33, 110).m_171488_(6.5F, -22.0F, -32.0F, 3.0F, 3.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 22.0F, 2.0F, -0.1745F, 0.0873F, 0.0F));
		left_arm2.m_171599_("left_arm_r3", CubeListBuilder.m_171558_().m_171514_(82, 0).m_171488_(4.5F, -24.0F, -20.0F, 4.0F, 4.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 22.0F, 2.0F, -0.0873F, 0.0F, 0.0F));
		// right_arm mirrors left_arm: x values negated on part poses and cubes, and the fifth pose
		// value flipped on right_arm2 and its children.
		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
		PartDefinition right_arm2 = right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_().m_171514_(111, 126).m_171488_(-4.0F, -3.0F, -6.0F, 5.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -2.0F, -0.2618F, 0.4363F, 0.0F));
		right_arm2.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(112, 24).m_171488_(-13.5F, -19.5F, -43.0F, 2.0F, 2.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 22.0F, 2.0F, -0.2618F, -0.2618F, 0.0F));
		right_arm2.m_171599_("right_arm_r2", CubeListBuilder.m_171558_().m_171514_(93, 107).m_171488_(-9.5F, -22.0F, -32.0F, 3.0F, 3.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 22.0F, 2.0F, -0.1745F, -0.0873F, 0.0F));
		right_arm2.m_171599_("right_arm_r3", CubeListBuilder.m_171558_().m_171514_(40, 78).m_171488_(-8.5F, -24.0F, -20.0F, 4.0F, 4.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 22.0F, 2.0F, -0.0873F, 0.0F, 0.0F));
		// left_leg sits at x 1.9, and its rN children under left_leg2 use -1.9 for the same pose
		// slot.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.9F, 12.0F, 0.0F));
		// left_leg2 adds no cubes; its last pose value of -0.2618 is matched by 0.2618 on
		// right_leg2.
		PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(2.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.2618F));
		left_leg2.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(14, 136).m_171488_(0.5F, -7.0F, -2.0F, 5.0F, 6.0F, 6.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(-1.9F, 12.0F, 0.0F, -0.0873F, 0.0F, 0.0F));
		left_leg2.m_171599_("left_leg_r2", CubeListBuilder.m_171558_().m_171514_(126, 74).m_171488_(0.0F, -14.0F, -3.0F, 6.0F, 8.0F, 7.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-1.9F, 12.0F, 0.0F, 0.0873F, 0.0F, 0.0F));
		// left_foot hangs 10 below left_leg2 and carries both the lower foot cubes and left_feet.
		PartDefinition left_foot = left_leg2.m_171599_("left_foot", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.1F, 10.0F, 0.0F, 0.0873F, -0.2618F, 0.0F));
		left_foot.m_171599_("left_leg_r3", CubeListBuilder.m_171558_().m_171514_(89, 41).m_171488_(0.0F, -2.0F, -7.5F, 5.0F, 2.0F, 4.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(-3.0F, 2.0F, 0.0F, -0.0873F, 0.0F, 0.2618F));
		left_foot.m_171599_("left_leg_r4", CubeListBuilder.m_171558_().m_171514_(128, 17).m_171488_(-1.0F, -3.0F, -4.0F, 7.0F, 3.0F, 7.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(-3.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.2618F));
		// left_feet is the deepest leg part, four levels below the root, and has its own field
		// only so the constructor can reach it.
		PartDefinition left_feet = left_foot.m_171599_("left_feet", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.0F, 2.0F, 3.0F, -0.0873F, 0.4363F, 0.0F));
		left_feet.m_171599_("left_leg_r5", CubeListBuilder.m_171558_().m_171514_(129, 117).m_171488_(3.5F, -5.0F, 11.0F, 1.0F, 3.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(36, 137).m_171488_(3.0F, -8.0F, 3.0F, 1.0F, 6.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(127, 47).m_171488_(3.0F, -2.0F, 11.0F, 2.0F, 2.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(130, 59).m_171488_(1.0F, -2.0F, 3.0F, 4.0F, 2.0F, 8.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(-2.0F, 0.0F, -3.0F, 0.0F, 0.0F, 0.2618F));
		// The right leg chain mirrors the left one, but some z values are split differently
		// between pose and cube with the same totals: foot pose z 1 with cube z -8.5 against 0
		// with -7.5 both give -7.5, and right_leg_r5 at 5 with cube z 3 against left_leg_r5 at -3
		// with 11 both give 8.
		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
		PartDefinition right_leg2 = right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.2618F));
		right_leg2.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(131, 133).m_171488_(-5.5F, -7.0F, -2.0F, 5.0F, 6.0F, 6.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(1.9F, 12.0F, 0.0F, -0.0873F, 0.0F, 0.0F));
		right_leg2.m_171599_("right_leg_r2", CubeListBuilder.m_171558_().m_171514_(122, 0).m_171488_(-6.0F, -14.0F, -3.0F, 6.0F, 8.0F, 7.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(1.9F, 12.0F, 0.0F, 0.0873F, 0.0F, 0.0F));
		PartDefinition right_foot = right_leg2.m_171599_("right_foot", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.1F, 10.0F, 0.0F, 0.0873F, 0.2618F, 0.0F));
		right_foot.m_171599_("right_leg_r3", CubeListBuilder.m_171558_().m_171514_(24, 18).m_171488_(-5.0F, -2.0F, -8.5F, 5.0F, 2.0F, 4.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(3.0F, 2.0F, 1.0F, -0.0873F, 0.0F, -0.2618F));
		right_foot.m_171599_("right_leg_r4", CubeListBuilder.m_171558_().m_171514_(126, 89).m_171488_(-6.0F, -3.0F, -5.0F, 7.0F, 3.0F, 7.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(3.0F, 2.0F, 1.0F, 0.0F, 0.0F, -0.2618F));
		PartDefinition right_feet = right_foot.m_171599_("right_feet", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.0F, 2.0F, 3.0F, -0.0873F, -0.4363F, 0.0F));
		right_feet.m_171599_("right_leg_r5", CubeListBuilder.m_171558_().m_171514_(46, 129).m_171488_(-4.5F, -5.0F, 3.0F, 1.0F, 3.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(74, 132).m_171488_(-4.0F, -8.0F, -5.0F, 1.0F, 6.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(32, 125).m_171488_(-5.0F, -2.0F, 3.0F, 2.0F, 2.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(58, 129).m_171488_(-5.0F, -2.0F, -5.0F, 4.0F, 2.0F, 8.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(2.0F, 0.0F, 5.0F, 0.0F, 0.0F, -0.2618F));
		// Every texture offset passed to m_171514_ above is at most 145 in each coordinate, within
		// the 256 by 256 size given here.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	/**
	 * Sets the limb values each time it is called by plain assignment, so nothing builds up
	 * between calls; only the four limb roots are touched, and their children follow through the
	 * part tree.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Swing the arms and legs back and forth while walking
		this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
		// The legs take the same term with opposite signs: if m_14089_(limbSwing) *
		// limbSwingAmount came to 0.5, left_leg would get -0.5 and right_leg 0.5.
		this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;
		// The arms use limbSwing * 0.6662F while the legs use limbSwing unscaled, and the right
		// arm's argument is offset by PI from this one.
		this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		// Multiplying by 1.0F leaves the value unchanged; it only lines up with the -1.0F on
		// left_leg above.
		this.right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;
	}

	/**
	 * Passes the same arguments to each root part in turn; the nested parts are reached through
	 * their root parent, so a part added under root in createBodyLayer also needs a line here.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
							   float red, float green, float blue, float alpha) {
		// head has no cubes of its own and no children in createBodyLayer.
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		// Arms and legs are passed separately from body because they are root children, not part
		// of the body branch.
		left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
