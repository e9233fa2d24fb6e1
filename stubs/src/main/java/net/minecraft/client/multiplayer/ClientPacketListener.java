// Stand-in for net.minecraft.client.multiplayer.ClientPacketListener (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.multiplayer;

/** The client's end of the connection; messages go through the mod's SimpleChannel, so it holds nothing. */
public class ClientPacketListener {
}
