/*
 * Stops held items and spyglasses from being drawn in player hands while the light tunnel effect
 * is active. The test uses the client-wide LightTunnelEffectController flag and not the rendered
 * entity, so every player drawn through this layer loses its hand items, not just the local one.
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
  @Inject(method = "renderArmWithItem", at = @At("HEAD"), cancellable = true)
  private void thip$hideHeldItemDuringLightTunnel(LivingEntity entity, ItemStack stack,
        ItemDisplayContext displayContext, HumanoidArm arm, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, CallbackInfo callback) {
    // Cancelling at HEAD skips the whole arm-item render for this arm.
    if (LightTunnelEffectController.isActive()) callback.cancel();
  }

  @Inject(method = "renderArmWithSpyglass", at = @At("HEAD"), cancellable = true)
  private void thip$hideSpyglassDuringLightTunnel(LivingEntity entity, ItemStack stack, HumanoidArm arm,
        PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, CallbackInfo callback) {
    // Spyglass rendering goes through a separate method, so it needs its own cancel to be hidden
    // too.
    if (LightTunnelEffectController.isActive()) callback.cancel();
  }
}
