// Stand-in for net.minecraft.network.chat.MutableComponent (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.FormattedCharSink;

/** The one kind of component: either literal text or a translation key with arguments. The with/append methods change this one. */
public class MutableComponent implements Component {
    private final String text, key;
    private final Object[] args;
    private Style style = Style.f_131099_;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, String key, Object[] args) { this.text = text; this.key = key; this.args = args; }

    /** The literal text (null for a translation), the translation key (null for a literal) and its arguments. */
    public String getText() { return text; }
    public String getKey() { return key; }
    public Object[] getArgs() { return args; }
    public List<Component> getSiblings() { return siblings; }

    public MutableComponent m_130948_(Style style) { this.style = style; return this; }
    public MutableComponent m_130938_(UnaryOperator<Style> op) { style = op.apply(style); return this; }
    /**
     * Only the colour is applied; the game also sets bold, underline and other flag formats.
     */
    public MutableComponent m_130940_(ChatFormatting format) { style = style.m_131148_(TextColor.m_131266_(format.getColor())); return this; }
    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }
    public MutableComponent m_130946_(String text) { return m_7220_(Component.m_237113_(text)); }

    @Override public Style m_7383_() { return style; }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent c = new MutableComponent(text, key, args.clone());
        c.style = style;
        c.siblings.addAll(siblings);
        return c;
    }

    /** This component's own text, without the siblings. */
    private String ownText() {
        if (text != null) return text;
        String format = Language.m_128107_().m_6834_(key);
        if (args.length == 0) return format;
        // Lists the arguments in parentheses after the looked-up text; the game puts them in its
        // %s placeholders.
        return format + Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).collect(Collectors.joining(", ", "(", ")"));
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(ownText());
        for (Component s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    @Override
    public FormattedCharSequence m_7532_() { return sink -> visit(sink, Style.f_131099_, new int[1]); }

    private boolean visit(FormattedCharSink sink, Style parent, int[] index) {
        Style own = style.applyTo(parent);
        String s = ownText();
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            if (!sink.accept(index[0]++, own, cp)) return false;
            i += Character.charCount(cp);
        }
        for (Component c : siblings) {
            if (c instanceof MutableComponent m ? !m.visit(sink, own, index) : !c.m_7532_().m_13731_(sink)) return false;
        }
        return true;
    }

    /**
     * Plain text here; the game's toString prints contents, style and siblings.
     */
    @Override public String toString() { return getString(); }
}
