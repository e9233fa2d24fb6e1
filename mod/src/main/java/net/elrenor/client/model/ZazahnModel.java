/*
 * Builds a jointed creature model out of named groups and boxes, then poses and draws it.
 * createBodyLayer lays out the tree: six top-level parts on the root, each holding nested groups
 * and single-box children, and returns it as a LayerDefinition built with 128 and 128. The
 * constructor reads the nodes it needs back out of a built root, using the same names and nesting,
 * and keeps them as fields. m_6973_ writes angle values onto head, both arms and both legs from
 * the view and limb inputs, and when f_102608_ is positive it hands right_arm to
 * setupAttackAnimation. m_7695_ passes only the six top-level parts to m_104306_, so it draws with
 * whatever values m_6973_ wrote last.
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
 * T fixes the entity type accepted by m_6973_ and setupAttackAnimation. The part fields are final
 * and set once in the constructor, while m_6973_ and setupAttackAnimation change their angle
 * values in place.
 */
public class ZazahnModel<T extends Entity> extends EntityModel<T> {
    /**
     * Created once when the class loads and shared by every instance; it pairs the resource
     * location "thip" and "zazahn" with the layer name "main".
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(new ResourceLocation("thip", "zazahn"), "main");

    /**
     * m_6973_ sets this from netHeadYaw and headPitch. It has no box of its own, so everything it
     * shows comes from its children body_r1 to body_r18 and the hair group.
     */
    public final ModelPart head;
    public final ModelPart hair;
    public final ModelPart body;
    /**
     * bone2, bone3 and bone are only read in this class; no method here writes their angle fields,
     * so they keep whatever values the built tree gave them.
     */
    public final ModelPart bone2;
    public final ModelPart bone3;
    public final ModelPart bone;
    /**
     * Top of the chain left_arm, left_arm2, left_forearm, left_hand. m_6973_ writes only this
     * node's f_104203_, and the nodes below keep their built values.
     */
    public final ModelPart left_arm;
    public final ModelPart left_arm2;
    public final ModelPart left_armleather;
    public final ModelPart left_forearm;
    public final ModelPart left_forearmleather;
    public final ModelPart left_hand;
    /**
     * Mirror of left_arm. Besides the limb value from m_6973_, setupAttackAnimation can replace
     * its f_104203_ and write f_104204_ and f_104205_, which m_6973_ otherwise sets to 0.
     */
    public final ModelPart right_arm;
    public final ModelPart right_arm2;
    public final ModelPart right_armleather;
    public final ModelPart right_forearm;
    public final ModelPart right_forearmleather;
    public final ModelPart right_hand;
    /**
     * left_leg and right_leg are the only leg nodes m_6973_ writes; leg2, shank and foot below
     * them keep their built values.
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
     * Each lookup is made on a field read just before it, so a parent must be assigned before its
     * children. Names and nesting have to match createBodyLayer exactly: hair is read from head
     * because createBodyLayer adds it under head, and left_foot is read from left_shank.
     * Single-box children such as body_r1 or left_arm_r3 are not looked up here and are reached
     * only through their parents.
     */
    public ZazahnModel(ModelPart root) {
        this.head = root.m_171324_("head");
        this.hair = this.head.m_171324_("hair");
        this.body = root.m_171324_("body");
        // All three are read from body, the group createBodyLayer adds them to, not from root.
        this.bone2 = this.body.m_171324_("bone2");
        this.bone3 = this.body.m_171324_("bone3");
        this.bone = this.body.m_171324_("bone");
        this.left_arm = root.m_171324_("left_arm");
        this.left_arm2 = this.left_arm.m_171324_("left_arm2");
        // left_armleather and left_forearm are siblings under left_arm2. The forearm, its leather
        // piece and the hand form one branch, and left_armleather forms another.
        this.left_armleather = this.left_arm2.m_171324_("left_armleather");
        this.left_forearm = this.left_arm2.m_171324_("left_forearm");
        this.left_forearmleather = this.left_forearm.m_171324_("left_forearmleather");
        this.left_hand = this.left_forearm.m_171324_("left_hand");
        this.right_arm = root.m_171324_("right_arm");
        this.right_arm2 = this.right_arm.m_171324_("right_arm2");
        this.right_armleather = this.right_arm2.m_171324_("right_armleather");
        this.right_forearm = this.right_arm2.m_171324_("right_forearm");
        this.right_forearmleather = this.right_forearm.m_171324_("right_forearmleather");
        this.right_hand = this.right_forearm.m_171324_("right_hand");
        this.left_leg = root.m_171324_("left_leg");
        this.left_leg2 = this.left_leg.m_171324_("left_leg2");
        this.left_shank = this.left_leg2.m_171324_("left_shank");
        // createBodyLayer adds left_foot without keeping a local variable for it; only its name
        // under left_shank matters for this lookup.
        this.left_foot = this.left_shank.m_171324_("left_foot");
        this.right_leg = root.m_171324_("right_leg");
        this.right_leg2 = this.right_leg.m_171324_("right_leg2");
        this.right_shank = this.right_leg2.m_171324_("right_shank");
        this.right_foot = this.right_shank.m_171324_("right_foot");
    }

