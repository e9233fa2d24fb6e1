// Stand-in for mezz.jei.api.ingredients.IIngredientType (JEI 15): a plain replacement of the library API, written from the mod's calls.
package mezz.jei.api.ingredients;

/** A kind of ingredient (item stacks, fluids, ...). */
public interface IIngredientType<T> {
    Class<? extends T> getIngredientClass();
}
