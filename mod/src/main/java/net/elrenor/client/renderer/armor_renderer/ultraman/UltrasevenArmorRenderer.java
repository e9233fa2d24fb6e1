/*
 * Draws the Ultraseven armor with GeckoLib, picking bones and textures from values stored on the
 * worn head and chest items. Visibility runs first: after the default per-slot pass, the icelugger
 * and dorsal-fin bones are toggled from the helmet's level and eyeSlugger values and the
 * chestplate's SkinForm value. getTextureLocation turns the helmet's henshinTime into a blank, a
 * staged transformation texture or the finished skin. Each visible bone is then drawn in up to
 * three passes: the base texture, an optional outline pass, and a glow pass for "eye" or "light"
 * bones on the head slot when isDarkEnvironment reports night or no sky above.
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
import net.minecraft.world.item.ItemStack;
import net.elrenor.client.renderer.armor_renderer.model.ultraman.UltrasevenModel;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltrasevenItem;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class UltrasevenArmorRenderer extends GeoArmorRenderer<UltrasevenItem> {

    /**
     * Binds each armor part field to the model bone of the given name, so the model file must use
     * exactly these bone names.
     */
    public UltrasevenArmorRenderer() {
        super(new UltrasevenModel());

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
     * The default per-slot visibility is applied first, so the special-bone toggles below override
     * it rather than being reset by it.
     */
    @Override
    public void applyBoneVisibilityBySlot(EquipmentSlot currentSlot) {
        // 実際にスロットに装備されているかを確認
        if(this.currentEntity instanceof LivingEntity entity) {
            super.applyBoneVisibilityBySlot(currentSlot);
        // Reads the HEAD and CHEST stacks from the wearer; the special bones are only updated when
        // the check on both stacks passes, otherwise they keep the state the default pass gave
        // them.
        ItemStack helmet = entity.m_6844_(EquipmentSlot.HEAD);
        ItemStack chestplate = entity.m_6844_(EquipmentSlot.CHEST);
        if(!helmet.m_41619_() && !chestplate.m_41619_()) {
            double level = helmet.m_41784_().m_128459_("level");
            double skinForm = chestplate.m_41784_().m_128459_("SkinForm");
            boolean eyeSlugger = helmet.m_41784_().m_128471_("eyeSlugger");

                // ボーンの表示・非表示を設定
                updateSpecialBones(level, skinForm, eyeSlugger);

        }
    }
        }

    // ボーン更新メソッドに集約
    private void updateSpecialBones(double level, double skinForm, boolean eyeSlugger) {
        // eyeSlugger関連
        hideBone("icelugger", !eyeSlugger);

        // レベル2またはSkinForm2で最終形態のフィンを表示
        boolean useDoubleFin = (level == 2 || skinForm == 2);
        // The two fins are exclusive: with level 1 and SkinForm 2, useDoubleFin is true, so
        // "dorsal_fin" is hidden and "dorsal_fin_final" shown; with level 1 and SkinForm 0 the
        // reverse.
        hideBone("dorsal_fin", useDoubleFin);
        hideBone("dorsal_fin_final", !useDoubleFin);

    }
    // ボーン名を指定して表示・非表示を設定するメソッド
    private void hideBone(String boneName, boolean shouldHide) {
        // A bone name the model lacks gives an empty result, so the call is silently skipped
        // instead of failing.
        getGeoModel().getBone(boneName).ifPresent(bone -> bone.setHidden(shouldHide));
    }
    /**
     * SkinForm takes priority over level: SkinForm 1 with level 2 still gives "ultra_seven", while
     * SkinForm 0 with level 2 gives "ultra_seven_final"; any other values fall back to
     * "ultra_seven".
     */
    private String selectSkinAndLevel(double skinForm, double level) {
        if (skinForm == 1) {
            return "ultra_seven";
        } else if (skinForm == 2) {
            return "ultra_seven_final";
        } else if (level == 2) {
            return "ultra_seven_final";
        } else {
            return "ultra_seven";
        }
    }
    /**
     * Same mapping as selectSkinAndLevel, used for the name prefix of the transformation-stage
     * textures.
     */
    private String selectHenshinSkinAndLevel(double skinForm, double level) {
        if (skinForm == 1) {
            return "ultra_seven";
        } else if (skinForm == 2) {
            return "ultra_seven_final";
        } else if (level == 2) {
            return "ultra_seven_final";
        } else {
            return "ultra_seven";
        }
    }

    /**
     * Without a living wearer the base class texture is used.
     */
    @Override
    public ResourceLocation getTextureLocation(UltrasevenItem animatable) {
        if(this.currentEntity instanceof LivingEntity entity) {
            ItemStack helmet = entity.m_6844_(EquipmentSlot.HEAD);
            ItemStack chestplate = entity.m_6844_(EquipmentSlot.CHEST);
            // Each value falls back to 0.0 when its stack has no stored data, so a helmet without
            // data has henshinTime 0 and shows the blank texture.
            double level = helmet.m_41782_() ? helmet.m_41783_().m_128459_("level") : 0.0;
            double skinForm = chestplate.m_41782_() ? chestplate.m_41783_().m_128459_("SkinForm") : 0.0;
            double henshinTime = helmet.m_41782_() ? helmet.m_41783_().m_128459_("henshinTime") : 0.0;
            String henshinSkinForm = selectHenshinSkinAndLevel(skinForm, level);
            // Stages by henshinTime: 75 and up gives the finished skin, 65 to below 75 stage 3, 49
            // to below 65 stage 2, 15 to below 49 stage 1, below 15 blank; for example henshinTime
            // 50 with SkinForm 2 gives "seven_layer/ultra_seven_final_henshin_2.png".
            if (henshinTime >= 75) {
                String skinTextureName = selectSkinAndLevel(skinForm, level);
                return new ResourceLocation("thip", "textures/models/" + skinTextureName + ".png");
            } else if (henshinTime >= 65) {
                return new ResourceLocation("thip", "textures/models/seven_layer/" + henshinSkinForm + "_henshin_3.png");
            } else if (henshinTime >= 49) {
                return new ResourceLocation("thip", "textures/models/seven_layer/" + henshinSkinForm + "_henshin_2.png");
            } else if (henshinTime >= 15) {
                return new ResourceLocation("thip", "textures/models/seven_layer/" + henshinSkinForm + "_henshin_1.png");
            } else {
                return new ResourceLocation("thip", "textures/models/armor/blank.png");
            }
        }
        return super.getTextureLocation(animatable);

        }
    /**
     * Picks the glow texture from the same skin choice, ignoring henshinTime; the null result is
     * only reachable without a living wearer, and renderCubesOfBone only calls this inside its
     * LivingEntity branch.
     */
    private ResourceLocation getGlowTexture() {
        if(this.currentEntity instanceof LivingEntity entity) {
            ItemStack helmet = entity.m_6844_(EquipmentSlot.HEAD);
            ItemStack chestplate = entity.m_6844_(EquipmentSlot.CHEST);
            double level = helmet.m_41782_() ? helmet.m_41783_().m_128459_("level") : 0.0;
            double skinForm = chestplate.m_41782_() ? chestplate.m_41783_().m_128459_("SkinForm") : 0.0;
            String skinTextureName = selectSkinAndLevel(skinForm, level);
            return new ResourceLocation("thip", "textures/models/glow/" + skinTextureName + "_glow.png");
        }
        return null;
    }
    /**
     * Ignores the passed buffer and packedOverlay: every pass takes its own buffer from the
     * client's shared buffer source and uses the overlay computed here; with no living wearer
     * nothing is drawn at all.
     */
    public void renderCubesOfBone(PoseStack poseStack, GeoBone bone, VertexConsumer buffer,
                                  int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // ボーンが非表示の場合はレンダリングしない
        if (bone.isHidden()) {
            return;
        }
        if (this.currentEntity instanceof LivingEntity entity) {
            Minecraft mc = Minecraft.m_91087_();
            ResourceLocation armorTexture = getTextureLocation(this.animatable);
            MultiBufferSource bufferSource = mc.m_91269_().m_110104_();

            // エンティティのダメージ状態によるオーバーレイ
            int overlayCoords = OverlayTexture.m_118093_(
                    OverlayTexture.m_118088_(0f),
                    OverlayTexture.m_118096_(entity.f_20916_ > 0 || entity.f_20919_ > 0)
            );
            // 1. 基本テクスチャの描画
            VertexConsumer armorBuffer = bufferSource.m_6299_(RenderType.m_110473_(armorTexture));
            // Base pass, drawn before any other layer for this bone.
            renderBoneCubes(poseStack, bone, armorBuffer, packedLight, overlayCoords, red, green, blue, alpha);

            // 2. 追加レイヤーの描画（fabulous以外かつエンティティが発光して見える場合）
            if (!mc.f_91066_.m_92176_().m_90612_() && mc.m_91314_(entity)) {
                // Second pass over the same cubes and texture with a different render type, only
                // taken under the graphics setting check and when the client reports the entity as
                // outlined.
                VertexConsumer outlineBuffer = bufferSource.m_6299_(RenderType.m_110491_(armorTexture));
                renderBoneCubes(poseStack, bone, outlineBuffer, packedLight, overlayCoords, red, green, blue, alpha);
            }

            // 3. 発光効果（eyeまたはlightボーンの場合、頭部装備時のみ）
            if ((bone.getName().contains("eye") || bone.getName().contains("light"))
                    && currentSlot == EquipmentSlot.HEAD
                    && isDarkEnvironment()) {

                // 発光テクスチャ
                ResourceLocation glowTexture = getGlowTexture();

                // 発光用のRenderTypeを使用
                VertexConsumer glowBuffer = bufferSource.m_6299_(RenderType.m_110460_(glowTexture, true));

                // Glow pass reuses the same cube geometry with the glow texture, so the glow image
                // must share the armor texture's layout.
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
        // Each cube is drawn inside its own push and pop so transforms applied while rendering one
        // cube do not carry over to the next.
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

        // Reduces world time to a position in the 24000-tick day; for example 30000 becomes 6000,
        // which is daytime, so darkness then depends only on the sky check.
        long worldTime = this.currentEntity.m_9236_().m_46468_() % 24000;

        // 夜間（午後6時〜午前6時頃）
        boolean isNight = worldTime >= 12000 && worldTime < 24000;

        // 簡単な空の照度チェック（洞窟内など）
        boolean lowSkyLight = !isExposedToSky(this.currentEntity.m_20183_());

        // Either condition is enough: a wearer in the open at night glows, and so does one under a
        // roof at noon.
        return isNight || lowSkyLight;
    }

    /**
     * 空に露出しているかチェック（簡易版）
     */
    private boolean isExposedToSky(BlockPos pos) {
        // 一つ上のブロックをチェック
        BlockPos checkPos = pos.m_7494_();
        // Asks the level whether the position one block up can see the sky.
        return this.currentEntity.m_9236_().m_45527_(checkPos);
    }

    /**
     * Ignores the texture argument and resolves the texture again, so the render type always
     * follows the current transformation stage.
     */
    @Override
    public RenderType getRenderType(UltrasevenItem animatable, ResourceLocation texture,
                                    MultiBufferSource bufferSource, float partialTicks) {
        return RenderType.m_110473_(getTextureLocation(animatable));
    }


}
