// Stand-in for net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.renderer.blockentity;

/** Renders block entities; the mod only passes it along. */
public class BlockEntityRenderDispatcher {
}
