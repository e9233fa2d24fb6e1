/*
 * Hides held items on rendered players while the light tunnel is active. It does this by
 * cancelling, at their start, two PlayerItemInHandLayer paths: the general arm-with-item renderer
 * and the spyglass renderer. Each hook checks only LightTunnelEffectController.isActive(), so the
 * entity, item, arm and display context play no part. When the effect is inactive, rendering runs
 * unchanged.
 */
package net.elrenor.mixins;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.PlayerItemInHandLayer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.elrenor.client.LightTunnelEffectController;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerItemInHandLayer.class)
public abstract class PlayerItemInHandLayerMixin {
    /**
     * The parameters mirror the signature of renderArmWithItem so that the injection matches, but
     * none of them is read.
     */
    @Inject(method = "renderArmWithItem", at = @At("HEAD"), cancellable = true)
    private void thip$hideHeldItemDuringLightTunnel(LivingEntity livingEntity, ItemStack itemStack,
                                                    ItemDisplayContext displayContext, HumanoidArm arm,
                                                    PoseStack poseStack, MultiBufferSource bufferSource,
                                                    int packedLight, CallbackInfo callback) {
        if (LightTunnelEffectController.isActive()) {
            callback.cancel();
        }
    }

    /**
     * The same check is applied to renderArmWithSpyglass; cancelling at HEAD skips it whenever the
     * tunnel is active.
     */
    @Inject(method = "renderArmWithSpyglass", at = @At("HEAD"), cancellable = true)
    private void thip$hideSpyglassDuringLightTunnel(LivingEntity livingEntity, ItemStack itemStack, HumanoidArm arm,
                                                    PoseStack poseStack, MultiBufferSource bufferSource,
                                                    int packedLight, CallbackInfo callback) {
        if (LightTunnelEffectController.isActive()) {
            callback.cancel();
        }
    }
}
