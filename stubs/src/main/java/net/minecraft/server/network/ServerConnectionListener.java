// Stand-in for net.minecraft.server.network.ServerConnectionListener (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.server.network;

import java.util.Collections;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.Connection;

/** The server's open connections, one per joined player. */
public class ServerConnectionListener {
    private final List<Connection> connections = Collections.synchronizedList(new ArrayList<>());

    public List<Connection> m_184193_() { return connections; }
}
