// Stand-in for net.minecraft.world.item.crafting.RecipeType (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.item.crafting;

/** A kind of recipe; recipes are looked up by the identity of their type object. */
public interface RecipeType<T extends net.minecraft.world.item.crafting.Recipe<?>> {
}
