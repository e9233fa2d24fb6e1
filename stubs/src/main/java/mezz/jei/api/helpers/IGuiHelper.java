// Stand-in for mezz.jei.api.helpers.IGuiHelper (JEI): a plain replacement of the host API, written from the mod's calls.
package mezz.jei.api.helpers;

public interface IGuiHelper {
}
