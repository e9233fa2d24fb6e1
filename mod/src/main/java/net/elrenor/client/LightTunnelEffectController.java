/*
 * Runs one of four timed full-screen post effects on the client and holds the shared static state
 * that render code asks about while one runs. Every start method ends in startForNanos. That
 * method closes the effect of the previous scene, then records the new scene, the target entity id
 * and the start time. It then starts the new effect and hands that effect's duration to
 * LightTunnelCameraController. The fields stay set until onClose, the close callback given to each
 * effect, resets them and stops the camera controller.
 */
package net.elrenor.client;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class LightTunnelEffectController {
	public enum SceneType {
		ULTRAMAN,
		ULTRA_SEVEN,
		ULTRAMAN_JACK,
		ULTRAMAN_TEO
	}

	/**
	 * Five seconds in nanoseconds; it is also the configured duration passed to all four effects
	 * below.
	 */
	private static final long DEFAULT_DURATION_NANOS = 5000000000L;
	/**
	 * -1 means no particular target, in which case isTargetEntity and shouldRenderEntity accept
	 * any entity that passes their other checks.
	 */
	private static int targetEntityId = -1;
	/**
	 * Zero means no effect has been started, and elapsedTicks reports 0 in that case.
	 */
	private static long startNanos;
	private static SceneType activeSceneType = SceneType.ULTRAMAN;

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
	 * Unlike the first two effects, this one also receives two named sampler textures, each with
	 * two size numbers passed as they stand.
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

	private static final FullscreenPostEffect ULTRAMAN_TEO_EFFECT = new FullscreenPostEffect(
			new ResourceLocation("thip", "shaders/post/ultraman_teo_scene.json"),
			DEFAULT_DURATION_NANOS,
			true,
			"Unable to render the Ultraman Teo light tunnel effect",
			LightTunnelEffectController::onClose,
			"LightTunnelSampler",
			new ResourceLocation("thip", "textures/effect/teo_light_tunnel.png"),
			512,
			288
	);

	public static void start() {
		startForNanos(DEFAULT_DURATION_NANOS, -1, SceneType.ULTRAMAN);
	}

	public static void startForSeconds(double seconds) {
		// Fractional seconds are truncated to whole nanoseconds, e.g. 1.5 becomes 1_500_000_000.
		startForNanos((long) (seconds * 1_000_000_000.0D), -1, SceneType.ULTRAMAN);
	}

	public static void startForTicks(int ticks) {
		startForTicks(ticks, -1, SceneType.ULTRAMAN);
	}

	public static void startForTicks(int ticks, int targetEntityId) {
		startForTicks(ticks, targetEntityId, SceneType.ULTRAMAN);
	}

	public static void startForTicks(int ticks, int targetEntityId, SceneType sceneType) {
		// One tick is 50 ms, so 40 ticks become 2_000_000_000 ns; the long literal keeps the
		// product from overflowing int.
		startForNanos(ticks * 50_000_000L, targetEntityId, sceneType);
	}

	private static void startForNanos(long nanos, int targetId, SceneType sceneType) {
		// The old scene's effect is closed before activeSceneType changes, because after that
		// getEffect can no longer reach it.
		getEffect(activeSceneType).close();
		// A null scene falls back to ULTRAMAN, so the switch in getEffect always receives a
		// constant.
		activeSceneType = sceneType == null ? SceneType.ULTRAMAN : sceneType;
		targetEntityId = targetId;
		startNanos = System.nanoTime();
		FullscreenPostEffect effect = getEffect(activeSceneType);
		effect.startForNanos(nanos);
		// The camera receives the effect's own durationNanos rather than the requested nanos, so
		// both follow the same duration.
		LightTunnelCameraController.start(effect.durationNanos(), targetEntityId, activeSceneType);
	}

	public static boolean isActive() {
		return getEffect(activeSceneType).isActive();
	}

	public static boolean isActiveScene(SceneType sceneType) {
		return isActive() && activeSceneType == sceneType;
	}

	public static boolean isTargetEntity(Entity entity) {
		// A negative targetEntityId matches any non-null entity; otherwise the entity's m_19879_()
		// value must equal it.
		return entity != null && (targetEntityId < 0 || entity.m_19879_() == targetEntityId);
	}

	public static boolean shouldHideSkinLayers(Entity entity) {
		return isActiveScene(SceneType.ULTRA_SEVEN) && isTargetEntity(entity);
	}

	/**
	 * With no effect running, every entity is rendered. While one runs, only players pass, and
	 * only the target player when an id is set. The Jack and Teo scenes also hide that player for
	 * their first 76 and 32 ticks.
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

		// For Teo the player appears once 32 ticks have elapsed; e.g. 1.0 s after the start is 20
		// ticks, so the player is still hidden.
		return activeSceneType != SceneType.ULTRAMAN_TEO || !(elapsedTicks() < 32.0D);
	}

	private static double elapsedTicks() {
		if (startNanos == 0L) {
			return 0.0D;
		}

		// Example: 2.5 s since the start gives 2_500_000_000 / 50_000_000 = 50 ticks.
		return (System.nanoTime() - startNanos) / 50_000_000.0D;
	}

	public static void render(float partialTick) {
		getEffect(activeSceneType).render(partialTick);
	}

	/**
	 * Callers pass activeSceneType, which startForNanos and onClose only ever set to a non-null
	 * constant.
	 */
	private static FullscreenPostEffect getEffect(SceneType sceneType) {
		return switch (sceneType) {
			case ULTRA_SEVEN -> ULTRA_SEVEN_EFFECT;
			case ULTRAMAN_JACK -> ULTRAMAN_JACK_EFFECT;
			case ULTRAMAN_TEO -> ULTRAMAN_TEO_EFFECT;
			case ULTRAMAN -> ULTRAMAN_EFFECT;
		};
	}

	/**
	 * Restores the defaults (no target, start time 0, ULTRAMAN), so later queries see no target
	 * and zero elapsed ticks.
	 */
	private static void onClose() {
		targetEntityId = -1;
		startNanos = 0;
		activeSceneType = SceneType.ULTRAMAN;
		LightTunnelCameraController.stop();
	}
}
