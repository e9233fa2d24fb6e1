// Stand-in for net.minecraft.world.item.crafting.RecipeSerializer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

/** Reads a recipe from its JSON file and writes/reads it over the network. */
public interface RecipeSerializer<T extends net.minecraft.world.item.crafting.Recipe<?>> {
    T m_6729_(ResourceLocation id, JsonObject json);
    T m_8005_(ResourceLocation id, FriendlyByteBuf buf);
    void m_6178_(FriendlyByteBuf buf, T recipe);
}
