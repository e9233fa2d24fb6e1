/*
 * Chooses one of three full-screen post effects for the light tunnel scene and keeps the camera
 * sequence in step with it. Each start overload converts its duration to nanoseconds and calls
 * startForNanos. That method closes the current effect, records scene, target and start time,
 * starts the chosen effect and gives the camera the effect's clamped duration. Whether the scene
 * is active is asked of the effect for activeSceneType. When that effect closes while running it
 * calls onClose, which resets this class's state and stops the camera. The query methods decide
 * which entities render and when skin layers are hidden.
 */
package net.elrenor.client;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class LightTunnelEffectController {
    /**
     * 5 seconds, which is 100 ticks.
     */
    private static final long DEFAULT_DURATION_NANOS = 5_000_000_000L;
    private static int targetEntityId = -1;
    private static long startNanos;
    private static SceneType activeSceneType = SceneType.ULTRAMAN;
    /**
     * All three effects use onClose as their close listener, so closing whichever one is running
     * resets the shared static state.
     */
    private static final FullscreenPostEffect ULTRAMAN_EFFECT = new FullscreenPostEffect(
            new ResourceLocation("thip", "shaders/post/red_scene_flash.json"),
            DEFAULT_DURATION_NANOS,
            true,
            "Unable to render the light tunnel effect",
            LightTunnelEffectController::onClose
    );
    private static final FullscreenPostEffect ULTRA_SEVEN_EFFECT = new FullscreenPostEffect(
            new ResourceLocation("thip", "shaders/post/blue_glow_scene.json"),
            DEFAULT_DURATION_NANOS,
            true,
            "Unable to render the Ultra Seven light tunnel effect",
            LightTunnelEffectController::onClose
    );
    /**
     * The Jack effect also binds two textures to the named samplers, with the given width and
     * height for each.
     */
    private static final FullscreenPostEffect ULTRAMAN_JACK_EFFECT = new FullscreenPostEffect(
            new ResourceLocation("thip", "shaders/post/ultraman_jack_scene.json"),
            DEFAULT_DURATION_NANOS,
            true,
            "Unable to render the Ultraman Jack light tunnel effect",
            LightTunnelEffectController::onClose,
            "LightTunnelSampler",
            new ResourceLocation("thip", "textures/effect/jack_light_tunnel.png"),
            512,
            410,
            "LightTunnelSampler2",
            new ResourceLocation("thip", "textures/effect/jack_light_tunnel_2.png"),
            512,
            382
    );

    private LightTunnelEffectController() {
    }

    public static void start() {
        // With target -1, isTargetEntity accepts every entity and shouldRenderEntity skips its id
        // check.
        startForNanos(DEFAULT_DURATION_NANOS, -1, SceneType.ULTRAMAN);
    }

    public static void startForSeconds(double seconds) {
        // The cast truncates toward zero, so 1.5 seconds gives 1,500,000,000 ns.
        startForNanos((long) (seconds * 1_000_000_000D), -1, SceneType.ULTRAMAN);
    }

    public static void startForTicks(int ticks) {
        startForTicks(ticks, -1, SceneType.ULTRAMAN);
    }

    public static void startForTicks(int ticks, int targetEntityId) {
        startForTicks(ticks, targetEntityId, SceneType.ULTRAMAN);
    }

    public static void startForTicks(int ticks, int targetEntityId, SceneType sceneType) {
        // The product is computed as a long, so 100 ticks gives 5,000,000,000 ns without int
        // overflow.
        startForNanos(ticks * 50_000_000L, targetEntityId, sceneType);
    }

    private static void startForNanos(long nanos, int targetId, SceneType sceneType) {
        // If the old effect was running, closing it runs onClose now, before the new values are
        // written; the reverse order would let onClose wipe the new scene, target and start time.
        getEffect(activeSceneType).close();
        activeSceneType = sceneType == null ? SceneType.ULTRAMAN : sceneType;
        targetEntityId = targetId;
        startNanos = System.nanoTime();
        FullscreenPostEffect effect = getEffect(activeSceneType);
        effect.startForNanos(nanos);
        // Passing effect.durationNanos() instead of nanos gives the camera the same value after
        // the 1 ns minimum is applied.
        LightTunnelCameraController.start(effect.durationNanos(), targetEntityId, activeSceneType);
    }

    public static boolean isActive() {
        // The effect's check can close it on expiry, which runs onClose and stops the camera.
        return getEffect(activeSceneType).isActive();
    }

    public static boolean isActiveScene(SceneType sceneType) {
        return isActive() && activeSceneType == sceneType;
    }

    public static boolean isTargetEntity(Entity entity) {
        return entity != null && (targetEntityId < 0 || entity.m_19879_() == targetEntityId);
    }

    public static boolean shouldHideSkinLayers(Entity entity) {
        return isActiveScene(SceneType.ULTRA_SEVEN) && isTargetEntity(entity);
    }

    /**
     * When inactive, every entity renders. When active, only players render, only the target if
     * one is set, and in the Jack scene even the target stays hidden for the first 76 ticks (3.8
     * s).
     */
    public static boolean shouldRenderEntity(Entity entity) {
        if (!isActive()) {
            return true;
        }

        if (!(entity instanceof Player)) {
            return false;
        }

        if (targetEntityId >= 0 && entity.m_19879_() != targetEntityId) {
            return false;
        }

        if (activeSceneType == SceneType.ULTRAMAN_JACK && elapsedTicks() < 76.0D) {
            return false;
        }

        return true;
    }

    /**
     * Returns 0 when no start time is recorded, for example after onClose.
     */
    private static double elapsedTicks() {
        if (startNanos == 0L) {
            return 0.0D;
        }

        return (System.nanoTime() - startNanos) / 50_000_000D;
    }

    public static void render(float partialTick) {
        // The effect itself returns early when it is not active.
        getEffect(activeSceneType).render(partialTick);
    }

    private static FullscreenPostEffect getEffect(SceneType sceneType) {
        // activeSceneType is never null, because every assignment replaces null with ULTRAMAN.
        return switch (sceneType) {
            case ULTRA_SEVEN -> ULTRA_SEVEN_EFFECT;
            case ULTRAMAN_JACK -> ULTRAMAN_JACK_EFFECT;
            case ULTRAMAN -> ULTRAMAN_EFFECT;
        };
    }

    /**
     * Runs only from an effect's close, and only when that effect was running.
     */
    private static void onClose() {
        targetEntityId = -1;
        startNanos = 0L;
        activeSceneType = SceneType.ULTRAMAN;
        LightTunnelCameraController.stop();
    }

    public enum SceneType {
        ULTRAMAN,
        ULTRA_SEVEN,
        ULTRAMAN_JACK
    }
}
