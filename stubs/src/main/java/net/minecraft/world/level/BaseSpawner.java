// Stand-in for net.minecraft.world.level.BaseSpawner (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

/** What a spawner spawns: the tag SpawnData {entity: {id, ...}}. */
public class BaseSpawner {
    private CompoundTag spawnData = new CompoundTag();

    public void setEntityId(EntityType<?> type) {
        CompoundTag entity = new CompoundTag();
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(type);
        if (key != null) entity.m_128359_("id", key.toString());
        spawnData = new CompoundTag();
        spawnData.m_128365_("entity", entity);
    }

    public CompoundTag m_186381_(CompoundTag tag) {
        tag.m_128365_("SpawnData", spawnData);
        return tag;
    }

    public void m_151328_(@Nullable Level level, BlockPos pos, CompoundTag tag) {
        if (tag.m_128441_("SpawnData")) spawnData = tag.m_128469_("SpawnData");
    }
}
