// Stand-in for net.minecraft.client.model.geom.builders.CubeDeformation (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.model.geom.builders;

/** How far a cube grows past its size on each side. */
public class CubeDeformation {
    public final float grow;

    public CubeDeformation(float grow) {
        this.grow = grow;
    }
}
