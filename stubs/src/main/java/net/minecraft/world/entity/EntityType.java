// Stand-in for net.minecraft.world.entity.EntityType (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.function.BiFunction;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

/** A kind of entity: its factory, category and default size. */
public class EntityType<T extends Entity> {
    /** Players are made by the server and client sides, not by a type's factory. */
    public static final EntityType<Player> f_20532_ = vanilla("player", 0.6F, 1.8F);
    /** The mod only names these two (a fallback kind and a kind to leave alone); the stand-in has no entities of them. */
    public static final EntityType<Entity> f_20510_ = vanilla("pig", 0.9F, 0.9F);
    public static final EntityType<Entity> f_20557_ = vanilla("cow", 0.9F, 1.4F);

    static {
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", "player"), f_20532_);
    }

    private static <T extends Entity> EntityType<T> vanilla(String name, float width, float height) {
        return Builder.<T>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(width, height).m_20712_(name);
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final String name;
    private BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory;

    public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, String name) {
        this.factory = factory;
        this.category = category;
        this.dimensions = dimensions;
        this.name = name;
    }

    /** Makes a new entity of this type in the level through its factory (null when the type has none). */
    @Nullable
    public T m_20615_(Level level) {
        return factory.create(this, level);
    }

    /** Forge: the client's entity for a spawn message, made by the type's client factory when it has one. */
    @Nullable
    public T customClientSpawn(PlayMessages.SpawnEntity packet, Level level) {
        return clientFactory == null ? m_20615_(level) : clientFactory.apply(packet, level);
    }

    /** Makes an entity at the block position, names it after the stack, readies a mob for spawning and adds it to the level. */
    @Nullable
    public T m_20592_(ServerLevel level, @Nullable ItemStack stack, @Nullable Player player, BlockPos pos,
                      MobSpawnType reason, boolean shouldOffsetY, boolean shouldOffsetYMore) {
        T entity = m_20615_(level);
        if (entity == null) return null;
        // With an offset it stands on top of the block at pos, if that block has a shape (every shape is a full cube,
        // so the block below never reaches up into pos and shouldOffsetYMore changes nothing).
        double y = pos.m_123342_() + (shouldOffsetY && !level.m_8055_(pos).m_60812_(level, pos).m_83281_() ? 1 : 0);
        entity.m_7678_(pos.m_123341_() + 0.5, y, pos.m_123343_() + 0.5, level.m_213780_().m_188501_() * 360.0F, 0.0F);
        if (entity instanceof Mob mob) {
            mob.f_20885_ = mob.m_146908_();
            mob.f_20883_ = mob.m_146908_();
            mob.m_6518_(level, level.m_6436_(pos), reason, null, null);
        }
        if (stack != null && stack.m_41788_()) entity.m_6593_(stack.m_41786_());
        level.m_7967_(entity);
        return entity;
    }

    @Nullable
    public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType reason) {
        return m_20592_(level, null, null, pos, reason, true, false);
    }

    public static Optional<EntityType<?>> m_20632_(String id) {
        ResourceLocation key = ResourceLocation.m_135820_(id);
        return key == null ? Optional.empty() : Optional.ofNullable(ForgeRegistries.ENTITY_TYPES.getValue(key));
    }

    EntityDimensions dimensions() {
        return dimensions;
    }

    /** "entity.<namespace>.<path>" from the registry key, or the builder's name before registration. */
    String descriptionId() {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this);
        return key == null ? "entity.minecraft." + name : "entity." + key.m_135827_() + "." + key.m_135815_();
    }

    @Override
    public String toString() {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this);
        return key == null ? name : key.toString();
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
        private BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }

        // Network tuning: every entity of the client's level is tracked, each tick.
        public Builder<T> setTrackingRange(int range) {
            return this;
        }

        public Builder<T> setUpdateInterval(int interval) {
            return this;
        }

        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
            return this;
        }

        public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory) {
            this.clientFactory = clientFactory;
            return this;
        }

        public EntityType<T> m_20712_(String name) {
            EntityType<T> type = new EntityType<>(factory, category, dimensions, name);
            type.clientFactory = clientFactory;
            return type;
        }
    }
}
