// Stand-in for mezz.jei.api.gui.builder.IRecipeLayoutBuilder (JEI 15): a plain replacement of the library API, written from the mod's calls.
package mezz.jei.api.gui.builder;

import mezz.jei.api.recipe.RecipeIngredientRole;

public interface IRecipeLayoutBuilder {
    IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y);
}
