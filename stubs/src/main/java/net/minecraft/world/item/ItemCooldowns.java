// Stand-in for net.minecraft.world.item.ItemCooldowns (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/** Per-item cooldowns of one player, counted in ticks; the owner calls tick() once per tick. */
public class ItemCooldowns {
    private final Map<Item, Integer> remaining = new HashMap<>();

    public void m_41524_(Item item, int ticks) {
        if (ticks > 0) remaining.put(item, ticks); else remaining.remove(item);
    }

    public boolean m_41519_(Item item) { return remaining.containsKey(item); }

    /** Ticks left on an item's cooldown (0 when none). */
    public int getRemaining(Item item) { return remaining.getOrDefault(item, 0); }

    public void tick() { remaining.replaceAll((item, t) -> t - 1); remaining.values().removeIf(t -> t <= 0); }
}
