/*
 * Plays music streamed from a URL as a stationary sound centered on a block position. The
 * constructor parses the URL and fixes a tick budget. Each tick, m_7788_ checks that a client
 * level exists, that the budget has not run out, and that the block at the position is still
 * Blocks.f_50131_ with its JukeboxBlock.f_54254_ property true, and it stops the sound otherwise.
 * getStream opens a NetworkAudioStream on the Util.m_183991_() executor.
 */
package net.elrenor.client.audio;

import java.net.URI;
import java.net.URL;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.AudioStream;
import net.minecraft.client.sounds.SoundBufferLibrary;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.JukeboxBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.elrenor.THIPMod;

public class NetworkRecordSound extends AbstractTickableSoundInstance {
    private final BlockPos pos;
    private final URL musicUrl;
    private final int durationTicks;
    private int ticks;

    public NetworkRecordSound(SoundEvent sound, BlockPos pos, String musicUrl, int durationSeconds) throws Exception {
        super(sound, SoundSource.RECORDS, SoundInstance.m_235150_());
        this.pos = pos;
        this.musicUrl = URI.create(musicUrl).toURL();
        // Durations under one second count as one second, and each second becomes 20 ticks: 0
        // gives 20 ticks and 240 gives 4800.
        this.durationTicks = Math.max(1, durationSeconds) * 20;
        // Adding 0.5 puts the sound at the block's center, so position (10, 64, -3) plays from
        // (10.5, 64.5, -2.5).
        this.f_119575_ = pos.m_123341_() + 0.5D;
        this.f_119576_ = pos.m_123342_() + 0.5D;
        this.f_119577_ = pos.m_123343_() + 0.5D;
        this.f_119573_ = 4.0F;
        this.f_119574_ = 1.0F;
        this.f_119578_ = false;
        this.f_119582_ = false;
        this.f_119580_ = SoundInstance.Attenuation.LINEAR;
    }

    @Override
    public void m_7788_() {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        // Because of the short-circuit, ticks only advances while a level exists; for 240 seconds
        // the sound stops once ticks reaches 4841.
        if (level == null || ++ticks > durationTicks + 40) {
            m_119609_();
            return;
        }

        BlockState state = level.m_8055_(pos);
        // Stops as soon as the block at pos is replaced or its f_54254_ property turns false; the
        // sound's position never changes after construction.
        if (!state.m_60713_(Blocks.f_50131_) || !state.m_61143_(JukeboxBlock.f_54254_)) {
            m_119609_();
        }
    }

    @Override
    public CompletableFuture<AudioStream> getStream(SoundBufferLibrary soundBuffers, Sound sound, boolean looping) {
        return CompletableFuture.supplyAsync(() -> {
            try {
                // Logged before opening, so the URL appears in the log even if NetworkAudioStream
                // fails.
                THIPMod.LOGGER.info("Opening network music stream: {}", musicUrl);
                return new NetworkAudioStream(musicUrl);
            } catch (Exception exception) {
                THIPMod.LOGGER.error("Failed to open network record stream {}", musicUrl, exception);
                // The exception is logged and rethrown wrapped, so the future completes
                // exceptionally.
                throw new CompletionException(exception);
            }
        }, Util.m_183991_());
    }
}
