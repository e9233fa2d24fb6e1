// Stand-in for net.minecraft.data.DataGenerator (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Collects the data providers to run and the output folder they write to. */
public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path root) { this.output = new PackOutput(root); }

    public PackOutput getPackOutput() { return output; }

    /** Keeps the provider when it is to run; gives it back either way. */
    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    public List<DataProvider> getProviders() { return Collections.unmodifiableList(providers); }

    /** Runs every provider kept, in the order added; gives the files they wrote. */
    public List<Path> run() throws IOException {
        List<Path> written = new ArrayList<>();
        CachedOutput cache = (path, data, hash) -> {
            Files.createDirectories(path.getParent());
            Files.write(path, data);
            written.add(path);
        };
        for (DataProvider provider : providers) provider.run(cache).join();
        return written;
    }
}
