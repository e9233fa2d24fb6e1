// Stand-in for net.minecraft.server.level.ServerPlayer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.server.level;

import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

/** A player on the server, with its end of the connection; the messages it is sent go to the server's chat lines. */
public class ServerPlayer extends net.minecraft.world.entity.player.Player implements net.minecraft.commands.CommandSource {
    public final ServerGamePacketListenerImpl f_8906_;
    private final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
        this.f_8906_ = new ServerGamePacketListenerImpl(server, new Connection(true), this);
    }

    @Override public void m_213846_(Component message) { server.addChatLine(message.getString()); }

    @Override public void m_5661_(Component message, boolean overlay) { server.addChatLine((overlay ? "[action bar] " : "") + message.getString()); }

    /** A tick of the player, after which its open menu sends its changes. */
    @Override public void m_8119_() { super.m_8119_(); containerMenu.m_38946_(); }

    /** A player on the server attacks as any player does. */
    @Override public void m_5706_(net.minecraft.world.entity.Entity target) { super.m_5706_(target); }

    /** Whether the player has left the server. */
    public boolean m_9232_() { return !server.m_6846_().m_11314_().contains(this); }

    /** Moves the player to the level (joining it when it is another one), at the position and facing. */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        if (level != m_9236_()) level.m_7967_(this);
        m_7678_(x, y, z, yRot, xRot);
    }
}
