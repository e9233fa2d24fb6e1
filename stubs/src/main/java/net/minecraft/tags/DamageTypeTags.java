// Stand-in for net.minecraft.tags.DamageTypeTags (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/** The game's damage_type tags that the mod names, each named after its field. */
public class DamageTypeTags {
    private static final ResourceKey<Registry<DamageType>> REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("damage_type"));
    public static final TagKey<DamageType> f_268745_ = TagKey.m_203882_(REGISTRY, new ResourceLocation("f_268745_"));
}
