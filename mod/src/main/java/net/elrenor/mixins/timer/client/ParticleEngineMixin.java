/*
 * Stops particle ticking and engine closing while the engine's ClientLevel is at time status 2, by
 * cancelling both target methods at their head. At any other status, or with no level set, the
 * vanilla code runs unchanged.
 */
package net.elrenor.mixins.timer.client;

import java.util.Map;
import java.util.Queue;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleRenderType;
import net.elrenor.network.THIPModVariables;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ParticleEngine.class)
public class ParticleEngineMixin {
    @Shadow protected ClientLevel f_107287_;
    @Shadow @Final private Queue<Particle> f_107294_;
    @Shadow @Final private Map<ParticleRenderType, Queue<Particle>> f_107289_;

    /**
     * At status 2 the whole particle-list tick is skipped, so the lists are left as they are for
     * that call.
     */
    @Inject(method = "tickParticleList", at = @At("HEAD"), cancellable = true)
    private void pauseTickParticle(CallbackInfo ci) {
        if (this.f_107287_ != null) {
            int time_status = (int) THIPModVariables.WorldVariables.get(this.f_107287_).time_status;
            if (time_status == 2) {
                ci.cancel();
            }
        }
    }

    /**
     * A close requested at status 2 is dropped, not deferred; nothing here repeats it once the
     * status changes.
     */
    @Inject(method = "close", at = @At("HEAD"), cancellable = true)
    public void close(CallbackInfo ci) {
        if (this.f_107287_ != null) {
            int time_status = (int) THIPModVariables.WorldVariables.get(this.f_107287_).time_status;
            if (time_status == 2) {
                ci.cancel();
            }
        }
    }
}
