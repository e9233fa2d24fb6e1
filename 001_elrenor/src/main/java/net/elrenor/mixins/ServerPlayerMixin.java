/*
 * Cancels a server player's attack before any vanilla attack logic runs. It cancels in three
 * cases: a light tunnel is active for the player, the player's capability variables have
 * attack_disabled set, or the item stack carries the thip:gun tag. In every other case the attack
 * goes ahead unchanged.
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
		ServerPlayer player = (ServerPlayer) (Object) this;
		// If the capability is absent, a fresh PlayerVariables is used, so attack_disabled takes
		// that object's default instead of failing.
		THIPModVariables.PlayerVariables playerVariables = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new THIPModVariables.PlayerVariables());

		// This check comes first and returns at once, so the item and tag lookups are skipped
		// while the tunnel is active.
		if (LightTunnelStatus.isActive(player)) {
			ci.cancel();
			return;
		}

		boolean attackDisabled = playerVariables.attack_disabled;
		ItemStack itemstack = player.m_21205_();

		TagKey<Item> gunTag = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("thip", "gun"));
		boolean isGun = itemstack.m_204117_(gunTag);

		if (isGun || attackDisabled) {
			ci.cancel();
		}
	}
}
