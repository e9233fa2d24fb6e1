// Stand-in for net.minecraft.world.level.ClipContext (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** A ray from one point to another, with what it stops at. */
public class ClipContext {
    /** Which block shape stops the ray (here any non-empty shape). */
    public enum Block {
        OUTLINE
    }
    /** Which fluids stop the ray. */
    public enum Fluid {
        NONE, SOURCE_ONLY
    }

    private final Vec3 from, to;
    private final Fluid fluid;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from; this.to = to; this.fluid = fluid;
    }

    public Vec3 getFrom() { return from; }
    public Vec3 getTo() { return to; }
    public Fluid getFluid() { return fluid; }
}
