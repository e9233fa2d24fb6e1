// Stand-in for mezz.jei.api.constants.VanillaTypes (JEI): a plain replacement of the host API, written from the mod's calls.
package mezz.jei.api.constants;

public class VanillaTypes {
}
