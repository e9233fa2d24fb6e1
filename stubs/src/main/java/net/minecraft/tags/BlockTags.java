// Stand-in for net.minecraft.tags.BlockTags (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/** The game's block tags that the mod names, each named after its field. */
public class BlockTags {
    private static final ResourceKey<Registry<Block>> REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("block"));
    public static final TagKey<Block> f_13029_ = TagKey.m_203882_(REGISTRY, new ResourceLocation("f_13029_"));
}
