/*
 * Defines a multi-part entity model. createBodyLayer builds a tree of named parts and cubes and
 * passes 128 by 128 with the mesh. The constructor looks the named parts back up from the root
 * ModelPart it is given, and the two overrides draw and pose them. Six parts sit at the top level
 * (head, body, left_arm, right_arm, left_leg, right_leg), and every other part hangs beneath one
 * of them, so a change to a top-level part carries its whole branch. Each frame, m_6973_ writes
 * walk values onto the top-level arms and legs, then lets setupAttackAnimation override the right
 * arm while f_102608_ is positive, and finally toggles icelugger from entity data.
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
import net.elrenor.entity.ultraseven.Pandon;

public class ReconstructedPandonModel<T extends Entity> extends EntityModel<T> {
    /**
     * Combines the thip namespace, the path reconstructed_pandon and the layer name main into one
     * static key for this model's layer.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("thip", "reconstructed_pandon"), "main"
    );

    /**
     * Each field holds the part of the same name. head, body, left_arm, right_arm, left_leg and
     * right_leg sit at the root and the rest are nested. Helper parts with _r in their names are
     * never looked up and have no field.
     */
    public final ModelPart head;
    public final ModelPart head2;
    public final ModelPart head3;
    public final ModelPart mouth;
    public final ModelPart head4;
    public final ModelPart mouth2;
    public final ModelPart body;
    public final ModelPart body2;
    public final ModelPart body3;
    public final ModelPart body4;
    public final ModelPart left_arm;
    public final ModelPart left_arm2;
    public final ModelPart left_arm3;
    public final ModelPart right_arm;
    public final ModelPart right_arm2;
    public final ModelPart right_arm3;
    public final ModelPart icelugger;
    public final ModelPart left_leg;
    public final ModelPart left_leg2;
    public final ModelPart right_leg;
    public final ModelPart right_leg2;

    /**
     * Each lookup reads from a field assigned on an earlier line, so parents must stay above their
     * children. Every string must match a name given in createBodyLayer under the same parent;
     * mouth, for example, is fetched from head3 because createBodyLayer attaches it there.
     */
    public ReconstructedPandonModel(ModelPart root) {
        this.head = root.m_171324_("head");
        this.head2 = head.m_171324_("head2");
        this.head3 = head2.m_171324_("head3");
        this.mouth = head3.m_171324_("mouth");
        this.head4 = head2.m_171324_("head4");
        this.mouth2 = head4.m_171324_("mouth2");
        this.body = root.m_171324_("body");
        this.body2 = body.m_171324_("body2");
        this.body3 = body2.m_171324_("body3");
        this.body4 = body3.m_171324_("body4");
        this.left_arm = root.m_171324_("left_arm");
        this.left_arm2 = left_arm.m_171324_("left_arm2");
        this.left_arm3 = left_arm2.m_171324_("left_arm3");
        this.right_arm = root.m_171324_("right_arm");
        this.right_arm2 = right_arm.m_171324_("right_arm2");
        this.right_arm3 = right_arm2.m_171324_("right_arm3");
        // icelugger is fetched from right_arm itself rather than right_arm2 or right_arm3,
        // matching createBodyLayer, so it follows the top-level right arm values set in m_6973_.
        this.icelugger = right_arm.m_171324_("icelugger");
        this.left_leg = root.m_171324_("left_leg");
        this.left_leg2 = left_leg.m_171324_("left_leg2");
        this.right_leg = root.m_171324_("right_leg");
        this.right_leg2 = right_leg.m_171324_("right_leg2");
    }

    /**
     * head, left_arm, right_arm, left_leg and right_leg are pivot parts with no cubes and only a
     * pose, so their children share one pivot, while body holds cubes itself. Cube positions are
     * relative to their part's pose and each pose is relative to its parent, so moving a pivot
     * moves every descendant.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // head sits at y -6, 2 above body's y -4; all of its cubes live in head2 and below.
        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -6.0F, 0.0F));

        // The last four cubes form mirrored pairs about x = 0. The cubes at x 3.25 and -5.25, each
        // 2 wide, span 3.25..5.25 and -5.25..-3.25, and those at -6.5 and 4.5 span -6.5..-4.5 and
        // 4.5..6.5. The second cube of each pair reuses the first's m_171514_ values and is
        // wrapped in m_171480_ and m_171555_(false).
        PartDefinition head2 = head.m_171599_("head2", CubeListBuilder.m_171558_()
                .m_171514_(34, 0)
                .m_171488_(-5.0F, -9.0F, -2.0F, 10.0F, 9.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(22, 54)
                .m_171488_(-5.5F, -8.75F, 5.0F, 11.0F, 9.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(40, 24)
                .m_171488_(-3.5F, -14.0F, -2.0F, 7.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(68, 9)
                .m_171488_(-5.0F, -14.25F, 3.25F, 9.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(40, 16)
                .m_171488_(-5.5F, -15.5F, -2.5F, 11.0F, 2.0F, 6.0F, new CubeDeformation(-0.25F))
                .m_171514_(40, 77)
                .m_171488_(3.25F, -14.0F, -2.25F, 2.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(40, 77).m_171480_()
                .m_171488_(-5.25F, -14.0F, -2.25F, 2.0F, 5.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(22, 65)
                .m_171488_(-6.5F, -9.5F, -2.25F, 2.0F, 10.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(22, 65).m_171480_()
                .m_171488_(4.5F, -9.5F, -2.25F, 2.0F, 10.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(0.0F, 1.0F, -1.0F, 0.0873F, 0.0F, 0.0F));

        PartDefinition head3 = head2.m_171599_("head3", CubeListBuilder.m_171558_()
                .m_171514_(74, 16)
                .m_171488_(-6.0F, -13.0F, -2.0F, 6.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(7.0F, 0.0F, -1.0F, 0.0F, 0.5236F, 0.0F));

        head3.m_171599_("mouth", CubeListBuilder.m_171558_()
                .m_171514_(78, 41)
                .m_171488_(-0.5F, 0.0F, -2.0F, 6.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-5.5F, -11.0F, 0.0F, 0.0F, 0.0F, 0.4363F));

        // head4 mirrors head3: both hang from head2 with equal and opposite 0.5236 values in the
        // fifth pose argument and share the 74, 16 pair, with head4 going through m_171480_.
        PartDefinition head4 = head2.m_171599_("head4", CubeListBuilder.m_171558_()
                .m_171514_(74, 16).m_171480_()
                .m_171488_(-5.0F, -13.0F, -1.0F, 6.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-2.0F, 0.0F, 1.0F, 0.0F, -0.5236F, 0.0F));

        // mouth2 copies mouth's cube size and its 78, 41 pair, but it is built with the
        // three-value m_171419_ rather than the six-value m_171423_, so it has no counterpart to
        // mouth's 0.4363 value.
        head4.m_171599_("mouth2", CubeListBuilder.m_171558_()
                .m_171514_(78, 41).m_171480_()
                .m_171488_(-5.5F, 0.0F, -2.0F, 6.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(0.5F, -11.0F, 1.0F));

        // body's pose sits at y -4, but its helper children are posed around y 17 to 24.5, with
        // cubes starting far above their pivot. body_r3, for example, is posed at y 24.5 with a
        // cube from y -17 to -11, which places it at y 7.5 to 13.5 in body's frame before its
        // -0.1745 value is applied.
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 0)
                .m_171488_(-4.5F, -2.0F, -3.5F, 9.0F, 14.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(40, 69)
                .m_171488_(-4.5F, -2.0F, -5.0F, 9.0F, 6.0F, 2.0F, new CubeDeformation(-0.25F))
                .m_171514_(64, 84)
                .m_171488_(-2.0F, 3.0F, 4.0F, 4.0F, 7.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(68, 9)
                .m_171488_(-4.5F, -2.0F, 4.5F, 9.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -4.0F, 0.0F));

        // All four *_leg_r* parts are children of body, not of left_leg or right_leg, so the leg
        // swing in m_6973_ does not move them.
        body.m_171599_("left_leg_r1", CubeListBuilder.m_171558_()
                .m_171514_(0, 67)
                .m_171488_(0.5F, -12.5F, -2.0F, 3.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(4.5F, 17.0F, -2.0F, -0.0873F, -0.2618F, -0.2618F));

        body.m_171599_("left_leg_r2", CubeListBuilder.m_171558_()
                .m_171514_(0, 52)
                .m_171488_(-2.5F, -12.0F, -2.5F, 5.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.5F, 23.0F, -2.0F, -0.0873F, -0.2618F, 0.1745F));

        body.m_171599_("right_leg_r1", CubeListBuilder.m_171558_()
                .m_171514_(60, 35)
                .m_171488_(-3.5F, -16.5F, -2.0F, 3.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-5.5F, 17.5F, -2.0F, -0.0873F, 0.2618F, 0.2618F));

        body.m_171599_("right_leg_r2", CubeListBuilder.m_171558_()
                .m_171514_(48, 54)
                .m_171488_(-2.5F, -11.5F, -2.0F, 5.0F, 9.0F, 6.0F, new CubeDeformation(0.25F)),
                PartPose.m_171423_(-3.5F, 23.0F, -4.0F, -0.2618F, 0.2618F, -0.1745F));

        body.m_171599_("body_r1", CubeListBuilder.m_171558_()
                .m_171514_(78, 33)
                .m_171488_(-1.5F, -12.5F, 4.5F, 7.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-2.0F, 22.0F, 2.5F, 0.2618F, 0.0F, 0.0F));

        body.m_171599_("body_r2", CubeListBuilder.m_171558_()
                .m_171514_(0, 36)
                .m_171488_(-2.0F, -12.0F, -4.0F, 8.0F, 7.0F, 9.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-2.0F, 23.5F, 2.5F, 0.2618F, 0.0F, 0.0F));

        body.m_171599_("body_r3", CubeListBuilder.m_171558_()
                .m_171514_(0, 22)
                .m_171488_(-6.0F, -17.0F, -4.0F, 12.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 24.5F, -2.5F, -0.1745F, 0.0F, 0.0F));

        // body2, body3 and body4 form a chain. body2's cube spans y -3 to 9 and body3 is posed at
        // y 8.5, near that lower end. body3's cube spans y -1 to 9 and body4 is again posed at
        // 8.5, so each segment starts inside the end of the one before it and turns with it.
        PartDefinition body2 = body.m_171599_("body2", CubeListBuilder.m_171558_()
                .m_171514_(34, 36)
                .m_171488_(-3.5F, -3.0F, -3.0F, 7.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 17.5F, 3.0F, 0.7854F, -0.2618F, 0.0F));

        PartDefinition body3 = body2.m_171599_("body3", CubeListBuilder.m_171558_()
                .m_171514_(76, 68)
                .m_171488_(-2.0F, -1.0F, -1.5F, 4.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 8.5F, -0.5F, 0.7854F, 0.0F, 0.6109F));

        body3.m_171599_("body4", CubeListBuilder.m_171558_()
                .m_171514_(56, 84)
                .m_171488_(-1.0F, -1.0F, -1.5F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 8.5F, 0.5F, -0.2618F, 0.0F, 0.6109F));

        // left_arm and right_arm are empty pivots at x 5 and -5, y -3, with opposite 0.4363 values
        // in the fifth pose argument. m_6973_ writes right_arm's value back to f_104204_ every
        // frame.
        PartDefinition left_arm = root.m_171599_("left_arm", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(5.0F, -3.0F, 0.0F, 0.0F, -0.4363F, 0.0F));

        PartDefinition left_arm2 = left_arm.m_171599_("left_arm2", CubeListBuilder.m_171558_()
                .m_171514_(26, 82)
                .m_171488_(-1.0F, -2.5F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.25F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.0472F, -0.1745F, -0.5236F));

        left_arm2.m_171599_("left_arm3", CubeListBuilder.m_171558_()
                .m_171514_(76, 81)
                .m_171488_(-1.5F, -1.5F, -1.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.5F, 3.0F, 0.0F, -0.2618F, -0.0873F, 0.0873F));

        PartDefinition right_arm = root.m_171599_("right_arm", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(-5.0F, -3.0F, 0.0F, 0.0F, 0.4363F, 0.0F));

        PartDefinition right_arm2 = right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_()
                        .m_171514_(12, 82)
                        .m_171488_(-2.0F, -2.5F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.0F))
                        .m_171514_(84, 46)
                        .m_171488_(-3.5F, -2.5F, -2.0F, 2.0F, 6.0F, 4.0F, new CubeDeformation(-0.25F)),
                PartPose.m_171423_(0.0F, 0.0F, -0.5F, -0.9599F, 0.9599F, 0.2618F));

        PartDefinition right_arm3 = right_arm2.m_171599_("right_arm3", CubeListBuilder.m_171558_()
                .m_171514_(0, 81)
                .m_171488_(-1.5F, -1.5F, -0.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.5F, 3.0F, -0.5F, -1.4835F, -0.2618F, -0.2618F));

        // right_arm_r1 and right_arm_r2 share one cube shape and the 84, 64 pair, and differ only
        // in z offset (0.5 against 1.5) and in their last three pose values.
        right_arm3.m_171599_("right_arm_r1", CubeListBuilder.m_171558_()
                .m_171514_(84, 64)
                .m_171488_(0.0F, -0.5F, -0.5F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.0F, 7.0F, 0.5F, -0.3491F, 0.1745F, 0.1745F));

        right_arm3.m_171599_("right_arm_r2", CubeListBuilder.m_171558_()
                .m_171514_(84, 64)
                .m_171488_(0.0F, -0.5F, -0.5F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.0F, 7.0F, 1.5F, 0.4363F, -0.2618F, 0.2618F));

        // Every cube's y start ends in .9444 or .0556, and these values lie whole steps apart, so
        // stacked cubes meet exactly: the first spans -4.9444 to -2.9444, and the third and fourth
        // start at -2.9444. The pose puts 3.1416 in the fourth and sixth slots with 0.7854
        // between.
        right_arm.m_171599_("icelugger", CubeListBuilder.m_171558_()
                .m_171514_(84, 56)
                .m_171488_(-0.5F, -4.9444F, -5.4444F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(34, 20)
                .m_171488_(-0.5F, -3.9444F, 0.5556F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(88, 28)
                .m_171488_(-0.5F, -2.9444F, -2.4444F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(40, 65)
                .m_171488_(-0.5F, -2.9444F, -5.4444F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(88, 22)
                .m_171488_(-0.5F, -1.9444F, -1.4444F, 1.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(40, 88)
                .m_171488_(-0.5F, 0.0556F, -0.4444F, 1.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(56, 77)
                .m_171488_(-0.5F, 2.0556F, 0.5556F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(34, 16)
                .m_171488_(-0.5F, 3.0556F, 0.0556F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(78, 46)
                .m_171488_(-0.5F, 5.0556F, 1.0556F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-3.9752F, -8.7753F, -6.7F, 3.1416F, 0.7854F, 3.1416F));

        // The leg pivots sit at y 12 at x 4.5 and -4.5, and the leg cubes live in left_leg2 and
        // right_leg2. m_6973_ swings the pivot, and the child adds its own fixed offset and angles
        // on top.
        PartDefinition left_leg = root.m_171599_("left_leg", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(4.5F, 12.0F, -1.0F));

        PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_()
                .m_171514_(62, 69)
                .m_171488_(-0.5F, 0.0F, -2.0F, 3.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.5F, 0.0F, 0.0F, 0.0F, -0.2618F, 0.0873F));

        // left_leg_r3 is posed at y 12 on left_leg2, whose 11-high cube ends at y 11, so its
        // 2-high cube spanning y 10 to 12 overlaps that end.
        left_leg2.m_171599_("left_leg_r3", CubeListBuilder.m_171558_()
                .m_171514_(66, 24)
                .m_171488_(1.0F, -2.0F, -4.5F, 4.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.5F, 12.0F, 0.0F, 0.0F, 0.0F, -0.0873F));

        PartDefinition right_leg = root.m_171599_("right_leg", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(-4.5F, 12.0F, 0.0F));

        // right_leg2 holds both right-leg cubes in one part: a 4 by 2 by 7 block at y 10 to 12 and
        // a 3 by 11 by 4 block at y 0 to 11.
        right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_()
                .m_171514_(68, 0)
                .m_171488_(-3.0F, 10.0F, -4.5F, 4.0F, 2.0F, 7.0F, new CubeDeformation(0.25F))
                .m_171514_(70, 53)
                .m_171488_(-2.5F, 0.0F, -2.0F, 3.0F, 11.0F, 4.0F, new CubeDeformation(0.25F)),
                PartPose.m_171423_(1.5F, 0.0F, -1.0F, 0.0F, 0.0873F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 128, 128);
    }

    /**
     * Draws only the six top-level parts, in a fixed order, passing light, overlay and colour
     * through unchanged. Nested parts such as head2 or icelugger are drawn through these roots, so
     * a new top-level part also needs a call here.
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
     * The walk values are written first, and the attack call comes after them.
     * setupAttackAnimation overwrites right_arm's three values, so moving it above the walk lines
     * would let them undo the attack.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Walking animation
        right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * limbSwingAmount;
        // Resetting f_104204_ to 0.4363 (right_arm's value from createBodyLayer) and f_104205_ to
        // 0 every frame clears whatever setupAttackAnimation added, so the arm returns to these
        // values once f_102608_ is back at 0.
        right_arm.f_104204_ = 0.4363F;
        right_arm.f_104205_ = 0.0F;
        // The legs take Mth.m_14089_ of limbSwing directly with opposite signs, -1 for left_leg
        // and 1 for right_leg, so their values are always negatives of each other, and both are 0
        // when limbSwingAmount is 0.
        left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;
        // The arms scale limbSwing by 0.6662, and right_arm's argument also adds pi, so the two
        // arms evaluate Mth.m_14089_ at arguments exactly pi apart. left_arm's other two values
        // are not written here.
        left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
        right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;

        // Attack animation
        if (f_102608_ > 0.0F) {
            // Only right_arm changes here; left_arm and the legs keep the walk values set above.
            setupAttackAnimation(entity, ageInTicks);
        }

        // Eye slugger is only shown when the entity's data flag is set
        icelugger.f_104207_ = entity.m_20088_().m_135370_(Pandon.EYE_SLUGGER);
    }

    /**
     * swing is Mth.m_14031_ of f_102608_ times pi. f_104203_ becomes -1.5 times swing, and the
     * ageInTicks terms added to f_104204_ and f_104205_ are both multiplied by swing. When swing
     * is 0 the arm therefore lands on 0, 0.4363 and 0, the same values the walk code writes when
     * limbSwingAmount is 0.
     */
    public void setupAttackAnimation(T entity, float ageInTicks) {
        float attackTime = this.f_102608_;
        float swing = Mth.m_14031_(attackTime * (float)Math.PI);

        right_arm.f_104203_ = -swing * 1.5F;
        right_arm.f_104204_ = 0.4363F + Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * swing;
        right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * swing;
    }

}