    /**
     * Builds a new mesh on every call and reads no instance state, so it can run before any
     * ZazahnModel exists. Top-level parts are added to the root that m_171576_ returns, and nested
     * ones to the PartDefinition returned by their parent's m_171599_ call. Each child named
     * body_rN, left_arm_rN, right_arm_rN, left_leg_rN or right_leg_rN holds exactly one box with
     * its own six-value pose, kept apart from its group's pose. Empty groups get
     * CubeListBuilder.m_171558_() with no box and only place their children.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Empty group posed at three zeros. Each of its children, hair included, is placed at a
        // second pose value between -6.5 and -18.0 relative to it.
        PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        head.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(0, 105).m_171488_(-1.0F, 0.0F, -1.0F, 6.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -8.5F, 3.5F, 0.6109F, 0.0F, -0.4363F));

        head.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(66, 24).m_171488_(-4.0F, 0.0F, -1.0F, 7.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -9.5F, 3.5F, 0.5236F, 0.0F, 0.2618F));

        head.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(104, 10).m_171488_(-4.0F, 0.0F, -1.0F, 7.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -13.0F, 4.0F, 0.4363F, 0.0F, 0.0F));

        head.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(94, 39).m_171488_(-3.0F, -0.5F, 0.0F, 6.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, -9.0F, 0.0F, -0.9599F, 0.7854F, -0.0873F));

        head.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(96, 22).m_171488_(-5.0F, -2.5F, 0.0F, 5.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -8.5F, 0.0F, -0.9599F, -0.6109F, -0.2618F));

        head.m_171599_("body_r6", CubeListBuilder.m_171558_().m_171514_(28, 98).m_171488_(-5.0F, -0.5F, 0.0F, 5.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, -8.5F, -3.0F, -0.7854F, 0.0F, -0.2618F));

        head.m_171599_("body_r7", CubeListBuilder.m_171558_().m_171514_(84, 91).m_171488_(-5.0F, -0.5F, 0.0F, 5.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -8.0F, -3.0F, -0.6981F, 0.0F, 0.0873F));

        // body_r8 and body_r9 use identical box values -1.0, -5.0, -3.0, 2.0, 5.0, 1.0 and differ
        // only in their m_171514_ pairs and poses.
        head.m_171599_("body_r8", CubeListBuilder.m_171558_().m_171514_(28, 111).m_171488_(-1.0F, -5.0F, -3.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -16.5F, 1.75F, 0.4821F, -0.1259F, 0.5906F));

        head.m_171599_("body_r9", CubeListBuilder.m_171558_().m_171514_(90, 109).m_171488_(-1.0F, -5.0F, -3.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -16.0F, 0.0F, 0.0873F, 0.0F, 0.6109F));

        head.m_171599_("body_r10", CubeListBuilder.m_171558_().m_171514_(0, 75).m_171488_(1.0F, -8.0F, -3.5F, 3.0F, 9.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -6.5F, 3.0F, 0.274F, -0.0634F, -0.2612F));

        head.m_171599_("body_r11", CubeListBuilder.m_171558_().m_171514_(104, 78).m_171488_(2.0F, -8.0F, -3.5F, 2.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -6.5F, 0.0F, 0.0935F, -0.0718F, -0.1741F));

        head.m_171599_("body_r12", CubeListBuilder.m_171558_().m_171514_(0, 59).m_171488_(-4.0F, -5.0F, -3.5F, 2.0F, 9.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -9.5F, 0.0F, 0.0869F, 0.0797F, 0.0869F));

        head.m_171599_("body_r13", CubeListBuilder.m_171558_().m_171514_(92, 0).m_171488_(-4.5F, -2.0F, -3.5F, 8.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -7.0F, -1.0F, -0.1731F, -0.0227F, -0.1289F));

        head.m_171599_("body_r14", CubeListBuilder.m_171558_().m_171514_(44, 106).m_171488_(-4.0F, -2.7591F, -0.7459F, 6.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -14.5F, 2.5F, 0.6963F, 0.0561F, -0.0669F));

        // body_r15 and body_r16 share the position 0.0, -7.5, 5.5 and differ in box size and in
        // the fourth pose value, 0.0873 against 0.1745.
        head.m_171599_("body_r15", CubeListBuilder.m_171558_().m_171514_(30, 24).m_171488_(-6.0F, 0.0F, -7.5F, 11.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -7.5F, 5.5F, 0.0873F, 0.0F, 0.0F));

        head.m_171599_("body_r16", CubeListBuilder.m_171558_().m_171514_(0, 43).m_171488_(-4.0F, -7.0F, -6.5F, 6.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -7.5F, 5.5F, 0.1745F, 0.0F, 0.0F));

        head.m_171599_("body_r17", CubeListBuilder.m_171558_().m_171514_(60, 17).m_171488_(-5.9893F, -1.67F, -0.2737F, 7.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -13.5F, -5.5F, -0.366F, 0.1777F, -0.0346F));

        head.m_171599_("body_r18", CubeListBuilder.m_171558_().m_171514_(18, 62).m_171488_(-4.0F, -8.0F, -3.5F, 7.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -6.5F, 0.0F, 0.0873F, 0.0F, 0.0F));

        // Empty group under head that holds the seventeen boxes body_r19 to body_r35. Its own
        // fourth pose value of -0.4363 applies to all of them together.
        PartDefinition hair = head.m_171599_("hair", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.5F, -18.0F, -1.5F, -0.4363F, 0.0F, 0.0F));

        hair.m_171599_("body_r19", CubeListBuilder.m_171558_().m_171514_(50, 22).m_171488_(-0.6849F, -1.6133F, -0.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 4.0F, 3.5F, 0.2914F, -0.78F, 0.8539F));

        hair.m_171599_("body_r20", CubeListBuilder.m_171558_().m_171514_(96, 107).m_171488_(-0.6849F, -1.6133F, -0.5F, 4.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 3.0F, 0.0F, 0.2522F, -0.6118F, 0.9149F));

        hair.m_171599_("body_r21", CubeListBuilder.m_171558_().m_171514_(44, 81).m_171488_(-0.6849F, -1.1133F, 1.5F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0F, 0.0F, 0.5804F, -1.1129F, 0.4441F));

        hair.m_171599_("body_r22", CubeListBuilder.m_171558_().m_171514_(104, 6).m_171488_(-0.6849F, -1.1133F, -0.5F, 6.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 1.5F, -0.5F, -0.0873F, -1.0472F, 0.9599F));

        hair.m_171599_("body_r23", CubeListBuilder.m_171558_().m_171514_(70, 7).m_171488_(-5.3151F, -1.1133F, 1.5F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 5.5F, 1.5F, 0.2092F, 0.1812F, -0.4134F));

        hair.m_171599_("body_r24", CubeListBuilder.m_171558_().m_171514_(36, 22).m_171488_(2.3151F, -1.1133F, 1.5F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 3.0F, -0.5F, 0.0664F, -0.2679F, 1.0344F));

        hair.m_171599_("body_r25", CubeListBuilder.m_171558_().m_171514_(82, 56).m_171488_(-0.6849F, -1.1133F, -0.5F, 9.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 1.5F, -0.5F, 0.0873F, -0.0873F, 0.9599F));

        hair.m_171599_("body_r26", CubeListBuilder.m_171558_().m_171514_(84, 85).m_171488_(-4.3151F, -1.1133F, -0.5F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.5F, 3.5F, 0.0F, 0.0873F, 0.6109F, -0.9599F));

        hair.m_171599_("body_r27", CubeListBuilder.m_171558_().m_171514_(94, 47).m_171488_(-6.3151F, -1.1133F, -0.5F, 7.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.5F, 3.5F, -1.0F, -0.2618F, 0.2618F, -0.8727F));

        hair.m_171599_("body_r28", CubeListBuilder.m_171558_().m_171514_(86, 14).m_171488_(-7.3151F, -1.1133F, -0.5F, 8.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.0F, 3.5F, -1.0F, 0.0F, 0.0F, -0.8727F));

        hair.m_171599_("body_r29", CubeListBuilder.m_171558_().m_171514_(110, 107).m_171488_(-2.7615F, -0.5F, -1.5114F, 3.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.5F, 4.5F, 0.0F, -0.1745F, 0.2618F, 0.2618F));

        hair.m_171599_("body_r30", CubeListBuilder.m_171558_().m_171514_(98, 91).m_171488_(-2.7615F, -0.5F, -1.5114F, 6.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.5F, 3.5F, -0.5F, -0.1745F, 0.0873F, -0.0873F));

        hair.m_171599_("body_r31", CubeListBuilder.m_171558_().m_171514_(106, 16).m_171488_(-1.5F, -4.0F, -3.5F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 4.25F, 4.0F, 0.3826F, 0.4428F, -0.0815F));

        hair.m_171599_("body_r32", CubeListBuilder.m_171558_().m_171514_(96, 60).m_171488_(-3.5F, -4.0F, -3.5F, 5.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 4.5F, 2.5F, 0.2618F, -0.0873F, -0.4363F));

        hair.m_171599_("body_r33", CubeListBuilder.m_171558_().m_171514_(106, 72).m_171488_(-3.5F, -4.0F, -3.5F, 6.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.5F, 5.5F, 1.5F, 0.0F, -0.0873F, -0.4363F));

        hair.m_171599_("body_r34", CubeListBuilder.m_171558_().m_171514_(110, 38).m_171488_(-1.0F, 1.0F, -3.0F, 3.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 4.0F, 2.0F, -0.2618F, -0.1745F, -0.2618F));

        hair.m_171599_("body_r35", CubeListBuilder.m_171558_().m_171514_(38, 62).m_171488_(-1.0F, -4.0F, -3.0F, 3.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.0F, 1.0F, 0.0F, -0.0873F, -0.4363F));

        // The only one of the six top-level parts built with a box of its own. In the first axis
        // that box spans -4.5 plus 9.0, that is -4.5 to 4.5, centred on the pose's first value of
        // 0.0.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.5F, -11.0F, -4.0F, 9.0F, 15.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 6.0F, 0.0F));

        // body_r36 to body_r39 are four boxes of height 13.0 at first pose values 5.0, 5.5, -6.0
        // and -7.0, two on each side of body's own box.
        body.m_171599_("body_r36", CubeListBuilder.m_171558_().m_171514_(82, 39).m_171488_(-2.0F, -2.0F, -3.0F, 2.0F, 13.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -9.5F, 4.0F, 0.0873F, -0.2618F, -0.0873F));

        body.m_171599_("body_r37", CubeListBuilder.m_171558_().m_171514_(72, 75).m_171488_(-2.0F, -2.0F, -3.0F, 2.0F, 13.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.5F, -9.0F, 0.0F, 0.0979F, 0.0751F, -0.131F));

        body.m_171599_("body_r38", CubeListBuilder.m_171558_().m_171514_(48, 47).m_171488_(0.0F, -2.0F, -3.0F, 2.0F, 13.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.0F, -9.0F, 2.0F, -0.0873F, 0.2618F, -0.0873F));

        body.m_171599_("body_r39", CubeListBuilder.m_171558_().m_171514_(32, 81).m_171488_(0.0F, -2.0F, -3.0F, 2.0F, 13.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.0F, -9.0F, -1.5F, -0.0873F, -0.2618F, -0.0873F));

        body.m_171599_("body_r40", CubeListBuilder.m_171558_().m_171514_(14, 105).m_171488_(-6.0F, 0.0F, -0.5F, 6.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 1.0F, -3.5F, -0.4363F, 0.0F, 0.0873F));

        body.m_171599_("body_r41", CubeListBuilder.m_171558_().m_171514_(96, 31).m_171488_(0.0F, 0.0F, -0.5F, 7.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 1.0F, -3.5F, -0.6109F, 0.0F, -0.0873F));

        body.m_171599_("body_r42", CubeListBuilder.m_171558_().m_171514_(14, 95).m_171488_(-5.5F, 0.0F, -0.5F, 6.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.5F, -10.0F, -2.5F, -0.6109F, 0.0F, -0.2618F));

        body.m_171599_("body_r43", CubeListBuilder.m_171558_().m_171514_(86, 7).m_171488_(-6.5F, 0.0F, -0.5F, 8.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -5.0F, -3.5F, -0.6109F, -0.0873F, -0.0873F));

        body.m_171599_("body_r44", CubeListBuilder.m_171558_().m_171514_(0, 95).m_171488_(-1.5F, 0.0F, -0.5F, 6.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, -5.0F, -3.5F, -0.4363F, 0.0873F, 0.2618F));

        body.m_171599_("body_r45", CubeListBuilder.m_171558_().m_171514_(98, 99).m_171488_(-0.5F, 0.0F, -0.5F, 6.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.5F, -10.0F, -2.5F, -0.6109F, 0.0F, 0.0873F));

        body.m_171599_("body_r46", CubeListBuilder.m_171558_().m_171514_(54, 67).m_171488_(-3.5F, -0.5F, -0.5F, 3.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.5F, -11.0F, -2.0F, -0.2503F, -0.7321F, -0.0262F));

        // body_r47 to body_r50 all sit at third pose value 4.5 with box depth 1.0, at second
        // values -0.5, -1.5, -4.5 and -8.0.
        body.m_171599_("body_r47", CubeListBuilder.m_171558_().m_171514_(60, 10).m_171488_(-6.0F, -0.5F, -0.5F, 12.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -0.5F, 4.5F, 0.2618F, 0.0F, -0.0873F));

        body.m_171599_("body_r48", CubeListBuilder.m_171558_().m_171514_(84, 17).m_171488_(-6.0F, -0.5F, -0.5F, 10.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -1.5F, 4.5F, 0.6109F, 0.0F, 0.0873F));

        body.m_171599_("body_r49", CubeListBuilder.m_171558_().m_171514_(84, 73).m_171488_(-5.0F, -0.5F, -0.5F, 10.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -4.5F, 4.5F, 0.2618F, 0.0F, -0.0873F));

        body.m_171599_("body_r50", CubeListBuilder.m_171558_().m_171514_(70, 0).m_171488_(-6.0F, -0.5F, -0.5F, 10.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -8.0F, 4.5F, 0.4363F, 0.0F, 0.0873F));

        // bone2 and bone3 are mirror twins. The first pose value goes from -5.5 to 5.5 and the
        // fourth value -1.1041 is kept, while the fifth and sixth values -1.3759 and 1.1117 flip
        // to 1.3759 and -1.1117.
        PartDefinition bone2 = body.m_171599_("bone2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5.5F, -10.0F, 0.5F, -1.1041F, -1.3759F, 1.1117F));

        bone2.m_171599_("body_r51", CubeListBuilder.m_171558_().m_171514_(84, 78).m_171488_(-3.0F, -0.5F, -0.5F, 9.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.5F, 0.0F, 0.2618F, 0.0F, -0.0873F));

        bone2.m_171599_("body_r52", CubeListBuilder.m_171558_().m_171514_(28, 106).m_171488_(-3.0F, -0.5F, -0.5F, 7.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 6.5F, 0.0F, 0.6109F, 0.0F, 0.0873F));

        bone2.m_171599_("body_r53", CubeListBuilder.m_171558_().m_171514_(0, 90).m_171488_(-4.0F, -0.5F, -0.5F, 9.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.5F, 0.0F, 0.2618F, 0.0F, -0.0873F));

        bone2.m_171599_("body_r54", CubeListBuilder.m_171558_().m_171514_(96, 65).m_171488_(-3.0F, -0.5F, -0.5F, 7.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.4363F, 0.0F, 0.0873F));

        PartDefinition bone3 = body.m_171599_("bone3", CubeListBuilder.m_171558_(), PartPose.m_171423_(5.5F, -10.0F, 0.5F, -1.1041F, 1.3759F, -1.1117F));

        // Mirrored copy of body_r51, with the same m_171514_ pair 84, 78, m_171480_() called
        // before the box and m_171555_(false) after it. Its first box value is the negated sum of
        // the original's first and fourth values: -(-3.0 + 9.0) = -6.0. The sixth pose value flips
        // from -0.0873 to 0.0873.
        bone3.m_171599_("body_r55", CubeListBuilder.m_171558_().m_171514_(84, 78).m_171480_().m_171488_(-6.0F, -0.5F, -0.5F, 9.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 7.5F, 0.0F, 0.2618F, 0.0F, 0.0873F));

        bone3.m_171599_("body_r56", CubeListBuilder.m_171558_().m_171514_(28, 106).m_171480_().m_171488_(-4.0F, -0.5F, -0.5F, 7.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, 6.5F, 0.0F, 0.6109F, 0.0F, -0.0873F));

        bone3.m_171599_("body_r57", CubeListBuilder.m_171558_().m_171514_(0, 90).m_171480_().m_171488_(-5.0F, -0.5F, -0.5F, 9.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 3.5F, 0.0F, 0.2618F, 0.0F, 0.0873F));

        bone3.m_171599_("body_r58", CubeListBuilder.m_171558_().m_171514_(96, 65).m_171480_().m_171488_(-4.0F, -0.5F, -0.5F, 7.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.4363F, 0.0F, -0.0873F));

        // Single group with no mirror twin, placed at 3.5, -9.0, -4.0 on body. Its four children
        // all share the third box value -0.5 and depth 1.0.
        PartDefinition bone = body.m_171599_("bone", CubeListBuilder.m_171558_(), PartPose.m_171423_(3.5F, -9.0F, -4.0F, 0.1745F, 0.0F, 0.0F));

        bone.m_171599_("body_r59", CubeListBuilder.m_171558_().m_171514_(94, 51).m_171488_(-6.5F, 0.0F, -0.5F, 8.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 5.0F, 0.0F, -0.6109F, -0.2618F, -0.0873F));

        bone.m_171599_("body_r60", CubeListBuilder.m_171558_().m_171514_(82, 101).m_171488_(-1.5F, 0.0F, -0.5F, 6.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.5F, 5.0F, 0.0F, -0.5737F, 0.2914F, 0.366F));

        bone.m_171599_("body_r61", CubeListBuilder.m_171558_().m_171514_(58, 105).m_171488_(-0.5F, -1.0F, -0.5F, 6.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.0F, 2.0F, -0.5F, -0.6109F, -0.2618F, 0.0873F));

        bone.m_171599_("body_r62", CubeListBuilder.m_171558_().m_171514_(106, 56).m_171488_(-6.5F, 0.0F, -0.5F, 7.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 0.0F, 0.5F, -0.7854F, 0.0873F, -0.0873F));

        // Empty group for the arm; m_6973_ writes its f_104203_, which applies to left_arm2 and
        // everything under it. right_arm mirrors it at first value -4.5.
        PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.5F, -6.5F, 1.0F));

        // The first box value -2.0 plus width 4.0 gives a span symmetric about zero, so the right
        // twin keeps -2.0 while the pose's first and sixth values flip sign.
        PartDefinition left_arm2 = left_arm.m_171599_("left_arm2", CubeListBuilder.m_171558_().m_171514_(44, 86).m_171488_(-2.0F, -2.0F, -1.5F, 4.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 1.0F, 0.0F, -0.2618F, 0.0F, -0.9599F));

        // This box runs from -11.5 to 0.5 in the first axis. right_armleather uses -0.5, so its
        // box runs from -0.5 to 11.5, the same span mirrored.
        PartDefinition left_armleather = left_arm2.m_171599_("left_armleather", CubeListBuilder.m_171558_().m_171514_(30, 34).m_171488_(-11.5F, -4.5F, -2.0F, 12.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 2.0F, 0.0F, 0.0873F, 0.2618F, -0.4363F));

        left_armleather.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(62, 34).m_171488_(1.0F, -14.0F, 0.0F, 8.0F, 10.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-13.5F, 12.0F, -3.5F, -0.3491F, 0.0873F, -0.4363F));

        // left_forearm, right_forearm, left_shank and right_shank are the four boxes given
        // CubeDeformation(-0.25F); every other box in this method gets 0.0F.
        PartDefinition left_forearm = left_arm2.m_171599_("left_forearm", CubeListBuilder.m_171558_().m_171514_(58, 86).m_171488_(-1.0F, -1.0F, -2.0F, 4.0F, 7.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-1.0F, 5.0F, 0.0F, -1.4835F, -0.4363F, 0.6109F));

        PartDefinition left_forearmleather = left_forearm.m_171599_("left_forearmleather", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(-1.5F, -4.0F, 0.0F, 4.0F, 8.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.0F, 0.0F, 0.0873F, -0.2618F, 0.0873F));

        left_forearmleather.m_171599_("left_arm_r2", CubeListBuilder.m_171558_().m_171514_(66, 61).m_171488_(4.0F, -8.0F, 0.0F, 2.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.5F, 4.5F, 10.0F, -0.0873F, 0.0873F, -0.0873F));

        // Empty group placed at 1.0, 5.0, -1.0 on left_forearm, carrying the three single-box
        // children left_arm_r3 to left_arm_r5.
        PartDefinition left_hand = left_forearm.m_171599_("left_hand", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.0F, 5.0F, -1.0F, 0.2618F, -0.4363F, 0.0873F));

        left_hand.m_171599_("left_arm_r3", CubeListBuilder.m_171558_().m_171514_(32, 74).m_171488_(-0.5F, -0.5F, -0.5F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -0.5F, 0.0F, 0.2618F, -0.2618F, 0.4363F));

        left_hand.m_171599_("left_arm_r4", CubeListBuilder.m_171558_().m_171514_(110, 0).m_171488_(-2.0F, -1.0F, -1.0F, 3.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 1.0F, 0.5F, 0.0873F, -0.2618F, -0.2618F));

        left_hand.m_171599_("left_arm_r5", CubeListBuilder.m_171558_().m_171514_(110, 21).m_171488_(-1.5F, -0.5F, -1.0F, 3.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 0.5F, 0.0F, -0.0873F, 0.0873F, 0.0873F));

        PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.5F, -6.5F, 1.0F));

        // Right-side box twins use this pattern: the same m_171514_ pair as the left part,
        // m_171480_() before the box and m_171555_(false) after it, and a first box value of
        // -(first + fourth) of the left box. In the pose, the first value is negated, the fourth
        // kept, and the fifth and sixth negated. Here the left pose 1.5, 1.0, 0.0, -0.2618, 0.0,
        // -0.9599 becomes -1.5, 1.0, 0.0, -0.2618, 0.0, 0.9599.
        PartDefinition right_arm2 = right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_().m_171514_(44, 86).m_171480_().m_171488_(-2.0F, -2.0F, -1.5F, 4.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.5F, 1.0F, 0.0F, -0.2618F, 0.0F, 0.9599F));

        PartDefinition right_armleather = right_arm2.m_171599_("right_armleather", CubeListBuilder.m_171558_().m_171514_(30, 34).m_171480_().m_171488_(-0.5F, -4.5F, -2.0F, 12.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.5F, 2.0F, 0.0F, 0.0873F, -0.2618F, 0.4363F));

        // Sits at first pose value 13.5, the mirror of left_arm_r1's -13.5, with its first box
        // value at -9.0 = -(1.0 + 8.0).
        right_armleather.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(62, 34).m_171480_().m_171488_(-9.0F, -14.0F, 0.0F, 8.0F, 10.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(13.5F, 12.0F, -3.5F, -0.3491F, -0.0873F, 0.4363F));

        PartDefinition right_forearm = right_arm2.m_171599_("right_forearm", CubeListBuilder.m_171558_().m_171514_(58, 86).m_171480_().m_171488_(-3.0F, -1.0F, -2.0F, 4.0F, 7.0F, 3.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(1.0F, 5.0F, 0.0F, -1.4835F, 0.4363F, -0.6109F));

        PartDefinition right_forearmleather = right_forearm.m_171599_("right_forearmleather", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171480_().m_171488_(-2.5F, -4.0F, 0.0F, 4.0F, 8.0F, 11.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, 2.0F, 0.0F, 0.0873F, 0.2618F, -0.0873F));

        right_forearmleather.m_171599_("right_arm_r2", CubeListBuilder.m_171558_().m_171514_(66, 61).m_171480_().m_171488_(-6.0F, -8.0F, 0.0F, 2.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.5F, 4.5F, 10.0F, -0.0873F, -0.0873F, 0.0873F));

        // Empty like left_hand, so only the pose is mirrored; there is no box to flip.
        PartDefinition right_hand = right_forearm.m_171599_("right_hand", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.0F, 5.0F, -1.0F, 0.2618F, 0.4363F, -0.0873F));

        right_hand.m_171599_("right_arm_r3", CubeListBuilder.m_171558_().m_171514_(32, 74).m_171480_().m_171488_(-1.5F, -0.5F, -0.5F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.5F, -0.5F, 0.0F, 0.2618F, 0.2618F, -0.4363F));

        right_hand.m_171599_("right_arm_r4", CubeListBuilder.m_171558_().m_171514_(110, 0).m_171480_().m_171488_(-1.0F, -1.0F, -1.0F, 3.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.5F, 1.0F, 0.5F, 0.0873F, 0.2618F, 0.2618F));

        right_hand.m_171599_("right_arm_r5", CubeListBuilder.m_171558_().m_171514_(110, 21).m_171480_().m_171488_(-1.5F, -0.5F, -1.0F, 3.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.5F, 0.5F, 0.0F, -0.0873F, -0.0873F, -0.0873F));

        // Leg groups at first values 4.0 and -4.0. m_6973_ writes their f_104203_ with opposite
        // signs.
        PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, 7.5F, 0.0F));

        // The thigh box spans -2.4 to 3.6 in the first axis. right_leg2 uses -3.6, so its box
        // spans -3.6 to 2.4.
        PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_().m_171514_(24, 47).m_171488_(-2.4F, 0.0F, -2.5F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.6F, -1.0F, 0.0F, -0.0873F, -0.1745F, -0.1745F));

        left_leg2.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(44, 97).m_171488_(-4.0F, 0.0F, -0.5F, 6.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.1F, 1.5F, 2.5F, 0.2618F, 0.0873F, -0.0873F));

        left_leg2.m_171599_("left_leg_r2", CubeListBuilder.m_171558_().m_171514_(72, 105).m_171488_(-3.0F, 0.0F, -0.5F, 4.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.1F, 0.5F, -2.0F, -0.1745F, -0.0873F, -0.0873F));

        left_leg2.m_171599_("left_leg_r3", CubeListBuilder.m_171558_().m_171514_(82, 109).m_171488_(-2.0F, -1.5F, -0.5F, 3.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.4F, 2.0F, -2.5F, -0.1745F, 0.2618F, 0.0F));

        left_leg2.m_171599_("left_leg_r4", CubeListBuilder.m_171558_().m_171514_(72, 92).m_171488_(-3.0F, -2.0F, -0.5F, 4.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.1F, 1.5F, -2.5F, -0.1745F, -0.0873F, 0.0873F));

        left_leg2.m_171599_("left_leg_r5", CubeListBuilder.m_171558_().m_171514_(82, 24).m_171488_(5.0F, -9.0F, -2.5F, 1.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.9F, 8.5F, 1.0F, 0.0873F, 0.0873F, 0.0873F));

        left_leg2.m_171599_("left_leg_r6", CubeListBuilder.m_171558_().m_171514_(82, 60).m_171488_(5.0F, -7.0F, -2.5F, 1.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.9F, 8.5F, -1.0F, -0.0873F, -0.0873F, -0.2618F));

        // Placed at second value 9.0 under left_leg2, which equals the 9.0 height of left_leg2's
        // box, with a fourth pose value of 0.2618.
        PartDefinition left_shank = left_leg2.m_171599_("left_shank", CubeListBuilder.m_171558_().m_171514_(36, 10).m_171488_(-2.4F, -1.0F, -2.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, 9.0F, 0.0F, 0.2618F, 0.0F, 0.0873F));

        left_shank.m_171599_("left_leg_r7", CubeListBuilder.m_171558_().m_171514_(54, 75).m_171488_(-1.5F, -3.0F, -2.0F, 4.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.1F, 6.0F, 0.0F, -0.0873F, 0.0F, 0.0873F));

        left_shank.m_171599_("left_leg_r8", CubeListBuilder.m_171558_().m_171514_(66, 46).m_171488_(0.0F, -1.0F, -2.0F, 1.0F, 8.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.4F, -0.5F, 0.0F, 0.0873F, 0.0873F, 0.2618F));

        left_shank.m_171599_("left_leg_r9", CubeListBuilder.m_171558_().m_171514_(38, 67).m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 7.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.4F, 3.5F, 0.0F, -0.0873F, 0.0F, 0.4363F));

        left_shank.m_171599_("left_leg_r10", CubeListBuilder.m_171558_().m_171514_(18, 74).m_171488_(0.0F, -1.0F, -2.0F, 1.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.6F, -0.5F, 0.0F, -0.0873F, -0.0873F, -0.0873F));

        left_shank.m_171599_("left_leg_r11", CubeListBuilder.m_171558_().m_171514_(58, 96).m_171488_(0.0F, 2.0F, -2.0F, 6.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.9F, -1.0F, 0.5F, -0.2618F, -0.0873F, -0.0873F));

        // Reuses both the m_171514_ pair 44, 97 and the box values of left_leg_r1, but hangs from
        // left_shank instead of left_leg2; right_leg_r12 does the same with right_leg_r1.
        left_shank.m_171599_("left_leg_r12", CubeListBuilder.m_171558_().m_171514_(44, 97).m_171488_(-4.0F, 0.0F, -0.5F, 6.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.6F, 0.5F, 3.5F, 0.0873F, 0.0873F, 0.0873F));

        // Added without a local variable at second value 8.5 on left_shank; the constructor reads
        // it back by this name from left_shank.
        left_shank.m_171599_("left_foot", CubeListBuilder.m_171558_().m_171514_(36, 0).m_171488_(-3.4F, -0.5F, -7.0F, 8.0F, 1.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 8.5F, 0.5F, -0.0873F, 0.0F, 0.0873F));

        // right_leg and left_leg split their offsets the same way and reach mirrored points at
        // leg2. On the left, the first values sum to 4.0 + -0.6 = 3.4 and the second values to 7.5
        // + -1.0 = 6.5. On the right, the sums are -4.0 + 0.6 = -3.4 and 7.5 + -1.0 = 6.5. The
        // limb values in m_6973_ are applied to left_leg and right_leg themselves. Moving an
        // amount between a leg and its leg2 therefore changes how that leg swings, even when the
        // sum stays the same.
        PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, 7.5F, 0.0F));

        // The mirrored thigh box starts at -3.6 = -(-2.4 + 6.0). The pose keeps -1.0 and -0.0873,
        // while 0.6, 0.1745 and 0.1745 flip from the left side's -0.6, -0.1745 and -0.1745.
        PartDefinition right_leg2 = right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_().m_171514_(24, 47).m_171480_().m_171488_(-3.6F, 0.0F, -2.5F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.6F, -1.0F, 0.0F, -0.0873F, 0.1745F, 0.1745F));

        right_leg2.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(44, 97).m_171480_().m_171488_(-2.0F, 0.0F, -0.5F, 6.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.1F, 1.5F, 2.5F, 0.2618F, -0.0873F, 0.0873F));

        right_leg2.m_171599_("right_leg_r2", CubeListBuilder.m_171558_().m_171514_(72, 105).m_171480_().m_171488_(-1.0F, 0.0F, -0.5F, 4.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.1F, 0.5F, -2.0F, -0.1745F, 0.0873F, 0.0873F));

        right_leg2.m_171599_("right_leg_r3", CubeListBuilder.m_171558_().m_171514_(82, 109).m_171480_().m_171488_(-1.0F, -1.5F, -0.5F, 3.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.4F, 2.0F, -2.5F, -0.1745F, -0.2618F, 0.0F));

        right_leg2.m_171599_("right_leg_r4", CubeListBuilder.m_171558_().m_171514_(72, 92).m_171480_().m_171488_(-1.0F, -2.0F, -0.5F, 4.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.1F, 1.5F, -2.5F, -0.1745F, 0.0873F, -0.0873F));

        right_leg2.m_171599_("right_leg_r5", CubeListBuilder.m_171558_().m_171514_(82, 24).m_171480_().m_171488_(-6.0F, -9.0F, -2.5F, 1.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(8.9F, 8.5F, 1.0F, 0.0873F, -0.0873F, -0.0873F));

        right_leg2.m_171599_("right_leg_r6", CubeListBuilder.m_171558_().m_171514_(82, 60).m_171480_().m_171488_(-6.0F, -7.0F, -2.5F, 1.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.9F, 8.5F, -1.0F, -0.0873F, 0.0873F, 0.2618F));

        // Mirror of left_shank: the first box value is -3.6, the sixth pose value flips to
        // -0.0873, and it keeps the same -0.25 deformation.
        PartDefinition right_shank = right_leg2.m_171599_("right_shank", CubeListBuilder.m_171558_().m_171514_(36, 10).m_171480_().m_171488_(-3.6F, -1.0F, -2.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.5F, 9.0F, 0.0F, 0.2618F, 0.0F, -0.0873F));

        right_shank.m_171599_("right_leg_r7", CubeListBuilder.m_171558_().m_171514_(54, 75).m_171480_().m_171488_(-2.5F, -3.0F, -2.0F, 4.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.1F, 6.0F, 0.0F, -0.0873F, 0.0F, -0.0873F));

        right_shank.m_171599_("right_leg_r8", CubeListBuilder.m_171558_().m_171514_(66, 46).m_171480_().m_171488_(-1.0F, -1.0F, -2.0F, 1.0F, 8.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.4F, -0.5F, 0.0F, 0.0873F, -0.0873F, -0.2618F));

        right_shank.m_171599_("right_leg_r9", CubeListBuilder.m_171558_().m_171514_(38, 67).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 7.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.4F, 3.5F, 0.0F, -0.0873F, 0.0F, -0.4363F));

        right_shank.m_171599_("right_leg_r10", CubeListBuilder.m_171558_().m_171514_(18, 74).m_171480_().m_171488_(-1.0F, -1.0F, -2.0F, 1.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.6F, -0.5F, 0.0F, -0.0873F, 0.0873F, 0.0873F));

        right_shank.m_171599_("right_leg_r11", CubeListBuilder.m_171558_().m_171514_(58, 96).m_171480_().m_171488_(-6.0F, 2.0F, -2.0F, 6.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.9F, -1.0F, 0.5F, -0.2618F, 0.0873F, 0.0873F));

        right_shank.m_171599_("right_leg_r12", CubeListBuilder.m_171558_().m_171514_(44, 97).m_171480_().m_171488_(-2.0F, 0.0F, -0.5F, 6.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.6F, 0.5F, 3.5F, 0.0873F, -0.0873F, -0.0873F));

        // The first box value -4.6 = -(-3.4 + 8.0), so this foot spans -4.6 to 3.4 against the
        // left foot's -3.4 to 4.6.
        right_shank.m_171599_("right_foot", CubeListBuilder.m_171558_().m_171514_(36, 0).m_171480_().m_171488_(-4.6F, -0.5F, -7.0F, 8.0F, 1.0F, 9.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 8.5F, 0.5F, -0.0873F, 0.0F, -0.0873F));

        // The two 128 values go with the whole mesh. Every m_171514_ pair above is below 128 in
        // both numbers; the highest first value is 110 and the highest second value is 111.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * Passes the same arguments to m_104306_ on each of the six top-level parts, in the order
     * head, body, left_arm, right_arm, left_leg, right_leg. No nested part is passed here, so a
     * new part added directly to the root in createBodyLayer also needs its own call in this
     * method.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer,
                               int packedLight, int packedOverlay,
                               float red, float green, float blue, float alpha) {
        this.head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Each call overwrites head's f_104204_ and f_104203_, the four limb f_104203_ values, and
     * right_arm's f_104204_ and f_104205_ in either branch. None of these carries over from the
     * previous call, and all other parts are left untouched.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // degrees to radians
        this.head.f_104204_ = netHeadYaw / 57.295776F;
        // Pitch uses the same divisor: a headPitch of 45.0 gives 45.0 / 57.295776, about 0.7854,
        // and a netHeadYaw of -90.0 gives about -1.5708.
        this.head.f_104203_ = headPitch / 57.295776F;

        // Both arms scale limbSwing by 0.6662, while the legs use limbSwing unscaled. right_arm's
        // argument is offset by 3.1415927 from left_arm's, and every limb value is multiplied by
        // limbSwingAmount.
        this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * limbSwingAmount;
        // left_leg and right_leg pass the same m_14089_(limbSwing) through the factors -1.0 and
        // 1.0, so left_leg's value is always the negative of right_leg's; a right_leg value of 0.3
        // pairs with -0.3 on the left.
        this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;
        this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
        this.right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;

        // This runs after the four limb assignments on purpose. While f_102608_ is positive,
        // setupAttackAnimation replaces the f_104203_ just given to right_arm; if it ran earlier,
        // the limb value would overwrite it. When f_102608_ is zero or below, right_arm keeps the
        // limb value, and this method sets its f_104204_ and f_104205_ to 0.
        if (this.f_102608_ > 0.0F) {
            this.setupAttackAnimation(entity, ageInTicks);
        } else {
            this.right_arm.f_104204_ = 0.0F;
            this.right_arm.f_104205_ = 0.0F;
        }
    }

    /**
     * Public, and sets only right_arm's three angle values. m_6973_ calls it after the limb
     * assignments and only while f_102608_ is positive, so here f_104203_ replaces the limb swing.
     */
    public void setupAttackAnimation(T entity, float ageInTicks) {
        // Computed once and used as the factor in all three right_arm values, so the wobble terms
        // grow and shrink together with the main swing.
        float attackProgress = Mth.m_14031_(this.f_102608_ * 3.1415927F);
        // The sign is negated, so a positive attackProgress gives a negative value: 0.5 gives
        // -0.75 and 1.0 gives -1.5.
        this.right_arm.f_104203_ = -attackProgress * 1.5F;
        // ageInTicks adds a wobble on top. f_104204_ uses rate 0.2 and scale 0.2, and f_104205_
        // uses rate 0.3 and scale 0.1, so the two move at different speeds. Outside an attack,
        // m_6973_ sets right_arm's f_104204_ and f_104205_ to 0.
        this.right_arm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackProgress;
        this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackProgress;
    }
}
