// Stand-in for net.minecraft.client.renderer.entity.EntityRenderer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.renderer.entity;

public abstract class EntityRenderer<T extends net.minecraft.world.entity.Entity> {
}
