// Stand-in for mezz.jei.api.helpers.IJeiHelpers (JEI 15): a plain replacement of the library API, written from the mod's calls.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
