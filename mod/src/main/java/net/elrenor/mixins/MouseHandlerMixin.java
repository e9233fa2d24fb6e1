/*
 * Cancels mouse scroll, movement and button presses on the client while the light tunnel is active
 * or the local player has the FROZEN effect, and cancels left clicks alone when the player's
 * attack_disabled capability value is true. The light tunnel test comes first and needs no player;
 * the other tests return early when f_91503_.f_91074_ is null.
 */
package net.elrenor.mixins;

import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.elrenor.client.LightTunnelEffectController;
import net.elrenor.init.THIPModEffects;
import net.elrenor.network.THIPModVariables;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MouseHandler.class)
public class MouseHandlerMixin {
  @Final
  @Shadow
  private Minecraft f_91503_;
	
	@Inject(method = {"onScroll", "onMove"}, at = @At("HEAD"), cancellable = true)
	private void MouseDisabled(CallbackInfo ci) {
	    if (LightTunnelEffectController.isActive()) {
	      ci.cancel();
	      return;
	    }

	    // With no player, as before a world is joined, scroll and move pass through untouched.
	    if (this.f_91503_.f_91074_ == null) return;
		
		Player player = this.f_91503_.f_91074_;
	    MobEffect freeze = THIPModEffects.FROZEN.get();
		
	    if (player.m_21023_(freeze)) ci.cancel();
	}
  
  @Inject(method = "onPress", at = @At("HEAD"), cancellable = true)
  private void stopAttackInput(long windowPointer, int button, int action, int modifiers, CallbackInfo ci) {
    if (LightTunnelEffectController.isActive()) {
      // Both key mappings get m_7249_(false) before the press is dropped; the attack_disabled path
      // below does this for f_92096_ only.
      this.f_91503_.f_91066_.f_92096_.m_7249_(false);
      this.f_91503_.f_91066_.f_92095_.m_7249_(false);
      ci.cancel();
      return;
    }

    if (this.f_91503_.f_91074_ == null) return;
    
    Player player = this.f_91503_.f_91074_;
    
    MobEffect freeze = THIPModEffects.FROZEN.get();
    if (player.m_21023_(freeze)) {
    	ci.cancel();
    	return;
    }
    
    // Only button 0 is subject to attack_disabled; other buttons reach the original handler.
    if (button != 0) return;

    // When the capability is missing, orElse(false) lets the press through.
    boolean attackDisabled = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
      .map(vars -> vars.attack_disabled)
      .orElse(false);

    if (attackDisabled) {
      this.f_91503_.f_91066_.f_92096_.m_7249_(false);
      ci.cancel();
    }
  }
}
