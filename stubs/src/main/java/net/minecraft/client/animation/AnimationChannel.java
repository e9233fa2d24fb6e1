// Stand-in for net.minecraft.client.animation.AnimationChannel (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;
import org.joml.Vector3f;

/** The keyframes of one property (offset, rotation or scale) of a bone. */
public class AnimationChannel {
    public final Target target;
    public final Keyframe[] keyframes;

    public AnimationChannel(Target target, Keyframe... keyframes) {
        this.target = target;
        this.keyframes = keyframes;
    }

    /** Adds an animated value to a part. */
    public interface Target {
        void apply(ModelPart part, Vector3f value);
    }

    /** The value between keyframes[from] and keyframes[to] at progress alpha (0..1). */
    public interface Interpolation {
        Vector3f apply(float alpha, Keyframe[] keyframes, int from, int to);
    }

    public static class Targets {
        public static final Target f_232250_ = (part, v) -> { part.f_104200_ += v.x; part.f_104201_ += v.y; part.f_104202_ += v.z; };
        public static final Target f_232251_ = (part, v) -> { part.f_104203_ += v.x; part.f_104204_ += v.y; part.f_104205_ += v.z; };
        public static final Target f_232252_ = (part, v) -> { part.f_233553_ += v.x; part.f_233554_ += v.y; part.f_233555_ += v.z; };
    }

    public static class Interpolations {
        /** Straight line between the two keyframes. */
        public static final Interpolation f_232229_ = (alpha, frames, from, to) ->
                new Vector3f(frames[from].target).lerp(frames[to].target, alpha);

        /** Catmull-Rom spline through the keyframes around the two. */
        public static final Interpolation f_232230_ = (alpha, frames, from, to) -> {
            Vector3f p0 = frames[Math.max(0, from - 1)].target, p1 = frames[from].target;
            Vector3f p2 = frames[to].target, p3 = frames[Math.min(frames.length - 1, to + 1)].target;
            return new Vector3f(spline(alpha, p0.x, p1.x, p2.x, p3.x), spline(alpha, p0.y, p1.y, p2.y, p3.y), spline(alpha, p0.z, p1.z, p2.z, p3.z));
        };

        private static float spline(float t, float p0, float p1, float p2, float p3) {
            return 0.5f * (2 * p1 + (p2 - p0) * t + (2 * p0 - 5 * p1 + 4 * p2 - p3) * t * t + (3 * p1 - p0 - 3 * p2 + p3) * t * t * t);
        }
    }
}
