// Stand-in for software.bernie.geckolib.core.animatable.GeoAnimatable (GeckoLib 4): a plain replacement of the library API, written from the mod's calls.
package software.bernie.geckolib.core.animatable;

import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

/** Something with GeckoLib animation controllers. */
public interface GeoAnimatable {
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();
}
