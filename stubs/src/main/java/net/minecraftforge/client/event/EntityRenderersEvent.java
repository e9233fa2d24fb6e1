// Stand-in for net.minecraftforge.client.event.EntityRenderersEvent (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.client.event;

public abstract class EntityRenderersEvent extends net.minecraftforge.eventbus.api.Event {
    public static class AddLayers extends net.minecraftforge.client.event.EntityRenderersEvent {
    }
    public static class RegisterLayerDefinitions extends net.minecraftforge.client.event.EntityRenderersEvent {
    }
    public static class RegisterRenderers extends net.minecraftforge.client.event.EntityRenderersEvent {
    }
}
