// Stand-in for net.minecraft.network.chat.Style (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.network.chat;

/** Colour, bold, underline and click action of a text; null means "as the parent". Each with-method gives a changed copy. */
public class Style {
    public static final Style f_131099_ = new Style(null, null, null, null);

    private final TextColor color;
    private final Boolean bold, underlined;
    private final ClickEvent clickEvent;

    private Style(TextColor color, Boolean bold, Boolean underlined, ClickEvent clickEvent) {
        this.color = color; this.bold = bold; this.underlined = underlined; this.clickEvent = clickEvent;
    }

    public Style m_131148_(TextColor color) { return new Style(color, bold, underlined, clickEvent); }
    public Style m_131155_(boolean bold) { return new Style(color, bold, underlined, clickEvent); }
    public Style m_131162_(boolean underlined) { return new Style(color, bold, underlined, clickEvent); }
    public Style m_131142_(ClickEvent event) { return new Style(color, bold, underlined, event); }

    public TextColor getColor() { return color; }
    public boolean isBold() { return Boolean.TRUE.equals(bold); }
    public boolean isUnderlined() { return Boolean.TRUE.equals(underlined); }
    public ClickEvent getClickEvent() { return clickEvent; }

    /** This style with the parent's values where this one has none. */
    public Style applyTo(Style parent) {
        return new Style(color != null ? color : parent.color, bold != null ? bold : parent.bold,
                underlined != null ? underlined : parent.underlined, clickEvent != null ? clickEvent : parent.clickEvent);
    }
}
