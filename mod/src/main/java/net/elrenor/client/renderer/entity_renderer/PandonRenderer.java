/*
 * Renders Pandon with one of three models and matching textures, picked from two synced values: a
 * layer number and a die flag. Layer 1 with die set gives the death model and texture, and layer 1
 * without it gives the reconstructed pair. Any other layer gives the plain pair, whatever die
 * holds. m_7392_ makes the model choice and m_5478_ the texture choice, so the two must keep the
 * same branches for each model to get its own texture.
 */
package net.elrenor.client.renderer.entity_renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.PandonDeathModel;
import net.elrenor.client.model.PandonModel;
import net.elrenor.client.model.ReconstructedPandonModel;
import net.elrenor.entity.ultraseven.Pandon;

public class PandonRenderer extends MobRenderer<Pandon, EntityModel<Pandon>> {
    private final PandonModel<Pandon> pandonModel;
    private final ReconstructedPandonModel<Pandon> reconstructedPandonModel;

    private final PandonDeathModel<Pandon> pandonDeathModel;

    public PandonRenderer(EntityRendererProvider.Context context) {
        super(context, new PandonModel<>(context.m_174023_(PandonModel.LAYER_LOCATION)), 0.6F);
        this.pandonModel = new PandonModel<>(context.m_174023_(PandonModel.LAYER_LOCATION));
        this.reconstructedPandonModel = new ReconstructedPandonModel<>(context.m_174023_(ReconstructedPandonModel.LAYER_LOCATION));
        this.pandonDeathModel = new PandonDeathModel<>(context.m_174023_(PandonDeathModel.LAYER_LOCATION));
    }

    /**
     * f_115290_ is one field on this renderer, shared by every Pandon it draws. It is therefore
     * set on each call before super.m_7392_ runs. Dropping any branch would leave the previous
     * entity's model in place for this one.
     */
    @Override
    public void m_7392_(Pandon entity, float entityYaw, float partialTicks,
                        PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        if (entity.m_20088_().m_135370_(Pandon.layer) == 1) {
            if (entity.m_20088_().m_135370_(Pandon.die)) {
                this.f_115290_ = this.pandonDeathModel;
            } else {
                this.f_115290_ = this.reconstructedPandonModel;
            }
        } else {
            this.f_115290_ = this.pandonModel;
        }
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(Pandon entity) {
        if (entity.m_20088_().m_135370_(Pandon.layer) == 1) {
            if (entity.m_20088_().m_135370_(Pandon.die)) {
                return new ResourceLocation("thip:textures/entities/pandon_layer/pandon_death.png");
            } else {
                return new ResourceLocation("thip:textures/entities/pandon_layer/reconstructed_pandon.png");
            }
        }
        return new ResourceLocation("thip:textures/entities/pandon.png");
    }
}
