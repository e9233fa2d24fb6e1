// Stand-in for net.minecraftforge.event.ForgeEventFactory (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.event;

import java.util.function.BooleanSupplier;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;

/** Posts the tick events on the game bus. */
public class ForgeEventFactory {
    public static void onPreClientTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
    }

    public static void onPostClientTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public static void onPreLevelTick(Level level, BooleanSupplier haveTime) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
    }

    public static void onPostLevelTick(Level level, BooleanSupplier haveTime) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
    }
}
