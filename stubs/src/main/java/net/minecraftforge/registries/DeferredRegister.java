// Stand-in for net.minecraftforge.registries.DeferredRegister (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.registries;

public class DeferredRegister<T> {
}
