/*
 * Renders the Kamen Rider armor item through GeckoLib, drawing each bone's cubes itself. The
 * constructor binds each armor part field to a named bone. renderCubesOfBone skips hidden bones
 * and wearers that are not living entities. It then draws every cube of the bone once with a
 * render type built from the texture, and a second time with another texture-based render type
 * when a client-side check allows. Both passes share one computed overlay value and go through
 * renderBoneCubes, and getRenderType resolves the same texture the passes use.
 */
package net.elrenor.client.renderer.armor_renderer.kamen_rider;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.elrenor.client.renderer.armor_renderer.model.kamen_rider.KamenRiderModel;
import net.elrenor.item.kamen_rider_series.showa_rider.armor.KamenRiderItem;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class KamenRiderArmorRenderer extends GeoArmorRenderer<KamenRiderItem> {
    public KamenRiderArmorRenderer() {
        super(new KamenRiderModel());

        // Each part field gets a new bone that has no parent and is identified by its name string,
        // with the remaining flags false or zero.
        head = new GeoBone(null, "head", false, 0x00, false, false);
        body = new GeoBone(null, "body", false, 0x00, false, false);
        rightArm = new GeoBone(null, "right_arm", false, 0x00, false, false);
        leftArm = new GeoBone(null, "left_arm", false, 0x00, false, false);
        rightLeg = new GeoBone(null, "armorRightBoot", false, 0x00, false, false);
        leftLeg = new GeoBone(null, "armorLeftBoot", false, 0x00, false, false);
        rightBoot = new GeoBone(null, "armorRightLeg", false, 0x00, false, false);
        leftBoot = new GeoBone(null, "armorLeftLeg", false, 0x00, false, false);
    }


    /**
     * Returns without drawing when the bone is hidden or the current entity is not a LivingEntity;
     * the pattern variable livingEntity then supplies both the overlay inputs and the second-pass
     * check.
     */
    public void renderCubesOfBone(PoseStack stack, GeoBone bone, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (bone.isHidden() || !(this.currentEntity instanceof LivingEntity livingEntity))
            return;

        // Manually implement the render types and render them
        Minecraft mc = Minecraft.m_91087_();
        // The texture comes from the animatable rather than from a parameter, so both passes and
        // getRenderType use the same resource.
        ResourceLocation texture = getTextureLocation(this.animatable);
        MultiBufferSource bufferSource = mc.m_91269_().m_110104_();
        // The overlay packs a first component from 0.0F with a flag that is true when either
        // f_20916_ or f_20919_ is above zero: for example, 0 and 0 give false, and 3 and 0 give
        // true.
        int packedOverlayFixed = OverlayTexture.m_118093_(OverlayTexture.m_118088_(0.0F), OverlayTexture.m_118096_(livingEntity.f_20916_ > 0 || livingEntity.f_20919_ > 0));

        // For the first pass, the consumer is fetched from the client's buffer source for the
        // texture's render type, and the cubes draw with packedOverlayFixed rather than the
        // incoming overlay.
        renderBoneCubes(stack, bone, bufferSource.m_6299_(RenderType.m_110473_(texture)), packedLight, packedOverlayFixed, red, green, blue, alpha);

        // The second pass runs only when the option check returns false and mc.m_91314_ accepts
        // the entity; it draws the same cubes again under a different texture-based render type.
        if (!mc.f_91066_.m_92176_().m_90612_() && mc.m_91314_(livingEntity)) {
            renderBoneCubes(stack, bone, bufferSource.m_6299_(RenderType.m_110491_(texture)), packedLight, packedOverlayFixed, red, green, blue, alpha);
        }
    }

    /**
     * Draws every cube of the bone into the given buffer, wrapping each renderCube call in the
     * matching pair of stack calls before and after it; a bone with no cubes draws nothing.
     */
    private void renderBoneCubes(PoseStack stack, GeoBone bone, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        for (GeoCube cube : bone.getCubes()) {
            stack.m_85836_();
            renderCube(stack, cube, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            stack.m_85849_();
        }
    }

    /**
     * Builds the render type from getTextureLocation(animatable), so the texture argument passed
     * in has no effect on the result.
     */
    @Override
    public RenderType getRenderType(KamenRiderItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}
