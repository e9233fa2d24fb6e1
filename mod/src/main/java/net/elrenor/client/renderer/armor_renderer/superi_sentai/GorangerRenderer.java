/*
 * Renders an armour with GeckoLib and animates its cape from the wearer's movement each frame.
 * Before the model is drawn, actuallyRender reads the cape bone's current X rotation and eases it
 * toward an angle set by horizontal speed. It then limits the per-frame change and adds a small
 * sway while moving. The result stays on the bone and is the starting point for the next frame.
 * Each bone is then drawn by renderCubesOfBone with a base pass and, when the outline condition
 * holds, an outline pass.
 */
package net.elrenor.client.renderer.armor_renderer.superi_sentai;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.elrenor.client.renderer.armor_renderer.model.superi_sentai.GorangerModel;
import net.elrenor.item.super_sentai_series.himitsu_sentai_gorenger.armor.GorangerItem;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationProcessor;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class GorangerRenderer extends GeoArmorRenderer<GorangerItem> {

    public GorangerRenderer() {
        super(new GorangerModel());
        this.head = new GeoBone(null,"head",false,0.0,false,false);

        this.body = new GeoBone(null,"body",false,0.0,false,false);

        this.rightArm = new GeoBone(null,"right_arm",false,0.0,false,false);

        this.leftArm = new GeoBone(null,"left_arm",false,0.0,false,false);

        // The leg fields take the boot bone names and the boot fields take the leg bone names.
        this.rightLeg = new GeoBone(null,"armorRightBoot",false,0.0,false,false);

        this.leftLeg = new GeoBone(null,"armorLeftBoot",false,0.0,false,false);

        this.rightBoot = new GeoBone(null,"armorRightLeg",false,0.0,false,false);

        this.leftBoot = new GeoBone(null,"armorLeftLeg",false,0.0,false,false);

    }

    @Override
    public void actuallyRender(PoseStack poseStack, GorangerItem animatable, BakedGeoModel model,
                               RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer,
                               boolean isReRender, float partialTick, int packedLight, int packedOverlay,
                               float red, float green, float blue, float alpha) {
        if (currentEntity instanceof LivingEntity entity) {
            AnimationProcessor<GorangerItem> processor = this.getGeoModel().getAnimationProcessor();

            CoreGeoBone cape = processor.getBone("cape");
            // A model without a cape bone skips the animation and renders normally.
            if (cape != null) {
                Vec3 motion = entity.m_20184_();
                // 水平方向の移動量（二乗）
                float speed = (float) motion.m_165925_();

                // The square root turns the squared value back into horizontal speed, which is
                // scaled by 1.8 and capped at 1.5 radians. At 0.25 per tick the squared value is
                // 0.0625, giving a target of 0.45.
                float targetSwing = Mth.m_14036_((float) Math.sqrt(speed) * 1.8F, 0.0F, 1.5F);

                float currentRotX = cape.getRotX();

                // 目標角へ少しずつ追従
                float smoothSwing = Mth.m_14179_(0.3F, currentRotX, -targetSwing);

                // 最大リバウンド量（ラジアン単位）制限・前の角度からの変化を±5度までに制限
                float maxRebound = 0.087F; // 約5度
                float delta = smoothSwing - currentRotX;
                // The -0.135 step above is cut to -0.087, so a full swing takes several frames.
                delta = Mth.m_14036_(delta, -maxRebound, maxRebound);
                smoothSwing = currentRotX + delta;

                // 動いてるときはゆらゆら、止まってるときはそのまま
                float time = (entity.m_9236_().m_46467_() + entity.m_19879_()) * 0.05F;
                // The threshold applies to the squared value, so sway starts above a horizontal
                // speed of 0.1.
                float sineOffset = (speed > 0.01F) ? Mth.m_14031_(time) * 0.05F : 0.0F;

                // The sway is stored with the swing, so next frame's easing starts from the swayed
                // angle.
                cape.setRotX(smoothSwing + sineOffset);
            }
        }

        // Called after the cape update so this frame's draw already uses the new angle.
        super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer,
                isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }

    public void renderCubesOfBone(PoseStack poseStack, GeoBone bone, VertexConsumer originalBuffer,
                                  int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (bone.isHidden() || !(currentEntity instanceof LivingEntity entity)) return;

        Minecraft mc = Minecraft.m_91087_();
        // originalBuffer and packedOverlay go unused. Each pass fetches its own consumer, and the
        // overlay is rebuilt from f_20916_ and f_20919_. There is no glow pass here.
        ResourceLocation texture = this.getTextureLocation(this.animatable);
        MultiBufferSource bufferSource = mc.m_91269_().m_110104_();
        int overlay = OverlayTexture.m_118093_(
                OverlayTexture.m_118088_(0f),
                OverlayTexture.m_118096_(entity.f_20916_ > 0 || entity.f_20919_ > 0)
        );

        renderBoneCubes(poseStack, bone, bufferSource.m_6299_(RenderType.m_110473_(texture)),
                packedLight, overlay, red, green, blue, alpha);

        if (!mc.f_91066_.m_92176_().m_90612_() && mc.m_91314_(entity)) {
            renderBoneCubes(poseStack, bone, bufferSource.m_6299_(RenderType.m_110491_(texture)),
                    packedLight, overlay, red, green, blue, alpha);
        }
    }


    private void renderBoneCubes(PoseStack poseStack, GeoBone bone, VertexConsumer buffer, int packedLight,
                                 int overlay, float red, float green, float blue, float alpha) {
        for (GeoCube cube : bone.getCubes()) {
            // The PoseStack call pair around each cube keeps one cube's stack changes from
            // reaching the next.
            poseStack.m_85836_();
            renderCube(poseStack, cube, buffer, packedLight, overlay, red, green, blue, alpha);
            poseStack.m_85849_();
        }
    }


    @Override
    public RenderType getRenderType(GorangerItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The texture argument is ignored in favour of getTextureLocation.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
