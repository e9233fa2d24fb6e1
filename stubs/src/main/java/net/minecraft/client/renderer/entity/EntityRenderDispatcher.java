// Stand-in for net.minecraft.client.renderer.entity.EntityRenderDispatcher (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Camera;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import org.joml.Quaternionf;

/** Finds the renderer of each entity (made on first use from the registered providers), renders entities and keeps what drew each in the frame. */
public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private PlayerRenderer playerRenderer;
    private Quaternionf cameraOrientation = new Quaternionf();
    private boolean renderShadow = true;
    private final Map<Entity, List<Object>> drawn = new HashMap<>();

    /** Called for each renderer given to the RegisterRenderers event. */
    public void register(EntityType<?> type, EntityRendererProvider<?> provider) {
        providers.put(type, provider);
        renderers.remove(type);
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        if (entity instanceof AbstractClientPlayer) {
            if (playerRenderer == null) playerRenderer = new PlayerRenderer(new EntityRendererProvider.Context(), false);
            return (EntityRenderer<? super T>) (EntityRenderer<?>) playerRenderer;
        }
        EntityType<?> type = entity.m_6095_();
        EntityRendererProvider<?> provider = providers.get(type);
        if (provider == null) return null;
        return (EntityRenderer<? super T>) renderers.computeIfAbsent(type, t -> provider.create(new EntityRendererProvider.Context()));
    }

    /** Renders the entity at the offset from the camera. */
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        EntityRenderer<? super E> renderer = m_114382_(entity);
        if (renderer == null) return;
        drew(entity, renderer);
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        renderer.m_7392_(entity, yaw, partialTicks, poseStack, buffer, packedLight);
        poseStack.m_85849_();
    }

    /** Before a frame's entities: the camera they are drawn for, whose rotation billboards face. */
    public void prepare(Level level, Camera camera, Entity crosshairPickEntity) {
        cameraOrientation = camera.rotation();
    }

    /** Host side: a new frame begins, so what drew the last one is forgotten. */
    public void newFrame() {
        drawn.clear();
    }

    /** Host side: notes what drew the entity in this frame (its renderer, then each armour model a layer drew). */
    public void drew(Entity entity, Object renderer) {
        drawn.computeIfAbsent(entity, e -> new ArrayList<>()).add(renderer);
    }

    /** Host side: what drew the entity in the last frame, in order. */
    public List<Object> drawnBy(Entity entity) {
        return drawn.getOrDefault(entity, List.of());
    }

    public Quaternionf m_253208_() {
        return cameraOrientation;
    }

    public void m_252923_(Quaternionf orientation) {
        cameraOrientation = orientation;
    }

    public void m_114468_(boolean renderShadow) {
        this.renderShadow = renderShadow;
    }
}
