/*
 * Draws the monster tab icon as a live entity model, rotating through the entity types that
 * MonsterTabIcons picks. m_108829_ turns the Util.m_137550_ value into a tick and asks
 * MonsterTabIcons for the current IconEntry. It then gets a cached entity for that type and hands
 * it to renderEntity inside its own set of pose transforms. Entities are cached per EntityType and
 * dropped whenever the client level object changes. A type whose creation once threw is skipped
 * until the next level change.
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
     * One entity per type, reused across frames and emptied only when cachedLevel changes.
     */
    private final Map<EntityType<?>, Entity> entityCache = new HashMap<>();
    /**
     * Types whose creation threw a RuntimeException; getOrCreateEntity returns null for them until
     * the level changes, so the failure is not retried every frame.
     */
    private final Set<EntityType<?>> blockedEntityTypes = new HashSet<>();
    private Level cachedLevel;

    public MonsterTabIconRenderer() {
        super(null, null);
    }

    @Override
    // 渲染轮换显示的怪物图标
    public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        Minecraft minecraft = Minecraft.m_91087_();
        Level level = minecraft.f_91073_;
        // Without a level no entity can be created, so nothing is drawn.
        if (level == null) {
            return;
        }

        // Cached entities were made in the old level, so a new level object empties both the cache
        // and the blocked set.
        if (cachedLevel != level) {
            cachedLevel = level;
            entityCache.clear();
            blockedEntityTypes.clear();
        }

        // Dividing by 50 gives the tick count used for rotation; for example, a value of 123456
        // gives tick 2469, which MonsterTabIcons places into 40-tick slots.
        long tick = Util.m_137550_() / 50L;
        MonsterTabIcons.IconEntry icon = MonsterTabIcons.getCurrentIcon(tick);
        if (icon == null) {
            return;
        }

        // A null here means the type is blocked or creation returned null, and the frame draws
        // nothing.
        Entity entity = getOrCreateEntity(icon.entityType(), level);
        if (entity == null) {
            return;
        }

        poseStack.m_85836_();
        poseStack.m_252880_(0.5F, 0.0F, 0.0F);
        poseStack.m_252781_(Axis.f_252529_.m_252977_(180.0F));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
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
            Entity entity = entityType.m_20615_(level);
            // A null result is not cached, so creation is tried again on the next frame.
            if (entity == null) {
                return null;
            }

            entityCache.put(entityType, entity);
            return entity;
        } catch (RuntimeException exception) {
            blockedEntityTypes.add(entityType);
            return null;
        }
    }

    private void renderEntity(PoseStack poseStack, Entity entity, float scale, long tick) {
        Minecraft minecraft = Minecraft.m_91087_();
        EntityRenderDispatcher dispatcher = minecraft.m_91290_();
        Quaternionf cameraOrientation = Axis.f_252529_.m_252977_(20.0F);

        poseStack.m_85841_(scale, scale, scale);
        poseStack.m_252781_(Axis.f_252403_.m_252977_(180.0F));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-45.0F));

        // The modulo keeps the value below Integer.MAX_VALUE, so the int cast cannot overflow
        // however large tick grows.
        entity.f_19797_ = (int) (tick % Integer.MAX_VALUE);
        // The rotation fields are zeroed on every frame, so a cached entity keeps the same pose in
        // the icon whatever values it held before.
        entity.m_146922_(0.0F);
        entity.m_146926_(0.0F);
        if (entity instanceof LivingEntity livingEntity) {
            livingEntity.f_20883_ = 0.0F;
            livingEntity.f_20884_ = 0.0F;
            livingEntity.f_20885_ = 0.0F;
            livingEntity.f_20886_ = 0.0F;
        }

        cameraOrientation.conjugate();
        dispatcher.m_252923_(cameraOrientation);
        // This is set to false only for the draw and is set back to true in the finally block,
        // even if rendering throws.
        dispatcher.m_114468_(false);

        // Draws into this buffer rather than the bufferSource argument, and calls m_109911_ on it
        // right after the draw.
        MultiBufferSource.BufferSource immediateBuffer = minecraft.m_91269_().m_110104_();
        try {
            RenderSystem.runAsFancy(() -> {
                dispatcher.m_114384_(
                        entity,
                        0.0D,
                        0.0D,
                        0.0D,
                        0.0F,
                        minecraft.m_91296_(),
                        poseStack,
                        immediateBuffer,
                        15728880
                );
            });

            immediateBuffer.m_109911_();
        } finally {
            dispatcher.m_114468_(true);
            // Also runs in finally, so it follows every render attempt.
            Lighting.m_84931_();
        }
    }
}
