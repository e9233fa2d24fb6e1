// Stand-in for net.minecraft.util.profiling.ProfileResults (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.util.profiling;

public interface ProfileResults {
}
