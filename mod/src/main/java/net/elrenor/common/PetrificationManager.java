/*
 * Turns a living entity into a statue entity. On the server, petrify builds a PetrifiedStatue from
 * the entity, copies its position and facing, removes the original as killed and adds the statue
 * to the same level. isPetrified only reads a boolean flag from persistent data; a missing key
 * reads as false.
 */
package net.elrenor.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.elrenor.entity.PetrifiedStatue;

public final class PetrificationManager {
    public static final String PETRIFIED_TAG = "thip_petrified";
    public static final ResourceLocation BRONZE_TEXTURE = new ResourceLocation("thip", "textures/entities/bronze.png");

    public static boolean isPetrified(Entity entity) {
        return entity != null && entity.getPersistentData().m_128471_(PETRIFIED_TAG);
    }

    public static void petrify(LivingEntity livingEntity) {
        // Statues are skipped so a statue is never petrified again, and client-side calls do
        // nothing.
        if (livingEntity == null || livingEntity.m_9236_().m_5776_() || livingEntity instanceof PetrifiedStatue) {
            return;
        }

        PetrifiedStatue statue = PetrifiedStatue.buildStatueEntity(livingEntity);
        // If no statue can be built, the original entity is left untouched.
        if (statue == null) {
            return;
        }
        statue.m_19890_(livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), livingEntity.m_146908_(), livingEntity.m_146909_());
        // Current and previous body and head yaw all take the source's yaw, so the statue starts
        // with no interpolated turn.
        statue.f_20883_ = livingEntity.m_146908_();
        statue.f_20885_ = livingEntity.m_146908_();
        statue.f_20884_ = livingEntity.m_146908_();
        statue.f_20886_ = livingEntity.m_146908_();
        statue.m_6210_();

        // The original is removed before the statue is added, so both never exist in the level
        // together.
        livingEntity.m_142687_(Entity.RemovalReason.KILLED);
        livingEntity.m_9236_().m_7967_(statue);
    }
}
