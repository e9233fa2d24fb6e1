// Stand-in for software.bernie.geckolib.cache.object.GeoBone (GeckoLib 4): a plain replacement of the host API, written from the mod's calls.
package software.bernie.geckolib.cache.object;

public class GeoBone implements software.bernie.geckolib.core.animatable.model.CoreGeoBone {
}
