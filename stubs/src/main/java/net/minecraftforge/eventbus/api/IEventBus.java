// Stand-in for net.minecraftforge.eventbus.api.IEventBus (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
}
