/*
 * Plays music streamed from a URL as a sound that follows an entity. The constructor parses the
 * URL and fixes a tick budget, m_7788_ moves the sound to the entity each tick until the entity is
 * gone or the budget runs out, and getStream opens a NetworkAudioStream on the Util.m_183991_()
 * executor instead of the calling thread.
 */
package net.elrenor.client.audio;

import java.net.URI;
import java.net.URL;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

import net.minecraft.Util;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.AudioStream;
import net.minecraft.client.sounds.SoundBufferLibrary;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.elrenor.THIPMod;

public class NetworkEntityMusicSound extends AbstractTickableSoundInstance {
    private final Entity entity;
    private final URL musicUrl;
    private final int durationTicks;
    private int ticks;

    public NetworkEntityMusicSound(SoundEvent sound, Entity entity, String musicUrl, int durationSeconds) throws Exception {
        super(sound, SoundSource.MUSIC, SoundInstance.m_235150_());
        this.entity = entity;
        // Parsing here makes a malformed or non-absolute URL fail in the constructor, before any
        // stream is opened.
        this.musicUrl = URI.create(musicUrl).toURL();
        // Durations under one second count as one second, and each second becomes 20 ticks: 0
        // gives 20 ticks and 180 gives 3600.
        this.durationTicks = Math.max(1, durationSeconds) * 20;
        this.f_119575_ = entity.m_20185_();
        this.f_119576_ = entity.m_20186_();
        this.f_119577_ = entity.m_20189_();
        this.f_119573_ = 1.0F;
        this.f_119574_ = 1.0F;
        this.f_119578_ = false;
        this.f_119582_ = false;
        this.f_119580_ = SoundInstance.Attenuation.LINEAR;
    }

    @Override
    public void m_7788_() {
        // Because the checks short-circuit, ticks only advances while the entity exists and
        // m_6084_ is true; the sound stops once ticks passes durationTicks + 40, for example at
        // tick 3641 for 180 seconds.
        if (entity == null || !entity.m_6084_() || ++ticks > durationTicks + 40) {
            m_119609_();
            return;
        }
        this.f_119575_ = entity.m_20185_();
        this.f_119576_ = entity.m_20186_();
        this.f_119577_ = entity.m_20189_();
    }

    @Override
    public CompletableFuture<AudioStream> getStream(SoundBufferLibrary soundBuffers, Sound sound, boolean looping) {
        return CompletableFuture.supplyAsync(() -> {
            try {
                return new NetworkAudioStream(musicUrl);
            } catch (Exception exception) {
                THIPMod.LOGGER.error("Failed to open entity network music stream {}", musicUrl, exception);
                // The error is logged first, and wrapping it in CompletionException then completes
                // the future exceptionally with the original cause.
                throw new CompletionException(exception);
            }
        }, Util.m_183991_());
    }
}
