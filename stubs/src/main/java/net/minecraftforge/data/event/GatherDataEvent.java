// Stand-in for net.minecraftforge.data.event.GatherDataEvent (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.data.event;

public class GatherDataEvent extends net.minecraftforge.eventbus.api.Event {
}
