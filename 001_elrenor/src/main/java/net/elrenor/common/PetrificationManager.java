/*
 * Replaces a living entity with a statue entity on the server, and reports petrification as a
 * boolean flag in an entity's persistent data.
 */
package net.elrenor.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.elrenor.entity.PetrifiedStatue;

public final class PetrificationManager {
    public static final String PETRIFIED_TAG = "thip_petrified";
    public static final ResourceLocation BRONZE_TEXTURE = new ResourceLocation("thip", "textures/entities/bronze.png");

    private PetrificationManager() {
    }

    public static boolean isPetrified(Entity entity) {
        return entity != null && entity.getPersistentData().m_128471_(PETRIFIED_TAG);
    }

    public static void petrify(LivingEntity entity) {
        // Client-side calls, statues themselves and failed statue builds leave the entity
        // untouched.
        if (entity == null || entity.m_9236_().m_5776_() || entity instanceof PetrifiedStatue) {
            return;
        }
        PetrifiedStatue statue = PetrifiedStatue.buildStatueEntity(entity);
        if (statue == null) {
            return;
        }
        statue.m_19890_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), entity.m_146909_());
        // Body and head rotation and their previous values all take the source yaw, so current and
        // previous values match.
        statue.f_20883_ = entity.m_146908_();
        statue.f_20885_ = entity.m_146908_();
        statue.f_20884_ = entity.m_146908_();
        statue.f_20886_ = entity.m_146908_();
        statue.m_6210_();
        // Replace the original entity with its statue
        entity.m_142687_(Entity.RemovalReason.KILLED);
        entity.m_9236_().m_7967_(statue);
    }
}
