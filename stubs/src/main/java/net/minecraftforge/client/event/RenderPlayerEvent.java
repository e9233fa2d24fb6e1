// Stand-in for net.minecraftforge.client.event.RenderPlayerEvent (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.client.event;

public class RenderPlayerEvent extends net.minecraftforge.event.entity.player.PlayerEvent {
    public static class Post extends net.minecraftforge.client.event.RenderPlayerEvent {
    }
    public static class Pre extends net.minecraftforge.client.event.RenderPlayerEvent {
    }
}
