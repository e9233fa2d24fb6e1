/*
 * Draws a GeckoLib armor whose look switches between two forms by the numeric "SkinForm" value on
 * the chest stack: 1.0 selects the heisei bones and textures, and any other value selects the
 * showa ones. applySlot hides the other form's bone set, and getTextureLocation picks the matching
 * base texture. renderCubesOfBone draws every bone with that texture; for eye and color timer
 * bones in the head or chest slot, it draws them again with a glow texture while Dark reports
 * night or no sky above. These methods all read entityLiving and currentArmorItem, which the base
 * renderer must set before they run.
 */
package net.elrenor.client.renderer.armor_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanKiyotakaItem;
import net.elrenor.item.ultraman_series.showa_ultraman.model.UltramanKiyotakaModel;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

public class UltramanKiyotakaArmorRenderer extends GeoArmorRenderer<UltramanKiyotakaItem>{

    /**
     * Model held by the base renderer, kept so applySlot can fetch the model for the current item
     * before changing bone visibility.
     */
    private final AnimatedGeoModel<UltramanKiyotakaItem> modelProvider;

    public UltramanKiyotakaArmorRenderer() {
        super(new UltramanKiyotakaModel());

        // 指定骨架名
        this.headBone      = "Head";
        this.bodyBone      = "Body";
        this.rightArmBone  = "RightArm";
        this.leftArmBone   = "LeftArm";
        this.rightLegBone  = "RightLeg";
        this.leftLegBone   = "LeftLeg";
        // Both boot slots map to the same "Blank" bone name.
        this.rightBootBone = "Blank";
        this.leftBootBone  = "Blank";

        this.modelProvider = super.getGeoModelProvider();
    }

    @Override
    public void render(float partialTicks, PoseStack poseStack, VertexConsumer buffer, int packedLight) {
        ((UltramanKiyotakaItem) this.currentArmorItem).setCurrentEntity(this.entityLiving);

        super.render(partialTicks, poseStack, buffer, packedLight);
    }

    /**
     * Shows the six part bones of the given form and hides the six of the other. For "heisei",
     * heisei_head through heisei_right_leg become visible and showa_head through showa_right_leg
     * are hidden. A name outside forms would hide all twelve.
     */
    private void showOnlyForm(String form) {
        // すべての部位をループ
        String[] forms = {"showa", "heisei"};
        String[] parts = {"head", "body", "left_arm", "right_arm", "left_leg", "right_leg"};

        for (String f : forms) {
            for (String part : parts) {
                String boneName = f + "_" + part;
                setBoneVisibility(boneName, f.equals(form));
            }
        }
    }

    /**
     * サブパーツの表示/非表示を選択して方の表示を切り替える
     */
    @Override
    public GeoArmorRenderer applySlot(EquipmentSlot slot) {
        // Fetches the model for the current item's model resource before the base slot setup, so
        // the visibility calls below act on bones of that model.
        this.modelProvider.getModel(this.modelProvider.getModelResource((UltramanKiyotakaItem)this.currentArmorItem));

        super.applySlot(slot);

        // Stays 0.0, and so selects showa, when the chest stack is empty.
        double form = 0.0;
        ItemStack chestStack = this.entityLiving.m_6844_(EquipmentSlot.CHEST);
        if(!chestStack.m_41619_()){
            CompoundTag nbt = chestStack.m_41784_();
            form = nbt.m_128459_("SkinForm");
        }

        String formName;

        // The comparison is exact: only 1.0 selects heisei, so values such as 2.0 or 0.5 fall
        // through to showa.
        if (form == 1.0) {
            formName = "heisei";
        } else {
            formName = "showa";
        }

        showOnlyForm(formName);

        return this;
    }

    /**
     * テクスチャの指定
     */
    @Override
    public ResourceLocation getTextureLocation(UltramanKiyotakaItem animatable) {
        // With no entity, the base texture is returned; otherwise the chest form picks one of two
        // textures by the same 1.0 rule as applySlot.
        if (this.entityLiving == null) {
            return super.getTextureLocation(animatable);
        }

        double form = 0.0;

        ItemStack chestStack = this.entityLiving.m_6844_(EquipmentSlot.CHEST);
        if (!chestStack.m_41619_()) {
            CompoundTag nbt = chestStack.m_41784_();
            form = nbt.m_128459_("SkinForm");
        }

        if (form == 1.0) {
            return new ResourceLocation("thip", "textures/models/ultraman_kiyotaka_heisei.png");
        } else {
            return new ResourceLocation("thip", "textures/models/ultraman_kiyotaka_showa.png");
        }
    }

    /**
     * Picks the glow texture by the same SkinForm rule. It reads entityLiving directly and is only
     * reached after Dark has returned true, which never happens for a null entity.
     */
    private ResourceLocation getGlowTexture() {

        ItemStack chestStack = this.entityLiving.m_6844_(EquipmentSlot.CHEST);

        double form = 0.0;
        if (!chestStack.m_41619_()) {
            CompoundTag nbt = chestStack.m_41784_();
            form = nbt.m_128459_("SkinForm");
        }

        if (form == 1.0) {
            return new ResourceLocation("thip", "textures/models/glow/ultraman_kiyotaka_heisei_glow.png");
        } else {
            return new ResourceLocation("thip", "textures/models/glow/ultraman_kiyotaka_showa_glow.png");
        }
    }

    @Override
    public void renderCubesOfBone(GeoBone bone, PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

        String name = bone.getName();

        // The passed buffer is not used; each pass requests its own consumer from this buffer
        // source, keyed by render type and texture.
        MultiBufferSource bufferSource = net.minecraft.client.Minecraft.m_91087_().m_91269_().m_110104_();
        ResourceLocation textureLocation = this.getTextureLocation((UltramanKiyotakaItem) this.currentArmorItem);
        VertexConsumer buffers = bufferSource.m_6299_(RenderType.m_110473_(textureLocation));

        // Base pass: every bone is drawn once with the current form's texture.
        super.renderCubesOfBone(bone, poseStack, buffers, packedLight, packedOverlay, red, green, blue, alpha);

        // The second pass runs only for these six light bones, only in the head or chest slot, and
        // only while Dark is true. The pose stack calls around it bracket the extra draw.
        if (name.equals("eye") ||
                name.equals("color_timer") ||
                name.equals("color_timer_red") ||
                name.equals("eye2") ||
                name.equals("color_timer2") ||
                name.equals("color_timer_red2")
        ) {
            if (this.armorSlot == EquipmentSlot.HEAD || this.armorSlot == EquipmentSlot.CHEST) {
                if (Dark()){
                    poseStack.m_85836_();
                    ResourceLocation customTexture = this.getGlowTexture();
                    VertexConsumer glowBuffer = bufferSource.m_6299_(RenderType.m_110460_(customTexture,true));
                    super.renderCubesOfBone(bone, poseStack, glowBuffer, packedLight, packedOverlay, red, green, blue, alpha);
                    poseStack.m_85849_();
                }
            }
        }
    }

    /**
     * Returns true at night or when the block above the entity's position is not open to the sky.
     * The time is taken modulo 24000, so 36000 gives 12000 and counts as night, while 30000 gives
     * 6000 and leaves the result to the sky check.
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
    /**
     * Builds the render type from the form texture and ignores the textureLocation argument.
     */
    @Override
    public RenderType getRenderType(UltramanKiyotakaItem animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}
