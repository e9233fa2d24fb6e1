// Stand-in for software.bernie.geckolib.animatable.GeoItem (GeckoLib 4): a plain replacement of the library API, written from the mod's calls.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/** An animated item; one item object serves every stack, so the manager is chosen by an id. */
public interface GeoItem extends GeoAnimatable {
}
