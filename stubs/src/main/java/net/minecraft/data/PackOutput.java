// Stand-in for net.minecraft.data.PackOutput (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.data;

import java.nio.file.Path;

/** Where generated data files go. */
public class PackOutput {
    private final Path root;

    public PackOutput(Path root) { this.root = root; }

    public Path getOutputFolder() { return root; }
}
