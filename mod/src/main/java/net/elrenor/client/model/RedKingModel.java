/*
 * Builds and animates a mesh with a head, a body, two arms and two legs. Each limb is split into a
 * parent part with no boxes of its own and a child part that holds the boxes. createBodyLayer
 * defines every part by name, and the constructor fetches the parts again by those same names from
 * the root it is handed. m_6973_ writes rotation fields on the head and on the limb parents from
 * the limb-swing and head-angle arguments, and m_7695_ draws the six top-level parts. The
 * children's built-in poses are never touched here, so animation moves only the parents.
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

public class RedKingModel<T extends Entity> extends EntityModel<T> {
    /**
     * Key built from namespace thip, path red_king and layer name main, exposed so other code can
     * refer to this model's layer through one shared value.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip",
            "red_king"), "main");
    /**
     * Top-level parts; the arm and leg fields hold parents with no boxes, and the fields ending in
     * 2 hold their children, which carry the boxes.
     */
    public final ModelPart head;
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
     * Each string must equal a name passed to m_171599_ in createBodyLayer. The fields ending in 2
     * are looked up on their parent part rather than on pRoot because that is where
     * createBodyLayer attached them, and the _r1 parts under the legs get no field.
     */
    public RedKingModel(ModelPart pRoot) {
        this.head = pRoot.m_171324_("head");
        this.body = pRoot.m_171324_("body");
        this.left_arm = pRoot.m_171324_("left_arm");
        this.left_arm2 = left_arm.m_171324_("left_arm2");
        this.right_arm = pRoot.m_171324_("right_arm");
        this.right_arm2 = right_arm.m_171324_("right_arm2");
        this.left_leg = pRoot.m_171324_("left_leg");
        this.left_leg2 = left_leg.m_171324_("left_leg2");
        this.right_leg = pRoot.m_171324_("right_leg");
        this.right_leg2 = right_leg.m_171324_("right_leg2");
    }

    /**
     * Head and body boxes hang directly off the root, while each limb is a part with no boxes at a
     * shoulder or hip offset, plus a child holding the boxes. The left limbs use x ranges of
     * opposite sign to the right ones and call m_171480_ before each box.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Boxes stack upward from a part origin 9 units above the root; the top box starts at y
        // -16, so the head's highest point is at -25 in root space.
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(40, 48)
                        .m_171488_(-4.0F, -6.0F, -4.0F, 8.0F, 6.0F, 9.0F, new CubeDeformation(0.0F)).m_171514_(74, 48)
                        .m_171488_(-3.0F, -9.0F, -4.0F, 6.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)).m_171514_(86, 39)
                        .m_171488_(-2.0F, -8.0F, -5.0F, 4.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(0, 72)
                        .m_171488_(-2.5F, -14.0F, -5.5F, 5.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)).m_171514_(82, 10)
                        .m_171488_(-2.5F, -10.0F, -5.5F, 5.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)).m_171514_(74, 83)
                        .m_171488_(-2.0F, -16.0F, -4.5F, 4.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -9.0F, 0.0F));

        // Offset to y -8. The boxes run from y -1 down to 32 and back along z to 35, forming a
        // tapering chain behind the torso. The last two boxes share offset 50, 63 and differ only
        // in y, 15 and 19.
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0)
                        .m_171488_(-6.0F, -1.0F, -4.0F, 12.0F, 16.0F, 10.0F, new CubeDeformation(0.0F)).m_171514_(0, 26)
                        .m_171488_(-6.5F, 5.0F, 2.0F, 13.0F, 21.0F, 7.0F, new CubeDeformation(0.0F)).m_171514_(44, 16)
                        .m_171488_(-6.5F, 2.0F, 2.0F, 13.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(40, 26)
                        .m_171488_(-4.5F, 24.0F, 3.0F, 9.0F, 8.0F, 14.0F, new CubeDeformation(0.0F)).m_171514_(44, 0)
                        .m_171488_(-3.5F, 26.0F, 17.0F, 7.0F, 6.0F, 10.0F, new CubeDeformation(0.0F)).m_171514_(24, 63)
                        .m_171488_(-2.5F, 28.0F, 27.0F, 5.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(56, 75)
                        .m_171488_(-4.0F, 1.0F, -5.0F, 8.0F, 14.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(74, 58)
                        .m_171488_(-5.0F, 5.0F, -6.0F, 10.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(24, 75)
                        .m_171488_(-7.0F, 5.0F, -3.0F, 1.0F, 10.0F, 7.0F, new CubeDeformation(0.0F)).m_171514_(40, 75)
                        .m_171488_(6.0F, 5.0F, -3.0F, 1.0F, 10.0F, 7.0F, new CubeDeformation(0.0F)).m_171514_(50, 63)
                        .m_171488_(-2.0F, 15.0F, -4.0F, 4.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(50, 63)
                        .m_171488_(-2.0F, 19.0F, -4.0F, 4.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -8.0F, 0.0F));

        PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(5.0F, -5.0F, 0.0F));

        // Fixed child pose of about -45 degrees (-0.7854 rad) and -15 degrees (-0.2618 rad);
        // right_arm2 uses +15 degrees on the last axis. m_6973_ rotates the parent left_arm and
        // leaves this pose as built.
        left_arm.m_171599_("left_arm2", CubeListBuilder.m_171558_().m_171514_(74, 68).m_171480_()
                        .m_171488_(0.0F, 1.0F, -2.0F, 4.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(78, 0)
                        .m_171480_().m_171488_(-0.5F, 4.0F, -2.5F, 5.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(24, 54)
                        .m_171480_().m_171488_(0.0F, 11.0F, -1.5F, 3.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(86, 32)
                        .m_171480_().m_171488_(0.0F, -2.0F, -1.5F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.7854F, 0.0F, -0.2618F));

        PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(-5.0F, -5.0F, 0.0F));

        right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_().m_171514_(74, 68)
                        .m_171488_(-4.0F, 1.0F, -2.0F, 4.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(78, 0)
                        .m_171488_(-4.5F, 4.0F, -2.5F, 5.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(24, 54)
                        .m_171488_(-3.0F, 11.0F, -1.5F, 3.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(86, 32)
                        .m_171488_(-3.0F, -2.0F, -1.5F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.7854F, 0.0F, 0.2618F));

        PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(4.0F, 7.0F, -1.0F));

        PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_().m_171514_(0, 54)
                        .m_171480_().m_171488_(-2.5F, 2.0F, -2.5F, 6.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(82, 18)
                        .m_171480_().m_171488_(-2.5F, 0.0F, -2.5F, 5.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.0873F));

        // Turned +0.0873 rad about z inside left_leg2, whose own z angle is -0.0873. Two turns
        // about the same axis cancel, so this part ends up at zero z rotation relative to
        // left_leg, 17 units down from left_leg2's origin.
        left_leg2.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(86, 26)
                        .m_171480_().m_171488_(0.0F, -1.0F, -7.5F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(0, 83)
                        .m_171480_().m_171488_(0.0F, -4.0F, -2.5F, 5.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-2.5F, 17.0F, 1.5F, 0.0F, 0.0F, 0.0873F));

        PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(-4.0F, 7.0F, -1.0F));

        PartDefinition right_leg2 = right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_().m_171514_(0, 54)
                        .m_171488_(-3.75F, 2.0F, -2.5F, 6.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(82, 18)
                        .m_171488_(-2.75F, 0.0F, -2.5F, 5.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0873F));

        // Same cancellation with the signs swapped: -0.0873 here against right_leg2's +0.0873.
        right_leg2.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(86, 26)
                        .m_171488_(-5.0F, -1.0F, -7.5F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(0, 83)
                        .m_171488_(-5.0F, -4.0F, -2.5F, 5.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(2.25F, 17.0F, 1.5F, 0.0F, 0.0F, -0.0873F));

        // Packed with 128, 128 as the last two arguments; every offset passed to m_171514_ above
        // is below 128.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * Draws only the six top-level parts, passing the pose stack, vertex consumer, light, overlay
     * and colour through unchanged. The child and _r1 parts get no call of their own and sit
     * beneath these parts.
     */
    @Override
    public void m_7695_(PoseStack pPoseStack, VertexConsumer pVertexConsumer, int pPackedLight, int pPackedOverlay, float pRed, float pGreen, float pBlue, float pAlpha) {
        head.m_104306_(pPoseStack, pVertexConsumer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
        body.m_104306_(pPoseStack, pVertexConsumer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
        left_arm.m_104306_(pPoseStack, pVertexConsumer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
        right_arm.m_104306_(pPoseStack, pVertexConsumer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
        left_leg.m_104306_(pPoseStack, pVertexConsumer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
        right_leg.m_104306_(pPoseStack, pVertexConsumer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
    }

    @Override
    public void m_6973_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        // Dividing by 180/π turns degrees into radians; for example, a yaw of 90 gives 90 /
        // 57.2958 ≈ 1.5708.
        this.head.f_104204_ = pNetHeadYaw / (180F / (float)Math.PI);
        this.head.f_104203_ = pHeadPitch / (180F / (float)Math.PI);

        // Animación de brazos y piernas
        this.right_arm.f_104203_ = Mth.m_14089_(pLimbSwing * 0.6662F + (float)Math.PI) * pLimbSwingAmount;
        // The two other right_arm fields are reset on every call because setupAttackAnimation
        // writes them. Without the reset they would keep the last attack values after f_102608_
        // drops back to 0. The left arm needs no reset since nothing here writes those fields on
        // it.
        this.right_arm.f_104204_ = 0.0F;
        this.right_arm.f_104205_ = 0.0F;
        // Legs use pLimbSwing directly while the arms scale it by 0.6662, so the two pairs advance
        // at different rates. The -1 and 1 factors give the legs opposite signs, and the two arm
        // arguments differ by π. With pLimbSwingAmount at 0, all four values come out 0.
        this.left_leg.f_104203_ = Mth.m_14089_(pLimbSwing) * -1.0F * pLimbSwingAmount;
        this.left_arm.f_104203_ = Mth.m_14089_(pLimbSwing * 0.6662F) * pLimbSwingAmount;
        this.right_leg.f_104203_ = Mth.m_14089_(pLimbSwing) * 1.0F * pLimbSwingAmount;

        // f_102608_ is inherited, not declared here. The attack step runs after the walk values so
        // that its right_arm values replace the ones just set; at 0 or below, the walk values
        // stand.
        if (this.f_102608_ > 0.0F) {
            setupAttackAnimation(pEntity, pAgeInTicks);
        }
    }

    // Ataque
    public void setupAttackAnimation(T pEntity, float pAgeInTicks) {
        // The argument is f_102608_ scaled by π; for example, 0.5 gives m_14031_(π/2). The result
        // then scales all three right_arm fields, so a result of 0 leaves all three at 0.
        float attackProgress = Mth.m_14031_(this.f_102608_ * (float)Math.PI);
        this.right_arm.f_104203_ = -attackProgress * 1.5F;
        // pAgeInTicks drives these two side terms at rates 0.2 and 0.3, so they keep changing
        // while an attack is in progress, within bounds set by attackProgress times 0.2 and 0.1.
        this.right_arm.f_104204_ = Mth.m_14089_(pAgeInTicks * 0.2F) * 0.2F * attackProgress;
        this.right_arm.f_104205_ = Mth.m_14031_(pAgeInTicks * 0.3F) * 0.1F * attackProgress;
    }
}
