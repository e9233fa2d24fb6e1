/*
 * Draws a GeckoLib armor model that shows one of two body forms, "showa" or "heisei", and lights
 * up some bones. The form is picked by the SkinForm value on the wearer's chest stack. Each frame,
 * prepForRender caches the form bones once, then records the current form and whether the wearer
 * is somewhere dark. applyBoneVisibilityBySlot uses the form to hide the other form's bones.
 * renderCubesOfBone then draws each visible bone with the form's texture, with an extra pass when
 * two client checks pass, and with a glow pass when it is dark.
 */
package net.elrenor.client.renderer.armor_renderer.ultraman;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.elrenor.client.renderer.armor_renderer.model.ultraman.UltramanKiyotakaModel;
import net.elrenor.item.ultraman_series.hesei_ultraman.armor.UltramanKiyotakaItem;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class UltramanKiyotakaArmorRenderer extends GeoArmorRenderer<UltramanKiyotakaItem> {
    /**
     * Set by prepForRender and read by applyBoneVisibilityBySlot; it keeps its last value when the
     * wearer is not a LivingEntity.
     */
    private String currentForm = "showa";
    /**
     * Starts as true, so the glow pass is allowed until prepForRender has checked a living wearer.
     */
    private boolean darkEnvironment = true;

    /**
     * Bone names are matched by substring in renderCubesOfBone, so "eye" also matches "eye2" or
     * any name that contains "eye".
     */
    private final Set<String> glowBones = Set.of(
            "eye", "eye2", "color_timer", "color_timer_red",
            "color_timer2", "color_timer_red2"
    );

    /**
     * Keyed as form + "_" + part, for example "showa_head". Filled once, only with the bones the
     * model actually has.
     */
    private final Map<String, GeoBone> formBones = new HashMap<>();

    /**
     * Each of the eight slot fields gets a parentless bone with a fixed name.
     */
    public UltramanKiyotakaArmorRenderer() {
        super(new UltramanKiyotakaModel());

        this.head = new GeoBone(null, "Head", false, 0.0, false, false);
        this.body = new GeoBone(null, "Body", false, 0.0, false, false);
        this.rightArm = new GeoBone(null, "RightArm", false, 0.0, false, false);
        this.leftArm = new GeoBone(null, "LeftArm", false, 0.0, false, false);
        this.rightLeg = new GeoBone(null, "RightLeg", false, 0.0, false, false);
        this.leftLeg = new GeoBone(null, "LeftLeg", false, 0.0, false, false);
        this.rightBoot = new GeoBone(null, "armorRightBoot", false, 0.0, false, false);
        this.leftBoot = new GeoBone(null, "armorLeftBoot", false, 0.0, false, false);
    }

    @Override
    public void prepForRender(Entity entity, ItemStack stack,
                              EquipmentSlot slot, HumanoidModel<?> baseModel) {
        // The parent prep runs first; the form and darkness values are written after it, ready for
        // the visibility and render calls later in the same frame.
        super.prepForRender(entity, stack, slot, baseModel);

        // Filled lazily, because the model's bones can only be looked up through getGeoModel(). If
        // the model has none of the twelve names, the map stays empty and this lookup runs again
        // on every prep.
        if (formBones.isEmpty()) {
            String[] forms = {"showa", "heisei"};
            String[] parts = {"head", "body", "left_arm", "right_arm", "left_leg", "right_leg"};
            for (String form : forms) {
                for (String part : parts) {
                    // Two forms times six parts gives at most 12 lookups. A missing bone is
                    // skipped rather than stored.
                    getGeoModel().getBone(form + "_" + part)
                            .ifPresent(b -> formBones.put(form + "_" + part, b));
                }
            }
        }

        if (entity instanceof LivingEntity living) {
            ItemStack chest = living.m_6844_(EquipmentSlot.CHEST);
            // Reads the chest stack's numeric SkinForm only when the first check on the stack
            // passes; otherwise it uses 0.0.
            double skin = chest.m_41782_() ? chest.m_41783_().m_128459_("SkinForm") : 0.0;

            // Only an exact 1.0 selects heisei. Values such as 0.0, 2.0 or 0.5 all fall back to
            // showa.
            if (skin == 1.0) currentForm = "heisei";
            else currentForm = "showa";

            // Cached here so the per-bone glow test does not query the level again for every bone.
            darkEnvironment = calculateDarkEnvironment(living);
        }
    }

    @Override
    public void applyBoneVisibilityBySlot(EquipmentSlot slot) {
        // For non-living wearers, neither the slot visibility nor the form filter is applied here.
        if (!(this.currentEntity instanceof LivingEntity)) return;

        super.applyBoneVisibilityBySlot(slot);

        // Runs after the slot pass, so its setHidden calls replace whatever the slot pass set on
        // the cached form bones.
        showOnlyForm(currentForm);
    }

    private void showOnlyForm(String visibleFormPrefix) {
        for (Map.Entry<String, GeoBone> entry : formBones.entrySet()) {
            // With prefix "heisei", "heisei_body" is shown and "showa_body" is hidden. Bones that
            // are not in the map are left alone.
            entry.getValue().setHidden(!entry.getKey().startsWith(visibleFormPrefix));
        }
    }

    @Override
    public ResourceLocation getTextureLocation(UltramanKiyotakaItem animatable) {
        // Reads SkinForm again in the same way as prepForRender. A non-living wearer, or any value
        // other than 1.0, gets the showa texture.
        if (this.currentEntity instanceof LivingEntity entity) {
            ItemStack chest = entity.m_6844_(EquipmentSlot.CHEST);
            double skin = chest.m_41782_() ? chest.m_41783_().m_128459_("SkinForm") : 0.0;
            if (skin == 1.0) {
                return new ResourceLocation("thip", "textures/models/ultraman_kiyotaka_heisei.png");
            }
        }
        return new ResourceLocation("thip", "textures/models/ultraman_kiyotaka_showa.png");
    }

    private ResourceLocation getGlowTexture() {
        // Uses the same SkinForm rule as getTextureLocation, so the glow texture always matches
        // the base texture's form.
        if (this.currentEntity instanceof LivingEntity entity) {
            ItemStack chest = entity.m_6844_(EquipmentSlot.CHEST);
            double skin = chest.m_41782_() ? chest.m_41783_().m_128459_("SkinForm") : 0.0;

            if (skin == 1.0) {
                return new ResourceLocation("thip", "textures/models/glow/ultraman_kiyotaka_heisei_glow.png");
            }
        }
        return new ResourceLocation("thip", "textures/models/glow/ultraman_kiyotaka_showa_glow.png");
    }

    public void renderCubesOfBone(PoseStack poseStack, GeoBone bone, VertexConsumer originalBuffer,
                                  int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Hidden bones, including the other form's bones hidden by showOnlyForm, draw nothing.
        if (bone.isHidden() || !(this.currentEntity instanceof LivingEntity entity)) return;

        Minecraft mc = Minecraft.m_91087_();
        ResourceLocation texture = this.getTextureLocation(this.animatable);
        // Each pass gets its own buffer from this buffer source for its render type.
        MultiBufferSource bufferSource = mc.m_91269_().m_110104_();
        // The overlay is rebuilt from the entity's two counters instead of using packedOverlay.
        // The flag is true when either counter is above zero.
        int overlay = OverlayTexture.m_118093_(
                OverlayTexture.m_118088_(0.0F),
                OverlayTexture.m_118096_(entity.f_20916_ > 0 || entity.f_20919_ > 0));

        renderBoneCubes(poseStack, bone,
                bufferSource.m_6299_(RenderType.m_110473_(texture)),
                packedLight, overlay, red, green, blue, alpha);

        // A second pass of the same texture in the m_110491_ render type, drawn only when both
        // client checks hold.
        if (!mc.f_91066_.m_92176_().m_90612_() && mc.m_91314_(entity)) {
            renderBoneCubes(poseStack, bone,
                    bufferSource.m_6299_(RenderType.m_110491_(texture)),
                    packedLight, overlay, red, green, blue, alpha);
        }

        // All three conditions must hold. For example, a bone named "eye2" on the HEAD slot at
        // night glows, but the same bone on the LEGS slot does not.
        if (glowBones.stream().anyMatch(b -> bone.getName().contains(b)) &&
                (currentSlot == EquipmentSlot.HEAD || currentSlot == EquipmentSlot.CHEST) && darkEnvironment) {
            renderBoneCubes(poseStack, bone,
                    bufferSource.m_6299_(RenderType.m_110460_(getGlowTexture(), true)),
                    packedLight, overlay, red, green, blue, alpha);
        }
    }

    private void renderBoneCubes(PoseStack poseStack, GeoBone bone,
                                 VertexConsumer buffer, int packedLight, int overlay,
                                 float red, float green, float blue, float alpha) {
        // Each cube is drawn between the paired pose-stack calls, so changes made inside
        // renderCube stay limited to that cube.
        for (GeoCube cube : bone.getCubes()) {
            poseStack.m_85836_();
            renderCube(poseStack, cube, buffer, packedLight, overlay, red, green, blue, alpha);
            poseStack.m_85849_();
        }
    }

    /** 夜間・日陰判定：夜間か、もしくは頭上に空がなければtrue */
    private boolean calculateDarkEnvironment(LivingEntity entity) {
        // The modulo folds the day count into one day. For example, 30000 % 24000 = 6000, which is
        // below 12000, so it is not night; 37000 gives 13000, which is night.
        long time = entity.m_9236_().m_46468_() % 24000L;
        boolean isNightOrDusk = time >= 12000L;
        boolean isInShadow = !entity.m_9236_().m_45527_(entity.m_20183_().m_7494_());
        return isNightOrDusk || isInShadow;
    }

    @Override
    public RenderType getRenderType(UltramanKiyotakaItem animatable, ResourceLocation texture,
                                    MultiBufferSource bufferSource, float partialTick) {
        // The texture argument is not used; the texture from getTextureLocation is used, so the
        // render type follows the chest stack's form.
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}
