// Stand-in for net.minecraftforge.entity.PartEntity (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.entity;

import net.minecraft.world.entity.Entity;

/** One piece of a multi-part entity; it is not added to the level on its own. */
public abstract class PartEntity<T extends Entity> extends Entity {
    private final T parent;

    public PartEntity(T parent) {
        super(parent.m_6095_(), parent.m_9236_());
        this.parent = parent;
    }

    public T getParent() {
        return parent;
    }
}
