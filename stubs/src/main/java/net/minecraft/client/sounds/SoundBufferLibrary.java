// Stand-in for net.minecraft.client.sounds.SoundBufferLibrary (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.sounds;

/** The loaded sound buffers; only passed along. */
public class SoundBufferLibrary {
}
