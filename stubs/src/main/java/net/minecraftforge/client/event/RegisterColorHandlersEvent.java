// Stand-in for net.minecraftforge.client.event.RegisterColorHandlersEvent (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.client.event;

public class RegisterColorHandlersEvent extends net.minecraftforge.eventbus.api.Event {
    public static class Item extends net.minecraftforge.client.event.RegisterColorHandlersEvent {
    }
}
