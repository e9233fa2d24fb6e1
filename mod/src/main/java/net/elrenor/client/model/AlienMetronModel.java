/*
 * Builds and animates a jointed body model for an entity: a head group, a body, two arms and two
 * legs. createBodyLayer describes every part as a tree under the mesh root and returns it as a 128
 * by 128 layer. The constructor then looks up the built parts by the same string names, walking
 * down each chain from parent to child. On each animation pass m_6973_ writes rotation fields on
 * the four limb roots and, while f_102608_ is above zero, hands the right arm over to
 * setupAttackAnimation. m_7695_ then passes the six root parts the same pose stack, vertex
 * consumer, light, overlay and colour values.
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

public class AlienMetronModel<T extends Entity> extends EntityModel<T> {
    /**
     * Key for this model's layer, built from the namespace "hakimi_manbo", the path
     * "modelalien_metron" and the layer name "main"; whatever registers createBodyLayer and builds
     * the root passed to the constructor has to use this same key.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("hakimi_manbo", "modelalien_metron"), "main");
    /**
     * head, left_arm, right_arm, left_leg and right_leg are cubeless pivot groups that only carry
     * a position. m_6973_ rotates four of them, so anything nested under a limb moves with it.
     */
    public final ModelPart head;
    public final ModelPart head2;
    public final ModelPart body;
    /**
     * Each limb forms a three-level chain: left_arm holds left_arm2, which holds left_hand, and
     * the legs follow the same pattern with leg2 and leg3.
     */
    public final ModelPart left_arm;
    public final ModelPart left_arm2;
    public final ModelPart left_hand;
    public final ModelPart right_arm;
    public final ModelPart right_arm2;
    public final ModelPart right_hand;
    public final ModelPart left_leg;
    public final ModelPart left_leg2;
    public final ModelPart left_leg3;
    public final ModelPart right_leg;
    public final ModelPart right_leg2;
    public final ModelPart right_leg3;

    /**
     * Every string here must exactly match a name passed to m_171599_ in createBodyLayer, under
     * the same parent. A renamed or re-parented part must be changed in both places.
     */
    public AlienMetronModel(ModelPart root) {
        this.head = root.m_171324_("head");
        // Children are looked up on the parent field, not on root, so each parent has to be
        // assigned first. For example, left_hand comes from left_arm2, which in turn comes from
        // left_arm.
        this.head2 = this.head.m_171324_("head2");
        this.body = root.m_171324_("body");
        this.left_arm = root.m_171324_("left_arm");
        this.left_arm2 = this.left_arm.m_171324_("left_arm2");
        this.left_hand = this.left_arm2.m_171324_("left_hand");
        this.right_arm = root.m_171324_("right_arm");
        this.right_arm2 = this.right_arm.m_171324_("right_arm2");
        this.right_hand = this.right_arm2.m_171324_("right_hand");
        this.left_leg = root.m_171324_("left_leg");
        this.left_leg2 = this.left_leg.m_171324_("left_leg2");
        this.left_leg3 = this.left_leg2.m_171324_("left_leg3");
        this.right_leg = root.m_171324_("right_leg");
        this.right_leg2 = this.right_leg.m_171324_("right_leg2");
        this.right_leg3 = this.right_leg2.m_171324_("right_leg3");
    }

    /**
     * Builds the full part tree in a single pass: the head, body, arm and leg roots hang off the
     * mesh root, and every decorative piece is added under head2 or body. The finished mesh is
     * wrapped with the two 128 sizes, and the m_171514_ offsets used below stay well inside that
     * range.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        // Every top-level group is added to this part, which is also the root whose children the
        // constructor looks up.
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The head root is given an empty cube list, so it only supplies the pivot at y -5.5 that
        // head2 and its pieces hang from.
        PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, -5.5F, 0.0F));

        // All head cubes live on head2 or its children, which sit 0.5 behind the head pivot.
        PartDefinition head2 = head.m_171599_("head2",
                CubeListBuilder.m_171558_()
                        .m_171514_(34, 0).m_171488_(-3.5F, -9.5F, 0.0F, 7.0F, 7.0F, 5.0F, new CubeDeformation(-0.25F)),
                PartPose.m_171419_(0.0F, 0.0F, -0.5F));

        // The pieces named head_r1 to head_r30 are all children of head2, so each pose is measured
        // from head2's pivot and not from the model root.
        head2.m_171599_("head_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(34, 12).m_171488_(-4.5F, -0.5F, 0.0F, 9.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, -2.5F, 0.0F, 0.0F, 0.0F));

        head2.m_171599_("head_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(48, 74).m_171488_(-2.0F, -11.5F, -1.0F, 4.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 12.0F, -3.5F, -0.1745F, 0.0F, 0.0F));

        head2.m_171599_("head_r3",
                CubeListBuilder.m_171558_()
                        .m_171514_(16, 75).m_171488_(-2.0F, -12.5F, 0.0F, 3.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.5F, 11.5F, -4.5F, -0.1745F, 0.0F, -0.1745F));

        head2.m_171599_("head_r4",
                CubeListBuilder.m_171558_()
                        .m_171514_(74, 70).m_171488_(-1.0F, -12.5F, 0.0F, 3.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.5F, 11.5F, -4.5F, -0.1745F, 0.0F, 0.1745F));

        head2.m_171599_("head_r5",
                CubeListBuilder.m_171558_()
                        .m_171514_(74, 31).m_171488_(-1.5F, -13.5F, -3.0F, 3.0F, 7.0F, 3.0F, new CubeDeformation(-0.25F)),
                PartPose.m_171423_(0.0F, 18.0F, -1.5F, 0.0873F, 0.0F, 0.0F));

        head2.m_171599_("head_r6",
                CubeListBuilder.m_171558_()
                        .m_171514_(24, 41).m_171488_(-3.5F, 7.5F, -2.0F, 7.0F, 8.0F, 4.0F, new CubeDeformation(-0.5F)),
                PartPose.m_171423_(0.0F, -8.5F, -3.0F, -0.0873F, 0.0F, 0.0F));

        // head_r7 and head_r8 form a left/right pair: both use texture offset 74, 11, their pose x
        // values are -4 and 4, and the signs of their last two pose values are swapped. Only the
        // left copy's cube is wrapped in m_171480_() and m_171555_(false). With a deformation of
        // -1.25 on every side, the 4 by 5 by 4 cube comes out at 1.5 by 2.5 by 1.5.
        head2.m_171599_("head_r7",
                CubeListBuilder.m_171558_()
                        .m_171514_(74, 11).m_171480_().m_171488_(-1.5F, -3.0F, -2.5F, 4.0F, 5.0F, 4.0F, new CubeDeformation(-1.25F))
                        .m_171555_(false),
                PartPose.m_171423_(-4.0F, -4.5F, -1.0F, -0.2618F, -0.2618F, -0.3491F));

        // Right-hand twin of head_r7. If you change one of the two, make the same change to the
        // other with x and the last two pose values negated.
        head2.m_171599_("head_r8",
                CubeListBuilder.m_171558_()
                        .m_171514_(74, 11).m_171488_(-2.5F, -3.0F, -2.5F, 4.0F, 5.0F, 4.0F, new CubeDeformation(-1.25F)),
                PartPose.m_171423_(4.0F, -4.5F, -1.0F, -0.2618F, 0.2618F, 0.3491F));

        head2.m_171599_("head_r9",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171488_(-3.5F, -1.5F, -4.0F, 9.0F, 10.0F, 8.0F, new CubeDeformation(-0.75F)),
                PartPose.m_171423_(-1.0F, -7.0F, -1.0F, -0.1745F, 0.0F, 0.0F));

        // A single part that holds two cubes, at x -5.25 and 2.25. Only the first cube sits
        // between m_171480_() and m_171555_(false); the second is added after that call.
        head2.m_171599_("head_r10",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 11).m_171480_().m_171488_(-5.25F, -1.5F, -2.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.0F))
                        .m_171555_(false).m_171514_(60, 11).m_171488_(2.25F, -1.5F, -2.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.0F)),
                PartPose.m_171423_(0.0F, -2.0F, 3.5F, -0.9599F, 0.0F, 0.0F));

        head2.m_171599_("head_r11",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 11).m_171480_().m_171488_(-5.25F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.0F))
                        .m_171555_(false).m_171514_(60, 11).m_171488_(2.25F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.0F)),
                PartPose.m_171423_(0.0F, -0.5F, 3.0F, -0.9599F, 0.0F, 0.0F));

        head2.m_171599_("head_r12",
                CubeListBuilder.m_171558_()
                        .m_171514_(58, 74).m_171480_().m_171488_(0.5F, -3.0F, -2.75F, 3.0F, 3.0F, 4.0F, new CubeDeformation(-0.95F))
                        .m_171555_(false),
                PartPose.m_171423_(-3.0F, -0.5F, 4.5F, 0.0F, -0.0873F, -0.7854F));

        head2.m_171599_("head_r13",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 11).m_171480_().m_171488_(-1.0F, -2.0F, -1.75F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.95F))
                        .m_171555_(false),
                PartPose.m_171423_(-3.0F, -0.5F, 4.25F, -0.0873F, -0.1745F, -0.7854F));

        head2.m_171599_("head_r14",
                CubeListBuilder.m_171558_()
                        .m_171514_(58, 74).m_171488_(-3.5F, -3.0F, -2.75F, 3.0F, 3.0F, 4.0F, new CubeDeformation(-0.95F)),
                PartPose.m_171423_(3.0F, -0.5F, 4.5F, 0.0F, 0.0873F, 0.7854F));

        head2.m_171599_("head_r15",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 11).m_171488_(-2.0F, -2.0F, -1.75F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.95F)),
                PartPose.m_171423_(3.0F, -0.5F, 4.25F, -0.0873F, 0.1745F, 0.7854F));

        head2.m_171599_("head_r16",
                CubeListBuilder.m_171558_()
                        .m_171514_(42, 55).m_171488_(-4.0F, -8.0F, 1.0F, 8.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 4.0F, -1.5F, -0.1745F, 0.0F, 0.0F));

        // Here the bracketed cube is added second, which is the reverse of head_r10, head_r11 and
        // head_r19. Any new cube added to this builder ends up after m_171555_(false).
        head2.m_171599_("head_r17",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 11).m_171488_(1.5F, -1.5F, -2.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.15F))
                        .m_171514_(60, 11).m_171480_().m_171488_(-4.5F, -1.5F, -2.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.15F))
                        .m_171555_(false),
                PartPose.m_171423_(0.0F, -7.0F, 4.0F, -0.9599F, 0.0F, 0.0F));

        head2.m_171599_("head_r18",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 11).m_171488_(1.5F, -1.5F, -2.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.15F))
                        .m_171514_(60, 11).m_171480_().m_171488_(-4.5F, -1.5F, -2.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.15F))
                        .m_171555_(false),
                PartPose.m_171423_(0.0F, -5.5F, 4.0F, -0.9599F, 0.0F, 0.0F));

        head2.m_171599_("head_r19",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 11).m_171480_().m_171488_(-4.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.05F))
                        .m_171555_(false).m_171514_(60, 11).m_171488_(1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.05F)),
                PartPose.m_171423_(0.0F, -4.0F, 3.5F, -0.9599F, 0.0F, 0.0F));

        // head_r20 to head_r22 form a column at x -1.5 or -2, with y stepping through -8.5, -7 and
        // -5 and the deformation going from -1.05 to -1.0 to -0.9. Moving down the column, each
        // cube is slightly less shrunk than the one above it.
        head2.m_171599_("head_r20",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 11).m_171480_().m_171488_(-1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.05F))
                        .m_171555_(false),
                PartPose.m_171423_(-1.5F, -8.5F, 4.5F, 0.0F, 0.0F, -0.7854F));

        head2.m_171599_("head_r21",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 11).m_171480_().m_171488_(-1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.0F))
                        .m_171555_(false),
                PartPose.m_171423_(-2.0F, -7.0F, 4.5F, 0.0F, 0.0F, -0.7854F));

        head2.m_171599_("head_r22",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 11).m_171480_().m_171488_(-1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.9F))
                        .m_171555_(false),
                PartPose.m_171423_(-2.0F, -5.0F, 4.5F, 0.0F, 0.0F, -0.7854F));

        // head_r23 to head_r25 mirror head_r20 to head_r22 across x, with positive x and a
        // positive last pose value. Each keeps the same y and deformation as its left partner.
        head2.m_171599_("head_r23",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 11).m_171488_(-1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.05F)),
                PartPose.m_171423_(1.5F, -8.5F, 4.5F, 0.0F, 0.0F, 0.7854F));

        head2.m_171599_("head_r24",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 11).m_171488_(-1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.0F)),
                PartPose.m_171423_(2.0F, -7.0F, 4.5F, 0.0F, 0.0F, 0.7854F));

        head2.m_171599_("head_r25",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 11).m_171488_(-1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.9F)),
                PartPose.m_171423_(2.0F, -5.0F, 4.5F, 0.0F, 0.0F, 0.7854F));

        // head_r26 to head_r29 are two left/right pairs near the top of the head, at y -10.5 and
        // -10.75. Within each pair, x and the last two pose values change sign while the first
        // pose value of 0.4363 stays the same.
        head2.m_171599_("head_r26",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 11).m_171480_().m_171488_(-0.5F, -2.0F, -2.25F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.25F))
                        .m_171555_(false),
                PartPose.m_171423_(-1.75F, -10.5F, 4.5F, 0.4363F, 0.2618F, -0.7854F));

        head2.m_171599_("head_r27",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 11).m_171480_().m_171488_(-1.5F, -1.0F, -2.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.15F))
                        .m_171555_(false),
                PartPose.m_171423_(-2.0F, -10.75F, 4.5F, 0.4363F, 0.2618F, -0.7854F));

        head2.m_171599_("head_r28",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 11).m_171488_(-2.5F, -2.0F, -2.25F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.25F)),
                PartPose.m_171423_(1.75F, -10.5F, 4.5F, 0.4363F, -0.2618F, 0.7854F));

        head2.m_171599_("head_r29",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 11).m_171488_(-1.5F, -1.0F, -2.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.15F)),
                PartPose.m_171423_(2.0F, -10.75F, 4.5F, 0.4363F, -0.2618F, 0.7854F));

        head2.m_171599_("head_r30",
                CubeListBuilder.m_171558_()
                        .m_171514_(32, 18).m_171488_(-2.5F, 3.5F, -5.0F, 5.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -13.5F, -1.0F, 0.4363F, 0.0F, 0.0F));

        // The body holds three cubes of its own, and its pivot at (0, -4.5, 0.5) is the reference
        // point for all of the children added below.
        PartDefinition body = partdefinition.m_171599_("body",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 30).m_171488_(-5.0F, -0.5F, -2.0F, 10.0F, 5.0F, 5.0F, new CubeDeformation(-0.25F))
                        .m_171514_(0, 18).m_171488_(-5.0F, 9.0F, -3.5F, 10.0F, 6.0F, 6.0F, new CubeDeformation(-0.25F))
                        .m_171514_(20, 53).m_171488_(-3.5F, -1.5F, 1.0F, 7.0F, 7.0F, 4.0F, new CubeDeformation(-0.5F)),
                PartPose.m_171419_(0.0F, -4.5F, 0.5F));

        // head_r31 to head_r46 are attached to body, not head2, despite the name, so they follow
        // the body and ignore head2.
        body.m_171599_("head_r31",
                CubeListBuilder.m_171558_()
                        .m_171514_(24, 75).m_171480_().m_171488_(-5.5F, 4.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.15F))
                        .m_171555_(false),
                PartPose.m_171423_(-2.5F, 3.5F, 4.0F, -0.0873F, -0.2618F, -0.7854F));

        body.m_171599_("head_r32",
                CubeListBuilder.m_171558_()
                        .m_171514_(24, 75).m_171488_(2.5F, 4.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.15F)),
                PartPose.m_171423_(2.5F, 3.5F, 4.0F, -0.0873F, 0.2618F, 0.7854F));

        body.m_171599_("head_r33",
                CubeListBuilder.m_171558_()
                        .m_171514_(74, 61).m_171488_(-1.5F, -1.0F, -3.0F, 3.0F, 6.0F, 3.0F, new CubeDeformation(-0.25F)),
                PartPose.m_171423_(0.0F, 10.0F, 3.0F, -0.0873F, 0.0F, 0.0F));

        body.m_171599_("head_r34",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 11).m_171480_().m_171488_(-5.5F, 4.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.1F))
                        .m_171555_(false),
                PartPose.m_171423_(-2.5F, 1.75F, 3.75F, 0.0F, -0.2618F, -0.7854F));

        body.m_171599_("head_r35",
                CubeListBuilder.m_171558_()
                        .m_171514_(24, 75).m_171480_().m_171488_(-2.0F, -0.5F, -1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.0F))
                        .m_171555_(false),
                PartPose.m_171423_(-1.5F, 6.0F, 3.0F, -0.1745F, -0.4363F, -0.7854F));

        body.m_171599_("head_r36",
                CubeListBuilder.m_171558_()
                        .m_171514_(24, 75).m_171480_().m_171488_(-1.5F, -1.0F, -1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.0F))
                        .m_171555_(false),
                PartPose.m_171423_(-1.5F, 5.0F, 3.5F, -0.1745F, -0.4363F, -0.7854F));

        body.m_171599_("head_r37",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 11).m_171488_(2.5F, 4.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.1F)),
                PartPose.m_171423_(2.5F, 1.75F, 3.75F, 0.0F, 0.2618F, 0.7854F));

        body.m_171599_("head_r38",
                CubeListBuilder.m_171558_()
                        .m_171514_(24, 75).m_171488_(-1.0F, -0.5F, -1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.0F)),
                PartPose.m_171423_(1.5F, 6.0F, 3.0F, -0.1745F, 0.4363F, 0.7854F));

        body.m_171599_("head_r39",
                CubeListBuilder.m_171558_()
                        .m_171514_(24, 75).m_171488_(-1.5F, -1.0F, -1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.0F)),
                PartPose.m_171423_(1.5F, 5.0F, 3.5F, -0.1745F, 0.4363F, 0.7854F));

        body.m_171599_("head_r40",
                CubeListBuilder.m_171558_()
                        .m_171514_(58, 0).m_171488_(-3.0F, -1.0F, -3.5F, 5.0F, 7.0F, 4.0F, new CubeDeformation(-0.75F)),
                PartPose.m_171423_(0.5F, 5.0F, 4.5F, -0.3491F, 0.0F, 0.0F));

        // head_r41 to head_r43 step y through 4, 2 and 0 at x -2, with the deformation going -0.9,
        // -0.85, -0.8. head_r44 to head_r46 repeat the same steps at x 2 without the m_171480_()
        // bracket.
        body.m_171599_("head_r41",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 11).m_171480_().m_171488_(-1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.9F))
                        .m_171555_(false),
                PartPose.m_171423_(-2.0F, 4.0F, 4.0F, 0.0F, 0.0F, -0.7854F));

        body.m_171599_("head_r42",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 11).m_171480_().m_171488_(-1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.85F))
                        .m_171555_(false),
                PartPose.m_171423_(-2.0F, 2.0F, 4.0F, 0.0F, 0.0F, -0.7854F));

        body.m_171599_("head_r43",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 11).m_171480_().m_171488_(-1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.8F))
                        .m_171555_(false),
                PartPose.m_171423_(-2.0F, 0.0F, 4.0F, 0.0F, 0.0F, -0.7854F));

        body.m_171599_("head_r44",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 11).m_171488_(-1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.9F)),
                PartPose.m_171423_(2.0F, 4.0F, 4.0F, 0.0F, 0.0F, 0.7854F));

        body.m_171599_("head_r45",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 11).m_171488_(-1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.85F)),
                PartPose.m_171423_(2.0F, 2.0F, 4.0F, 0.0F, 0.0F, 0.7854F));

        body.m_171599_("head_r46",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 11).m_171488_(-1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.8F)),
                PartPose.m_171423_(2.0F, 0.0F, 4.0F, 0.0F, 0.0F, 0.7854F));

        // body_r1 to body_r4 are body pieces that each carry their own pose. body_r2 and body_r3
        // are a mirrored pair with x 2 and -2, a last pose value of ±0.2618, and cube x ranges of
        // 1..4 and -4..-1.
        body.m_171599_("body_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 40).m_171488_(-3.5F, -1.0F, -1.0F, 7.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -0.5F, -1.5F, -0.0873F, 0.0F, 0.0F));

        body.m_171599_("body_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(58, 63).m_171488_(1.0F, -1.0F, -2.5F, 3.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.0F, -0.5F, 0.0F, -0.0873F, 0.0F, 0.2618F));

        body.m_171599_("body_r3",
                CubeListBuilder.m_171558_()
                        .m_171514_(42, 63).m_171488_(-4.0F, -1.0F, -2.5F, 3.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-2.0F, -0.5F, 0.0F, -0.0873F, 0.0F, -0.2618F));

        body.m_171599_("body_r4",
                CubeListBuilder.m_171558_()
                        .m_171514_(30, 30).m_171488_(-5.0F, -5.0F, -3.0F, 9.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.5F, 9.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

        // The left arm root sits at x 5 and the right arm root at x -5, both at y -3. Because
        // walking and attacking rotate these roots, the whole arm chain swings as one.
        PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(5.0F, -3.0F, 0.0F));

        // left_arm2 is offset 0.5 outward and has its last pose value set to -0.2618. Its cube
        // spans y -1 to 7, which is the point where left_hand is attached.
        PartDefinition left_arm2 = left_arm.m_171599_("left_arm2",
                CubeListBuilder.m_171558_()
                        .m_171514_(74, 20).m_171488_(-2.0F, -1.0F, -1.5F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.5F, -0.5F, 0.0F, 0.0F, 0.0F, -0.2618F));

        // The hand pivots at y 7, the lower end of left_arm2's cube. Its first cube spans y -0.5
        // to 6.5 and its second spans 5.5 to 13.5, so the two overlap by one unit.
        left_arm2.m_171599_("left_hand",
                CubeListBuilder.m_171558_()
                        .m_171514_(20, 64).m_171488_(-2.0F, -0.5F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(-0.25F))
                        .m_171514_(58, 17).m_171488_(-2.0F, 5.5F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(-0.5F)),
                PartPose.m_171419_(-0.5F, 7.0F, 0.0F));

        // Mirror of the left arm: x is negated on the root, on arm2's offset and on its last pose
        // value, and arm2's cube spans x -1 to 2 where the left one spans -2 to 1.
        PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(-5.0F, -3.0F, 0.0F));

        PartDefinition right_arm2 = right_arm.m_171599_("right_arm2",
                CubeListBuilder.m_171558_()
                        .m_171514_(36, 74).m_171488_(-1.0F, -1.0F, -1.5F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.5F, -0.5F, 0.0F, 0.0F, 0.0F, 0.2618F));

        right_arm2.m_171599_("right_hand",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 65).m_171488_(-2.0F, -0.5F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(-0.25F))
                        .m_171514_(58, 29).m_171488_(-2.0F, 5.5F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(-0.5F)),
                PartPose.m_171419_(0.5F, 7.0F, 0.0F));

        // Left Leg
        PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(1.9F, 9.0F, 0.0F));

        // leg2 is placed at zero offset from the leg root, so the cube hangs from the leg pivot
        // and spans y 0 to 9.
        PartDefinition left_leg2 = left_leg.m_171599_("left_leg2",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 51).m_171488_(-2.4F, 0.0F, -2.5F, 5.0F, 9.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // leg3 pivots at y 9, where leg2's cube ends. Its second cube, from y -2 to 0, reaches up
        // into the bottom of leg2, and both cubes share texture offset 66, 51.
        left_leg2.m_171599_("left_leg3",
                CubeListBuilder.m_171558_()
                        .m_171514_(66, 51).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F))
                        .m_171514_(66, 51).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.1F, 9.0F, 0.0F));

        // Mirror of the left leg at x -1.9; its leg2 cube starts at -2.6 where the left one starts
        // at -2.4, and leg3 sits at x -0.1 where the left one sits at 0.1.
        PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(-1.9F, 9.0F, 0.0F));

        PartDefinition right_leg2 = right_leg.m_171599_("right_leg2",
                CubeListBuilder.m_171558_()
                        .m_171514_(46, 41).m_171488_(-2.6F, 0.0F, -2.5F, 5.0F, 9.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        right_leg2.m_171599_("right_leg3",
                CubeListBuilder.m_171558_()
                        .m_171514_(66, 41).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F))
                        .m_171514_(66, 41).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-0.1F, 9.0F, 0.0F));

        // The two 128 values are passed together with the mesh, and every texture offset above is
        // smaller than them.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * Only the six parts created directly on the mesh root get a call here. head2, the arm2 and
     * hand parts and the leg2 and leg3 parts have no call of their own, so whether they are drawn
     * depends on their root's call.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Every call receives identical light, overlay and colour values, so the whole model is
        // tinted the same way.
        head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Walking writes only f_104203_ on the four limb roots. The arms use limbSwing × 0.6662 while the
     * legs use plain limbSwing, so arms and legs swing at different rates. With limbSwing = 0 and
     * limbSwingAmount = 1, the right arm gets cos(π) = -1, the left arm 1, the left leg -1 and the
     * right leg 1.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Adding π makes the right arm the exact opposite of the left arm, since cos(x + π) =
        // -cos(x). With limbSwing = 1 and limbSwingAmount = 1, the left arm gets cos(0.6662) ≈
        // 0.786 and the right arm about -0.786.
        this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
        // The legs are also opposite each other, by means of the -1 and 1 factors. With limbSwing
        // = π/2 both get cos(π/2) = 0, while the arms at that same limbSwing still hold about
        // ±0.50.
        this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;
        this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
        this.right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;
        // setupAttackAnimation writes these two right arm fields, and nothing else in the shown
        // code resets them. Zeroing them on every pass returns the arm to a plain swing once an
        // attack is over.
        this.right_arm.f_104204_ = 0.0F;
        this.right_arm.f_104205_ = 0.0F;

        // Because this check runs after the walk assignments, the attack values replace the right
        // arm's walk value in that same pass. At f_102608_ = 0 the walk values stay as they are.
        if (this.f_102608_ > 0.0F) {
            setupAttackAnimation(entity, ageInTicks);
        }
    }

    public void setupAttackAnimation(T entity, float ageInTicks) {
        // attackProgress is computed from f_102608_ × π, so f_102608_ = 0.5 passes π/2 and
        // f_102608_ = 1 passes π. Each of the three values below is multiplied by attackProgress,
        // so all three shrink together as it shrinks.
        float attackProgress = Mth.m_14031_(this.f_102608_ * (float) Math.PI);
        // The 1.5 factor makes this field twice the negative of attackProgress × 0.75. For
        // example, attackProgress = 1 gives -1.5 and attackProgress = 0.5 gives -0.75.
        this.right_arm.f_104203_ = -attackProgress * 1.5F;
        // ageInTicks drives a small sway that attackProgress then scales. With ageInTicks = 0 and
        // attackProgress = 1, cos(0) × 0.2 gives 0.2; with attackProgress = 0.5 the same tick
        // gives 0.1.
        this.right_arm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackProgress;
        this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackProgress;
    }
}
