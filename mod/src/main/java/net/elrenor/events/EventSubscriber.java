/*
 * Runs TaskScheduler.onClientTick once per client tick, only on the client. The END-phase check
 * keeps it to one call per tick, since the tick event also fires at START.
 */
package net.elrenor.events;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.elrenor.TaskScheduler;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "thip", bus = Mod.EventBusSubscriber.Bus.FORGE) 
public class EventSubscriber { 
    @SubscribeEvent 
    public static void onClientTick(TickEvent.ClientTickEvent event) { 
        if (event.phase == TickEvent.Phase.END) { 
            TaskScheduler.onClientTick();
        } 
    } 
}
