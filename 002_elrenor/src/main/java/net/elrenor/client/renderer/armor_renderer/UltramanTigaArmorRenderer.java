/*
 * Draws a GeckoLib armor whose look follows two string tags: "Type" on the chest stack and
 * "FormLight" on the feet stack. applySlot shows the muscle bones only for Type "Power" and the
 * form_light bone only for FormLight Multi, Power or Sky. getTextureLocation picks the Power, Sky
 * or multi base texture from Type. renderCubesOfBone draws each bone with that texture and adds a
 * fixed glow texture on eye and color timer bones in the head or chest slot while Dark is true. It
 * also overlays an animated six-frame texture on form_light in the head slot whenever FormLight
 * holds one of the three values.
 */
package net.elrenor.client.renderer.armor_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.elrenor.item.ultraman_series.heisei_ultraman.armor.UltramanTigaItem;
import net.elrenor.item.ultraman_series.heisei_ultraman.model.UltramanTigaModel;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

public class UltramanTigaArmorRenderer extends GeoArmorRenderer<UltramanTigaItem> {

    /**
     * Model held by the base renderer, kept so applySlot can fetch the model for the current item
     * before toggling bones.
     */
    private final AnimatedGeoModel<UltramanTigaItem> modelProvider;

    /**
     * One frame number per step, cycling every six steps. Each frame from 1 to 6 shows once per
     * cycle.
     */
    private static final List<Integer> FORM_SEQUENCE = List.of(1, 2, 3, 4, 5, 6);

    public UltramanTigaArmorRenderer() {
        super(new UltramanTigaModel());

        // 指定骨架名
        this.headBone      = "Head";
        this.bodyBone      = "Body";
        this.rightArmBone  = "RightArm";
        this.leftArmBone   = "LeftArm";
        this.rightLegBone  = "RightLeg";
        this.leftLegBone   = "LeftLeg";
        this.rightBootBone = "Blank";
        this.leftBootBone  = "Blank";

        this.modelProvider = super.getGeoModelProvider();
    }

    @Override
    public void render(float partialTicks, PoseStack poseStack, VertexConsumer buffer, int packedLight) {
        ((UltramanTigaItem) this.currentArmorItem).setCurrentEntity(this.entityLiving);

        super.render(partialTicks, poseStack, buffer, packedLight);
    }

    /**
     * サブパーツの表示/非表示を選択して方の表示を切り替える
     */
    @Override
    public GeoArmorRenderer applySlot(EquipmentSlot slot) {
        // Fetches the model for the current item's model resource before the base slot setup, so
        // the visibility calls below act on bones of that model.
        this.modelProvider.getModel(this.modelProvider.getModelResource((UltramanTigaItem)this.currentArmorItem));

        super.applySlot(slot);

        ItemStack chestStack = this.entityLiving.m_6844_(EquipmentSlot.CHEST);
        ItemStack feetStack = this.entityLiving.m_6844_(EquipmentSlot.FEET);

        // An empty or untagged stack reads as an empty tag. All comparisons below are exact and
        // case-sensitive.
        CompoundTag chestTag = chestStack.m_41782_() ? chestStack.m_41783_() : new CompoundTag();
        CompoundTag feetTag = feetStack.m_41782_() ? feetStack.m_41783_() : new CompoundTag();

        String tigaType = chestTag.m_128461_("Type");
        String tigaFormLight = feetTag.m_128461_("FormLight");

        // Only an exact "Power" shows both muscle bones; "Sky", "Multi", "power" or an empty
        // string hide them.
        if (tigaType.equals("Power")) {
            this.setBoneVisibility("LeftMuscle", true);
            this.setBoneVisibility("RightMuscle", true);
        } else {
            this.setBoneVisibility("LeftMuscle", false);
            this.setBoneVisibility("RightMuscle", false);
        }

        // form_light stays visible for the same three FormLight values that renderCubesOfBone uses
        // to draw its animated frames.
        this.setBoneVisibility("form_light",
                (tigaFormLight.equals("Multi") || tigaFormLight.equals("Power") || tigaFormLight.equals("Sky")));

        return this;
    }

    /**
     * テクスチャの指定
     */
    @Override
    public ResourceLocation getTextureLocation(UltramanTigaItem animatable) {
        if (this.entityLiving == null) {
            return super.getTextureLocation(animatable);
        }

        // Only Type decides the texture; any value other than Power or Sky, including an empty
        // string from an untagged stack, yields the multi texture.
        ItemStack chestStack = this.entityLiving.m_6844_(EquipmentSlot.CHEST);
        CompoundTag chestTag = chestStack.m_41782_() ? chestStack.m_41783_() : new CompoundTag();
        String type = chestTag.m_128461_("Type");

        if (type.equals("Power")) {
            return new ResourceLocation("thip", "textures/models/tiga/ultraman_tiga_power_type.png");
        } else if (type.equals("Sky")) {
            return new ResourceLocation("thip", "textures/models/tiga/ultraman_tiga_sky_type.png");
        } else {
            return new ResourceLocation("thip", "textures/models/tiga/ultraman_tiga_multi_type.png");
        }
    }

