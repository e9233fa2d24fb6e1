/*
 * Copies per-part animation scales onto GeckoLib armor bones so that worn armor scales with the
 * animated player body. The injection runs inside actuallyRender right after
 * modelRenderTranslations is written, and only when the renderer has a current entity. It first
 * resets all seven armor bones to scale 1. It then asks PlayerAnimationScaleSync for the torso,
 * arm and leg scales of that entity and writes each returned scale onto the matching bones. A body
 * part with no reported scale therefore keeps scale 1 instead of carrying over a value from an
 * earlier render of the shared model.
 */
package net.elrenor.mixins;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.elrenor.client.animation.PlayerAnimationScaleSync;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * remap is false because GeoArmorRenderer is a GeckoLib class, so its member names are used as
 * written.
 */
@Mixin(value = GeoArmorRenderer.class, remap = false)
public abstract class GeoArmorRendererScaleMixin<T extends Item & GeoItem> {
    /**
     * The entity the armor is being rendered for, set by GeckoLib; it is null when there is no
     * wearer to read scales from.
     */
    @Shadow(remap = false)
    protected Entity currentEntity;

    /**
     * The wildcard matches actuallyRender by name regardless of descriptor. The point is just
     * after the PUTFIELD to modelRenderTranslations, so the scale changes land before the rest of
     * actuallyRender continues.
     */
    @Inject(
            method = "actuallyRender*",
            remap = false,
            at = @At(
                    value = "FIELD",
                    target = "Lsoftware/bernie/geckolib/renderer/GeoArmorRenderer;modelRenderTranslations:Lorg/joml/Matrix4f;",
                    opcode = Opcodes.PUTFIELD,
                    shift = At.Shift.AFTER,
                    remap = false
            )
    )
    private void syncAnimationScale(PoseStack poseStack, T animatable, BakedGeoModel model,
                                    RenderType renderType,
                                    MultiBufferSource bufferSource,
                                    VertexConsumer buffer, boolean isReRender,
                                    float partialTick, int packedLight, int packedOverlay, float red,
                                    float green, float blue, float alpha, CallbackInfo ci) {
        // Without an entity there is nothing to look up, and the bones keep whatever scale they
        // already have.
        if (currentEntity == null) {
            return;
        }

        // Resetting before applying matters because the baked model is shared. If a bone's part
        // has no scale now, an earlier scale would otherwise remain on it.
        resetScale(model, "armorBody");
        resetScale(model, "armorLeftArm");
        resetScale(model, "armorRightArm");
        resetScale(model, "armorLeftLeg");
        resetScale(model, "armorRightLeg");
        resetScale(model, "armorLeftBoot");
        resetScale(model, "armorRightBoot");

        // Each call maps one animation part name to its armor bones; parts with no reported scale
        // leave those bones at 1.
        applyScale(model, "torso", "armorBody");
        applyScale(model, "leftArm", "armorLeftArm");
        applyScale(model, "rightArm", "armorRightArm");
        // A leg scale goes to both the leg and the boot bone, so both pieces stay aligned, for
        // example both become 1.5 on x when the leg reports 1.5.
        applyScale(model, "leftLeg", "armorLeftLeg", "armorLeftBoot");
        applyScale(model, "rightLeg", "armorRightLeg", "armorRightBoot");
    }

    @Unique
    private void applyScale(BakedGeoModel model, String animationPartName, String... boneNames) {
        PlayerAnimationScaleSync.getScale(currentEntity, animationPartName).ifPresent(scale -> {
            for (String boneName : boneNames) {
                setScale(model, boneName, scale);
            }
        });
    }

    @Unique
    private static void resetScale(BakedGeoModel model, String boneName) {
        setScale(model, boneName, 1.0F, 1.0F, 1.0F);
    }

    @Unique
    private static void setScale(BakedGeoModel model, String boneName, PlayerAnimationScaleSync.Scale scale) {
        setScale(model, boneName, scale.x(), scale.y(), scale.z());
    }

    @Unique
    private static void setScale(BakedGeoModel model, String boneName, float x, float y, float z) {
        // Bones absent from this armor model are skipped silently, so armor models without a boot
        // or arm bone still render.
        model.getBone(boneName).ifPresent(bone -> setScale(bone, x, y, z));
    }

    @Unique
    private static void setScale(GeoBone bone, float x, float y, float z) {
        bone.setScaleX(x);
        bone.setScaleY(y);
        bone.setScaleZ(z);
    }
}
