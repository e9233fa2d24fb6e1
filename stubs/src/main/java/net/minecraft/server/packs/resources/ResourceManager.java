// Stand-in for net.minecraft.server.packs.resources.ResourceManager (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
