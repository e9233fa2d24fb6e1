/*
 * Renders the Aron mob with one model, a 0.81 shadow size, and a single fixed texture that is the
 * same for every entity, with no extra layers or state involved.
 */
package net.elrenor.client.renderer.entity_renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.AronModel;
import net.elrenor.entity.ultraseven.Aron;

public class AronRenderer extends MobRenderer<Aron, AronModel<Aron>> {

	public AronRenderer(EntityRendererProvider.Context context) {
		super(context, new AronModel<>(context.m_174023_(AronModel.LAYER_LOCATION)), 0.81f);
    }

    @Override
    public ResourceLocation m_5478_(Aron entity) {
    	return new ResourceLocation("thip:textures/entities/aron.png");
    }
}
