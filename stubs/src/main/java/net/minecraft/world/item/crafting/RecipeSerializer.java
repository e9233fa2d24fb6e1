// Stand-in for net.minecraft.world.item.crafting.RecipeSerializer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.item.crafting;

public interface RecipeSerializer<T extends net.minecraft.world.item.crafting.Recipe<?>> {
}
