/*
 * Builds a box model and poses it from an entity's walk, head and attack inputs. createBodyLayer
 * assembles a tree of named parts under six root children. The constructor walks that same tree by
 * name and keeps handles on twenty of the parts. m_7695_ hands the six root children to m_104306_,
 * and m_6973_ rewrites head, arm and leg rotations plus bone's f_104207_ field from its arguments
 * and the entity's Arstron.layer value. It then calls setupAttackAnimation, which overwrites
 * right_arm whenever f_102608_ is above zero, so the part name strings are the contract that ties
 * all of these together.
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
import net.elrenor.entity.return_of_ultraman.Arstron;

/**
 * T is bound only to Entity, and the single entity-specific step in this class is the
 * Arstron.layer read inside m_6973_.
 */
public class ArstronModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Layer key built from namespace "thip", path "arstron" and layer name "main". It is static,
	 * so every instance of the model shares this one key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "arstron"), "main");
	/**
	 * Each handle is final and set once in the constructor. Only these twenty parts can be posed
	 * from code. Helper parts such as head_r1 or body_r6 are built but never stored, so they only
	 * follow the named part they were added under.
	 */
	public final ModelPart head;
	public final ModelPart neck;
	public final ModelPart front_head;
	public final ModelPart mouth;
	public final ModelPart knife;
	public final ModelPart bone;
	public final ModelPart body;
	public final ModelPart tail;
	public final ModelPart first_tail;
	public final ModelPart second_tail;
	public final ModelPart third_tail;
	public final ModelPart forth_tail;
	public final ModelPart left_arm;
	public final ModelPart left_arm2;
	public final ModelPart right_arm;
	public final ModelPart right_arm2;
	public final ModelPart left_leg;
	public final ModelPart left_leg2;
	public final ModelPart right_leg;
	public final ModelPart right_leg2;

	/**
	 * Looks each part up starting from the part it was added to in createBodyLayer, for example
	 * mouth from front_head and forth_tail from third_tail. Renaming or reparenting a part there
	 * without changing this chain leaves the two out of step.
	 */
	public ArstronModel(ModelPart root) {
		this.head = root.m_171324_("head");
		this.neck = this.head.m_171324_("neck");
		this.front_head = this.neck.m_171324_("front_head");
		this.mouth = this.front_head.m_171324_("mouth");
		// knife hangs under neck, not under front_head. Poses on head or neck carry it, but poses
		// on front_head or mouth do not.
		this.knife = this.neck.m_171324_("knife");
		this.bone = this.knife.m_171324_("bone");
		this.body = root.m_171324_("body");
		// The four tail segments form one nested chain under tail, which itself sits under body. A
		// rotation on tail or body therefore carries every segment after it.
		this.tail = this.body.m_171324_("tail");
		this.first_tail = this.tail.m_171324_("first_tail");
		this.second_tail = this.first_tail.m_171324_("second_tail");
		this.third_tail = this.second_tail.m_171324_("third_tail");
		this.forth_tail = this.third_tail.m_171324_("forth_tail");
		// Arms and legs are taken straight from root, beside head and body, so no pose given to
		// body moves them.
		this.left_arm = root.m_171324_("left_arm");
		this.left_arm2 = this.left_arm.m_171324_("left_arm2");
		this.right_arm = root.m_171324_("right_arm");
		this.right_arm2 = this.right_arm.m_171324_("right_arm2");
		this.left_leg = root.m_171324_("left_leg");
		this.left_leg2 = this.left_leg.m_171324_("left_leg2");
		this.right_leg = root.m_171324_("right_leg");
		this.right_leg2 = this.right_leg.m_171324_("right_leg2");
	}

	/**
	 * Builds the whole part tree in one pass and finishes the mesh only at the return. head, bone
	 * and the four limb roots get nothing chained onto CubeListBuilder.m_171558_() and carry only
	 * a position, so everything they show comes from their children.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// Every part defined below hangs from this root definition, either directly or through a
		// parent.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// head has no boxes of its own. It is the part that receives the yaw and pitch computed in
		// m_6973_, and neck with everything under it turns along with it.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -8.0F, 0.0F));

		// neck's fourth pose value is 0.2618 and front_head's is -0.2618. The two sum to zero
		// along that slot of the chain.
		PartDefinition neck = head.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(42, 0).m_171488_(-3.5F, -5.0F, -4.0F, 7.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(66, 95).m_171488_(-3.0F, -9.0F, -4.0F, 6.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

		// head_r1 and head_r2 are a mirrored pair with the same size and pose. Their first box
		// values are 0.5 and -1.5 with width 1, spanning 0.5 to 1.5 and -1.5 to -0.5, and their
		// fifth pose values are 0.0873 and -0.0873.
		neck.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(110, 99).m_171488_(0.5F, -42.0F, -1.0F, 1.0F, 18.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 27.0F, 2.5F, 0.0873F, 0.0873F, 0.0F));

		neck.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(110, 99).m_171488_(-1.5F, -42.0F, -1.0F, 1.0F, 18.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 27.0F, 2.5F, 0.0873F, -0.0873F, 0.0F));

		neck.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(102, 62).m_171488_(-2.0F, -41.0F, 0.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 29.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		neck.m_171599_("head_r4", CubeListBuilder.m_171558_().m_171514_(36, 104).m_171488_(-2.0F, -36.0F, -7.5F, 4.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 29.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		PartDefinition front_head = neck.m_171599_("front_head", CubeListBuilder.m_171558_().m_171514_(0, 97).m_171488_(-3.0F, -1.5F, -4.0F, 6.0F, 4.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 106).m_171488_(-1.5F, 0.5F, -7.0F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -11.5F, -2.0F, -0.2618F, 0.0F, 0.0F));

		// teeth_r1 and teeth_r2 mirror each other. Their first box values are 4.0 and -5.0 with
		// width 1, spanning 4 to 5 and -5 to -4, and their last pose values are -0.0873 and
		// 0.0873.
		front_head.m_171599_("teeth_r1", CubeListBuilder.m_171558_().m_171514_(54, 81).m_171488_(4.0F, -36.0F, -3.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 38.0F, 1.0F, 0.0873F, 0.0F, -0.0873F));

		front_head.m_171599_("teeth_r2", CubeListBuilder.m_171558_().m_171514_(54, 84).m_171488_(-5.0F, -36.0F, -3.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 38.0F, 1.0F, 0.0873F, 0.0F, 0.0873F));

		// All five boxes share one pose, but each carries its own CubeDeformation value: -0.25,
		// -0.25, 0.2, 0.0 and -0.15 in order.
		front_head.m_171599_("teeth_r3", CubeListBuilder.m_171558_().m_171514_(22, 104).m_171488_(-1.5F, -41.5F, -4.5F, 3.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F))
		.m_171514_(102, 75).m_171488_(-3.0F, -41.0F, -1.5F, 6.0F, 2.0F, 2.0F, new CubeDeformation(-0.25F))
		.m_171514_(48, 104).m_171488_(-3.0F, -41.5F, -1.5F, 6.0F, 1.0F, 2.0F, new CubeDeformation(0.2F))
		.m_171514_(100, 17).m_171488_(-0.5F, -45.5F, -2.0F, 1.0F, 3.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(100, 10).m_171488_(-2.5F, -45.0F, -1.0F, 5.0F, 2.0F, 5.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(0.0F, 42.5F, 1.0F, 0.0873F, 0.0F, 0.0F));

		front_head.m_171599_("head_r5", CubeListBuilder.m_171558_().m_171514_(66, 91).m_171488_(-1.0F, -43.0F, -0.5F, 2.0F, 1.0F, 3.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(0.0F, 42.5F, 1.0F, 0.1745F, 0.0F, 0.0F));

		front_head.m_171599_("head_r6", CubeListBuilder.m_171558_().m_171514_(72, 10).m_171488_(-3.0F, -44.0F, -3.5F, 6.0F, 1.0F, 4.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(0.0F, 42.5F, 1.0F, 0.0436F, 0.0F, 0.0F));

		front_head.m_171599_("head_r7", CubeListBuilder.m_171558_().m_171514_(84, 62).m_171488_(-3.0F, -41.5F, -4.75F, 6.0F, 2.0F, 3.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, 42.5F, 1.0F, -0.0436F, 0.0F, 0.0F));

		// mouth keeps a handle, but m_6973_ never writes to it, so its 0.9599 pose value stays as
		// set here.
		PartDefinition mouth = front_head.m_171599_("mouth", CubeListBuilder.m_171558_().m_171514_(102, 70).m_171488_(-2.0F, 0.0F, -2.5F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.15F))
		.m_171514_(12, 106).m_171488_(-1.5F, 0.0F, -4.5F, 3.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(98, 89).m_171488_(-2.0F, -1.0F, -2.5F, 4.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 2.5F, -2.0F, 0.9599F, 0.0F, 0.0F));

		mouth.m_171599_("teeth_r4", CubeListBuilder.m_171558_().m_171514_(48, 107).m_171488_(-1.5F, -40.0F, -11.0F, 3.0F, 2.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 40.0F, 3.0F, -0.0873F, 0.0F, 0.0F));

		// knife's first pose value of 0.5 places it off neck's centre line. Its only dynamic
		// change comes through bone below it.
		PartDefinition knife = neck.m_171599_("knife", CubeListBuilder.m_171558_().m_171514_(26, 54).m_171488_(-1.0F, -19.0F, -0.5F, 1.0F, 6.0F, 4.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(0.5F, 4.0F, -1.5F, -0.0873F, 0.0F, 0.0F));

		knife.m_171599_("head_r8", CubeListBuilder.m_171558_().m_171514_(64, 105).m_171488_(-1.0F, -36.5F, 2.5F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		// bone carries only a position (0, 21.5, 15.5) plus three children, head_r9 to head_r11.
		// Its f_104207_ field is the one per-frame change made to anything under knife.
		PartDefinition bone = knife.m_171599_("bone", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 21.5F, 15.5F));

		bone.m_171599_("head_r9", CubeListBuilder.m_171558_().m_171514_(54, 77).m_171488_(-1.0F, -33.5F, 38.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 1.309F, 0.0F, 0.0F));

		bone.m_171599_("head_r10", CubeListBuilder.m_171558_().m_171514_(30, 69).m_171488_(-1.0F, -42.5F, 25.5F, 1.0F, 5.0F, 2.0F, new CubeDeformation(0.05F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.9599F, 0.0F, 0.0F));

		bone.m_171599_("head_r11", CubeListBuilder.m_171558_().m_171514_(22, 81).m_171488_(-1.0F, -46.5F, 3.0F, 1.0F, 5.0F, 3.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, 2.0F, -8.0F, 0.2618F, 0.0F, 0.0F));

		// body holds two boxes directly, and its pose sets only a position of y -5.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6.5F, 4.0F, -5.0F, 13.0F, 10.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(70, 16).m_171488_(-3.5F, 14.0F, -5.0F, 7.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -5.0F, 0.0F));

		// body_r1 and body_r2 share texture offset (36, 51) and fifth pose values of ±0.0873.
		// Their first box values are 0.5 and -1.5, and their third box values are 5.0 and 5.5.
		body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(36, 51).m_171488_(0.5F, -27.0F, 5.0F, 1.0F, 16.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 25.0F, 0.0F, 0.1745F, 0.0873F, 0.0F));

		body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(36, 51).m_171488_(-1.5F, -27.0F, 5.5F, 1.0F, 16.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 25.0F, 0.0F, 0.1745F, -0.0873F, 0.0F));

		body.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(36, 18).m_171488_(-5.0F, -18.0F, 1.5F, 10.0F, 10.0F, 7.0F, new CubeDeformation(0.25F))
		.m_171514_(90, 95).m_171488_(-3.5F, -26.0F, 3.0F, 7.0F, 8.0F, 4.0F, new CubeDeformation(0.25F))
		.m_171514_(0, 18).m_171488_(-5.0F, -27.0F, -2.5F, 10.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		body.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(70, 27).m_171488_(-3.0F, -12.0F, -4.0F, 6.0F, 4.0F, 8.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, 24.0F, 0.0F, -0.1745F, 0.0F, 0.0F));

		body.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(30, 77).m_171488_(-4.0F, -22.0F, -8.0F, 8.0F, 10.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, 24.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		// tail's box runs from -2 with a depth of 10 in its third value. first_tail is placed
		// relative to that.
		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(0, 36).m_171488_(-4.0F, -4.0F, -2.0F, 8.0F, 8.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 16.0F, 5.0F, -0.8727F, 0.2618F, 0.0873F));

		tail.m_171599_("body_r6", CubeListBuilder.m_171558_().m_171514_(76, 79).m_171488_(1.5F, -18.5F, 3.0F, 1.0F, 6.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 9.0F, -5.0F, 0.0F, 0.0F, 0.0873F));

		tail.m_171599_("body_r7", CubeListBuilder.m_171558_().m_171514_(76, 79).m_171488_(0.5F, -18.5F, 3.0F, 1.0F, 6.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 9.0F, -5.0F, 0.0F, 0.0F, -0.0873F));

		// first_tail's third pose value, 8, equals -2 + 10 from tail's box. The same sum links
		// each later segment to the one before: second_tail at 10 from 0 + 10, third_tail at 8
		// from 0 + 8, and forth_tail at 8 from 0 + 8.
		PartDefinition first_tail = tail.m_171599_("first_tail", CubeListBuilder.m_171558_().m_171514_(36, 35).m_171488_(-3.5F, -3.0F, 0.0F, 7.0F, 6.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 8.0F, 0.4363F, -0.4363F, 0.0F));

		// body_r8 and body_r9 are identical boxes whose last pose values are 0.0873 and -0.0873.
		// body_r6/body_r7 and body_r10/body_r11 follow the same pattern.
		first_tail.m_171599_("body_r8", CubeListBuilder.m_171558_().m_171514_(0, 81).m_171488_(0.5F, -18.5F, 7.0F, 1.0F, 6.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 10.0F, -7.0F, 0.0F, 0.0F, 0.0873F));

		first_tail.m_171599_("body_r9", CubeListBuilder.m_171558_().m_171514_(0, 81).m_171488_(0.5F, -18.5F, 7.0F, 1.0F, 6.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 10.0F, -7.0F, 0.0F, 0.0F, -0.0873F));

		PartDefinition second_tail = first_tail.m_171599_("second_tail", CubeListBuilder.m_171558_().m_171514_(70, 39).m_171488_(-3.0F, -2.0F, 0.0F, 6.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 10.0F, 0.2618F, -0.2618F, -0.4363F));

		second_tail.m_171599_("body_r10", CubeListBuilder.m_171558_().m_171514_(98, 39).m_171488_(0.5F, -15.0F, 7.0F, 1.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 9.5F, -7.0F, 0.0F, 0.0F, 0.0873F));

		second_tail.m_171599_("body_r11", CubeListBuilder.m_171558_().m_171514_(98, 39).m_171488_(0.5F, -15.0F, 7.0F, 1.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 9.5F, -7.0F, 0.0F, 0.0F, -0.0873F));

		PartDefinition third_tail = second_tail.m_171599_("third_tail", CubeListBuilder.m_171558_().m_171514_(84, 51).m_171488_(-2.0F, -2.0F, 0.0F, 4.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 8.0F, 0.2618F, -0.6109F, 0.0F));

		// forth_tail ends the chain and gets no local variable because nothing is added under it.
		// The constructor still finds it by name from third_tail.
		third_tail.m_171599_("forth_tail", CubeListBuilder.m_171558_().m_171514_(76, 67).m_171488_(-1.5F, -1.0F, 0.0F, 3.0F, 2.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 8.0F, -0.2618F, -0.7854F, 0.0873F));

		// left_arm sits at x 5 and right_arm at x -5, both at y -6. The walk and attack rotations
		// in m_6973_ act on these roots, not on the arm2 parts.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, -6.0F, 0.0F));

		// left_arm2's pose (-1, 1, 0, 0, -0.2618, -0.6109) matches right_arm2's (1, 1, 0, 0,
		// 0.2618, 0.6109) with the first and last two values negated.
		PartDefinition left_arm2 = left_arm.m_171599_("left_arm2", CubeListBuilder.m_171558_().m_171514_(98, 79).m_171488_(-2.0F, -2.0F, -3.0F, 4.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 1.0F, 0.0F, 0.0F, -0.2618F, -0.6109F));

		// left_arm_r1 to left_arm_r4 share one box shape at four offsets. right_arm2 repeats them
		// in reverse order as right_arm_r5 down to right_arm_r2, with the first and fifth pose
		// values negated: left_arm_r1 (0.5, ..., 0.4363) pairs with right_arm_r5 (-0.5, ...,
		// -0.4363).
		left_arm2.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(26, 64).m_171488_(-0.5F, 0.0F, -4.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 1.5F, -7.5F, -0.6109F, 0.4363F, 0.0F));

		left_arm2.m_171599_("left_arm_r2", CubeListBuilder.m_171558_().m_171514_(26, 64).m_171488_(-0.5F, 0.0F, -4.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 2.0F, -8.5F, -0.2618F, 0.0873F, 0.0F));

		left_arm2.m_171599_("left_arm_r3", CubeListBuilder.m_171558_().m_171514_(26, 64).m_171488_(-0.5F, 0.0F, -4.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 3.0F, -8.5F, 0.0873F, 0.2618F, 0.0F));

		left_arm2.m_171599_("left_arm_r4", CubeListBuilder.m_171558_().m_171514_(26, 64).m_171488_(-0.5F, 0.0F, -4.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 4.0F, -8.5F, 0.2618F, 0.6109F, 0.0F));

		// left_arm_r5's box starts at 5.5 with width 2, spanning 5.5 to 7.5. right_arm_r1 starts
		// at -7.5, spanning -7.5 to -5.5, and the two pose x values are -5 and 5.
		left_arm2.m_171599_("left_arm_r5", CubeListBuilder.m_171558_().m_171514_(74, 105).m_171488_(5.5F, -19.0F, -12.5F, 2.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 22.0F, 1.0F, -0.1745F, 0.0873F, 0.0F));

		left_arm2.m_171599_("left_arm_r6", CubeListBuilder.m_171558_().m_171514_(22, 91).m_171488_(3.0F, -20.0F, -9.0F, 3.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 22.0F, 0.0F, -0.0873F, 0.0F, 0.0873F));

		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, -6.0F, 0.0F));

		PartDefinition right_arm2 = right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_().m_171514_(100, 0).m_171488_(-2.0F, -2.0F, -3.0F, 4.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 1.0F, 0.0F, 0.0F, 0.2618F, 0.6109F));

		// right_arm_r1 to right_arm_r5 wrap their box between m_171480_() and m_171555_(false).
		// right_arm_r6 and all left arm boxes are built without that wrapping.
		right_arm2.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(74, 105).m_171480_().m_171488_(-7.5F, -19.0F, -12.5F, 2.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(5.0F, 22.0F, 1.0F, -0.1745F, -0.0873F, 0.0F));

		right_arm2.m_171599_("right_arm_r2", CubeListBuilder.m_171558_().m_171514_(26, 64).m_171480_().m_171488_(-0.5F, 0.0F, -4.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, 4.0F, -8.5F, 0.2618F, -0.6109F, 0.0F));

		right_arm2.m_171599_("right_arm_r3", CubeListBuilder.m_171558_().m_171514_(26, 64).m_171480_().m_171488_(-0.5F, 0.0F, -4.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, 3.0F, -8.5F, 0.0873F, -0.2618F, 0.0F));

		right_arm2.m_171599_("right_arm_r4", CubeListBuilder.m_171558_().m_171514_(26, 64).m_171480_().m_171488_(-0.5F, 0.0F, -4.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, 2.0F, -8.5F, -0.2618F, -0.0873F, 0.0F));

		right_arm2.m_171599_("right_arm_r5", CubeListBuilder.m_171558_().m_171514_(26, 64).m_171480_().m_171488_(-0.5F, 0.0F, -4.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, 1.5F, -7.5F, -0.6109F, -0.4363F, 0.0F));

		// right_arm_r6 uses texture offset (44, 91) where left_arm_r6 uses (22, 91). Its box
		// starts at -6 with width 3 against 3 with width 3 on the left.
		right_arm2.m_171599_("right_arm_r6", CubeListBuilder.m_171558_().m_171514_(44, 91).m_171488_(-6.0F, -20.0F, -9.0F, 3.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 22.0F, 0.0F, -0.0873F, 0.0F, -0.0873F));

		// The legs sit at x 4 and x -4, both at y 8. m_6973_ writes their walk rotation onto these
		// roots.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, 8.0F, 0.0F));

		// On left_leg2 the second box and every child from left_leg_r1 to left_leg_r6 use the
		// m_171480_()/m_171555_(false) wrapping. On right_leg2 only right_leg_r7 does, so the
		// wrapping falls on opposite sides for matching pieces.
		PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_().m_171514_(0, 54).m_171488_(-3.0F, -3.0F, -4.0F, 6.0F, 9.0F, 7.0F, new CubeDeformation(-0.15F))
		.m_171514_(58, 51).m_171480_().m_171488_(-3.0F, -5.5F, -4.0F, 6.0F, 3.0F, 7.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(1.5F, 4.0F, -1.0F, -0.2618F, -0.0873F, -0.3491F));

		left_leg2.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(92, 10).m_171480_().m_171488_(-0.5F, -0.5F, -2.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.15F)).m_171555_(false), PartPose.m_171423_(-3.5F, 12.0F, -2.5F, 0.3491F, 0.3491F, 0.4363F));

		left_leg2.m_171599_("left_leg_r2", CubeListBuilder.m_171558_().m_171514_(92, 10).m_171480_().m_171488_(-0.5F, -0.5F, -2.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.25F)).m_171555_(false), PartPose.m_171423_(-2.0F, 12.5F, -2.5F, 0.3491F, -0.1745F, 0.2618F));

		// left_leg_r3's box starts at (-1.5, -1.5, -3.5) instead of the -0.5 starts used by its
		// siblings. Its mirror, right_leg_r2, starts at (0.5, -1.5, -3.5).
		left_leg2.m_171599_("left_leg_r3", CubeListBuilder.m_171558_().m_171514_(92, 10).m_171480_().m_171488_(-1.5F, -1.5F, -3.5F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.25F)).m_171555_(false), PartPose.m_171423_(-1.0F, 13.0F, 0.0F, 0.5236F, -0.7854F, 0.1745F));

		left_leg2.m_171599_("left_leg_r4", CubeListBuilder.m_171558_().m_171514_(92, 10).m_171480_().m_171488_(-0.5F, -0.5F, -2.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.15F)).m_171555_(false), PartPose.m_171423_(0.5F, 13.0F, -0.5F, 0.4363F, -1.1345F, 0.0873F));

		left_leg2.m_171599_("left_leg_r5", CubeListBuilder.m_171558_().m_171514_(72, 0).m_171480_().m_171488_(0.5F, -2.0F, -1.5F, 6.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.0F, 12.0F, -2.0F, 0.2618F, -0.4363F, 0.2618F));

		left_leg2.m_171599_("left_leg_r6", CubeListBuilder.m_171558_().m_171514_(98, 27).m_171480_().m_171488_(1.5F, -7.0F, 2.0F, 4.0F, 7.0F, 5.0F, new CubeDeformation(0.25F)).m_171555_(false), PartPose.m_171423_(-5.0F, 11.0F, -2.0F, 0.4363F, -0.3491F, 0.2618F));

		left_leg2.m_171599_("left_leg_r7", CubeListBuilder.m_171558_().m_171514_(0, 70).m_171488_(-4.0F, -2.5F, -1.5F, 7.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -4.0F, -3.0F, 0.0873F, 0.0F, 0.2618F));

		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, 8.0F, 0.0F));

		PartDefinition right_leg2 = right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_().m_171514_(0, 54).m_171488_(-3.0F, -3.0F, -4.0F, 6.0F, 9.0F, 7.0F, new CubeDeformation(-0.15F))
		.m_171514_(58, 51).m_171488_(-3.0F, -5.5F, -4.0F, 6.0F, 3.0F, 7.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-1.5F, 4.0F, -1.0F, -0.2618F, 0.0873F, 0.3491F));

		// The right leg children mirror the left ones in reverse order, with the first, fifth and
		// sixth pose values negated. For example, right_leg_r1 (-0.5, 13, -0.5, 0.4363, 1.1345,
		// -0.0873) pairs with left_leg_r4 (0.5, 13, -0.5, 0.4363, -1.1345, 0.0873).
		right_leg2.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(92, 10).m_171488_(-0.5F, -0.5F, -2.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(-0.5F, 13.0F, -0.5F, 0.4363F, 1.1345F, -0.0873F));

		right_leg2.m_171599_("right_leg_r2", CubeListBuilder.m_171558_().m_171514_(92, 10).m_171488_(0.5F, -1.5F, -3.5F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(1.0F, 13.0F, 0.0F, 0.5236F, 0.7854F, -0.1745F));

		right_leg2.m_171599_("right_leg_r3", CubeListBuilder.m_171558_().m_171514_(92, 10).m_171488_(-0.5F, -0.5F, -2.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(2.0F, 12.5F, -2.5F, 0.3491F, 0.1745F, -0.2618F));

		right_leg2.m_171599_("right_leg_r4", CubeListBuilder.m_171558_().m_171514_(92, 10).m_171488_(-0.5F, -0.5F, -2.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(3.5F, 12.0F, -2.5F, 0.3491F, -0.3491F, -0.4363F));

		right_leg2.m_171599_("right_leg_r5", CubeListBuilder.m_171558_().m_171514_(72, 0).m_171488_(-6.5F, -2.0F, -1.5F, 6.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 12.0F, -2.0F, 0.2618F, 0.4363F, -0.2618F));

		right_leg2.m_171599_("right_leg_r6", CubeListBuilder.m_171558_().m_171514_(98, 27).m_171488_(-5.5F, -7.0F, 2.0F, 4.0F, 7.0F, 5.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(5.0F, 11.0F, -2.0F, 0.4363F, 0.3491F, -0.2618F));

		right_leg2.m_171599_("right_leg_r7", CubeListBuilder.m_171558_().m_171514_(0, 70).m_171480_().m_171488_(-3.0F, -2.5F, -1.5F, 7.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, -4.0F, -3.0F, 0.0873F, 0.0F, -0.2618F));
		// The two 128 values go with the finished mesh. Every first value passed to m_171514_
		// above is below 128 (the largest is 110), and so is every second value (the largest is
		// 107).
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Passes only the six root children to m_104306_. Every other part is reached through its
	 * parent, so a part added directly under the root in createBodyLayer would need its own call
	 * here.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The same light, overlay and colour arguments go unchanged to each of the six calls.
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Each call overwrites the head angles, the four limb roots' f_104203_ values and right_arm's
	 * other two values. None of these fields keeps a value from an earlier call.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Anim switches
		int layers = entity.m_20088_().m_135370_(Arstron.layer);
		// A layer value of 1 sets bone's f_104207_ to false, and any other value, such as 0 or 2,
		// sets it to true. The field is on bone, so whatever it governs covers head_r9 to head_r11
		// too.
		this.bone.f_104207_ = (layers!=1 ? true : false);

	// ----------------------------------- Head --------------------------------------

		// Head turning
		this.head.f_104204_ = netHeadYaw / 57.295776F;
		// Both angles arrive in degrees and are divided by 57.295776, which is 180 / pi, to give
		// radians. For example, a headPitch of 30 becomes about 0.5236.
		this.head.f_104203_ = headPitch / 57.295776F;

	// ------------------------------------ Arm --------------------------------------

		this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * limbSwingAmount;
		// Both legs use the same m_14089_(limbSwing) term, with factors -1 and 1, so left_leg is
		// always the negative of right_leg. With a limbSwingAmount of 0, both are 0. The arm terms
		// instead multiply limbSwing by 0.6662, and right_arm adds pi inside its call.
		this.left_leg.f_104203_ = (Mth.m_14089_(limbSwing) * -1.0F) * limbSwingAmount;

		// left_arm uses the same product as right_arm but without the added pi. When
		// limbSwingAmount is 0, both arms get 0 whatever limbSwing is.
		this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		this.right_leg.f_104203_ = (Mth.m_14089_(limbSwing) * 1.0F) * limbSwingAmount;
		// Only setupAttackAnimation gives these two fields non-zero values. Resetting them here on
		// every call stops the last attack frame's values from lingering once f_102608_ falls to
		// 0.
		this.right_arm.f_104204_ = 0.0F;
		this.right_arm.f_104205_ = 0.0F;

		// Attack swing
		if (this.f_102608_ > 0) {
			// Runs after the walk pose, so its right_arm f_104203_ replaces the walk value while
			// f_102608_ is above 0. At 0 or below, the walk value stands.
			this.setupAttackAnimation(entity, ageInTicks);
		}
	}

	/**
	 * Drives the right arm from this.f_102608_ and ageInTicks. It is only called while
	 * this.f_102608_ is above 0. m_6973_ sets yaw and roll back to 0 before this runs.
	 */
	public void setupAttackAnimation(T entity, float ageInTicks) {
		// attackProgress is derived from f_102608_ times pi. Each of the three right_arm values
		// below is multiplied by it.
		float attackProgress = Mth.m_14031_(this.f_102608_ * (float)Math.PI);
		// For example, an attackProgress of 0.5 gives -0.75 and 1.0 gives -1.5. The value replaces
		// the walk swing instead of adding to it.
		this.right_arm.f_104203_ = -attackProgress * 1.5F;
		// ageInTicks is scaled by 0.2 here and by 0.3 on the next line, and the results are
		// weighted by 0.2 and 0.1 times attackProgress. When attackProgress is 0, both values are
		// 0 whatever ageInTicks is.
		this.right_arm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackProgress;
		this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackProgress;
	}

}
