/*
 * Builds and poses a part tree with a stacked torso, a neck and head with a separate mouth, two
 * six-segment chains hanging from box-less arm roots, and two legs. createBodyLayer defines every
 * named part once and returns the finished layer. The constructor receives the built root and
 * walks the same names down the tree to keep 28 references. m_6973_ writes values onto the four
 * limb roots from walking input and, while f_102608_ is positive, overlays an attack pose on
 * right_arm. m_7695_ then forwards its pose stack, vertex consumer, light, overlay and colour
 * arguments to the five top-level parts.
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
 * T only ties the model to an entity type: m_6973_ and setupAttackAnimation take a T, but compute
 * every value from their float arguments and f_102608_.
 */
public class TwinTailModel<T extends Entity> extends EntityModel<T> {

    /**
     * Static and built once when the class loads; it holds no geometry, only the namespace "thip",
     * the path "twin_tail" and the layer name "main".
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("thip", "twin_tail"), "main");

    /**
     * Final references filled by the constructor, so every name they need must already exist in
     * the tree passed in; parts whose names end in _rN are not kept here.
     */
    public final ModelPart body;
    public final ModelPart second_body;
    public final ModelPart leather2;
    public final ModelPart third_body;
    public final ModelPart leather3;
    public final ModelPart leather;
    public final ModelPart neck;
    public final ModelPart second_neck;
    public final ModelPart head2;
    public final ModelPart mouth;
    /**
     * left_arm and right_arm carry no boxes of their own, and each whip field is the only child
     * chain link of the one before it, down to whip6.
     */
    public final ModelPart left_arm;
    public final ModelPart left_whip;
    public final ModelPart left_whip2;
    public final ModelPart left_whip3;
    public final ModelPart left_whip4;
    public final ModelPart left_whip5;
    public final ModelPart left_whip6;
    public final ModelPart right_arm;
    public final ModelPart right_whip;
    public final ModelPart right_whip2;
    public final ModelPart right_whip3;
    public final ModelPart right_whip4;
    public final ModelPart right_whip5;
    public final ModelPart right_whip6;
    /**
     * As with the arms, the leg roots are box-less and left_leg2/right_leg2 hold the geometry
     * beneath them.
     */
    public final ModelPart left_leg;
    public final ModelPart left_leg2;
    public final ModelPart right_leg;
    public final ModelPart right_leg2;

    /**
     * Each lookup runs on a part fetched on an earlier line, so statement order follows the tree:
     * second_body must be read before leather2 and third_body, and left_whip before left_whip2.
     * Every name must match the name given under the same parent in createBodyLayer, e.g.
     * "leather2" is created on second_body and read from second_body here.
     */
    public TwinTailModel(ModelPart root) {
        this.body = root.m_171324_("body");
        this.second_body = body.m_171324_("second_body");
        this.leather2 = second_body.m_171324_("leather2");
        this.third_body = second_body.m_171324_("third_body");
        this.leather3 = third_body.m_171324_("leather3");
        this.leather = body.m_171324_("leather");
        this.neck = body.m_171324_("neck");
        this.second_neck = neck.m_171324_("second_neck");
        this.head2 = second_neck.m_171324_("head2");
        this.mouth = head2.m_171324_("mouth");
        // The four limb roots are read from root itself, matching their creation directly on the
        // mesh root rather than under body.
        this.left_arm = root.m_171324_("left_arm");
        this.left_whip = left_arm.m_171324_("left_whip");
        this.left_whip2 = left_whip.m_171324_("left_whip2");
        this.left_whip3 = left_whip2.m_171324_("left_whip3");
        this.left_whip4 = left_whip3.m_171324_("left_whip4");
        this.left_whip5 = left_whip4.m_171324_("left_whip5");
        this.left_whip6 = left_whip5.m_171324_("left_whip6");
        this.right_arm = root.m_171324_("right_arm");
        this.right_whip = right_arm.m_171324_("right_whip");
        this.right_whip2 = right_whip.m_171324_("right_whip2");
        this.right_whip3 = right_whip2.m_171324_("right_whip3");
        this.right_whip4 = right_whip3.m_171324_("right_whip4");
        this.right_whip5 = right_whip4.m_171324_("right_whip5");
        this.right_whip6 = right_whip5.m_171324_("right_whip6");
        this.left_leg = root.m_171324_("left_leg");
        this.left_leg2 = left_leg.m_171324_("left_leg2");
        this.right_leg = root.m_171324_("right_leg");
        this.right_leg2 = right_leg.m_171324_("right_leg2");
    }

