// Stand-in for software.bernie.geckolib.cache.object.GeoCube (GeckoLib 4): a plain replacement of the host API, written from the mod's calls.
package software.bernie.geckolib.cache.object;

public class GeoCube {
}
