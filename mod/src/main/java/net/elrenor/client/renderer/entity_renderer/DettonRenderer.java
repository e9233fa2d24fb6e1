/*
 * Renders the Detton mob with one model, a 0.75 shadow size and a single texture path built on
 * every call, with no layers and no choices that depend on entity state.
 */
package net.elrenor.client.renderer.entity_renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.DettonModel;
import net.elrenor.entity.return_of_ultraman.Detton;

public class DettonRenderer extends MobRenderer<Detton, DettonModel<Detton>> {

	public DettonRenderer(EntityRendererProvider.Context context) {
		super(context, new DettonModel<>(context.m_174023_(DettonModel.LAYER_LOCATION)), 0.75f);
    }

    @Override
    public ResourceLocation m_5478_(Detton entity) {
        return new ResourceLocation("thip:textures/entities/detton.png");
    }
}
