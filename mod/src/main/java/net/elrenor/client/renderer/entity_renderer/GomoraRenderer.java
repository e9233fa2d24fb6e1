/*
 * Draws Gomora with either the plain model or an animated tail model. It picks one of nine
 * textures from the synced SPECIAL_INDIVIDUAL and layer values, and for variant 1 also from the
 * current health fraction. m_7392_ swaps the model field f_115290_ before the inherited render.
 * The inner AnimatedModel runs a HierarchicalModel animation pass over the tail model's parts
 * before that model's own setup.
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

    /**
     * Every texture is a shared constant, so m_5478_ allocates nothing per frame.
     */
    private static final ResourceLocation GOMORA = new ResourceLocation("thip", "textures/entities/gomora.png");
    private static final ResourceLocation GOMORA_ICE = new ResourceLocation("thip", "textures/entities/gomora_ice.png");
    private static final ResourceLocation GOMORA_METEOR = new ResourceLocation("thip", "textures/entities/gomora_meteor.png");
    private static final ResourceLocation GOMORA_BROKEN_HORN = new ResourceLocation("thip", "textures/entities/gomora_layer/gomora_broken_horn_nose.png");
    private static final ResourceLocation GOMORA_BROKEN_TAIL = new ResourceLocation("thip", "textures/entities/gomora_layer/gomora_broken_tail.png");
    private static final ResourceLocation GOMORA_BROKEN_TAIL_FULL = new ResourceLocation("thip", "textures/entities/gomora_layer/gomora_broken_horn_nose_broken_tail.png");
    private static final ResourceLocation GOMORA_ALL_BROKEN = new ResourceLocation("thip", "textures/entities/gomora_layer/gomora_all_broken.png");
    private static final ResourceLocation GOMORA_BROKEN_HORN_NOSE = new ResourceLocation("thip", "textures/entities/gomora_layer/gomora_broken_horn_nose_broken_horn.png");
    private static final ResourceLocation GOMORA_TAIL = new ResourceLocation("thip", "textures/entities/gomora_layer/gomora_tail.png");

    public GomoraRenderer(EntityRendererProvider.Context context) {
        super(context, new GomoraModel<>(context.m_174023_(GomoraModel.LAYER_LOCATION)), 0.9F);
        this.gomoraModel = new GomoraModel<>(context.m_174023_(GomoraModel.LAYER_LOCATION));
        // The field holds an AnimatedModel, so the tail variant gets the SHAKE pass defined below.
        this.gomoraTailModel = new AnimatedModel(context.m_174023_(GomoraTailModel.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(Gomora entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Only SPECIAL_INDIVIDUAL 2 uses the tail model; the field is reset on every call, so the
        // choice does not carry over to the next Gomora drawn.
        this.f_115290_ = entity.m_20088_().m_135370_(Gomora.SPECIAL_INDIVIDUAL) == 2 ? gomoraTailModel : gomoraModel;
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(Gomora entity) {
        int special = entity.m_20088_().m_135370_(Gomora.SPECIAL_INDIVIDUAL);
        int layer = entity.m_20088_().m_135370_(Gomora.layer);

        if (special == 1) {
            // Current health over max health; with 30 of 100 the ratio is 0.3, which fails the 0.2
            // test and passes the 0.65 test. That gives GOMORA_BROKEN_TAIL_FULL if layer is at
            // least 1, and GOMORA_BROKEN_HORN otherwise.
            float healthRatio = entity.m_21223_() / entity.m_21233_();
            // The thresholds are tested lowest first and are inclusive, so a ratio of exactly 0.2
            // already counts as the most damaged stage.
            if (healthRatio <= 0.2f) return layer >= 1 ? GOMORA_ALL_BROKEN : GOMORA_BROKEN_HORN_NOSE;
            if (healthRatio <= 0.65f) return layer >= 1 ? GOMORA_BROKEN_TAIL_FULL : GOMORA_BROKEN_HORN;
            return layer >= 1 ? GOMORA_BROKEN_TAIL : GOMORA;
        }

        // Variant 2 ignores both layer and health and returns the tail texture.
        if (special == 2) return GOMORA_TAIL;

        // For variant 0 and any value other than 1 or 2: layer 1 gives ice, layer 2 gives meteor,
        // and anything else gives the base texture.
        return switch (layer) {
            case 1 -> GOMORA_ICE;
            case 2 -> GOMORA_METEOR;
            default -> GOMORA;
        };
    }

    /**
     * Wraps the tail model so that a HierarchicalModel can animate the same ModelPart tree the
     * tail model renders.
     */
    private static final class AnimatedModel extends GomoraTailModel<Gomora> {
        private final ModelPart root;

        public AnimatedModel(ModelPart root) {
            super(root);
            this.root = root;
        }

        /**
         * Created by a field initializer, which runs before the constructor body assigns root. It
         * still reaches the tree because m_142109_ reads AnimatedModel.this.root each time it is
         * called, not when the field is created.
         */
        private final HierarchicalModel<Gomora> animator = new HierarchicalModel<>() {
            @Override
            public ModelPart m_142109_() {
                return AnimatedModel.this.root;
            }

            @Override
            public void m_6973_(Gomora entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
                // Runs m_233569_ on every part returned by m_171331_ before m_233385_ applies
                // SHAKE from the entity's Animation field at ageInTicks with 1.0.
                this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
                this.m_233385_(entity.Animation, GomoraTailAnimation.SHAKE, ageInTicks, 1.0f);
            }
        };

        @Override
        public void m_6973_(Gomora entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // The animation pass goes first and the tail model's own setup second, so whatever the
            // tail model sets on a part is applied after the animated values.
            this.animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }
    }
}
