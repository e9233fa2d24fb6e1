/*
 * Builds and draws a fixed model made of nested boxes. createBodyLayer describes four root parts
 * (Body, LeftArm, RightArm and Tank), each with a tree of child groups and boxes, and packs them
 * against a 256 by 256 texture layout. The constructor takes the baked root ModelPart and walks it
 * by the same string names to keep handles on the parts that have fields. m_7695_ draws the four
 * roots with one shared light, overlay and colour, and m_6973_ only turns bone31 toward the look
 * angles it is given.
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
 * The type parameter appears only in m_6973_'s signature, and that method reads nothing from the
 * entity, so the geometry does not depend on the entity type.
 */
public class DinosaurTankModel<T extends Entity> extends EntityModel<T> {
    /**
     * Layer key holding namespace "thip", path "dinosaur_tank" and layer name "main"; it is the
     * one public handle tying this class to its layer.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("thip", "dinosaur_tank"), "main");
    /**
     * Handles to parts found in the baked tree, each final and set once in the constructor. Boxes
     * named Body_rN, cube_rN, RightArm_rN and LeftArm_rN are created without a handle, so they
     * move only with their parents.
     */
    public final ModelPart Body;
    public final ModelPart bone31;
    public final ModelPart bone30;
    public final ModelPart bone13;
    public final ModelPart bone36;
    public final ModelPart bone33;
    public final ModelPart bone12;
    public final ModelPart bone34;
    public final ModelPart bone11;
    public final ModelPart bone40;
    public final ModelPart bone9;
    public final ModelPart bone44;
    public final ModelPart bone3;
    public final ModelPart bone;
    public final ModelPart bone10;
    public final ModelPart bone4;
    /**
     * LeftArm, RightArm and Tank are roots beside Body, not children of it, so turning bone31 or
     * any other Body child leaves them where they are.
     */
    public final ModelPart LeftArm;
    public final ModelPart bone5;
    public final ModelPart bone6;
    public final ModelPart RightArm;
    public final ModelPart bone2;
    public final ModelPart bone7;
    public final ModelPart Tank;

    /**
     * Descends the tree one level at a time. Each lookup is made on the part that was its parent
     * in createBodyLayer, so bone30 must come from bone31 and not from root. Every string here
     * must match the name used in the builder.
     */
    public DinosaurTankModel(ModelPart root) {
        this.Body = root.m_171324_("Body");
        // Parents are assigned before their children so that each later line can read the field it
        // needs, for example bone31 before bone30.
        this.bone31 = this.Body.m_171324_("bone31");
        this.bone30 = this.bone31.m_171324_("bone30");
        this.bone13 = this.Body.m_171324_("bone13");
        this.bone36 = this.bone13.m_171324_("bone36");
        this.bone33 = this.bone36.m_171324_("bone33");
        this.bone12 = this.bone13.m_171324_("bone12");
        this.bone34 = this.bone12.m_171324_("bone34");
        this.bone11 = this.bone12.m_171324_("bone11");
        this.bone40 = this.bone11.m_171324_("bone40");
        this.bone9 = this.bone11.m_171324_("bone9");
        this.bone44 = this.bone9.m_171324_("bone44");
        // bone3, bone, bone10 and bone4 hang directly from Body, beside bone31 and bone13,
        // matching where the builder adds them.
        this.bone3 = this.Body.m_171324_("bone3");
        this.bone = this.Body.m_171324_("bone");
        this.bone10 = this.Body.m_171324_("bone10");
        this.bone4 = this.Body.m_171324_("bone4");
        // The other three roots are read straight from root, not from Body.
        this.LeftArm = root.m_171324_("LeftArm");
        this.bone5 = this.LeftArm.m_171324_("bone5");
        this.bone6 = this.bone5.m_171324_("bone6");
        this.RightArm = root.m_171324_("RightArm");
        this.bone2 = this.RightArm.m_171324_("bone2");
        this.bone7 = this.bone2.m_171324_("bone7");
        this.Tank = root.m_171324_("Tank");
    }

