// Stand-in for net.minecraft.client.resources.sounds.SoundInstance (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.resources.sounds;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.sounds.AudioStream;
import net.minecraft.client.sounds.SoundBufferLibrary;
import net.minecraft.util.RandomSource;

/** A sound played in the world; nothing is heard, so no stream is opened unless a caller asks for one. */
public interface SoundInstance {
    static RandomSource m_235150_() {
        return RandomSource.m_216327_();
    }

    /** The audio of this sound: the stand-in has no sound files, so the future completes with nothing. */
    default CompletableFuture<AudioStream> getStream(SoundBufferLibrary soundBuffers, Sound sound, boolean looping) {
        return CompletableFuture.completedFuture(null);
    }

    enum Attenuation {
        NONE, LINEAR
    }
}
