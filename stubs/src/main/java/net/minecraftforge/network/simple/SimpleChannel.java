// Stand-in for net.minecraftforge.network.simple.SimpleChannel (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.network.simple;

public class SimpleChannel {
}
