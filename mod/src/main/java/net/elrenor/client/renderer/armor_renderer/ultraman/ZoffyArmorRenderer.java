/*
 * Draws the Zoffy armor with GeckoLib, replacing the default per-bone rendering with a multi-pass
 * one. Each visible bone is drawn with the armor texture, then optionally with an outline render
 * type, then with a fixed glow texture when its name contains "eye" or "color_timer", the current
 * slot is HEAD or CHEST, and isDarkEnvironment finds night or no sky above the wearer. The armor
 * texture itself comes from the base class.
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
import net.elrenor.client.renderer.armor_renderer.model.ultraman.ZoffyModel;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.ZoffyItem;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class ZoffyArmorRenderer extends GeoArmorRenderer<ZoffyItem> {
    /**
     * Binds each armor part field to the model bone of that name, so the model file must use
     * exactly these bone names.
     */
    public ZoffyArmorRenderer(){
        super(new ZoffyModel());
        this.head = new GeoBone(null,"head",false,0,false,false);
        this.body = new GeoBone(null,"body",false,0,false,false);
        this.rightArm = new GeoBone(null,"right_arm",false,0,false,false);
        this.leftArm = new GeoBone(null, "left_arm",false,0,false,false);
        this.rightLeg = new GeoBone(null,"right_leg",false,0,false,false);
        this.leftLeg = new GeoBone(null,"left_leg",false,0,false,false);
        this.rightBoot = new GeoBone(null,"armorRightBoot",false,0,false,false);
        this.leftBoot = new GeoBone(null,"armorLeftBoot",false,0,false,false);
    }
    /**
     * A single glow texture serves all glowing bones, so it must share the armor texture's layout.
     */
    private ResourceLocation getGlowTexture() {
        return new ResourceLocation("thip", "textures/models/glow/zoffy_glow.png");
    }
    /**
     * Ignores the passed buffer and packedOverlay: each pass takes its own buffer from the
     * client's shared buffer source and uses the overlay computed below; with no living wearer
     * nothing is drawn.
     */
    public void renderCubesOfBone(PoseStack poseStack, GeoBone bone, VertexConsumer buffer,
                                  int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // ボーンが非表示の場合はレンダリングしない
        if (bone.isHidden()) {
            return;
        }
        if (this.currentEntity instanceof LivingEntity entity) {
            Minecraft mc = Minecraft.m_91087_();
            // The texture is looked up once per bone and shared by the base and outline passes.
            ResourceLocation armorTexture = getTextureLocation(this.animatable);
            MultiBufferSource bufferSource = mc.m_91269_().m_110104_();

            // エンティティのダメージ状態によるオーバーレイ
            int overlayCoords = OverlayTexture.m_118093_(
                    OverlayTexture.m_118088_(0f),
                    OverlayTexture.m_118096_(entity.f_20916_ > 0 || entity.f_20919_ > 0)
            );
            // 1. 基本テクスチャの描画
            VertexConsumer armorBuffer = bufferSource.m_6299_(RenderType.m_110473_(armorTexture));
            // Base pass, always drawn first for a visible bone.
            renderBoneCubes(poseStack, bone, armorBuffer, packedLight, overlayCoords, red, green, blue, alpha);

            // 2. 追加レイヤーの描画（fabulous以外かつエンティティが発光して見える場合）
            if (!mc.f_91066_.m_92176_().m_90612_() && mc.m_91314_(entity)) {
                // Extra pass over the same cubes and texture, only under the graphics setting
                // check and when the client reports the entity as outlined.
                VertexConsumer outlineBuffer = bufferSource.m_6299_(RenderType.m_110491_(armorTexture));
                renderBoneCubes(poseStack, bone, outlineBuffer, packedLight, overlayCoords, red, green, blue, alpha);
            }

            // 3. 発光効果（eyeまたはcolor_timerボーンの場合、頭部・胸部装備時のみ）
            if ((bone.getName().contains("eye") || bone.getName().contains("color_timer"))
                    && (currentSlot == EquipmentSlot.HEAD || currentSlot == EquipmentSlot.CHEST)
                    && isDarkEnvironment()) {

                // 発光テクスチャ
                ResourceLocation glowTexture = getGlowTexture();

                // 発光用のRenderTypeを使用
                VertexConsumer glowBuffer = bufferSource.m_6299_(RenderType.m_110460_(glowTexture, true));

                // Because the slot test accepts HEAD or CHEST, a "color_timer" bone glows when the
                // chest piece renders, and an "eye" bone when the head renders.
                renderBoneCubes(poseStack, bone, glowBuffer, packedLight, overlayCoords,
                        red, green, blue, alpha);
            }
        }
    }

    /**
     * ボーンのキューブをレンダリングするヘルパーメソッド
     */
    private void renderBoneCubes(PoseStack poseStack, GeoBone bone, VertexConsumer buffer,
                                 int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Push and pop around each cube keep one cube's transforms from leaking into the next.
        for (GeoCube cube : bone.getCubes()) {
            poseStack.m_85836_();
            renderCube(poseStack, cube, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            poseStack.m_85849_();
        }
    }

    /**
     * 暗い環境かどうかを判定
     */
    private boolean isDarkEnvironment() {
        // 基本的にはエンティティの位置で判定
        if (this.currentEntity == null) {
            return true; // デフォルトで発光させる
        }

        // Position within the 24000-tick day; ticks 12000 to 23999 count as night, so 13000 is
        // night and 25000 (1000) is day.
        long worldTime = this.currentEntity.m_9236_().m_46468_() % 24000;

        // 夜間（午後6時〜午前6時頃）
        boolean isNight = worldTime >= 12000 && worldTime < 24000;

        // 簡単な空の照度チェック（洞窟内など）
        boolean lowSkyLight = !isExposedToSky(this.currentEntity.m_20183_());

        // Night alone or a covered position alone is enough to make the bones glow.
        return isNight || lowSkyLight;
    }

    /**
     * 空に露出しているかチェック（簡易版）
     */
    private boolean isExposedToSky(BlockPos pos) {
        // 一つ上のブロックをチェック
        BlockPos checkPos = pos.m_7494_();
        // True when the block position one above the wearer can see the sky.
        return this.currentEntity.m_9236_().m_45527_(checkPos);
    }

    /**
     * Ignores the texture argument and looks the texture up again for the render type.
     */
    @Override
    public RenderType getRenderType(ZoffyItem animatable, ResourceLocation texture,
                                    MultiBufferSource bufferSource, float partialTicks) {
        return RenderType.m_110473_(getTextureLocation(animatable));
    }

}
