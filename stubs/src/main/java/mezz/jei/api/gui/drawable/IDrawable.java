// Stand-in for mezz.jei.api.gui.drawable.IDrawable (JEI 15): a plain replacement of the library API, written from the mod's calls.
package mezz.jei.api.gui.drawable;

/** Something JEI draws (a texture part, an ingredient icon); drawing does nothing here. */
public interface IDrawable {
    int getWidth();

    int getHeight();
}
