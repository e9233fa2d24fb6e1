// Stand-in for net.minecraft.world.entity.decoration.PaintingVariant (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.decoration;

/** A painting's picture, by its size in pixels. */
public class PaintingVariant {
    private final int width, height;

    public PaintingVariant(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
