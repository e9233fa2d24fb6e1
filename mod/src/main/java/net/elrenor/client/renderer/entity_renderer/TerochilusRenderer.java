/*
 * Draws the Terochilus mob with one fixed texture, shrinking the model uniformly before it is
 * drawn.
 */
package net.elrenor.client.renderer.entity_renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.TerochilusModel;
import net.elrenor.entity.return_of_ultraman.Terochilus;

public class TerochilusRenderer extends MobRenderer<Terochilus, TerochilusModel<Terochilus>> {

    public TerochilusRenderer(EntityRendererProvider.Context context) {
        super(context, new TerochilusModel<>(context.m_174023_(TerochilusModel.LAYER_LOCATION)), 1.0f);
    }

    @Override
    protected void m_7546_(Terochilus entity, PoseStack poseStack, float partialTickTime) {
        // Scales all three axes by 0.85 on the pose stack, so the whole model is drawn at 85
        // percent size. The shadow radius of 1.0 is passed separately.
        poseStack.m_85841_(0.85F, 0.85F, 0.85F);
    }

    @Override
    public ResourceLocation m_5478_(Terochilus entity) {
        return new ResourceLocation("thip:textures/entities/terochilus.png");
    }
}
