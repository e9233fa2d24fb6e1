// Stand-in for software.bernie.geckolib.core.animation.AnimationController (GeckoLib 4): a plain replacement of the library API, written from the mod's calls.
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

/**
 * Keeps the animation its handler (or a trigger) set. No animation files are loaded, so lengths are
 * unknown: a looped stage runs until replaced, a played-once stage ends at the end of the animation tick
 * it was reached in, and the controller is STOPPED once its last stage ended (the animation stays set,
 * so setting the same one again does not restart it until forceAnimationReset()).
 */
public class AnimationController<T extends GeoAnimatable> {
    public enum State {
        RUNNING, TRANSITIONING, PAUSED, STOPPED
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    private final T animatable;
    private final String name;
    private final int transitionLength;
    private final AnimationStateHandler<T> stateHandler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private RawAnimation currentAnimation;
    private RawAnimation triggeredAnimation;
    private int stage;
    private State state = State.STOPPED;
    private boolean needsReset;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> stateHandler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = stateHandler;
    }

    public String getName() {
        return name;
    }

    public T getAnimatable() {
        return animatable;
    }

    public int getTransitionLength() {
        return transitionLength;
    }

    public State getAnimationState() {
        return state;
    }

    public RawAnimation getCurrentRawAnimation() {
        return triggeredAnimation != null ? triggeredAnimation : currentAnimation;
    }

    /** The name of the stage now playing, or null when stopped. */
    public String getCurrentAnimationName() {
        RawAnimation anim = getCurrentRawAnimation();
        return state == State.STOPPED || anim == null || anim.getAnimationStages().isEmpty() ? null : anim.getAnimationStages().get(stage).animationName();
    }

    /** Starts the animation unless it is the one already set (and no reset was asked for); null stops. */
    public void setAnimation(RawAnimation animation) {
        if (animation == null || animation.getAnimationStages().isEmpty()) {
            stop();
            return;
        }
        if (needsReset || !animation.equals(currentAnimation)) {
            currentAnimation = animation;
            stage = 0;
            state = State.RUNNING;
            needsReset = false;
        }
    }

    /** The next setAnimation restarts even the same animation. */
    public void forceAnimationReset() {
        needsReset = true;
    }

    public void stop() {
        state = State.STOPPED;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    /** Plays a trigger registered with triggerableAnim; until it ends, the handler is not asked. */
    public boolean tryTriggerAnimation(String name) {
        RawAnimation anim = triggerableAnimations.get(name);
        if (anim == null) return false;
        triggeredAnimation = anim;
        stage = 0;
        state = State.RUNNING;
        return true;
    }

    /** One animation tick: asks the handler (unless a trigger plays), then moves played-once stages on. */
    public void process(AnimationState<T> animationState) {
        animationState.withController(this);
        if (triggeredAnimation == null && stateHandler.handle(animationState) == PlayState.STOP) {
            stop();
            return;
        }
        RawAnimation anim = getCurrentRawAnimation();
        if (state != State.RUNNING || anim == null) return;
        while (stage < anim.getAnimationStages().size() && !anim.getAnimationStages().get(stage).loop()) stage++;
        if (stage >= anim.getAnimationStages().size()) {
            stage = anim.getAnimationStages().size() - 1;
            state = State.STOPPED;
            triggeredAnimation = null;
        }
    }
}
