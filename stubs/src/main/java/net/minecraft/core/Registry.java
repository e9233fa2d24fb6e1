// Stand-in for net.minecraft.core.Registry (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;

/** Entries by key. */
public interface Registry<T> {
    /** The holder of the entry under the key (getHolderOrThrow). */
    Holder.Reference<T> m_246971_(ResourceKey<T> key);

    /** A registry kept in a map; an entry asked for before it is registered gets a holder whose value comes later. */
    class Simple<T> implements Registry<T> {
        private final Map<ResourceKey<T>, Holder.Reference<T>> entries = new LinkedHashMap<>();

        public Holder.Reference<T> register(ResourceKey<T> key, T value) {
            Holder.Reference<T> h = entries.computeIfAbsent(key, k -> new Holder.Reference<>(k, null));
            h.value = value;
            return h;
        }

        @Override public Holder.Reference<T> m_246971_(ResourceKey<T> key) { return entries.computeIfAbsent(key, k -> new Holder.Reference<>(k, null)); }
    }
}
