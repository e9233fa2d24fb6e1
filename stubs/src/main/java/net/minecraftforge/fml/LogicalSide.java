// Stand-in for net.minecraftforge.fml.LogicalSide (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }

    public boolean isServer() {
        return this == SERVER;
    }
}
