// Stand-in for net.minecraft.sounds.SoundSource (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.sounds;

/** The volume category a sound plays in. */
public enum SoundSource {
    MUSIC, RECORDS, BLOCKS, HOSTILE, PLAYERS, AMBIENT
}
