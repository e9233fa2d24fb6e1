// Stand-in for net.minecraft.world.phys.Vec2 (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.phys;

/** A pair of floats (a rotation for command sources). */
public class Vec2 {
    public static final Vec2 f_82462_ = new Vec2(0, 0);
    public final float x, y;

    public Vec2(float x, float y) { this.x = x; this.y = y; }
}
