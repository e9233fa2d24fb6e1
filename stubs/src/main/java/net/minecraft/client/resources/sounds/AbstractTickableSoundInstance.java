// Stand-in for net.minecraft.client.resources.sounds.AbstractTickableSoundInstance (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.resources.sounds;

public abstract class AbstractTickableSoundInstance implements net.minecraft.client.resources.sounds.SoundInstance {
}
