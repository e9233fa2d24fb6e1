// Stand-in for net.minecraft.client.renderer.EffectInstance (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.shaders.Uniform;
import java.util.HashMap;
import java.util.Map;

/** A post-effect shader: its uniforms by name, made on first use. */
public class EffectInstance {
    private final Map<String, Uniform> uniforms = new HashMap<>();

    public Uniform m_108960_(String name) {
        return uniforms.computeIfAbsent(name, Uniform::new);
    }
}
