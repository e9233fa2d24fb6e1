// Stand-in for net.minecraft.server.level.ServerPlayer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.server.level;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** A player on the server, with its end of the connection; the messages it is sent go to the server's chat lines. */
public class ServerPlayer extends net.minecraft.world.entity.player.Player implements net.minecraft.commands.CommandSource {
    public final ServerGamePacketListenerImpl f_8906_;
    private final MinecraftServer server;
    /** The boss bars shown to this player, in the order they were added (ServerBossEvent keeps it). */
    final Set<ServerBossEvent> bossBars = new LinkedHashSet<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
        this.f_8906_ = new ServerGamePacketListenerImpl(server, new Connection(true), this);
    }

    @Override public void m_213846_(Component message) { server.addChatLine(message.getString()); }

    @Override public void m_5661_(Component message, boolean overlay) { server.addChatLine((overlay ? "[action bar] " : "") + message.getString()); }

    /** A tick of the player, after which its open menu sends its changes. */
    @Override public void m_8119_() { super.m_8119_(); containerMenu.m_38946_(); }

    /** Host side: the boss bars this player sees. */
    public Collection<ServerBossEvent> getBossBars() { return Collections.unmodifiableSet(bossBars); }
    /** A player on the server attacks as any player does. */
    @Override public void m_5706_(net.minecraft.world.entity.Entity target) { super.m_5706_(target); }

    /** Whether the player has left the server. */
    public boolean m_9232_() { return !server.m_6846_().m_11314_().contains(this); }

    /** Moves the player to the position and facing; into another level, it leaves the old one, joins the new one and Forge posts PlayerChangedDimensionEvent. */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        Level from = m_9236_();
        if (level != from) from.removeEntity(this);
        m_7678_(x, y, z, yRot, xRot);
        if (level == from) return;
        level.m_7967_(this);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.m_46472_(), level.m_46472_()));
    }
}
