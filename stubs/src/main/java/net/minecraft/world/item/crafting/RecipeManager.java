// Stand-in for net.minecraft.world.item.crafting.RecipeManager (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The loaded recipes, by id in load order. The host loads them (e.g. from the mod's JSON through its serializer) with addRecipe. */
public class RecipeManager {
    private final Map<net.minecraft.resources.ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    /** Adds or replaces a recipe under its id. */
    public void addRecipe(Recipe<?> recipe) { recipes.put(recipe.m_6423_(), recipe); }

    /** Every recipe of a type, in load order. */
    @SuppressWarnings("unchecked")
    public <C extends net.minecraft.world.Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        List<T> out = new ArrayList<>();
        for (Recipe<?> r : recipes.values()) if (r.m_6671_() == type) out.add((T) r);
        return out;
    }
}
