// Stand-in for net.minecraft.world.damagesource.DamageSources (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/** Makes the damage sources of a level (Level.m_269111_()); each kind has its own damage type key. */
public class DamageSources {
    private final Registry<DamageType> types;

    public DamageSources(RegistryAccess access) {
        this.types = access.m_175515_(Registries.f_268580_);
    }

    private DamageSource source(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
        return new DamageSource(types.m_246971_(key), direct, causing);
    }

    public DamageSource m_269264_() {
        return source(DamageTypes.f_268433_, null, null);
    }

    /** An attack by a living entity. */
    public DamageSource m_269333_(LivingEntity attacker) {
        return source(DamageTypes.key("m_269333_"), attacker, attacker);
    }

    public DamageSource m_269104_(Entity direct, @Nullable Entity causing) {
        return source(DamageTypes.key("m_269104_"), direct, causing);
    }

    /** A thrown entity hit; the thrower is the cause. */
    public DamageSource m_269525_(Entity thrown, @Nullable Entity thrower) {
        return source(DamageTypes.key("m_269525_"), thrown, thrower);
    }

    public DamageSource m_269548_() {
        return source(DamageTypes.key("m_269548_"), null, null);
    }

    public DamageSource m_269387_() {
        return source(DamageTypes.key("m_269387_"), null, null);
    }
}
