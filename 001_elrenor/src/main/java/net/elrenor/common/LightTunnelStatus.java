/*
 * Tracks a timed light-tunnel state for each player as an absolute end game tick in persistent
 * data: start writes it on the server, and isActive compares it with the current game time and
 * removes it once it has passed.
 */
package net.elrenor.common;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public final class LightTunnelStatus {
    private static final String END_TICK_TAG = "thipLightTunnelEndTick";

    private LightTunnelStatus() {
    }

    public static void start(Player player, int durationTicks) {
        if (player == null || player.m_9236_().m_5776_()) {
            return;
        }
        // Durations below 1 become 1. For example, at game time 1000 a 40-tick start stores 1040,
        // which stays active through tick 1039.
        long endTick = player.m_9236_().m_46467_() + Math.max(1, durationTicks);
        player.getPersistentData().m_128356_(END_TICK_TAG, endTick);
    }

    public static boolean isActive(Entity entity) {
        if (!(entity instanceof Player player) || player.m_9236_() == null) {
            return false;
        }
        CompoundTag tag = player.getPersistentData();
        if (!tag.m_128441_(END_TICK_TAG)) {
            return false;
        }
        if (tag.m_128454_(END_TICK_TAG) > player.m_9236_().m_46467_()) {
            return true;
        }
        // Expired: clear the stale end tick
        tag.m_128473_(END_TICK_TAG);
        return false;
    }
}
