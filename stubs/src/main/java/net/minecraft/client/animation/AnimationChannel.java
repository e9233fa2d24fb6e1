// Stand-in for net.minecraft.client.animation.AnimationChannel (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.animation;

public class AnimationChannel {
    public static class Interpolations {
    }
    public static class Targets {
    }
}
