/*
 * Draws a GeckoLib armor set in a "showa" or "heisei" form, choosing "heisei" when the CHEST
 * stack's "SkinForm" number is 1.0. prepForRender caches up to twelve form bones once and, on each
 * call, stores the current form and whether the surroundings are dark. applyBoneVisibilityBySlot
 * and renderCubesOfBone read those stored fields, so they rely on prepForRender having run for the
 * same wearer first. Visibility keeps only those parts of the current form that belong to the slot
 * being drawn, and a glow texture is layered over eye and color-timer bones when it is dark.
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
     * Starts as "showa" and afterwards holds whatever the last prepForRender with a living entity
     * chose.
     */
    private String currentForm = "showa";
    private boolean darkEnvironment = true;
    /**
     * Entries are matched as substrings of bone names, so "eye" also covers "eye2" and any other
     * bone whose name contains it.
     */
    private final Set<String> glowBones = Set.of("eye", "eye2", "color_timer", "color_timer_red", "color_timer2", "color_timer_red2");

    /**
     * Keys are form_part names such as "heisei_left_arm", and the map holds only bones the model
     * actually has.
     */
    private final Map<String, GeoBone> formBones = new HashMap<>();

    public UltramanKiyotakaArmorRenderer() {
        super(new UltramanKiyotakaModel());
        this.head = new GeoBone(null, "Head", false, 0, false, false);
        this.body = new GeoBone(null, "Body", false, 0, false, false);
        this.rightArm = new GeoBone(null, "RightArm", false, 0, false, false);
        this.leftArm = new GeoBone(null, "LeftArm", false, 0, false, false);
        this.rightLeg = new GeoBone(null, "RightLeg", false, 0, false, false);
        this.leftLeg = new GeoBone(null, "LeftLeg", false, 0, false, false);
        this.rightBoot = new GeoBone(null, "armorRightBoot", false, 0, false, false);
        this.leftBoot = new GeoBone(null, "armorLeftBoot", false, 0, false, false);
    }

    @Override
    public void prepForRender(Entity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> baseModel) {
        super.prepForRender(entity, stack, slot, baseModel);
        // The map is filled only while empty, so if the model has none of these bones the lookup
        // repeats on every call.
        if (formBones.isEmpty()) {
            String[] forms = { "showa", "heisei" };
            String[] parts = { "head", "body", "left_arm", "right_arm", "left_leg", "right_leg" };
            for (String form : forms) {
                for (String part : parts) {
                    getGeoModel().getBone(form + "_" + part).ifPresent(b -> formBones.put(form + "_" + part, b));
                }
            }
        }
        if (entity instanceof LivingEntity living) {
            ItemStack chest = living.m_6844_(EquipmentSlot.CHEST);
            // Only exactly 1.0 selects "heisei"; a missing tag (0.0) or any other number leaves
            // "showa".
            double skin = chest.m_41782_() ? chest.m_41783_().m_128459_("SkinForm") : 0.0;
            if (skin == 1.0) {
                currentForm = "heisei";
            } else {
                currentForm = "showa";
            }
            darkEnvironment = calculateDarkEnvironment(living);
        }
    }

    @Override
    public void applyBoneVisibilityBySlot(EquipmentSlot currentSlot) {
        // Without a living wearer, neither the base visibility nor the form filter is applied.
        if (!(this.currentEntity instanceof LivingEntity)) return;
        super.applyBoneVisibilityBySlot(currentSlot);
        showOnlyForm(currentForm, currentSlot);
    }

    private void showOnlyForm(String visibleFormPrefix, EquipmentSlot slot) {
        for (Map.Entry<String, GeoBone> entry : formBones.entrySet()) {
            String boneName = entry.getKey();
            // Appending "_" limits the prefix test to whole form names. Example with form "heisei"
            // and slot CHEST: "heisei_body" gives part "body" and stays visible, "heisei_head" is
            // hidden by the slot check, and every "showa_" bone is hidden as the other form.
            boolean visibleForm = boneName.startsWith(visibleFormPrefix + "_");
            String part = visibleForm ? boneName.substring(visibleFormPrefix.length() + 1) : "";
            entry.getValue().setHidden(!visibleForm || !isVisibleInSlot(part, slot));
        }
    }

    /**
     * Any slot other than HEAD, CHEST and LEGS, such as FEET, shows none of the form bones.
     */
    private boolean isVisibleInSlot(String part, EquipmentSlot slot) {
        return switch (slot) {
            case HEAD -> "head".equals(part);
            case CHEST -> "body".equals(part) || "left_arm".equals(part) || "right_arm".equals(part);
            case LEGS -> "left_leg".equals(part) || "right_leg".equals(part);
            default -> false;
        };
    }

    @Override
    public ResourceLocation getTextureLocation(UltramanKiyotakaItem animatable) {
        if (this.currentEntity instanceof LivingEntity entity) {
            ItemStack chest = entity.m_6844_(EquipmentSlot.CHEST);
            double skin = chest.m_41782_() ? chest.m_41783_().m_128459_("SkinForm") : 0.0;
            if (skin == 1.0) {
                return new ResourceLocation("thip", "textures/models/ultraman_kiyotaka_heisei.png");
            }
        }
        // Every case except a living wearer with "SkinForm" 1.0 falls back to the showa texture.
        return new ResourceLocation("thip", "textures/models/ultraman_kiyotaka_showa.png");
    }

    /**
     * Applies the same 1.0 test as getTextureLocation, so the glow texture comes from the same
     * form as the base texture.
     */
    private ResourceLocation getGlowTexture() {
        if (this.currentEntity instanceof LivingEntity entity) {
            ItemStack chest = entity.m_6844_(EquipmentSlot.CHEST);
            double skin = chest.m_41782_() ? chest.m_41783_().m_128459_("SkinForm") : 0.0;
            if (skin == 1.0) {
                return new ResourceLocation("thip", "textures/models/glow/ultraman_kiyotaka_heisei_glow.png");
            }
        }
        return new ResourceLocation("thip", "textures/models/glow/ultraman_kiyotaka_showa_glow.png");
    }

    public void renderCubesOfBone(PoseStack poseStack, GeoBone bone, VertexConsumer buffer,
                                  int packedLight, int packedOverlay,
                                  float red, float green, float blue, float alpha) {
        // Bones left hidden by showOnlyForm are not drawn in any pass.
        if (bone.isHidden() || !(this.currentEntity instanceof LivingEntity entity)) return;

        Minecraft mc = Minecraft.m_91087_();
        ResourceLocation textureLocation = getTextureLocation(this.animatable);
        MultiBufferSource buffers = mc.m_91269_().m_110104_();
        // The overlay is recomputed from f_20916_ and f_20919_ instead of taken from
        // packedOverlay, and all passes share it.
        int overlay = OverlayTexture.m_118093_(OverlayTexture.m_118088_(0.0F), OverlayTexture.m_118096_(entity.f_20916_ > 0 || entity.f_20919_ > 0));

        renderBoneCubes(poseStack, bone, buffers.m_6299_(RenderType.m_110473_(textureLocation)),
                packedLight, overlay, red, green, blue, alpha);

        // A second pass over the same cubes, using another render type from the same texture, runs
        // only when both conditions hold.
        if (!mc.f_91066_.m_92176_().m_90612_() && mc.m_91314_(entity)) {
            renderBoneCubes(poseStack, bone, buffers.m_6299_(RenderType.m_110491_(textureLocation)),
                    packedLight, overlay, red, green, blue, alpha);
        }

        // Glow needs a bone name containing a glowBones entry, the HEAD or CHEST slot, and
        // darkEnvironment as last computed in prepForRender; darkness is not evaluated again for
        // each bone.
        if (glowBones.stream().anyMatch(b -> bone.getName().contains(b))
                && (currentSlot == EquipmentSlot.HEAD || currentSlot == EquipmentSlot.CHEST) && darkEnvironment) {
            renderBoneCubes(
                    poseStack,
                    bone,
                    buffers.m_6299_(RenderType.m_110460_(getGlowTexture(), true)),
                    packedLight,
                    overlay,
                    red, green, blue, alpha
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

    private boolean calculateDarkEnvironment(LivingEntity entity) {
        // Example: a time of 30000 gives 30000 % 24000 = 6000, which is below 12000, so the result
        // depends only on m_45527_ for the position m_7494_ gives from the entity's block
        // position.
        long timeOfDay = entity.m_9236_().m_46468_() % 24000;
        boolean isNightOrDusk = timeOfDay >= 12000;
        return isNightOrDusk || !entity.m_9236_().m_45527_(entity.m_20183_().m_7494_());
    }

    @Override
    public RenderType getRenderType(UltramanKiyotakaItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // Ignores the texture argument and builds the render type from getTextureLocation, so the
        // form-based texture is used.
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}
