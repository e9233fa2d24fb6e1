// Stand-in for dev.kosmx.playerAnim.api.layered.ModifierLayer (playerAnimator 1.0): a plain replacement of the library API, written from the mod's calls.
package dev.kosmx.playerAnim.api.layered;

import javax.annotation.Nullable;

/** A slot that holds the animation being played (or none). */
public class ModifierLayer<T extends IAnimation> implements IAnimation {
    private T animation;

    public void setAnimation(@Nullable T animation) {
        this.animation = animation;
    }

    @Nullable
    public T getAnimation() {
        return animation;
    }

    @Override
    public boolean isActive() {
        return animation != null && animation.isActive();
    }

    @Override
    public void tick() {
        if (animation != null) animation.tick();
    }

    @Override
    public String toString() {
        return String.valueOf(animation);
    }
}
