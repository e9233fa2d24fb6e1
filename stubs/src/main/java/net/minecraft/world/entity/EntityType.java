// Stand-in for net.minecraft.world.entity.EntityType (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity;

public class EntityType<T extends net.minecraft.world.entity.Entity> {
    public static class Builder<T extends net.minecraft.world.entity.Entity> {
    }
    public interface EntityFactory<T extends net.minecraft.world.entity.Entity> {
    }
}
