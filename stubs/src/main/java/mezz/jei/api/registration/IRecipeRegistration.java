// Stand-in for mezz.jei.api.registration.IRecipeRegistration (JEI 15): a plain replacement of the library API, written from the mod's calls.
package mezz.jei.api.registration;

import java.util.List;
import mezz.jei.api.recipe.RecipeType;

public interface IRecipeRegistration {
    <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes);
}
