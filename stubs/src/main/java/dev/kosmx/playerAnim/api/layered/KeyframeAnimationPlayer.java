// Stand-in for dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer (playerAnimator 1.0): a plain replacement of the library API, written from the mod's calls.
package dev.kosmx.playerAnim.api.layered;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import javax.annotation.Nullable;

/** Plays a keyframe animation from its start; active until its end tick. Made from null (an unknown animation) it is never active. */
public class KeyframeAnimationPlayer implements IAnimation {
    private final KeyframeAnimation data;
    private int currentTick;

    public KeyframeAnimationPlayer(@Nullable KeyframeAnimation animation) {
        this.data = animation;
    }

    @Nullable
    public KeyframeAnimation getData() {
        return data;
    }

    public int getTick() {
        return currentTick;
    }

    @Override
    public boolean isActive() {
        return data != null && (data.isInfinite || currentTick < data.endTick);
    }

    @Override
    public void tick() {
        if (isActive()) currentTick++;
    }
}
