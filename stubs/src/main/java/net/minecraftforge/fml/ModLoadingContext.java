// Stand-in for net.minecraftforge.fml.ModLoadingContext (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private final List<ModConfig> configs = new ArrayList<>();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        configs.add(new ModConfig(type, spec, fileName));
    }

    /** The configs registered so far, in order (their values hold the defaults until the host loads their files). */
    public List<ModConfig> getConfigs() {
        return Collections.unmodifiableList(configs);
    }
}
