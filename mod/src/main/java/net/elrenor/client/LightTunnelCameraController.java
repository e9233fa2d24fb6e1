/*
 * Client-side camera scripting for a timed light-tunnel scene, held entirely in static fields.
 * start records the scene, duration and target and saves the current camera type. isActive ends
 * the scene by calling stop once the elapsed nanoTime reaches the duration, and stop resets the
 * fields and passes the saved type back. getCameraState takes a partial tick and returns a
 * position, yaw and pitch, or null. The ULTRA_SEVEN scene always gets null there and is reported
 * through shouldZoomUltraSevenCamera instead. Distances follow per-scene schedules measured in 50
 * ms ticks and eased by smooth.
 */
package net.elrenor.client;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class LightTunnelCameraController {
	/**
	 * Zero means no scene is running; isActive and stop both rely on this.
	 */
	private static long startNanos;
	private static long durationNanos;
	private static int targetEntityId = -1;
	private static LightTunnelEffectController.SceneType sceneType = LightTunnelEffectController.SceneType.ULTRAMAN;
	private static CameraType previousCameraType;

	public static void start(long durationNanos, int targetEntityId, LightTunnelEffectController.SceneType sceneType) {
		Minecraft minecraft = Minecraft.m_91087_();
		// The call is ignored unless f_91074_ exists and its m_19879_ equals the requested
		// targetEntityId.
		if (minecraft.f_91074_ == null || minecraft.f_91074_.m_19879_() != targetEntityId) {
			return;
		}

		// The type is saved only when no scene is running, so restarting mid-scene keeps the type
		// from before the first start rather than the scene's own.
		if (!isActive()) {
			LightTunnelCameraController.previousCameraType = minecraft.f_91066_.m_92176_();
		}
		// Clamped to at least 1 ns so the duration is always positive.
		LightTunnelCameraController.durationNanos = Math.max(1L, durationNanos);
		LightTunnelCameraController.targetEntityId = targetEntityId;
		LightTunnelCameraController.sceneType = sceneType == null ? LightTunnelEffectController.SceneType.ULTRAMAN : sceneType;
		LightTunnelCameraController.startNanos = System.nanoTime();
		minecraft.f_91066_.m_92157_(getCameraType());
	}

	public static boolean isActive() {
		if (startNanos == 0L) {
			return false;
		}

		// Checking has a side effect: once the elapsed time reaches the duration this calls stop,
		// so any caller of isActive can end the scene.
		if (System.nanoTime() - startNanos >= durationNanos) {
			stop();
			return false;
		}
		return true;
	}

	public static CameraState getCameraState(Entity renderViewEntity, float partialTick) {
		if (!isActive()) {
			return null;
		}

		Minecraft minecraft = Minecraft.m_91087_();
		// The scene's camera type is passed to m_92157_ again on every call while active.
		minecraft.f_91066_.m_92157_(getCameraType());
		if (sceneType == LightTunnelEffectController.SceneType.ULTRA_SEVEN) {
			return null;
		}
		Entity target = getTargetEntity(minecraft, renderViewEntity);
		if (target == null) {
			return null;
		}

		// The center comes from three Mth.m_14139_ blends of the target's coordinates by
		// partialTick, raised by half of m_20206_() on the y axis.
		Vec3 center = new Vec3(
				Mth.m_14139_(partialTick, target.f_19790_, target.m_20185_()),
				Mth.m_14139_(partialTick, target.f_19791_, target.m_20186_()) + target.m_20206_() * 0.5D,
				Mth.m_14139_(partialTick, target.f_19792_, target.m_20189_()));

		float yaw = Mth.m_14179_(partialTick, target.f_19859_, target.m_146908_());
		if (sceneType == LightTunnelEffectController.SceneType.ULTRAMAN_TEO) {
			return getTeoCameraState(center, yaw);
		}

		// Red and Jack place the camera straight above the center at this height with pitch 90 and
		// yaw turned by 180 degrees; the height never goes below 0.75.
		double distance = Math.max(0.75D, sceneType == LightTunnelEffectController.SceneType.ULTRAMAN_JACK ? getJackDistance() : getRedDistance());
		Vec3 position = new Vec3(center.f_82479_, center.f_82480_ + distance, center.f_82481_);
		return new CameraState(position, yaw + 180.0F, 90.0F);
	}

	public static boolean shouldZoomUltraSevenCamera() {
		// True only while a scene is active and it is ULTRA_SEVEN, the one scene for which
		// getCameraState returns null.
		return isActive() && sceneType == LightTunnelEffectController.SceneType.ULTRA_SEVEN;
	}

	public static void stop() {
		// Resetting startNanos to zero is what makes isActive report false afterwards; the type
		// saved by start is passed back to m_92157_ and then cleared.
		startNanos = 0L;
		durationNanos = 0L;
		targetEntityId = -1;
		sceneType = LightTunnelEffectController.SceneType.ULTRAMAN;
		Minecraft minecraft = Minecraft.m_91087_();
		if (previousCameraType != null) {
			minecraft.f_91066_.m_92157_(previousCameraType);
		}
		previousCameraType = null;
	}

	private static Entity getTargetEntity(Minecraft minecraft, Entity renderViewEntity) {
		// The render-view entity is used directly when it is the target; otherwise the target is
		// looked up by id through f_91073_, and null is returned when f_91073_ is null.
		if (renderViewEntity != null && renderViewEntity.m_19879_() == targetEntityId) {
			return renderViewEntity;
		}

		if (minecraft.f_91073_ == null) {
			return null;
		}

		return minecraft.f_91073_.m_6815_(targetEntityId);
	}

	private static CameraType getCameraType() {
		if (sceneType == LightTunnelEffectController.SceneType.ULTRA_SEVEN) {
			return CameraType.THIRD_PERSON_FRONT;
		}
		return CameraType.THIRD_PERSON_BACK;
	}

	private static double getRedDistance() {
		// Elapsed time in game ticks (50 ms each)
		double ticks = ((double) (System.nanoTime() - startNanos)) / 50_000_000.0D;
		// At 26 ticks (1.3 s) smooth receives 0.5 and returns 0.5 for the stage between 18 and 6;
		// from 69 ticks on, the distance is fixed at 2.
		if (ticks < 52.0D) {
			return Mth.m_14139_(smooth(ticks / 52.0D), 18.0D, 6.0D);
		}
		if (ticks < 69.0D) {
			return Mth.m_14139_(smooth((ticks - 52.0D) / 17.0D), 6.0D, 2.0D);
		}
		return 2.0D;
	}

	private static CameraState getTeoCameraState(Vec3 center, float baseYaw) {
		double ticks = ((double) (System.nanoTime() - startNanos)) / 50_000_000.0D;
		if (ticks < 108.0D) {
			double distance = getTeoDistance(ticks);
			Vec3 position = new Vec3(center.f_82479_, center.f_82480_ + distance, center.f_82481_);
			return new CameraState(position, baseYaw + 180.0F, 90.0F);
		}

		if (ticks < 144.0D) {
			// From 108 to 144 ticks (1.8 s) the camera swings along an arc around the center:
			// angle comes from Mth.m_14139_ with PI/2 and -PI/2, and the pitch is that angle in
			// degrees.
			double progress = smooth((ticks - 108.0D) / 36.0D);
			double angle = Mth.m_14139_(progress, Math.PI / 2.0D, -Math.PI / 2.0D);
			double yawRadians = Math.toRadians(baseYaw);
			Vec3 side = new Vec3(Math.cos(yawRadians), 0.0D, Math.sin(yawRadians));
			// The radius is 1.5 + 0.5 times cos(2 PI progress), giving 2 at progress 0 and 1 and
			// shrinking to 1 at the midpoint.
			double radius = 1.5D + Math.cos(progress * Math.PI * 2.0D) * 0.5D;
			double horizontalDistance = Math.cos(angle) * radius;
			double verticalDistance = Math.sin(angle) * radius;
			Vec3 position = center.m_82549_(side.m_82490_(horizontalDistance)).m_82520_(0.0D, verticalDistance, 0.0D);
			float sideYaw = (float) Math.toDegrees(Math.atan2(side.f_82479_, -side.f_82481_));
			// Yaw turns in two eased halves, from baseYaw + 180 toward sideYaw and then from
			// sideYaw toward baseYaw; at progress 0.5 the second branch gets smooth(0) = 0 and
			// yields exactly sideYaw.
			float yaw = progress < 0.5D ? lerpDegrees(smooth(progress / 0.5D), baseYaw + 180.0F, sideYaw) : lerpDegrees(smooth((progress - 0.5D) / 0.5D), sideYaw, baseYaw);
			float pitch = (float) Math.toDegrees(angle);
			return new CameraState(position, yaw, pitch);
		}

		// After 144 ticks the camera sits below the center with pitch -90; the distance is eased
		// between 2 and 4 over 12 ticks and then held at 4.
		double distance = ticks < 156.0D ? Mth.m_14139_(smooth((ticks - 144.0D) / 12.0D), 2.0D, 4.0D) : 4.0D;
		Vec3 position = new Vec3(center.f_82479_, center.f_82480_ - distance, center.f_82481_);
		return new CameraState(position, baseYaw, -90.0F);
	}

	private static CameraState lookAt(Vec3 position, Vec3 target) {
		Vec3 delta = target.m_82546_(position);
		double horizontalDistance = Math.sqrt(delta.f_82479_ * delta.f_82479_ + delta.f_82481_ * delta.f_82481_);
		// Yaw comes from atan2(-dx, dz) and pitch from atan2(-dy, horizontal distance): a target
		// straight below gives a negative dy and a horizontal distance of 0, so the pitch is 90.
		float yaw = (float) Math.toDegrees(Math.atan2(-delta.f_82479_, delta.f_82481_));
		float pitch = (float) Math.toDegrees(Math.atan2(-delta.f_82480_, horizontalDistance));
		return new CameraState(position, yaw, pitch);
	}

	private static float lerpDegrees(double progress, float start, float end) {
		// Progress is clamped to 0..1 and the difference end minus start goes through Mth.m_14177_
		// before scaling, so progress 0 returns start exactly.
		return start + Mth.m_14177_(end - start) * (float) Mth.m_14008_(progress, 0.0D, 1.0D);
	}

	private static double getTeoDistance(double ticks) {
		// The schedule is 18 until 56 ticks, an eased stage between 18 and 6 up to 62, 6 held
		// until 80, then eased stages between 6 and 3 up to 86 and between 3 and 2 up to 108.
		if (ticks < 56.0D) {
			return 18.0D;
		}
		if (ticks < 62.0D) {
			return Mth.m_14139_(smooth((ticks - 56.0D) / 6.0D), 18.0D, 6.0D);
		}
		if (ticks < 80.0D) {
			return 6.0D;
		}
		if (ticks < 86.0D) {
			return Mth.m_14139_(smooth((ticks - 80.0D) / 6.0D), 6.0D, 3.0D);
		}
		if (ticks < 108.0D) {
			return Mth.m_14139_(smooth((ticks - 86.0D) / 22.0D), 3.0D, 2.0D);
		}
		return 2.0D;
	}

	private static double getJackDistance() {
		double ticks = ((double) (System.nanoTime() - startNanos)) / 50_000_000.0D;
		// Jack holds 18 until 93 ticks (4.65 s), then runs eased stages between 18 and 6 up to 103
		// and between 6 and 2 up to 110, then stays at 2.
		if (ticks < 93.0D) {
			return 18.0D;
		}
		if (ticks < 103.0D) {
			return Mth.m_14139_(smooth((ticks - 93.0D) / 10.0D), 18.0D, 6.0D);
		}
		if (ticks < 110.0D) {
			return Mth.m_14139_(smooth((ticks - 103.0D) / 7.0D), 6.0D, 2.0D);
		}
		return 2.0D;
	}

	// Smoothstep easing over a value clamped to [0, 1]
	private static double smooth(double value) {
		// For example, 0.25 gives 0.15625 and 0.5 gives 0.5, while inputs below 0 or above 1 give
		// 0 or 1.
		double clamped = Mth.m_14008_(value, 0.0D, 1.0D);
		return clamped * clamped * (3.0D - 2.0D * clamped);
	}

	/**
	 * Yaw and pitch are in degrees, as built from Math.toDegrees and the fixed 90 and -90 values
	 * above.
	 */
	public record CameraState(Vec3 position, float yaw, float pitch) {
	}
}
