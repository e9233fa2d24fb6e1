// Stand-in for net.minecraft.world.entity.animal.AbstractFish (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.animal;

public abstract class AbstractFish extends net.minecraft.world.entity.animal.WaterAnimal {
}
