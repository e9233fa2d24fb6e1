// Stand-in for mezz.jei.api.registration.IRecipeCatalystRegistration (JEI 15): a plain replacement of the library API, written from the mod's calls.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.RecipeType;
import net.minecraft.world.item.ItemStack;

public interface IRecipeCatalystRegistration {
    void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... recipeTypes);
}
