// Stand-in for com.mojang.blaze3d.platform.NativeImage (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

/** An image in memory, pixels packed ABGR (red in the low byte). */
public class NativeImage implements AutoCloseable {
    private final int width, height;
    private final int[] pixels;

    public NativeImage(int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    /** Reads a PNG (or any image format the JDK reads). */
    public static NativeImage m_85058_(InputStream stream) throws IOException {
        BufferedImage read = ImageIO.read(stream);
        if (read == null) throw new IOException("Not an image");
        NativeImage image = new NativeImage(read.getWidth(), read.getHeight());
        for (int y = 0; y < image.height; y++)
            for (int x = 0; x < image.width; x++) {
                int argb = read.getRGB(x, y);
                image.pixels[y * image.width + x] = (argb & 0xFF00FF00) | (argb >> 16 & 0xFF) | (argb & 0xFF) << 16;
            }
        return image;
    }

    public int m_84982_() { return width; }

    public int m_85084_() { return height; }

    public int m_84985_(int x, int y) {
        return pixels[index(x, y)];
    }

    public void m_84988_(int x, int y, int abgr) {
        pixels[index(x, y)] = abgr;
    }

    private int index(int x, int y) {
        if (x < 0 || y < 0 || x >= width || y >= height)
            throw new IllegalArgumentException("(" + x + ", " + y + ") outside " + width + "x" + height);
        return y * width + x;
    }

    @Override
    public void close() {
    }
}
