// Stand-in for net.minecraft.client.animation.KeyframeAnimations (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.client.model.geom.ModelPart;
import org.joml.Vector3f;

/** Builds keyframe values and applies an animation to a part tree. */
public class KeyframeAnimations {
    /** Rotation in degrees, kept in radians. */
    public static Vector3f m_253186_(float x, float y, float z) {
        return new Vector3f((float) Math.toRadians(x), (float) Math.toRadians(y), (float) Math.toRadians(z));
    }

    /** Offset with y pointing up (model y points down). */
    public static Vector3f m_253126_(float x, float y, float z) {
        return new Vector3f(x, -y, z);
    }

    /** Scale, kept as the change from 1. */
    public static Vector3f m_253004_(double x, double y, double z) {
        return new Vector3f((float) (x - 1), (float) (y - 1), (float) (z - 1));
    }

    /** Adds each channel's value at the given time to the part of the same name below root. */
    public static void animate(ModelPart root, AnimationDefinition animation, float seconds) {
        float time = animation.looping && animation.lengthInSeconds > 0 ? seconds % animation.lengthInSeconds : seconds;
        for (Map.Entry<String, List<AnimationChannel>> bone : animation.boneAnimations.entrySet()) {
            Optional<ModelPart> part = root.descendant(bone.getKey());
            if (part.isEmpty()) continue;
            for (AnimationChannel channel : bone.getValue())
                channel.target.apply(part.get(), valueAt(channel.keyframes, time));
        }
    }

    private static Vector3f valueAt(Keyframe[] frames, float time) {
        int to = 0;
        while (to < frames.length - 1 && frames[to].timestamp < time) to++;
        int from = Math.max(0, to - 1);
        float span = frames[to].timestamp - frames[from].timestamp;
        float alpha = span > 0 ? Math.min(1, Math.max(0, (time - frames[from].timestamp) / span)) : 0;
        if (from == to || time >= frames[to].timestamp) return new Vector3f(frames[to].target);
        return frames[to].interpolation.apply(alpha, frames, from, to);
    }
}
