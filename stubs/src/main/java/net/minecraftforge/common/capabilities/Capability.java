// Stand-in for net.minecraftforge.common.capabilities.Capability (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.common.capabilities;

/** One instance per capability type name, handed out by CapabilityManager. */
public class Capability<T> {
    private final String name;
    boolean registered;

    Capability(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isRegistered() {
        return registered;
    }

    @Override
    public String toString() {
        return "Capability[" + name + "]";
    }
}
