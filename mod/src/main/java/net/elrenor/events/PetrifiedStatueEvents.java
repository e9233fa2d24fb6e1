package net.elrenor.events;

import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.elrenor.entity.PetrifiedStatue;

@Mod.EventBusSubscriber(modid = "thip")
public class PetrifiedStatueEvents {
    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent event) {
        // Check if the target entity is a petrified statue
        if (event.getTarget() instanceof PetrifiedStatue statue) {
            // Prevent default attack handling
            event.setCanceled(true);

            // Only handle on server side
            if (!statue.m_9236_().m_5776_()) {
                // Cancelling runs on both sides so no normal hit lands. Only the server passes the
                // attack to the statue.
                statue.handlePlayerAttack(event.getEntity());
            }
        }
    }
}
