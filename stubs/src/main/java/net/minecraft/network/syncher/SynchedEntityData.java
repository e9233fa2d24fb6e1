// Stand-in for net.minecraft.network.syncher.SynchedEntityData (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;

/** An entity's synced fields; the client's copy of the entity takes the server's changed values each tick (the host's entity tracking). */
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();
    private final Entity entity;
    private final Map<EntityDataAccessor<?>, Object> values = new LinkedHashMap<>();

    public SynchedEntityData(Entity entity) { this.entity = entity; }

    /** A new field id for the class, after the ids of its superclasses' fields. */
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        int id = nextId(owner);
        NEXT_ID.put(owner, id + 1);
        return new EntityDataAccessor<>(id, serializer);
    }

    private static int nextId(Class<?> c) {
        Integer own = NEXT_ID.get(c);
        if (own != null) return own;
        return c == Entity.class || c.getSuperclass() == null ? 0 : nextId(c.getSuperclass());
    }

    public Entity getEntity() { return entity; }

    /** Host side: every field with its value, in definition order. */
    public Map<EntityDataAccessor<?>, Object> values() { return java.util.Collections.unmodifiableMap(values); }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key)) throw new IllegalArgumentException("Duplicate id value for " + key.getId() + " in " + entity.getClass().getName());
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key)) throw new IllegalStateException("Entity data " + key.getId() + " is not defined for " + entity.getClass().getName());
        return (T) values.get(key);
    }

    /** Sets the field; a new value tells the entity (its onSyncedDataUpdated), on either side. */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        if (!values.containsKey(key)) throw new IllegalStateException("Entity data " + key.getId() + " is not defined for " + entity.getClass().getName());
        if (!java.util.Objects.equals(values.put(key, value), value)) entity.m_7350_(key);
    }
}
