/*
 * Draws a GeckoLib armor model whose colours are swapped at render time according to flags on the
 * wearer's chest stack. Two swap tables are chosen per bone: one for the base texture and one for
 * a second, fixed overlay texture. Each table is passed to TextureRecolor to get a recoloured
 * texture and a glow mask. renderCubesOfBone stacks several passes per bone: base, overlay, glow
 * masks when swaps apply, the m_110491_ pass, and an eye pass. Eye and colour-timer bones are
 * drawn only in dark surroundings, and two timer bones are always hidden after the slot visibility
 * step.
 */
package net.elrenor.client.renderer.armor_renderer.ultraman;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.elrenor.client.renderer.armor_renderer.model.ultraman.UltramanTeoModel;
import net.elrenor.client.renderer.texture.TextureRecolor;
import net.elrenor.item.ultraman_series.new_generation_heroes.armor.UltramanTeoItem;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class UltramanTeoArmorRenderer extends GeoArmorRenderer<UltramanTeoItem> {

    /**
     * The second layer drawn over the base texture on every visible bone. It is recoloured with
     * the overlay swap table.
     */
    private static final ResourceLocation OVERLAY_TEXTURE = new ResourceLocation("thip", "textures/models/ultraman_teo_2.png");

    /**
     * An empty table means the textures are passed to TextureRecolor with no swaps, and the
     * glow-mask passes are skipped.
     */
    private static final TextureRecolor.ColorSwap[] NO_SWAPS = new TextureRecolor.ColorSwap[0];
    /**
     * Used on the overlay texture. It has the same four target colours as TEOCIUM_BEAM_LIGHT, but
     * different source colours, which suits the overlay's palette.
     */
    private static final TextureRecolor.ColorSwap[] TEOCIUM_BEAM = {
            TextureRecolor.swap(0x1D427C, 0xF4C925),
            TextureRecolor.swap(0x205193, 0xFBEE43),
            TextureRecolor.swap(0x25669F, 0xFDFF73),
            TextureRecolor.swap(0x2C73A9, 0xFDFFCF)
    };
    /**
     * Used on the base texture when the Teocium_Beam flag is set and Teo_Arrow is not.
     */
    private static final TextureRecolor.ColorSwap[] TEOCIUM_BEAM_LIGHT = {
            TextureRecolor.swap(0x54C4EC, 0xF4C925),
            TextureRecolor.swap(0x59E9F5, 0xFBEE43),
            TextureRecolor.swap(0xAEF0F6, 0xFDFF73),
            TextureRecolor.swap(0xDCFCFF, 0xFDFFCF)
    };

    /**
     * Used on the overlay texture when Teo_Arrow is set. Its four targets match those of
     * TEO_ARROW_LIGHT.
     */
    private static final TextureRecolor.ColorSwap[] TEO_ARROW_BEAM = {
            TextureRecolor.swap(0x1D427C, 0x1D7C6C),
            TextureRecolor.swap(0x205193, 0x209379),
            TextureRecolor.swap(0x25669F, 0x259F87),
            TextureRecolor.swap(0x2C73A9, 0x2CA98D)
    };
    /**
     * The base-texture table for the Teo_Arrow flag. It has the same source colours as
     * TEOCIUM_BEAM_LIGHT.
     */
    private static final TextureRecolor.ColorSwap[] TEO_ARROW_LIGHT = {
            TextureRecolor.swap(0x54C4EC, 0x1D7C6C),
            TextureRecolor.swap(0x59E9F5, 0x209379),
            TextureRecolor.swap(0xAEF0F6, 0x259F87),
            TextureRecolor.swap(0xDCFCFF, 0x2CA98D)
    };

    /**
     * Each of the eight slot fields gets a parentless bone with a fixed name.
     */
    public UltramanTeoArmorRenderer() {
        super(new UltramanTeoModel());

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
    public void applyBoneVisibilityBySlot(EquipmentSlot slot) {
        // The slot visibility runs first, so the two hides below apply to every slot.
        super.applyBoneVisibilityBySlot(slot);

        // Once hidden, these bones make renderCubesOfBone return at its first check, even though
        // their names contain "color_timer".
        hideBone("color_timer_red");
        hideBone("color_timer_blank");
    }

    private void hideBone(String boneName) {
        // A bone that is absent from the model is silently skipped.
        getGeoModel().getBone(boneName).ifPresent(bone -> bone.setHidden(true));
    }

    public void renderCubesOfBone(PoseStack poseStack, GeoBone bone, VertexConsumer originalBuffer,
                                  int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

        if (bone.isHidden() || !(this.currentEntity instanceof LivingEntity entity)) {
            return;
        }

        // Matched by substring, so names such as "eye2" or "color_timer_x" count as eye bones.
        boolean isEyeBone = bone.getName().contains("eye") || bone.getName().contains("color_timer");
        // Computed again for every bone.
        boolean darkEnvironment = isDarkEnvironment();

        // In light surroundings, eye and timer bones are not drawn at all, not even their base
        // pass.
        if (isEyeBone && !darkEnvironment) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        ResourceLocation originalTexture = this.getTextureLocation(this.animatable);
        // Both tables are chosen from the same chest flags, so the base and overlay always switch
        // together.
        TextureRecolor.ColorSwap[] baseSwaps = getBaseSwaps(entity);
        TextureRecolor.ColorSwap[] overlaySwaps = getOverlaySwaps(entity);
        ResourceLocation texture = TextureRecolor.recolor(originalTexture, baseSwaps);
        ResourceLocation overlayTexture = TextureRecolor.recolor(OVERLAY_TEXTURE, overlaySwaps);
        ResourceLocation baseGlowTexture = TextureRecolor.glowMask(originalTexture, baseSwaps);
        ResourceLocation overlayGlowTexture = TextureRecolor.glowMask(OVERLAY_TEXTURE, overlaySwaps);

        MultiBufferSource bufferSource = minecraft.m_91269_().m_110104_();

        int overlay = OverlayTexture.m_118093_(
                OverlayTexture.m_118088_(0.0F),
                OverlayTexture.m_118096_(entity.f_20916_ > 0 || entity.f_20919_ > 0)
        );

        // Passes are queued in a fixed order: recoloured base first, then the overlay on top, then
        // the glow masks.
        renderBoneCubes(poseStack, bone,
                bufferSource.m_6299_(RenderType.m_110473_(texture)),
                packedLight, overlay, red, green, blue, alpha);

        renderBoneCubes(poseStack, bone,
                bufferSource.m_6299_(RenderType.m_110473_(overlayTexture)),
                packedLight, overlay, red, green, blue, alpha);

        // Glow masks are drawn only when a flag selected a non-empty table. With no flags set,
        // only the base and overlay passes are drawn.
        if (baseSwaps.length > 0) {
            renderBoneCubes(poseStack, bone,
                    bufferSource.m_6299_(RenderType.m_110460_(baseGlowTexture, true)),
                    packedLight, overlay, red, green, blue, alpha);
        }
        if (overlaySwaps.length > 0) {
            renderBoneCubes(poseStack, bone,
                    bufferSource.m_6299_(RenderType.m_110460_(overlayGlowTexture, true)),
                    packedLight, overlay, red, green, blue, alpha);
        }

        // The m_110491_ passes repeat both layers, but only when both client checks hold.
        if (!minecraft.f_91066_.m_92176_().m_90612_() &&
                minecraft.m_91314_(entity)) {
            renderBoneCubes(poseStack, bone,
                    bufferSource.m_6299_(RenderType.m_110491_(texture)),
                    packedLight, overlay, red, green, blue, alpha);
            renderBoneCubes(poseStack, bone,
                    bufferSource.m_6299_(RenderType.m_110491_(overlayTexture)),
                    packedLight, overlay, red, green, blue, alpha);
        }

        // By this point an eye bone is known to be in a dark place. It is redrawn with the
        // recoloured base texture in the m_110460_ render type, but only for the HEAD or CHEST
        // slot.
        if (isEyeBone && (this.currentSlot == EquipmentSlot.HEAD || this.currentSlot == EquipmentSlot.CHEST)) {
            renderBoneCubes(poseStack, bone,
                    bufferSource.m_6299_(RenderType.m_110460_(texture, true)),
                    packedLight, overlay, red, green, blue, alpha);
        }
    }

    private TextureRecolor.ColorSwap[] getBaseSwaps(LivingEntity entity) {
        ItemStack chest = entity.m_6844_(EquipmentSlot.CHEST);
        // Teo_Arrow is checked before Teocium_Beam, so when both flags are set the arrow table is
        // used.
        if (chest.m_41782_() && chest.m_41783_().m_128471_("Teo_Arrow")) {
            return TEO_ARROW_LIGHT;
        }
        if (chest.m_41782_() && chest.m_41783_().m_128471_("Teocium_Beam")) {
            return TEOCIUM_BEAM_LIGHT;
        }
        return NO_SWAPS;
    }

    private TextureRecolor.ColorSwap[] getOverlaySwaps(LivingEntity entity) {
        ItemStack chest = entity.m_6844_(EquipmentSlot.CHEST);
        // This order of checks matches getBaseSwaps, so the base and overlay never use tables from
        // different flags.
        if (chest.m_41782_() && chest.m_41783_().m_128471_("Teo_Arrow")) {
            return TEO_ARROW_BEAM;
        }
        if (chest.m_41782_() && chest.m_41783_().m_128471_("Teocium_Beam")) {
            return TEOCIUM_BEAM;
        }
        return NO_SWAPS;
    }

    private void renderBoneCubes(PoseStack poseStack, GeoBone bone,
                                 VertexConsumer buffer, int packedLight, int overlay,
                                 float red, float green, float blue, float alpha) {
        // Each cube is drawn between the paired pose-stack calls, so changes made inside
        // renderCube stay limited to that cube.
        for (GeoCube cube : bone.getCubes()) {
            poseStack.m_85836_();
            this.renderCube(poseStack, cube, buffer, packedLight, overlay, red, green, blue, alpha);
            poseStack.m_85849_();
        }
    }

    private boolean isDarkEnvironment() {
        // With no current entity, this counts as dark.
        if (this.currentEntity == null) return true;

        Level level = this.currentEntity.m_9236_();
        // For example, a time of 36500 gives 12500 here, which is at least 12000, so it is dark
        // whether or not the sky check passes.
        long time = level.m_46468_() % 24000L;

        return time >= 12000 || !level.m_45527_(this.currentEntity.m_20183_().m_7494_());
    }

    @Override
    public RenderType getRenderType(UltramanTeoItem animatable, ResourceLocation texture,
                                    net.minecraft.client.renderer.MultiBufferSource bufferSource, float partialTick) {
        // The texture argument is not used; getTextureLocation decides the texture for the render
        // type.
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}
