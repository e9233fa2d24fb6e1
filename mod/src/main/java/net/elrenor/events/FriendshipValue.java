/*
 * Raises a player's friendship_value by 1 in two cases and syncs the variables each time. The
 * first is each animal tamed by a server player. The second is the first interaction any server
 * player has with a given villager at level 5.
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
    @SubscribeEvent
    public static void onEntityTamed(AnimalTameEvent event) {

        Entity entity = event.getEntity();
        // Tames of entities that are not Animal instances give nothing.
        if (!(entity instanceof Animal))
            return;
        if (event.getTamer() instanceof ServerPlayer player) {
            player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
                vars.friendship_value += 1;
                vars.syncPlayerVariables(player);
            });
        }
    }

    @SubscribeEvent
    public static void onPlayerInteractWithVillager(PlayerInteractEvent.EntityInteract event) {
        if(!(event.getTarget() instanceof Villager villager)) {return;}
        if(!(event.getEntity() instanceof ServerPlayer player)) {return;}

        if (villager.m_7141_().m_35576_() != 5) {return;}//仅限满级村民

        //每个村民只计一次
        if (villager.getPersistentData().m_128471_("detection")) return;
        // Marked before the capability lookup, so the villager counts once even if the capability
        // is absent. The mark is per villager, not per player, so a second player gains nothing
        // from it.
        villager.getPersistentData().m_128379_("detection",true);

        player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(vars -> {
            vars.friendship_value += 1;
            vars.syncPlayerVariables(player);
        });
    }
}
