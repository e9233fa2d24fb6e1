/*
 * Swaps the render type of petrified living entities for one built on
 * PetrificationManager.BRONZE_TEXTURE; entities that are not petrified keep their own render type.
 */
package net.elrenor.mixins;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.elrenor.common.PetrificationManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntityRenderer.class)
public abstract class PetrifiedLivingEntityRendererMixin<T extends LivingEntity> {
    @Inject(method = "getRenderType", at = @At("HEAD"), cancellable = true)
    private void thip$usePetrifiedTexture(T entity, boolean bodyVisible, boolean translucent, boolean glowing,
                                          CallbackInfoReturnable<RenderType> cir) {
        if (!PetrificationManager.isPetrified(entity)) {
            return;
        }

        // The order sets precedence: translucent beats bodyVisible, which beats glowing. For
        // example, bodyVisible=true with translucent=true still gives the m_110473_ type, and with
        // all three flags false the result is null.
        if (translucent) {
            cir.setReturnValue(RenderType.m_110473_(PetrificationManager.BRONZE_TEXTURE));
        } else if (bodyVisible) {
            cir.setReturnValue(RenderType.m_110458_(PetrificationManager.BRONZE_TEXTURE));
        } else if (glowing) {
            cir.setReturnValue(RenderType.m_110491_(PetrificationManager.BRONZE_TEXTURE));
        } else {
            cir.setReturnValue(null);
        }
    }
}
