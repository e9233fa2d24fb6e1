// Stand-in for net.minecraft.core.Holder (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

/** A registry entry: its value and, when it has one, its key. */
public interface Holder<T> {
    T value();

    Optional<ResourceKey<T>> m_203543_();

    /** A holder known by key; its value is set when the entry is registered. */
    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        T value;

        public Reference(ResourceKey<T> key, T value) { this.key = key; this.value = value; }

        public ResourceKey<T> key() { return key; }
        @Override public T value() { return value; }
        @Override public Optional<ResourceKey<T>> m_203543_() { return Optional.ofNullable(key); }
    }
}