    private ResourceLocation getGlowTexture() {
        // One glow texture serves every type.
        return new ResourceLocation("thip", "textures/models/glow/ultraman_tiga_glow.png");
    }

    /**
     * Builds the current frame's file name. FormLight Power or Sky selects its own frame set, and
     * anything else, Multi included, selects the plain set. The frame number comes from the client
     * level's counter.
     */
    private ResourceLocation getFormTexture() {
        ItemStack feetStack = this.entityLiving.m_6844_(EquipmentSlot.FEET);
        CompoundTag feetTag = feetStack.m_41782_() ? feetStack.m_41783_() : new CompoundTag();
        String tigaFormLight = feetTag.m_128461_("FormLight");

        // The counter is divided by 1.1 and truncated. For example, 110 gives 100, and 100 % 6 =
        // 4, which gives frame 5. With no client level the tick is 0, so frame 1 is used.
        int tick = (net.minecraft.client.Minecraft.m_91087_().f_91073_ != null)
                ? (int) (net.minecraft.client.Minecraft.m_91087_().f_91073_.m_46467_() / (float) 1.1) : 0;

        // For a non-negative tick, the index falls in 0 to 5, which FORM_SEQUENCE maps to frames 1
        // to 6.
        int formNumber = FORM_SEQUENCE.get(tick % FORM_SEQUENCE.size());

        if (tigaFormLight.equals("Power")){
            return new ResourceLocation("thip", "textures/models/glow/form_change/tiga_form_change_power_"+ formNumber +".png");
        } else if (tigaFormLight.equals("Sky")) {
            return new ResourceLocation("thip", "textures/models/glow/form_change/tiga_form_change_sky_"+ formNumber +".png");
        } else {
            return new ResourceLocation("thip", "textures/models/glow/form_change/tiga_form_change_"+ formNumber +".png");
        }
    }

    @Override
    public void renderCubesOfBone(GeoBone bone, PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        ItemStack feetStack = this.entityLiving.m_6844_(EquipmentSlot.FEET);
        CompoundTag feetTag = feetStack.m_41782_() ? feetStack.m_41783_() : new CompoundTag();

        // The feet tag is read for every bone and decides whether the form light pass at the end
        // runs.
        String FormLight = feetTag.m_128461_("FormLight");
        String name = bone.getName();

        MultiBufferSource bufferSource = net.minecraft.client.Minecraft.m_91087_().m_91269_().m_110104_();
        VertexConsumer baseBuffer = bufferSource.m_6299_(RenderType.m_110473_(this.getTextureLocation((UltramanTigaItem) this.currentArmorItem)));
        // Base pass: every bone is drawn once with the type texture, ignoring the passed buffer.
        super.renderCubesOfBone(bone, poseStack, baseBuffer, packedLight, packedOverlay, red, green, blue, alpha);

        if (name.equals("eye") ||
                name.equals("ColorTimer") ||
                name.equals("ColorTimerRed")
        ) {
            // The glow pass is limited to the head or chest slot and to moments when Dark is true;
            // the pose stack calls bracket the extra draw.
            if (this.armorSlot == EquipmentSlot.HEAD || this.armorSlot == EquipmentSlot.CHEST) {
                if (Dark()){
                    poseStack.m_85836_();
                    VertexConsumer glowBuffer = bufferSource.m_6299_(RenderType.m_110460_(this.getGlowTexture(),true));
                    super.renderCubesOfBone(bone, poseStack, glowBuffer, packedLight, packedOverlay, red, green, blue, alpha);
                    poseStack.m_85849_();
                }
            }
        }

        // The form light pass ignores Dark. It runs only for the form_light bone during the head
        // slot pass, with a texture whose frame changes as the level counter advances.
        if ((FormLight.equals("Power") || FormLight.equals("Sky") || FormLight.equals("Multi"))) {
            if ((name.equals("form_light") && this.armorSlot == EquipmentSlot.HEAD)) {
                poseStack.m_85836_();
                VertexConsumer formBuffer = bufferSource.m_6299_(RenderType.m_110460_(this.getFormTexture(),true));
                super.renderCubesOfBone(bone, poseStack, formBuffer, packedLight, packedOverlay, red, green, blue, alpha);
                poseStack.m_85849_();
            }
        }
    }

    /**
     * Returns true at night or when the block above the entity's position is not open to the sky.
     * The time is taken modulo 24000, so 13000 counts as night, while 30000 gives 6000 and leaves
     * the result to the sky check.
     */
    private boolean Dark() {
        if (this.entityLiving == null) return false;

        long time = this.entityLiving.f_19853_.m_46468_() % 24000L;

        boolean isNightOrDusk = time >= 12000L;
        boolean isExposedToSky = isExposedToSky(this.entityLiving.m_20183_());

        return isNightOrDusk || !isExposedToSky;
    }

    private boolean isExposedToSky(BlockPos pos) {
        BlockPos above = pos.m_7494_(); // 足元の一つ上のブロック（頭の高さ）
        return this.entityLiving.f_19853_.m_45527_(above);
    }
    @Override
    public RenderType getRenderType(UltramanTigaItem animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Builds the render type from the type texture and ignores the textureLocation argument.
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}
