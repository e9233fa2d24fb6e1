/*
 * Builds and animates a client-side entity model of a humanoid figure from a tree of textured
 * boxes. createBodyLayer lays out that tree with texture offsets, box sizes and pivot poses, and
 * the constructor takes the baked root of that layer and looks up the same part names again. Each
 * frame the setup override swings the limbs from the movement inputs and then, while f_102608_ is
 * positive, lays a right-arm strike on top. The render override draws only the six top-level
 * parts.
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

public class AlienMefilasModel<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "alien_mefilas"), "main");
    /**
     * Six of these twelve parts hang directly off the root and six are nested under another part;
     * only the top-level six are drawn or animated here.
     */
    public final ModelPart head;
    public final ModelPart head2;
    public final ModelPart mouth;
    public final ModelPart body;
    public final ModelPart left_arm;
    public final ModelPart left_arm2;
    public final ModelPart right_arm;
    public final ModelPart right_arm2;
    public final ModelPart left_leg;
    public final ModelPart left_leg2;
    public final ModelPart right_leg;
    public final ModelPart right_leg2;

    /**
     * The nested names are registered only under their parents, so each nested lookup starts from
     * the parent field assigned just before it; reordering these lines would read a field that is
     * still null.
     */
    public AlienMefilasModel(ModelPart root) {
        this.head = root.m_171324_("head");
        this.head2 = head.m_171324_("head2");
        this.mouth = head2.m_171324_("mouth");
        this.body = root.m_171324_("body");
        this.left_arm = root.m_171324_("left_arm");
        this.left_arm2 = left_arm.m_171324_("left_arm2");
        this.right_arm = root.m_171324_("right_arm");
        this.right_arm2 = right_arm.m_171324_("right_arm2");
        this.left_leg = root.m_171324_("left_leg");
        this.left_leg2 = left_leg.m_171324_("left_leg2");
        this.right_leg = root.m_171324_("right_leg");
        this.right_leg2 = right_leg.m_171324_("right_leg2");
    }

    /**
     * Most named *_rN children pair a large pivot offset with box coordinates that pull back by
     * about the same amount, so the visible box lands near its parent; changing one number without
     * the other moves the cube far away.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        
        // Head hierarchy
        PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), 
            PartPose.m_171419_(0.0F, -1.0F, 0.0F));
            
        // head2 sits 1 unit below head's pivot at y -1, so its box top at y -10 ends up 10 units
        // above the root origin, with a slight forward tilt.
        PartDefinition head2 = head.m_171599_("head2", CubeListBuilder.m_171558_()
            .m_171514_(0, 13)
            .m_171488_(-3.5F, -10.0F, -3.5F, 7.0F, 10.0F, 8.0F, new CubeDeformation(-0.5F))
            , PartPose.m_171423_(0.0F, 1.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

        // Add main head cubes
        head2.m_171599_("head_r1", CubeListBuilder.m_171558_()
            .m_171514_(64, 6)
            .m_171488_(-30.0F, -11.5F, -9.5F, 3.0F, 2.0F, 2.0F, new CubeDeformation(-0.25F)),
            PartPose.m_171423_(0.0F, 24.5F, 3.0F, -0.1745F, 0.0F, 1.1345F));

        head2.m_171599_("head_r2", CubeListBuilder.m_171558_()
            .m_171514_(30, 54)
            .m_171488_(27.0F, -11.5F, -9.5F, 3.0F, 2.0F, 2.0F, new CubeDeformation(-0.25F)),
            PartPose.m_171423_(0.0F, 24.5F, 3.0F, -0.1745F, 0.0F, -1.1345F));

        // Worked placement: pivot y 23.5 plus box y -35.75 gives a top at -12.25 relative to
        // head2. The negative deformation shrinks the drawn box inside its stated 7x8x7 size.
        head2.m_171599_("head_r3", CubeListBuilder.m_171558_()
            .m_171514_(30, 13)
            .m_171488_(-3.5F, -35.75F, -7.0F, 7.0F, 8.0F, 7.0F, new CubeDeformation(-1.0F)),
            PartPose.m_171423_(0.0F, 23.5F, -0.5F, -0.0873F, 0.0F, 0.0F));

        // Both boxes share one texture offset. The first is wrapped in the extra mirror calls, and
        // they span x -5.5..-1.5 and 1.5..5.5, which is symmetric about x 0.
        head2.m_171599_("head_r4", CubeListBuilder.m_171558_()
            .m_171514_(58, 10).m_171480_()
            .m_171488_(-5.5F, -34.0F, -7.5F, 4.0F, 6.0F, 4.0F, new CubeDeformation(-0.5F))
            .m_171555_(false)
            .m_171514_(58, 10)
            .m_171488_(1.5F, -34.0F, -7.5F, 4.0F, 6.0F, 4.0F, new CubeDeformation(-0.5F)),
            PartPose.m_171423_(0.0F, 23.5F, -0.5F, -0.1745F, 0.0F, 0.0F));

        // head_r5 and head_r8 form a left/right pair: pivot x is ±0.25, the y and z rotations flip
        // sign, and only this one carries the mirror calls.
        head2.m_171599_("head_r5", CubeListBuilder.m_171558_()
            .m_171514_(0, 69).m_171480_()
            .m_171488_(-2.0F, -30.5F, -4.0F, 3.0F, 4.0F, 3.0F, new CubeDeformation(-0.5F))
            .m_171555_(false),
            PartPose.m_171423_(-0.25F, 23.5F, -0.5F, 0.0F, -0.1745F, -0.0873F));

        // Same pairing as head_r9: the boxes span x -21.5..-16.5 here and 16.5..21.5 there, with
        // the pivot rotations negated.
        head2.m_171599_("head_r6", CubeListBuilder.m_171558_()
            .m_171514_(56, 38).m_171480_()
            .m_171488_(-21.5F, -19.0F, -8.0F, 5.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F))
            .m_171555_(false),
            PartPose.m_171423_(-0.25F, 23.5F, -0.5F, 0.0F, 0.1745F, 0.7854F));

        head2.m_171599_("head_r7", CubeListBuilder.m_171558_()
            .m_171514_(58, 59)
            .m_171488_(-1.5F, -27.0F, -0.5F, 3.0F, 5.0F, 3.0F, new CubeDeformation(-0.5F)),
            PartPose.m_171423_(0.0F, 23.5F, -0.5F, 0.1745F, 0.0F, 0.0F));

        head2.m_171599_("head_r8", CubeListBuilder.m_171558_()
            .m_171514_(0, 69)
            .m_171488_(-1.0F, -30.5F, -4.0F, 3.0F, 4.0F, 3.0F, new CubeDeformation(-0.5F)),
            PartPose.m_171423_(0.25F, 23.5F, -0.5F, 0.0F, 0.1745F, 0.0873F));

        head2.m_171599_("head_r9", CubeListBuilder.m_171558_()
            .m_171514_(56, 38)
            .m_171488_(16.5F, -19.0F, -8.0F, 5.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)),
            PartPose.m_171423_(0.25F, 23.5F, -0.5F, 0.0F, -0.1745F, -0.7854F));

        // Mouth setup
        PartDefinition mouth = head2.m_171599_("mouth", CubeListBuilder.m_171558_(),
            PartPose.m_171419_(8.0F, 23.5F, -0.5F));

        // The mouth pivot sits at x 8 and this child at x -8, so the cube's net x offset from
        // head2 is 0; moving the mouth pivot moves the cube with it.
        mouth.m_171599_("head_r10", CubeListBuilder.m_171558_()
            .m_171514_(0, 63)
            .m_171488_(-2.5F, -29.5F, -6.0F, 5.0F, 4.0F, 2.0F, new CubeDeformation(-0.5F)),
            PartPose.m_171423_(-8.0F, 0.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

        // Body setup
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_()
            .m_171514_(44, 44).m_171488_(-4.0F, 5.0F, 0.5F, 8.0F, 4.0F, 3.0F, new CubeDeformation(-0.25F))
            .m_171514_(36, 0).m_171488_(-5.5F, 8.5F, 1.0F, 11.0F, 7.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(16, 54).m_171488_(-0.5F, 6.5F, -1.5F, 1.0F, 8.0F, 6.0F, new CubeDeformation(0.0F))
            , PartPose.m_171419_(0.0F, -1.0F, 0.0F));

        // Pivot y 24 plus box y -25.5 puts this fin's top at -1.5 relative to body, next to the
        // fin built into body itself at y 6.5.
        body.m_171599_("body_r1", CubeListBuilder.m_171558_()
            .m_171514_(16, 54)
            .m_171488_(-0.5F, -25.5F, -2.0F, 1.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)),
            PartPose.m_171423_(0.0F, 24.0F, -0.5F, -0.0873F, 0.0F, 0.0F));

        body.m_171599_("body_r2", CubeListBuilder.m_171558_()
            .m_171514_(30, 28).m_171488_(-3.5F, -19.0F, -7.0F, 7.0F, 10.0F, 6.0F, new CubeDeformation(-0.25F))
            .m_171514_(0, 0).m_171488_(-6.0F, -15.5F, -6.0F, 12.0F, 7.0F, 6.0F, new CubeDeformation(-0.25F)),
            PartPose.m_171423_(0.0F, 24.0F, 0.0F, -0.1745F, 0.0F, 0.0F));

        body.m_171599_("body_r3", CubeListBuilder.m_171558_()
            .m_171514_(0, 31).m_171488_(-5.0F, -25.0F, -2.0F, 10.0F, 7.0F, 5.0F, new CubeDeformation(0.0F))
            .m_171514_(0, 43).m_171488_(-4.5F, -24.0F, -5.0F, 9.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)),
            PartPose.m_171423_(0.0F, 24.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

        // Left arm setup
        PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(),
            PartPose.m_171419_(5.0F, 0.0F, 1.0F));

        // left_arm2 has its own box spanning x -1..3 around a pivot 4 units below left_arm. The
        // two rotations angle the limb out and slightly back, and the child pieces follow that
        // angle.
        PartDefinition left_arm2 = left_arm.m_171599_("left_arm2", CubeListBuilder.m_171558_()
            .m_171514_(58, 20).m_171488_(-1.0F, -1.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
            PartPose.m_171423_(0.0F, 4.0F, -1.0F, -0.2618F, 0.0F, -0.4363F));

        left_arm2.m_171599_("left_arm_r1", CubeListBuilder.m_171558_()
            .m_171514_(46, 59)
            .m_171488_(3.0F, -19.0F, -3.5F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)),
            PartPose.m_171423_(-5.0F, 20.0F, 0.0F, -0.0873F, 0.0F, 0.0873F));

        left_arm2.m_171599_("left_arm_r2", CubeListBuilder.m_171558_()
            .m_171514_(24, 44)
            .m_171488_(7.0F, -24.5F, -2.5F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.25F)),
            PartPose.m_171423_(-5.0F, 20.0F, 0.0F, 0.0F, 0.0F, -0.1745F));

        // Right arm setup (mirrored version of left arm)
        PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(),
            PartPose.m_171419_(-5.0F, 0.0F, 1.0F));

        // Mirrors left_arm2: the box shifts to x -3..1, which is the left span -1..3 negated, and
        // the z rotation flips from -0.4363 to 0.4363.
        PartDefinition right_arm2 = right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_()
            .m_171514_(58, 20).m_171480_()
            .m_171488_(-3.0F, -1.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
            .m_171555_(false),
            PartPose.m_171423_(0.0F, 4.0F, -1.0F, -0.2618F, 0.0F, 0.4363F));

        // Same mirror rule as left_arm_r1: the pivot x goes from -5 to 5, the box x from 3..6 to
        // -6..-3, and the z rotation is negated.
        right_arm2.m_171599_("right_arm_r1", CubeListBuilder.m_171558_()
            .m_171514_(46, 59).m_171480_()
            .m_171488_(-6.0F, -19.0F, -3.5F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171555_(false),
            PartPose.m_171423_(5.0F, 20.0F, 0.0F, -0.0873F, 0.0F, -0.0873F));

        right_arm2.m_171599_("right_arm_r2", CubeListBuilder.m_171558_()
            .m_171514_(24, 44).m_171480_()
            .m_171488_(-12.0F, -24.5F, -2.5F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.25F))
            .m_171555_(false),
            PartPose.m_171423_(5.0F, 20.0F, 0.0F, 0.0F, 0.0F, 0.1745F));

        // Left leg setup
        PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(),
            PartPose.m_171419_(2.0F, 12.0F, 0.0F));

        // left_leg2 has no boxes of its own; it only adds a 1-unit outward shift and a small z
        // tilt that all three leg pieces inherit.
        PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_(),
            PartPose.m_171423_(1.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.1745F));

        left_leg2.m_171599_("left_leg_r1", CubeListBuilder.m_171558_()
            .m_171514_(44, 51)
            .m_171488_(0.0F, -2.0F, -4.0F, 4.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)),
            PartPose.m_171423_(-2.5F, 12.0F, -1.0F, 0.0F, -0.0873F, 0.1745F));

        left_leg2.m_171599_("left_leg_r2", CubeListBuilder.m_171558_()
            .m_171514_(56, 28)
            .m_171488_(0.0F, -14.0F, -4.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.5F)),
            PartPose.m_171423_(-2.5F, 12.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

        // Two boxes with different texture offsets overlap in y (-6..-2 and -8..0); the second is
        // shrunk by the -0.25 deformation.
        left_leg2.m_171599_("left_leg_r3", CubeListBuilder.m_171558_()
            .m_171514_(30, 59)
            .m_171488_(0.0F, -6.0F, -1.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
            .m_171514_(0, 51)
            .m_171488_(0.0F, -8.0F, -1.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(-0.25F)),
            PartPose.m_171423_(-2.5F, 12.0F, -1.0F, 0.0873F, 0.0F, 0.0F));

        // Right leg setup (mirrored version of left leg)
        PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(),
            PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

        // Mirror of left_leg2 with the x shift and z tilt negated; its children below mirror the
        // left boxes, for example x 0..4 becomes -4..0.
        PartDefinition right_leg2 = right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_(),
            PartPose.m_171423_(-1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.1745F));

        right_leg2.m_171599_("right_leg_r1", CubeListBuilder.m_171558_()
            .m_171514_(44, 51).m_171480_()
            .m_171488_(-4.0F, -2.0F, -4.0F, 4.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
            .m_171555_(false),
            PartPose.m_171423_(2.5F, 12.0F, -1.0F, 0.0F, 0.0873F, -0.1745F));

        right_leg2.m_171599_("right_leg_r2", CubeListBuilder.m_171558_()
            .m_171514_(56, 28).m_171480_()
            .m_171488_(-4.0F, -14.0F, -4.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.5F))
            .m_171555_(false),
            PartPose.m_171423_(2.5F, 12.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

        // The mirror calls are applied around each box separately because this part holds two
        // boxes with different texture offsets.
        right_leg2.m_171599_("right_leg_r3", CubeListBuilder.m_171558_()
            .m_171514_(30, 59).m_171480_()
            .m_171488_(-4.0F, -6.0F, -1.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
            .m_171555_(false)
            .m_171514_(0, 51).m_171480_()
            .m_171488_(-4.0F, -8.0F, -1.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(-0.25F))
            .m_171555_(false),
            PartPose.m_171423_(2.5F, 12.0F, -1.0F, 0.0873F, 0.0F, 0.0F));

        // The 128x128 size is the texture sheet that every offset above is laid out against; the
        // largest offsets used are 64 across and 69 down.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * Only top-level parts are passed in. head2, mouth and the *2 parts are attached beneath them
     * in createBodyLayer, so they are reached through their parents rather than drawn on their
     * own.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Render all main parts
        head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * The two arms use limbSwing scaled by 0.6662, while the legs use it unscaled. The right arm's
     * input is offset by π from the left arm's, and the legs use opposite signs, so each pair
     * moves against itself.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Animate arms and legs based on movement
        this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * limbSwingAmount;
        // Every limb angle is multiplied by limbSwingAmount, so with an amount of 0 all four
        // angles are 0 whatever limbSwing holds.
        this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;
        this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
        this.right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;
        // These two angles are written only by setupAttackAnimation; zeroing them each frame keeps
        // leftover strike values from staying on once f_102608_ drops back to 0.
        this.right_arm.f_104204_ = 0.0F;
        this.right_arm.f_104205_ = 0.0F;

        // Add attack animation if the entity is attacking
        if (this.f_102608_ > 0.0F) {
            this.setupAttackAnimation(entity, ageInTicks);
        }
    }

    /**
     * attackProgress comes from f_102608_ times π, and it scales every term below, so when it is 0
     * all three right-arm angles are 0.
     */
    public void setupAttackAnimation(T entity, float ageInTicks) {
        // Attack animation - makes the arm swing
        float attackProgress = Mth.m_14031_(this.f_102608_ * (float)Math.PI);
        
        // Animate right arm
        this.right_arm.f_104203_ = -attackProgress * 1.5F;  // Main arm swing
        // ageInTicks multiplied by 0.2 and 0.3 drives a small wobble that changes over time,
        // capped at 0.2 and 0.1 times attackProgress; for example, an attackProgress of 0.5 makes
        // the main swing -0.75.
        this.right_arm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackProgress;  // Slight rotation
        this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackProgress;  // Slight roll
    }
}
