// Stand-in for net.minecraft.world.level.block.state.properties.Property (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level.block.state.properties;

/** A named property of a block state, with the value a state has when none was set. */
public class Property<T extends Comparable<T>> {
    private final String name;
    private final T defaultValue;

    public Property(String name, T defaultValue) { this.name = name; this.defaultValue = defaultValue; }

    public String getName() { return name; }
    public T getDefaultValue() { return defaultValue; }

    @Override public String toString() { return name; }
}
