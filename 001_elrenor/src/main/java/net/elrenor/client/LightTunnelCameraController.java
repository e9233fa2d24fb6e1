/*
 * Runs a timed third-person camera sequence for the light tunnel scene, and only when the target
 * id equals the local player's id. start saves the camera type in use, then records timing and
 * scene. isActive compares elapsed nanoTime with the duration and calls stop once it has passed;
 * stop restores the saved camera type. getCameraState takes a partial tick, reapplies the scene's
 * camera type and, outside ULTRA_SEVEN, returns a position above the target whose height shrinks
 * as ticks elapse. All state is static, so only one sequence exists at a time and a new start
 * replaces it.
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
    private static long durationNanos;
    /**
     * Zero means no sequence is running, and isActive and stop both rely on this value.
     */
    private static long startNanos;
    /**
     * Holds -1 until start accepts a target, and stop sets it back to -1.
     */
    private static int targetEntityId = -1;
    private static LightTunnelEffectController.SceneType sceneType = LightTunnelEffectController.SceneType.ULTRAMAN;
    /**
     * Saved only when start runs with no sequence active, so a restart mid-sequence keeps the
     * camera type from before the whole sequence.
     */
    private static CameraType previousCameraType;

    /**
     * Returns without doing anything unless the local player exists and its id equals targetId, so
     * another entity's id never moves this client's camera.
     */
    public static void start(long nanos, int targetId, LightTunnelEffectController.SceneType type) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null || minecraft.f_91074_.m_19879_() != targetId) {
            return;
        }

        // Saving during an active sequence would capture the third-person type that this class set
        // itself, and stop would then restore that type instead of the player's own.
        if (!isActive()) {
            previousCameraType = minecraft.f_91066_.m_92176_();
        }

        // A zero or negative duration is raised to 1 ns, so the sequence still starts and then
        // ends on the next isActive check.
        durationNanos = Math.max(1L, nanos);
        targetEntityId = targetId;
        sceneType = type == null ? LightTunnelEffectController.SceneType.ULTRAMAN : type;
        startNanos = System.nanoTime();
        minecraft.f_91066_.m_92157_(getCameraType());
    }

    /**
     * Expiry is lazy: stop and the camera restore run only when the first call after the deadline
     * reaches this method.
     */
    public static boolean isActive() {
        if (startNanos == 0L) {
            return false;
        }

        if (System.nanoTime() - startNanos >= durationNanos) {
            stop();
            return false;
        }

        return true;
    }

    /**
     * Returns null when inactive, in the ULTRA_SEVEN scene, or when the target entity cannot be
     * found.
     */
    public static CameraState getCameraState(Entity setupEntity, float partialTick) {
        if (!isActive()) {
            return null;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        // The camera type is reapplied on every call, so a camera change made by the player during
        // the sequence is overwritten.
        minecraft.f_91066_.m_92157_(getCameraType());

        // ULTRA_SEVEN only sets the front-facing camera type above and returns no position;
        // shouldZoomUltraSevenCamera reports this case.
        if (sceneType == LightTunnelEffectController.SceneType.ULTRA_SEVEN) {
            return null;
        }

        Entity entity = getTargetEntity(minecraft, setupEntity);
        if (entity == null) {
            return null;
        }

        // Each axis passes partialTick, the entity's f_1979x_ field and its current coordinate to
        // m_14139_; the Y value is then raised by half of m_20206_.
        Vec3 target = new Vec3(
                Mth.m_14139_(partialTick, entity.f_19790_, entity.m_20185_()),
                Mth.m_14139_(partialTick, entity.f_19791_, entity.m_20186_()) + entity.m_20206_() * 0.5D,
                Mth.m_14139_(partialTick, entity.f_19792_, entity.m_20189_())
        );
        // Math.max keeps the height at 0.75 or more, whatever the scene's curve returns.
        double distance = Math.max(0.75D, sceneType == LightTunnelEffectController.SceneType.ULTRAMAN_JACK
                ? getJackDistance()
                : getRedDistance());
        // Look straight down at the target from above
        Vec3 position = new Vec3(target.f_82479_, target.f_82480_ + distance, target.f_82481_);
        // The yaw is 180 degrees from the target's interpolated yaw.
        float yaw = Mth.m_14179_(partialTick, entity.f_19859_, entity.m_146908_()) + 180.0F;
        return new CameraState(position, yaw, 90.0F);
    }

    public static boolean shouldZoomUltraSevenCamera() {
        return isActive() && sceneType == LightTunnelEffectController.SceneType.ULTRA_SEVEN;
    }

    /**
     * Clears timing, target and scene first, then restores the saved camera type if one was
     * captured; a null value means there is nothing to restore.
     */
    public static void stop() {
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

    /**
     * An entity passed in with the matching id is used directly; otherwise targetEntityId is
     * looked up through f_91073_, and the result is null when that field is null.
     */
    private static Entity getTargetEntity(Minecraft minecraft, Entity setupEntity) {
        if (setupEntity != null && setupEntity.m_19879_() == targetEntityId) {
            return setupEntity;
        }

        if (minecraft.f_91073_ == null) {
            return null;
        }

        return minecraft.f_91073_.m_6815_(targetEntityId);
    }

    private static CameraType getCameraType() {
        return sceneType == LightTunnelEffectController.SceneType.ULTRA_SEVEN
                ? CameraType.THIRD_PERSON_FRONT
                : CameraType.THIRD_PERSON_BACK;
    }

    /**
     * Ticks are 50,000,000 ns each, so 20 per second. The two segments pass the smoothed fraction
     * with ends 18 and 6, then 6 and 2. At 26 ticks (1.3 s) the fraction is 26/52 = 0.5, and
     * smooth(0.5) = 0.5. From 69 ticks on, the distance stays at 2.
     */
    private static double getRedDistance() {
        double elapsedTicks = (System.nanoTime() - startNanos) / 50_000_000D;
        if (elapsedTicks < 52.0D) {
            return Mth.m_14139_(smooth(elapsedTicks / 52.0D), 18.0D, 6.0D);
        }

        if (elapsedTicks < 69.0D) {
            return Mth.m_14139_(smooth((elapsedTicks - 52.0D) / 17.0D), 6.0D, 2.0D);
        }

        return 2.0D;
    }

    /**
     * Holds at 18 for the first 93 ticks (4.65 s), then uses a 10-tick segment with ends 18 and 6
     * and a 7-tick segment with ends 6 and 2, then stays at 2. At 98 ticks the fraction is (98 -
     * 93) / 10 = 0.5.
     */
    private static double getJackDistance() {
        double elapsedTicks = (System.nanoTime() - startNanos) / 50_000_000D;
        if (elapsedTicks < 93.0D) {
            return 18.0D;
        }

        if (elapsedTicks < 103.0D) {
            return Mth.m_14139_(smooth((elapsedTicks - 93.0D) / 10.0D), 18.0D, 6.0D);
        }

        if (elapsedTicks < 110.0D) {
            return Mth.m_14139_(smooth((elapsedTicks - 103.0D) / 7.0D), 6.0D, 2.0D);
        }

        return 2.0D;
    }

    // Smoothstep easing on [0, 1]
    private static double smooth(double value) {
        // Fractions outside [0, 1] are pinned to the nearest end: smooth(0) = 0, smooth(1) = 1,
        // and smooth(0.25) = 0.0625 * 2.5 = 0.15625.
        double clamped = Mth.m_14008_(value, 0.0D, 1.0D);
        return clamped * clamped * (3.0D - 2.0D * clamped);
    }

    /**
     * Angles are in degrees; getCameraState always returns a pitch of 90.
     */
    public record CameraState(Vec3 position, float yaw, float pitch) {
    }
}
