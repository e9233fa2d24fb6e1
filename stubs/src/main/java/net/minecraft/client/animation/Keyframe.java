// Stand-in for net.minecraft.client.animation.Keyframe (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.animation;

import org.joml.Vector3f;

/** A value at a time (seconds), and how to move towards it from the keyframe before. */
public class Keyframe {
    public final float timestamp;
    public final Vector3f target;
    public final AnimationChannel.Interpolation interpolation;

    public Keyframe(float timestamp, Vector3f target, AnimationChannel.Interpolation interpolation) {
        this.timestamp = timestamp;
        this.target = target;
        this.interpolation = interpolation;
    }
}
