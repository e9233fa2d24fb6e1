// Stand-in for net.minecraft.world.level.GameRules (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

/** One world's game rules: a value for every rule registered (rules register once, by name, when their class loads). */
public class GameRules {
    private static final Map<String, Key<?>> RULES = new LinkedHashMap<>();

    public enum Category {
        CHAT
    }

    /** A rule's name; rules are told apart by it. */
    public static final class Key<T extends Value<T>> {
        private final String id;
        private final Category category;
        private final Type<T> type;

        Key(String id, Category category, Type<T> type) { this.id = id; this.category = category; this.type = type; }

        public String getId() { return id; }
        @Override public String toString() { return id; }
    }

    /** How to make a rule's value. */
    public static final class Type<T extends Value<T>> {
        private final Supplier<T> factory;

        Type(Supplier<T> factory) { this.factory = factory; }
    }

    public abstract static class Value<T extends Value<T>> {
        /** Sets the value from its text form (as /gamerule does). */
        protected abstract void parse(String text);
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        BooleanValue(boolean value) { this.value = value; }

        public static Type<BooleanValue> m_46250_(boolean defaultValue) { return new Type<>(() -> new BooleanValue(defaultValue)); }

        public boolean m_46223_() { return value; }
        @Override protected void parse(String text) {
            if (!text.equals("true") && !text.equals("false")) throw new IllegalArgumentException("Expected true or false, got " + text);
            value = Boolean.parseBoolean(text);
        }
        @Override public String toString() { return Boolean.toString(value); }
    }

    public static <T extends Value<T>> Key<T> m_46189_(String name, Category category, Type<T> type) {
        Key<T> key = new Key<>(name, category, type);
        if (RULES.putIfAbsent(name, key) != null) throw new IllegalStateException("Duplicate game rule registration for " + name);
        return key;
    }

    private final Map<String, Value<?>> values = new LinkedHashMap<>();

    /** The value of a rule; a rule registered after this object was made starts at its default. */
    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T value(Key<T> key) {
        return (T) values.computeIfAbsent(key.id, n -> key.type.factory.get());
    }

    public boolean m_46207_(Key<BooleanValue> key) { return value(key).m_46223_(); }

    /** Sets a rule by name from text, as /gamerule does; false when no rule has that name. */
    public boolean set(String name, String text) {
        Key<?> key = RULES.get(name);
        if (key == null) return false;
        value(key).parse(text);
        return true;
    }

    /** Every registered rule's name with its current value. */
    public Map<String, String> asMap() {
        Map<String, String> out = new LinkedHashMap<>();
        for (Key<?> key : RULES.values()) out.put(key.id, value(key).toString());
        return out;
    }
}
