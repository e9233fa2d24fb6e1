// Stand-in for mezz.jei.api.recipe.RecipeIngredientRole (JEI 15): a plain replacement of the library API, written from the mod's calls.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole {
    INPUT, OUTPUT, CATALYST, RENDER_ONLY
}
