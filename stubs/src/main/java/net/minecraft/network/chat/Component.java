// Stand-in for net.minecraft.network.chat.Component (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.network.chat;

import net.minecraft.util.FormattedCharSequence;

/** A piece of chat text: a literal or a translation key with arguments, a style and appended siblings. */
public interface Component {
    /** The plain text: literals as written, translations through Language (else the key with its arguments), then the siblings. */
    String getString();

    Style m_7383_();

    /** A mutable copy of this component, its siblings included. */
    MutableComponent m_6881_();

    /** The characters of the text, each with its style. */
    FormattedCharSequence m_7532_();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null, new Object[0]); }

    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key, new Object[0]); }

    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, args); }

    static MutableComponent m_237119_() { return m_237113_(""); }
}
