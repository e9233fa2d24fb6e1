/*
 * Describes an entity model as a tree of cuboid parts, keeps handles to its jointed parts, draws
 * it, and poses its limbs from movement and attack inputs. createBodyLayer builds the whole tree
 * as part definitions. The constructor receives a root ModelPart and walks down the same name
 * strings to fill the fields, so the two must agree on every name and on the parent each name sits
 * under. m_6973_ writes rotation fields on the two arm roots and the two leg roots. When f_102608_
 * is above zero, it then calls setupAttackAnimation, which overwrites part of what was just
 * written for the right arm. m_7695_ passes the draw call only to the six top-level parts.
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
 * f_102608_ is not declared in this class, so it comes from EntityModel; the two animation methods
 * below use it both as the attack trigger and as the input to the attack progress.
 */
public class SadolarModel<T extends Entity> extends EntityModel<T> {
    /**
     * Pairs the resource location with namespace "thip" and path "sadolar" with the layer name
     * "main". Being public static final, it gives other code one shared constant to name this
     * model's layer by.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "sadolar"), "main");

    /**
     * These fields hold only the jointed parts. head, body, both arms and both legs are children
     * of the root, and each later field in the same group sits one level below the one before it.
     * The exception is front_head, whose direct children are both horns, face and jaw. The
     * numbered pieces such as body_r1 to body_r42, left_arm_r1 or right_leg_r4 hang off these
     * parts but get no field, so they move only with their parent.
     */
    public final ModelPart head;
    public final ModelPart head2;
    public final ModelPart front_head;
    public final ModelPart left_horn;
    public final ModelPart right_horn;
    public final ModelPart face;
    public final ModelPart jaw;
    public final ModelPart body;
    public final ModelPart tail;
    public final ModelPart tail2;
    public final ModelPart tail3;
    public final ModelPart tail4;
    public final ModelPart tail5;
    public final ModelPart tail6;
    public final ModelPart left_arm;
    public final ModelPart left_arm2;
    public final ModelPart left_forearm;
    public final ModelPart left_paw;
    public final ModelPart right_arm;
    public final ModelPart right_arm2;
    public final ModelPart right_forearm;
    public final ModelPart right_paw;
    public final ModelPart left_leg;
    public final ModelPart left_leg3;
    public final ModelPart left_shank;
    public final ModelPart right_leg;
    public final ModelPart right_leg3;
    public final ModelPart right_shank;

    /**
     * Each lookup starts from a part fetched on an earlier line, so these statements must keep
     * parent-before-child order. Every name must be looked up under the same parent it was added
     * to in createBodyLayer; head2, for example, is found under head and not under root.
     */
    public SadolarModel(ModelPart root) {
        this.head = root.m_171324_("head");
        this.head2 = this.head.m_171324_("head2");
        this.front_head = this.head2.m_171324_("front_head");
        this.left_horn = this.front_head.m_171324_("left_horn");
        this.right_horn = this.front_head.m_171324_("right_horn");
        this.face = this.front_head.m_171324_("face");
        this.jaw = this.front_head.m_171324_("jaw");
        // The body group starts again from root, and the tail chain hangs under body, so the tail
        // follows the body and not the head group.
        this.body = root.m_171324_("body");
        this.tail = this.body.m_171324_("tail");
        this.tail2 = this.tail.m_171324_("tail2");
        this.tail3 = this.tail2.m_171324_("tail3");
        this.tail4 = this.tail3.m_171324_("tail4");
        this.tail5 = this.tail4.m_171324_("tail5");
        this.tail6 = this.tail5.m_171324_("tail6");
        // The arms and legs are separate root children rather than children of body, so m_6973_
        // can rotate each limb root without touching the torso or the tail.
        this.left_arm = root.m_171324_("left_arm");
        this.left_arm2 = this.left_arm.m_171324_("left_arm2");
        this.left_forearm = this.left_arm2.m_171324_("left_forearm");
        this.left_paw = this.left_forearm.m_171324_("left_paw");
        this.right_arm = root.m_171324_("right_arm");
        this.right_arm2 = this.right_arm.m_171324_("right_arm2");
        this.right_forearm = this.right_arm2.m_171324_("right_forearm");
        this.right_paw = this.right_forearm.m_171324_("right_paw");
        this.left_leg = root.m_171324_("left_leg");
        this.left_leg3 = this.left_leg.m_171324_("left_leg3");
        this.left_shank = this.left_leg3.m_171324_("left_shank");
        this.right_leg = root.m_171324_("right_leg");
        this.right_leg3 = this.right_leg.m_171324_("right_leg3");
        this.right_shank = this.right_leg3.m_171324_("right_shank");
    }

