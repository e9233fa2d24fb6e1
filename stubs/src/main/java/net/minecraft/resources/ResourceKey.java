// Stand-in for net.minecraft.resources.ResourceKey (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.resources;

public class ResourceKey<T> {
}
