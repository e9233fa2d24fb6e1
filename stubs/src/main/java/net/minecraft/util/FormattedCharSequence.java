// Stand-in for net.minecraft.util.FormattedCharSequence (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.util;

/** A styled text given character by character to a sink. */
@FunctionalInterface
public interface FormattedCharSequence {
    /** Feeds every character to the sink; false when the sink stopped early. */
    boolean m_13731_(FormattedCharSink sink);
}
