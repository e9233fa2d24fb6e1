/*
 * Defines the geometry and per-frame pose of a multi-part entity model. createBodyLayer builds a
 * textured part tree, the constructor pulls named parts back out of the baked root, m_6973_ writes
 * rotation fields on a few of them each frame, and m_7695_ draws the tree from its five top-level
 * parts. The part name strings link these steps, so a part renamed or re-parented in
 * createBodyLayer must change in the constructor too. Only cycle and the four top-level limb parts
 * are rotated per frame; every other part keeps the pose baked in createBodyLayer. Varricane.SPIN,
 * read through entity.m_20088_(), decides whether cycle turns with age, and the inherited
 * f_102608_ field decides whether the attack pose replaces the right arm's walk swing.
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
import net.elrenor.entity.return_of_ultraman.Varricane;

/**
 * The type parameter bounds the entity handed to m_6973_, where the only thing read from it is the
 * Varricane.SPIN value.
 */
public class VarricaneModel<T extends Entity> extends EntityModel<T> {

    /**
     * Static key made of the namespace and path strings plus the layer name main; it holds no
     * geometry itself.
     */
    public static final ModelLayerLocation LAYER_LOCATION =  new ModelLayerLocation(new ResourceLocation("thip","varricane"), "main");   
    /**
     * Torso part, and parent of both the tail chain and the hat; it is one of the five parts
     * m_7695_ draws directly.
     */
    public final ModelPart body;
    /**
     * First of seven tail segments; each of tail2 through tail7 is a child of the one before, so a
     * rotation set on an earlier segment carries every later one with it.
     */
    public final ModelPart tail;
    public final ModelPart tail2;
    public final ModelPart tail3;
    public final ModelPart tail4;
    public final ModelPart tail5;
    public final ModelPart tail6;
    public final ModelPart tail7;
    /**
     * Child of body and parent of cycle, so the spinning ring follows the torso's pose.
     */
    public final ModelPart hat;
    /**
     * The only part whose rotation depends on Varricane.SPIN; its f_104204_ is assigned on every
     * m_6973_ call.
     */
    public final ModelPart cycle;
    /**
     * The four leather parts are children of cycle, each with eleven strip sub-parts, so they turn
     * with cycle when it spins; none is animated on its own.
     */
    public final ModelPart leather4;
    public final ModelPart leather3;
    public final ModelPart leather2;
    public final ModelPart leather;
    /**
     * Box-less pivot on the top level; m_6973_ rotates it, which swings left_arm2 and the whole
     * chain below it.
     */
    public final ModelPart left_arm;
    public final ModelPart left_arm2;
    /**
     * left_touch, left_touch2 and left_touch3 are box-less joints chained under left_arm2; each
     * one's visible box sits on its left_arm_r child.
     */
    public final ModelPart left_touch;
    public final ModelPart left_touch2;
    public final ModelPart left_touch3;
    /**
     * Box-less pivot written by both the walk swing and setupAttackAnimation, the latter only
     * while f_102608_ is above zero.
     */
    public final ModelPart right_arm;
    public final ModelPart right_arm2;
    public final ModelPart right_touch;
    public final ModelPart right_touch2;
    public final ModelPart right_touch3;
    /**
     * Box-less hip pivot; its f_104203_ is set from limbSwing each frame while left_leg2 and
     * left_foot keep their baked poses.
     */
    public final ModelPart left_leg;
    public final ModelPart left_leg2;
    /**
     * Box-less ankle joint; its four left_leg_r children carry the foot's boxes.
     */
    public final ModelPart left_foot;
    public final ModelPart right_leg;
    public final ModelPart right_leg2;
    public final ModelPart right_foot;

