// Stand-in for net.minecraft.server.players.PlayerList (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** The players on the server, in join order. */
public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public List<ServerPlayer> m_11314_() { return players; }

    public ServerPlayer m_11259_(UUID uuid) {
        for (ServerPlayer p : players) if (p.m_20148_().equals(uuid)) return p;
        return null;
    }

    /** Sends the message to every player (overlay: to the action bar). */
    public void m_240416_(Component message, boolean overlay) {
        for (ServerPlayer p : new ArrayList<>(players)) p.m_5661_(message, overlay);
    }

    /** Host side: a player joins; its connection is opened and it is added to its level. */
    public void addPlayer(ServerPlayer player) {
        players.add(player);
        server.m_129919_().m_184193_().add(player.f_8906_.connection);
        player.m_9236_().m_7967_(player);
    }

    /** Host side: a player leaves; its connection closes. */
    public void removePlayer(ServerPlayer player) {
        players.remove(player);
        player.f_8906_.connection.disconnect();
        server.m_129919_().m_184193_().remove(player.f_8906_.connection);
    }
}
