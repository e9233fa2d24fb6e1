// Stand-in for net.minecraft.client.renderer.entity.layers.PlayerItemInHandLayer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.renderer.entity.layers;

public class PlayerItemInHandLayer<T extends net.minecraft.world.entity.player.Player, M extends net.minecraft.client.model.EntityModel<T>> extends net.minecraft.client.renderer.entity.layers.RenderLayer<T, M> {
}
