// Stand-in for net.minecraft.world.entity.PathfinderMob (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** A mob that walks to places (its navigation leads it). */
public abstract class PathfinderMob extends Mob {
    protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }
}
