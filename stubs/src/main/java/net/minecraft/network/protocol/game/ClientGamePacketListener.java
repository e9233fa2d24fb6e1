// Stand-in for net.minecraft.network.protocol.game.ClientGamePacketListener (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.network.protocol.game;

/** The client side of the game connection (the receiver type of clientbound packets). */
public interface ClientGamePacketListener {
}
