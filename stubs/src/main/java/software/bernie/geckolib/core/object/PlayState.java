// Stand-in for software.bernie.geckolib.core.object.PlayState (GeckoLib 4): a plain replacement of the host API, written from the mod's calls.
package software.bernie.geckolib.core.object;

public enum PlayState {
    ;
}
