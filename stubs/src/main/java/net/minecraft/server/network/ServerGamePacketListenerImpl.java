// Stand-in for net.minecraft.server.network.ServerGamePacketListenerImpl (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** The server's end of a player's connection: keeps the packets sent to the player; titles also go to the chat lines. */
public class ServerGamePacketListenerImpl {
    public final Connection connection;
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final List<Packet<?>> sent = new ArrayList<>();
    /** Host side: the client at the other end, which keeps its own copy of each entity the player sees; null when no client here plays this player. */
    public ClientView client;

    /** What the game's entity tracking tells a client: the player starts or stops seeing an entity. */
    public interface ClientView {
        void addEntity(Entity entity);

        void removeEntity(Entity entity);
    }

    public ServerGamePacketListenerImpl(MinecraftServer server, Connection connection, ServerPlayer player) {
        this.server = server; this.connection = connection; this.player = player;
    }

    public void m_9829_(Packet<?> packet) {
        sent.add(packet);
        if (packet instanceof ClientboundSetTitleTextPacket title) server.addChatLine("[title] " + title.getText().getString());
    }

    /** Moves the player to the position and facing. */
    public void m_9774_(double x, double y, double z, float yRot, float xRot) { player.m_7678_(x, y, z, yRot, xRot); }

    public List<Packet<?>> getSentPackets() { return sent; }

    /** The client's input for its player: sneaking while the sneak key is held, jumping while the jump key is. */
    public void handleInput(boolean shiftKeyDown, boolean jumping) {
        player.setShiftKeyDown(shiftKeyDown);
        player.setJumping(jumping);
    }
}
