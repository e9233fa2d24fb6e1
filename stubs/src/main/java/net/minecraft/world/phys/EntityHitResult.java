// Stand-in for net.minecraft.world.phys.EntityHitResult (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

/** A ray that met an entity. */
public class EntityHitResult extends HitResult {
    private final Entity entity;

    public EntityHitResult(Entity entity, Vec3 location) { super(location); this.entity = entity; }

    @Override public Type m_6662_() { return Type.ENTITY; }
    public Entity m_82443_() { return entity; }
}
