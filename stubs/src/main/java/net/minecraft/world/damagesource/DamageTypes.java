// Stand-in for net.minecraft.world.damagesource.DamageTypes (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Keys of the damage types. Paths are the names the mod's own code gives them; an unnamed one keeps its field name. */
public class DamageTypes {
    public static final ResourceKey<DamageType> f_268433_ = key("generic");
    public static final ResourceKey<DamageType> f_268724_ = key("fell_out_of_world");
    public static final ResourceKey<DamageType> f_268444_ = key("freeze");
    public static final ResourceKey<DamageType> f_268450_ = key("lightning");
    public static final ResourceKey<DamageType> f_268468_ = key("heat");
    public static final ResourceKey<DamageType> f_268722_ = key("f_268722_");
    public static final ResourceKey<DamageType> f_268631_ = key("f_268631_");
    public static final ResourceKey<DamageType> f_268671_ = key("f_268671_");

    static ResourceKey<DamageType> key(String path) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", path));
    }
}
