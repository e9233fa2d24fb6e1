/*
 * Resets per-entity flags when an entity joins a level. Players get attack_disabled cleared and
 * their variables synced; other living entities get their invulnerableTime flag cleared.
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
            player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                if (capability.attack_disabled) {
                    capability.attack_disabled = false;
                }
                // Syncs on every join, even when nothing was changed, so the joining player
                // receives the current values.
                capability.syncPlayerVariables(player);
            });
        } else if (entity instanceof LivingEntity && entity.getPersistentData().m_128471_("invulnerableTime"))
            entity.getPersistentData().m_128379_("invulnerableTime", false);
    }
}
