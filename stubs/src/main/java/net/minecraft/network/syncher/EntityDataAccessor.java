// Stand-in for net.minecraft.network.syncher.EntityDataAccessor (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.network.syncher;

/** The id and value type of a synced entity field. */
public class EntityDataAccessor<T> {
    private final int id;
    private final EntityDataSerializer<T> serializer;

    public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) { this.id = id; this.serializer = serializer; }

    public int getId() { return id; }
    public EntityDataSerializer<T> getSerializer() { return serializer; }

    @Override public boolean equals(Object o) { return o instanceof EntityDataAccessor<?> a && a.id == id; }
    @Override public int hashCode() { return id; }
    @Override public String toString() { return "<entity data: " + id + ">"; }
}
