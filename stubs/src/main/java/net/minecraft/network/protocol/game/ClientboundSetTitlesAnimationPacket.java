// Stand-in for net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.network.protocol.game;

public class ClientboundSetTitlesAnimationPacket implements net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> {
}
