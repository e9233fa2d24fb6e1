// Stand-in for net.minecraft.client.renderer.ShaderInstance (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.renderer;

/** A compiled shader program; there are no shaders here. */
public class ShaderInstance {
}
