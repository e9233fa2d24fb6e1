// Stand-in for net.minecraft.network.protocol.Packet (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.network.protocol;

/** A message to the side whose listener type is T. */
public interface Packet<T> {
}
