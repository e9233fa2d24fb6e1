// Stand-in for net.minecraft.world.item.SpawnEggItem (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.item;

import java.util.IdentityHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.registries.ForgeRegistries;

/** An egg that spawns an entity type; two colours for its two layers. */
public class SpawnEggItem extends net.minecraft.world.item.Item {
    private static final Map<EntityType<?>, SpawnEggItem> BY_TYPE = new IdentityHashMap<>();

    @Nullable private final EntityType<?> defaultType;
    private final int backgroundColor;
    private final int highlightColor;

    public SpawnEggItem(@Nullable EntityType<? extends Mob> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.defaultType = type;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
        if (type != null) BY_TYPE.put(type, this);
    }

    @Nullable public static SpawnEggItem m_43213_(@Nullable EntityType<?> type) { return BY_TYPE.get(type); }

    public int m_43211_(int layer) { return layer == 0 ? backgroundColor : highlightColor; }

    /** The type named by the stack's EntityTag id, else the egg's own type. */
    public EntityType<?> m_43228_(@Nullable CompoundTag tag) {
        if (tag != null && tag.m_128441_("EntityTag")) {
            CompoundTag entityTag = tag.m_128469_("EntityTag");
            if (entityTag.m_128441_("id")) {
                EntityType<?> named = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(entityTag.m_128461_("id")));
                if (named != null) return named;
            }
        }
        return defaultType;
    }

    /** Used on a block: spawns the entity at that block (beside it when the block is solid) and uses one egg. */
    @Override public InteractionResult m_6225_(UseOnContext context) {
        if (!(context.m_43725_() instanceof ServerLevel level)) return InteractionResult.SUCCESS;
        BlockPos pos = context.m_8083_();
        BlockPos spawnPos = level.m_8055_(pos).m_60812_(level, pos).m_83281_() ? pos : pos.m_121945_(context.m_43719_());
        ItemStack stack = context.m_43722_();
        EntityType<?> type = m_43228_(stack.m_41783_());
        Entity entity = type == null ? null : type.m_20592_(level, stack, context.m_43723_(), spawnPos, MobSpawnType.SPAWN_EGG, true, !pos.equals(spawnPos) && context.m_43719_() == Direction.UP);
        if (entity != null) stack.m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
