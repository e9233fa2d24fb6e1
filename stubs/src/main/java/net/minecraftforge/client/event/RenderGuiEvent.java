// Stand-in for net.minecraftforge.client.event.RenderGuiEvent (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.client.event;

public class RenderGuiEvent extends net.minecraftforge.eventbus.api.Event {
    public static class Pre extends net.minecraftforge.client.event.RenderGuiEvent {
    }
}
