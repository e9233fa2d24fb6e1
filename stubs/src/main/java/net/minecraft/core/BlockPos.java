// Stand-in for net.minecraft.core.BlockPos (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.core;

public class BlockPos {
    public static class MutableBlockPos extends net.minecraft.core.BlockPos {
    }
}
