// Stand-in for net.minecraft.commands.arguments.EntityAnchorArgument (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
    /** Which point of an entity a look-at aims from. */
    public enum Anchor {
        EYES
    }
}
