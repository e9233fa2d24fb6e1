// Stand-in for net.minecraft.world.entity.player.Abilities (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.player;

/** What a player may do: fly (f_35936_), is flying (f_35935_), builds instantly without using items up (f_35937_). */
public class Abilities {
    public boolean f_35935_;
    public boolean f_35936_;
    public boolean f_35937_;
}
