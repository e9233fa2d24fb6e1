// Stand-in for software.bernie.geckolib.cache.object.GeoCube (GeckoLib 4): a plain replacement of the library API, written from the mod's calls.
package software.bernie.geckolib.cache.object;

/** A box of a bone; no model files are loaded, so bones made here hold none. */
public class GeoCube {
}
