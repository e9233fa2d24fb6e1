/*
 * Blocks melee attacks by a server player in three cases: while LightTunnelStatus reports the
 * tunnel active for that player, while a "thip:gun" tagged item is in the main hand, or while the
 * attack_disabled capability value is true. It matches the client-side cancels, but it is checked
 * per player on the server.
 */
package net.elrenor.mixins;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.elrenor.common.LightTunnelStatus;
import net.elrenor.network.THIPModVariables;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public class ServerPlayerMixin {
  @Inject(method = "attack", at = @At("HEAD"), cancellable = true)
  private void onAttack(Entity target, CallbackInfo ci) {
    ServerPlayer player = (ServerPlayer)(Object)this;
    
    // If the capability is absent, a fresh PlayerVariables is used, so attack_disabled takes that
    // class's default.
    THIPModVariables.PlayerVariables vars = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
      .orElse(new THIPModVariables.PlayerVariables());
    
    boolean attackDisabled = vars.attack_disabled;
    
    // The light tunnel test needs no item or flag, so it cancels before the gun tag is built.
    if (LightTunnelStatus.isActive(player)) {
      ci.cancel();
      return;
    }

    ItemStack stack = player.m_21205_();

    TagKey<Item> gunTag = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("thip", "gun"));
    
    boolean isGun = stack.m_204117_(gunTag);

    // Either condition alone cancels the attack before the original method runs.
    if (isGun || attackDisabled) {
    	ci.cancel();
    }
  }
}
