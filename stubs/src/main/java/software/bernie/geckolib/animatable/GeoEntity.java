// Stand-in for software.bernie.geckolib.animatable.GeoEntity (GeckoLib 4): a plain replacement of the host API, written from the mod's calls.
package software.bernie.geckolib.animatable;

public interface GeoEntity extends software.bernie.geckolib.core.animatable.GeoAnimatable {
}
