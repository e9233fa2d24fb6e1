// Stand-in for net.minecraftforge.network.NetworkRegistry (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.network;

public class NetworkRegistry {
}
