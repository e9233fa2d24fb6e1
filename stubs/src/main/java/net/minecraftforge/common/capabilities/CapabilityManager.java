// Stand-in for net.minecraftforge.common.capabilities.CapabilityManager (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.common.capabilities;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CapabilityManager {
    private static final Map<String, Capability<?>> CAPS = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Capability<T> get(CapabilityToken<T> token) {
        return (Capability<T>) get(token.getType());
    }

    static Capability<?> get(String typeName) {
        return CAPS.computeIfAbsent(typeName, Capability::new);
    }
}
