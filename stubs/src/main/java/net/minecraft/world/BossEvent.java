// Stand-in for net.minecraft.world.BossEvent (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world;

public abstract class BossEvent {
    public enum BossBarColor {
        ;
    }
    public enum BossBarOverlay {
        ;
    }
}
