// Stand-in for net.minecraft.client.renderer.entity.LivingEntityRenderer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

/** Renders a living entity with a model: poses the model from the entity, then draws it and its layers; Forge's RenderLivingEvent.Post follows. */
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M f_115290_;
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
        this.f_114477_ = shadowRadius;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return f_115291_.add(layer);
    }

    @Override
    public M m_7200_() {
        return f_115290_;
    }

    /** Poses the model from the entity (no walk cycle is kept, so limbs do not swing), then draws it and each layer. */
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        float ageInTicks = entity.f_19797_ + partialTicks;
        float headYaw = entity.f_20885_ - entity.f_20883_, headPitch = entity.m_146909_();
        f_115290_.f_102608_ = entity.m_21324_(partialTicks);
        f_115290_.f_102609_ = entity.m_20159_();
        f_115290_.f_102610_ = entity.m_6162_();
        m_7523_(entity, poseStack, ageInTicks, entity.f_20883_, partialTicks);
        poseStack.m_85841_(-1, -1, 1); // model space has y pointing down: flip, then lift by the model height
        m_7546_(entity, poseStack, partialTicks);
        poseStack.m_252880_(0, -1.501f, 0);
        f_115290_.m_6839_(entity, 0, 0, partialTicks);
        f_115290_.m_6973_(entity, 0, 0, ageInTicks, headYaw, headPitch);
        RenderType type = m_7225_(entity, !entity.m_20145_(), false, false);
        if (type != null)
            f_115290_.m_7695_(poseStack, buffer.m_6299_(type), packedLight, m_115338_(entity, 0), 1, 1, 1, 1);
        for (RenderLayer<T, M> layer : f_115291_)
            layer.m_6494_(poseStack, buffer, packedLight, entity, 0, 0, partialTicks, ageInTicks, headYaw, headPitch);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(entity, this, partialTicks, poseStack, buffer, packedLight));
    }

    protected RenderType m_7225_(T entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        if (translucent) return RenderType.m_110473_(m_5478_(entity));
        return bodyVisible || glowing ? f_115290_.renderType(m_5478_(entity)) : null;
    }

    /** Turns the body to face its yaw; a dying entity tips over onto its side over 20 ticks. */
    protected void m_7523_(T entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180 - rotationYaw));
        if (entity.f_20919_ > 0)
            poseStack.m_252781_(Axis.f_252403_.m_252977_(90 * Math.min(1, (entity.f_20919_ + partialTicks) / 20)));
    }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
    }

    /** The overlay for the entity: white flash amount and whether it is hurt. */
    public static int m_115338_(LivingEntity entity, float whiteOverlay) {
        return OverlayTexture.m_118093_(OverlayTexture.m_118088_(whiteOverlay), OverlayTexture.m_118096_(entity.f_20916_ > 0 || entity.f_20919_ > 0));
    }
}
