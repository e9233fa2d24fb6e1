// Stand-in for dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer (playerAnimator 1.0): a plain replacement of the library API, written from the mod's calls.
package dev.kosmx.playerAnim.api.layered;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

/** Plays a keyframe animation from its start; active until its end tick. There is none to play for null (an unknown animation). */
public class KeyframeAnimationPlayer implements IAnimation {
    private final KeyframeAnimation data;
    private int currentTick;

    public KeyframeAnimationPlayer(KeyframeAnimation animation) {
        if (animation == null) throw new IllegalArgumentException("no animation to play");
        this.data = animation;
    }

    public KeyframeAnimation getData() {
        return data;
    }

    public int getTick() {
        return currentTick;
    }

    @Override
    public boolean isActive() {
        return data.isInfinite || currentTick < data.endTick;
    }

    @Override
    public void tick() {
        if (isActive()) currentTick++;
    }

    /** Its name, how far it has played and whether it is still playing. */
    @Override
    public String toString() {
        return data.extraData.get("name") + " tick " + currentTick + "/" + data.endTick + (isActive() ? " playing" : " ended");
    }
}
