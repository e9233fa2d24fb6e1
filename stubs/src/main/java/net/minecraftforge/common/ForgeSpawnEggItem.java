// Stand-in for net.minecraftforge.common.ForgeSpawnEggItem (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.common;

public class ForgeSpawnEggItem extends net.minecraft.world.item.SpawnEggItem {
}
