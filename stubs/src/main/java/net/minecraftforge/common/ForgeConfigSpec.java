// Stand-in for net.minecraftforge.common.ForgeConfigSpec (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.common;

public class ForgeConfigSpec {
    public static class Builder {
    }
    public static class ConfigValue<T> {
    }
}
