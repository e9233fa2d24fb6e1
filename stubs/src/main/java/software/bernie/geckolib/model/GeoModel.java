// Stand-in for software.bernie.geckolib.model.GeoModel (GeckoLib 4): a plain replacement of the host API, written from the mod's calls.
package software.bernie.geckolib.model;

public abstract class GeoModel<T extends software.bernie.geckolib.core.animatable.GeoAnimatable> {
}
