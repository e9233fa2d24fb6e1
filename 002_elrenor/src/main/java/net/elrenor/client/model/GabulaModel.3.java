package net.elrenor.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.elrenor.entity.ultraseven.Gabura;

public class GabulaModel<T extends Entity> extends EntityModel<T> {
    public final ModelPart head;
    public final ModelPart head2;
    public final ModelPart head4;

    public final ModelPart body;

    public final ModelPart left_arm;
    public final ModelPart right_arm;
    public final ModelPart left_leg;
    public final ModelPart right_leg;


    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
            head.m_104306_(poseStack,vertexConsumer,packedLight,packedOverlay,red,green,blue,alpha);
            body.m_104306_(poseStack,vertexConsumer,packedLight,packedOverlay,red,green,blue,alpha);
            left_arm.m_104306_(poseStack,vertexConsumer,packedLight,packedOverlay,red,green,blue,alpha);
            right_arm.m_104306_(poseStack,vertexConsumer,packedLight,packedOverlay,red,green,blue,alpha);
            left_leg.m_104306_(poseStack,vertexConsumer,packedLight,packedOverlay,red,green,blue,alpha);
            right_leg.m_104306_(poseStack,vertexConsumer,packedLight,packedOverlay,red,green,blue,alpha);

    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Every flag is reassigned on each call, so a change in SPECIAL_INDIVIDUAL leaves nothing
        // over from the previous call.
        head.f_104207_ = true;
        head2.f_104207_ = true;
        head4.f_104207_ = false;
        body.f_104207_ = true;
        left_arm.f_104207_ = true;
        right_arm.f_104207_ = true;
        left_leg.f_104207_ = true;
        right_leg.f_104207_ = true;

        // With value 1 only head and head4 keep their flag true; head's angles are left untouched
        // and head4 turns instead.
        if ((int) entity.m_20088_().m_135370_(Gabura.SPECIAL_INDIVIDUAL) == 1) {
            head4.f_104207_ = true;
            head2.f_104207_ = false;
            body.f_104207_ = false;
            left_arm.f_104207_ = false;
            right_arm.f_104207_ = false;
            left_leg.f_104207_ = false;
            right_leg.f_104207_ = false;

            // 57.29577951 is degrees per radian, so a yaw of 90 becomes about 1.571.
            head4.f_104204_=netHeadYaw/57.29577951F;
            head4.f_104203_=headPitch/ 57.29577951F;
        } else {

            head.f_104204_ = netHeadYaw / 57.29577951F;
            head.f_104203_ = headPitch / 57.29577951F;

        }
        // 手と足を動かす

        this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
        // Legs use limbSwing unscaled with opposite signs, so they swing against each other at a
        // different rate from the arms, whose right side is offset by π.
        this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1F * limbSwingAmount;
        this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
        this.right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1F * limbSwingAmount;



        // This runs last so the attack pose replaces the right arm pitch set above.
        if (this.f_102608_ > 0.0F) {
            setupAttackAnimation(entity, ageInTicks);
        }
    }

    public void setupAttackAnimation(T entity, float ageInTicks) {

        // For f_102608_ of 0.5 this is sin(π/2) = 1, giving a right arm pitch of -1.5; at 0.25 it
        // is about 0.707, giving about -1.06.
        float attackProgress = Mth.m_14031_(this.f_102608_ * (float) Math.PI);
        this.right_arm.f_104203_ = -attackProgress *  1.5F;
        // Yaw and roll sway with ageInTicks but are scaled by attackProgress, so they fade out
        // with it.
        this.right_arm.f_104204_= Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackProgress;
        this.right_arm.f_104205_= Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackProgress;
    }
}
