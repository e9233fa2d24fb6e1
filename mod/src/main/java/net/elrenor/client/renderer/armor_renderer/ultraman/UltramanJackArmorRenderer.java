/*
 * Renders an armour with GeckoLib, taking its base texture from super. Each bone is drawn with an
 * outline pass and, for eye and colour-timer bones in the head or chest slot while it is dark, an
 * extra glow pass. Visibility adds one rule on top of the per-slot defaults: the ultra_bracelet
 * bone is shown only while the chest stack's "ultra_bracelet" flag is true. The glow texture is
 * picked from the helmet's "level" value, where 0 maps to one file and any other value to a
 * second.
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
import net.elrenor.client.renderer.armor_renderer.model.ultraman.UltramanJackModel;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanJackItem;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class UltramanJackArmorRenderer extends GeoArmorRenderer<UltramanJackItem> {

    public UltramanJackArmorRenderer() {
        super(new UltramanJackModel());

        this.head = new GeoBone(null, "head",false,0.0,false,false);
        this.body = new GeoBone(null, "body",false,0.0,false,false);
        this.rightArm = new GeoBone(null,  "right_arm",false,0.0,false,false);
        this.leftArm = new GeoBone(null, "left_arm",false,0.0,false,false);
        this.rightLeg = new GeoBone(null, "right_leg",false,0.0,false,false);
        this.leftLeg = new GeoBone(null, "left_leg",false,0.0,false,false);
        this.rightBoot = new GeoBone(null, "armorRightBoot",false,0.0,false,false);
        this.leftBoot = new GeoBone(null, "armorLeftBoot",false,0.0,false,false);
    }
    @Override
    public void applyBoneVisibilityBySlot(EquipmentSlot slot) {
        // Without a living wearer even super's per-slot visibility is skipped.
        if (!(currentEntity instanceof LivingEntity entity)) return;

        super.applyBoneVisibilityBySlot(slot);

        ItemStack helmet = entity.m_6844_(EquipmentSlot.HEAD);
        ItemStack chest = entity.m_6844_(EquipmentSlot.CHEST);
        // If either stack fails the m_41619_ check, the method stops here and no bracelet update
        // is made.
        if(helmet.m_41619_() || chest.m_41619_()) return;
        double level = helmet.m_41784_().m_128459_("level");
        double skin = chest.m_41784_().m_128459_("SkinForm");

        // level and skin are read and passed on, but only this flag changes a bone.
        boolean ultrabracelet = chest.m_41784_().m_128471_("ultra_bracelet");

        updateSpecialBones(level,skin,ultrabracelet);
    }

    private void updateSpecialBones(double level,double skin,boolean ultrabracelet) {

        // A false flag hides the bracelet bone and a true flag shows it.
        safeSetBoneHide("ultra_bracelet", !ultrabracelet);
    }

    private void safeSetBoneHide(String boneName, boolean hide) {
        getGeoModel().getBone(boneName).ifPresent(bone -> bone.setHidden(hide));
    }

    private ResourceLocation getGlowTexture() {


        if (currentEntity instanceof LivingEntity entity) {
            ItemStack helmet = entity.m_6844_(EquipmentSlot.HEAD);
            double level = helmet.m_41782_() ? helmet.m_41783_().m_128459_("level") : 0.0;
            // Exact comparison: only level 0, including a helmet that falls back to 0.0, picks the
            // first file, while 0.5 or 2 picks the _new file. Both files sit in textures/models,
            // not in a glow folder.
            if (level == 0) {
                return new ResourceLocation("thip", "textures/models/return_of_ultraman.png");
            }else {
                return new ResourceLocation("thip", "textures/models/return_of_ultraman_new.png");
            }



        }
        // Null only without a living wearer, which renderCubesOfBone has already ruled out before
        // any glow pass.
        return null;
    }

    public void renderCubesOfBone(PoseStack poseStack, GeoBone bone, VertexConsumer originalBuffer,
                                  int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (bone.isHidden() || !(currentEntity instanceof LivingEntity entity)) return;

        Minecraft mc = Minecraft.m_91087_();
        // getTextureLocation is not overridden here, so the base pass uses super's texture.
        // originalBuffer and packedOverlay go unused because each pass fetches its own consumer
        // and the overlay is rebuilt from f_20916_ and f_20919_.
        ResourceLocation texture = this.getTextureLocation(this.animatable);
        MultiBufferSource bufferSource = mc.m_91269_().m_110104_();
        int overlay = OverlayTexture.m_118093_(
                OverlayTexture.m_118088_(0f),
                OverlayTexture.m_118096_(entity.f_20916_ > 0 || entity.f_20919_ > 0)
        );

        // ==== 本体の描画（元テクスチャのまま） ====
        renderBoneCubes(poseStack, bone, bufferSource.m_6299_(RenderType.m_110473_(texture)),
                packedLight, overlay, red, green, blue, alpha);

        // ==== アウトライン（グローイング中）の描画 ====
        if (!mc.f_91066_.m_92176_().m_90612_() && mc.m_91314_(entity)) {
            renderBoneCubes(poseStack, bone, bufferSource.m_6299_(RenderType.m_110491_(texture)),
                    packedLight, overlay, red, green, blue, alpha);
        }

        // ==== グロー描画（暗所 + 名前に "eye" か "color_timer_blue" / "color_timer_red" を含む骨） ====
        if ((bone.getName().contains("eye") || bone.getName().contains("color_timer_blue") || bone.getName().contains("color_timer_red"))
                && (this.currentSlot == EquipmentSlot.HEAD|| this.currentSlot == EquipmentSlot.CHEST)
                && isDarkEnvironment()) {

            renderBoneCubes(poseStack, bone, bufferSource.m_6299_(RenderType.m_110460_(getGlowTexture(), true)),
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

    private boolean isDarkEnvironment() {
        if (currentEntity == null) return true;

        // Values of 12000 and above in the 24000-step cycle count as dark. Below that, darkness
        // depends on the sky check at the block above the wearer.
        long time = currentEntity.m_9236_().m_46468_() % 24000L;
        boolean isNightOrDusk = time >= 12000L;

        return isNightOrDusk || !isExposedToSky(currentEntity.m_20183_());
    }
    private boolean isExposedToSky(BlockPos pos) {
        BlockPos above = pos.m_7494_();
        return currentEntity.m_9236_().m_45527_(above);
    }

    @Override
    public RenderType getRenderType(UltramanJackItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The texture argument is ignored in favour of getTextureLocation.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
