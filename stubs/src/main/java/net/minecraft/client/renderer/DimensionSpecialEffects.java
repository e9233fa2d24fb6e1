// Stand-in for net.minecraft.client.renderer.DimensionSpecialEffects (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.renderer;

import net.minecraft.world.phys.Vec3;

/** How a dimension's sky, clouds, fog and light look on the client. */
public abstract class DimensionSpecialEffects {
    public final float cloudLevel;
    public final boolean hasGround, forceBrightLightmap, constantAmbientLight;
    public final SkyType skyType;

    public DimensionSpecialEffects(float cloudLevel, boolean hasGround, SkyType skyType, boolean forceBrightLightmap, boolean constantAmbientLight) {
        this.cloudLevel = cloudLevel;
        this.hasGround = hasGround;
        this.skyType = skyType;
        this.forceBrightLightmap = forceBrightLightmap;
        this.constantAmbientLight = constantAmbientLight;
    }

    public abstract Vec3 m_5927_(Vec3 fogColor, float sunHeight);

    public abstract boolean m_5781_(int x, int y);

    public enum SkyType {
        NONE
    }
}
