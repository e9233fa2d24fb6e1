// Stand-in for net.minecraft.core.particles.DustParticleOptions (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.core.particles;

import org.joml.Vector3f;

/** A coloured dust particle: RGB colour (0..1) and size. */
public class DustParticleOptions implements ParticleOptions {
    private final Vector3f color;
    private final float scale;

    public DustParticleOptions(Vector3f color, float scale) { this.color = color; this.scale = scale; }

    public Vector3f getColor() { return color; }
    public float getScale() { return scale; }
}
