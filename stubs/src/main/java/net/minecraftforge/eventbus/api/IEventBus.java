// Stand-in for net.minecraftforge.eventbus.api.IEventBus (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);

    /** The event type is found when the first event reaches the consumer (see EventBus). */
    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer);

    /** Returns true when the event was cancelled. */
    boolean post(Event event);
}
