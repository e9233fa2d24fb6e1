// Stand-in for net.minecraft.world.damagesource.DamageType (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.damagesource;

/** The kind of a damage; sources name it by its key in DamageTypes. */
public record DamageType(String msgId) {
}
