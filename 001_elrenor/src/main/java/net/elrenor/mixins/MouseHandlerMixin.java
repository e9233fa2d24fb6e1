/*
 * Blocks client mouse input when any of three checks holds, tested in order: the light tunnel is
 * active, the player has the FROZEN effect, or, for button 0 presses only, the player's
 * attack_disabled capability flag is set. Scroll and move events share one handler. Press events
 * in the tunnel first pass false to m_7249_ on two key mappings under f_91066_, and only then
 * cancel.
 */
package net.elrenor.mixins;

import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;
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
    /**
     * The shadowed Minecraft instance of the target MouseHandler, used to reach the player
     * (f_91074_) and f_91066_.
     */
    @Shadow
    @Final
    private Minecraft f_91503_;



    /**
     * One handler serves both targets because it takes only CallbackInfo, so the two methods'
     * different parameter lists do not matter.
     */
    @Inject(method = {"onScroll", "onMove"}, at = @At("HEAD"), cancellable = true)
    private void MouseDisabled(CallbackInfo ci) {
        if (LightTunnelEffectController.isActive()) {
            ci.cancel();
            return;
        }

        // With no player the event passes through unchanged.
        if (this.f_91503_.f_91074_ != null) {
            Player player = this.f_91503_.f_91074_;
            if (player.m_21023_(THIPModEffects.FROZEN.get())) {
                ci.cancel();
            }
        }
    }

    @Inject(method = "onPress", at = @At("HEAD"), cancellable = true)
    private void stopAttackInput(long windowPointer, int button, int action, int modifiers, CallbackInfo ci) {
        if (LightTunnelEffectController.isActive()) {
            this.f_91503_.f_91066_.f_92096_.m_7249_(false);
            this.f_91503_.f_91066_.f_92095_.m_7249_(false);
            ci.cancel();
            return;
        }

        // Outside the tunnel, a press with no player is never blocked.
        if (this.f_91503_.f_91074_ == null) {
            return;
        }

        Player player = this.f_91503_.f_91074_;
        if (player.m_21023_(THIPModEffects.FROZEN.get())) {
            ci.cancel();
            return;
        }

        // Only button 0 is subject to attack_disabled; a missing capability counts as false.
        if (button != 0) {
            return;
        }

        boolean attackDisabled = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .map(cap -> cap.attack_disabled)
                .orElse(false);
        if (attackDisabled) {
            // Only f_92096_ is released here, whereas the tunnel branch also releases f_92095_.
            this.f_91503_.f_91066_.f_92096_.m_7249_(false);
            ci.cancel();
        }
    }
}
