// Stand-in for net.minecraft.client.renderer.PostPass (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.IntSupplier;

/** One pass of a post effect: its shader effect and the extra textures it samples. */
public class PostPass {
    private final EffectInstance effect;
    private final Map<String, IntSupplier> auxAssets = new LinkedHashMap<>();

    public PostPass(EffectInstance effect) {
        this.effect = effect;
    }

    public void m_110069_(String name, IntSupplier textureId, int width, int height) {
        auxAssets.put(name, textureId);
    }

    public EffectInstance m_110074_() {
        return effect;
    }
}
