// Stand-in for net.minecraftforge.api.distmarker.Dist (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }
}
