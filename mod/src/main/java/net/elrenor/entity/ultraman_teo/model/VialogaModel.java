/*
 * Supplies the Vialoga model, texture and animation file paths, and sets the pose in code on each
 * frame. setCustomAnimations sets head yaw and pitch from the entity model data and swings arms
 * and legs from the limb swing values. When an attack value is above zero and a RightArm bone
 * exists, setupAttackAnimation then adds an attack swing on top of the rotations just set. Absent
 * bones are skipped, except that the attack step needs RightArm.
 */
package net.elrenor.entity.ultraman_teo.model;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.elrenor.entity.ultraman_teo.Vialoga;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

/**
 * Vialoga 模型类
 * 处理模型资源和骨骼动画设置
 */
public class VialogaModel extends GeoModel<Vialoga> {

    /**
     * Degrees-to-radians factor (π/180). netHeadYaw and headPitch from the entity data are
     * multiplied by it.
     */
    private static final float DEG_TO_RAD = 0.017453292F;

    @Override
    public ResourceLocation getAnimationResource(Vialoga animatable) {
        // The bone motion shown here is written in setCustomAnimations rather than read from this
        // animation file.
        return new ResourceLocation("thip", "animations/blank.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(Vialoga animatable) {
        return new ResourceLocation("thip", "geo/vialoga.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Vialoga animatable) {
        return new ResourceLocation("thip:textures/entities/vialoga.png");
    }

    /**
     * 设置自定义骨骼动画
     *
     * @param animatable Vialoga 实体
     * @param instanceId 实例ID
     * @param animationState 动画状态
     */
    @Override
    public void setCustomAnimations(Vialoga animatable, long instanceId, AnimationState<Vialoga> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);

        // 获取实体模型数据
        EntityModelData entityData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
        float limbSwing = animationState.getLimbSwing();
        float limbSwingAmount = animationState.getLimbSwingAmount();

        // 缓存头部旋转弧度值
        float headRotX = entityData.headPitch() * DEG_TO_RAD;

        // 设置头部旋转
        getBone("Head").ifPresent(bone -> {
            bone.setRotY(entityData.netHeadYaw() * DEG_TO_RAD);
            bone.setRotX(headRotX);
        });

        // 缓存骨骼引用
        GeoBone body = getBone("Body").orElse(null);
        GeoBone rightArm = getBone("RightArm").orElse(null);
        GeoBone leftArm = getBone("LeftArm").orElse(null);
        GeoBone rightLeg = getBone("RightLeg").orElse(null);
        GeoBone leftLeg = getBone("LeftLeg").orElse(null);

        // 设置身体旋转
        if (body != null) {
            // Body yaw is reset to 0 on every call, so sway written by setupAttackAnimation does
            // not carry into frames with no attack.
            body.setRotY(0);
        }

        // 设置右臂动画
        if (rightArm != null) {
            // The right arm's input is offset by π from the left arm's, and both use the 0.6662
            // limbSwing scale. limbSwingAmount scales the result, so with an amount of 0 the arm's
            // X rotation is 0.
            rightArm.setRotX(Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount);
            // Y and Z are zeroed so the attack offsets, which add to the current values, start
            // from zero on each call.
            rightArm.setRotY(0);
            rightArm.setRotZ(0);
        }

        // 设置左臂动画
        if (leftArm != null) {
            leftArm.setRotX(Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount);
            leftArm.setRotY(0);
            leftArm.setRotZ(0);
        }

        // 设置右腿动画
        if (rightLeg != null) {
            // The legs use unscaled limbSwing, and the left leg gets the negated value of the
            // right.
            rightLeg.setRotX(Mth.m_14089_(limbSwing) * limbSwingAmount);
        }

        // 设置左腿动画
        if (leftLeg != null) {
            leftLeg.setRotX(Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount);
        }

        // 获取统一的攻击动画值
        float attackTime = Math.max(
                animatable.m_21324_(animationState.getPartialTick()),
                animatable.getSyncedAttackAnim(animationState.getPartialTick())
        );

        // 设置攻击动画，如果攻击时间大于0
        if (attackTime > 0.0F && rightArm != null) {
            // attackTime is the larger of the entity's own value and the synced attack value at
            // this partial tick, so either source alone can start the swing. The call requires
            // rightArm, but body and leftArm may be null.
            setupAttackAnimation(body, rightArm, leftArm, attackTime, headRotX);
        }
    }

    /**
     * 设置攻击动画效果
     *
     * @param body 身体骨骼
     * @param rightArm 右臂骨骼
     * @param leftArm 左臂骨骼
     * @param attackTime 攻击时间
     * @param headRotX 头部旋转
     */
    private void setupAttackAnimation(GeoBone body, GeoBone rightArm, GeoBone leftArm, float attackTime, float headRotX) {
        // bodySwing feeds the body yaw, the left arm's X and Y, and three times the right arm's Y.
        float bodySwing = Mth.m_14031_(Mth.m_14116_(attackTime) * (float) Math.PI * 2.0F) * 0.2F;

        // 设置身体摆动
        if (body != null) {
            body.setRotY(bodySwing);
        }

        // 设置左臂随身体摆动
        if (leftArm != null) {
            // These add to the rotations set earlier in the same setCustomAnimations call, so this
            // step must run after the limb-swing step.
            leftArm.setRotX(leftArm.getRotX() + bodySwing);
            leftArm.setRotY(leftArm.getRotY() + bodySwing);
        }

        // 计算攻击动画参数
        float easedAttack = 1.0F - attackTime;
        // Squaring twice raises (1 - attackTime) to the fourth power before it is subtracted from
        // 1. For example, attackTime 0.5 gives 0.5, 0.25, 0.0625, then an easedAttack of 0.9375.
        easedAttack *= easedAttack;
        easedAttack *= easedAttack;
        easedAttack = 1.0F - easedAttack;

        float armSwing = Mth.m_14031_(easedAttack * (float) Math.PI);
        // The head term is zero when headRotX is 0.7 radians. With a level head (0), the
        // multiplier is 0.7 × 0.75 = 0.525.
        float headAdjustedSwing = Mth.m_14031_(attackTime * (float) Math.PI) *
                -(headRotX - 0.7F) * 0.75F;

        // 应用攻击动画到右臂
        rightArm.setRotX(rightArm.getRotX() - (armSwing * 1.2F + headAdjustedSwing));
        rightArm.setRotY(rightArm.getRotY() + bodySwing * 3.0F);
        rightArm.setRotZ(rightArm.getRotZ() + Mth.m_14031_(attackTime * (float) Math.PI) * -0.4F);
    }
}
