// Stand-in for software.bernie.geckolib.core.animatable.GeoAnimatable (GeckoLib 4): a plain replacement of the host API, written from the mod's calls.
package software.bernie.geckolib.core.animatable;

public interface GeoAnimatable {
}
