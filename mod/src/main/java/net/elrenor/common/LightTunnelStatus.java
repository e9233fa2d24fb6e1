/*
 * Keeps a timed state on a player as an absolute game-time end tick in persistent data. start
 * writes it only on the server side, and isActive compares it with the current game time, removing
 * the entry once it has run out.
 */
package net.elrenor.common;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class LightTunnelStatus {
    private static final String END_TICK_TAG = "thipLightTunnelEndTick";

    public static void start(Player player, int durationTicks) {
        if (player == null || player.m_9236_().m_5776_()) return;
        long now = player.m_9236_().m_46467_();
        // Duration is clamped to at least one tick, so 0 or a negative value still gives a
        // one-tick window: now 100, duration 0 gives end 101.
        long end = now + Math.max(1, durationTicks);
        player.getPersistentData().m_128356_(END_TICK_TAG, end);
    }

    public static boolean isActive(Entity entity) {
        if (!(entity instanceof Player player)) return false;
        Level level = player.m_9236_();
        CompoundTag data = player.getPersistentData();
        if (!data.m_128441_(END_TICK_TAG)) return false;
        long end = data.m_128454_(END_TICK_TAG);
        long now = level.m_46467_();
        if (end > now) return true;
        // An end equal to now counts as expired.
        data.m_128473_(END_TICK_TAG);
        return false;
    }
}
