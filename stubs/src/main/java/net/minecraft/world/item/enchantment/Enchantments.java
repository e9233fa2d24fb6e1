// Stand-in for net.minecraft.world.item.enchantment.Enchantments (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.item.enchantment;

/** The game's enchantments that the mod names. */
public class Enchantments {
    public static final Enchantment f_44955_ = new Enchantment("minecraft:loyalty");
}
