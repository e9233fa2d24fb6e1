/*
 * When an entity joins a level, a player gets attack_disabled cleared and its variables synced.
 * Any other living entity has its invulnerableTime flag in persistent data reset to false, so
 * neither flag carries over into a new join.
 */
package net.elrenor.events;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.elrenor.network.THIPModVariables;

@Mod.EventBusSubscriber
public class EntityJoin {
	@SubscribeEvent

	public static void onEntityJoin(EntityJoinLevelEvent event) {
		Entity entity = event.getEntity();
		if (entity == null)
			return;

		if (entity instanceof Player player) {
			player.m_150109_().m_6596_();
			player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
				if (vars.attack_disabled) {
					vars.attack_disabled = false;
				}
				// The sync runs on every player join, not only when the flag changed.
				vars.syncPlayerVariables(player);
			});
		} else if (entity instanceof LivingEntity) {
			// Only a stored true is rewritten; a missing key reads as false and is left absent.
			if (entity.getPersistentData().m_128471_("invulnerableTime")) {
				entity.getPersistentData().m_128379_("invulnerableTime", false);
			}
		}
	}
}
