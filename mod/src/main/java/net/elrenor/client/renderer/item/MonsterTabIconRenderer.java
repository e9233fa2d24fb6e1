/*
 * Draws a live preview of a mob as an item's icon, choosing the mob from MonsterTabIcons by a tick
 * taken from a clock value on each call. One entity per type is built against the current client
 * level and reused. The cache, and the set of types that failed to build, are both emptied when
 * the level object changes. The outer call applies placement turns, then renderEntity scales the
 * entity, fixes its pose and hands it to the client's entity dispatcher.
 */
package net.elrenor.client.renderer.item;

import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Quaternionf;

public class MonsterTabIconRenderer extends BlockEntityWithoutLevelRenderer {
    /**
     * Key under which each newly built preview entity gets a true flag in its persistent data.
     */
    public static final String TAB_ICON_ENTITY_TAG = "thip_tab_icon_entity";

    private final Map<EntityType<?>, Entity> entityCache = new HashMap<>();
    /**
     * Types whose construction threw are kept here and not retried until the level changes.
     */
    private final Set<EntityType<?>> blockedEntityTypes = new HashSet<>();
    private Level cachedLevel;

    public MonsterTabIconRenderer() {
        // Both parent arguments are null, and renderEntity gets the dispatcher and buffers from
        // the client instance instead.
        super(null, null);
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        Minecraft minecraft = Minecraft.m_91087_();
        Level level = minecraft.f_91073_;
        if (level == null) {
            return;
        }
        // This is an identity check, so any new level object drops the entities that were built
        // against the old one.
        if (cachedLevel != level) {
            cachedLevel = level;
            entityCache.clear();
            blockedEntityTypes.clear();
        }

        // The Util.m_137550_() value divided by 50 gives the tick, so a value of 1000 gives tick
        // 20.
        long tick = Util.m_137550_() / 50L;
        MonsterTabIcons.IconEntry icon = MonsterTabIcons.getCurrentIcon(tick);
        if (icon == null) {
            return;
        }

        Entity entity = getOrCreateEntity(icon.entityType(), level);
        if (entity == null) {
            return;
        }

        poseStack.m_85836_();
        // Placement is a shift of 0.5 on the first axis, then two 180-degree turns about different
        // axes, before the per-entity scale and turns.
        poseStack.m_252880_(0.5f, 0f, 0f);
        poseStack.m_252781_(Axis.f_252529_.m_252977_(180f));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180f));
        renderEntity(poseStack, entity, icon.scale(), tick);
        poseStack.m_85849_();
    }

    private Entity getOrCreateEntity(EntityType<?> entityType, Level level) {
        if (blockedEntityTypes.contains(entityType)) {
            return null;
        }
        Entity cached = entityCache.get(entityType);
        if (cached != null) {
            return cached;
        }

        try {
            // A null result and a thrown RuntimeException both give null, but only the exception
            // blocks the type; a null result is retried on the next call.
            Entity entity = entityType.m_20615_(level);
            if (entity == null) {
                return null;
            }
            // Marks the entity as a tab icon preview
            entity.getPersistentData().m_128379_(TAB_ICON_ENTITY_TAG, true);
            entityCache.put(entityType, entity);
            return entity;
        } catch (RuntimeException ignored) {
            blockedEntityTypes.add(entityType);
            return null;
        }
    }

    private void renderEntity(PoseStack poseStack, Entity entity, float scale, long tick) {
        Minecraft minecraft = Minecraft.m_91087_();
        EntityRenderDispatcher dispatcher = minecraft.m_91290_();
        Quaternionf cameraOrientation = Axis.f_252529_.m_252977_(20f);

        poseStack.m_85841_(scale, scale, scale);
        poseStack.m_252781_(Axis.f_252403_.m_252977_(180f));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-45f));

        // The entity's field is fed the clock tick, wrapped below Integer.MAX_VALUE, so it
        // advances even though the preview entity is never ticked.
        entity.f_19797_ = (int)(tick % Integer.MAX_VALUE);
        // Rotations are zeroed on every call, so the pose left by any earlier draw does not carry
        // over and only the fixed -45 degree turn sets the facing.
        entity.m_146922_(0f);
        entity.m_146926_(0f);
        if (entity instanceof LivingEntity livingEntity) {
            livingEntity.f_20883_ = 0f;
            livingEntity.f_20884_ = 0f;
            livingEntity.f_20885_ = 0f;
            livingEntity.f_20886_ = 0f;
        }

        // The 20-degree orientation is inverted in place before it is given to the dispatcher.
        cameraOrientation.conjugate();
        dispatcher.m_252923_(cameraOrientation);
        // The flag is set to false for this draw and restored to true in the finally block, even
        // if rendering throws.
        dispatcher.m_114468_(false);

        MultiBufferSource.BufferSource immediateBuffer = minecraft.m_91269_().m_110104_();
        try {
            RenderSystem.runAsFancy(() -> dispatcher.m_114384_(entity, 0.0D, 0.0D, 0.0D, 0f,
                minecraft.m_91296_(), poseStack, immediateBuffer, 15728880));
            // The buffer's m_109911_ runs inside the try, straight after the draw and before the
            // dispatcher flag is restored.
            immediateBuffer.m_109911_();
        } finally {
            dispatcher.m_114468_(true);
            Lighting.m_84931_();
        }
    }
}
