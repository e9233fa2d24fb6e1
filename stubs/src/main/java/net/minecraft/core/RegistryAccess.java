// Stand-in for net.minecraft.core.RegistryAccess (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;

/** The registries a level can look up by registry key. */
public interface RegistryAccess {
    RegistryAccess f_243945_ = new Simple();

    /** The registry under the key (registryOrThrow). */
    <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key);

    /** Registries kept in a map, each made empty on first use. */
    class Simple implements RegistryAccess {
        private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

        @SuppressWarnings("unchecked")
        @Override public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
            return (Registry<E>) registries.computeIfAbsent(key, k -> new Registry.Simple<>());
        }
    }
}
