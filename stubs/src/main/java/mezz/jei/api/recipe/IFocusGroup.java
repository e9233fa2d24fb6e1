// Stand-in for mezz.jei.api.recipe.IFocusGroup (JEI 15): a plain replacement of the library API, written from the mod's calls.
package mezz.jei.api.recipe;

/** The ingredients a player is looking up; none in the console host. */
public interface IFocusGroup {
    IFocusGroup EMPTY = new IFocusGroup() {
    };
}
