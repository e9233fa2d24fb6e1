// Stand-in for software.bernie.geckolib.core.object.PlayState (GeckoLib 4): a plain replacement of the library API, written from the mod's calls.
package software.bernie.geckolib.core.object;

/** What a controller's handler answers: keep animating, or stop. */
public enum PlayState {
    CONTINUE, STOP
}
