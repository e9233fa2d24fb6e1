// Stand-in for net.minecraft.world.phys.HitResult (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.phys;

/** Where a ray met something. */
public abstract class HitResult {
    public enum Type {
        MISS, BLOCK, ENTITY
    }

    protected final Vec3 location;

    protected HitResult(Vec3 location) { this.location = location; }

    public abstract Type m_6662_();
    public Vec3 m_82450_() { return location; }
}
