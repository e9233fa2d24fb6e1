// Stand-in for net.minecraft.data.DataGenerator (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.data;

public class DataGenerator {
}
