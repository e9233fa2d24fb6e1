/*
 * Holds a single red-scene FullscreenPostEffect that runs 5 seconds by default and forwards start
 * and render calls to it. The effect does not update its time uniform and has no close listener,
 * so nothing else is told when it expires or fails.
 */
package net.elrenor.client;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class RedSceneEffectController {
    private static final long DEFAULT_DURATION_NANOS = 5_000_000_000L;
    private static final FullscreenPostEffect RED_SCENE = new FullscreenPostEffect(
            new ResourceLocation("thip", "shaders/post/red_scene.json"),
            DEFAULT_DURATION_NANOS,
            false,
            "Unable to render the red scene effect"
    );

    private RedSceneEffectController() {
    }

    public static void start() {
        RED_SCENE.start();
    }

    public static void startForSeconds(double seconds) {
        RED_SCENE.startForSeconds(seconds);
    }

    public static void startForTicks(int ticks) {
        RED_SCENE.startForTicks(ticks);
    }

    public static void render(float partialTick) {
        RED_SCENE.render(partialTick);
    }
}
