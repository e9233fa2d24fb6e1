// Stand-in for software.bernie.geckolib.animatable.GeoEntity (GeckoLib 4): a plain replacement of the library API, written from the mod's calls.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/** An animated entity; its controllers live in the manager for its entity id. */
public interface GeoEntity extends GeoAnimatable {
}
