// Stand-in for software.bernie.geckolib.animatable.GeoItem (GeckoLib 4): a plain replacement of the host API, written from the mod's calls.
package software.bernie.geckolib.animatable;

public interface GeoItem extends software.bernie.geckolib.core.animatable.GeoAnimatable {
}
