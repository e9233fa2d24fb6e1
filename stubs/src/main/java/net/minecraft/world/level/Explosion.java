// Stand-in for net.minecraft.world.level.Explosion (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A blast at a point: living entities within twice the radius take damage that falls off with distance
 * (the source entity itself is spared); when it breaks blocks, every non-air block within the radius turns to air.
 */
public class Explosion {
    @Nullable private final Entity source;
    private final Vec3 center;
    private final float radius;
    private final boolean breaksBlocks;

    public Explosion(@Nullable Entity source, double x, double y, double z, float radius, boolean breaksBlocks) {
        this.source = source;
        this.center = new Vec3(x, y, z);
        this.radius = radius;
        this.breaksBlocks = breaksBlocks;
    }

    public Vec3 getPosition() { return center; }
    public float getRadius() { return radius; }

    void explode(Level level) {
        double reach = radius * 2;
        DamageSource damage = new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_)
                .m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", "explosion"))), source);
        List<LivingEntity> hit = level.m_6443_(LivingEntity.class, new AABB(center.f_82479_ - reach, center.f_82480_ - reach, center.f_82481_ - reach,
                center.f_82479_ + reach, center.f_82480_ + reach, center.f_82481_ + reach), e -> e != source);
        for (LivingEntity e : hit) {
            double d = e.m_20182_().m_82546_(center).m_82553_();
            if (d < reach) e.m_6469_(damage, (float) ((1 - d / reach) * radius * 4));
        }
        if (!breaksBlocks) return;
        int r = (int) Math.ceil(radius);
        for (int dx = -r; dx <= r; dx++) for (int dy = -r; dy <= r; dy++) for (int dz = -r; dz <= r; dz++) {
            if (dx * dx + dy * dy + dz * dz > radius * radius) continue;
            BlockPos pos = new BlockPos((int) Math.floor(center.f_82479_) + dx, (int) Math.floor(center.f_82480_) + dy, (int) Math.floor(center.f_82481_) + dz);
            if (!level.m_8055_(pos).m_60795_()) level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
    }
}
