// Stand-in for net.minecraft.world.entity.projectile.AbstractArrow (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.projectile;

public abstract class AbstractArrow extends net.minecraft.world.entity.projectile.Projectile {
    public enum Pickup {
        ;
    }
}
