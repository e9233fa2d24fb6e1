// Stand-in for net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.network.protocol.game;

/** Sets how long titles fade in, stay and fade out, in ticks. */
public class ClientboundSetTitlesAnimationPacket implements net.minecraft.network.protocol.Packet<ClientGamePacketListener> {
    private final int fadeIn, stay, fadeOut;

    public ClientboundSetTitlesAnimationPacket(int fadeIn, int stay, int fadeOut) { this.fadeIn = fadeIn; this.stay = stay; this.fadeOut = fadeOut; }

    public int getFadeIn() { return fadeIn; }
    public int getStay() { return stay; }
    public int getFadeOut() { return fadeOut; }
}
