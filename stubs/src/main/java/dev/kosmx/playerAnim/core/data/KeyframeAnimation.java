// Stand-in for dev.kosmx.playerAnim.core.data.KeyframeAnimation (playerAnimator 1.0): a plain replacement of the library API, written from the mod's calls.
package dev.kosmx.playerAnim.core.data;

/** A player animation: its length in ticks, or endless. */
public class KeyframeAnimation {
    public final int endTick;
    public final boolean isInfinite;

    public KeyframeAnimation(int endTick, boolean isInfinite) {
        this.endTick = endTick;
        this.isInfinite = isInfinite;
    }
}
