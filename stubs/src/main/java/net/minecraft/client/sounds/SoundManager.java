// Stand-in for net.minecraft.client.sounds.SoundManager (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.sounds;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.sound.sampled.AudioFormat;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;

/**
 * Plays sounds as the sound engine does, without output: a sound asks its instance for its stream through getStream
 * (which may open it on a worker) and, once the stream is there, reads each tick what its format plays in a tick
 * (a twentieth of a second). Tickable sounds tick until they stop; a sound also stops when its stream ends or fails.
 * The host's ticks take no time, but a stream opens in real time: while one is opening, a tick waits for it as long
 * as a tick lasts in the game (50 ms), so that it opens in as many ticks as it would there.
 */
public class SoundManager {
    private static final Logger LOGGER = LogManager.getLogger();
    private final SoundBufferLibrary soundBuffers = new SoundBufferLibrary();
    private final Map<SoundInstance, Channel> playing = new LinkedHashMap<>();
    private boolean paused;

    public void m_120367_(SoundInstance sound) {
        playing.put(sound, new Channel(sound.getStream(soundBuffers, new Sound(), false)));
    }

    /** Stops the sound and closes its stream. */
    public void stop(SoundInstance sound) {
        Channel channel = playing.remove(sound);
        if (channel != null) {
            channel.stop();
        }
    }

    public void m_120389_(boolean gamePaused) {
        if (gamePaused || paused) {
            return;
        }
        for (SoundInstance sound : new ArrayList<>(playing.keySet())) {
            if (sound instanceof AbstractTickableSoundInstance tickable && !tickable.isStopped()) {
                tickable.m_7788_();
            }
        }
        playing.entrySet().removeIf(e -> !e.getValue().play(e.getKey()));
    }

    public void m_120391_() {
        paused = true;
    }

    public void m_120407_() {
        paused = false;
    }

    // Host side: the sounds playing now.
    public List<SoundInstance> playing() {
        return List.copyOf(playing.keySet());
    }

    // Host side: each sound playing, with its stream's format and the bytes read from it so far.
    public List<String> describe() {
        List<String> lines = new ArrayList<>();
        playing.forEach((sound, channel) -> lines.add(sound + ": " + channel));
        return lines;
    }

    /** One playing sound's audio: the stream being opened, then the stream and how much of it was read. */
    private static final class Channel {
        final CompletableFuture<AudioStream> opening;
        AudioStream stream;
        long read;

        Channel(CompletableFuture<AudioStream> opening) {
            this.opening = opening;
        }

        /** One tick of the sound; false once it has stopped. */
        boolean play(SoundInstance sound) {
            if (sound instanceof AbstractTickableSoundInstance tickable && tickable.isStopped()) {
                return stop();
            }
            if (stream == null) {
                try {
                    stream = opening.get(50, TimeUnit.MILLISECONDS);
                } catch (TimeoutException e) {
                    return true;
                } catch (ExecutionException | CancellationException | InterruptedException e) {
                    LOGGER.error("Failed to open the stream of {}: {}", sound, e.getCause() != null ? e.getCause() : e);
                    return false;
                }
                if (stream == null) {
                    return true;
                }
            }
            try {
                AudioFormat format = stream.m_6206_();
                ByteBuffer buffer = stream.m_7118_((int) (format.getFrameRate() * format.getFrameSize()) / 20);
                read += buffer.remaining();
                if (buffer.hasRemaining()) {
                    return true;
                }
            } catch (IOException e) {
                LOGGER.error("Failed to read the stream of {}", sound, e);
            }
            return stop();
        }

        @Override
        public String toString() {
            if (stream != null) {
                return "stream " + stream.m_6206_() + ", " + read + " bytes read";
            }
            return opening.isDone() && !opening.isCompletedExceptionally() && opening.join() == null ? "no stream" : "opening its stream";
        }

        /** Closes the stream, now or as soon as it is open. */
        boolean stop() {
            opening.thenAccept(s -> {
                try {
                    if (s != null) s.close();
                } catch (IOException e) {
                    LOGGER.warn("Failed to close a sound stream", e);
                }
            });
            return false;
        }
    }
}
