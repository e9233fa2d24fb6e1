// Stand-in for net.minecraft.client.sounds.AudioStream (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.sounds;

import java.io.IOException;
import java.nio.ByteBuffer;

import javax.sound.sampled.AudioFormat;

/** A source of PCM audio read in buffers. */
public interface AudioStream extends java.io.Closeable {
    AudioFormat m_6206_();

    /** Up to size bytes of audio; empty at the end of the stream. */
    ByteBuffer m_7118_(int size) throws IOException;
}