    /**
     * Expects the root baked from createBodyLayer: every lookup names a part defined there and
     * walks the same parent chain, e.g. tail7 is reached through tail6, tail5 and so on up to
     * body. The body_r and *_r parts are not kept as fields because nothing rotates them after
     * baking.
     */
    public VarricaneModel(ModelPart root) {
        // body, left_arm, right_arm, left_leg and right_leg are read from root because
        // createBodyLayer attaches exactly these five to the top-level part; every other name is
        // read from its direct parent, so a parent's field must be assigned before its children's.
        this.body = root.m_171324_("body");
        this.tail = body.m_171324_("tail");
        this.tail2 = tail.m_171324_("tail2");
        this.tail3 = tail2.m_171324_("tail3");
        this.tail4 = tail3.m_171324_("tail4");
        this.tail5 = tail4.m_171324_("tail5");
        this.tail6 = tail5.m_171324_("tail6");
        this.tail7 = tail6.m_171324_("tail7");
        this.hat = body.m_171324_("hat");
        this.cycle = hat.m_171324_("cycle");
        // The four leather parts are siblings under cycle, so their lookup order among themselves
        // does not matter.
        this.leather4 = cycle.m_171324_("leather4");
        this.leather3 = cycle.m_171324_("leather3");
        this.leather2 = cycle.m_171324_("leather2");
        this.leather = cycle.m_171324_("leather");
        this.left_arm = root.m_171324_("left_arm");
        this.left_arm2 = left_arm.m_171324_("left_arm2");
        this.left_touch = left_arm2.m_171324_("left_touch");
        this.left_touch2 = left_touch.m_171324_("left_touch2");
        this.left_touch3 = left_touch2.m_171324_("left_touch3");
        this.right_arm = root.m_171324_("right_arm");
        this.right_arm2 = right_arm.m_171324_("right_arm2");
        this.right_touch = right_arm2.m_171324_("right_touch");
        this.right_touch2 = right_touch.m_171324_("right_touch2");
        this.right_touch3 = right_touch2.m_171324_("right_touch3");
        this.left_leg = root.m_171324_("left_leg");
        this.left_leg2 = left_leg.m_171324_("left_leg2");
        this.left_foot = left_leg2.m_171324_("left_foot");
        this.right_leg = root.m_171324_("right_leg");
        this.right_leg2 = right_leg.m_171324_("right_leg2");
        this.right_foot = right_leg2.m_171324_("right_foot");
    }

