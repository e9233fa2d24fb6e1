/*
 * Renders Ultra Seven armor whose look follows tags on the wearer's equipped stacks. applySlot
 * reads the helmet's level and eyeSlugger values to choose which fin bone shows and whether the
 * icelugger bone shows. getTextureLocation picks the normal or final texture from the chest's
 * SkinForm and the helmet's level. Each bone is drawn with that texture, and eye and light bones
 * on the head piece get a second glow pass when the wearer is in the dark.
 */
package net.elrenor.client.renderer.armor_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltraSevenItem;
import net.elrenor.item.ultraman_series.showa_ultraman.model.UltraSevenModel;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

public class UltraSevenArmorRenderer extends GeoArmorRenderer<UltraSevenItem> {

    private final AnimatedGeoModel<UltraSevenItem> modelProvider;

    public UltraSevenArmorRenderer() {
        super(new UltraSevenModel());

        this.headBone = "head";
        this.bodyBone = "body";
        this.rightArmBone = "right_arm";
        this.leftArmBone = "left_arm";
        this.rightLegBone = "right_leg";
        this.leftLegBone = "left_leg";

        // Boot pieces point at a bone named blank; the leg bones themselves go to the leg pieces.
        this.rightBootBone = "blank";
        this.leftBootBone = "blank";

        this.modelProvider = super.getGeoModelProvider();
    }

    @Override
    public GeoArmorRenderer applySlot(EquipmentSlot slot) {
        this.modelProvider.getModel(this.modelProvider.getModelResource(this.currentArmorItem));

        super.applySlot(slot);

        ItemStack helmet = entityLiving.m_6844_(EquipmentSlot.HEAD);

        // A helmet without a tag reads as an empty tag, so level comes back 0 and eyeSlugger
        // false.
        CompoundTag helmetData = helmet.m_41783_() != null ? helmet.m_41783_() : new CompoundTag();

        double level = helmetData.m_128459_("level");
        boolean eyeSlugger = helmetData.m_128471_("eyeSlugger");

        // Exactly one fin bone is visible: level 2 shows dorsal_fin_final, and any other value,
        // including 0 or 1, shows dorsal_fin.
        if(level == 2){
            setBoneVisibility("dorsal_fin_final", true);
            setBoneVisibility("dorsal_fin", false);
        } else {
            setBoneVisibility("dorsal_fin", true);
            setBoneVisibility("dorsal_fin_final", false);
        }

        if(eyeSlugger){
            setBoneVisibility("icelugger", true);
        } else {
            setBoneVisibility("icelugger", false);
        }

        return this;
    }

    @Override
    public void render(float partialTick, PoseStack poseStack, VertexConsumer buffer, int packedLight) {
        // The item is given its wearer before the base render runs.
        this.currentArmorItem.setCurrentEntity(entityLiving);
        super.render(partialTick, poseStack, buffer, packedLight);
    }

    private ResourceLocation getGlowTexture() {
        // Glow choice depends only on the helmet's level, not on SkinForm. entityLiving is not
        // null-checked here; the only caller reaches this after Dark() returned true, which
        // requires a non-null entity.
        double level = 0;
        ItemStack helmet = entityLiving.m_6844_(EquipmentSlot.HEAD);
        if (!helmet.m_41619_()) {
            level = helmet.m_41784_().m_128459_("level");
        }

        if(level == 2){
            return new ResourceLocation("thip", "textures/models/glow/ultra_seven_final_glow.png");
        }

        return new ResourceLocation("thip", "textures/models/glow/ultra_seven_glow.png");
    }

    @Override
    public ResourceLocation getTextureLocation(UltraSevenItem animatable) {
        if(entityLiving == null) return super.getTextureLocation(animatable);

        ItemStack helmet = entityLiving.m_6844_(EquipmentSlot.HEAD);
        ItemStack chest = entityLiving.m_6844_(EquipmentSlot.CHEST);

        CompoundTag helmetTag = helmet.m_41783_() != null ? helmet.m_41783_() : new CompoundTag();

        double level = helmetTag.m_128459_("level");

        // Chest SkinForm takes precedence: SkinForm 1 gives ultra_seven.png even at level 2, and
        // only values other than 1 and 2 fall through to the level check.
        double skin = chest.m_41783_() != null ? chest.m_41783_().m_128459_("SkinForm") : 0;

        if(skin == 2){
            return new ResourceLocation("thip", "textures/models/ultra_seven_final.png");
        } else if (skin == 1){
            return new ResourceLocation("thip", "textures/models/ultra_seven.png");
        }

        if(level == 2){
            return new ResourceLocation("thip", "textures/models/ultra_seven_final.png");
        }

        return new ResourceLocation("thip", "textures/models/ultra_seven.png");
    }

    @Override
    public void renderCubesOfBone(GeoBone bone, PoseStack stack, VertexConsumer buffer,
                                  int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        String boneName = bone.getName();

        MultiBufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();

        // The supplied buffer is replaced by one keyed on the wearer-dependent texture, so every
        // bone is first drawn normally.
        ResourceLocation texture = this.getTextureLocation(this.currentArmorItem);

        VertexConsumer customBuffer = bufferSource.m_6299_(RenderType.m_110473_(texture));

        super.renderCubesOfBone(bone, stack, customBuffer, packedLight, packedOverlay, red, green, blue, alpha);

        // The glow pass runs only for bones named eye or light, only on the head piece, and only
        // when Dark() holds; it redraws the same cubes with the glow texture.
        if ((boneName.equals("eye") || boneName.equals("light")) &&
                this.armorSlot == EquipmentSlot.HEAD && Dark()) {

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

        // Time of day is world time modulo 24000, so 36500 becomes 12500, which counts as night.
        long time = this.entityLiving.f_19853_.m_46468_() % 24000L;

        boolean isNightOrDusk = (time >= 12000);
        boolean isExposed = isExposedToSky(this.entityLiving.m_20183_());

        // Either night or having no sky exposure counts as dark, so a covered wearer glows at
        // noon.
        return isNightOrDusk || !isExposed;
    }

    private boolean isExposedToSky(BlockPos pos) {
        BlockPos above = pos.m_7494_();
        return this.entityLiving.f_19853_.m_45527_(above);
    }

    @Override
    public RenderType getRenderType(UltraSevenItem animatable, float partialTick, PoseStack poseStack,
                                    MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, ResourceLocation texture) {
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
