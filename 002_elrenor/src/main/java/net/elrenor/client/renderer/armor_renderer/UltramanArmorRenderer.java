/*
 * Renders Ultraman armor whose model carries three full bone sets, one per form, and shows the set
 * chosen from the wearer's gear. A chest SkinForm of 1, 2 or 3 fixes the form; otherwise the
 * helmet's level picks it. applySlot applies that mapping inline to hide every other form's bones,
 * while the two texture methods resolve the same form name through getTextureNameBySkinAndLevel.
 * Each bone is drawn with that texture, and eye and color timer bones on head or chest pieces get
 * a glow pass in the dark.
 */
package net.elrenor.client.renderer.armor_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanItem;
import net.elrenor.item.ultraman_series.showa_ultraman.model.UltramanModel;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

public class UltramanArmorRenderer extends GeoArmorRenderer<UltramanItem> {

    private final AnimatedGeoModel<UltramanItem> modelProvider;

    public UltramanArmorRenderer() {
        super(new UltramanModel());

        this.headBone = "head";
        this.bodyBone = "body";
        this.rightArmBone = "right_arm";
        this.leftArmBone = "left_arm";
        this.rightLegBone = "right_leg";
        this.leftLegBone = "left_leg";

        this.rightBootBone = "blank";
        this.leftBootBone = "blank";

        this.modelProvider = super.getGeoModelProvider();
    }

    @Override
    public void render(float partialTick, PoseStack poseStack, VertexConsumer buffer, int packedLight) {
        // The item is given its wearer before the base render runs.
        this.currentArmorItem.setCurrentEntity(entityLiving);
        super.render(partialTick, poseStack, buffer, packedLight);
    }

    /**
     * Toggles all eighteen form bones, three forms times six parts such as ultraman_b_left_arm,
     * making visible only those whose prefix equals form; a name outside the three forms hides
     * them all.
     */
    private void showOnlyForm(String form) {
        String[] forms = {"ultraman", "ultraman_b", "ultraman_c"};
        String[] parts = {"head", "body", "left_arm", "right_arm", "left_leg", "right_leg"};

        for (String f : forms) {
            for (String p : parts) {
                setBoneVisibility(f + "_" + p, f.equals(form));
            }
        }
    }

    @Override
    public GeoArmorRenderer applySlot(EquipmentSlot slot) {
        this.modelProvider.getModel(this.modelProvider.getModelResource(this.currentArmorItem));

        super.applySlot(slot);

        // Both values stay 0 when the matching stack is empty, which leads to the plain ultraman
        // form.
        double level = 0;
        double skin = 0;

        ItemStack helmet = entityLiving.m_6844_(EquipmentSlot.HEAD);
        if (!helmet.m_41619_()) {
            level = helmet.m_41784_().m_128459_("level");
        }

        ItemStack chest = entityLiving.m_6844_(EquipmentSlot.CHEST);
        if (!chest.m_41619_()) {
            skin = chest.m_41784_().m_128459_("SkinForm");
        }


        // Worked cases: SkinForm 2 with level 2 gives ultraman_b because skin wins; SkinForm 0
        // with level 1 gives ultraman_b; SkinForm 4 with level 0 gives ultraman. This chain must
        // match getTextureNameBySkinAndLevel so the visible bones and the texture agree.
        String form;
        if (skin == 1) {
            form = "ultraman";
        } else if (skin == 2) {
            form = "ultraman_b";
        } else if (skin == 3) {
            form = "ultraman_c";
        } else {
            if(level == 1){
                form = "ultraman_b";
            } else if(level == 2){
                form = "ultraman_c";
            } else {
                form = "ultraman";
            }
        }

        showOnlyForm(form);

        return this;
    }

    @Override
    public ResourceLocation getTextureLocation(UltramanItem animatable) {
        if (entityLiving == null) return super.getTextureLocation(animatable);

        double level = 0;
        double skin = 0;

        ItemStack helmet = entityLiving.m_6844_(EquipmentSlot.HEAD);
        if (!helmet.m_41619_()) {
            level = helmet.m_41784_().m_128459_("level");
        }

        ItemStack chest = entityLiving.m_6844_(EquipmentSlot.CHEST);
        if (!chest.m_41619_()) {
            skin = chest.m_41784_().m_128459_("SkinForm");
        }

        String textureName = getTextureNameBySkinAndLevel(skin, level);

        // For SkinForm 3 this yields textures/models/ultraman_c.png in the thip namespace.
        return new ResourceLocation("thip", "textures/models/" + textureName + ".png");
    }

