// Stand-in for net.minecraftforge.common.MinecraftForge (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game bus: gameplay events (ticks, hurt, death, joining a level, ...). */
    public static final IEventBus EVENT_BUS = new EventBus("forge");
}
