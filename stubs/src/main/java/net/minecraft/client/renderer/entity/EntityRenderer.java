// Stand-in for net.minecraft.client.renderer.entity.EntityRenderer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** Renders one kind of entity; the base draws nothing of its own. */
public abstract class EntityRenderer<T extends Entity> {
    protected float f_114477_; // shadow radius

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public abstract ResourceLocation m_5478_(T entity);

    /** Whether the name tag shows: when the entity has a custom name. */
    protected boolean m_5936_(T entity) {
        return entity.m_8077_();
    }

    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
    }
}
