// Stand-in for net.minecraft.locale.Language (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.locale;

/** Translations by key. No language files ship, so every key stands for itself. */
public abstract class Language {
    private static final Language INSTANCE = new Language() {
        @Override public String m_6834_(String key) { return key; }
    };

    public static Language m_128107_() { return INSTANCE; }

    /** The text for the key, or the key itself. */
    public abstract String m_6834_(String key);
}
