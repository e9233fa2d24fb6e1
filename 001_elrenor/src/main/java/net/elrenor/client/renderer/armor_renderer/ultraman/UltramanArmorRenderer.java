/*
 * Draws a GeckoLib armour in one of three forms, chosen from two tag values: "level" read through
 * the HEAD slot and "SkinForm" read through the CHEST slot. The same choice drives three things
 * that must agree: which form's bones stay visible, which base texture is bound and which glow
 * texture is used. Each bone is drawn by renderCubesOfBone in up to three passes. The first is the
 * base texture, the second is an outline pass and the third is an emissive pass for eye and
 * colour-timer bones in the head or chest slot while it is dark.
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
        // Without a living wearer no tags can be read, so even the default per-slot visibility
        // from super is skipped.
        if (!(currentEntity instanceof LivingEntity entity)) return;
        // Super runs first so the form pass below is the last write to the form-prefixed bones.
        super.applyBoneVisibilityBySlot(slot);

        ItemStack helmet = entity.m_6844_(EquipmentSlot.HEAD);
        ItemStack chest = entity.m_6844_(EquipmentSlot.CHEST);
        double level = readTagDouble(helmet, "level");
        double skin = readTagDouble(chest, "SkinForm");

        String form = selectFormBySkinAndLevel(skin,level); // 表示する形態を取得
        showOnlyForm(form); // 該当じゃない部位は非表示
    }

    /**
     * Builds 18 bone names, three prefixes times six parts, e.g. "ultraman_b_left_arm". The chosen
     * form's bones are explicitly unhidden and the other two forms' bones are hidden; a prefix
     * matching none of the three would hide all 18.
     */
    private void showOnlyForm(String visibleFormPrefix) {
        String[] forms = new String[]{
                "ultraman", "ultraman_b", "ultraman_c"
        };

        String[] parts = new String[]{
                "head", "body", "left_arm", "right_arm", "left_leg", "right_leg"
        };

        for (String form : forms) {
            boolean hide = !form.equals(visibleFormPrefix);
            for (String part : parts) {
                String boneName = form + "_" + part;
                getAndHideBone(boneName, hide);
            }
        }
    }

    private void getAndHideBone(String boneName, boolean hide) {
        // Bones absent from the model are skipped instead of failing, so a form need not define
        // all six parts.
        getGeoModel().getBone(boneName).ifPresent(bone -> bone.setHidden(hide));
    }

    private static double readTagDouble(ItemStack stack, String key) {
        // Falls back to 0.0 when the first check fails, so a stack without data selects exactly
        // like a stored 0.
        return stack.m_41782_() ? stack.m_41783_().m_128459_(key) : 0.0;
    }




    // 選択形態をタグから判断
    private String selectFormBySkinAndLevel(double skin, double level) {
        // SkinForm outranks level: skin 2 with level 2 gives "ultraman_b". Only a skin outside 1
        // to 3 lets level decide, so skin 0 with level 2 gives "ultraman_c". Values are compared
        // as exact doubles, so 1.5 matches nothing.
        if (skin == 1) return "ultraman";
        if (skin == 2) return "ultraman_b";
        if (skin == 3) return "ultraman_c";
        if (level == 1) return "ultraman_b";
        if (level == 2) return "ultraman_c";
        return "ultraman";
    }

    @Override
    public ResourceLocation getTextureLocation(UltramanItem animatable) {
        if (currentEntity instanceof LivingEntity entity) {
            ItemStack helmet = entity.m_6844_(EquipmentSlot.HEAD);
            ItemStack chest = entity.m_6844_(EquipmentSlot.CHEST);
            double level = readTagDouble(helmet, "level");
            double skin = readTagDouble(chest, "SkinForm");

            String textureName = selectFormBySkinAndLevel(skin, level); // 例: "ultraman_c"
            // E.g. skin 3 resolves to thip:textures/models/ultraman_c.png.
            return new ResourceLocation("thip", "textures/models/" + textureName + ".png");
        }
        // Without a living wearer the form cannot be chosen, so the default texture from super is
        // used.
        return super.getTextureLocation(animatable);
    }

    private ResourceLocation getGlowTexture() {
        if (currentEntity instanceof LivingEntity entity) {
            ItemStack helmet = entity.m_6844_(EquipmentSlot.HEAD);
            ItemStack chest = entity.m_6844_(EquipmentSlot.CHEST);
            double level = readTagDouble(helmet, "level");
            double skin = readTagDouble(chest, "SkinForm");
            String textureName = selectFormBySkinAndLevel(skin, level);
            // Same form choice as the base texture, under a glow folder with a _glow suffix, e.g.
            // thip:textures/models/glow/ultraman_b_glow.png.
            return new ResourceLocation("thip", "textures/models/glow/" + textureName + "_glow.png");
        }
        // Null only without a living wearer, and renderCubesOfBone returns before any glow pass in
        // that case.
        return null;
    }

    public void renderCubesOfBone(PoseStack poseStack, GeoBone bone, VertexConsumer originalBuffer,
                                  int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Hidden bones are skipped here, which is how showOnlyForm's choices take effect.
        if (bone.isHidden() || !(currentEntity instanceof LivingEntity entity)) return;

        Minecraft mc = Minecraft.m_91087_();
        // originalBuffer and packedOverlay go unused: each pass fetches its own consumer for its
        // render type from the client's buffer source, and the overlay is rebuilt from the
        // entity's f_20916_ and f_20919_ values.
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

        // ==== グロー描画（暗所 + 名前に "eye" か "color_timer" を含む骨） ====
        if ((bone.getName().contains("eye") || bone.getName().contains("color_timer"))
                && (this.currentSlot == EquipmentSlot.HEAD|| this.currentSlot == EquipmentSlot.CHEST)
                && isDarkEnvironment()) {

            // The same cubes are drawn again with the glow texture, layered over what the base
            // pass already wrote.
            renderBoneCubes(poseStack, bone, bufferSource.m_6299_(RenderType.m_110460_(getGlowTexture(), true)),
                    packedLight, overlay, red, green, blue, alpha);
        }
    }

    private void renderBoneCubes(PoseStack poseStack, GeoBone bone, VertexConsumer buffer, int packedLight,
                                 int overlay, float red, float green, float blue, float alpha) {
        // Each cube is bracketed by a PoseStack call pair, so changes renderCube makes to the
        // stack do not carry into the next cube.
        for (GeoCube cube : bone.getCubes()) {
            poseStack.m_85836_();
            renderCube(poseStack, cube, buffer, packedLight, overlay, red, green, blue, alpha);
            poseStack.m_85849_();
        }
    }

    // 夜間か、空が見えない場所なら暗所とみなす
    private boolean isDarkEnvironment() {
        if (currentEntity == null) return true;

        // Time is reduced to a 24000-step cycle and the upper half counts as night. At 13000 it is
        // dark everywhere; at 6000 it is dark only when the block above the wearer fails the sky
        // check.
        long time = currentEntity.m_9236_().m_46468_() % 24000L;
        boolean isNightOrDusk = time >= 12000L;

        return isNightOrDusk || !isExposedToSky(currentEntity.m_20183_());
    }
    private boolean isExposedToSky(BlockPos pos) {
        BlockPos above = pos.m_7494_();
        return currentEntity.m_9236_().m_45527_(above);
    }

    @Override
    public RenderType getRenderType(UltramanItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // Ignores the texture argument and derives it again, so the form texture is used whatever
        // callers pass.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
