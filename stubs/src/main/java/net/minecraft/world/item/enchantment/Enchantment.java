// Stand-in for net.minecraft.world.item.enchantment.Enchantment (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.item.enchantment;

/** An enchantment, known by its id in a stack's "Enchantments" list. */
public class Enchantment {
    private final String id;

    public Enchantment(String id) { this.id = id; }

    public String getId() { return id; }
}
