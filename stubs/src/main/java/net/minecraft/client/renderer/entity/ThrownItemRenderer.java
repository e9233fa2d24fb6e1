// Stand-in for net.minecraft.client.renderer.entity.ThrownItemRenderer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.renderer.entity;

public class ThrownItemRenderer<T extends net.minecraft.world.entity.Entity & net.minecraft.world.entity.projectile.ItemSupplier> extends net.minecraft.client.renderer.entity.EntityRenderer<T> {
}
