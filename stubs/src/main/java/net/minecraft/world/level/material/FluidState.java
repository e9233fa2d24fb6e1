// Stand-in for net.minecraft.world.level.material.FluidState (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level.material;

import java.util.Set;
import net.minecraft.tags.TagKey;

/** The fluid at a position, known by its tags (water, lava...), or none. */
public class FluidState {
    public static final FluidState EMPTY = new FluidState(null);

    private final Set<TagKey<FluidState>> tags;

    /** A fluid with the given tags; null for no fluid. */
    public FluidState(Set<TagKey<FluidState>> tags) { this.tags = tags; }

    public boolean m_76178_() { return tags == null; }
    public boolean m_205070_(TagKey<FluidState> tag) { return tags != null && tags.contains(tag); }
}
