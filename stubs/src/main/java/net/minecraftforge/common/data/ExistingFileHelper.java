// Stand-in for net.minecraftforge.common.data.ExistingFileHelper (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.common.data;

/** No game assets are present, so nothing is checked. */
public class ExistingFileHelper {
}
