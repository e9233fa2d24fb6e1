/*
 * Renders the Gomora mob, choosing on each frame between a plain model and an animated tail model
 * from the synced special_individual value. Value 2 selects the tail model and its single tail
 * texture. Value 1 keeps the plain model and picks damage textures from the health ratio and
 * layer. Any other value uses layer to pick an ice, meteor or default skin. The nested
 * AnimatedModel drives the tail model's parts through a HierarchicalModel that shares the same
 * root part.
 */
package net.elrenor.client.renderer.entity_renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.GomoraModel;
import net.elrenor.client.model.GomoraTailModel;
import net.elrenor.client.model.animations.GomoraTailAnimation;
import net.elrenor.entity.ultraman.Gomora;

public class GomoraRenderer extends MobRenderer<Gomora, EntityModel<Gomora>> {
    private final GomoraModel<Gomora> gomoraModel;
    private final GomoraTailModel<Gomora> gomoraTailModel;

    public GomoraRenderer(EntityRendererProvider.Context context) {
        super(context, new GomoraModel<>(context.m_174023_(GomoraModel.LAYER_LOCATION)), 0.9f);
        this.gomoraModel = new GomoraModel<>(context.m_174023_(GomoraModel.LAYER_LOCATION));
        // The tail model is built as AnimatedModel so that its setup step also plays the shake
        // animation.
        this.gomoraTailModel = new AnimatedModel(context.m_174023_(GomoraTailModel.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(Gomora entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        int specialIndividual = entity.m_20088_().m_135370_(Gomora.special_individual);

        // Only value 2 swaps the model; value 1 keeps the plain model and varies only the texture.
        if (specialIndividual == 2) {
            this.f_115290_ = this.gomoraTailModel;
        } else {
            this.f_115290_ = this.gomoraModel;
        }

        super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(Gomora entity) {
        int specialIndividual = entity.m_20088_().m_135370_(Gomora.special_individual);
        int layer = entity.m_20088_().m_135370_(Gomora.layer);

        if (specialIndividual == 1) {
            // damage textures depend on the remaining health fraction
            if (entity.m_21223_() <= entity.m_21233_() * 0.2F) {
                // Within each damage stage, a layer of 1 or more adds the broken-tail version and
                // layer 0 keeps the tail intact.
                if (layer >= 1) {
                    return new ResourceLocation("thip:textures/entities/gomora_layer/gomora_all_broken.png");
                }
                return new ResourceLocation("thip:textures/entities/gomora_layer/gomora_broken_horn_nose_broken_horn.png");
            } else if (entity.m_21223_() <= entity.m_21233_() * 0.65F) {
                if (layer >= 1) {
                    return new ResourceLocation("thip:textures/entities/gomora_layer/gomora_broken_horn_nose_broken_tail.png");
                }
                return new ResourceLocation("thip:textures/entities/gomora_layer/gomora_broken_horn_nose.png");
            } else {
                if (layer >= 1) {
                    return new ResourceLocation("thip:textures/entities/gomora_layer/gomora_broken_tail.png");
                }
                return new ResourceLocation("thip:textures/entities/gomora.png");
            }
        } else if (specialIndividual == 2) {
            return new ResourceLocation("thip:textures/entities/gomora_layer/gomora_tail.png");
        } else {
            // Outside special_individual 1 and 2, layer 1 is ice and layer 2 is meteor. Any other
            // layer, including values above 2, gives the default texture.
            if (layer == 1) {
                return new ResourceLocation("thip:textures/entities/gomora_ice.png");
            } else if (layer == 2) {
                return new ResourceLocation("thip:textures/entities/gomora_meteor.png");
            }
            return new ResourceLocation("thip:textures/entities/gomora.png");
        }
    }

    /**
     * A tail model whose setup first plays the shake animation through an inner HierarchicalModel
     * and then runs the inherited setup on the same parts.
     */
    private static final class AnimatedModel extends GomoraTailModel<Gomora> {
        /**
         * The root is stored separately because the inner animator reads it through
         * AnimatedModel.this. It is assigned after the field initializers run, which works because
         * m_142109_ is only reached from m_6973_, after construction has finished.
         */
        private final ModelPart root;
        private final HierarchicalModel<Gomora> animator = new HierarchicalModel<Gomora>() {
            @Override
            public ModelPart m_142109_() {
                return AnimatedModel.this.root;
            }

            @Override
            public void m_6973_(Gomora entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
                // Every part under the root is reset before animating, so poses left by the
                // previous frame or another entity do not pile up.
                this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
                // The animation is played from the entity's Animation field with the SHAKE
                // definition at speed 1f, timed by ageInTicks.
                this.m_233385_(entity.Animation, GomoraTailAnimation.SHAKE, ageInTicks, 1f);
            }
        };

        public AnimatedModel(ModelPart root) {
            super(root);
            this.root = root;
        }

        @Override
        public void m_6973_(Gomora entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // The animator runs first and the inherited setup runs after it, so whatever the
            // inherited setup writes to the shared parts is applied last.
            animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }
    }
}
