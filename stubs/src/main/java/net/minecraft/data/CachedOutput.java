// Stand-in for net.minecraft.data.CachedOutput (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.data;

import com.google.common.hash.HashCode;
import java.io.IOException;
import java.nio.file.Path;

/** Where providers write their files during the data run. */
public interface CachedOutput {
    void writeIfNeeded(Path path, byte[] data, HashCode hash) throws IOException;
}
