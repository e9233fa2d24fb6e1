// Stand-in for net.minecraft.client.player.RemotePlayer (Minecraft 1.20.1): a plain replacement of the host API, for the client's copies of other players.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;

/** Another player as this client sees it: the client's copy, moved by what the server sends. */
public class RemotePlayer extends AbstractClientPlayer {
    public RemotePlayer(ClientLevel level, String name) {
        super(level, name);
    }
}
