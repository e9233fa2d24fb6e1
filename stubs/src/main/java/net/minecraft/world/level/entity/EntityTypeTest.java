// Stand-in for net.minecraft.world.level.entity.EntityTypeTest (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level.entity;

import javax.annotation.Nullable;

/** A test that keeps the entities of a class, cast to it. */
public interface EntityTypeTest<B, T extends B> {
    @Nullable T tryCast(B entity);

    static <B, T extends B> EntityTypeTest<B, T> m_156916_(Class<T> type) {
        return entity -> type.isInstance(entity) ? type.cast(entity) : null;
    }
}
