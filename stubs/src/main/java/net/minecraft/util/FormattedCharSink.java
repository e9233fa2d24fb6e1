// Stand-in for net.minecraft.util.FormattedCharSink (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

/** Takes one character (its index, style and code point); false stops the feed. */
@FunctionalInterface
public interface FormattedCharSink {
    boolean accept(int index, Style style, int codePoint);
}
