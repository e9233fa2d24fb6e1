// Stand-in for net.minecraft.client.renderer.texture.TextureManager (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

/** The textures by location: dynamic ones registered by name, others made on first request. */
public class TextureManager {
    private final Map<ResourceLocation, AbstractTexture> textures = new HashMap<>();
    private final Map<String, Integer> dynamicCounts = new HashMap<>();

    public AbstractTexture m_118506_(ResourceLocation location) {
        return textures.computeIfAbsent(location, l -> new AbstractTexture() { });
    }

    /** Registers the texture as minecraft:dynamic/NAME_N (N counts registrations of that name) and gives the location. */
    public ResourceLocation m_118490_(String name, DynamicTexture texture) {
        int n = dynamicCounts.merge(name, 1, Integer::sum);
        ResourceLocation location = new ResourceLocation("minecraft", "dynamic/" + name + "_" + n);
        textures.put(location, texture);
        return location;
    }

    /** Ticks the animated textures; none animate here. */
    public void m_7673_() {
    }
}
