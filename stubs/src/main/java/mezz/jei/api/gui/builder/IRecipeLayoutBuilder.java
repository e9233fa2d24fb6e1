// Stand-in for mezz.jei.api.gui.builder.IRecipeLayoutBuilder (JEI): a plain replacement of the host API, written from the mod's calls.
package mezz.jei.api.gui.builder;

public interface IRecipeLayoutBuilder {
}
