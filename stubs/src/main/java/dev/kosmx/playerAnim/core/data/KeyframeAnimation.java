// Stand-in for dev.kosmx.playerAnim.core.data.KeyframeAnimation (playerAnimator 1.0): a plain replacement of the library API, written from the mod's calls.
package dev.kosmx.playerAnim.core.data;

import java.util.HashMap;

/** A player animation: its length in ticks, or endless, and extra data such as its "name". */
public class KeyframeAnimation {
    public final int endTick;
    public final boolean isInfinite;
    public final HashMap<String, Object> extraData = new HashMap<>();

    public KeyframeAnimation(int endTick, boolean isInfinite) {
        this.endTick = endTick;
        this.isInfinite = isInfinite;
    }
}
