// Stand-in for net.minecraft.data.DataProvider (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.data;

import java.util.concurrent.CompletableFuture;

/** One generator of data files; the data run runs each one added to the DataGenerator. */
public interface DataProvider {
    CompletableFuture<?> run(CachedOutput output);

    String getName();
}
