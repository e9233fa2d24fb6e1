// Stand-in for net.minecraft.tags.FluidTags (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.FluidState;

/** The game's fluid tags that the mod names, each named after its field; they tag fluid states (the stand-in has no separate Fluid type). */
public class FluidTags {
    private static final ResourceKey<Registry<FluidState>> REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("fluid"));
    public static final TagKey<FluidState> f_13131_ = TagKey.m_203882_(REGISTRY, new ResourceLocation("f_13131_"));
    public static final TagKey<FluidState> f_13132_ = TagKey.m_203882_(REGISTRY, new ResourceLocation("f_13132_"));
}
