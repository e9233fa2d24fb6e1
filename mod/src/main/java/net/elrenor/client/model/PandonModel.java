/*
 * Defines the parts, rest poses and per-frame limb rotations of an entity model whose parts are
 * named head, body, arms and legs. createBodyLayer builds a tree of named parts with their boxes
 * and poses, and the constructor fetches the same names back from the built root, so the strings
 * in the two methods must agree. m_6973_ writes rotations onto the four root-level limbs from
 * limbSwing and limbSwingAmount, and hands the right arm to setupAttackAnimation while f_102608_
 * is positive. m_7695_ passes the six root-level parts the same light, overlay and colour values.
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

public class PandonModel<T extends Entity> extends EntityModel<T> {

    /**
     * Built from namespace "thip", path "pandon" and layer name "main"; nothing in this class
     * reads it.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "pandon"), "main");
    /**
     * Each field holds one part fetched in the constructor. A field ending in 2, 3 or 4 sits under
     * the field before it, except head3 and head4, which are siblings under head2, and mouth and
     * mouth2, which hang from head3 and head4.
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
    public final ModelPart left_leg;
    public final ModelPart left_leg2;
    public final ModelPart right_leg;
    public final ModelPart right_leg2;

    /**
     * Each lookup is made on the part that the name was added to in createBodyLayer, so renaming
     * or re-parenting a part needs the same change in both methods. Parts such as left_leg_r1 and
     * body_r3 are created but never stored, so nothing here poses them.
     */
    public PandonModel(ModelPart root) {
        this.head = root.m_171324_("head");
        this.head2 = this.head.m_171324_("head2");
        this.head3 = this.head2.m_171324_("head3");
        this.mouth = this.head3.m_171324_("mouth");
        this.head4 = this.head2.m_171324_("head4");
        this.mouth2 = this.head4.m_171324_("mouth2");
        this.body = root.m_171324_("body");
        this.body2 = this.body.m_171324_("body2");
        this.body3 = this.body2.m_171324_("body3");
        this.body4 = this.body3.m_171324_("body4");
        this.left_arm = root.m_171324_("left_arm");
        this.left_arm2 = this.left_arm.m_171324_("left_arm2");
        this.left_arm3 = this.left_arm2.m_171324_("left_arm3");
        this.right_arm = root.m_171324_("right_arm");
        this.right_arm2 = this.right_arm.m_171324_("right_arm2");
        this.right_arm3 = this.right_arm2.m_171324_("right_arm3");
        this.left_leg = root.m_171324_("left_leg");
        this.left_leg2 = this.left_leg.m_171324_("left_leg2");
        this.right_leg = root.m_171324_("right_leg");
        this.right_leg2 = this.right_leg.m_171324_("right_leg2");
    }
    /**
     * Five of the six root children (all but body) get a bare m_171558_() with no m_171488_ calls,
     * so they carry only a pose and their boxes live on their children.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -6.0F, 0.0F));

        // Paired side boxes reuse one texture offset. The second box of each pair is bracketed by
        // m_171480_() and m_171555_(false), and its x range mirrors the first: 3.25 with width 2
        // spans 3.25..5.25 and -5.25 spans -5.25..-3.25, while -6.5 spans -6.5..-4.5 and 4.5 spans
        // 4.5..6.5.
        PartDefinition head2 = head.m_171599_("head2", CubeListBuilder.m_171558_().m_171514_(34, 0).m_171488_(-5.0F, -9.0F, -2.0F, 10.0F, 9.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(22, 54).m_171488_(-5.5F, -8.75F, 5.0F, 11.0F, 9.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(40, 24).m_171488_(-3.5F, -14.0F, -2.0F, 7.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(66, 64).m_171488_(-5.0F, -14.25F, 3.25F, 9.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(40, 16).m_171488_(-5.5F, -15.5F, -2.5F, 11.0F, 2.0F, 6.0F, new CubeDeformation(-0.25F))
                .m_171514_(68, 0).m_171488_(3.25F, -14.0F, -2.25F, 2.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(68, 0).m_171480_().m_171488_(-5.25F, -14.0F, -2.25F, 2.0F, 5.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(48, 54).m_171488_(-6.5F, -9.5F, -2.25F, 2.0F, 10.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(48, 54).m_171480_().m_171488_(4.5F, -9.5F, -2.25F, 2.0F, 10.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 1.0F, -1.0F, 0.2618F, 0.0F, 0.0F));

        // head3 and head4 take opposite y rotations of 0.5236 and -0.5236. Pivot x 7 plus a box
        // from -6 to 0 puts head3 at 1..7, and pivot -2 plus a box from -5 to 1 puts head4 at
        // -7..-1, so the two sit mirrored across head2's x origin.
        PartDefinition head3 = head2.m_171599_("head3", CubeListBuilder.m_171558_().m_171514_(44, 71).m_171488_(-6.0F, -13.0F, -2.0F, 6.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.0F, 0.0F, -1.0F, 0.0F, 0.5236F, 0.0F));

        // mouth and mouth2 share texture offset 14,74 and have opposite roll signs (0.2618 and
        // -0.2618); the mirror bracket is on mouth2.
        head3.m_171599_("mouth", CubeListBuilder.m_171558_().m_171514_(14, 74).m_171488_(-0.5F, 0.0F, -2.0F, 6.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.5F, -11.0F, 0.0F, 0.0F, 0.0F, 0.2618F));

        PartDefinition head4 = head2.m_171599_("head4", CubeListBuilder.m_171558_().m_171514_(44, 71).m_171480_().m_171488_(-5.0F, -13.0F, -1.0F, 6.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0F, 0.0F, 1.0F, 0.0F, -0.5236F, 0.0F));

        head4.m_171599_("mouth2", CubeListBuilder.m_171558_().m_171514_(14, 74).m_171480_().m_171488_(-5.5F, 0.0F, -2.0F, 6.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.5F, -11.0F, 1.0F, 0.0F, 0.0F, -0.2618F));

        // The leg-shaped r1 and r2 pieces below are children of body, not of left_leg or
        // right_leg, so the swing that m_6973_ writes to the legs never moves them.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.5F, -2.0F, -3.5F, 9.0F, 14.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(66, 24).m_171488_(-4.5F, -2.0F, -5.0F, 9.0F, 6.0F, 2.0F, new CubeDeformation(-0.25F))
                .m_171514_(14, 79).m_171488_(-2.0F, 3.0F, 4.0F, 4.0F, 7.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(66, 64).m_171488_(-4.5F, -2.0F, 4.5F, 9.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -4.0F, 0.0F));

        body.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(60, 35).m_171480_().m_171488_(0.5F, -12.5F, -2.0F, 3.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.5F, 17.0F, -2.0F, -0.0873F, -0.2618F, -0.2618F));

        body.m_171599_("left_leg_r2", CubeListBuilder.m_171558_().m_171514_(0, 52).m_171480_().m_171488_(-2.5F, -12.0F, -2.5F, 5.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.5F, 23.0F, -2.0F, -0.0873F, -0.2618F, 0.1745F));

        body.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(60, 35).m_171488_(-3.5F, -12.5F, -2.0F, 3.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.5F, 17.0F, -2.0F, -0.0873F, 0.2618F, 0.2618F));

        body.m_171599_("right_leg_r2", CubeListBuilder.m_171558_().m_171514_(0, 52).m_171488_(-2.5F, -12.0F, -2.5F, 5.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.5F, 23.0F, -2.0F, -0.0873F, 0.2618F, -0.1745F));

        body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(64, 71).m_171488_(-1.5F, -12.5F, 4.5F, 7.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 22.0F, 2.5F, 0.2618F, 0.0F, 0.0F));

        body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(0, 36).m_171488_(-2.0F, -12.0F, -4.0F, 8.0F, 7.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 23.5F, 2.5F, 0.2618F, 0.0F, 0.0F));

        body.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-6.0F, -17.0F, -4.0F, 12.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 24.5F, -2.5F, -0.1745F, 0.0F, 0.0F));

        // body2, body3 and body4 are never written by m_6973_, so they always keep these poses;
        // body3 and body4 each sit at y 8.5 on their parent with the same roll of -0.6109.
        PartDefinition body2 = body.m_171599_("body2", CubeListBuilder.m_171558_().m_171514_(34, 36).m_171488_(-3.5F, -3.0F, -3.0F, 7.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 17.5F, 3.0F, 0.7854F, 0.2618F, 0.0F));

        PartDefinition body3 = body2.m_171599_("body3", CubeListBuilder.m_171558_().m_171514_(0, 67).m_171488_(-2.0F, -1.0F, -1.5F, 4.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 8.5F, -0.5F, 0.7854F, 0.0F, -0.6109F));

        body3.m_171599_("body4", CubeListBuilder.m_171558_().m_171514_(78, 32).m_171488_(-1.0F, -1.0F, -1.5F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 8.5F, 0.5F, 0.2618F, 0.0F, -0.6109F));

        // The arm roots mirror each other with x 5 and -5 and yaw -0.4363 and 0.4363. right_arm's
        // 0.4363 is also the constant that m_6973_ and setupAttackAnimation write to its
        // f_104204_, so all three must change together.
        PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(5.0F, -3.0F, 0.0F, 0.0F, -0.4363F, 0.0F));

        // Both boxes carry the mirror bracket, and the outer one is shrunk by
        // CubeDeformation(-0.25).
        PartDefinition left_arm2 = left_arm.m_171599_("left_arm2", CubeListBuilder.m_171558_().m_171514_(34, 77).m_171480_().m_171488_(-1.0F, -2.5F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(48, 77).m_171480_().m_171488_(1.5F, -2.5F, -2.0F, 2.0F, 6.0F, 4.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.0472F, -0.5236F, -0.3491F));

        PartDefinition left_arm3 = left_arm2.m_171599_("left_arm3", CubeListBuilder.m_171558_().m_171514_(74, 11).m_171480_().m_171488_(-1.5F, -1.5F, -0.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.5F, 3.0F, -0.5F, -1.309F, -0.0873F, 0.4363F));

        // The left claw pieces use texture 34,74 with boxes from x -4 to 0. The right ones use
        // 66,32 with boxes from 0 to 4, so the right side is its own texture area and not a
        // bracketed copy.
        left_arm3.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(34, 74).m_171488_(-4.0F, -0.5F, -0.5F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 7.0F, 0.5F, -0.3491F, -0.1745F, -0.1745F));

        left_arm3.m_171599_("left_arm_r2", CubeListBuilder.m_171558_().m_171514_(34, 74).m_171488_(-4.0F, -0.5F, -0.5F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 7.0F, 1.5F, 0.4363F, 0.2618F, -0.2618F));

        PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5.0F, -3.0F, 0.0F, 0.0F, 0.4363F, 0.0F));

        PartDefinition right_arm2 = right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_().m_171514_(34, 77).m_171488_(-2.0F, -2.5F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(48, 77).m_171488_(-3.5F, -2.5F, -2.0F, 2.0F, 6.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.0472F, 0.5236F, 0.3491F));

        PartDefinition right_arm3 = right_arm2.m_171599_("right_arm3", CubeListBuilder.m_171558_().m_171514_(74, 11).m_171488_(-1.5F, -1.5F, -0.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 3.0F, -0.5F, -1.309F, 0.0873F, -0.4363F));

        right_arm3.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(66, 32).m_171488_(0.0F, -0.5F, -0.5F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 7.0F, 0.5F, -0.3491F, 0.1745F, 0.1745F));

        right_arm3.m_171599_("right_arm_r2", CubeListBuilder.m_171558_().m_171514_(66, 32).m_171488_(0.0F, -0.5F, -0.5F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 7.0F, 1.5F, 0.4363F, -0.2618F, 0.2618F));

        // The leg roots differ in z (-1 for left_leg, 0 for right_leg), but the child z offsets
        // reverse this, so the sums are -1 on both sides: -1 + 0 and 0 + -1.
        PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.5F, 12.0F, -1.0F));

        PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_().m_171514_(66, 49).m_171480_().m_171488_(-0.5F, 0.0F, -2.0F, 3.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.5F, 0.0F, 0.0F, 0.0F, -0.2618F, 0.0873F));

        // With the pivot at -1.5, the box from 1 to 5 puts the left foot at -0.5..3.5. The right
        // foot, with pivot 1.5 and box -5..-1, lands at -3.5..0.5, which mirrors it.
        left_leg2.m_171599_("left_leg_r3", CubeListBuilder.m_171558_().m_171514_(22, 65).m_171480_().m_171488_(1.0F, -2.0F, -4.5F, 4.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.5F, 12.0F, 0.0F, 0.0F, 0.0F, -0.0873F));

        PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.5F, 12.0F, 0.0F));

        PartDefinition right_leg2 = right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_().m_171514_(66, 49).m_171488_(-2.5F, 0.0F, -2.0F, 3.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 0.0F, -1.0F, 0.0F, 0.2618F, -0.0873F));

        right_leg2.m_171599_("right_leg_r3", CubeListBuilder.m_171558_().m_171514_(22, 65).m_171488_(-5.0F, -2.0F, -4.5F, 4.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0873F));

        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * Nested parts are not called here. A new root-level part added in createBodyLayer also needs
     * a field, a constructor lookup and a call in this list.
     */
    @Override
    public void m_7695_(PoseStack ms, VertexConsumer buffer, int packedLight, int packedOverlay,
                        float r, float g, float b, float a) {
        head.m_104306_(ms, buffer, packedLight, packedOverlay, r, g, b, a);
        body.m_104306_(ms, buffer, packedLight, packedOverlay, r, g, b, a);
        left_arm.m_104306_(ms, buffer, packedLight, packedOverlay, r, g, b, a);
        right_arm.m_104306_(ms, buffer, packedLight, packedOverlay, r, g, b, a);
        left_leg.m_104306_(ms, buffer, packedLight, packedOverlay, r, g, b, a);
        right_leg.m_104306_(ms, buffer, packedLight, packedOverlay, r, g, b, a);
    }

    /**
     * The arms use limbSwing times 0.6662 while the legs use plain limbSwing. right_arm's argument
     * is left_arm's plus PI. The legs share one m_14089_ value multiplied by -1 and by 1, so
     * right_leg always gets the exact negation of left_leg. Every term is multiplied by
     * limbSwingAmount, so at 0 all four f_104203_ values become 0.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * limbSwingAmount;

        this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1 * limbSwingAmount;

        this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;

        this.right_leg.f_104203_  = Mth.m_14089_(limbSwing) * 1 * limbSwingAmount;

        // When f_102608_ is 0 or less, the right arm's f_104204_ and f_104205_ go back to 0.4363
        // and 0. This undoes what setupAttackAnimation left there, since no other code shown
        // resets them.
        if(this.f_102608_>0){
            // This runs after right_arm.f_104203_ was set above and overwrites it, so during an
            // attack that arm's walk swing is discarded.
            setupAttackAnimation(entity, ageInTicks);
        } else {
            this.right_arm.f_104204_ = 0.4363F;
            this.right_arm.f_104205_ = 0.0F;
        }
    }

    /**
     * Only the right arm is changed. Its yaw wobble and roll are scaled by attackProgress, so they
     * leave the rest yaw of 0.4363 and no roll whenever attackProgress is 0.
     */
    public void setupAttackAnimation(T entity, float ageInTicks) {
        // The argument is f_102608_ times PI, so for example an f_102608_ of 0.5 gives PI/2. The
        // result scales all three angles below.
        float attackProgress = Mth.m_14031_(this.f_102608_ * (float) Math.PI);

        // Linear in attackProgress: a value of 1 gives -1.5, and 0.5 gives -0.75.
        this.right_arm.f_104203_=-attackProgress*1.5f;

        // The wobble amplitudes are 0.2 times attackProgress for f_104204_ and 0.1 times
        // attackProgress for f_104205_. They are driven by ageInTicks at rates 0.2 and 0.3, so at
        // ageInTicks 10 the arguments are 2.0 and 3.0.
        this.right_arm.f_104204_ = 0.4363F + Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackProgress;
        this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackProgress;
    }
}
