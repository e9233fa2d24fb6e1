// Stand-in for net.minecraft.client.model.EntityModel (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.model;

public abstract class EntityModel<T extends net.minecraft.world.entity.Entity> extends net.minecraft.client.model.Model {
}
