// Stand-in for net.minecraft.world.entity.TamableAnimal (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** An animal a player can tame; it keeps its owner. */
public abstract class TamableAnimal extends Animal {
    @Nullable private LivingEntity owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public void m_21828_(Player player) {
        this.owner = player;
    }

    @Nullable
    public LivingEntity m_269323_() {
        return owner;
    }
}
