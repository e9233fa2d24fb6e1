/*
 * Renders a thrown weapon by drawing the entity's weapon item stack in the ground display context.
 * The item is turned to the entity's yaw and pitch, scaled by 1.35 on every axis, and spun about Z
 * by tick count. The base renderer then runs whether or not anything was drawn.
 */
package net.elrenor.client.renderer.entity_renderer.projectiles_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.elrenor.entity.projectile.ThrownEntity;

public class ThrownRenderer extends EntityRenderer<ThrownEntity> {

    public ThrownRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(ThrownEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        ItemStack stack = entity.getWeaponStack();

        // An empty stack draws nothing, but the base call below still runs.
        if (!stack.m_41619_()) {
            poseStack.m_85836_();

            // Uses the current yaw and pitch without interpolation. The Z turn adds 45 degrees per
            // tick, a full turn every 8 ticks, smoothed by partialTick.
            poseStack.m_252781_(Axis.f_252436_.m_252977_(entity.m_146908_() - 90.0F));
            poseStack.m_252781_(Axis.f_252403_.m_252977_(entity.m_146909_() + ((entity.f_19797_ + partialTick) * 45f)));

            float scale = 1.35f;
            poseStack.m_85841_(scale, scale, scale);

            // The entity's level and id are passed with the stack so the item draws in its world
            // context.
            Minecraft.m_91087_().m_91291_().m_269128_(stack, ItemDisplayContext.GROUND, packedLight, OverlayTexture.f_118083_, poseStack, buffer, entity.m_9236_(), entity.m_19879_());

            poseStack.m_85849_();
        }

        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(ThrownEntity entity) {
        return new ResourceLocation("thip", "textures/projectile/ultra_attack_beam.png");
    }
}
