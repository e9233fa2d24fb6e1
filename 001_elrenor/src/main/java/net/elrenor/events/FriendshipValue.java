/*
 * Raises a player's friendship_value by 1 for two actions, taming an animal and interacting with a
 * level-5 villager, and syncs the new value each time. Both handlers act only when the player is a
 * ServerPlayer.
 */
package net.elrenor.events;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.event.entity.living.AnimalTameEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.elrenor.network.THIPModVariables;

@Mod.EventBusSubscriber(modid = "thip", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FriendshipValue {

    // 動物被收養
    @SubscribeEvent
    public static void onEntityTamed(AnimalTameEvent event) {
        Entity targetEntity = event.getEntity();
        // Only Animal targets count.
        if (!(targetEntity instanceof Animal)) {
            return;
        }

        if (event.getTamer() instanceof ServerPlayer serverPlayer) {
            // 更新玩家能力值
            serverPlayer.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                capability.friendship_value += 1;
                capability.syncPlayerVariables(serverPlayer);
            });
        }
    }

    // 與村民互動
    @SubscribeEvent
    public static void onPlayerInteractWithVillager(PlayerInteractEvent.EntityInteract event) {
        if (event.getTarget() instanceof Villager villager) {
            if (event.getEntity() instanceof ServerPlayer serverPlayer) {
                if (villager.m_7141_().m_35576_() != 5 || villager.getPersistentData().m_128471_("detection")) {
                    // 僅限等級 5 的村民，且每位村民只計算一次
                    return;
                }
                // The mark is set on the villager, not the player, so the first player to interact
                // uses it up and no other player can earn the point from that villager. It also
                // blocks a second count when the event fires again for the same villager.
                villager.getPersistentData().m_128379_("detection", true);
                serverPlayer.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(vars -> {
                    vars.friendship_value += 1;
                    vars.syncPlayerVariables(serverPlayer);
                });
            }
        }
    }
}