    /**
     * Builds a new description on every call; only the part names are shared with the constructor.
     * Offsets are model units on x, y and z, and the three angles after an offset are radians,
     * which is also what the 57.295776 divisor in m_6973_ produces.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        // All four roots are added to this top-level part, so they share one frame.
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Body's main box runs from x -7.5 to 7.5 (width 15) and from z -8 to 18 (depth 26), with
        // its pivot at y 8. Every Body child below is placed relative to this pivot, not the world
        // origin.
        PartDefinition Body = partdefinition.m_171599_("Body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-7.5F, -4.0F, -8.0F, 15.0F, 7.0F, 26.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 8.0F, 0.0F));

        // A CubeDeformation of 0.2 grows each face outward by 0.2 without changing the box's UV
        // size. The -0.3316 rad pitch tilts the box about -19 degrees around its own pivot.
        Body.m_171599_("Body_r1", CubeListBuilder.m_171558_().m_171514_(110, 140).m_171488_(-2.5F, -3.0F, -8.0F, 7.0F, 4.0F, 9.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(-1.0F, -4.3F, -4.3F, -0.3316F, 0.0F, 0.0F));

        Body.m_171599_("Body_r2", CubeListBuilder.m_171558_().m_171514_(132, 80).m_171488_(-2.5F, -3.0F, -9.0F, 7.0F, 7.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -0.9F, -6.4F, -0.6632F, 0.0F, 0.0F));

        // Body_r3 spans x -2.5..11.5 from a pivot at -4.5, which centres it on -7..7.
        Body.m_171599_("Body_r3", CubeListBuilder.m_171558_().m_171514_(140, 29).m_171488_(-2.5F, -5.0F, -8.0F, 14.0F, 7.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-4.5F, 0.3F, -0.9F, 0.2269F, 0.0F, 0.0F));

        // Body_r4 is 17 wide starting at x -7.5 from a pivot at -1, so it covers -8.5..8.5,
        // slightly wider than Body's 15.
        Body.m_171599_("Body_r4", CubeListBuilder.m_171558_().m_171514_(120, 101).m_171488_(-7.5F, 0.0F, 1.0F, 17.0F, 7.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -1.8F, 9.9F, -0.192F, 0.0F, 0.0F));

        // Body_r5 and Body_r6 are a mirror pair: x spans -6.5..-2.5 and 2.5..6.5, pivots sit at
        // -3.3 and 3.3, and rolls are -0.2443 and 0.2443. A change to one side needs the
        // sign-flipped change on the other.
        Body.m_171599_("Body_r5", CubeListBuilder.m_171558_().m_171514_(132, 62).m_171488_(-6.5F, -2.0F, -2.0F, 4.0F, 6.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.3F, 0.0F, 0.4F, 0.0F, 0.0F, -0.2443F));

        Body.m_171599_("Body_r6", CubeListBuilder.m_171558_().m_171514_(78, 129).m_171488_(2.5F, -2.0F, -2.0F, 4.0F, 6.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.3F, 0.0F, 0.4F, 0.0F, 0.0F, 0.2443F));

        // bone31's pose is an offset only, (0, -5, -14), so its rest angles are zero and m_6973_
        // can overwrite them without losing an authored tilt. Its last two boxes mirror across x =
        // 0 (2.5..3.5 against -3.5..-2.5); the second is preceded by m_171480_ and followed by
        // m_171555_(false).
        PartDefinition bone31 = Body.m_171599_("bone31", CubeListBuilder.m_171558_().m_171514_(142, 140).m_171488_(-4.0F, -5.2F, -3.5F, 8.0F, 4.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(132, 96).m_171488_(-2.5F, -2.6F, -9.7F, 5.0F, 2.0F, 3.0F, new CubeDeformation(-0.11F))
                .m_171514_(76, 62).m_171488_(-2.5F, -1.7F, -9.7F, 5.0F, 2.0F, 1.0F, new CubeDeformation(-0.2F))
                .m_171514_(100, 62).m_171488_(2.5F, -3.9F, -3.8F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.2F))
                .m_171514_(100, 62).m_171480_().m_171488_(-3.5F, -3.9F, -3.8F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171419_(0.0F, -5.0F, -14.0F));

        // cube_r1 to cube_r11 hang from bone31 and so turn with it. Most come in pairs whose pivot
        // x and yaw or roll flip sign, such as cube_r1 at x -0.4 with yaw 0.1396 against cube_r2
        // at 0.4 with -0.1396.
        bone31.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(176, 110).m_171488_(2.0F, -3.0F, -1.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.4F, 1.1F, -7.4F, 0.0F, 0.1396F, 0.0F));

        bone31.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(176, 102).m_171488_(-3.0F, -3.0F, -1.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.4F, 1.1F, -7.4F, 0.0F, -0.1396F, 0.0F));

        // A deformation of -0.1 pulls every face in by 0.1, so this 1 by 2 by 7 box is drawn at
        // 0.8 by 1.8 by 6.8 while keeping its texture region.
        bone31.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(172, 20).m_171488_(3.0F, -1.0F, -1.0F, 1.0F, 2.0F, 7.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-1.0F, -1.0F, -8.1F, -0.0165F, 0.1213F, -0.1583F));

        bone31.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(172, 11).m_171488_(-4.0F, -1.0F, -1.0F, 1.0F, 2.0F, 7.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(1.0F, -1.0F, -8.1F, -0.0165F, -0.1213F, 0.1583F));

        bone31.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(170, 49).m_171480_().m_171488_(-4.0F, -2.0F, -1.0F, 3.0F, 2.0F, 5.0F, new CubeDeformation(-0.1F)).m_171555_(false), PartPose.m_171423_(0.6F, -0.8F, -5.6F, 0.0873F, -0.1396F, 0.0F));

        bone31.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(170, 49).m_171488_(1.0F, -2.0F, -1.0F, 3.0F, 2.0F, 5.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.6F, -0.8F, -5.6F, 0.0873F, 0.1396F, 0.0F));

        bone31.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(166, 119).m_171488_(-2.0F, -5.0F, -4.0F, 4.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, -4.7F, 0.192F, 0.0F, 0.0F));

        bone31.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(176, 29).m_171488_(-4.0F, -3.0F, -4.0F, 1.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.3F, -0.6F, 0.8F, 0.0F, 0.0F, 0.1396F));

        bone31.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(176, 0).m_171488_(3.0F, -3.0F, -4.0F, 1.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.3F, -0.6F, 0.8F, 0.0F, 0.0F, -0.1396F));

        bone31.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(176, 96).m_171488_(1.0F, -4.0F, -4.0F, 3.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.9F, -0.6F, 0.1F, 0.0F, 0.0F, -0.1396F));

        bone31.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(140, 56).m_171488_(-4.0F, -4.0F, -4.0F, 3.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.9F, -0.6F, 0.1F, 0.0F, 0.0F, 0.1396F));

        // bone30 is a child of bone31 with its own fixed pitch of 0.3229 rad, so the head's look
        // angles are applied on top of this tilt. Its offset (0, 0.3, 1.1) is measured from
        // bone31's pivot.
        PartDefinition bone30 = bone31.m_171599_("bone30", CubeListBuilder.m_171558_().m_171514_(82, 29).m_171488_(-2.5F, -1.2F, -9.9F, 5.0F, 2.0F, 2.0F, new CubeDeformation(-0.1F))
                .m_171514_(88, 62).m_171488_(-2.5F, -1.9F, -9.6F, 5.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(146, 0).m_171488_(-2.5F, -0.2F, -8.7F, 5.0F, 1.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.3F, 1.1F, 0.3229F, 0.0F, 0.0F));

        // cube_r12 and cube_r13 mirror each other: box x runs -3.2688..-1.2688 against
        // 1.2688..3.2688, pivot x is ±0.7 and yaw is ∓0.1222.
        bone30.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(62, 179).m_171488_(-3.2688F, -1.0F, -2.0447F, 2.0F, 2.0F, 5.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.7F, -0.4F, -1.5F, 0.3665F, -0.1222F, 0.0F));

        bone30.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(48, 179).m_171488_(1.2688F, -1.0F, -2.0447F, 2.0F, 2.0F, 5.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.7F, -0.4F, -1.5F, 0.3665F, 0.1222F, 0.0F));

        bone30.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(174, 172).m_171488_(-4.0F, -1.0F, -8.0F, 2.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.3F, 0.0F, -0.6F, 0.0F, -0.1222F, 0.0F));

        bone30.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(110, 174).m_171488_(2.0F, -1.0F, -8.0F, 2.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.3F, 0.0F, -0.6F, 0.0F, 0.1222F, 0.0F));

        bone30.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(30, 146).m_171488_(2.0F, 0.0F, -9.0F, 1.0F, 1.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -2.0F, 0.0F, 0.0F, 0.1222F, 0.0F));

        bone30.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(146, 11).m_171488_(-3.0F, 0.0F, -9.0F, 1.0F, 1.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -2.0F, 0.0F, 0.0F, -0.1222F, 0.0F));

        // bone13 has no boxes. It is a pivot at (-0.8, -2.2, 16.3) from Body that anchors the
        // chain running from bone13 through bone12 and bone11 to bone9.
        PartDefinition bone13 = Body.m_171599_("bone13", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.8F, -2.2F, 16.3F));

        // bone36 adds a pitch of -0.5323 rad, and bone33's boxes inherit it along with bone13's
        // offset.
        PartDefinition bone36 = bone13.m_171599_("bone36", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.9F, -0.7F, -0.5323F, 0.0F, 0.0F));

        bone36.m_171599_("bone33", CubeListBuilder.m_171558_().m_171514_(120, 119).m_171488_(-0.6F, -0.3F, -6.7F, 9.0F, 7.0F, 14.0F, new CubeDeformation(0.2F))
                .m_171514_(140, 40).m_171488_(3.4F, -2.3F, -6.7F, 1.0F, 2.0F, 14.0F, new CubeDeformation(0.2F)), PartPose.m_171419_(-3.1F, -2.7F, 6.7F));

        // Pitches add up down the chain because every angle here is about x only. bone12 gives
        // -0.5149, bone11 adds 0.3403 and bone9 adds 0.0524, so bone9's frame is at -0.1222 rad
        // relative to bone13. Each offset is taken in its parent's already-rotated frame.
        PartDefinition bone12 = bone13.m_171599_("bone12", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 5.8F, 13.1F, -0.5149F, 0.0F, 0.0F));

        // bone34, bone40 and bone44 each pair a main box with a thin box 1 wide on top at x
        // 0.3..1.3. Their main boxes shrink along the chain from 7 by 6 by 11 to 5 by 5 by 10 to 4
        // by 4 by 9.
        bone12.m_171599_("bone34", CubeListBuilder.m_171558_().m_171514_(42, 129).m_171488_(-2.7F, -0.8018F, -0.41F, 7.0F, 6.0F, 11.0F, new CubeDeformation(0.0F))
                .m_171514_(82, 158).m_171488_(0.3F, -2.8018F, 0.59F, 1.0F, 2.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.5F, -1.8F, -0.192F, 0.0F, 0.0F));

        PartDefinition bone11 = bone12.m_171599_("bone11", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 5.0F, 7.0F, 0.3403F, 0.0F, 0.0F));

        // bone40 and bone44 share one pose, offset (0, -1.8, 0.2) with pitch -0.0698, so each sits
        // the same way on its own parent.
        bone11.m_171599_("bone40", CubeListBuilder.m_171558_().m_171514_(0, 141).m_171488_(-1.7F, -0.8018F, -0.41F, 5.0F, 5.0F, 10.0F, new CubeDeformation(0.0F))
                .m_171514_(126, 172).m_171488_(0.3F, -2.8018F, 2.59F, 1.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.8F, 0.2F, -0.0698F, 0.0F, 0.0F));

        PartDefinition bone9 = bone11.m_171599_("bone9", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 1.2F, 8.3F, 0.0524F, 0.0F, 0.0F));

        bone9.m_171599_("bone44", CubeListBuilder.m_171558_().m_171514_(56, 147).m_171488_(-1.2F, -0.8018F, -0.41F, 4.0F, 4.0F, 9.0F, new CubeDeformation(0.0F))
                .m_171514_(172, 137).m_171488_(0.3F, -2.8018F, 1.09F, 1.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.8F, 0.2F, -0.0698F, 0.0F, 0.0F));

        // bone3, bone, bone10 and bone4 are segments placed along z at 11.2, 0, 5.2 and 16.9 from
        // Body's pivot. Each has a pair of side boxes rolled ±0.192 rad.
        PartDefinition bone3 = Body.m_171599_("bone3", CubeListBuilder.m_171558_().m_171514_(0, 164).m_171488_(-1.7F, -3.0F, -6.0F, 5.0F, 4.0F, 6.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-0.8F, -4.1F, 11.2F, -0.0524F, 0.0F, 0.0F));

        // The side boxes span -7.5..-1.5 from a pivot at 0.2 and 1.5..7.5 from a pivot at 1.4,
        // giving centres at -4.3 and 5.9. Both are symmetric about x 0.8, the centre of bone3's
        // -1.7..3.3 box, and bone3's pivot at -0.8 brings that back to 0.
        bone3.m_171599_("Body_r7", CubeListBuilder.m_171558_().m_171514_(50, 160).m_171488_(-7.5F, -2.0F, -2.0F, 6.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2F, -1.5F, -4.0F, 0.0F, 0.0F, -0.192F));

        bone3.m_171599_("Body_r8", CubeListBuilder.m_171558_().m_171514_(26, 159).m_171488_(1.5F, -2.0F, -2.0F, 6.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.4F, -1.5F, -4.0F, 0.0F, 0.0F, 0.192F));

        PartDefinition bone = Body.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(108, 153).m_171488_(-1.7F, -3.0F, -7.0F, 5.0F, 4.0F, 7.0F, new CubeDeformation(0.1F))
                .m_171514_(156, 56).m_171488_(0.3F, -4.5F, -3.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-0.8F, -4.3F, 0.0F, 0.1571F, 0.0F, 0.0F));

        // In bone the side boxes are 7 deep and pivot at 0.7 and 0.9, so their centres land at
        // -3.8 and 5.4, again symmetric about x 0.8.
        bone.m_171599_("Body_r9", CubeListBuilder.m_171558_().m_171514_(142, 151).m_171488_(-7.5F, -2.0F, -3.0F, 6.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.7F, -1.5F, -4.0F, 0.0F, 0.0F, -0.192F));

        bone.m_171599_("Body_r10", CubeListBuilder.m_171558_().m_171514_(82, 147).m_171488_(1.5F, -2.0F, -3.0F, 6.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.9F, -1.5F, -4.0F, 0.0F, 0.0F, 0.192F));

        // bone10 carries two small top boxes at z -4.5..-0.5 and 1.0..5.0, leaving a 1.5 gap
        // between them.
        PartDefinition bone10 = Body.m_171599_("bone10", CubeListBuilder.m_171558_().m_171514_(164, 56).m_171488_(-1.7F, -3.0F, -6.0F, 5.0F, 4.0F, 6.0F, new CubeDeformation(0.1F))
                .m_171514_(12, 184).m_171488_(0.3F, -4.7F, -4.5F, 1.0F, 2.0F, 4.0F, new CubeDeformation(0.1F))
                .m_171514_(22, 184).m_171488_(0.3F, -4.7F, 1.0F, 1.0F, 2.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-0.8F, -4.3F, 5.2F, -0.0524F, 0.0F, 0.0F));

        bone10.m_171599_("Body_r11", CubeListBuilder.m_171558_().m_171514_(156, 162).m_171488_(-7.5F, -2.0F, -2.0F, 6.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2F, -1.5F, -4.0F, 0.0F, 0.0F, -0.192F));

        bone10.m_171599_("Body_r12", CubeListBuilder.m_171558_().m_171514_(132, 162).m_171488_(1.5F, -2.0F, -2.0F, 6.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.4F, -1.5F, -4.0F, 0.0F, 0.0F, 0.192F));

        PartDefinition bone4 = Body.m_171599_("bone4", CubeListBuilder.m_171558_().m_171514_(164, 76).m_171488_(-1.7F, -3.0F, -6.0F, 5.0F, 4.0F, 6.0F, new CubeDeformation(0.1F))
                .m_171514_(110, 129).m_171488_(0.3F, -4.5F, -5.4F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-0.8F, -2.8F, 16.9F, -0.1745F, 0.0F, 0.0F));

        // In bone4 the side boxes are 5 wide: Body_r13 spans 1.5..6.5 from pivot 1.4 (centre 5.4)
        // and Body_r14 spans -6.5..-1.5 from pivot 0.2 (centre -3.8), symmetric about x 0.8.
        // Body_r13 shares UV (164, 66) with Body_r14, and m_171480_ comes before its box.
        bone4.m_171599_("Body_r13", CubeListBuilder.m_171558_().m_171514_(164, 66).m_171480_().m_171488_(1.5F, -2.0F, -2.0F, 5.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.4F, -1.5F, -4.0F, 0.0F, 0.0F, 0.192F));

        bone4.m_171599_("Body_r14", CubeListBuilder.m_171558_().m_171514_(164, 66).m_171488_(-6.5F, -2.0F, -2.0F, 5.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2F, -1.5F, -4.0F, 0.0F, 0.0F, -0.192F));

        // LeftArm and RightArm hold no boxes and sit at (0, 8, 0), the same pivot as Body and
        // Tank, so all four roots start from one point.
        PartDefinition LeftArm = partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 8.0F, 0.0F));

        // bone5 and bone2 mirror each other: x 11.2 against -11.2 and yaw -0.3054 against 0.3054
        // (about 17.5 degrees), with equal y and z.
        PartDefinition bone5 = LeftArm.m_171599_("bone5", CubeListBuilder.m_171558_(), PartPose.m_171423_(11.2F, -5.3F, -7.8F, 0.0F, -0.3054F, 0.0F));

        // Offsets such as -9.7321 are measured in bone5's yawed frame, so they are not plain world
        // shifts. The side a box lands on is set by its parents' pivots, not by the word in its
        // name.
        bone5.m_171599_("RightArm_r1", CubeListBuilder.m_171558_().m_171514_(142, 172).m_171488_(7.0F, -4.0F, -5.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(-9.7321F, 9.1F, 8.5428F, -0.5411F, 0.0F, 0.0F));

        bone5.m_171599_("RightArm_r2", CubeListBuilder.m_171558_().m_171514_(164, 86).m_171488_(8.0F, -2.0F, -7.0F, 4.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-10.8321F, 8.6F, 6.9428F, 0.1222F, 0.0F, 0.0F));

        // bone6 combines three angles: pitch 0.3591, yaw -0.1624 and roll 0.8431 (about 48
        // degrees). bone7 under RightArm uses the same sizes with yaw and roll sign-flipped and
        // pivot x 1.1321 instead of -1.1321.
        PartDefinition bone6 = bone5.m_171599_("bone6", CubeListBuilder.m_171558_().m_171514_(42, 170).m_171488_(-1.0F, -1.8F, -7.9F, 2.0F, 2.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(16, 178).m_171488_(-2.0F, -1.8F, -3.9F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-1.1321F, 9.1F, 0.4428F, 0.3591F, -0.1624F, 0.8431F));

        // bone6's boxes pair up around its centre: LeftArm_r1 at pivot x 7.1 against RightArm_r3
        // at -7.1, and LeftArm_r2 at 8.8 against RightArm_r5 at -8.8, all with yaw ±0.2618 (15
        // degrees).
        bone6.m_171599_("LeftArm_r1", CubeListBuilder.m_171558_().m_171514_(146, 24).m_171488_(-10.0F, -1.0F, -5.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(7.1F, -0.8F, -6.0F, 0.0698F, 0.2618F, 0.0F));

        bone6.m_171599_("LeftArm_r2", CubeListBuilder.m_171558_().m_171514_(168, 151).m_171488_(-10.0F, -1.0F, -11.0F, 3.0F, 2.0F, 7.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(8.8F, -0.8F, 1.4F, 0.0F, 0.2618F, 0.0F));

        bone6.m_171599_("RightArm_r3", CubeListBuilder.m_171558_().m_171514_(30, 141).m_171488_(8.0F, -1.0F, -5.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(-7.1F, -0.8F, -6.0F, 0.0698F, -0.2618F, 0.0F));

        bone6.m_171599_("RightArm_r4", CubeListBuilder.m_171558_().m_171514_(162, 181).m_171488_(-1.3F, -1.0F, -3.3F, 2.0F, 2.0F, 4.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(0.3F, -0.8F, -6.6F, 0.1396F, 0.0F, 0.0F));

        bone6.m_171599_("RightArm_r5", CubeListBuilder.m_171558_().m_171514_(166, 128).m_171488_(7.0F, -1.0F, -11.0F, 3.0F, 2.0F, 7.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-8.8F, -0.8F, 1.4F, 0.0F, -0.2618F, 0.0F));

        PartDefinition RightArm = partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 8.0F, 0.0F));

        // bone2 repeats bone5 reflected across x = 0, so an edit to one arm needs the mirrored
        // edit here to keep the pair matching.
        PartDefinition bone2 = RightArm.m_171599_("bone2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-11.2F, -5.3F, -7.8F, 0.0F, 0.3054F, 0.0F));

        bone2.m_171599_("LeftArm_r3", CubeListBuilder.m_171558_().m_171514_(158, 172).m_171488_(-11.0F, -4.0F, -5.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(9.7321F, 9.1F, 8.5428F, -0.5411F, 0.0F, 0.0F));

        bone2.m_171599_("LeftArm_r4", CubeListBuilder.m_171558_().m_171514_(104, 164).m_171488_(-12.0F, -2.0F, -7.0F, 4.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(10.8321F, 8.6F, 6.9428F, 0.1222F, 0.0F, 0.0F));

        PartDefinition bone7 = bone2.m_171599_("bone7", CubeListBuilder.m_171558_().m_171514_(60, 170).m_171488_(-1.0F, -1.8F, -7.9F, 2.0F, 2.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(32, 179).m_171488_(-2.0F, -1.8F, -3.9F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(1.1321F, 9.1F, 0.4428F, 0.3591F, 0.1624F, -0.8431F));

        // bone7 holds the same five box shapes as bone6, under different names and UV offsets.
        bone7.m_171599_("RightArm_r6", CubeListBuilder.m_171558_().m_171514_(156, 24).m_171488_(8.0F, -1.0F, -5.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(-7.1F, -0.8F, -6.0F, 0.0698F, -0.2618F, 0.0F));

        bone7.m_171599_("RightArm_r7", CubeListBuilder.m_171558_().m_171514_(170, 40).m_171488_(7.0F, -1.0F, -11.0F, 3.0F, 2.0F, 7.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-8.8F, -0.8F, 1.4F, 0.0F, -0.2618F, 0.0F));

        bone7.m_171599_("LeftArm_r5", CubeListBuilder.m_171558_().m_171514_(148, 96).m_171488_(-10.0F, -1.0F, -5.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(7.1F, -0.8F, -6.0F, 0.0698F, 0.2618F, 0.0F));

        // LeftArm_r6's box -0.7..1.3 from pivot -0.3 and bone6's RightArm_r4 box -1.3..0.7 from
        // pivot 0.3 both end up spanning -1.0..1.0 across the centre line.
        bone7.m_171599_("LeftArm_r6", CubeListBuilder.m_171558_().m_171514_(0, 182).m_171488_(-0.7F, -1.0F, -3.3F, 2.0F, 2.0F, 4.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(-0.3F, -0.8F, -6.6F, 0.1396F, 0.0F, 0.0F));

        bone7.m_171599_("LeftArm_r7", CubeListBuilder.m_171558_().m_171514_(22, 169).m_171488_(-10.0F, -1.0F, -11.0F, 3.0F, 2.0F, 7.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(8.8F, -0.8F, 1.4F, 0.0F, 0.2618F, 0.0F));

        // Tank's boxes are laid out directly in its frame, mostly as pairs: 7.5..11.5 against
        // -11.5..-7.5 and 6.5..10.5 against -10.5..-6.5, plus the centre box -7.5..7.5.
        // Deformations of 0.1 or 0.2 enlarge each face slightly.
        PartDefinition Tank = partdefinition.m_171599_("Tank", CubeListBuilder.m_171558_().m_171514_(0, 101).m_171488_(7.5F, 7.0F, -7.0F, 4.0F, 2.0F, 26.0F, new CubeDeformation(0.1F))
                .m_171514_(0, 65).m_171488_(6.5F, 8.0F, -9.0F, 4.0F, 7.0F, 29.0F, new CubeDeformation(0.1F))
                .m_171514_(76, 180).m_171488_(7.7F, 9.8F, -8.5F, 4.0F, 3.0F, 3.0F, new CubeDeformation(0.1F))
                .m_171514_(180, 160).m_171488_(-11.7F, 9.8F, -8.5F, 4.0F, 3.0F, 3.0F, new CubeDeformation(0.1F))
                .m_171514_(180, 166).m_171488_(7.7F, 9.8F, 16.5F, 4.0F, 3.0F, 3.0F, new CubeDeformation(0.1F))
                .m_171514_(174, 180).m_171488_(-11.7F, 9.8F, 16.5F, 4.0F, 3.0F, 3.0F, new CubeDeformation(0.1F))
                .m_171514_(66, 65).m_171488_(-10.5F, 8.0F, -9.0F, 4.0F, 7.0F, 29.0F, new CubeDeformation(0.1F))
                .m_171514_(0, 33).m_171488_(-7.5F, 4.0F, -6.0F, 15.0F, 9.0F, 23.0F, new CubeDeformation(0.1F))
                .m_171514_(60, 101).m_171488_(-11.5F, 7.0F, -7.0F, 4.0F, 2.0F, 26.0F, new CubeDeformation(0.1F))
                .m_171514_(96, 29).m_171488_(-11.5F, 5.0F, -8.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.1F))
                .m_171514_(108, 29).m_171488_(7.5F, 5.0F, -8.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.1F))
                .m_171514_(76, 33).m_171488_(-10.5F, 15.0F, -9.0F, 4.0F, 1.0F, 28.0F, new CubeDeformation(0.2F))
                .m_171514_(82, 0).m_171488_(6.5F, 15.0F, -9.0F, 4.0F, 1.0F, 28.0F, new CubeDeformation(0.2F)), PartPose.m_171419_(0.0F, 8.0F, 0.0F));

        // Boxes at x -1.5 and -18.5 from a pivot of 8 land at 6.5..10.5 and -10.5..-6.5, over the
        // paired long boxes. Opposite pitches of ±0.2793 and z values of 19.8 and -9.1 put one
        // such pair at each end.
        Tank.m_171599_("Body_r15", CubeListBuilder.m_171558_().m_171514_(110, 182).m_171488_(-1.5F, -5.0F, -1.0F, 4.0F, 6.0F, 1.0F, new CubeDeformation(0.23F))
                .m_171514_(100, 182).m_171488_(-18.5F, -5.0F, -1.0F, 4.0F, 6.0F, 1.0F, new CubeDeformation(0.23F)), PartPose.m_171423_(8.0F, 15.0F, 19.8F, -0.2793F, 0.0F, 0.0F));

        Tank.m_171599_("Body_r16", CubeListBuilder.m_171558_().m_171514_(90, 182).m_171488_(-1.5F, -5.0F, 0.0F, 4.0F, 6.0F, 1.0F, new CubeDeformation(0.23F))
                .m_171514_(132, 153).m_171488_(-18.5F, -5.0F, 0.0F, 4.0F, 6.0F, 1.0F, new CubeDeformation(0.23F)), PartPose.m_171423_(8.0F, 15.0F, -9.1F, 0.2793F, 0.0F, 0.0F));

        // Boxes at 2.5 and 20.5 from a pivot of -14 give -11.5..-6.5 and 6.5..11.5; the first is
        // the one preceded by m_171480_.
        Tank.m_171599_("Body_r17", CubeListBuilder.m_171558_().m_171514_(78, 170).m_171480_().m_171488_(2.5F, -1.0F, 0.0F, 5.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(78, 170).m_171488_(20.5F, -1.0F, 0.0F, 5.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-14.0F, 6.8F, -8.2F, -0.8029F, 0.0F, 0.0F));

        // Body_r18, Body_r19 and Body_r20 land at x 2.5..4.5, -1.0..1.0 and -4.5..-2.5. The outer
        // two mirror each other in yaw ±0.0423 and roll ±0.0106.
        Tank.m_171599_("Body_r18", CubeListBuilder.m_171558_().m_171514_(150, 181).m_171488_(-1.2F, -1.4F, -5.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(3.7F, 5.4F, -6.0F, -0.2446F, -0.0423F, 0.0106F));

        Tank.m_171599_("Body_r19", CubeListBuilder.m_171558_().m_171514_(138, 181).m_171488_(-0.8F, -1.4F, -5.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-0.2F, 5.4F, -6.0F, -0.2443F, 0.0F, 0.0F));

        Tank.m_171599_("Body_r20", CubeListBuilder.m_171558_().m_171514_(126, 181).m_171488_(-0.8F, -1.4F, -5.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-3.7F, 5.4F, -6.0F, -0.2446F, 0.0423F, -0.0106F));

        // Body_r21's boxes at -12.5 and 4.5 from a pivot of 1.0 land at -11.5..-5.5 and 5.5..11.5.
        // Body_r22 fills the gap from 1.5 - 7 = -5.5 to 12.5 - 7 = 5.5, with all three pitched
        // 0.8029.
        Tank.m_171599_("Body_r21", CubeListBuilder.m_171558_().m_171514_(94, 174).m_171488_(-12.5F, -1.0F, -2.0F, 6.0F, 6.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 174).m_171488_(4.5F, -1.0F, -2.0F, 6.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 7.5F, 19.9F, 0.8029F, 0.0F, 0.0F));

        Tank.m_171599_("Body_r22", CubeListBuilder.m_171558_().m_171514_(0, 156).m_171488_(1.5F, -1.0F, -2.0F, 11.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.0F, 8.0F, 19.2F, 0.8029F, 0.0F, 0.0F));

        // Body_r23 spans -6.5..8.5 from a pivot of -1, so -7.5..7.5, at the front z -7.9 with the
        // opposite pitch of -0.8029.
        Tank.m_171599_("Body_r23", CubeListBuilder.m_171558_().m_171514_(0, 129).m_171488_(-6.5F, -1.0F, 0.0F, 15.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 6.5F, -7.9F, -0.8029F, 0.0F, 0.0F));
        // The 256 by 256 here is the texture size that every UV offset above is laid out against,
        // so changing it moves where each region samples.
        return LayerDefinition.m_171565_(meshdefinition, 256, 256);
    }

    /**
     * Draws only the four roots, each with the same light, overlay and colour arguments; no nested
     * part is passed here on its own.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

        Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        LeftArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        RightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        Tank.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Only bone31 is posed here, and every other part keeps the angles from createBodyLayer.
     * bone30 and the cube_rN boxes turn with bone31 because they are its children.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Head follows look direction; degrees to radians
        bone31.f_104204_ = netHeadYaw / 57.295776F;
        // A yaw of 45 gives 45 / 57.295776 ≈ 0.785 rad, and a pitch of -30 gives about -0.524.
        // Both fields are assigned outright on each call, so no angle carries over between calls.
        bone31.f_104203_ = headPitch / 57.295776F;
    }
}
