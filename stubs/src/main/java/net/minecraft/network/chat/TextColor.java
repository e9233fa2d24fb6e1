// Stand-in for net.minecraft.network.chat.TextColor (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.network.chat;

/** An RGB text colour. */
public class TextColor {
    private final int value;

    private TextColor(int value) { this.value = value; }

    public static TextColor m_131266_(int rgb) { return new TextColor(rgb & 0xFFFFFF); }

    public int getValue() { return value; }

    @Override public boolean equals(Object o) { return o instanceof TextColor t && t.value == value; }
    @Override public int hashCode() { return value; }
    @Override public String toString() { return String.format("#%06X", value); }
}
