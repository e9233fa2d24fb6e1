// Stand-in for net.minecraftforge.client.extensions.IForgeMinecraft (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.client.extensions;

public interface IForgeMinecraft {
}
