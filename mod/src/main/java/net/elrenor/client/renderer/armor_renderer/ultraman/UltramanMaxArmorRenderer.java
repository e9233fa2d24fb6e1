/*
 * Draws a GeckoLib armor model in up to three passes per visible bone: the normal texture, an
 * m_110491_ pass when two client checks hold, and a glow pass. The glow pass covers only bones
 * whose names contain "eye" or "color_timer", in the HEAD or CHEST slot, and only when the wearer
 * is somewhere dark. Darkness means the world time is in the second half of the day, or the sky
 * check fails at the position returned by m_7494_.
 */
package net.elrenor.client.renderer.armor_renderer.ultraman;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.elrenor.client.renderer.armor_renderer.model.ultraman.UltramanMaxModel;
import net.elrenor.item.ultraman_series.hesei_ultraman.armor.UltramanMaxItem;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class UltramanMaxArmorRenderer extends GeoArmorRenderer<UltramanMaxItem> {

    public UltramanMaxArmorRenderer() {
        super(new UltramanMaxModel());

        // 親クラスのフィールドを初期化
        this.head = new GeoBone(null, "head", false, 0.0, false, false);
        // These fixed names are lower-case with underscores. The slot visibility logic in the
        // parent uses these bone fields.
        this.body = new GeoBone(null, "body", false, 0.0, false, false);
        this.rightArm = new GeoBone(null, "right_arm", false, 0.0, false, false);
        this.leftArm = new GeoBone(null, "left_arm", false, 0.0, false, false);
        this.rightLeg = new GeoBone(null, "right_leg", false, 0.0, false, false);
        this.leftLeg = new GeoBone(null, "left_leg", false, 0.0, false, false);
        this.rightBoot = new GeoBone(null, "armorRightBoot", false, 0.0, false, false);
        this.leftBoot = new GeoBone(null, "armorLeftBoot", false, 0.0, false, false);
    }

    public void renderCubesOfBone(PoseStack poseStack, GeoBone bone, VertexConsumer originalBuffer,
                                  int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

        // Only living wearers are drawn, because the overlay below reads two of LivingEntity's
        // counters.
        if (bone.isHidden() || !(this.currentEntity instanceof LivingEntity entity)) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        ResourceLocation texture = this.getTextureLocation(this.animatable);

        MultiBufferSource bufferSource = minecraft.m_91269_().m_110104_();

        // The overlay is rebuilt from the entity's two counters instead of using packedOverlay.
        // The flag is true when either counter is above zero.
        int overlay = OverlayTexture.m_118093_(
                OverlayTexture.m_118088_(0.0F),
                OverlayTexture.m_118096_(entity.f_20916_ > 0 || entity.f_20919_ > 0)
        );

        // 通常描画
        renderBoneCubes(poseStack, bone,
                bufferSource.m_6299_(RenderType.m_110473_(texture)),
                packedLight, overlay, red, green, blue, alpha);

        // アウトライン描画
        if (!minecraft.f_91066_.m_92176_().m_90612_() &&
                minecraft.m_91314_(entity)) {
            renderBoneCubes(poseStack, bone,
                    bufferSource.m_6299_(RenderType.m_110491_(texture)),
                    packedLight, overlay, red, green, blue, alpha);
        }

        // 発光パーツ（暗い環境でのみ発光表示）
        if ((bone.getName().contains("eye") || bone.getName().contains("color_timer") || bone.getName().contains("color_timer_red")) &&
                (this.currentSlot == EquipmentSlot.HEAD || this.currentSlot == EquipmentSlot.CHEST) &&
                isDarkEnvironment()) {

            // The glow pass redraws with the same texture as the normal pass; only the render type
            // changes.
            renderBoneCubes(poseStack, bone,
                    bufferSource.m_6299_(RenderType.m_110460_(getTextureLocation(this.animatable), true)),
                    packedLight, overlay, red, green, blue, alpha);
        }
    }

    private void renderBoneCubes(PoseStack poseStack, GeoBone bone, VertexConsumer buffer,
                                 int packedLight, int overlay, float red, float green, float blue, float alpha) {
        // Each cube is drawn between the paired pose-stack calls, so changes made inside
        // renderCube stay limited to that cube.
        for (GeoCube cube : bone.getCubes()) {
            poseStack.m_85836_();
            this.renderCube(poseStack, cube, buffer, packedLight, overlay, red, green, blue, alpha);
            poseStack.m_85849_();
        }
    }

    /**
     * 周囲が暗いかチェック (発光の描画条件)
     */
    private boolean isDarkEnvironment() {
        // With no current entity, this counts as dark, so glow stays allowed.
        if (this.currentEntity == null) return true;

        // Entityからワールド時間を取得
        long time = this.currentEntity.m_9236_().m_46468_() % 24000L;
        // After the modulo, 0 to 11999 counts as light and 12000 to 23999 as dark. For example,
        // 25000 gives 1000, which is light.
        boolean isNightOrDusk = time >= 12000;

        // Entityの位置から空が見えるかを判断
        boolean isInShadow = !isExposedToSky(this.currentEntity.m_20183_());

        // Either condition is enough. Under cover at midday still counts as dark.
        return isNightOrDusk || isInShadow;
    }

    /**
     * 指定した位置の一つ上が空に露出しているかチェック
     */
    private boolean isExposedToSky(BlockPos pos) {
        BlockPos sky = pos.m_7494_();
        // The same entity's level is used here as in isDarkEnvironment.
        return this.currentEntity.m_9236_().m_45527_(sky);
    }

    @Override
    public RenderType getRenderType(UltramanMaxItem animatable, ResourceLocation texture,
                                    net.minecraft.client.renderer.MultiBufferSource bufferSource, float partialTick) {
        // The texture argument is not used; the render type is built from getTextureLocation.
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}
