// Stand-in for net.minecraft.client.resources.sounds.Sound (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.resources.sounds;

/** One sound file of a sound event; only passed along. */
public class Sound {
}
