// Stand-in for mezz.jei.api.IModPlugin (JEI): a plain replacement of the host API, written from the mod's calls.
package mezz.jei.api;

public interface IModPlugin {
}
