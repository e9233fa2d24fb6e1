/*
 * Before any LivingEntity is hurt, sets f_19802_ to zero when the level's m_5776_ is false and
 * either a capability flag asks for it or the entity has the GUARD_BREAK effect. Players read
 * time_clear from the player-variables capability, while other entities read inv_time_clear from
 * the entity-variables capability; a missing capability counts as false.
 */
package net.elrenor.mixins;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.elrenor.init.THIPModEffects;
import net.elrenor.network.THIPModVariables;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public class LivingEntityMixin {
    @Inject(method = "hurt", at = @At("HEAD"), cancellable = true)
    private void onHurt(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        LivingEntity self = (LivingEntity) (Object) this;
        boolean clearInvulnerableTime;

        if (self instanceof Player player) {
            clearInvulnerableTime = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .map((cap) -> cap.time_clear)
                    .orElse(false);
        } else {
            clearInvulnerableTime = self.getCapability(THIPModVariables.ENTITY_VARIABLES_CAPABILITY, null)
                    .map(cap -> cap.inv_time_clear)
                    .orElse(false);
        }

        // The hook never cancels, so hurt continues with f_19802_ already at zero whenever either
        // reset fired.
        if (clearInvulnerableTime && !self.m_9236_().m_5776_()) {
            self.f_19802_ = 0;
        }
        // This check is independent of the capability flag; either condition alone clears the
        // field.
        if (self.m_21023_(THIPModEffects.GUARD_BREAK.get()) && !self.m_9236_().m_5776_()) {
            self.f_19802_ = 0;
        }
    }
}
