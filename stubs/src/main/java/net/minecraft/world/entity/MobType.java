// Stand-in for net.minecraft.world.entity.MobType (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity;

/** The kind of creature a living entity is. */
public class MobType {
    public static final MobType f_21640_ = new MobType();
}
