// Stand-in for net.minecraft.world.phys.HitResult (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.phys;

public abstract class HitResult {
    public enum Type {
        ;
    }
}
