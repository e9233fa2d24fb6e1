// Stand-in for net.minecraft.client.player.LocalPlayer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.InteractionHand;

/** The player of this client, with its movement input and its connection. */
public class LocalPlayer extends net.minecraft.client.player.AbstractClientPlayer {
    public final Input f_108618_ = new Input();
    public final ClientPacketListener connection = new ClientPacketListener();

    public LocalPlayer(ClientLevel level) {
        super(level);
    }

    /** Reads the keys into the input first: the player sneaks while the sneak key is held and jumps while the jump key is, and the server is told. */
    @Override
    public void m_8107_() {
        f_108618_.tick(m_6144_(), 0.3F);
        setShiftKeyDown(f_108618_.f_108573_);
        setJumping(f_108618_.f_108572_);
        connection.sendInput(m_20148_(), f_108618_.f_108573_, f_108618_.f_108572_);
        super.m_8107_();
    }

    /** The player's own swing (what the swing hits is the server's, which the host's attack reaches itself). */
    @Override
    public void swing(InteractionHand hand) {
        super.swing(hand);
    }

    /** Closing the menu also closes the screen showing it. */
    @Override
    public void m_6915_() {
        super.m_6915_();
        Minecraft.m_91087_().m_91152_(null);
    }
}
