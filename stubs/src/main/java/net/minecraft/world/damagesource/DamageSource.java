// Stand-in for net.minecraft.world.damagesource.DamageSource (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

/** A damage: its type, the entity that dealt it directly and the one that caused it. */
public class DamageSource {
    private final Holder<DamageType> type;
    @Nullable private final Entity directEntity;
    @Nullable private final Entity causingEntity;

    public DamageSource(Holder<DamageType> type, @Nullable Entity direct, @Nullable Entity causing) {
        this.type = type;
        this.directEntity = direct;
        this.causingEntity = causing;
    }

    public DamageSource(Holder<DamageType> type, @Nullable Entity entity) {
        this(type, entity, entity);
    }

    public DamageSource(Holder<DamageType> type) {
        this(type, null, null);
    }

    @Nullable
    public Entity m_7639_() {
        return causingEntity;
    }

    @Nullable
    public Entity m_7640_() {
        return directEntity;
    }

    public boolean m_276093_(ResourceKey<DamageType> key) {
        return type.m_203543_().map(key::equals).orElse(false);
    }

    /** No damage-type tags are loaded in the stand-in, so no type belongs to a tag. */
    public boolean m_269533_(TagKey<DamageType> tag) {
        return false;
    }

    @Override
    public String toString() {
        return "DamageSource(" + type.m_203543_().map(k -> k.m_135782_().toString()).orElse("?") + ")";
    }
}