    private ResourceLocation getGlowTexture() {
        // entityLiving is not null-checked here; the only caller reaches this after Dark()
        // returned true, which needs a non-null entity.
        double level = 0;
        double skin = 0;

        ItemStack helmet = entityLiving.m_6844_(EquipmentSlot.HEAD);
        if (!helmet.m_41619_()) {
            level = helmet.m_41784_().m_128459_("level");
        }

        ItemStack chest = entityLiving.m_6844_(EquipmentSlot.CHEST);
        if (!chest.m_41619_()) {
            skin = chest.m_41784_().m_128459_("SkinForm");
        }

        String textureName = getTextureNameBySkinAndLevel(skin, level);

        // Glow textures mirror the body names under glow/, so ultraman_b becomes
        // textures/models/glow/ultraman_b_glow.png.
        return new ResourceLocation("thip", "textures/models/glow/" + textureName + "_glow.png");
    }

    /**
     * SkinForm values 1 to 3 decide first. Any other SkinForm hands over to level, where 1 and 2
     * select the b and c forms and anything else the base form. Comparisons are exact, so 1.5
     * matches neither.
     */
    private String getTextureNameBySkinAndLevel(double skin, double level) {
        if (skin == 1) {
            return "ultraman";
        } else if (skin == 2) {
            return "ultraman_b";
        } else if (skin == 3) {
            return "ultraman_c";
        }

        if (level == 1) {
            return "ultraman_b";
        } else if (level == 2) {
            return "ultraman_c";
        }

        return "ultraman";
    }


    @Override
    public void renderCubesOfBone(GeoBone bone, PoseStack stack, VertexConsumer buffer,
                                  int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        String boneName = bone.getName();

        MultiBufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();

        // The caller's buffer is replaced by one from the client's buffer source for the
        // wearer-dependent texture.
        ResourceLocation texture = this.getTextureLocation(this.currentArmorItem);

        VertexConsumer customBuffer = bufferSource.m_6299_(RenderType.m_110473_(texture));

        super.renderCubesOfBone(bone, stack, customBuffer, packedLight, packedOverlay, red, green, blue, alpha);

        // Glow covers eye and both color timer bones in each of the three form sets (plain, 2 and
        // 3 suffixes), on head or chest pieces only, and only when Dark() holds.
        if ((boneName.equals("eye") || boneName.equals("color_timer_blue") || boneName.equals("color_timer_red") ||
                boneName.equals("eye2") || boneName.equals("color_timer_blue2") || boneName.equals("color_timer_red2") ||
                boneName.equals("eye3") || boneName.equals("color_timer_blue3") || boneName.equals("color_timer_red3")) &&
                (this.armorSlot == EquipmentSlot.HEAD || this.armorSlot == EquipmentSlot.CHEST) &&
                Dark()) {

            stack.m_85836_();

            ResourceLocation customTexture = getGlowTexture();
            VertexConsumer glowBuffer = bufferSource.m_6299_(
                    RenderType.m_110460_(customTexture, true)
            );

            super.renderCubesOfBone(bone, stack, glowBuffer, packedLight, packedOverlay, red, green, blue, alpha);

            stack.m_85849_();
        }
    }

    private boolean Dark() {
        if (this.entityLiving == null) return false;

        // World time modulo 24000 is the time of day; 12000 to 23999 counts as night, so a raw
        // 25000 maps to 1000 and is day.
        long time = this.entityLiving.f_19853_.m_46468_() % 24000L;

        boolean isNightOrDusk = (time >= 12000);
        boolean isExposed = isExposedToSky(this.entityLiving.m_20183_());

        // Either night or having no sky exposure counts as dark.
        return isNightOrDusk || !isExposed;
    }

    private boolean isExposedToSky(BlockPos pos) {
        // The world is asked about the block above the wearer's position, not the wearer's own
        // block.
        BlockPos above = pos.m_7494_();
        return this.entityLiving.f_19853_.m_45527_(above);
    }


    @Override
    public RenderType getRenderType(UltramanItem animatable, float partialTick, PoseStack poseStack,
                                    MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, ResourceLocation texture) {
        // The texture argument is ignored; the render type comes from the wearer-dependent
        // texture.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
