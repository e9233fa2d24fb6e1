// Stand-in for net.minecraft.world.entity.npc.Villager (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/** A villager; it keeps its villager data (level of trade experience). */
public class Villager extends PathfinderMob {
    private final VillagerData villagerData = new VillagerData(1);

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    public VillagerData m_7141_() {
        return villagerData;
    }
}
