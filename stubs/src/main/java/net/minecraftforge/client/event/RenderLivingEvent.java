// Stand-in for net.minecraftforge.client.event.RenderLivingEvent (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.client.event;

public class RenderLivingEvent<T extends net.minecraft.world.entity.LivingEntity, M extends net.minecraft.client.model.EntityModel<T>> extends net.minecraftforge.event.entity.living.LivingEvent {
    public static class Post<T extends net.minecraft.world.entity.LivingEntity, M extends net.minecraft.client.model.EntityModel<T>> extends net.minecraftforge.client.event.RenderLivingEvent<T, M> {
    }
}
