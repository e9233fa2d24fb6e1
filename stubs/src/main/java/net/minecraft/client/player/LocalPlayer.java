// Stand-in for net.minecraft.client.player.LocalPlayer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;

/** The player of this client, with its movement input and its connection. */
public class LocalPlayer extends net.minecraft.client.player.AbstractClientPlayer {
    public final Input f_108618_ = new Input();
    public final ClientPacketListener connection = new ClientPacketListener();

    public LocalPlayer(ClientLevel level) {
        super(level);
    }

    /** Closing the menu also closes the screen showing it. */
    @Override
    public void m_6915_() {
        super.m_6915_();
        Minecraft.m_91087_().m_91152_(null);
    }
}
