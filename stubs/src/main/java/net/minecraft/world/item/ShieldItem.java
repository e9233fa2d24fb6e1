// Stand-in for net.minecraft.world.item.ShieldItem (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.item;

/** A shield (blocking is the holder's business). */
public class ShieldItem extends net.minecraft.world.item.Item {
    public ShieldItem(Properties properties) { super(properties); }
}
