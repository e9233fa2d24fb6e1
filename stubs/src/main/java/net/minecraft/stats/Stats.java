// Stand-in for net.minecraft.stats.Stats (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

/** The statistic kinds the mod names, each named after its field. */
public class Stats {
    public static final StatType<Item> f_12982_ = new StatType<>("f_12982_");
}
