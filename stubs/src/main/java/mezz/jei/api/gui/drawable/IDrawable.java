// Stand-in for mezz.jei.api.gui.drawable.IDrawable (JEI): a plain replacement of the host API, written from the mod's calls.
package mezz.jei.api.gui.drawable;

public interface IDrawable {
}
