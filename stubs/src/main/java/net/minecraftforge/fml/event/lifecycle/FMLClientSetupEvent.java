// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends net.minecraftforge.eventbus.api.Event {
}
