// Stand-in for net.minecraft.stats.Stat (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.stats;

/** One statistic: its kind and the value it counts. */
public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    Stat(StatType<T> type, T value) { this.type = type; this.value = value; }

    public StatType<T> getType() { return type; }
    public T getValue() { return value; }

    @Override public String toString() { return type.getName() + ":" + value; }
}