    /**
     * Builds the definition tree top-down. Each m_171599_ call on a parent returns the child's
     * PartDefinition, which is kept in a local only when more parts are added beneath it. Parts
     * made with a bare CubeListBuilder.m_171558_() and no cubes, such as front_head, face, jaw,
     * body and the arm and leg roots, only act as pivots whose pose carries their children.
     * Exactly six parts use the three-value PartPose factory: front_head, body and the four limb
     * roots.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        // This root definition is the parent of head, body and the four limb roots, which match
        // the six lookups the constructor makes on root.
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // head carries two cubes of its own, the second with a deformation of -0.25, and is posed
        // at (0, -8, -1) under the root; every head-group offset below is measured from this
        // point.
        PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(36, 46)
                .m_171488_(-4.0F, -4.0F, -3.0F, 8, 5, 8, new CubeDeformation(0.0F)).m_171514_(0, 93)
                .m_171488_(-2.0F, -11.0F, -2.0F, 4, 5, 5, new CubeDeformation(-0.25F)),
                PartPose.m_171423_(0.0F, -8.0F, -1.0F, 0.4363F, 0.0F, 0.0873F));
        // body_r1 to body_r3 are fixed pieces of the head with no field, so outside this method
        // they can only move with head.
        head.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(40, 87)
                        .m_171488_(-3.0F, -3.0F, -2.0F, 5, 5, 5, new CubeDeformation(-0.25F)),
                PartPose.m_171423_(0.5F, -8.0F, 1.0F, 0.3491F, 0.0F, 0.0F));
        head.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(68, 46)
                        .m_171488_(-3.5F, -4.0F, -4.0F, 6, 4, 7, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.5F, -3.5F, 1.5F, -0.0873F, 0.0F, 0.0F));
        head.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(36, 35)
                        .m_171488_(-5.5F, -2.0F, -3.0F, 9, 2, 9, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 1.5F, -1.25F, -0.2618F, 0.0F, 0.0F));
        // head2 continues the chain from head. front_head, the horns, face and jaw all inherit its
        // pose, so a change here moves the whole front of the head.
        PartDefinition head2 = head.m_171599_("head2", CubeListBuilder.m_171558_().m_171514_(94, 97)
                        .m_171488_(-1.5F, -6.0F, -5.0F, 3, 3, 4, new CubeDeformation(-0.15F)),
                PartPose.m_171423_(0.0F, -9.5F, 1.5F, -0.1745F, 0.0F, -0.0873F));
        head2.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(80, 97)
                        .m_171488_(-1.5F, -2.0F, -2.5F, 3, 3, 4, new CubeDeformation(-0.05F)),
                PartPose.m_171423_(0.0F, -3.25F, -1.5F, 0.6109F, 0.0F, 0.0F));
        head2.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(90, 81)
                        .m_171488_(-1.5F, -2.0F, -2.5F, 3, 3, 4, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -1.0F, -0.5F, 0.3491F, 0.0F, 0.0F));
        // front_head has no cubes and only an offset of (0, -4, -4.5); it is the shared pivot for
        // the horn pair, the face and the jaw.
        PartDefinition front_head = head2.m_171599_("front_head", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, -4.0F, -4.5F));
        front_head.m_171599_("body_r6", CubeListBuilder.m_171558_().m_171514_(0, 103)
                        .m_171488_(-0.5F, -0.95F, -4.0F, 1, 2, 5, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -0.5F, 0.0F, 1.1345F, 0.0F, 0.0F));
        front_head.m_171599_("body_r7", CubeListBuilder.m_171558_().m_171514_(88, 13)
                        .m_171488_(-0.5F, -0.75F, -5.85F, 1, 2, 3, new CubeDeformation(-0.25F)),
                PartPose.m_171423_(0.0F, -0.5F, 0.0F, 1.0036F, 0.0F, 0.0F));
        // The horns mirror each other across x. left_horn sits at x 1.0 with y rotation -0.6109,
        // and right_horn sits at x -1.0 with 0.6109. Each left piece, body_r8 to body_r12, pairs
        // with a right piece, body_r13 to body_r17, whose x offset and y and z rotations have the
        // opposite sign. The left-side cubes are bracketed by m_171480_() and m_171555_(false) and
        // reuse their partners' m_171514_ pairs, for example (100, 25) for both body_r8 and
        // body_r13.
        PartDefinition left_horn = front_head.m_171599_("left_horn", CubeListBuilder.m_171558_()
                        .m_171514_(52, 33).m_171480_().m_171488_(3.75F, 0.0F, -0.5F, 4, 1, 1, new CubeDeformation(-0.15F))
                        .m_171555_(false),
                PartPose.m_171423_(1.0F, -0.5F, 0.5F, 0.0F, -0.6109F, 0.0F));
        left_horn.m_171599_("body_r8", CubeListBuilder.m_171558_().m_171514_(100, 25)
                        .m_171480_().m_171488_(-1.5F, -1.5F, -0.5F, 5, 2, 1, new CubeDeformation(-0.25F)).m_171555_(false),
                PartPose.m_171423_(4.25F, 1.25F, 0.0F, 0.0F, 0.0F, -0.1745F));
        left_horn.m_171599_("body_r9", CubeListBuilder.m_171558_().m_171514_(30, 103)
                        .m_171480_().m_171488_(-0.4003F, -0.8253F, -0.3516F, 1, 6, 2, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-0.5F, -0.5F, -1.0F, -0.218F, -0.0057F, 0.3494F));
        left_horn.m_171599_("body_r10", CubeListBuilder.m_171558_().m_171514_(68, 57)
                        .m_171480_().m_171488_(1.5F, -0.5F, -1.5F, 3, 1, 1, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-0.75F, -1.5F, 1.75F, 0.1552F, 0.1364F, 0.4044F));
        left_horn.m_171599_("body_r11", CubeListBuilder.m_171558_().m_171514_(62, 33)
                        .m_171480_().m_171488_(1.5F, -0.3F, -1.4F, 3, 1, 1, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-0.1F, -0.95F, 2.65F, -0.2699F, 0.3873F, 0.4471F));
        left_horn.m_171599_("body_r12", CubeListBuilder.m_171558_().m_171514_(40, 33)
                        .m_171480_().m_171488_(-0.5F, -0.5F, -0.5F, 5, 1, 1, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(0.0F, -0.5F, 0.0F, 0.0F, 0.0F, 0.2618F));
        // The right horn adds its pieces in the same order as the left, so body_r13 matches
        // body_r8 and so on up to body_r17 with body_r12; keep both lists in step when editing
        // either.
        PartDefinition right_horn = front_head.m_171599_("right_horn", CubeListBuilder.m_171558_()
                        .m_171514_(52, 33).m_171488_(-7.75F, 0.0F, -0.5F, 4, 1, 1, new CubeDeformation(-0.15F)),
                PartPose.m_171423_(-1.0F, -0.5F, 0.5F, 0.0F, 0.6109F, 0.0F));
        right_horn.m_171599_("body_r13", CubeListBuilder.m_171558_().m_171514_(100, 25)
                        .m_171488_(-3.5F, -1.5F, -0.5F, 5, 2, 1, new CubeDeformation(-0.25F)),
                PartPose.m_171423_(-4.25F, 1.25F, 0.0F, 0.0F, 0.0F, 0.1745F));
        right_horn.m_171599_("body_r14", CubeListBuilder.m_171558_().m_171514_(30, 103)
                        .m_171488_(-0.5997F, -0.8253F, -0.3516F, 1, 6, 2, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.5F, -0.5F, -1.0F, -0.218F, 0.0057F, -0.3494F));
        right_horn.m_171599_("body_r15", CubeListBuilder.m_171558_().m_171514_(68, 57)
                        .m_171488_(-4.5F, -0.5F, -1.5F, 3, 1, 1, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.75F, -1.5F, 1.75F, 0.1552F, -0.1364F, -0.4044F));
        right_horn.m_171599_("body_r16", CubeListBuilder.m_171558_().m_171514_(62, 33)
                        .m_171488_(-4.5F, -0.3F, -1.4F, 3, 1, 1, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.1F, -0.95F, 2.65F, -0.2699F, -0.3873F, -0.4471F));
        right_horn.m_171599_("body_r17", CubeListBuilder.m_171558_().m_171514_(40, 33)
                        .m_171488_(-4.5F, -0.5F, -0.5F, 5, 1, 1, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -0.5F, 0.0F, 0.0F, 0.0F, -0.2618F));
        // face is an empty pivot with an x rotation of -0.0873. Its thirteen pieces, body_r18 to
        // body_r30, are mostly mirrored pairs, such as body_r18 and body_r19 at x 2.15 and -2.15,
        // or body_r23 and body_r27 at -1.9 and 1.9. body_r20 has no partner.
        PartDefinition face = front_head.m_171599_("face", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(0.0F, 5.35F, -0.65F, -0.0873F, 0.0F, 0.0F));
        face.m_171599_("body_r18", CubeListBuilder.m_171558_().m_171514_(66, 96)
                        .m_171488_(-2.4468F, -0.2695F, -0.3204F, 3, 4, 4, new CubeDeformation(-0.35F)),
                PartPose.m_171423_(2.15F, -2.85F, 0.75F, 0.6784F, -0.0854F, 0.6649F));
        face.m_171599_("body_r19", CubeListBuilder.m_171558_().m_171514_(36, 97)
                        .m_171488_(-0.5532F, -0.2695F, -0.3204F, 3, 4, 4, new CubeDeformation(-0.35F)),
                PartPose.m_171423_(-2.15F, -2.85F, 0.75F, 0.6784F, 0.0854F, -0.6649F));
        face.m_171599_("body_r20", CubeListBuilder.m_171558_().m_171514_(90, 72)
                        .m_171488_(0.65F, -0.05F, -2.3204F, 3, 2, 7, new CubeDeformation(-0.15F)),
                PartPose.m_171423_(-2.15F, -2.55F, 0.0F, 0.898F, 0.0F, 0.0F));
        // body_r21 and its partner body_r22 each hold two cubes under one pose, so both cubes tilt
        // together. The first cube has a deformation of -1.15, the most negative in this model.
        face.m_171599_("body_r21", CubeListBuilder.m_171558_().m_171514_(72, 39)
                        .m_171480_().m_171488_(-1.6F, -1.45F, -1.2F, 4, 3, 4, new CubeDeformation(-1.15F)).m_171555_(false)
                        .m_171514_(104, 59).m_171480_().m_171488_(-0.3F, -0.55F, -1.25F, 2, 1, 3, new CubeDeformation(-0.35F))
                        .m_171555_(false),
                PartPose.m_171423_(0.75F, -4.75F, 0.0F, 0.7849F, -0.2473F, 0.7867F));
        face.m_171599_("body_r22", CubeListBuilder.m_171558_().m_171514_(72, 39)
                        .m_171488_(-2.4F, -1.45F, -1.2F, 4, 3, 4, new CubeDeformation(-1.15F)).m_171514_(104, 59)
                        .m_171488_(-1.7F, -0.55F, -1.25F, 2, 1, 3, new CubeDeformation(-0.35F)),
                PartPose.m_171423_(-0.75F, -4.75F, 0.0F, 0.7849F, 0.2473F, -0.7867F));
        face.m_171599_("body_r23", CubeListBuilder.m_171558_().m_171514_(100, 18)
                        .m_171488_(-0.5532F, -0.3195F, -0.3204F, 2, 2, 5, new CubeDeformation(-0.35F)),
                PartPose.m_171423_(-1.9F, -2.55F, 0.0F, 0.8943F, -0.0458F, -0.78F));
        face.m_171599_("body_r24", CubeListBuilder.m_171558_().m_171514_(82, 88)
                        .m_171488_(-0.5532F, -0.3195F, -2.3204F, 3, 2, 7, new CubeDeformation(-0.35F)),
                PartPose.m_171423_(-2.15F, -2.55F, 0.0F, 0.9063F, -0.0071F, -0.279F));
        face.m_171599_("body_r25", CubeListBuilder.m_171558_().m_171514_(18, 84)
                        .m_171488_(-2.75F, -0.5F, -3.5F, 4, 2, 7, new CubeDeformation(-0.35F)),
                PartPose.m_171423_(-0.75F, -4.75F, 0.0F, 0.838F, 0.3978F, -0.62F));
        face.m_171599_("body_r26", CubeListBuilder.m_171558_().m_171514_(82, 88)
                        .m_171480_().m_171488_(-2.4468F, -0.3195F, -2.3204F, 3, 2, 7, new CubeDeformation(-0.35F)).m_171555_(false),
                PartPose.m_171423_(2.15F, -2.55F, 0.0F, 0.9063F, 0.0071F, 0.279F));
        face.m_171599_("body_r27", CubeListBuilder.m_171558_().m_171514_(100, 18)
                        .m_171480_().m_171488_(-1.4468F, -0.3195F, -0.3204F, 2, 2, 5, new CubeDeformation(-0.35F)).m_171555_(false),
                PartPose.m_171423_(1.9F, -2.55F, 0.0F, 0.8943F, 0.0458F, 0.78F));
        face.m_171599_("body_r28", CubeListBuilder.m_171558_().m_171514_(18, 84)
                        .m_171480_().m_171488_(-1.25F, -0.5F, -3.5F, 4, 2, 7, new CubeDeformation(-0.35F)).m_171555_(false),
                PartPose.m_171423_(0.75F, -4.75F, 0.0F, 0.838F, -0.3978F, 0.62F));
        face.m_171599_("body_r29", CubeListBuilder.m_171558_().m_171514_(104, 55)
                        .m_171488_(-2.5225F, -2.3083F, -0.3241F, 3, 2, 2, new CubeDeformation(-0.35F)),
                PartPose.m_171423_(0.75F, 0.0F, 0.0F, 1.1353F, -0.7385F, 0.0749F));
        face.m_171599_("body_r30", CubeListBuilder.m_171558_().m_171514_(80, 72)
                        .m_171488_(-0.4774F, -2.3083F, -0.3241F, 3, 2, 2, new CubeDeformation(-0.35F)),
                PartPose.m_171423_(-0.75F, 0.0F, 0.0F, 1.1353F, 0.7385F, -0.0749F));
        // jaw is an empty pivot holding only body_r31. No method in this class changes jaw, so the
        // x rotation of 0.9599 given here is the only value this class sets for it.
        PartDefinition jaw = front_head.m_171599_("jaw", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(0.0F, 3.5F, 2.0F, 0.9599F, 0.0F, 0.0F));
        // The two cubes of body_r31 share one pose, so they move together within jaw.
        jaw.m_171599_("body_r31", CubeListBuilder.m_171558_().m_171514_(74, 13)
                        .m_171488_(-1.5F, -0.25F, 0.5F, 3, 2, 4, new CubeDeformation(-0.25F)).m_171514_(12, 103)
                        .m_171488_(-1.5F, 0.5F, 0.0F, 3, 1, 4, new CubeDeformation(-0.05F)),
                PartPose.m_171423_(0.0F, -1.5F, -3.75F, -0.0873F, 0.0F, 0.0F));
        // body sits at the root origin with no rotation. body_r32 to body_r42 give it its shape,
        // and tail is its only named child.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        body.m_171599_("body_r32", CubeListBuilder.m_171558_().m_171514_(72, 28)
                        .m_171488_(-4.5F, 1.0F, -3.5F, 9, 8, 3, new CubeDeformation(-0.25F)),
                PartPose.m_171423_(0.0F, -7.0F, -0.5F, -0.3491F, 0.0F, 0.0F));
        body.m_171599_("body_r33", CubeListBuilder.m_171558_().m_171514_(46, 77)
                        .m_171488_(-4.5F, -0.5F, -2.0F, 9, 7, 3, new CubeDeformation(-0.25F)),
                PartPose.m_171423_(0.0F, -7.5F, 4.0F, 0.3491F, 0.0F, 0.0F));
        body.m_171599_("body_r34", CubeListBuilder.m_171558_().m_171514_(0, 19)
                        .m_171488_(-5.5F, 0.0F, -4.0F, 11, 7, 9, new CubeDeformation(-0.25F)),
                PartPose.m_171423_(0.0F, -8.0F, 0.0F, 0.0873F, 0.0F, 0.0F));
        // body_r35 and body_r36 pair across x at -5 and 5 with opposite z rotations. The pose's y
        // of 25.5 and the cube's starting y of -28 nearly cancel, for a net start of -2.5 before
        // rotation. body_r40 uses the same pattern with 24 and -25.
        body.m_171599_("body_r35", CubeListBuilder.m_171558_().m_171514_(50, 0)
                        .m_171488_(-5.5F, -28.0F, -5.5F, 2, 9, 10, new CubeDeformation(-0.25F)),
                PartPose.m_171423_(-5.0F, 25.5F, -1.0F, -0.0873F, 0.0F, 0.1745F));
        body.m_171599_("body_r36", CubeListBuilder.m_171558_().m_171514_(0, 47)
                        .m_171488_(3.5F, -28.0F, -5.5F, 2, 9, 10, new CubeDeformation(-0.25F)),
                PartPose.m_171423_(5.0F, 25.5F, -1.0F, -0.0873F, 0.0F, -0.1745F));
        body.m_171599_("body_r37", CubeListBuilder.m_171558_().m_171514_(72, 19)
                        .m_171488_(-5.0F, -0.5F, -4.0F, 10, 5, 4, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 7.5F, 10.0F, -0.4363F, 0.0F, 0.0F));
        body.m_171599_("body_r38", CubeListBuilder.m_171558_().m_171514_(0, 35)
                        .m_171488_(-6.0F, -0.5F, -6.0F, 12, 6, 6, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 2.0F, 9.0F, 0.2618F, 0.0F, 0.0F));
        body.m_171599_("body_r39", CubeListBuilder.m_171558_().m_171514_(52, 68)
                        .m_171488_(-5.0F, -1.0F, -4.0F, 10, 5, 4, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -2.0F, 7.0F, 0.4363F, 0.0F, 0.0F));
        body.m_171599_("body_r40", CubeListBuilder.m_171558_().m_171514_(52, 59)
                        .m_171488_(-5.5F, -25.0F, -6.0F, 11, 6, 3, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 24.0F, 1.5F, 0.0873F, 0.0F, 0.0F));
        body.m_171599_("body_r41", CubeListBuilder.m_171558_().m_171514_(40, 19)
                        .m_171488_(-3.0F, 0.0F, 1.0F, 6, 4, 10, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 12.0F, -5.0F, 0.3491F, 0.0F, 0.0F));
        body.m_171599_("body_r42", CubeListBuilder.m_171558_().m_171514_(0, 0)
                        .m_171488_(-7.0F, 0.0F, 1.0F, 14, 8, 11, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 5.0F, -7.0F, 0.1745F, 0.0F, 0.0F));
        // The tail is a chain of six segments, each posed relative to the one before, with offsets
        // of 12, 9, 5, 10, 12 and 12 along y. Rotations compound down the chain, so changing one
        // segment's rotation swings every segment after it.
        PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(24, 59)
                        .m_171488_(-3.5F, -3.0F, -2.5F, 7, 7, 7, new CubeDeformation(0.0F)).m_171514_(22, 73)
                        .m_171488_(-3.0F, 4.0F, -2.0F, 6, 5, 6, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 12.0F, 5.0F, 0.6109F, 0.0873F, 0.0F));
        PartDefinition tail2 = tail.m_171599_("tail2", CubeListBuilder.m_171558_().m_171514_(74, 0)
                        .m_171488_(-3.0F, -2.5F, -2.5F, 6, 8, 5, new CubeDeformation(-0.25F)),
                PartPose.m_171423_(0.0F, 9.0F, 1.0F, 0.5236F, 0.4363F, -0.2618F));
        PartDefinition tail3 = tail2.m_171599_("tail3", CubeListBuilder.m_171558_().m_171514_(80, 57)
                        .m_171488_(-2.0F, -1.0F, -2.0F, 4, 11, 4, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 5.0F, 0.0F, 0.2618F, 0.0F, -0.4363F));
        PartDefinition tail4 = tail3.m_171599_("tail4", CubeListBuilder.m_171558_().m_171514_(94, 39)
                        .m_171488_(-1.5F, -1.0F, -1.5F, 3, 13, 3, new CubeDeformation(-0.25F)),
                PartPose.m_171423_(0.0F, 10.0F, 0.0F, 0.2618F, 0.0F, -0.6109F));
        PartDefinition tail5 = tail4.m_171599_("tail5", CubeListBuilder.m_171558_().m_171514_(96, 55)
                        .m_171488_(-1.0F, -1.0F, -1.0F, 2, 13, 2, new CubeDeformation(-0.15F)),
                PartPose.m_171423_(0.0F, 12.0F, 0.0F, 0.4363F, 0.0F, -0.6109F));
        // tail6 is added straight onto tail5 and not stored in a local, because nothing is added
        // beneath it.
        tail5.m_171599_("tail6", CubeListBuilder.m_171558_().m_171514_(26, 103)
                        .m_171488_(-0.5F, -1.0F, -0.5F, 1, 11, 1, new CubeDeformation(0.0F)).m_171514_(60, 96)
                        .m_171488_(0.0F, -1.0F, -0.5F, 0, 15, 3, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 12.0F, 0.0F, 0.2618F, 0.0F, -0.4363F));
        // left_arm and right_arm are empty pivots at x 5 and -5. m_6973_ rotates these pivots, so
        // the whole chain from arm2 down to the paw pieces turns about this point.
        PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(5.0F, -4.0F, 1.0F));
        // Unlike the horns and legs, the arm chains are not exact mirrors. left_arm2 has x
        // rotation 0.0873 and right_arm2 has -0.2618, and the forearm rotations differ too, so
        // each side has to be edited on its own.
        PartDefinition left_arm2 = left_arm.m_171599_("left_arm2", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(-1.0F, -1.0F, -1.0F, 0.0873F, 0.0F, -0.6981F));
        left_arm2.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(0, 80)
                        .m_171488_(-2.0F, -1.0F, -2.0F, 4, 8, 5, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.0873F, 0.0F));
        PartDefinition left_forearm = left_arm2.m_171599_("left_forearm", CubeListBuilder.m_171558_()
                        .m_171514_(96, 28).m_171488_(-1.5F, -1.5F, -2.0F, 3, 7, 4, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 6.5F, 0.5F, -1.6581F, -0.2618F, 0.4363F));
        PartDefinition left_paw = left_forearm.m_171599_("left_paw", CubeListBuilder.m_171558_()
                        .m_171514_(18, 93).m_171488_(-2.0F, -1.0F, -2.5F, 4, 5, 5, new CubeDeformation(-0.25F))
                        .m_171514_(102, 88).m_171488_(-1.5F, 3.5F, -2.0F, 3, 3, 4, new CubeDeformation(-0.25F)),
                PartPose.m_171423_(0.0F, 5.5F, 0.0F, 0.0873F, -0.0873F, 0.4363F));
        left_paw.m_171599_("left_arm_r2", CubeListBuilder.m_171558_().m_171514_(24, 47)
                        .m_171488_(-2.0F, -1.0F, -1.5F, 3, 8, 3, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.5F, 6.0F, -0.5F, -0.2618F, 0.0F, 0.0F));
        left_paw.m_171599_("left_arm_r3", CubeListBuilder.m_171558_().m_171514_(50, 97)
                        .m_171488_(-2.0F, 0.0F, -1.5F, 2, 6, 3, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 5.5F, 0.0F, 0.6109F, 0.0F, 0.0F));
        PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(-5.0F, -4.0F, 1.0F));
        PartDefinition right_arm2 = right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(1.0F, -1.0F, -1.0F, -0.2618F, 0.0F, 0.6981F));
        // right_arm_r1 reuses left_arm_r1's m_171514_ pair (0, 80) with the opposite y rotation,
        // 0.0873 against -0.0873.
        right_arm2.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(0, 80)
                        .m_171480_().m_171488_(-2.0F, -1.0F, -2.0F, 4, 8, 5, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0873F, 0.0F));
        PartDefinition right_forearm = right_arm2.m_171599_("right_forearm", CubeListBuilder.m_171558_()
                        .m_171514_(96, 28).m_171480_().m_171488_(-1.5F, -1.5F, -2.0F, 3, 7, 4, new CubeDeformation(0.0F))
                        .m_171555_(false),
                PartPose.m_171423_(0.0F, 6.5F, 0.5F, -1.309F, 0.2618F, -0.0873F));
        PartDefinition right_paw = right_forearm.m_171599_("right_paw", CubeListBuilder.m_171558_()
                        .m_171514_(96, 0).m_171488_(-2.0F, -1.0F, -2.5F, 4, 5, 5, new CubeDeformation(-0.25F))
                        .m_171514_(102, 88).m_171480_().m_171488_(-1.5F, 3.0F, -2.0F, 3, 3, 4, new CubeDeformation(-0.25F))
                        .m_171555_(false),
                PartPose.m_171423_(0.0F, 5.5F, 0.0F, -0.2618F, 0.0873F, -0.4363F));
        // The right paw adds its pieces in the opposite order to the left. right_arm_r2 matches
        // left_arm_r3 by the m_171514_ pair (50, 97), and right_arm_r3 matches left_arm_r2 by (24,
        // 47).
        right_paw.m_171599_("right_arm_r2", CubeListBuilder.m_171558_().m_171514_(50, 97)
                        .m_171480_().m_171488_(0.0F, 0.0F, -1.5F, 2, 6, 3, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-1.0F, 5.5F, 0.0F, 0.6109F, 0.0F, 0.0F));
        right_paw.m_171599_("right_arm_r3", CubeListBuilder.m_171558_().m_171514_(24, 47)
                        .m_171480_().m_171488_(-1.0F, -1.0F, -1.5F, 3, 8, 3, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-0.5F, 6.0F, -0.5F, -0.2618F, 0.0F, 0.0F));
        // The leg roots sit at x 5 and -5 and y 13 under the root. The leg chains mirror each
        // other: left_leg3 has z rotation -0.2618 against 0.2618 on the right, and each x offset
        // is negated.
        PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(5.0F, 13.0F, 0.0F));
        PartDefinition left_leg3 = left_leg.m_171599_("left_leg3", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(-0.5F, -1.5F, 0.0F, 0.0F, 0.0F, -0.2618F));
        left_leg3.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(70, 77)
                        .m_171488_(0.0F, -6.0F, -1.0F, 5, 6, 5, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-2.5F, 12.0F, -1.0F, -0.0873F, 0.0F, 0.0F));
        left_leg3.m_171599_("left_leg_r2", CubeListBuilder.m_171558_().m_171514_(0, 66)
                        .m_171488_(0.0F, -6.0F, -2.0F, 5, 8, 6, new CubeDeformation(-0.25F)),
                PartPose.m_171423_(-2.5F, 5.0F, -0.5F, 0.0873F, 0.0F, 0.0F));
        // Each shank carries two pieces at x -2.25 and 2.25. On the right side the same pair is
        // created in swapped order, so right_leg_r3 has exactly the pose of left_leg_r4.
        PartDefinition left_shank = left_leg3.m_171599_("left_shank", CubeListBuilder.m_171558_()
                        .m_171514_(60, 88).m_171488_(-2.5F, -0.5F, -3.5F, 5, 2, 6, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.5F, 11.5F, 0.0F, 0.0F, -0.2618F, 0.2618F));
        left_shank.m_171599_("left_leg_r3", CubeListBuilder.m_171558_().m_171514_(96, 10)
                        .m_171480_().m_171488_(-1.0F, -1.0F, -4.5F, 3, 1, 7, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-2.25F, 1.0F, -4.0F, -0.2618F, 0.2618F, 0.0873F));
        left_shank.m_171599_("left_leg_r4", CubeListBuilder.m_171558_().m_171514_(96, 10)
                        .m_171488_(-2.0F, -1.0F, -4.5F, 3, 1, 7, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.25F, 1.0F, -4.0F, -0.2618F, -0.2618F, -0.0873F));
        PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(-5.0F, 13.0F, 0.0F));
        PartDefinition right_leg3 = right_leg.m_171599_("right_leg3", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(0.5F, -1.5F, 0.0F, 0.0F, 0.0F, 0.2618F));
        right_leg3.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(70, 77)
                        .m_171480_().m_171488_(-5.0F, -6.0F, -1.0F, 5, 6, 5, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(2.5F, 12.0F, -1.0F, -0.0873F, 0.0F, 0.0F));
        right_leg3.m_171599_("right_leg_r2", CubeListBuilder.m_171558_().m_171514_(0, 66)
                        .m_171480_().m_171488_(-5.0F, -6.0F, -2.0F, 5, 8, 6, new CubeDeformation(-0.25F)).m_171555_(false),
                PartPose.m_171423_(2.5F, 5.0F, -0.5F, 0.0873F, 0.0F, 0.0F));
        PartDefinition right_shank = right_leg3.m_171599_("right_shank", CubeListBuilder.m_171558_()
                        .m_171514_(60, 88).m_171480_().m_171488_(-2.5F, -0.5F, -3.5F, 5, 2, 6, new CubeDeformation(0.0F))
                        .m_171555_(false),
                PartPose.m_171423_(-0.5F, 11.5F, 0.0F, 0.0F, 0.2618F, -0.2618F));
        right_shank.m_171599_("right_leg_r3", CubeListBuilder.m_171558_().m_171514_(96, 10)
                        .m_171488_(-2.0F, -1.0F, -4.5F, 3, 1, 7, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.25F, 1.0F, -4.0F, -0.2618F, -0.2618F, -0.0873F));
        right_shank.m_171599_("right_leg_r4", CubeListBuilder.m_171558_().m_171514_(96, 10)
                        .m_171480_().m_171488_(-1.0F, -1.0F, -4.5F, 3, 1, 7, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-2.25F, 1.0F, -4.0F, -0.2618F, 0.2618F, 0.0873F));
        // Finishes the mesh with the values 128 and 128. Every m_171514_ pair used above runs from
        // 0 to 104 in its first value and from 0 to 103 in its second, so all of them stay below
        // these two values.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * Passes the same pose stack, vertex consumer, light, overlay and colour values to the six
     * root-level parts in turn. Nested parts such as tail6, jaw or left_paw have no call of their
     * own and are drawn only through their top-level ancestor, so a new root-level part must also
     * get a call here.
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
     * Writes f_104203_ on the four limb roots from limbSwing and limbSwingAmount. The arms use
     * limbSwing * 0.6662 and the legs use limbSwing unscaled. Every term is multiplied by
     * limbSwingAmount, so a limbSwingAmount of 0 gives 0 on all four roots whatever limbSwing is.
     * For limbSwing 10, the left arm takes m_14089_ at 6.662, the right arm at 6.662 + π ≈ 9.80,
     * and both legs at 10.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
        // The left leg uses -1.0 and the right leg 1.0, so for any limbSwing the two leg values
        // are equal in size and opposite in sign.
        left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;
        left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
        right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;
        // Only the right arm's other two rotation fields are zeroed, because setupAttackAnimation
        // writes them. Without this reset they would keep their last attack values once f_102608_
        // drops back to zero.
        right_arm.f_104204_ = 0.0F;
        right_arm.f_104205_ = 0.0F;

        // This test runs after the walking values are written. When f_102608_ is above zero, the
        // right arm's swing value in f_104203_ is replaced by the attack value; at zero or below,
        // the walking value stays.
        if (this.f_102608_ > 0.0F) {
            setupAttackAnimation(entity, ageInTicks);
        }
    }

    /**
     * This method is public, but the shown caller only invokes it when f_102608_ is above zero.
     * attackProgress is m_14031_ of f_102608_ * π, so an f_102608_ of 0.5 gives the argument π/2.
     * The same attackProgress scales all three rotation writes below.
     */
    public void setupAttackAnimation(T entity, float ageInTicks) {
        float attackProgress = Mth.m_14031_(this.f_102608_ * (float) Math.PI);
        // The right arm's f_104203_ is attackProgress times -1.5, so an attackProgress of 1 gives
        // -1.5 and one of 0.5 gives -0.75.
        this.right_arm.f_104203_ = -attackProgress * 1.5F;
        // These terms are driven by ageInTicks at rates 0.2 and 0.3, so they repeat every 2π/0.2 ≈
        // 31.4 and 2π/0.3 ≈ 20.9 ticks. Both are multiplied by attackProgress, so they shrink with
        // it. These two fields are reset to zero before this method runs.
        this.right_arm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackProgress;
        // This line follows the same pattern as the line above, but with a constant factor of 0.1,
        // half the 0.2 used for f_104204_. With attackProgress 0.5, the two factors come to 0.1
        // and 0.05.
        this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackProgress;
    }
}
