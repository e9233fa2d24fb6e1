// Stand-in for net.minecraftforge.event.entity.EntityJoinLevelEvent (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** Posted by Level.addFreshEntity; cancelled: the entity is not added. */
public class EntityJoinLevelEvent extends EntityEvent {
    private final Level level;

    public EntityJoinLevelEvent(Entity entity, Level level) {
        super(entity);
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }
}
