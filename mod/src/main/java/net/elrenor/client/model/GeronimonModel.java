/*
 * Describes a creature model as a tree of named parts, draws it, and animates it from movement and
 * look inputs. createBodyLayer builds the whole tree, each part posed relative to its parent, and
 * returns it as one layer definition. The constructor fetches 29 of those parts by name from a
 * root built to that layout, so names and nesting in both places have to stay in step. m_7695_
 * forwards drawing to the six parts attached directly to the root. m_6973_ then rewrites head and
 * limb fields every call, and hands the right arm to setupAttackAnimation while f_102608_ is above
 * zero.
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
 * T only types the entity parameter of m_6973_ and setupAttackAnimation, and neither method reads
 * that parameter, so any Entity subtype can use the model without changing its behaviour.
 */
public class GeronimonModel<T extends Entity> extends EntityModel<T> {
    /**
     * Static and final, so every instance and every caller sees one shared key: namespace thip,
     * path geronimon, layer name main.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("thip", "geronimon"), "main");
    /**
     * Fields keep direct handles to named parts found in the constructor. They are public so other
     * code can read or pose them, and final so each keeps pointing at the part found at
     * construction. Helper children such as head_r1 or body_r4 get no field and can only be moved
     * by moving a named ancestor.
     */
    public final ModelPart head;
    public final ModelPart neck;
    public final ModelPart front_head;
    public final ModelPart leather;
    public final ModelPart leather2;
    public final ModelPart leather3;
    public final ModelPart mouth;
    public final ModelPart mustache;
    public final ModelPart down_mustache;
    public final ModelPart left_ear;
    public final ModelPart right_ear;
    public final ModelPart body;
    public final ModelPart body2;
    public final ModelPart tail;
    public final ModelPart first_tail;
    public final ModelPart second_tail;
    public final ModelPart leather4;
    public final ModelPart left_arm;
    public final ModelPart left_arm2;
    public final ModelPart left_paw;
    public final ModelPart right_arm;
    public final ModelPart right_arm2;
    public final ModelPart right_paw;
    public final ModelPart left_leg;
    public final ModelPart left_leg2;
    public final ModelPart left_foot;
    public final ModelPart right_leg;
    public final ModelPart right_leg2;
    public final ModelPart right_foot;
    /**
     * Expects a root whose tree matches createBodyLayer. The string passed to each m_171324_ call
     * has to equal a name given to m_171599_ under the same parent there. For example, left_paw is
     * looked up on left_arm2 because createBodyLayer adds left_paw to left_arm2, not to left_arm.
     */
    public GeronimonModel(ModelPart root) {
        // Only head, body, left_arm, right_arm, left_leg and right_leg are looked up on root
        // itself. Every other lookup starts from a field assigned on an earlier line.
        this.head = root.m_171324_("head");
        // Keep lines in parent-before-child order. If neck were fetched before head was assigned,
        // this.head would still be null and the call would throw a NullPointerException.
        this.neck = this.head.m_171324_("neck");
        this.front_head = this.neck.m_171324_("front_head");
        this.leather = this.front_head.m_171324_("leather");
        this.leather2 = this.front_head.m_171324_("leather2");
        // leather3 is looked up on leather2, its parent in createBodyLayer, not on front_head like
        // its siblings leather and leather2.
        this.leather3 = this.leather2.m_171324_("leather3");
        this.mouth = this.front_head.m_171324_("mouth");
        this.mustache = this.mouth.m_171324_("mustache");
        // down_mustache sits three levels under front_head (mouth, mustache, down_mustache), so a
        // value written to mouth carries both mustache parts with it.
        this.down_mustache = this.mustache.m_171324_("down_mustache");
        this.left_ear = this.front_head.m_171324_("left_ear");
        this.right_ear = this.front_head.m_171324_("right_ear");
        // body is looked up on root, not on head, so head's look values set in m_6973_ never move
        // body2, the tail chain or leather4.
        this.body = root.m_171324_("body");
        this.body2 = this.body.m_171324_("body2");
        // tail, first_tail and second_tail form a chain, each looked up on the one before. Posing
        // tail therefore moves the two parts after it.
        this.tail = this.body2.m_171324_("tail");
        this.first_tail = this.tail.m_171324_("first_tail");
        this.second_tail = this.first_tail.m_171324_("second_tail");
        this.leather4 = this.body2.m_171324_("leather4");
        // Each arm and leg has three levels: an anchor from root, an inner part, and a paw or
        // foot. m_6973_ writes only to the anchors, so the inner levels follow whatever the anchor
        // is given.
        this.left_arm = root.m_171324_("left_arm");
        this.left_arm2 = this.left_arm.m_171324_("left_arm2");
        this.left_paw = this.left_arm2.m_171324_("left_paw");
        this.right_arm = root.m_171324_("right_arm");
        this.right_arm2 = this.right_arm.m_171324_("right_arm2");
        this.right_paw = this.right_arm2.m_171324_("right_paw");
        this.left_leg = root.m_171324_("left_leg");
        this.left_leg2 = this.left_leg.m_171324_("left_leg2");
        this.left_foot = this.left_leg2.m_171324_("left_foot");
        this.right_leg = root.m_171324_("right_leg");
        this.right_leg2 = this.right_leg.m_171324_("right_leg2");
        this.right_foot = this.right_leg2.m_171324_("right_foot");
    }
    /**
     * Builds the tree top-down: each m_171599_ call is made on a PartDefinition returned by an
     * earlier call, and its pose values are relative to that parent. Many helper children use a
     * large pose offset paired with box coordinates near the opposite number, so the sum lands
     * near the parent. For instance, head_r2 has a y offset of 24 and a box starting at y -34 with
     * height 6, which gives -10 to -4 in neck's frame before its own last three pose values count.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        // head, body, left_arm, right_arm, left_leg and right_leg are added to this root
        // definition; they are the six parts m_7695_ later draws from.
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // head gets m_171558_() with no m_171488_ call chained, so it carries no box of its own.
        // It serves as the anchor that receives the look values in m_6973_, and neck, front_head
        // and everything under them follow it.
        PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -2.0F, 0.0F));

        // Throughout this method each m_171514_ call is placed directly before the one m_171488_
        // it pairs with. When adding or moving a box, keep its m_171514_ immediately in front of
        // it. neck's second box spans y -14 to -10, which is where front_head is placed below.
        PartDefinition neck = head.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(0, 148).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(36, 135).m_171488_(-3.5F, -14.0F, -2.0F, 7.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -2.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

        // head_r1's first pose value, -0.2618, is the negative of neck's 0.2618, and both have
        // zeros for the other two values. Changing one of them alone changes the result of that
        // pairing.
        PartDefinition head_r1 = neck.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(194, 48).m_171488_(-3.5F, -37.0F, -13.0F, 7.0F, 6.0F, 4.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(0.0F, 24.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

        // Same 24 offset as head_r1. The box runs from y -34 to -28 and z -2 to 8, giving y -10 to
        // -4 relative to neck, which overlaps neck's own first box (y -8 to 0).
        PartDefinition head_r2 = neck.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(132, 33).m_171488_(-4.5F, -34.0F, -2.0F, 9.0F, 6.0F, 10.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

        // front_head sits at y -14 in neck's frame, the top edge of neck's second box. Its first
        // pose value, -0.0873, is applied on top of neck's 0.2618.
        PartDefinition front_head = neck.m_171599_("front_head", CubeListBuilder.m_171558_().m_171514_(174, 18).m_171488_(-4.0F, -3.5F, -1.0F, 8.0F, 4.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(196, 102).m_171488_(-2.5F, -8.0F, -1.5F, 5.0F, 3.0F, 5.0F, new CubeDeformation(-0.25F)).m_171514_(194, 72).m_171488_(-3.5F, -2.25F, -6.5F, 7.0F, 2.0F, 5.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(0.0F, -14.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

        // head_r3 and head_r4 form a pair: boxes near x -4.75 and x 3.0, identical sizes and
        // deformations, and second pose values of -0.0873 and 0.0873. Editing one side without the
        // other breaks the pairing.
        PartDefinition head_r3 = front_head.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(78, 172).m_171488_(-4.75F, -41.5F, 3.0F, 2.0F, 3.0F, 4.0F, new CubeDeformation(-0.25F))
                .m_171514_(198, 130).m_171488_(-4.5F, -39.5F, 3.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(-0.45F)), PartPose.m_171423_(0.0F, 39.5F, 0.0F, 0.1745F, -0.0873F, 0.0F));

        PartDefinition head_r4 = front_head.m_171599_("head_r4", CubeListBuilder.m_171558_().m_171514_(52, 164).m_171488_(3.0F, -41.5F, 3.0F, 2.0F, 3.0F, 4.0F, new CubeDeformation(-0.25F))
                .m_171514_(198, 124).m_171488_(2.5F, -39.5F, 3.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(-0.45F)), PartPose.m_171423_(0.0F, 39.5F, 0.0F, 0.1745F, 0.0873F, 0.0F));

        // All helper children of front_head use y offsets of 39 or 39.5 with boxes starting near
        // -38 to -45, so their geometry comes out a few units above front_head's origin. head_r5's
        // three boxes overlap, with deformations -1.25, -0.25 and -0.35 setting how far each is
        // shrunk.
        PartDefinition head_r5 = front_head.m_171599_("head_r5", CubeListBuilder.m_171558_().m_171514_(0, 183).m_171488_(-3.5F, -41.25F, -12.5F, 8.0F, 4.0F, 5.0F, new CubeDeformation(-1.25F))
                .m_171514_(190, 178).m_171488_(-3.0F, -38.5F, -12.0F, 7.0F, 2.0F, 6.0F, new CubeDeformation(-0.25F)).m_171514_(116, 176).m_171488_(-3.5F, -39.5F, -12.5F, 8.0F, 2.0F, 6.0F, new CubeDeformation(-0.35F))
                , PartPose.m_171423_(-0.5F, 39.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

        PartDefinition head_r6 = front_head.m_171599_("head_r6", CubeListBuilder.m_171558_().m_171514_(90, 152).m_171488_(-0.5F, -42.0F, 4.0F, 1.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F))
                .m_171514_(198, 119).m_171488_(-2.5F, -43.0F, 7.0F, 5.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(92, 190).m_171488_(-2.5F, -42.5F, 13.0F, 5.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 39.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

        PartDefinition head_r7 = front_head.m_171599_("head_r7", CubeListBuilder.m_171558_().m_171514_(164, 180).m_171488_(-4.5F, -44.0F, -1.0F, 9.0F, 5.0F, 4.0F, new CubeDeformation(-0.75F))
                .m_171514_(82, 196).m_171488_(-3.0F, -45.0F, 1.5F, 6.0F, 4.0F, 5.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 39.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

        // leather carries no box and has only three pose values, so it shifts its children by y 39
        // without turning them. Counting only first-three pose values up the chain (head -2, neck
        // -2, front_head -14, leather +39), its origin is 21 below the root's in y.
        PartDefinition leather = front_head.m_171599_("leather", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 39.0F, 0.0F));

        // head_r8 and head_r9 share the same box size and deformation; their second pose values
        // are 0.1745 and -0.1745 and their box x values differ by 1.
        PartDefinition head_r8 = leather.m_171599_("head_r8", CubeListBuilder.m_171558_().m_171514_(104, 102).m_171488_(-1.5F, -49.5F, 3.75F, 2.0F, 19.0F, 13.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.1745F, 0.0F));

        PartDefinition head_r9 = leather.m_171599_("head_r9", CubeListBuilder.m_171558_().m_171514_(74, 102).m_171488_(-0.5F, -49.5F, 3.75F, 2.0F, 19.0F, 13.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.1745F, 0.0F));

        // head_r10 to head_r13 reuse two boxes. head_r11 and head_r12 share texture offset (0,60)
        // and identical box values, while head_r10 and head_r13 share (42,60). The copies differ
        // only in pose, so editing the texture at either offset changes every copy that uses it.
        PartDefinition head_r10 = leather.m_171599_("head_r10", CubeListBuilder.m_171558_().m_171514_(42, 60).m_171488_(1.0F, -44.5F, 6.0F, 3.0F, 12.0F, 18.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(-1.0F, -10.0F, -3.0F, 0.0873F, 0.0873F, 0.0F));

        PartDefinition head_r11 = leather.m_171599_("head_r11", CubeListBuilder.m_171558_().m_171514_(0, 60).m_171488_(-4.0F, -44.5F, 6.0F, 3.0F, 12.0F, 18.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(1.0F, -10.0F, -3.0F, 0.0873F, -0.0873F, 0.0F));

        PartDefinition head_r12 = leather.m_171599_("head_r12", CubeListBuilder.m_171558_().m_171514_(0, 60).m_171488_(-4.0F, -44.5F, 6.0F, 3.0F, 12.0F, 18.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(0.0F, -5.0F, 6.0F, 0.2618F, -0.0873F, 0.0F));

        PartDefinition head_r13 = leather.m_171599_("head_r13", CubeListBuilder.m_171558_().m_171514_(42, 60).m_171488_(1.0F, -44.5F, 6.0F, 3.0F, 12.0F, 18.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(0.0F, -5.0F, 6.0F, 0.2618F, 0.0873F, 0.0F));

        // Here m_171480_ is called before the box and m_171555_(false) after it. The same
        // bracketing appears on head_r18, head_r26, right_arm_r1 and right_arm_r2. head_r14 shares
        // texture offset (46,0) with head_r15 and head_r16, which lack this bracketing.
        PartDefinition head_r14 = leather.m_171599_("head_r14", CubeListBuilder.m_171558_().m_171514_(46, 0).m_171480_().m_171488_(0.0F, -45.0F, 6.0F, 3.0F, 12.0F, 18.0F, new CubeDeformation(-0.25F))
                .m_171555_(false), PartPose.m_171423_(4.5F, -65.0F, -4.0F, -0.0873F, 0.2618F, 3.1416F));

        // head_r14 and head_r15 use a y offset of -65 together with a third pose value of ±3.1416.
        // With that value the box's x and y come out close to sign-flipped, so a box spanning y
        // -45 to -33 lands at about -20 to -32 in leather's frame rather than far above it.
        PartDefinition head_r15 = leather.m_171599_("head_r15", CubeListBuilder.m_171558_().m_171514_(46, 0).m_171488_(-3.0F, -45.0F, 6.0F, 3.0F, 12.0F, 18.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(-4.5F, -65.0F, -4.0F, -0.0873F, -0.2618F, -3.1416F));

        PartDefinition head_r16 = leather.m_171599_("head_r16", CubeListBuilder.m_171558_().m_171514_(46, 0).m_171488_(-3.0F, -45.0F, 6.0F, 3.0F, 12.0F, 18.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(5.5F, -6.0F, -16.0F, -0.4363F, -0.2618F, 0.0F));

        PartDefinition head_r17 = leather.m_171599_("head_r17", CubeListBuilder.m_171558_().m_171514_(46, 30).m_171488_(0.0F, -45.0F, 6.0F, 3.0F, 12.0F, 18.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(-5.5F, -4.0F, -16.0F, -0.4363F, 0.2618F, 0.0F));

        // Shares texture offset (42,60) with head_r10, head_r13, head_r20 and head_r21. Among
        // those, only this one is bracketed by m_171480_ and m_171555_(false).
        PartDefinition head_r18 = leather.m_171599_("head_r18", CubeListBuilder.m_171558_().m_171514_(42, 60).m_171480_().m_171488_(-3.0F, -45.5F, 6.0F, 3.0F, 12.0F, 18.0F, new CubeDeformation(-0.25F))
                .m_171555_(false), PartPose.m_171423_(3.0F, 1.0F, 0.0F, 0.0873F, 0.0873F, 0.0F));

        PartDefinition head_r19 = leather.m_171599_("head_r19", CubeListBuilder.m_171558_().m_171514_(0, 60).m_171488_(-3.0F, -45.5F, 6.0F, 3.0F, 12.0F, 18.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(0.0F, -2.0F, 0.0F, 0.0873F, -0.2618F, 0.0F));

        PartDefinition head_r20 = leather.m_171599_("head_r20", CubeListBuilder.m_171558_().m_171514_(42, 60).m_171488_(0.0F, -45.5F, 6.0F, 3.0F, 12.0F, 18.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(-3.0F, 1.0F, 0.0F, 0.0873F, -0.0873F, 0.0F));

        PartDefinition head_r21 = leather.m_171599_("head_r21", CubeListBuilder.m_171558_().m_171514_(42, 60).m_171488_(0.0F, -45.5F, 6.0F, 3.0F, 12.0F, 18.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(0.0F, -2.0F, 0.0F, 0.0873F, 0.2618F, 0.0F));

        // head_r22 and head_r23 carry the only 5-wide boxes under leather, at texture offsets
        // (0,0) and (0,30). Their second pose values are ±0.4363, with -0.2618 as the first value
        // on both.
        PartDefinition head_r22 = leather.m_171599_("head_r22", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -45.5F, -6.0F, 5.0F, 12.0F, 18.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2618F, 0.4363F, 0.0F));

        PartDefinition head_r23 = leather.m_171599_("head_r23", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171488_(-1.0F, -45.5F, -6.0F, 5.0F, 12.0F, 18.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2618F, -0.4363F, 0.0F));

        // leather2 has exactly the same pose as leather but is a separate node. It and its child
        // leather3 can therefore be posed apart from leather's children.
        PartDefinition leather2 = front_head.m_171599_("leather2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 39.0F, 0.0F));

        // The negative deformations shrink each face inward. A 7 x 7 x 6 box with -2.75 becomes
        // about 1.5 x 1.5 x 0.5, and a 9 x 13 x 5 box with -2.5 becomes about 4 x 8 x 0. The
        // texture region is still laid out from the listed sizes.
        PartDefinition head_r24 = leather2.m_171599_("head_r24", CubeListBuilder.m_171558_().m_171514_(170, 148).m_171488_(7.0F, -50.5F, 1.5F, 7.0F, 7.0F, 6.0F, new CubeDeformation(-2.75F))
                .m_171514_(160, 0).m_171488_(6.0F, -53.5F, 2.0F, 9.0F, 13.0F, 5.0F, new CubeDeformation(-2.5F))
                , PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0873F, 0.2618F, -0.2618F));

        // head_r25 repeats head_r24's two boxes with the same texture offsets (170,148) and
        // (160,0) but negative x positions. Its pose values differ, so the pair is not a straight
        // reflection.
        PartDefinition head_r25 = leather2.m_171599_("head_r25", CubeListBuilder.m_171558_().m_171514_(170, 148).m_171488_(-15.0F, -50.0F, 0.5F, 7.0F, 7.0F, 6.0F, new CubeDeformation(-2.75F))
                .m_171514_(160, 0).m_171488_(-16.0F, -53.0F, 1.0F, 9.0F, 13.0F, 5.0F, new CubeDeformation(-2.5F))
                , PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0873F, -0.0873F, 0.2618F));

        // leather3's pose is all zeros, so its frame coincides with leather2's. It exists as a
        // separate handle for the children below.
        PartDefinition leather3 = leather2.m_171599_("leather3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Texture offset (120,60) is used only here. The m_171480_ / m_171555_(false) bracketing
        // applies to this one box.
        PartDefinition head_r26 = leather3.m_171599_("head_r26", CubeListBuilder.m_171558_().m_171514_(120, 60).m_171480_().m_171488_(-14.0F, -47.0F, 18.75F, 3.0F, 8.0F, 1.0F, new CubeDeformation(-0.35F))
                .m_171555_(false), PartPose.m_171423_(-5.0F, -3.0F, 20.0F, 0.8727F, -0.1745F, 0.3491F));

        PartDefinition head_r27 = leather3.m_171599_("head_r27", CubeListBuilder.m_171558_().m_171514_(8, 203).m_171488_(11.0F, -47.0F, 18.75F, 3.0F, 8.0F, 1.0F, new CubeDeformation(-0.35F))
                , PartPose.m_171423_(-4.0F, 0.0F, 0.0F, 0.3491F, 0.3491F, -0.2618F));

        // head_r28 and head_r36 have identical box values but different texture offsets, (0,203)
        // and (66,125), and different poses.
        PartDefinition head_r28 = leather3.m_171599_("head_r28", CubeListBuilder.m_171558_().m_171514_(0, 203).m_171488_(10.75F, 13.0F, 45.75F, 3.0F, 8.0F, 1.0F, new CubeDeformation(-0.35F))
                , PartPose.m_171423_(6.0F, -10.5F, 27.0F, 2.5307F, 0.4363F, -0.2618F));

        // head_r29 and head_r30 both read texture offset (22,198) with the same box size; only the
        // box position and pose values differ.
        PartDefinition head_r29 = leather3.m_171599_("head_r29", CubeListBuilder.m_171558_().m_171514_(22, 198).m_171488_(-4.0F, -59.0F, 5.0F, 3.0F, 14.0F, 1.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0873F, 0.0F, 0.0873F));

        PartDefinition head_r30 = leather3.m_171599_("head_r30", CubeListBuilder.m_171558_().m_171514_(22, 198).m_171488_(-10.0F, -56.0F, 6.0F, 3.0F, 14.0F, 1.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0873F, -0.2618F, 0.2618F));

        // Texture offset (66,125) is shared by head_r31, head_r33, head_r35 and head_r36, and
        // (120,51) by head_r32, head_r34 and head_r37. head_r34 and head_r37 also have identical
        // boxes.
        PartDefinition head_r31 = leather3.m_171599_("head_r31", CubeListBuilder.m_171558_().m_171514_(66, 125).m_171488_(9.0F, 40.0F, 23.25F, 3.0F, 8.0F, 1.0F, new CubeDeformation(-0.35F))
                , PartPose.m_171423_(0.0F, 0.0F, 0.0F, 2.618F, 0.4363F, -0.2618F));

        PartDefinition head_r32 = leather3.m_171599_("head_r32", CubeListBuilder.m_171558_().m_171514_(120, 51).m_171488_(9.0F, -51.0F, 15.75F, 3.0F, 8.0F, 1.0F, new CubeDeformation(-0.35F))
                , PartPose.m_171423_(-19.0F, -4.0F, -7.0F, 0.2618F, -0.3491F, 0.2618F));

        PartDefinition head_r33 = leather3.m_171599_("head_r33", CubeListBuilder.m_171558_().m_171514_(66, 125).m_171488_(9.0F, 4.0F, 51.25F, 3.0F, 8.0F, 1.0F, new CubeDeformation(-0.35F))
                , PartPose.m_171423_(-22.0F, -5.0F, -5.0F, 1.7453F, -0.1745F, 0.2618F));

        PartDefinition head_r34 = leather3.m_171599_("head_r34", CubeListBuilder.m_171558_().m_171514_(120, 51).m_171488_(9.0F, -53.0F, 6.75F, 3.0F, 8.0F, 1.0F, new CubeDeformation(-0.35F))
                , PartPose.m_171423_(-22.0F, -5.0F, -5.0F, 0.0873F, -0.1745F, 0.2618F));

        PartDefinition head_r35 = leather3.m_171599_("head_r35", CubeListBuilder.m_171558_().m_171514_(66, 125).m_171488_(9.0F, 21.0F, 44.25F, 3.0F, 8.0F, 1.0F, new CubeDeformation(-0.35F))
                , PartPose.m_171423_(-19.0F, -4.0F, -7.0F, 2.0944F, -0.3491F, 0.2618F));

        PartDefinition head_r36 = leather3.m_171599_("head_r36", CubeListBuilder.m_171558_().m_171514_(66, 125).m_171488_(10.75F, 13.0F, 45.75F, 3.0F, 8.0F, 1.0F, new CubeDeformation(-0.35F))
                , PartPose.m_171423_(-4.0F, 0.0F, 0.0F, 1.9199F, 0.4363F, -0.2618F));

        PartDefinition head_r37 = leather3.m_171599_("head_r37", CubeListBuilder.m_171558_().m_171514_(120, 51).m_171488_(9.0F, -53.0F, 6.75F, 3.0F, 8.0F, 1.0F, new CubeDeformation(-0.35F))
                , PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0873F, 0.3491F, -0.2618F));

        PartDefinition head_r38 = leather3.m_171599_("head_r38", CubeListBuilder.m_171558_().m_171514_(66, 110).m_171488_(7.0F, -57.0F, 7.0F, 3.0F, 14.0F, 1.0F, new CubeDeformation(-0.35F))
                , PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0873F, 0.2618F, -0.2618F));

        // mouth sits 1 below front_head's origin with a first pose value of -0.0873. Its helpers
        // use y offsets of 38 to 39.5. For example, head_r40 at 39 with a box spanning y -37 to
        // -36 covers y 2 to 3 in mouth's frame before its own pose values turn it.
        PartDefinition mouth = front_head.m_171599_("mouth", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 1.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

        PartDefinition head_r39 = mouth.m_171599_("head_r39", CubeListBuilder.m_171558_().m_171514_(88, 51).m_171488_(-5.5F, -38.0F, 4.5F, 10.0F, 1.0F, 6.0F, new CubeDeformation(0.25F))
                , PartPose.m_171423_(0.5F, 39.5F, 1.0F, 0.2618F, 0.0F, 0.0F));

        PartDefinition head_r40 = mouth.m_171599_("head_r40", CubeListBuilder.m_171558_().m_171514_(196, 41).m_171488_(-5.0F, -37.0F, -10.0F, 9.0F, 1.0F, 3.0F, new CubeDeformation(0.25F))
                , PartPose.m_171423_(0.5F, 39.0F, 0.5F, -0.0873F, 0.0F, 0.0F));

        PartDefinition head_r41 = mouth.m_171599_("head_r41", CubeListBuilder.m_171558_().m_171514_(172, 143).m_171488_(-4.5F, -38.0F, -6.5F, 8.0F, 1.0F, 4.0F, new CubeDeformation(0.25F))
                , PartPose.m_171423_(0.5F, 39.0F, 0.5F, 0.0873F, 0.0F, 0.0F));

        // head_r42, head_r43 and head_r44 each stack two boxes of equal width at slightly
        // different heights, one with deformation -0.25 and one with 0.
        PartDefinition head_r42 = mouth.m_171599_("head_r42", CubeListBuilder.m_171558_().m_171514_(174, 28).m_171488_(-4.0F, -38.5F, -10.0F, 8.0F, 2.0F, 3.0F, new CubeDeformation(-0.25F))
                .m_171514_(196, 152).m_171488_(-4.0F, -37.0F, -10.0F, 8.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 38.0F, 0.5F, -0.0873F, 0.0F, 0.0F));

        PartDefinition head_r43 = mouth.m_171599_("head_r43", CubeListBuilder.m_171558_().m_171514_(78, 183).m_171488_(-4.5F, -39.5F, 5.0F, 9.0F, 2.0F, 5.0F, new CubeDeformation(-0.25F))
                .m_171514_(64, 190).m_171488_(-4.5F, -38.0F, 5.0F, 9.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 38.5F, 1.0F, 0.2618F, 0.0F, 0.0F));

        PartDefinition head_r44 = mouth.m_171599_("head_r44", CubeListBuilder.m_171558_().m_171514_(144, 196).m_171488_(-3.5F, -39.0F, -5.5F, 7.0F, 2.0F, 3.0F, new CubeDeformation(-0.25F))
                .m_171514_(196, 156).m_171488_(-3.5F, -38.0F, -6.0F, 7.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 38.0F, 0.5F, 0.0873F, 0.0F, 0.0F));

        // mustache hangs from mouth at (0, 2, -4) with first pose value -0.0873, and its helper
        // head_r45 brings the box back near mustache's origin with offset 37 against a box
        // starting at -38.
        PartDefinition mustache = mouth.m_171599_("mustache", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 2.0F, -4.0F, -0.0873F, 0.0F, 0.0F));

        PartDefinition head_r45 = mustache.m_171599_("head_r45", CubeListBuilder.m_171558_().m_171514_(132, 18).m_171488_(-6.0F, -38.0F, -6.5F, 12.0F, 6.0F, 9.0F, new CubeDeformation(-0.15F))
                , PartPose.m_171423_(0.0F, 37.0F, 5.0F, 0.0873F, 0.0F, 0.0F));

        // down_mustache has only three pose values, so it shares mustache's orientation and is
        // shifted by (0, 3, -1).
        PartDefinition down_mustache = mustache.m_171599_("down_mustache", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 3.0F, -1.0F));

        // head_r46 and head_r47 are flat boxes with 0 as the first size value, at x -12.5 and 12.5
        // with texture offset (116,164). Their second and third pose values are sign-flipped.
        // head_r48 and head_r49 are flat the other way, with 0 as the third size value.
        PartDefinition head_r46 = down_mustache.m_171599_("head_r46", CubeListBuilder.m_171558_().m_171514_(116, 164).m_171488_(-12.5F, -30.0F, 4.5F, 0.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 34.0F, 6.0F, 0.4363F, 0.0873F, 0.2618F));

        PartDefinition head_r47 = down_mustache.m_171599_("head_r47", CubeListBuilder.m_171558_().m_171514_(116, 164).m_171488_(12.5F, -30.0F, 4.5F, 0.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 34.0F, 6.0F, 0.4363F, -0.0873F, -0.2618F));

        PartDefinition head_r48 = down_mustache.m_171599_("head_r48", CubeListBuilder.m_171558_().m_171514_(198, 136).m_171488_(-18.0F, -23.0F, -16.0F, 5.0F, 6.0F, 0.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 34.0F, 6.0F, -0.2618F, 0.0F, 0.4363F));

        PartDefinition head_r49 = down_mustache.m_171599_("head_r49", CubeListBuilder.m_171558_().m_171514_(90, 158).m_171488_(13.0F, -23.0F, -16.0F, 5.0F, 6.0F, 0.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 34.0F, 6.0F, -0.2618F, 0.0F, -0.4363F));

        PartDefinition head_r50 = down_mustache.m_171599_("head_r50", CubeListBuilder.m_171558_().m_171514_(166, 79).m_171488_(-5.0F, -32.0F, -12.0F, 10.0F, 4.0F, 6.0F, new CubeDeformation(0.25F))
                , PartPose.m_171423_(0.0F, 34.0F, 6.0F, -0.0873F, 0.0F, 0.0F));

        // left_ear and right_ear sit at x 4 and -4 with sign-flipped second and third pose values.
        // Deformation -1 trims each 10 x 12 x 3 box to about 8 x 10 x 1. Each ear also carries one
        // helper, head_r51 or head_r52.
        PartDefinition left_ear = front_head.m_171599_("left_ear", CubeListBuilder.m_171558_().m_171514_(170, 89).m_171488_(-2.0F, -6.5F, -1.0F, 10.0F, 12.0F, 3.0F, new CubeDeformation(-1.0F))
                , PartPose.m_171423_(4.0F, 0.0F, 2.0F, 0.0F, 0.4363F, -0.2618F));

        PartDefinition head_r51 = left_ear.m_171599_("head_r51", CubeListBuilder.m_171558_().m_171514_(170, 104).m_171488_(-15.0F, -37.0F, 1.5F, 10.0F, 12.0F, 3.0F, new CubeDeformation(-1.0F))
                , PartPose.m_171423_(-4.0F, 39.0F, -2.0F, 0.0F, 0.0F, 0.4363F));

        PartDefinition right_ear = front_head.m_171599_("right_ear", CubeListBuilder.m_171558_().m_171514_(170, 33).m_171488_(-8.0F, -6.5F, -1.0F, 10.0F, 12.0F, 3.0F, new CubeDeformation(-1.0F))
                , PartPose.m_171423_(-4.0F, 0.0F, 2.0F, 0.0F, -0.4363F, 0.2618F));

        PartDefinition head_r52 = right_ear.m_171599_("head_r52", CubeListBuilder.m_171558_().m_171514_(52, 172).m_171488_(5.0F, -37.0F, 1.5F, 10.0F, 12.0F, 3.0F, new CubeDeformation(-1.0F))
                , PartPose.m_171423_(4.0F, 39.0F, -2.0F, 0.0F, 0.0F, -0.4363F));

        // body sits at (0, -2, 0), the same point as head, but as a separate root child, so it
        // gets none of head's look values.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -2.0F, 0.0F));

        // body2 has an all-zero pose, so its frame equals body's. It holds the two chest boxes and
        // is the parent for the body helpers, the tail chain and leather4.
        PartDefinition body2 = body.m_171599_("body2", CubeListBuilder.m_171558_().m_171514_(32, 148).m_171488_(-6.0F, -4.0F, -4.0F, 12.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(84, 60).m_171488_(-6.5F, 4.0F, -4.5F, 13.0F, 12.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // body_r1 is the only body helper placed at (0, 16, -2); body_r2 to body_r6 all use (0,
        // 24, 0) with boxes reaching back up by about -9 to -31.
        PartDefinition body_r1 = body2.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(136, 135).m_171488_(-5.0F, 4.0F, -0.5F, 10.0F, 5.0F, 8.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 16.0F, -2.0F, 1.1345F, 0.0F, 0.0F));

        PartDefinition body_r2 = body2.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(64, 152).m_171488_(-5.5F, -27.0F, -7.5F, 11.0F, 18.0F, 2.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 24.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

        PartDefinition body_r3 = body2.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(32, 90).m_171488_(-5.5F, -14.5F, -5.5F, 11.0F, 10.0F, 10.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 24.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

        PartDefinition body_r4 = body2.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(0, 122).m_171488_(-3.5F, -12.0F, -2.5F, 7.0F, 5.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(134, 108).m_171488_(-6.0F, -16.0F, 6.0F, 12.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(136, 148).m_171488_(-5.0F, -31.0F, 5.0F, 10.0F, 6.0F, 7.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

        PartDefinition body_r5 = body2.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(66, 134).m_171488_(-5.5F, -25.0F, 8.0F, 11.0F, 12.0F, 6.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.4363F, 0.0F, 0.0F));

        PartDefinition body_r6 = body2.m_171599_("body_r6", CubeListBuilder.m_171558_().m_171514_(32, 110).m_171488_(-4.5F, -27.0F, 0.5F, 9.0F, 17.0F, 8.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

        // tail's first pose value is -0.9599 and first_tail's is 0.9599, with small second and
        // third values. The tail boxes start out tilted from body2 and the next segment is tilted
        // back.
        PartDefinition tail = body2.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(84, 82).m_171488_(-5.0F, -3.0F, -6.0F, 10.0F, 8.0F, 12.0F, new CubeDeformation(0.0F))
                .m_171514_(88, 32).m_171488_(-6.0F, -4.0F, 0.0F, 12.0F, 9.0F, 10.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(0.0F, 14.0F, 8.0F, -0.9599F, -0.0873F, 0.0873F));

        // first_tail's four boxes run along z: two from 2 to 12 and two from 12 to 20. Two of them
        // are flat with 0 as the first size value.
        PartDefinition first_tail = tail.m_171599_("first_tail", CubeListBuilder.m_171558_().m_171514_(120, 0).m_171488_(-5.0F, -5.0F, 2.0F, 10.0F, 8.0F, 10.0F, new CubeDeformation(0.0F))
                .m_171514_(194, 58).m_171488_(0.0F, -10.0F, 3.0F, 0.0F, 5.0F, 9.0F, new CubeDeformation(0.0F)).m_171514_(100, 149).m_171488_(-4.0F, -4.0F, 12.0F, 8.0F, 7.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(196, 89).m_171488_(0.0F, -9.0F, 12.0F, 0.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.0F, 8.0F, 0.9599F, -0.2618F, -0.0873F));

        // second_tail is placed at z 20 in first_tail's frame, where first_tail's last boxes end
        // (12 + 8). Its own boxes span z 0 to 18.
        PartDefinition second_tail = first_tail.m_171599_("second_tail", CubeListBuilder.m_171558_().m_171514_(132, 161).m_171488_(-2.5F, -3.0F, 0.0F, 5.0F, 5.0F, 10.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 192).m_171488_(-1.5F, -1.0F, 10.0F, 3.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 20.0F, 0.2618F, 0.4363F, -0.2618F));

        // body_r7 to body_r11 hang under second_tail with z offsets of -18 or -15 against boxes
        // starting at z 25. That puts them at z 7 to 15 or 10 to 18 along second_tail, overlapping
        // its boxes.
        PartDefinition body_r7 = second_tail.m_171599_("body_r7", CubeListBuilder.m_171558_().m_171514_(188, 161).m_171488_(-1.0F, -16.0F, 25.0F, 1.0F, 9.0F, 8.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.5F, 4.0F, -18.0F, -0.0873F, 0.0F, -0.0873F));

        PartDefinition body_r8 = second_tail.m_171599_("body_r8", CubeListBuilder.m_171558_().m_171514_(188, 0).m_171488_(0.0F, -16.0F, 25.0F, 1.0F, 9.0F, 8.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-0.5F, 4.0F, -18.0F, -0.0873F, 0.0F, 0.0873F));

        PartDefinition body_r9 = second_tail.m_171599_("body_r9", CubeListBuilder.m_171558_().m_171514_(46, 187).m_171488_(0.0F, -16.0F, 25.0F, 1.0F, 9.0F, 8.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-0.5F, 2.0F, -15.0F, -0.1745F, 0.0F, 0.1745F));

        PartDefinition body_r10 = second_tail.m_171599_("body_r10", CubeListBuilder.m_171558_().m_171514_(126, 184).m_171488_(0.0F, -16.0F, 25.0F, 1.0F, 9.0F, 8.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-0.5F, 2.0F, -15.0F, -0.1745F, 0.0F, -0.1745F));

        PartDefinition body_r11 = second_tail.m_171599_("body_r11", CubeListBuilder.m_171558_().m_171514_(144, 180).m_171488_(6.0F, -4.0F, 15.25F, 0.0F, 6.0F, 10.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-2.0F, -4.5F, -15.0F, 0.0F, -0.1745F, 0.0F));

        // leather4 hangs from body2 at y 23 with no box and no last three pose values. Despite the
        // head_r prefix, head_r53 to head_r61 belong to the body subtree and do not follow head's
        // look values.
        PartDefinition leather4 = body2.m_171599_("leather4", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 23.0F, 0.0F));

        // head_r53 and head_r60 share box size and deformation, with boxes at x -4 and 1, offsets
        // at x 2 and -2, and sign-flipped second pose values.
        PartDefinition head_r53 = leather4.m_171599_("head_r53", CubeListBuilder.m_171558_().m_171514_(90, 164).m_171488_(-4.0F, -21.5F, 4.25F, 3.0F, 9.0F, 10.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(2.0F, 2.0F, 5.0F, 0.1745F, 0.2618F, 0.0F));

        PartDefinition head_r54 = leather4.m_171599_("head_r54", CubeListBuilder.m_171558_().m_171514_(0, 164).m_171488_(-3.0F, -24.5F, 4.75F, 3.0F, 9.0F, 10.0F, new CubeDeformation(-0.25F))
                .m_171514_(88, 0).m_171488_(-2.0F, -39.5F, -0.25F, 3.0F, 19.0F, 13.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0873F, 0.3491F, 0.0F));

        // head_r55 to head_r58 are four copies of one box and texture offset (106,184) that differ
        // only in pose. head_r59 uses the same box with texture offset (26,183).
        PartDefinition head_r55 = leather4.m_171599_("head_r55", CubeListBuilder.m_171558_().m_171514_(106, 184).m_171488_(-0.5F, -19.5F, 7.25F, 1.0F, 6.0F, 9.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(0.0F, -16.0F, -8.5F, -0.2618F, 0.1309F, 0.0F));

        PartDefinition head_r56 = leather4.m_171599_("head_r56", CubeListBuilder.m_171558_().m_171514_(106, 184).m_171488_(-0.5F, -19.5F, 7.25F, 1.0F, 6.0F, 9.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(0.0F, -19.0F, -8.0F, -0.0873F, -0.0873F, 0.0F));

        PartDefinition head_r57 = leather4.m_171599_("head_r57", CubeListBuilder.m_171558_().m_171514_(106, 184).m_171488_(-0.5F, -19.5F, 7.25F, 1.0F, 6.0F, 9.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(0.0F, -12.0F, -5.0F, -0.0873F, -0.1309F, 0.0F));

        PartDefinition head_r58 = leather4.m_171599_("head_r58", CubeListBuilder.m_171558_().m_171514_(106, 184).m_171488_(-0.5F, -19.5F, 7.25F, 1.0F, 6.0F, 9.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(0.0F, -6.0F, -1.0F, 0.0873F, 0.0436F, 0.0F));

        PartDefinition head_r59 = leather4.m_171599_("head_r59", CubeListBuilder.m_171558_().m_171514_(26, 183).m_171488_(-0.5F, -19.5F, 7.25F, 1.0F, 6.0F, 9.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

        PartDefinition head_r60 = leather4.m_171599_("head_r60", CubeListBuilder.m_171558_().m_171514_(26, 164).m_171488_(1.0F, -21.5F, 4.25F, 3.0F, 9.0F, 10.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(-2.0F, 2.0F, 5.0F, 0.1745F, -0.2618F, 0.0F));

        // head_r61 and head_r54 each carry a 3 x 9 x 10 box and a 3 x 19 x 13 box. Their second
        // pose values are -0.3491 and 0.3491.
        PartDefinition head_r61 = leather4.m_171599_("head_r61", CubeListBuilder.m_171558_().m_171514_(162, 161).m_171488_(0.0F, -24.5F, 4.75F, 3.0F, 9.0F, 10.0F, new CubeDeformation(-0.25F))
                .m_171514_(0, 90).m_171488_(-1.0F, -39.5F, -0.25F, 3.0F, 19.0F, 13.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0873F, -0.3491F, 0.0F));

        // left_arm is a box-free anchor at (5, -2, 0). left_arm2 adds 1 in x, so the arm's parts
        // start at x 6, and the right side mirrors this to -6.
        PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, -2.0F, 0.0F));

        // left_arm2 and right_arm2 share first pose value -0.0873 and have sign-flipped second and
        // third values (±0.4363, ±0.6109).
        PartDefinition left_arm2 = left_arm.m_171599_("left_arm2", CubeListBuilder.m_171558_().m_171514_(164, 189).m_171488_(-1.5F, 0.0F, -3.0F, 5.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(196, 143).m_171488_(-1.0F, -4.0F, -2.0F, 4.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 0.0F, 0.0F, -0.0873F, -0.4363F, -0.6109F));

        // left_arm_r1 and right_arm_r1 share texture offset (120,18) and box values, with offsets
        // at x 1 and -1.
        PartDefinition left_arm_r1 = left_arm2.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(120, 18).m_171488_(-1.0F, -9.5F, 0.5F, 2.0F, 10.0F, 4.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(1.0F, 7.0F, 1.5F, 0.0873F, 0.4363F, 0.0F));

        // left_paw is placed 6 below left_arm2's origin, at the lower edge of left_arm2's first
        // box (y 0 to 6). Its first pose value is -1.6581, the same as right_paw's.
        PartDefinition left_paw = left_arm2.m_171599_("left_paw", CubeListBuilder.m_171558_().m_171514_(196, 28).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(30, 198).m_171488_(-2.0F, 8.0F, -1.5F, 3.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(172, 131).m_171488_(-3.0F, 4.0F, -3.0F, 6.0F, 5.0F, 7.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(1.0F, 6.0F, 0.0F, -1.6581F, 0.2618F, 0.0873F));

        PartDefinition left_arm_r2 = left_paw.m_171599_("left_arm_r2", CubeListBuilder.m_171558_().m_171514_(74, 90).m_171488_(-1.0F, 0.0F, -0.5F, 2.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, -1.0F, 2.5F, -0.0873F, -0.0873F, 0.0F));

        PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, -2.0F, 0.0F));

        PartDefinition right_arm2 = right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_().m_171514_(186, 189).m_171488_(-3.5F, 0.0F, -3.0F, 5.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(196, 110).m_171488_(-3.0F, -4.0F, -2.0F, 4.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 0.0F, 0.0F, -0.0873F, 0.4363F, 0.6109F));

        // Shares texture offset (120,18) with left_arm_r1. The m_171480_ / m_171555_(false)
        // bracketing surrounds only this right-side box, and right_arm_r2 below follows the same
        // pattern with (74,90).
        PartDefinition right_arm_r1 = right_arm2.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(120, 18).m_171480_().m_171488_(-1.0F, -9.5F, 0.5F, 2.0F, 10.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171555_(false), PartPose.m_171423_(-1.0F, 7.0F, 1.5F, 0.0873F, -0.4363F, 0.0F));

        PartDefinition right_paw = right_arm2.m_171599_("right_paw", CubeListBuilder.m_171558_().m_171514_(64, 196).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(198, 79).m_171488_(-1.0F, 8.0F, -1.5F, 3.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(172, 119).m_171488_(-3.0F, 4.0F, -3.0F, 6.0F, 5.0F, 7.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(-1.0F, 6.0F, 0.0F, -1.6581F, -0.2618F, -0.0873F));

        PartDefinition right_arm_r2 = right_paw.m_171599_("right_arm_r2", CubeListBuilder.m_171558_().m_171514_(74, 90).m_171480_().m_171488_(-1.0F, 0.0F, -0.5F, 2.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171555_(false), PartPose.m_171423_(0.0F, -1.0F, 2.5F, -0.0873F, 0.0873F, 0.0F));

        // left_leg is a box-free anchor at (1.9, 12, 0). left_leg2 adds (4.1, -4, 0), placing the
        // leg's box origin at x 6.0, y 8 from the root.
        PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.9F, 12.0F, 0.0F));

        PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_().m_171514_(130, 51).m_171488_(-6.0F, -3.0F, -4.5F, 9.0F, 12.0F, 9.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(4.1F, -4.0F, 0.0F, -0.2618F, 0.0F, -0.3491F));

        // left_foot has no box of its own and sits 10 below left_leg2's origin. Its first and
        // third pose values (0.2618, 0.3491) are the negatives of left_leg2's (-0.2618, -0.3491).
        PartDefinition left_foot = left_leg2.m_171599_("left_foot", CubeListBuilder.m_171558_(), PartPose.m_171423_(-2.0F, 10.0F, 0.0F, 0.2618F, 0.0F, 0.3491F));

        // left_leg_r1, left_leg_r2 and left_leg_r3 all use offset (-3, 0, 0). Shifting the whole
        // foot by moving helpers means changing all three, or instead changing left_foot's own
        // offset.
        PartDefinition left_leg_r1 = left_foot.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(0, 135).m_171488_(1.0F, 3.5F, -5.0F, 8.0F, 3.0F, 10.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-3.0F, 0.0F, 0.0F, 0.0F, -0.2618F, 0.0F));

        PartDefinition left_leg_r2 = left_foot.m_171599_("left_leg_r2", CubeListBuilder.m_171558_().m_171514_(134, 93).m_171488_(-1.0F, 0.0F, -1.5F, 9.0F, 6.0F, 9.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(-3.0F, 0.0F, 0.0F, 0.0873F, 0.0F, -0.1745F));

        PartDefinition left_leg_r3 = left_foot.m_171599_("left_leg_r3", CubeListBuilder.m_171558_().m_171514_(166, 49).m_171488_(-0.5F, -2.0F, -1.0F, 7.0F, 8.0F, 7.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-3.0F, 0.0F, 0.0F, 0.2618F, 0.0F, -0.1745F));

        // right_leg mirrors left_leg at x -1.9. right_leg2's x of -4.1 gives -6.0 from the root,
        // and its third pose value 0.3491 is the sign-flip of left_leg2's.
        PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));

        PartDefinition right_leg2 = right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_().m_171514_(130, 72).m_171488_(-3.0F, -3.0F, -4.5F, 9.0F, 12.0F, 9.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-4.1F, -4.0F, 0.0F, -0.2618F, 0.0F, 0.3491F));

        // right_foot's x offset of 2 and third pose value -0.3491 are sign-flipped from
        // left_foot's, while its helpers use offset (1, 0, 0) instead of the left foot's (-3, 0,
        // 0).
        PartDefinition right_foot = right_leg2.m_171599_("right_foot", CubeListBuilder.m_171558_(), PartPose.m_171423_(2.0F, 10.0F, 0.0F, 0.2618F, 0.0F, -0.3491F));

        PartDefinition right_leg_r1 = right_foot.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(136, 122).m_171488_(-7.0F, 3.5F, -5.0F, 8.0F, 3.0F, 10.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(1.0F, 0.0F, 0.0F, 0.0F, 0.2618F, 0.0F));

        PartDefinition right_leg_r2 = right_foot.m_171599_("right_leg_r2", CubeListBuilder.m_171558_().m_171514_(100, 134).m_171488_(-6.0F, 0.0F, -1.5F, 9.0F, 6.0F, 9.0F, new CubeDeformation(-0.25F))
                , PartPose.m_171423_(1.0F, 0.0F, 0.0F, 0.0873F, 0.0F, 0.1745F));

        PartDefinition right_leg_r3 = right_foot.m_171599_("right_leg_r3", CubeListBuilder.m_171558_().m_171514_(166, 64).m_171488_(-4.5F, -2.0F, -1.0F, 7.0F, 8.0F, 7.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(1.0F, 0.0F, 0.0F, 0.2618F, 0.0F, 0.1745F));

        // Every m_171514_ pair in this method lies between 0 and 203 on both axes, below the two
        // 256 values passed here.
        return LayerDefinition.m_171565_(meshdefinition, 256, 256);
    }

    /**
     * Draws the model by forwarding the same pose stack, vertex consumer, light, overlay and
     * colour values unchanged to each of the six root parts. Every other named part is a
     * descendant of one of these six in the tree from createBodyLayer.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The colour arguments are passed through untouched, so any tint comes from the caller.
        head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Runs the pose update. The head gets look angles, the two arm anchors and two leg anchors get
     * a walk swing, and the right arm is then either handed to setupAttackAnimation or has its
     * other two fields cleared. Values are written directly to the parts' fields and persist until
     * the next call overwrites them.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Dividing by 180/PI turns degrees into radians; a netHeadYaw of 45 gives about 0.7854.
        // Because head is the anchor above neck and front_head, the whole head subtree turns.
        this.head.f_104204_ = netHeadYaw / (180F / (float)Math.PI);
        this.head.f_104203_ = headPitch / (180F / (float)Math.PI);

        // Arms use limbSwing scaled by 0.6662, and the right arm's argument is shifted by PI from
        // the left arm's so the two are out of step. With limbSwingAmount 0 all four limb values
        // are 0, since each is multiplied by it.
        this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * limbSwingAmount;
        // Legs pass limbSwing unscaled, with multipliers -1 for the left and 1 for the right; at
        // limbSwing 1 the arms' argument is 0.6662 while the legs' is 1.
        this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;
        this.left_arm.f_104203_  = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
        this.right_leg.f_104203_  = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;

        // The walk value written to right_arm above is kept unless this branch runs.
        // setupAttackAnimation overwrites it, so it must be called after the walk assignments.
        if (this.f_102608_ > 0.0F) {
            setupAttackAnimation(entity, ageInTicks);
        } else {
            // setupAttackAnimation is the only code here that writes right_arm's f_104204_ and
            // f_104205_. Without this reset they would keep their last values after f_102608_
            // drops back to 0.
            this.right_arm.f_104204_ = 0.0F;
            this.right_arm.f_104205_ = 0.0F;
        }
    }

    /**
     * Writes only to right_arm, replacing the walk value set in m_6973_ and adding small motion on
     * its other two fields. Every term is scaled by attackProgress, so all three values shrink
     * toward 0 as attackProgress does.
     */
    public void setupAttackAnimation(T entity, float ageInTicks) {
        // f_102608_ is multiplied by PI before m_14031_. For f_102608_ of 0.5 the argument is
        // about 1.5708, and for 0 or 1 it is 0 or PI.
        float attackProgress = Mth.m_14031_(this.f_102608_ * (float)Math.PI);
        // With attackProgress 1 this gives -1.5, and with attackProgress 0 it gives 0.
        this.right_arm.f_104203_  = -attackProgress * 1.5F;

        // ageInTicks is scaled by 0.2 and 0.3 for the two fields, with amplitudes 0.2 and 0.1.
        // Both terms are multiplied by attackProgress, so they are 0 whenever attackProgress is 0.
        this.right_arm.f_104204_  = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackProgress;
        this.right_arm.f_104205_  = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackProgress;
    }
}
