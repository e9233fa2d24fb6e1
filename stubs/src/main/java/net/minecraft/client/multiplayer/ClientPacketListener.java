// Stand-in for net.minecraft.client.multiplayer.ClientPacketListener (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.multiplayer;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

/** The client's end of the connection; the mod's messages go through its SimpleChannel, the player's own input through here. */
public class ClientPacketListener {
    /** Tells the server what the player's keys do to its player (the game's player command and movement packets): sneaking and jumping. */
    public void sendInput(UUID player, boolean shiftKeyDown, boolean jumping) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        ServerPlayer target = server == null ? null : server.m_6846_().m_11259_(player);
        if (target != null) target.f_8906_.handleInput(shiftKeyDown, jumping);
    }
}
