// Stand-in for net.minecraft.world.item.ArmorItem (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.item;

public class ArmorItem extends net.minecraft.world.item.Item {
    public enum Type {
        ;
    }
}
