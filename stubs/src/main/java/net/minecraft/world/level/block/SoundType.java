// Stand-in for net.minecraft.world.level.block.SoundType (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level.block;

/** The set of sounds a block makes (sound output does nothing here, so it is only a marker). */
public class SoundType {
    public static final SoundType f_154677_ = new SoundType();
}
