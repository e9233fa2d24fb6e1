// Stand-in for net.minecraft.stats.Stats (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.stats;

public class Stats {
}
