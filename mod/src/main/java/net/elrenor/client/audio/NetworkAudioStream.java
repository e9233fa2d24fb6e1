package net.elrenor.client.audio;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import javax.sound.sampled.AudioFormat;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.decoder.Decoder;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.SampleBuffer;
import net.minecraft.client.sounds.AudioStream;

/**
 * Streams an MP3 from a URL as signed 16-bit little-endian PCM. Frames are decoded one at a time,
 * as the sound engine asks for data; the first one is decoded on open, which gives the sample rate
 * and channel count.
 */
public class NetworkAudioStream implements AudioStream {
    private final Bitstream bitstream;
    private final Decoder decoder = new Decoder();
    private final AudioFormat format;
    /**
     * Interleaved samples of the last decoded frame, and how many of them were handed out.
     */
    private short[] samples = new short[0];
    private int position;
    private boolean ended;

    public NetworkAudioStream(URL url) throws IOException {
        // Connect and read time out after 12000 ms, as in NetworkMusicResolver.
        URLConnection connection = url.openConnection();
        connection.setConnectTimeout(12000);
        connection.setReadTimeout(12000);
        connection.setRequestProperty("User-Agent", "Mozilla/5.0");
        this.bitstream = new Bitstream(new BufferedInputStream(connection.getInputStream()));
        boolean decoded;
        try {
            decoded = decodeFrame();
        } catch (IOException | RuntimeException exception) {
            try {
                close();
            } catch (IOException suppressed) {
                exception.addSuppressed(suppressed);
            }
            throw exception;
        }
        if (!decoded) {
            close();
            throw new IOException("No MP3 frame at " + url);
        }
        this.format = new AudioFormat(decoder.getOutputFrequency(), 16, decoder.getOutputChannels(), true, false);
    }

    /**
     * Decodes the next frame into samples. Returns false at the end of the stream.
     */
    private boolean decodeFrame() throws IOException {
        try {
            Header header = bitstream.readFrame();
            if (header == null) {
                return false;
            }
            SampleBuffer output = (SampleBuffer) decoder.decodeFrame(header, bitstream);
            samples = Arrays.copyOf(output.getBuffer(), output.getBufferLength());
            position = 0;
            bitstream.closeFrame();
            return true;
        } catch (JavaLayerException exception) {
            throw new IOException(exception);
        }
    }

    @Override
    public AudioFormat m_6206_() {
        return format;
    }

    /**
     * Returns up to size bytes of PCM, cut at a whole sample of every channel so that the next
     * buffer starts on the first channel. The buffer is empty once the stream has ended.
     */
    @Override
    public ByteBuffer m_7118_(int size) throws IOException {
        int frameBytes = 2 * format.getChannels();
        ByteBuffer buffer = ByteBuffer.allocateDirect(Math.max(frameBytes, size - size % frameBytes)).order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.hasRemaining()) {
            if (position == samples.length) {
                if (ended || !decodeFrame()) {
                    ended = true;
                    break;
                }
                continue;
            }
            buffer.putShort(samples[position++]);
        }
        buffer.flip();
        return buffer;
    }

    @Override
    public void close() throws IOException {
        try {
            bitstream.close();
        } catch (JavaLayerException exception) {
            throw new IOException(exception);
        }
    }
}
