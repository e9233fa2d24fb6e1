/*
 * Hides a player's model parts while the shared living-entity render step runs, then puts their
 * prior state back. Just before PlayerRenderer.render calls LivingEntityRenderer.render, the first
 * handler reads the player's THIPModVariables capability. If any of the three invisibility flags
 * is set, it copies the f_104207_ flag of twelve model parts into this instance's fields and calls
 * m_8009_(false) on the model. The RETURN handler writes those copies back and clears a marker, so
 * the two act as a paired save and restore around each render call.
 */
package net.elrenor.mixins;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.elrenor.network.THIPModVariables;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerRenderer.class)
public abstract class PlayerRendererMixin {

    /**
     * Set only in thip$saveVisibility and cleared after a restore; it tells the return handler
     * whether the twelve fields below hold copies taken during the current render call.
     */
    @Unique private boolean thip$hasSavedVisibility;
    /**
     * Each saved field holds the f_104207_ flag of the part read on the matching line of
     * thip$saveVisibility, and only thip$restoreVisibility reads it back.
     */
    @Unique private boolean thip$savedHead;
    @Unique private boolean thip$savedHat;
    @Unique private boolean thip$savedBody;
    @Unique private boolean thip$savedJacket;
    @Unique private boolean thip$savedRightArm;
    @Unique private boolean thip$savedRightSleeve;
    @Unique private boolean thip$savedLeftArm;
    @Unique private boolean thip$savedLeftSleeve;
    @Unique private boolean thip$savedRightLeg;
    @Unique private boolean thip$savedRightPants;
    @Unique private boolean thip$savedLeftLeg;
    @Unique private boolean thip$savedLeftPants;

    // Hides the base player model for invisible players just before it is drawn; visibility is restored when render returns.
    @Inject(method = "render(Lnet/minecraft/client/player/AbstractClientPlayer;FFLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/entity/LivingEntityRenderer;render(Lnet/minecraft/world/entity/LivingEntity;FFLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V"))
    private void thip$hideBaseModel(AbstractClientPlayer player, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, CallbackInfo callback) {
        THIPModVariables.PlayerVariables vars = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null);
        // A missing capability counts as not hidden. One set flag is enough, so invisible false
        // with invisible_rider true still hides the model. Otherwise the model is untouched and
        // the marker stays false.
        if (vars == null || (!vars.invisible && !vars.invisible_rider && !vars.invisible_kaiju))
            return;
        // The cast through Object lets this mixin call m_7200_ as the PlayerRenderer it is applied
        // to.
        PlayerModel<AbstractClientPlayer> model = ((PlayerRenderer) (Object) this).m_7200_();
        // Saving must happen before m_8009_(false); in the other order the copies would hold the
        // altered state and the restore would keep it.
        thip$saveVisibility(model);
        model.m_8009_(false);
    }

    @Inject(method = "render(Lnet/minecraft/client/player/AbstractClientPlayer;FFLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V", at = @At("RETURN"))
    private void thip$restoreBaseModel(AbstractClientPlayer player, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, CallbackInfo callback) {
        // Without this check, a render that saved nothing would write back values left over from
        // an earlier call.
        if (!thip$hasSavedVisibility)
            return;
        thip$restoreVisibility(((PlayerRenderer) (Object) this).m_7200_());
        // Clearing the marker stops a later render, whose player was not hidden, from reapplying
        // these stale copies.
        thip$hasSavedVisibility = false;
    }

    @Unique
    private void thip$saveVisibility(PlayerModel<?> model) {
        thip$hasSavedVisibility = true;
        thip$savedHead = model.f_102808_.f_104207_;
        thip$savedHat = model.f_102809_.f_104207_;
        thip$savedBody = model.f_102810_.f_104207_;
        thip$savedJacket = model.f_103378_.f_104207_;
        thip$savedRightArm = model.f_102811_.f_104207_;
        thip$savedRightSleeve = model.f_103375_.f_104207_;
        thip$savedLeftArm = model.f_102812_.f_104207_;
        thip$savedLeftSleeve = model.f_103374_.f_104207_;
        thip$savedRightLeg = model.f_102813_.f_104207_;
        thip$savedRightPants = model.f_103377_.f_104207_;
        thip$savedLeftLeg = model.f_102814_.f_104207_;
        thip$savedLeftPants = model.f_103376_.f_104207_;
    }

    /**
     * Writes each stored flag back to the part it came from, using the same twelve pairs as the
     * save method; a part added to one method needs the same entry in the other.
     */
    @Unique
    private void thip$restoreVisibility(PlayerModel<?> model) {
        model.f_102808_.f_104207_ = thip$savedHead;
        model.f_102809_.f_104207_ = thip$savedHat;
        model.f_102810_.f_104207_ = thip$savedBody;
        model.f_103378_.f_104207_ = thip$savedJacket;
        model.f_102811_.f_104207_ = thip$savedRightArm;
        model.f_103375_.f_104207_ = thip$savedRightSleeve;
        model.f_102812_.f_104207_ = thip$savedLeftArm;
        model.f_103374_.f_104207_ = thip$savedLeftSleeve;
        model.f_102813_.f_104207_ = thip$savedRightLeg;
        model.f_103377_.f_104207_ = thip$savedRightPants;
        model.f_102814_.f_104207_ = thip$savedLeftLeg;
        model.f_103376_.f_104207_ = thip$savedLeftPants;
    }
}