    /**
     * Builds the tree top-down: each m_171599_ call is made on the PartDefinition that becomes the
     * new part's parent, and its result is kept so later children can attach to it. Within one
     * CubeListBuilder chain each m_171514_ integer pair is followed by one m_171488_ call, so a
     * part can carry several boxes, such as leather2's eight or leather's eighteen.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        // The five parts added straight onto this root, namely body, left_arm, right_arm, left_leg
        // and right_leg, are exactly the five that m_7695_ passes its arguments to.
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // body's pose is all zeros; its box's second float, 6.0, is the same value second_body is
        // posed at below.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-7.5F,
                        6.0F, -7.0F, 15.0F, 14.0F, 12.0F, new CubeDeformation(0.15F)),
        PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Uses the six-value pose form, where the three-value form used for body sets only the
        // first three values.
        PartDefinition second_body = body.m_171599_("second_body", CubeListBuilder.m_171558_().m_171514_(46, 36).m_171488_(-5.5F,
                -12.0F, -5.0F, 11.0F, 12.0F, 10.0F, new CubeDeformation(0.25F)),
                PartPose.m_171423_(0.0F, 6.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

        // The side boxes come in pairs whose right start is minus the sum of the left start and
        // fourth float: -9.5 + 2 = -7.5 gives 7.5, and -10 + 2 = -8 gives 8.
        PartDefinition leather2 = second_body.m_171599_("leather2", CubeListBuilder.m_171558_().m_171514_(135, 78).m_171488_(
                -9.5F, -25.0F, 0.0F, 2.0F, 6.0F, 6.0F, new CubeDeformation(0.25F))
                .m_171514_(52, 132).m_171488_(7.5F, -25.0F, 0.0F, 2.0F, 6.0F, 6.0F, new CubeDeformation(0.25F))
                .m_171514_(104, 126).m_171488_(-10.0F, -29.0F, -1.0F, 2.0F, 4.0F, 8.0F, new CubeDeformation(0.25F))
                .m_171514_(124, 30).m_171488_(8.0F, -29.0F, -1.0F, 2.0F, 4.0F, 8.0F, new CubeDeformation(0.25F))
                .m_171514_(64, 94).m_171488_(-7.0F, -25.0F, 0.0F, 14.0F, 6.0F, 6.0F, new CubeDeformation(0.25F))
                .m_171514_(46, 72).m_171488_(-7.5F, -29.0F, -1.0F, 15.0F, 4.0F, 8.0F, new CubeDeformation(0.25F))
                .m_171514_(104, 75).m_171488_(-7.0F, -25.0F, 6.5F, 14.0F, 6.0F, 3.0F, new CubeDeformation(0.25F))
                .m_171514_(104, 94).m_171488_(-7.5F, -29.0F, 7.5F, 15.0F, 4.0F, 3.0F, new CubeDeformation(0.25F)),
                PartPose.m_171419_(0.0F, 16.0F, 0.0F));

        // third_body is nested in second_body and is the parent of leather3, body_r1 and body_r2.
        PartDefinition third_body = second_body.m_171599_("third_body", CubeListBuilder.m_171558_().m_171514_(70, 14).m_171488_(
                -6.5F, -10.0F, -4.0F, 13.0F, 12.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(120, 58).m_171488_(-3.5F, -14.0F, -4.0F, 7.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -14.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

        // body_r1 and body_r2 mirror each other: 8.5 is minus (-13.5 + 5), and their last two pose
        // values are negated. The pose's 32 and the box's -42.5 sum to -10.5 on that axis.
        PartDefinition body_r1 = third_body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(46, 144).m_171488_(-13.5F,
                -42.5F, 0.5F, 5.0F, 13.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 32.0F, 0.0F, 0.0F, -0.4363F, 0.0873F));

        PartDefinition body_r2 = third_body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(56, 144).m_171488_(8.5F,
                -42.5F, 0.5F, 5.0F, 13.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 32.0F, 0.0F, 0.0F, 0.4363F, -0.0873F));

        // The outer boxes span -9..-7 and 8..10, whose midpoint is (-9 + 10) / 2 = 0.5; the pose's
        // -0.5 on the first axis moves that midpoint to 0.
        PartDefinition leather3 = third_body.m_171599_("leather3", CubeListBuilder.m_171558_().m_171514_(116, 112).m_171488_(-9.0F,
                -21.0F, -1.0F, 2.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(48, 116).m_171488_(8.0F, -21.0F, -1.0F, 2.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(139, 37).m_171488_(-8.5F, -27.0F, 1.0F, 2.0F, 6.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 65).m_171488_(-7.0F, -21.0F, -1.0F, 15.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(139, 6).m_171488_(7.5F, -27.0F, 1.0F, 2.0F, 6.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 104).m_171488_(-6.5F, -27.0F, 1.0F, 14.0F, 6.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(38, 106).m_171488_(-7.0F, -21.0F, 7.0F, 15.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 94).m_171488_(-6.5F, -27.0F, 6.0F, 14.0F, 6.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(104, 14).m_171488_(-6.5F, -29.0F, 1.0F, 14.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-0.5F, 16.0F, 0.0F));

        // Same layout rule as leather3: -12.5..-7.5 and 8.5..13.5 share the midpoint 0.5, and the
        // -0.5 pose offset cancels it.
        PartDefinition leather = body.m_171599_("leather", CubeListBuilder.m_171558_().m_171514_(16, 115).m_171488_(-10.5F,
                -2.0F, -14.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.15F))
                .m_171514_(108, 112).m_171488_(7.5F, -2.0F, -14.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.15F))
                .m_171514_(110, 0).m_171488_(-6.5F, -2.0F, -14.0F, 14.0F, 2.0F, 4.0F, new CubeDeformation(0.15F))
                .m_171514_(90, 112).m_171488_(-12.5F, -6.0F, -10.0F, 5.0F, 6.0F, 8.0F, new CubeDeformation(0.15F))
                .m_171514_(72, 106).m_171488_(8.5F, -6.0F, -10.0F, 5.0F, 6.0F, 8.0F, new CubeDeformation(0.15F))
                .m_171514_(38, 58).m_171488_(-7.5F, -6.0F, -10.0F, 16.0F, 6.0F, 8.0F, new CubeDeformation(0.15F))
                .m_171514_(32, 84).m_171488_(-14.5F, -10.0F, -2.0F, 6.0F, 10.0F, 10.0F, new CubeDeformation(0.15F))
                .m_171514_(82, 74).m_171488_(9.5F, -10.0F, -2.0F, 6.0F, 10.0F, 10.0F, new CubeDeformation(0.15F))
                .m_171514_(0, 26).m_171488_(-8.5F, -10.0F, -2.0F, 18.0F, 10.0F, 10.0F, new CubeDeformation(0.15F))
                .m_171514_(24, 116).m_171488_(-11.5F, -21.0F, -2.0F, 4.0F, 6.0F, 8.0F, new CubeDeformation(0.15F))
                .m_171514_(0, 115).m_171488_(8.5F, -21.0F, -2.0F, 4.0F, 6.0F, 8.0F, new CubeDeformation(0.15F))
                .m_171514_(70, 0).m_171488_(-7.5F, -21.0F, -2.0F, 16.0F, 6.0F, 8.0F, new CubeDeformation(0.15F))
                .m_171514_(34, 130).m_171488_(-11.0F, -15.0F, 0.0F, 3.0F, 6.0F, 6.0F, new CubeDeformation(0.15F))
                .m_171514_(16, 130).m_171488_(9.0F, -15.0F, 0.0F, 3.0F, 6.0F, 6.0F, new CubeDeformation(0.15F))
                .m_171514_(78, 34).m_171488_(-8.0F, -15.0F, 0.0F, 17.0F, 6.0F, 6.0F, new CubeDeformation(0.15F))
                .m_171514_(0, 81).m_171488_(-8.5F, -10.0F, 8.0F, 18.0F, 10.0F, 3.0F, new CubeDeformation(0.15F))
                .m_171514_(101, 103).m_171488_(-8.0F, -15.0F, 6.0F, 17.0F, 6.0F, 3.0F, new CubeDeformation(0.15F))
                .m_171514_(104, 66).m_171488_(-7.5F, -21.0F, 6.0F, 16.0F, 6.0F, 3.0F, new CubeDeformation(0.15F)),
                PartPose.m_171419_(-0.5F, 24.0F, 0.0F));

        // body_r3 spans -16..-8 and body_r4 spans 9..17, also about 0.5 like the rest of leather;
        // their fifth pose values are negated. Both boxes have a fifth float of 0.
        PartDefinition body_r3 = leather.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(36, 0).m_171488_(-16.0F,
                0.0F, -9.0F, 8.0F, 0.0F, 18.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, -1.0F, 0.0F, -0.0873F, 0.0F));

        PartDefinition body_r4 = leather.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(36, 18).m_171488_(9.0F, 0.0F,
                -9.0F, 8.0F, 0.0F, 18.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0873F, 0.0F));

        // neck's third pose value, -7, equals the third box float of body, its parent.
        PartDefinition neck = body.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(80, 50).m_171488_(-6.0F, -4.0F, -5.0F,
                12.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 19.0F, -7.0F));

        // second_neck is the link between neck and head2, so head2 and everything under it sits
        // below this part in the tree.
        PartDefinition second_neck = neck.m_171599_("second_neck", CubeListBuilder.m_171558_().m_171514_(0, 46).m_171488_(-7.0F,
                -5.0F, -9.5F, 14.0F, 10.0F, 9.0F, new CubeDeformation(-0.25F)),
                PartPose.m_171419_(0.0F, 0.0F, -4.0F));

        // head2 is the parent of the teeth, eye and body_r5..body_r8 parts as well as mouth.
        PartDefinition head2 = second_neck.m_171599_("head2", CubeListBuilder.m_171558_().m_171514_(112, 21).m_171488_(-5.5F,
                -4.0F, -2.0F, 11.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(118, 6).m_171488_(-4.5F, 0.0F, -5.5F, 9.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 2.0F, -9.0F));

        // teeth_r1 and teeth_r3 mirror each other: 5.75 is minus (-10.75 + 5), and their fifth
        // pose values are -0.2618 and 0.2618.
        PartDefinition teeth_r1 = head2.m_171599_("teeth_r1", CubeListBuilder.m_171558_().m_171514_(84, 68).m_171488_(-10.75F,
                -0.5F, -22.75F, 5.0F, 1.0F, 4.0F, new CubeDeformation(-0.25F))
                .m_171514_(138, 26).m_171488_(-10.75F, -5.0F, -22.75F, 5.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 3.0F, 19.0F, -0.0873F, -0.2618F, 0.0F));

        // The head decorations pair a large pose offset with a box start of opposite sign, so
        // their net position comes from the sum, e.g. here 19 + (-26) = -7 on the third axis.
        PartDefinition teeth_r2 = head2.m_171599_("teeth_r2", CubeListBuilder.m_171558_().m_171514_(88, 46).m_171488_(-4.5F,
                -4.5F, -26.0F, 9.0F, 1.0F, 2.0F, new CubeDeformation(-0.25F))
                .m_171514_(112, 30).m_171488_(-4.5F, -8.75F, -24.5F, 9.0F, 2.0F, 1.0F, new CubeDeformation(0.25F))
                .m_171514_(136, 126).m_171488_(-4.5F, -5.0F, -26.0F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(54, 84).m_171488_(-3.5F, -9.5F, -23.5F, 7.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 3.0F, 19.0F, 0.0873F, 0.0F, 0.0F));

        PartDefinition teeth_r3 = head2.m_171599_("teeth_r3", CubeListBuilder.m_171558_().m_171514_(137, 92).m_171488_(5.75F,
                -0.5F, -22.75F, 5.0F, 1.0F, 4.0F, new CubeDeformation(-0.25F))
                .m_171514_(138, 97).m_171488_(5.75F, -5.0F, -22.75F, 5.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 3.0F, 19.0F, -0.0873F, 0.2618F, 0.0F));

        // eye_r1 and eye_r2 mirror: 1.5 is minus (-4.5 + 3), and the last two pose values swap
        // sign.
        PartDefinition eye_r1 = head2.m_171599_("eye_r1", CubeListBuilder.m_171558_().m_171514_(46, 26).m_171488_(-4.5F,
                0.0F, -26.5F, 3.0F, 2.0F, 1.0F, new CubeDeformation(-0.5F)),
                PartPose.m_171423_(0.0F, 4.0F, 19.25F, -0.2618F, -0.1745F, 0.1745F));

        PartDefinition eye_r2 = head2.m_171599_("eye_r2", CubeListBuilder.m_171558_().m_171514_(0, 46).m_171488_(1.5F, 0.0F,
                -26.5F, 3.0F, 2.0F, 1.0F, new CubeDeformation(-0.5F)),
                PartPose.m_171423_(0.0F, 4.0F, 19.25F, -0.2618F, 0.1745F, -0.1745F));

        // body_r5 and body_r6 mirror: 0.25 is minus (-4.25 + 4), with the fifth pose value
        // negated.
        PartDefinition body_r5 = head2.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(40, 116).m_171488_(-4.25F,
                0.0F, -25.5F, 4.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 3.0F, 19.0F, -0.2618F, -0.1745F, 0.0F));

        PartDefinition body_r6 = head2.m_171599_("body_r6", CubeListBuilder.m_171558_().m_171514_(60, 116).m_171488_(0.25F, 0.0F,
                -25.5F, 4.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 3.0F, 19.0F, -0.2618F, 0.1745F, 0.0F));

        // Centred on the first axis: the box runs from -0.5 to 0.5.
        PartDefinition body_r7 = head2.m_171599_("body_r7", CubeListBuilder.m_171558_().m_171514_(8, 0).m_171488_(-0.5F, 2.75F,
                -25.75F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 3.0F, 19.0F, -0.3491F, 0.0F, 0.0F));

        // mouth is its own part under head2 and is kept in a field. Its four boxes form two pairs
        // with the same extents, one at deformation 0 and one at -0.15 shifted by -0.5 on the
        // second float.
        PartDefinition mouth = head2.m_171599_("mouth", CubeListBuilder.m_171558_().m_171514_(112, 52).m_171488_(-5.5F, 0.0F,
                -5.0F, 11.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(136, 129).m_171488_(-4.5F, 0.0F, -7.0F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(112, 46).m_171488_(-5.5F, -0.5F, -5.0F, 11.0F, 1.0F, 5.0F, new CubeDeformation(-0.15F))
                .m_171514_(135, 75).m_171488_(-4.5F, -0.5F, -7.0F, 9.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)),
                PartPose.m_171423_(0.0F, 1.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

        // The box spans -3..4, midpoint 0.5, and the -0.5 pose offset brings it back to 0.
        PartDefinition body_r8 = mouth.m_171599_("body_r8", CubeListBuilder.m_171558_().m_171514_(114, 84).m_171488_(-3.0F, 0.5F,
                -26.0F, 7.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.5F, 2.0F, 21.0F, -0.0873F, 0.0F, 0.0F));

        // The empty builder leaves left_arm with no boxes, so the values m_6973_ writes on it act
        // only through the chain nested beneath it.
        PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F,
                -16.0F, -6.0F));

        // The pose's -2 on the first axis moves the first segment from 4 back to 2; right_whip
        // uses +2 and a negated last value.
        PartDefinition left_whip = left_arm.m_171599_("left_whip", CubeListBuilder.m_171558_().m_171514_(86, 126).m_171488_(-1.0F,
                -12.0F, -2.0F, 4.0F, 12.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0873F));

        // Segments one to four each carry one such child whose fourth box float is 0; segments
        // five and six have none.
        PartDefinition left_arm_r1 = left_whip.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(26, 137).m_171488_(
                6.0F, -24.0F, -8.5F, 0.0F, 12.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-5.0F, 12.0F, 0.0F, 0.0F, -0.2618F, 0.0F));

        // Each segment's second pose value equals the second box float of its parent, giving -12,
        // -10, -12, -10, -10 down the chain. Resizing a segment without updating its child's pose
        // breaks that match.
        PartDefinition left_whip2 = left_whip.m_171599_("left_whip2", CubeListBuilder.m_171558_().m_171514_(68, 137).m_171488_(
                0.0F, -10.0F, -2.0F, 3.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -12.0F, 1.0F, -0.4363F, 0.0F, 0.0873F));

        PartDefinition left_arm_r2 = left_whip2.m_171599_("left_arm_r2", CubeListBuilder.m_171558_().m_171514_(92, 138).m_171488_(
                6.5F, -22.0F, -7.5F, 0.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-5.0F, 12.0F, -1.0F, 0.0F, -0.2618F, 0.0F));

        // The fourth pose values down the chain are -0.4363, -0.7854, -1.1345 and -0.9599, then
        // 0.6109 on whip6, the only positive one.
        PartDefinition left_whip3 = left_whip2.m_171599_("left_whip3", CubeListBuilder.m_171558_().m_171514_(142, 55).m_171488_(
                1.0F, -12.0F, -2.0F, 2.0F, 12.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -10.0F, 1.0F, -0.7854F, 0.0F, 0.0873F));

        PartDefinition left_arm_r3 = left_whip3.m_171599_("left_arm_r3", CubeListBuilder.m_171558_().m_171514_(114, 133).m_171488_(
                7.0F, -24.0F, -6.5F, 0.0F, 12.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-5.0F, 12.0F, -2.0F, 0.0F, -0.2618F, 0.0F));

        PartDefinition left_whip4 = left_whip3.m_171599_("left_whip4", CubeListBuilder.m_171558_().m_171514_(42, 0).m_171488_(1.0F,
                -10.0F, -1.0F, 2.0F, 10.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -12.0F, 0.0F, -1.1345F, 0.0F, 0.0873F));

        PartDefinition left_arm_r4 = left_whip4.m_171599_("left_arm_r4", CubeListBuilder.m_171558_().m_171514_(36, 137).m_171488_(
                7.0F, -22.0F, -5.5F, 0.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-5.0F, 12.0F, -2.0F, 0.0F, -0.2618F, 0.0F));

        PartDefinition left_whip5 = left_whip4.m_171599_("left_whip5", CubeListBuilder.m_171558_().m_171514_(6, 145).m_171488_(
                2.0F, -10.0F, -1.0F, 1.0F, 10.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -10.0F, 0.0F, -0.9599F, 0.0F, 0.0873F));

        PartDefinition left_whip6 = left_whip5.m_171599_("left_whip6", CubeListBuilder.m_171558_().m_171514_(0, 145).m_171488_(
                2.0F, -10.0F, -1.0F, 1.0F, 10.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -10.0F, 0.0F, 0.6109F, 0.0F, 0.0873F));

        // Every right-side part mirrors its left counterpart: first pose value and last pose value
        // negated, and box start equal to minus the sum of the left start and fourth float.
        PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F,
                -16.0F, -6.0F));

        // -3 is minus (-1 + 4), the left_whip box start plus its fourth float.
        PartDefinition right_whip = right_arm.m_171599_("right_whip", CubeListBuilder.m_171558_().m_171514_(68, 120).m_171488_(-3.0F,
                -12.0F, -2.0F, 4.0F, 12.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.0873F));

        PartDefinition right_arm_r1 = right_whip.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(16, 137).m_171488_(
                -6.0F, -24.0F, -8.5F, 0.0F, 12.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(5.0F, 12.0F, 0.0F, 0.0F, 0.2618F, 0.0F));

        PartDefinition right_whip2 = right_whip.m_171599_("right_whip2", CubeListBuilder.m_171558_().m_171514_(136, 112).m_171488_(
                -3.0F, -10.0F, -2.0F, 3.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -12.0F, 1.0F, -0.4363F, 0.0F, -0.0873F));

        PartDefinition right_arm_r2 = right_whip2.m_171599_("right_arm_r2", CubeListBuilder.m_171558_().m_171514_(82, 138).m_171488_(
                -6.5F, -22.0F, -7.5F, 0.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(5.0F, 12.0F, -1.0F, 0.0F, 0.2618F, 0.0F));

        PartDefinition right_whip3 = right_whip2.m_171599_("right_whip3", CubeListBuilder.m_171558_().m_171514_(140, 132).m_171488_(
                -3.0F, -12.0F, -2.0F, 2.0F, 12.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -10.0F, 1.0F, -0.7854F, 0.0F, -0.0873F));

        PartDefinition right_arm_r3 = right_whip3.m_171599_("right_arm_r3", CubeListBuilder.m_171558_().m_171514_(104, 133).m_171488_(
                -7.0F, -24.0F, -6.5F, 0.0F, 12.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(5.0F, 12.0F, -2.0F, 0.0F, 0.2618F, 0.0F));

        PartDefinition right_whip4 = right_whip3.m_171599_("right_whip4", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(
                -3.0F, -10.0F, -1.0F, 2.0F, 10.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -12.0F, 0.0F, -1.1345F, 0.0F, -0.0873F));

        PartDefinition right_arm_r4 = right_whip4.m_171599_("right_arm_r4", CubeListBuilder.m_171558_().m_171514_(0, 21).m_171488_(
                -7.0F, -22.0F, -5.5F, 0.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(5.0F, 12.0F, -2.0F, 0.0F, 0.2618F, 0.0F));

        PartDefinition right_whip5 = right_whip4.m_171599_("right_whip5", CubeListBuilder.m_171558_().m_171514_(130, 144).m_171488_(
                -3.0F, -10.0F, -1.0F, 1.0F, 10.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -10.0F, 0.0F, -0.9599F, 0.0F, -0.0873F));

        PartDefinition right_whip6 = right_whip5.m_171599_("right_whip6", CubeListBuilder.m_171558_().m_171514_(124, 144).m_171488_(
                -3.0F, -10.0F, -1.0F, 1.0F, 10.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -10.0F, 0.0F, 0.6109F, 0.0F, -0.0873F));

        // Along the first axis left_leg_r1 accumulates 2 + 2.9 - 1.9 = 3, and right_leg_r1
        // accumulates -2 - 2.9 + 1.9 = -3.
        PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.0F,
                12.0F, 0.0F));

        // This box's fifth float is 0 and its fourth and sixth are 16; right_leg2 starts at -11.1,
        // which is minus (-4.9 + 16).
        PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_().m_171514_(-16, 157).m_171488_(
                -4.9F, 12.0F, -10.0F, 16.0F, 0.0F, 16.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(2.9F, 0.0F, 0.0F));

        PartDefinition left_leg_r1 = left_leg2.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(0, 129).m_171488_(
                -0.5F, -12.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.9F, 12.0F, 0.0F, 0.0F, 0.0F, -0.1745F));

        PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.0F,
                12.0F, 0.0F));

        PartDefinition right_leg2 = right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_().m_171514_(16, 157).m_171488_(
                -11.1F, 12.0F, -10.0F, 16.0F, 0.0F, 16.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-2.9F, 0.0F, 0.0F));

        PartDefinition right_leg_r1 = right_leg2.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(124, 128).m_171488_(
                -3.5F, -12.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.9F, 12.0F, 0.0F, 0.0F, 0.0F, 0.1745F));

        // The two 256 values are passed alongside the finished mesh; every part added above is
        // already attached to it.
        return LayerDefinition.m_171565_(meshdefinition, 256, 256);
    }

    /**
     * Writes only to the four limb roots; body, neck, head and whip-segment fields keep whatever
     * values they held. With limbSwingAmount 0 all four limb values below are 0.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Adding PI offsets right_arm's argument from left_arm's: at limbSwing 1 they are 3.8078
        // and 0.6662.
        this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * limbSwingAmount;
        // The legs get the same product with opposite signs, so left_leg is always exactly minus
        // right_leg; e.g. at limbSwingAmount 0.5 they are -0.5 and 0.5 times m_14089_(limbSwing).
        // The legs use rate 1 against the arms' 0.6662.
        this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;

        this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
        this.right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;
        // Reset every frame because setupAttackAnimation writes these two values only while
        // f_102608_ is above zero; without the reset its last values would remain after the attack
        // ends.
        this.right_arm.f_104204_ = 0.0F;
        this.right_arm.f_104205_ = 0.0F;
        
        // Animate attack.
        if(this.f_102608_ > 0.0F)
            setupAttackAnimation(entity, ageInTicks);
      
    }

    /**
     * Must run after the walking assignments in m_6973_, because it overwrites all three right_arm
     * values; left_arm and the legs keep their walking values. f_102608_ of 0.5 gives an argument
     * of 0.5 * PI, about 1.5708.
     */
    public void setupAttackAnimation(T entity, float ageInTicks) {
    	
        // attackProgress is computed once and scales all three right_arm values below, so they grow and fade
        // together.
        float attackProgress = Mth.m_14031_(this.f_102608_ * (float)Math.PI);
        
        // Replaces the walking value for this frame. With attackProgress at 1 this gives -1.5, and with attackProgress at 0
        // it gives 0.
        this.right_arm.f_104203_ = -attackProgress * 1.5F;
        // The ageInTicks terms add a slow wobble on the other two values. The 0.2 and 0.3 rates
        // differ so the two wobbles drift apart, and both are scaled by attackProgress so they vanish when attackProgress is
        // 0.
        this.right_arm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackProgress; 
        // At ageInTicks 10 the two wobble arguments are 2.0 here and 2.0 on the line above it,
        // since 10 * 0.3 = 3.0 and 10 * 0.2 = 2.0 respectively.
        this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackProgress;

    }
 
    /**
     * Passes the same eight arguments, unchanged, to each of the five top-level parts in a fixed
     * order; nested parts such as neck or the whip segments are reached only through these roots.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    	
    	this.body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    	this.left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    	this.right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    	this.left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    	this.right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

}
