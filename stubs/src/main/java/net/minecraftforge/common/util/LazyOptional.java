// Stand-in for net.minecraftforge.common.util.LazyOptional (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.common.util;

public class LazyOptional<T> {
}
