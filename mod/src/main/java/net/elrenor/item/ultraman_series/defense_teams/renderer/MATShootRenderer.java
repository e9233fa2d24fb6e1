/*
 * Renders the MAT shoot weapon item through GeckoLib, showing one of two bone variants and an
 * animated muzzle flash. m_108829_ records the display context and then hands off to the
 * superclass, which walks the bones through renderRecursively. There, the BType flag in the
 * stack's tag hides the other variant's bones. The flash bone is drawn only while
 * MuzzleFlashRender reports it visible, in two scaled passes with its own texture, and its
 * original transform is then restored.
 */
package net.elrenor.item.ultraman_series.defense_teams.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.elrenor.item.ultraman_series.defense_teams.model.MATShootModel;
import net.elrenor.item.ultraman_series.defense_teams.weapon.MATShootItem;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class MATShootRenderer extends GeoItemRenderer<MATShootItem>
{
    /**
     * Texture for both flash passes, used in place of the model's texture.
     */
    private static final ResourceLocation FLASH =
            new ResourceLocation("thip:textures/projectile/common_muzzle_flash.png");

    public MATShootRenderer()
    {
        super(new MATShootModel());
    }

    /**
     * Overwritten on every m_108829_ call, so it holds the context of the latest item this
     * instance drew.
     */
    public ItemDisplayContext transformType;

    @Override
    public RenderType getRenderType(MATShootItem animatable, ResourceLocation texture,
                                    MultiBufferSource bufferSource, float partialTick)
    {
        return RenderType.m_110473_(texture);
    }
    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext transformType, PoseStack poseStack,
                          MultiBufferSource buffer, int packedLight, int packedOverlay) {
        // Stored before delegating, so the value is already set while the superclass renders the
        // bones.
        this.transformType = transformType;
        super.m_108829_(stack, transformType, poseStack, buffer, packedLight, packedOverlay);
    }

    @Override
    public void actuallyRender(PoseStack poseStack, MATShootItem animatable, BakedGeoModel model,
                               RenderType renderType, MultiBufferSource bufferSource,
                               VertexConsumer vertexConsumer, boolean isReRender, float partialTicks,
                               int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, vertexConsumer,
                isReRender, partialTicks, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public void renderRecursively(
            PoseStack poseStack, MATShootItem animatable, GeoBone bone,
            RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer,
            boolean isReRender, float partialTick, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha) {

        CompoundTag tag = this.getCurrentItemStack().m_41784_();

        // 读取是否 B 型
        boolean bType = tag.m_128471_("BType");

        String name = bone.getName();

        // ===================================================
        // 1. 根据 bType 控制 A 型或 B 型骨骼显示
        // ===================================================
        bone.setHidden(false); // 默认显示

        if (bType) {
            // B 型显示 → A 型隐藏
            if ("a_type".equals(name) || "a_type2".equals(name)) {
                bone.setHidden(true);
            }
        } else {
            // A 型显示 → B 型隐藏
            if ("b_type".equals(name) || "b_type_barrel".equals(name)) {
                bone.setHidden(true);
            }
        }

        //名称不为flash时,按原Bone渲染
        if (!"flash".equals(name)) {
            // Every bone other than flash, including the variant bones, takes the normal recursive
            // path with the caller's render type and colours.
            super.renderRecursively(poseStack, animatable, bone,
                    renderType, bufferSource, buffer, isReRender,
                    partialTick, packedLight, packedOverlay,
                    red, green, blue, alpha);
            return;
        }

        //没有在0~50ms,不渲染
        if (!MuzzleFlashRender.isVisible()) {
            // The bone is hidden and the method returns without calling the superclass, so the
            // flash bone and everything under it are skipped this frame.
            bone.setHidden(true);
            return;
        }

        // The transform is saved because the flash changes are written onto the shared bone and
        // would build up from frame to frame if not undone.
        float oldScaleX = bone.getScaleX();
        float oldScaleY = bone.getScaleY();
        float oldScaleZ = bone.getScaleZ();
        float oldRotZ = bone.getRotZ();

        // Example: 10 ms after a shot the progress is 10 / 25 = 0.4, so the scale is 0.3 and the
        // inner pass uses 0.15; from 25 ms on, the outer pass stays at 0.75.
        float scale = 0.75F * MuzzleFlashRender.getScaleProgress();
        bone.setScaleX(oldScaleX * scale);
        bone.setScaleY(oldScaleY * scale);
        bone.setScaleZ(oldScaleZ * scale);
        // The angle is fixed per shot, so the flash keeps one orientation for its whole display.
        bone.setRotZ(oldRotZ + MuzzleFlashRender.getRandomRotation());

        //渲染背景
        RenderType backgroundType = RenderType.m_110473_(FLASH);
        VertexConsumer backgroundBuffer = bufferSource.m_6299_(backgroundType);
        super.renderRecursively(poseStack, animatable, bone, backgroundType, bufferSource,
                backgroundBuffer, isReRender, partialTick, packedLight, packedOverlay,
                0.6862745F, 0.23921569F, 0.2784314F, alpha);

        //缩小模型,渲染主体
        bone.setScaleX(oldScaleX * scale * 0.5F);
        bone.setScaleY(oldScaleY * scale * 0.5F);
        bone.setScaleZ(oldScaleZ * scale * 0.5F);

        // The inner pass draws the bone at half the outer size, with a different render type over
        // the same texture and tint.
        RenderType lightType = RenderType.m_110436_(FLASH, 1.0F, 1.0F);
        VertexConsumer lightBuffer = bufferSource.m_6299_(lightType);
        super.renderRecursively(poseStack, animatable, bone, lightType, bufferSource,
                lightBuffer, isReRender, partialTick, packedLight, packedOverlay,
                0.6862745F, 0.23921569F, 0.2784314F, alpha);

        // Puts back the saved transform so the next frame starts from the model's values.
        bone.setScaleX(oldScaleX);
        bone.setScaleY(oldScaleY);
        bone.setScaleZ(oldScaleZ);
        bone.setRotZ(oldRotZ);
    }

}
