/*
 * Changes the client player in two ways: swings are cancelled while a "thip:gun" tagged item is in
 * the main hand, and movement input is blanked each tick while LightTunnelEffectController reports
 * the light tunnel active. Both hooks read shared state each call and keep nothing of their own.
 */
package net.elrenor.mixins;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.elrenor.client.LightTunnelEffectController;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LocalPlayer.class)
public class LocalPlayerMixin {
  @Inject(method = "swing", at = @At("HEAD"), cancellable = true)
  private void cancelSwingWithGun(InteractionHand hand, CallbackInfo ci) {
    LocalPlayer player = (LocalPlayer) (Object) this;
    ItemStack stack = player.m_21205_();

    // The tag key is rebuilt on every swing; the same "thip:gun" key is built in ServerPlayerMixin
    // for attacks.
    TagKey<Item> gunTag = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("thip", "gun"));
    
    boolean isGun = stack.m_204117_(gunTag);

    // Off-hand swings, and main-hand swings with a non-gun item, go through.
    if (hand == InteractionHand.MAIN_HAND && isGun) ci.cancel();
  }

  /**
   * While the light tunnel is active, input is zeroed right after aiStep refreshes it each tick. Horizontal velocity
   * is cleared but vertical is kept, so the player can still fall.
   */
  @Inject(
      method = "aiStep",
      at =
          @At(
              value = "INVOKE",
              target = "Lnet/minecraft/client/player/Input;tick(ZF)V",
              shift = At.Shift.AFTER))
  private void thip$lockLightTunnelInput(CallbackInfo ci) {
    // LightTunnelEffectController.isActive() is a single client-wide flag, so the lock covers this
    // player whenever the effect runs.
    if (!LightTunnelEffectController.isActive()) return;

    LocalPlayer player = (LocalPlayer) (Object) this;

    // Both float axes and all six boolean flags of f_108618_ are reset, so code later in the tick
    // reads no input at all.
    player.f_108618_.f_108566_ = 0.0f;
    player.f_108618_.f_108567_ = 0.0f;

    player.f_108618_.f_108568_ = false;
    player.f_108618_.f_108569_ = false;
    player.f_108618_.f_108570_ = false;
    player.f_108618_.f_108571_ = false;
    player.f_108618_.f_108572_ = false;
    player.f_108618_.f_108573_ = false;

    player.m_20334_(0.0, player.m_20184_().f_82480_, 0.0);
  }
}
