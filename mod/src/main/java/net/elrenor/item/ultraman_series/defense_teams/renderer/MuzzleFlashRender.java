/*
 * Keeps static, client-only timing state for a muzzle flash. updateTrigger receives the current
 * firing state and starts a flash through onShoot. Renderers then query isVisible,
 * getScaleProgress and getRandomRotation, and each of these is measured from the wall-clock time
 * of the last shot.
 */
package net.elrenor.item.ultraman_series.defense_teams.renderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * 时间辅助枪口火焰渲染
 */
@OnlyIn(Dist.CLIENT)
public final class MuzzleFlashRender {

    /**
     * 火焰显示总时间，单位为毫秒。
     */
    public static final long DISPLAY_TIME_MS = 50L;

    /**
     * 自动武器开火间隔
     */
    private static final long AUTO_FIRE_INTERVAL_MS = 150L;

    /**
     * 最近一次开火时间戳。
     */
    private static long shootTimestamp = Long.MIN_VALUE;

    /**
     * 上次触发去跟踪自动连射
     */
    private static long lastAutomaticFlash = Long.MIN_VALUE;

    /**
     * 扳机是否被按住
     */
    private static boolean triggerHeld = false;

    /**
     * 本次火焰显示的随机旋转角度。
     */
    private static float randomRotation = 0.0F;

    private MuzzleFlashRender() {
    }

    /**
     * 根据开火状态和武器射击模式更新火焰触发逻辑。
     *
     * @param firing        当前是否处于开火状态
     * @param semiAutomatic 武器是否为半自动模式
     */
    public static void updateTrigger(boolean firing, boolean semiAutomatic) {
        long now = System.currentTimeMillis();

        // Releasing the trigger resets triggerHeld, so the next press counts as a fresh pull in
        // both modes.
        if (!firing) {
            triggerHeld = false;
            return;
        }

        if (semiAutomatic) {
            if (!triggerHeld) {
                onShoot(now);
            }
        } else {
            // Automatic fire flashes on the first pull and then at most once every 150 ms while
            // held; with calls every 50 ms from t = 0, flashes start at 0, 150 and 300.
            if (!triggerHeld || now - lastAutomaticFlash >= AUTO_FIRE_INTERVAL_MS) {
                onShoot(now);
                lastAutomaticFlash = now;
            }
        }

        triggerHeld = true;
    }

    /**
     * 记录开火入口
     *
     * @param now 当前系统时间戳。
     */
    private static void onShoot(long now) {
        shootTimestamp = now;
        // Drawn once per shot as radians in the range [0, 2π).
        randomRotation = (float) (Math.random() * Math.PI * 2.0D);
    }

    /**
     * 判断当前是否应该渲染枪口火焰。
     */
    public static boolean isVisible() {
        long elapsed = elapsedTime();
        // Negative elapsed time, from a clock that moved backwards, counts as not visible.
        return elapsed >= 0L && elapsed <= DISPLAY_TIME_MS;
    }

    /**
     * 火焰显示初期，根据已流逝的时间计算缩放（火焰逐渐放大）。
     * 超过总显示时间的一半后，缩放比例固定为 1.0。
     */
    public static float getScaleProgress() {
        long elapsed = elapsedTime();
        float growTime = DISPLAY_TIME_MS / 2.0F;
        // Growth lasts 25 ms: an elapsed time of 10 gives 0.4, and 25 or more gives 1.0.
        return elapsed < growTime ? Math.max(0.0F, elapsed / growTime) : 1.0F;
    }

    /**
     * @return 本次火焰显示随机出来的旋转角度，单位为弧度。
     */
    public static float getRandomRotation() {
        return randomRotation;
    }

    private static long elapsedTime() {
        // Before any shot, returning MAX_VALUE makes isVisible false and makes getScaleProgress
        // return 1.0.
        if (shootTimestamp == Long.MIN_VALUE) {
            return Long.MAX_VALUE;
        }

        return System.currentTimeMillis() - shootTimestamp;
    }
}
