// Stand-in for net.minecraft.data.DataGenerator (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Collects the data providers to run and the output folder they write to. */
public class DataGenerator {
    private final PackOutput output;
    private final List<Object> providers = new ArrayList<>();

    public DataGenerator(Path root) { this.output = new PackOutput(root); }

    public PackOutput getPackOutput() { return output; }

    /** Keeps the provider when it is to run; gives it back either way. */
    public <T> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    public List<Object> getProviders() { return Collections.unmodifiableList(providers); }
}
