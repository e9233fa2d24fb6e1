// Stand-in for software.bernie.geckolib.core.object.Color (GeckoLib 4): a plain replacement of the library API, written from the mod's calls.
package software.bernie.geckolib.core.object;

/** An ARGB colour. */
public class Color {
    public static final Color WHITE = new Color(0xFFFFFFFF);
    private final int argb;

    public Color(int argb) {
        this.argb = argb;
    }

    public int getColor() {
        return argb;
    }

    public int getAlpha() {
        return argb >>> 24;
    }

    public int getRed() {
        return argb >> 16 & 0xFF;
    }

    public int getGreen() {
        return argb >> 8 & 0xFF;
    }

    public int getBlue() {
        return argb & 0xFF;
    }
}