    /**
     * Builds the whole part tree in code; each m_171599_ result is kept in a local and used as the
     * parent for later calls, which sets the nesting. Parts captured in fields are the joints; the
     * body_r, left_arm_r, right_arm_r, left_leg_r and right_leg_r parts exist only to hold boxes
     * at fixed offsets and angles relative to their parent.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        // Every part below hangs off this top-level definition or one of its descendants.
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The torso's two stacked boxes sit about a pivot at y 11: the first runs y -16 to -7 (9
        // tall) and the second y -7.5 to 0.5 (8 tall), overlapping by half a unit.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(96, 48).m_171488_(-5.5F, -16.0F, -3.5F, 11.0F, 9.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(96, 30).m_171488_(-6.0F, -7.5F, -4.0F, 12.0F, 8.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 11.0F, 0.0F));

        // body_r1 through body_r10 are box-only children of body, each holding one or two cubes at
        // its own offset and angle; the constructor never looks them up.
        PartDefinition body_r1 = body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(36, 104).m_171488_(-3.0F, 0.5F, -3.0F, 6.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -8.5F, 6.0F, 0.2618F, 0.0F, 0.0F));

        // The -0.25 deformation draws both boxes slightly smaller than their listed 7x7x4 and
        // 5x5x4 sizes.
        PartDefinition body_r2 = body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(100, 14).m_171488_(-3.0F, -18.0F, -3.25F, 7.0F, 7.0F, 4.0F, new CubeDeformation(-0.25F))
                .m_171514_(110, 103).m_171488_(-2.0F, -17.0F, -3.5F, 5.0F, 5.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 9.5F, -6.5F, -0.0873F, 0.0F, 0.0F));

        PartDefinition body_r3 = body.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(96, 65).m_171488_(-6.0F, -6.0F, -4.0F, 11.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -1.5F, -4.5F, -0.1745F, 0.0F, 0.0F));

        PartDefinition body_r4 = body.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(96, 76).m_171488_(-5.0F, -2.0F, -4.0F, 10.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.5F, -4.5F, -0.4363F, 0.0F, 0.0F));

        // body_r5 and body_r6 share the pivot (2.75, -9.5, -3.5) and the first angle -0.2618,
        // differing only in the last angle, 0.5236 against 0.7854, so their boxes overlap at
        // slightly different twists.
        PartDefinition body_r5 = body.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(14, 122).m_171488_(-2.0F, -3.0F, -3.0F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(116, 25).m_171488_(-1.5F, -2.5F, -3.25F, 2.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.75F, -9.5F, -3.5F, -0.2618F, 0.0F, 0.5236F));

        // The second box reuses the texture region at (0, 118) that body_r8 also uses, and its
        // -1.25 deformation shrinks the listed 4x4x3 box by that amount on each side.
        PartDefinition body_r6 = body.m_171599_("body_r6", CubeListBuilder.m_171558_().m_171514_(108, 25).m_171488_(-1.5F, -1.5F, -3.7F, 1.0F, 1.0F, 3.0F, new CubeDeformation(-0.35F))
                .m_171514_(0, 118).m_171488_(-3.0F, -3.0F, -4.55F, 4.0F, 4.0F, 3.0F, new CubeDeformation(-1.25F)), PartPose.m_171423_(2.75F, -9.5F, -3.5F, -0.2618F, 0.0F, 0.7854F));

        // body_r7 and body_r8 form the same kind of pair on the other side, sharing pivot (-3.5,
        // -10.25, -3.5) with last angles -0.5236 and -0.4363.
        PartDefinition body_r7 = body.m_171599_("body_r7", CubeListBuilder.m_171558_().m_171514_(122, 14).m_171488_(-1.5F, -2.0F, -3.0F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(80, 115).m_171488_(-1.0F, -1.5F, -3.25F, 2.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.5F, -10.25F, -3.5F, -0.2618F, 0.0F, -0.5236F));

        PartDefinition body_r8 = body.m_171599_("body_r8", CubeListBuilder.m_171558_().m_171514_(66, 113).m_171488_(-0.65F, 0.25F, -3.7F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
                .m_171514_(0, 118).m_171488_(-2.15F, -1.25F, -4.55F, 4.0F, 4.0F, 3.0F, new CubeDeformation(-1.25F)), PartPose.m_171423_(-3.5F, -10.25F, -3.5F, -0.2618F, 0.0F, -0.4363F));

        // body_r9 and body_r10 both sit at y -13.5 near the top of the upper torso box, one behind
        // at z 4.5 and one in front at z -3.5.
        PartDefinition body_r9 = body.m_171599_("body_r9", CubeListBuilder.m_171558_().m_171514_(110, 112).m_171488_(-2.5F, -2.5F, -2.0F, 5.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -13.5F, 4.5F, 0.1745F, 0.0F, 0.0F));

        PartDefinition body_r10 = body.m_171599_("body_r10", CubeListBuilder.m_171558_().m_171514_(100, 0).m_171488_(-5.5F, -2.5F, -2.0F, 10.0F, 10.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.5F, -13.5F, -3.5F, -0.2618F, 0.0F, 0.0F));

        // The tail starts at (0, -1.5, 5.5) inside body; tail2 is then placed at y 5, where this
        // segment's 6-tall box starting at -0.5 ends at 5.5.
        PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(90, 103).m_171488_(-2.5F, -0.5F, -2.5F, 5.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.5F, 5.5F, 0.4363F, 0.0F, 0.0F));

        // tail2 through tail7 are each offset 3 to 5 units down their parent and tilted by a small
        // first angle, so the bends add up along the chain.
        PartDefinition tail2 = tail.m_171599_("tail2", CubeListBuilder.m_171558_().m_171514_(16, 113).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

        PartDefinition tail3 = tail2.m_171599_("tail3", CubeListBuilder.m_171558_().m_171514_(80, 121).m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.0F, 0.0F, 0.5236F, 0.0F, 0.0F));

        PartDefinition tail4 = tail3.m_171599_("tail4", CubeListBuilder.m_171558_().m_171514_(92, 121).m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 5.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 4.0F, 0.0F, 0.4363F, 0.0F, 0.0F));

        PartDefinition tail5 = tail4.m_171599_("tail5", CubeListBuilder.m_171558_().m_171514_(32, 124).m_171488_(-1.0F, 0.0F, -1.5F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.0F, 0.5F, 0.5236F, 0.0F, 0.0F));

        PartDefinition tail6 = tail5.m_171599_("tail6", CubeListBuilder.m_171558_().m_171514_(122, 22).m_171488_(-1.0F, -0.5F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 5.0F, -0.5F, -0.3491F, 0.0F, 0.0F));

        PartDefinition tail7 = tail6.m_171599_("tail7", CubeListBuilder.m_171558_().m_171514_(86, 115).m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

        // The hat sits at y -16, the top of the torso's upper box, with the same small -0.0873
        // tilt on all three angles, which every part below it inherits.
        PartDefinition hat = body.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(0, 84).m_171488_(-9.0F, -6.0F, -9.0F, 18.0F, 3.0F, 17.0F, new CubeDeformation(0.0F))
                .m_171514_(70, 84).m_171488_(-7.5F, -10.0F, -8.0F, 15.0F, 4.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -16.0F, 0.5F, -0.0873F, -0.0873F, -0.0873F));

        // cycle's three boxes are centred on its own pivot, e.g. the first runs x -12.5 to 12.5
        // and z -12.5 to 12.5, so turning cycle keeps the ring in place; its z offset of -0.5 sits
        // against the hat's 0.5.
        PartDefinition cycle = hat.m_171599_("cycle", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-12.5F, -4.0F, -12.5F, 25.0F, 5.0F, 25.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 30).m_171488_(-12.0F, -1.5F, -12.0F, 24.0F, 4.0F, 24.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 58).m_171488_(-12.0F, 2.25F, -12.0F, 24.0F, 2.0F, 24.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, 0.0F, -0.5F));

        // The four leather groups sit near the ring's corners at x of 10 or 10.5 either way and z
        // of 10 either way; leather4 and leather2 wrap each builder in m_171480_ ...
        // m_171555_(false), which leather3 and leather do not, and their strips use a box z offset
        // of -1 where the other two use 0.
        PartDefinition leather4 = cycle.m_171599_("leather4", CubeListBuilder.m_171558_().m_171514_(60, 113).m_171480_().m_171488_(-3.0F, 0.0F, 0.0F, 2.0F, 16.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-10.0F, 1.5F, 10.0F, 0.0F, -1.5708F, 0.1745F));

        // Each leather group has eleven strip children spread along its local x, hanging between 8
        // and 17 units down from y 0 and tilted one by one; several reuse the texture region at
        // (104, 114).
        PartDefinition body_r11 = leather4.m_171599_("body_r11", CubeListBuilder.m_171558_().m_171514_(44, 114).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 15.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-8.5F, 0.0F, 1.0F, -0.0873F, 0.2618F, 0.4363F));

        PartDefinition body_r12 = leather4.m_171599_("body_r12", CubeListBuilder.m_171558_().m_171514_(104, 114).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 14.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-7.5F, 0.0F, 1.0F, 0.0F, 0.0F, -0.3491F));

        PartDefinition body_r13 = leather4.m_171599_("body_r13", CubeListBuilder.m_171558_().m_171514_(104, 114).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 14.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-5.5F, 0.0F, 1.0F, 0.0873F, -0.1745F, -0.3491F));

        PartDefinition body_r14 = leather4.m_171599_("body_r14", CubeListBuilder.m_171558_().m_171514_(118, 123).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 10.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-19.0F, 0.0F, 1.0F, 0.0873F, 0.0F, 0.0873F));

        PartDefinition body_r15 = leather4.m_171599_("body_r15", CubeListBuilder.m_171558_().m_171514_(66, 122).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 12.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-1.0F, 0.0F, 1.0F, 0.0F, 0.0F, -0.0873F));

        PartDefinition body_r16 = leather4.m_171599_("body_r16", CubeListBuilder.m_171558_().m_171514_(104, 114).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 14.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-17.0F, 0.0F, 1.0F, -0.0873F, 0.2618F, 0.0873F));

        PartDefinition body_r17 = leather4.m_171599_("body_r17", CubeListBuilder.m_171558_().m_171514_(104, 114).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 14.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-15.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.1745F));

        PartDefinition body_r18 = leather4.m_171599_("body_r18", CubeListBuilder.m_171558_().m_171514_(72, 122).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 11.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-13.0F, 0.0F, 1.0F, 0.0873F, -0.0873F, 0.2618F));

        PartDefinition body_r19 = leather4.m_171599_("body_r19", CubeListBuilder.m_171558_().m_171514_(124, 112).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 8.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-13.5F, 0.0F, 1.0F, 0.0873F, 0.2618F, -0.1745F));

        PartDefinition body_r20 = leather4.m_171599_("body_r20", CubeListBuilder.m_171558_().m_171514_(54, 113).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 17.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-10.5F, 0.0F, 1.0F, 0.0F, 0.4363F, 0.1745F));

        PartDefinition body_r21 = leather4.m_171599_("body_r21", CubeListBuilder.m_171558_().m_171514_(26, 122).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 13.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-1.0F, 0.0F, 1.0F, 0.0873F, 0.2618F, -0.2618F));

        // leather3 sits opposite leather4, at (10, 1.5, -10) against (-10, 1.5, 10), and most of
        // its strip pivot x values are the negatives of leather4's, e.g. 8.5 against -8.5.
        PartDefinition leather3 = cycle.m_171599_("leather3", CubeListBuilder.m_171558_().m_171514_(60, 113).m_171488_(1.0F, 0.0F, -1.0F, 2.0F, 16.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(10.0F, 1.5F, -10.0F, 0.0F, -1.5708F, -0.0873F));

        PartDefinition body_r22 = leather3.m_171599_("body_r22", CubeListBuilder.m_171558_().m_171514_(44, 114).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 15.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(8.5F, 0.0F, -1.0F, 0.0873F, 0.2618F, -0.4363F));

        PartDefinition body_r23 = leather3.m_171599_("body_r23", CubeListBuilder.m_171558_().m_171514_(104, 114).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 14.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(7.5F, 0.0F, -1.0F, 0.0F, 0.0F, 0.3491F));

        PartDefinition body_r24 = leather3.m_171599_("body_r24", CubeListBuilder.m_171558_().m_171514_(104, 114).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 14.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(5.5F, 0.0F, -1.0F, -0.0873F, -0.1745F, 0.3491F));

        PartDefinition body_r25 = leather3.m_171599_("body_r25", CubeListBuilder.m_171558_().m_171514_(118, 123).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 10.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(19.5F, 0.0F, -1.0F, -0.0873F, 0.0F, -0.2618F));

        PartDefinition body_r26 = leather3.m_171599_("body_r26", CubeListBuilder.m_171558_().m_171514_(66, 122).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 12.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(18.0F, 0.0F, -1.0F, 0.0F, 0.0F, -0.2618F));

        PartDefinition body_r27 = leather3.m_171599_("body_r27", CubeListBuilder.m_171558_().m_171514_(104, 114).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 14.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(17.0F, 0.0F, -1.0F, 0.0873F, 0.2618F, -0.0873F));

        PartDefinition body_r28 = leather3.m_171599_("body_r28", CubeListBuilder.m_171558_().m_171514_(104, 114).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 14.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(15.0F, 0.0F, -1.0F, 0.0F, 0.0F, -0.1745F));

        PartDefinition body_r29 = leather3.m_171599_("body_r29", CubeListBuilder.m_171558_().m_171514_(72, 122).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 11.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(13.0F, 0.0F, -1.0F, -0.0873F, -0.0873F, -0.2618F));

        PartDefinition body_r30 = leather3.m_171599_("body_r30", CubeListBuilder.m_171558_().m_171514_(124, 112).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 8.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(13.5F, 0.0F, -1.0F, -0.0873F, 0.2618F, 0.1745F));

        PartDefinition body_r31 = leather3.m_171599_("body_r31", CubeListBuilder.m_171558_().m_171514_(54, 113).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 17.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(10.5F, 0.0F, -1.0F, 0.0F, 0.4363F, -0.1745F));

        PartDefinition body_r32 = leather3.m_171599_("body_r32", CubeListBuilder.m_171558_().m_171514_(26, 122).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 13.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 0.0F, -2.0F, 0.0873F, 0.0F, 0.0873F));

        // leather2 takes only a first-angle tilt of 0.2618 instead of leather4's -1.5708 second
        // angle, so its strips fan out along a different local axis despite the same strip
        // pattern.
        PartDefinition leather2 = cycle.m_171599_("leather2", CubeListBuilder.m_171558_().m_171514_(60, 113).m_171480_().m_171488_(-4.0F, 0.0F, 0.0F, 2.0F, 16.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(10.5F, 1.5F, 10.0F, 0.2618F, 0.0F, 0.0F));

        PartDefinition body_r33 = leather2.m_171599_("body_r33", CubeListBuilder.m_171558_().m_171514_(44, 114).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 15.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-11.5F, 0.0F, 1.0F, -0.0873F, 0.2618F, -0.4363F));

        PartDefinition body_r34 = leather2.m_171599_("body_r34", CubeListBuilder.m_171558_().m_171514_(104, 114).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 14.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-8.5F, 0.0F, 1.0F, 0.0F, 0.0F, -0.3491F));

        PartDefinition body_r35 = leather2.m_171599_("body_r35", CubeListBuilder.m_171558_().m_171514_(104, 114).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 14.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-6.5F, 0.0F, 1.0F, 0.0873F, -0.1745F, -0.3491F));

        PartDefinition body_r36 = leather2.m_171599_("body_r36", CubeListBuilder.m_171558_().m_171514_(118, 123).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 10.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-21.5F, 0.0F, 1.0F, 0.0873F, 0.0F, -0.0873F));

        PartDefinition body_r37 = leather2.m_171599_("body_r37", CubeListBuilder.m_171558_().m_171514_(66, 122).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 12.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-19.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0873F));

        PartDefinition body_r38 = leather2.m_171599_("body_r38", CubeListBuilder.m_171558_().m_171514_(104, 114).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 14.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-18.0F, 0.0F, 1.0F, -0.0873F, 0.2618F, -0.0873F));

        PartDefinition body_r39 = leather2.m_171599_("body_r39", CubeListBuilder.m_171558_().m_171514_(104, 114).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 14.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-17.0F, 0.0F, 1.0F, 0.0F, 0.0F, -0.1745F));

        PartDefinition body_r40 = leather2.m_171599_("body_r40", CubeListBuilder.m_171558_().m_171514_(72, 122).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 11.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-16.0F, 0.0F, 1.0F, 0.0873F, -0.0873F, -0.2618F));

        PartDefinition body_r41 = leather2.m_171599_("body_r41", CubeListBuilder.m_171558_().m_171514_(124, 112).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 8.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-12.5F, 0.0F, 1.0F, 0.0873F, 0.2618F, -0.1745F));

        PartDefinition body_r42 = leather2.m_171599_("body_r42", CubeListBuilder.m_171558_().m_171514_(54, 113).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 17.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-13.5F, 0.0F, 1.0F, 0.0F, 0.4363F, -0.3491F));

        PartDefinition body_r43 = leather2.m_171599_("body_r43", CubeListBuilder.m_171558_().m_171514_(26, 122).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 13.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-1.0F, 0.0F, 1.0F, -0.0873F, 0.0F, -0.0873F));

        // leather uses the offset-only pose form, so unlike the other three groups it adds no
        // rotation of its own and its strips carry all the tilt.
        PartDefinition leather = cycle.m_171599_("leather", CubeListBuilder.m_171558_().m_171514_(60, 113).m_171488_(2.0F, 0.0F, -1.0F, 2.0F, 16.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171419_(-10.5F, 1.5F, -10.0F));

        PartDefinition body_r44 = leather.m_171599_("body_r44", CubeListBuilder.m_171558_().m_171514_(44, 114).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 15.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(11.5F, 0.0F, -1.0F, 0.0873F, 0.2618F, 0.4363F));

        PartDefinition body_r45 = leather.m_171599_("body_r45", CubeListBuilder.m_171558_().m_171514_(104, 114).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 14.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(8.5F, 0.0F, -1.0F, 0.0F, 0.0F, 0.3491F));

        PartDefinition body_r46 = leather.m_171599_("body_r46", CubeListBuilder.m_171558_().m_171514_(104, 114).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 14.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(6.5F, 0.0F, -1.0F, -0.0873F, -0.1745F, 0.3491F));

        PartDefinition body_r47 = leather.m_171599_("body_r47", CubeListBuilder.m_171558_().m_171514_(118, 123).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 10.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(19.5F, 0.0F, -1.0F, -0.0873F, 0.0F, 0.0873F));

        PartDefinition body_r48 = leather.m_171599_("body_r48", CubeListBuilder.m_171558_().m_171514_(66, 122).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 12.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(20.0F, 0.0F, -1.0F, 0.0F, 0.0F, -0.0873F));

        PartDefinition body_r49 = leather.m_171599_("body_r49", CubeListBuilder.m_171558_().m_171514_(104, 114).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 14.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(18.0F, 0.0F, -1.0F, 0.0873F, 0.2618F, 0.0873F));

        PartDefinition body_r50 = leather.m_171599_("body_r50", CubeListBuilder.m_171558_().m_171514_(104, 114).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 14.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(17.0F, 0.0F, -1.0F, 0.0F, 0.0F, 0.1745F));

        PartDefinition body_r51 = leather.m_171599_("body_r51", CubeListBuilder.m_171558_().m_171514_(72, 122).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 11.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(16.0F, 0.0F, -1.0F, -0.0873F, -0.0873F, 0.2618F));

        PartDefinition body_r52 = leather.m_171599_("body_r52", CubeListBuilder.m_171558_().m_171514_(124, 112).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 8.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(12.5F, 0.0F, -1.0F, -0.0873F, 0.2618F, 0.1745F));

        PartDefinition body_r53 = leather.m_171599_("body_r53", CubeListBuilder.m_171558_().m_171514_(54, 113).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 17.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(13.5F, 0.0F, -1.0F, 0.0F, 0.4363F, 0.3491F));

        PartDefinition body_r54 = leather.m_171599_("body_r54", CubeListBuilder.m_171558_().m_171514_(26, 122).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 13.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(1.0F, 0.0F, -1.0F, 0.0873F, 0.0F, 0.0873F));

        // left_arm has an empty builder and only supplies a pivot at (4, -1.5, 1); the upper-arm
        // box and its resting angles live on left_arm2, so m_6973_ can overwrite left_arm's
        // f_104203_ without losing that rest pose.
        PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, -1.5F, 1.0F));

        PartDefinition left_arm2 = left_arm.m_171599_("left_arm2", CubeListBuilder.m_171558_().m_171514_(0, 104).m_171488_(-2.0F, -1.5F, -2.0F, 4.0F, 10.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(1.0F, 0.0F, 1.0F, -0.4363F, 0.2618F, -1.1345F));

        // Each touch joint is placed at the far end of the previous segment, e.g. left_touch at y
        // 8.5 where left_arm2's 10-tall box starting at -1.5 ends; each joint's box is a
        // left_arm_r child at zero offset with only an extra last-angle twist.
        PartDefinition left_touch = left_arm2.m_171599_("left_touch", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 8.5F, 0.0F, -0.2618F, 0.0F, -0.0873F));

        PartDefinition left_arm_r1 = left_touch.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(32, 114).m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.2618F));

        PartDefinition left_touch2 = left_touch.m_171599_("left_touch2", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.5F, 6.0F, 0.0F, -0.4363F, 0.0F, -0.4363F));

        PartDefinition left_arm_r2 = left_touch2.m_171599_("left_arm_r2", CubeListBuilder.m_171558_().m_171514_(110, 123).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.4363F));

        PartDefinition left_touch3 = left_touch2.m_171599_("left_touch3", CubeListBuilder.m_171558_(), PartPose.m_171423_(2.5F, 5.5F, 0.0F, -0.6109F, 0.0F, 0.0F));

        PartDefinition left_arm_r3 = left_touch3.m_171599_("left_arm_r3", CubeListBuilder.m_171558_().m_171514_(50, 114).m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.0873F));

        // The right arm repeats the left chain with the builder wrapped in m_171480_ ...
        // m_171555_(false) and with x offsets and most last angles negated, e.g. right_touch2 at x
        // -1.5 against left_touch2's 1.5; its top-level pivot is (-4.5, -2, 1).
        PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.5F, -2.0F, 1.0F));

        PartDefinition right_arm2 = right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_().m_171514_(0, 104).m_171480_().m_171488_(-2.0F, -1.5F, -2.0F, 4.0F, 10.0F, 4.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-0.5F, 0.5F, 1.0F, -0.2618F, 0.2618F, 0.9599F));

        PartDefinition right_touch = right_arm2.m_171599_("right_touch", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 8.5F, 0.0F, -0.2618F, 0.0F, 0.2618F));

        PartDefinition right_arm_r1 = right_touch.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(32, 114).m_171480_().m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.2618F));

        PartDefinition right_touch2 = right_touch.m_171599_("right_touch2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.5F, 6.0F, 0.0F, -0.4363F, 0.0F, -0.2618F));

        PartDefinition right_arm_r2 = right_touch2.m_171599_("right_arm_r2", CubeListBuilder.m_171558_().m_171514_(110, 123).m_171480_().m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.4363F));

        PartDefinition right_touch3 = right_touch2.m_171599_("right_touch3", CubeListBuilder.m_171558_(), PartPose.m_171423_(-2.5F, 5.5F, 0.0F, -0.6109F, 0.0F, -0.2618F));

        PartDefinition right_arm_r3 = right_touch3.m_171599_("right_arm_r3", CubeListBuilder.m_171558_().m_171514_(50, 114).m_171480_().m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0873F));

        // The hips are box-less pivots at x 3 and -3, y 12; left_leg2 holds a box 7 tall from y 0
        // and one 5 tall from y 6, so left_foot at y 11 sits at the bottom of the lower box.
        PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(3.0F, 12.0F, 0.0F));

        PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_().m_171514_(70, 103).m_171488_(-2.4F, 0.0F, -2.5F, 5.0F, 7.0F, 5.0F, new CubeDeformation(-0.25F))
                .m_171514_(54, 104).m_171488_(-1.9F, 6.0F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.6F, -1.0F, 0.0F, 0.0F, -0.0873F, -0.0873F));

        PartDefinition left_foot = left_leg2.m_171599_("left_foot", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.1F, 11.0F, 0.0F, 0.0873F, -0.2618F, 0.0F));

        // The four left_leg_r boxes under left_foot reach toward negative z, with left_leg_r1
        // placed furthest out at z -10.5.
        PartDefinition left_leg_r1 = left_foot.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(100, 25).m_171488_(2.5F, -2.0F, -2.5F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, -0.5F, -10.5F, 0.4363F, 0.0F, 0.0873F));

        PartDefinition left_leg_r2 = left_foot.m_171599_("left_leg_r2", CubeListBuilder.m_171558_().m_171514_(66, 115).m_171488_(1.5F, -2.0F, -4.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-2.5F, 0.25F, -7.5F, -0.2618F, 0.0F, 0.0873F));

        PartDefinition left_leg_r3 = left_foot.m_171599_("left_leg_r3", CubeListBuilder.m_171558_().m_171514_(90, 114).m_171488_(2.5F, -2.0F, -5.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.5F, 2.0F, -3.0F, -0.3491F, 0.0F, 0.0873F));

        PartDefinition left_leg_r4 = left_foot.m_171599_("left_leg_r4", CubeListBuilder.m_171558_().m_171514_(16, 104).m_171488_(0.5F, -2.0F, -3.5F, 4.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.5F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0873F));

        PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-3.0F, 12.0F, 0.0F));

        // The right leg's boxes are the left's reflected in x: the upper box spans -2.6 to 2.4
        // where the left spans -2.4 to 2.6, and its pivot x and last two angles take the opposite
        // sign.
        PartDefinition right_leg2 = right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_().m_171514_(70, 103).m_171480_().m_171488_(-2.6F, 0.0F, -2.5F, 5.0F, 7.0F, 5.0F, new CubeDeformation(-0.25F)).m_171555_(false)
                .m_171514_(54, 104).m_171480_().m_171488_(-2.1F, 6.0F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.6F, -1.0F, 0.0F, 0.0F, 0.0873F, 0.0873F));

        PartDefinition right_foot = right_leg2.m_171599_("right_foot", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.1F, 11.0F, 0.0F, 0.0873F, 0.2618F, 0.0F));

        // The right foot boxes follow the same reflection, e.g. this box spans x -3.5 to -2.5
        // where left_leg_r1's spans 2.5 to 3.5, and pivot x and last angle flip sign.
        PartDefinition right_leg_r1 = right_foot.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(100, 25).m_171480_().m_171488_(-3.5F, -2.0F, -2.5F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.0F, -0.5F, -10.5F, 0.4363F, 0.0F, -0.0873F));

        PartDefinition right_leg_r2 = right_foot.m_171599_("right_leg_r2", CubeListBuilder.m_171558_().m_171514_(66, 115).m_171480_().m_171488_(-3.5F, -2.0F, -4.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(2.5F, 0.25F, -7.5F, -0.2618F, 0.0F, -0.0873F));

        PartDefinition right_leg_r3 = right_foot.m_171599_("right_leg_r3", CubeListBuilder.m_171558_().m_171514_(90, 114).m_171480_().m_171488_(-4.5F, -2.0F, -5.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.5F, 2.0F, -3.0F, -0.3491F, 0.0F, -0.0873F));

        PartDefinition right_leg_r4 = right_foot.m_171599_("right_leg_r4", CubeListBuilder.m_171558_().m_171514_(16, 104).m_171480_().m_171488_(-5.5F, -2.0F, -3.5F, 4.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.5F, 1.0F, 0.0F, 0.0F, 0.0F, -0.0873F));

        // The two 256 values are the texture dimensions for the whole layer.
        return LayerDefinition.m_171565_(meshdefinition, 256, 256);
    }

    /**
     * Draws the five top-level parts in a fixed order with the caller's pose stack, light, overlay
     * and colour; every other part is a descendant of one of them, so nothing else is passed here.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);

    }
    
    /**
     * Writes cycle's spin angle and the walk swing for both arms and legs, then, if f_102608_ is
     * positive, lets setupAttackAnimation replace the right arm's values. Each field it touches is
     * assigned on every call, so no pose from an earlier frame carries into the next.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // SPIN is read fresh each frame, so the ring starts or stops as soon as the entity's value
        // changes; when it stops, the angle drops straight to 0 rather than easing.
        boolean isSpinning = entity.m_20088_().m_135370_(Varricane.SPIN); // SPIN はカスタムデータ

        if (isSpinning) {
            // ageInTicks は時間経過とともに増えるため、これを使って回転させます
            // 1サイクルあたりの回転に必要なティック数を定義 (ここでは20ティック = 1秒)
            float ticksPerFullRotation = 20.0F; 
            
            // ageInTicks に基づいて、常に現在の時間に応じた角度を計算します
            float currentAngle = (ageInTicks / ticksPerFullRotation) * (2.0F * (float)Math.PI);

            // Example: at ageInTicks 5 the angle is 5 / 20 x 2π = π/2, and at 30 it is 3π; the
            // value is not wrapped to a single turn, so it keeps growing as long as the entity
            // ages.
            this.cycle.f_104204_ = currentAngle;
        } else {
            // 回転しない場合は角度を0にする
            this.cycle.f_104204_ = 0.0F;
        }

        // The right arm's argument adds π to the one the left arm uses; both use 0.6662 per unit
        // of limbSwing and are scaled by limbSwingAmount, so with an amount of 0 all four limbs
        // sit at 0.
        this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
        // These assignments clear the f_104204_ and f_104205_ values setupAttackAnimation writes,
        // so once f_102608_ drops to 0 the arm returns to the plain walk swing.
        this.right_arm.f_104204_ = 0.0F;
        this.right_arm.f_104205_ = 0.0F;
        // The legs use limbSwing without the 0.6662 factor and with opposite signs, -1 for the
        // left and +1 for the right, so they move against each other at a different rate from the
        // arms.
        this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;

        this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
        this.right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;
        
        // The attack step runs last so its right-arm values replace the walk swing for this frame;
        // with f_102608_ at 0 it is skipped and the walk values stand.
        if (this.f_102608_ > 0.0F) {
            this.setupAttackAnimation(entity, ageInTicks);
        }

    }
    /**
     * Writes all three rotation fields of right_arm; swingProgress is computed once from f_102608_
     * and scales each of them, so all three are 0 when it is 0. Example: a swingProgress of 0.8
     * gives a first angle of -1.2, a second of 0.16 times m_14089_(ageInTicks x 0.2) and a third
     * of 0.08 times m_14031_(ageInTicks x 0.3).
     */
    public void setupAttackAnimation(T entity, float ageInTicks) {
        // f_102608_ は攻撃の進行度 (attackTime) です
        float swingProgress = Mth.m_14031_(this.f_102608_ * (float) Math.PI);

        // 腕を下から上へ振り上げる動き
        this.right_arm.f_104203_ = -swingProgress * 1.5F;
        
        // わずかに左右に揺らす
        this.right_arm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * swingProgress;
        // 腕をわずかに傾ける
        this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * swingProgress; 
    }
}
