// Stand-in for mezz.jei.api.recipe.category.IRecipeCategory (JEI): a plain replacement of the host API, written from the mod's calls.
package mezz.jei.api.recipe.category;

public interface IRecipeCategory<T> {
}
