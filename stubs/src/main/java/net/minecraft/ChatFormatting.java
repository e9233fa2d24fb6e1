// Stand-in for net.minecraft.ChatFormatting (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft;

/** Named text colours. */
public enum ChatFormatting {
    GRAY(0xAAAAAA), LIGHT_PURPLE(0xFF55FF);

    private final int color;

    ChatFormatting(int color) { this.color = color; }

    public int getColor() { return color; }
}
