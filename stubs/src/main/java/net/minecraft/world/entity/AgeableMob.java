// Stand-in for net.minecraft.world.entity.AgeableMob (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** A mob that can have young. */
public abstract class AgeableMob extends PathfinderMob {
    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    /** The young of this mob and a partner, or null when they have none. */
    @Nullable
    public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob partner);
}
