// Stand-in for mezz.jei.api.recipe.IFocusGroup (JEI): a plain replacement of the host API, written from the mod's calls.
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
