/*
 * Player hooks for the movement lock, the flight pose and melee damage. isImmobile is forced true
 * during this player's light tunnel or under FROZEN or MOVEMENT_BIND. updatePlayerPose is replaced
 * by FALL_FLYING while the flight capability flag is set. The first hurt call inside attack is
 * redirected so PlayerMeleeDamageHooks can change its source and amount and bracket the call, and
 * PlayerAttack.attack follows a successful hit on a living target.
 */
package net.elrenor.mixins;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.elrenor.common.LightTunnelStatus;
import net.elrenor.common.PlayerMeleeDamageHooks;
import net.elrenor.events.PlayerAttack;
import net.elrenor.init.THIPModEffects;
import net.elrenor.network.THIPModVariables;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerMixin {
    @Inject(method = "isImmobile", at = @At("HEAD"), cancellable = true)
    public void isImmobile(CallbackInfoReturnable<Boolean> cir) {
        Player player = (Player) (Object) this;
        // LightTunnelStatus is asked about this particular player, not the global controller flag.
        // When no condition holds, the normal isImmobile result stands.
        if (LightTunnelStatus.isActive(player)
                || player.m_21023_(THIPModEffects.FROZEN.get())
                || player.m_21023_(THIPModEffects.MOVEMENT_BIND.get())) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "updatePlayerPose", at = @At("HEAD"), cancellable = true)
    private void thip$useFallFlyingPose(CallbackInfo ci) {
        Player player = (Player) (Object) this;
        boolean thipFlying = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .map(cap -> cap.flight)
                .orElse(false);

        // Cancelling skips the normal pose logic, so FALL_FLYING is set again on every call while
        // flight stays true.
        if (thipFlying) {
            player.m_20124_(Pose.FALL_FLYING);
            ci.cancel();
        }
    }

    /**
     * ordinal = 0 redirects only the first hurt call in attack; any later hurt calls there stay as
     * they are.
     */
    @Redirect(method = "attack",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/Entity;hurt(Lnet/minecraft/world/damagesource/DamageSource;F)Z",
                    ordinal = 0))
    private boolean thip$redirectBaseMeleeDamage(Entity target, DamageSource source, float amount) {
        Player player = (Player) (Object) this;
        // Both hooks receive the values from the original call site; the damage hook does not see
        // the modified source.
        DamageSource damageSource = PlayerMeleeDamageHooks.modifyBaseAttackSource(player, source);
        float damage = PlayerMeleeDamageHooks.modifyBaseAttackDamage(player, target, amount);

        // The finally block ends the marked span even if m_6469_ throws, so the begin/end pair
        // always stays matched.
        PlayerMeleeDamageHooks.beginBaseMeleeAttack();
        boolean hurt;
        try {
            hurt = target.m_6469_(damageSource, damage);
        } finally {
            PlayerMeleeDamageHooks.endBaseMeleeAttack();
        }

        // The follow-up runs only when m_6469_ returned true and the target is a LivingEntity, and
        // the returned flag lets attack carry on with the actual outcome.
        if (hurt && target instanceof LivingEntity livingTarget) {
            PlayerAttack.attack(player, livingTarget);
        }

        return hurt;
    }
}
