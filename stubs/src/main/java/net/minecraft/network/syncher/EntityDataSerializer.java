// Stand-in for net.minecraft.network.syncher.EntityDataSerializer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.network.syncher;

/** The value type of a synced entity field. */
public interface EntityDataSerializer<T> {
    Class<?> type();
}
