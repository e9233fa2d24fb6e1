/*
 * Draws a GeckoLib armor with the base renderer's texture and adds a glow pass on the eye and the
 * two color timer bones. renderCubesOfBone draws every bone once with the texture from
 * getTextureLocation. In the head or chest slot, while Dark reports night or no sky above, it
 * draws those bones again with a glow texture picked by the numeric "level" value on the head
 * stack. It changes no bone visibility per slot.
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
import net.elrenor.item.ultraman_series.showa_ultraman.armor.ZoffyItem;
import net.elrenor.item.ultraman_series.showa_ultraman.model.ZoffyModel;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

public class ZoffyArmorRenderer extends GeoArmorRenderer<ZoffyItem> {

    public ZoffyArmorRenderer() {
        super(new ZoffyModel());

        // 指定骨架名
        this.headBone      = "head";
        this.bodyBone      = "body";
        this.rightArmBone  = "right_arm";
        this.leftArmBone   = "left_arm";
        this.rightLegBone  = "right_leg";
        this.leftLegBone   = "left_leg";
        this.rightBootBone = "blank";
        this.leftBootBone  = "blank";
    }

    @Override
    public void render(float partialTicks, PoseStack poseStack, VertexConsumer buffer, int packedLight) {
        ((ZoffyItem) this.currentArmorItem).setCurrentEntity(this.entityLiving);

        super.render(partialTicks, poseStack, buffer, packedLight);
    }

    /**
     * Only level 2.0 selects the other glow texture; 1.0, 0.0 from an empty head stack, and any
     * other value all give the zoffy glow. This method is reached only after Dark has returned
     * true, which never happens for a null entity.
     */
    private ResourceLocation getGlowTexture() {

        ItemStack helmetStack = this.entityLiving.m_6844_(EquipmentSlot.HEAD);

        double level = 0.0;
        if (!helmetStack.m_41619_()) {
            CompoundTag nbt = helmetStack.m_41784_();
            level = nbt.m_128459_("level");
        }

        if (level == 1.0) {
            return new ResourceLocation("thip", "textures/models/glow/zoffy_glow.png");
        } else if (level == 2.0) {
            return new ResourceLocation("thip", "textures/models/glow/ultraman_c_glow.png");
        } else {
            return new ResourceLocation("thip", "textures/models/glow/zoffy_glow.png");
        }
    }

    @Override
    public void renderCubesOfBone(GeoBone bone, PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

        String name = bone.getName();

        // The passed buffer is not used; each pass requests its own consumer from this buffer
        // source, keyed by render type and texture.
        MultiBufferSource bufferSource = net.minecraft.client.Minecraft.m_91087_().m_91269_().m_110104_();
        ResourceLocation textureLocation = this.getTextureLocation((ZoffyItem) this.currentArmorItem);
        VertexConsumer buffers = bufferSource.m_6299_(RenderType.m_110473_(textureLocation));

        // Base pass: every bone is drawn once with the texture that getTextureLocation returns.
        super.renderCubesOfBone(bone, poseStack, buffers, packedLight, packedOverlay, red, green, blue, alpha);

        if (name.equals("eye") ||
                name.equals("color_timer_blue") ||
                name.equals("color_timer_red")
        ) {
            // The glow pass is limited to the head or chest slot and to moments when Dark is true;
            // the pose stack calls bracket the extra draw.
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
     * The time is taken modulo 24000, so 12000 counts as night, while 5000 leaves the result to
     * the sky check.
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
    public RenderType getRenderType(ZoffyItem animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Builds the render type from getTextureLocation, which this class does not override, and
        // ignores the textureLocation argument.
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}
