/*
 * Draws a GeckoLib armor set in one of three forms, "ultraman", "ultraman_b" or "ultraman_c". The
 * form is picked from the "SkinForm" number on the wearer's CHEST stack and the "level" number on
 * its HEAD stack. That same pick sets which form's bones stay visible, the base texture and the
 * glow texture, and each one reads the tags again from the currentEntity held by the base class.
 * applyBoneVisibilityBySlot hides the other forms' bones, so renderCubesOfBone, which skips hidden
 * bones, draws only the chosen form and adds a glow pass in dark surroundings.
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
import net.elrenor.client.renderer.armor_renderer.model.ultraman.UltramanModel;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanItem;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class UltramanArmorRenderer extends GeoArmorRenderer<UltramanItem> {

    public UltramanArmorRenderer() {
        super(new UltramanModel());

        this.head = new GeoBone(null, "head", false, 0, false, false);
        this.body = new GeoBone(null, "body", false, 0, false, false);
        this.rightArm = new GeoBone(null, "right_arm", false, 0, false, false);
        this.leftArm = new GeoBone(null, "left_arm", false, 0, false, false);
        this.rightLeg = new GeoBone(null, "right_leg", false, 0, false, false);
        this.leftLeg = new GeoBone(null, "left_leg", false, 0, false, false);
        this.rightBoot = new GeoBone(null, "armorRightBoot", false, 0, false, false);
        this.leftBoot = new GeoBone(null, "armorLeftBoot", false, 0, false, false);
    }

    @Override
    public void applyBoneVisibilityBySlot(EquipmentSlot currentSlot) {
        if (this.currentEntity instanceof LivingEntity entity) {


            // Runs first so the form hiding below is applied after the visibility the base class
            // sets for the slot and overrides it.
            super.applyBoneVisibilityBySlot(currentSlot); // ボーン初期化

            ItemStack helmet = entity.m_6844_(EquipmentSlot.HEAD);
            ItemStack chest = entity.m_6844_(EquipmentSlot.CHEST);

            // A stack without a tag reads as 0.0 for both numbers, which lets
            // selectFormBySkinAndLevel fall through to its defaults.
            double level = readTagDouble(helmet, "level");
            double skin = readTagDouble(chest, "SkinForm");

            String form = selectFormBySkinAndLevel(skin, level);
            showOnlyForm(form);
        }
    }

    /**
     * Builds 3 forms × 6 parts = 18 bone names, such as "ultraman_b_left_arm", then hides each
     * bone of every other form and unhides each bone of the chosen one.
     */
    private void showOnlyForm(String visibleFormPrefix) {
        String[] forms = { "ultraman", "ultraman_b", "ultraman_c" };
        String[] parts = { "head", "body", "left_arm", "right_arm", "left_leg", "right_leg" };

        for (String form : forms) {
            boolean hide = !form.equals(visibleFormPrefix);
            for (String part : parts) {
                String boneName = form + "_" + part;
                getAndHideBone(boneName, hide);
            }
        }
    }

    private void getAndHideBone(String boneName, boolean hide) {
        // A name the model lacks yields an empty Optional and is skipped without error, so the
        // model need not contain all 18 bones.
        this.getGeoModel().getBone(boneName).ifPresent(bone -> bone.setHidden(hide));
    }

    private static double readTagDouble(ItemStack stack, String key) {
        return stack.m_41782_() ? stack.m_41783_().m_128459_(key) : 0.0;
    }

    /**
     * Skin takes precedence over level, and both are compared by exact equality: skin 0.0 with
     * level 2.0 gives "ultraman_c", skin 1.0 with level 2.0 gives "ultraman", and skin 1.5 with
     * level 0.0 matches nothing and gives "ultraman".
     */
    private String selectFormBySkinAndLevel(double skin, double level) {
        if (skin == 1.0) return "ultraman";
        if (skin == 2.0) return "ultraman_b";
        if (skin == 3.0) return "ultraman_c";
        if (level == 1.0) return "ultraman_b";
        if (level == 2.0) return "ultraman_c";
        return "ultraman";
    }

    @Override
    public ResourceLocation getTextureLocation(UltramanItem animatable) {
        if (this.currentEntity instanceof LivingEntity entity) {
            ItemStack helmet = entity.m_6844_(EquipmentSlot.HEAD);
            ItemStack chest = entity.m_6844_(EquipmentSlot.CHEST);

            double level = readTagDouble(helmet, "level");
            double skin = readTagDouble(chest, "SkinForm");

            String textureName = selectFormBySkinAndLevel(skin, level);
            return new ResourceLocation("thip", "textures/models/" + textureName + ".png");
        }

        // Without a living wearer there are no tags to read, so the base class supplies the
        // texture.
        return super.getTextureLocation(animatable);
    }
    /**
     * Uses the same form pick as getTextureLocation but points into the glow folder with a "_glow"
     * suffix, and it gives null without a living wearer; its only caller reaches it after checking
     * for one.
     */
    private ResourceLocation getGlowTexture() {
        if (this.currentEntity instanceof LivingEntity entity) {
            ItemStack helmet = entity.m_6844_(EquipmentSlot.HEAD);
            ItemStack chest = entity.m_6844_(EquipmentSlot.CHEST);

            double level = readTagDouble(helmet, "level");
            double skin = readTagDouble(chest, "SkinForm");

            String textureName = selectFormBySkinAndLevel(skin, level);
            return new ResourceLocation("thip", "textures/models/glow/" + textureName + "_glow.png");
        }
        return null;
    }

    public void renderCubesOfBone(PoseStack poseStack, GeoBone bone, VertexConsumer buffer,
                                  int packedLight, int packedOverlay,
                                  float red, float green, float blue, float alpha) {
        // Bones hidden by showOnlyForm are dropped here, before any pass draws them.
        if (bone.isHidden() || !(this.currentEntity instanceof LivingEntity entity)) return;

        Minecraft minecraft = Minecraft.m_91087_();
        ResourceLocation textureLocation = getTextureLocation(this.animatable);
        MultiBufferSource buffers = minecraft.m_91269_().m_110104_();
        // The overlay is recomputed from the entity's f_20916_ and f_20919_ fields instead of
        // taking packedOverlay, and all passes below share it.
        int overlay = OverlayTexture.m_118093_(OverlayTexture.m_118088_(0.0F), OverlayTexture.m_118096_(entity.f_20916_ > 0 || entity.f_20919_ > 0));

        renderBoneCubes(poseStack, bone, buffers.m_6299_(RenderType.m_110473_(textureLocation)),
                packedLight, overlay, red, green, blue, alpha);

        // A second pass over the same cubes, using another render type built from the same
        // texture, runs only when both tested conditions hold.
        if (!minecraft.f_91066_.m_92176_().m_90612_() && minecraft.m_91314_(entity)) {
            renderBoneCubes(poseStack, bone, buffers.m_6299_(RenderType.m_110491_(textureLocation)),
                    packedLight, overlay, red, green, blue, alpha);
        }

        // The glow covers just nine named eye and color-timer bones, and only while the armor is
        // drawn for the HEAD or CHEST slot in dark surroundings; it draws over the base pass using
        // the same form's glow texture.
        if ((bone.getName().equals("eye") || bone.getName().equals("eye2") || bone.getName().equals("eye3") ||
                bone.getName().equals("color_timer_blue") || bone.getName().equals("color_timer_red") || bone.getName().equals("color_timer_blue2") || bone.getName().equals("color_timer_red2") || bone.getName().equals("color_timer_blue3") || bone.getName().equals("color_timer_red3"))
                && (currentSlot == EquipmentSlot.HEAD || currentSlot == EquipmentSlot.CHEST)&& isDarkEnvironment()) {

            renderBoneCubes(
                    poseStack,
                    bone,
                    buffers.m_6299_(RenderType.m_110460_(getGlowTexture(), true)), // 全発光
                    packedLight,
                    overlay,
                    red, green, blue,alpha
            );
        }


    }

    private void renderBoneCubes(PoseStack poseStack, GeoBone bone, VertexConsumer buffer,
                                 int packedLight, int overlay,
                                 float red, float green, float blue, float alpha) {
        for (GeoCube cube : bone.getCubes()) {
            poseStack.m_85836_();
            renderCube(poseStack, cube, buffer, packedLight, overlay, red, green, blue, alpha);
            poseStack.m_85849_();
        }
    }

    /**
     * Counts as dark with no entity, with a time in the second half of the 24000 cycle, or with no
     * sky exposure above the entity; an m_46468_ value of 36500 gives 36500 % 24000 = 12500, which
     * is ≥ 12000, so it is dark without the sky check.
     */
    private boolean isDarkEnvironment() {
        if (currentEntity == null) return true;
        long timeOfDay = currentEntity.m_9236_().m_46468_() % 24000;
        boolean isNightOrDusk = timeOfDay >= 12000;
        return isNightOrDusk || !isExposedToSky(currentEntity.m_20183_());
    }

    private boolean isExposedToSky(BlockPos pos) {
        BlockPos sky = pos.m_7494_();
        return currentEntity.m_9236_().m_45527_(sky);
    }


    @Override
    public RenderType getRenderType(UltramanItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // Ignores the texture argument and builds the render type from getTextureLocation, so the
        // form-based texture is used.
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}
