// Stand-in for dev.kosmx.playerAnim.api.layered.IAnimation (playerAnimator 1.0): a plain replacement of the library API, written from the mod's calls.
package dev.kosmx.playerAnim.api.layered;

/** An animation on a player's animation stack. */
public interface IAnimation {
    boolean isActive();

    /** One client tick. */
    default void tick() {
    }
}
