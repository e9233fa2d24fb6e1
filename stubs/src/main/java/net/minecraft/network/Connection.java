// Stand-in for net.minecraft.network.Connection (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.network;

/** A connection between a client and the server; the console host's own player uses an in-memory one. */
public class Connection {
    private final boolean memory;
    private boolean connected = true;

    public Connection(boolean memory) { this.memory = memory; }

    /** One network tick: nothing is sent over a wire here. */
    public void m_129483_() { }

    public boolean m_129536_() { return connected; }

    public boolean m_129537_() { return memory; }

    public void disconnect() { connected = false; }
}
