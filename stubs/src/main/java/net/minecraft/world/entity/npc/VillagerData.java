// Stand-in for net.minecraft.world.entity.npc.VillagerData (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.npc;

/** A villager's trade level, from 1 (novice) to 5 (master). */
public class VillagerData {
    private final int level;

    public VillagerData(int level) {
        this.level = level;
    }

    public int m_35576_() {
        return level;
    }
}
