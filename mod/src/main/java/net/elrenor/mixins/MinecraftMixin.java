/*
 * Client-wide hooks for the light tunnel. Entities rejected by
 * LightTunnelEffectController.shouldRenderEntity are reported as not glowing. At the start of each
 * client tick, while the tunnel is active and a player exists, eight key mappings are released by
 * passing false to m_7249_.
 */
package net.elrenor.mixins;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.elrenor.client.LightTunnelEffectController;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Minecraft.class)
public abstract class MinecraftMixin {
    @Inject(method = "shouldEntityAppearGlowing", at = @At("HEAD"), cancellable = true)
    private void thip$hideOtherGlowingEntitiesDuringLightTunnel(Entity entity, CallbackInfoReturnable<Boolean> callback) {
        // This only ever forces false; accepted entities fall through to the normal glowing check.
        if (!LightTunnelEffectController.shouldRenderEntity(entity)) {
            callback.setReturnValue(false);
        }
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void thip$releaseLightTunnelKeys(CallbackInfo callback) {
        Minecraft minecraft = (Minecraft) (Object) this;
        // With no player (f_91074_ null), nothing is released even during the tunnel.
        if (!LightTunnelEffectController.isActive() || minecraft.f_91074_ == null) {
            return;
        }

        // This runs at the head of every tick, so a key held down is released again on each tick
        // for as long as the tunnel lasts.
        minecraft.f_91066_.f_92085_.m_7249_(false);
        minecraft.f_91066_.f_92087_.m_7249_(false);
        minecraft.f_91066_.f_92086_.m_7249_(false);
        minecraft.f_91066_.f_92088_.m_7249_(false);
        minecraft.f_91066_.f_92089_.m_7249_(false);
        minecraft.f_91066_.f_92090_.m_7249_(false);
        minecraft.f_91066_.f_92096_.m_7249_(false);
        minecraft.f_91066_.f_92095_.m_7249_(false);
    }
}
