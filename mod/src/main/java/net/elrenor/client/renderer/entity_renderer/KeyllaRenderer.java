/*
 * Draws Keylla with a model subclass that runs keyframe animations underneath the base model's own
 * pose setup. It also adds a glow layer that redraws the model with a second texture at a fixed
 * light value. AnimatedModel holds an inner HierarchicalModel built on the same root part. Each
 * pose setup first lets that inner model reset every part and apply the entity's BLINK and BLANK
 * animations, and then runs KeyllaModel's own setup on top.
 */
package net.elrenor.client.renderer.entity_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.KeyllaModel;
import net.elrenor.client.model.animations.KeyllaAnimation;
import net.elrenor.entity.ultraman.Keylla;

public class KeyllaRenderer extends MobRenderer<Keylla, KeyllaModel<Keylla>> {
    public KeyllaRenderer(EntityRendererProvider.Context context) {
        super(context, new AnimatedModel(context.m_174023_(KeyllaModel.LAYER_LOCATION)), 0.8f);
        this.m_115326_(new RenderLayer<Keylla, KeyllaModel<Keylla>>(this) {
            final ResourceLocation GLOW_LAYER = new ResourceLocation("thip:textures/entities/glow/keylla_glow.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, Keylla entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                VertexConsumer vertexCon = bufferSource.m_6299_(RenderType.m_110460_(GLOW_LAYER, true));
                (this.m_117386_()).m_7695_(poseStack, vertexCon, 15728640, LivingEntityRenderer.m_115338_(entity, 0.0F),
                        1, 1, 1, 1);
            }
        });
    }

    @Override
    public ResourceLocation m_5478_(Keylla entity) {
        return new ResourceLocation("thip:textures/entities/keylla.png");
    }

    private static final class AnimatedModel extends KeyllaModel<Keylla> {
        private final ModelPart root;

        /**
         * Reads root when called rather than when created, because this initializer runs before
         * the constructor assigns root.
         */
        private final HierarchicalModel<Keylla> animator = new HierarchicalModel<Keylla>() {
            public final ModelPart m_142109_() {
                return root;
            }

            @Override
            public final void m_6973_(Keylla entity, float limbSwing, float limbSwingAmount, float age, float netHeadYaw, float headPitch) {
                // Resetting every part first stops the previous frame's keyframe offsets from
                // adding up with this frame's.
                m_142109_().m_171331_().forEach(ModelPart::m_233569_);
                // entity.Animation1 drives BLINK and entity.Animation drives BLANK, both at speed
                // 1.0 against the age in ticks.
                m_233385_(entity.Animation1, KeyllaAnimation.BLINK, age, 1.0F);
                m_233385_(entity.Animation, KeyllaAnimation.BLANK, age, 1.0F);
            }
        };

        public AnimatedModel(ModelPart root) {
            super(root);
            this.root = root;
        }

        @Override
        public void m_6973_(Keylla entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // The inner model must run first, because its reset would otherwise wipe whatever the
            // parent setup had just set.
            animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }
    }
}
