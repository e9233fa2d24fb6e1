// Stand-in for net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;

/** Shows a title on the client's screen. */
public class ClientboundSetTitleTextPacket implements net.minecraft.network.protocol.Packet<ClientGamePacketListener> {
    private final Component text;

    public ClientboundSetTitleTextPacket(Component text) { this.text = text; }

    public Component getText() { return text; }
}
