// Stand-in for net.minecraft.core.registries.Registries (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.core.registries;

public class Registries {
}
