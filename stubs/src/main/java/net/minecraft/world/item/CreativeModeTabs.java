// Stand-in for net.minecraft.world.item.CreativeModeTabs (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Keys of the game's own creative tabs that the mod names. */
public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256839_ = ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("minecraft", "food_and_drinks"));
}
