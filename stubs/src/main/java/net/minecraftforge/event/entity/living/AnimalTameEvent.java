// Stand-in for net.minecraftforge.event.entity.living.AnimalTameEvent (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;

/** Posted when a player tames an animal; cancelled: the animal stays untamed. */
public class AnimalTameEvent extends LivingEvent {
    private final Animal animal;
    private final Player tamer;

    public AnimalTameEvent(Animal animal, Player tamer) {
        super(animal);
        this.animal = animal;
        this.tamer = tamer;
    }

    @Override
    public Animal getEntity() {
        return animal;
    }

    public Player getTamer() {
        return tamer;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }
}
